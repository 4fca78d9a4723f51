/*
 * Shows 61 swipeable prayer pages, each built by PrayerFragment.create from its position and the
 * chosen mystery set. The options menu offers four sets, and each item's id is that set's
 * constant. Choosing one stores the id in a field that the adapter reads, then notifies the
 * adapter. getItemPosition then reports pages built for the old set as gone, so the pager rebuilds
 * them with the new set.
 */
package com.velrator.rosary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends FragmentActivity {

    private static final int NUM_PAGES = 61;
    /**
     * Starts on the joyful set. Both getItem and getItemPosition read this field, so any change
     * here reaches pages only through notifyDataSetChanged.
     */
    private int mMysteryNumber = PrayerFragment.JOYFUL_MYSTERIES;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment is given the set current at build time, so a page built earlier
                // keeps its old set until it is rebuilt.
                return PrayerFragment.create(position, mMysteryNumber);
            }

            @Override
            public int getCount() {
                return NUM_PAGES;
            }

            @Override
            public int getItemPosition(Object object) {
                // A page of another set is dropped, so the pager asks getItem for it again.
                return ((PrayerFragment) object).getMysteryNumber() == mMysteryNumber
                        ? POSITION_UNCHANGED : POSITION_NONE;
            }
        };
        ((ViewPager) findViewById(R.id.pager)).setAdapter(mPagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item's id is the PrayerFragment constant of its set.
        menu.add(Menu.NONE, PrayerFragment.JOYFUL_MYSTERIES, Menu.NONE, R.string.joyful_mysteries);
        menu.add(Menu.NONE, PrayerFragment.LUMINOUS_MYSTERIES, Menu.NONE, R.string.luminous_mysteries);
        menu.add(Menu.NONE, PrayerFragment.SORROWFUL_MYSTERIES, Menu.NONE, R.string.sorrowful_mysteries);
        menu.add(Menu.NONE, PrayerFragment.GLORIOUS_MYSTERIES, Menu.NONE, R.string.glorious_mysteries);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id can be stored directly as the set because onCreateOptionsMenu gives each item its
        // set constant as id.
        mMysteryNumber = item.getItemId();
        // This makes the pager ask getItemPosition about each live page. Pages of the old set
        // answer POSITION_NONE and are rebuilt through getItem.
        mPagerAdapter.notifyDataSetChanged();
        return true;
    }
}
