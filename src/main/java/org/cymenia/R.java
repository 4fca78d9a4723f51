package org.cymenia;

public final class R {
    public static final class array {
        public static final int donations__google_android_market_promt_array = 2131427328;
    }
    public static final class id {
        public static final int donations__flattr = 2130968636;
        public static final int donations__flattr_stub = 2130968635;
        public static final int donations__flattr_url = 2130968643;
        public static final int donations__flattr_webview = 2130968641;
        public static final int donations__fragment = 2130968634;
        public static final int donations__google = 2130968638;
        public static final int donations__google_android_market_donate_button = 2130968645;
        public static final int donations__google_android_market_spinner = 2130968644;
        public static final int donations__google_stub = 2130968637;
        public static final int donations__loading_frame = 2130968642;
        public static final int donations__paypal = 2130968640;
        public static final int donations__paypal_donate_button = 2130968646;
        public static final int donations__paypal_stub = 2130968639;
    }
    public static final class layout {
        public static final int donations__activity = 2130903064;
        public static final int donations__fragment = 2130903065;
        public static final int donations__fragment_flattr = 2130903066;
        public static final int donations__fragment_google = 2130903067;
        public static final int donations__fragment_paypal = 2130903068;
    }
    public static final class string {
        public static final int donations__button_close = 2131296271;
        public static final int donations__description = 2131296273;
        public static final int donations__flattr = 2131296272;
        public static final int donations__flattr_description = 2131296274;
        public static final int donations__google_android_market = 2131296275;
        public static final int donations__google_android_market_description = 2131296278;
        public static final int donations__google_android_market_donate_button = 2131296279;
        public static final int donations__google_android_market_not_supported = 2131296277;
        public static final int donations__google_android_market_not_supported_title = 2131296276;
        public static final int donations__google_android_market_text = 2131296280;
        public static final int donations__paypal = 2131296281;
        public static final int donations__paypal_description = 2131296282;
        public static final int donations__thanks_dialog = 2131296284;
        public static final int donations__thanks_dialog_title = 2131296283;
    }
}
