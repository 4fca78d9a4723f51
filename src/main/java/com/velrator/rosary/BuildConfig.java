package com.velrator.rosary;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
