/*
 * Runs MainActivity under Robolectric and checks the text its pages show, going through the real
 * pager and the real options menu. setUp builds a fresh activity before each test. showPage moves
 * the pager, drains the main looper so fragments attach, and reads that page's fragment text.
 * chooseSet fires a menu item by its id, and assertBold compares the text's bold runs with title
 * strings. The tests cover the first page, sample pages, switching sets, and every page of each
 * set.
 */
package com.velrator.rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Window;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    /** Moves the pager to the page and returns the text its PrayerFragment shows. */
    private Spanned showPage(int page) {
        pager.setCurrentItem(page, false);
        // Pending fragment transactions must run before the fragment's view can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // For a page the pager already holds, instantiateItem returns that fragment, so the text
        // read is what the pager shows.
        PrayerFragment fragment = (PrayerFragment) pager.getAdapter().instantiateItem(pager, page);
        assertEquals(page, fragment.getPageNumber());
        return (Spanned) ((TextView) fragment.getView().findViewById(R.id.prayerText)).getText();
    }

    /** Chooses a set as a tap in the options menu does, through the menu the activity built. */
    private void chooseSet(int mystery) {
        // assertTrue fails unless the action was handled, which requires a menu item with this id.
        assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, mystery, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the bold runs of the text are exactly the given titles' strings, in order. */
    private void assertBold(Spanned text, int... titles) {
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        // getSpans does not promise start order, so the spans are sorted before being compared
        // with titles in sequence.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        // Checking the count also rejects any extra bold run.
        assertEquals(titles.length, spans.length);
        for (int i = 0; i < titles.length; i++) {
            // A StyleSpan may be italic, so its style is checked as well as its text.
            assertEquals(Typeface.BOLD, spans[i].getStyle());
            assertEquals(activity.getString(titles[i]),
                    text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
        }
    }

    @Test
    public void opensOnTheApostlesCreed() {
        Spanned text = showPage(0);
        assertEquals(0, pager.getCurrentItem());
        // Page 0 is the creed's title, a newline, then the creed.
        assertEquals(activity.getString(R.string.apostles_creed_title) + "\n"
                + activity.getString(R.string.apostles_creed), text.toString());
        assertBold(text, R.string.apostles_creed_title);
    }

    @Test
    public void pagesShowTheirPrayersWithTheirTitlesBold() {
        Spanned text = showPage(1);
        // The whole text equals the our_father string, yet a bold run must still equal the title,
        // so the title lies inside that string.
        assertEquals(activity.getString(R.string.our_father), text.toString());
        assertBold(text, R.string.our_father_title);

        text = showPage(5);
        assertTrue(text.toString().contains(activity.getString(R.string.joyful_1_title) + "\n"
                + activity.getString(R.string.joyful_1)));
        // Page 5 runs Glory Be, O My Jesus, the first joyful mystery, then Our Father.
        assertBold(text, R.string.glory_be_title, R.string.o_my_jesus_title, R.string.joyful_1_title,
                R.string.our_father_title);

        text = showPage(60);
        assertTrue(text.toString().endsWith(activity.getString(R.string.o_god_whose)));
        assertBold(text, R.string.glory_be_title, R.string.o_my_jesus_title,
                R.string.hail_holy_queen_title, R.string.o_god_whose_title);
    }

    @Test
    public void choosingASetTurnsThePageOnScreen() {
        // The page is shown first so its fragment already exists with the joyful set, and the test
        // checks that this fragment is replaced.
        showPage(16);
        chooseSet(PrayerFragment.GLORIOUS_MYSTERIES);
        // Page 16 carries the second mystery, so after the switch it must show the second glorious
        // one.
        Spanned text = showPage(16);
        assertTrue(text.toString().contains(activity.getString(R.string.glorious_2_title) + "\n"
                + activity.getString(R.string.glorious_2)));
        assertBold(text, R.string.glory_be_title, R.string.o_my_jesus_title, R.string.glorious_2_title,
                R.string.our_father_title);
    }

    @Test
    public void everyPageOfEverySetShowsText() {
        // This loop relies on the set constants running consecutively from joyful to glorious.
        for (int mystery = PrayerFragment.JOYFUL_MYSTERIES; mystery <= PrayerFragment.GLORIOUS_MYSTERIES; mystery++) {
            chooseSet(mystery);
            // 61 matches the activity's page count, so every page of each set is visited.
            for (int page = 0; page < 61; page++) {
                assertTrue(showPage(page).length() > 0);
            }
        }
    }
}
