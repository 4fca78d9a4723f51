/*
 * Builds one screen of a paged prayer sequence. create() stores a page index and a mystery set in
 * the fragment's argument Bundle, onCreate() copies them into fields, and onCreateView() picks
 * that page's text from string resources and bolds each prayer heading with StyleSpans. Pages 0 to
 * 60 each map to a fixed layout: opening prayers, runs of single hail_mary pages, five combined
 * pages that add the mystery for the current decade, and a closing page. The mystery set changes
 * only which mystery strings the combined pages show. Any other page number leaves the inflated
 * TextView as the layout defines it.
 */
package com.velrator.rosary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Must be built through create(), because onCreate reads both values from getArguments() and does
 * not check it for null.
 */
public class PrayerFragment extends Fragment {
    
    /**
     * Bundle key for the page index; create() writes it and onCreate() reads it, so both sides
     * must use this same key.
     */
    public static final String ARG_PAGE = "page";
    /**
     * Bundle key for the mystery set, paired with ARG_PAGE in the same way.
     */
    public static final String ARG_MYSTERY = "mystery";
    /**
     * Page index expected in 0..60; a value outside that range matches no branch in onCreateView,
     * so no text is set.
     */
    private int mPageNumber;
    /**
     * Compared only against the four constants below; set from the arguments in onCreate, or later
     * by setMysteryNumber.
     */
    private int mMysteryNumber;
    /**
     * Values stored under ARG_MYSTERY; the page 5/16/27/38/49 blocks compare against these names.
     */
    public static final int JOYFUL_MYSTERIES = 0;
    public static final int LUMINOUS_MYSTERIES = 1;
    public static final int SORROWFUL_MYSTERIES = 2;
    public static final int GLORIOUS_MYSTERIES = 3;
    
    /**
     * Packs both values into the argument Bundle rather than setting the fields, so the framework
     * can restore them when it recreates the fragment. For example, create(16,
     * SORROWFUL_MYSTERIES) gives the second combined page with the sorrowful_2 strings.
     */
    public static PrayerFragment create(int pageNumber, int mysteryNumber) {
        PrayerFragment fragment = new PrayerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putInt(ARG_MYSTERY, mysteryNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was made without create(), so this line
        // relies on the factory having been used.
        mPageNumber = getArguments().getInt(ARG_PAGE); 
        // Runs on every creation, so a value set through setMysteryNumber, which never touches the
        // arguments, is replaced here by the argument value when the fragment is created again.
        mMysteryNumber = getArguments().getInt(ARG_MYSTERY); 
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_prayer, container, false);
        TextView prayerText = rootView.findViewById(R.id.prayerText);
                
        // Page 0 is the only page that inserts its title before the body: text is title + newline
        // + body, so the bold range [0, title.length()) covers exactly the title. A 16-character
        // title bolds characters 0..15, and the newline at 16 starts the plain text.
        if(mPageNumber == 0) {
            String title = getString(R.string.apostles_creed_title);
            String text = getString(R.string.apostles_creed);
            SpannableString spanString = new SpannableString(title + "\n" + text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 1) {
            String title = getString(R.string.our_father_title);
            String text = getString(R.string.our_father);
            // Unlike page 0, the title is not inserted here. The bold range covers the first
            // title.length() characters of the body itself, so the body must be at least that long
            // or setSpan throws IndexOutOfBoundsException.
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber >= 2 && mPageNumber <= 4) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 5) {
            // Combined page. startMarks and endMarks are paired by index, one bold range per
            // heading. Each start is the text length just before the next piece is appended, so
            // the ranges stay correct whatever the string lengths are.
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            // The Glory Be heading is bolded over the start of its own body, the same convention
            // as page 1.
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            // Worked example: if glory_be is 120 characters, text is 122 after the blank line, so
            // the o_my_jesus heading range runs from 122 to 122 plus the length of
            // o_my_jesus_title.
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            // This start mark is added before the branch, and each branch adds exactly one end
            // mark. The two lists therefore stay the same length only while mMysteryNumber is one
            // of the four constants.
            startMarks.add(text.length());
            if (mMysteryNumber == JOYFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.joyful_1_title).length());
                // Mystery headings, unlike the others, are inserted as separate text, then a
                // newline and the body, so the range added just above covers exactly the inserted
                // title.
                text = text + getString(R.string.joyful_1_title);
                text = text + "\n";
                text = text + getString(R.string.joyful_1);
            } else if (mMysteryNumber == LUMINOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.luminous_1_title).length());
                text = text + getString(R.string.luminous_1_title);
                text = text + "\n";
                text = text + getString(R.string.luminous_1);
            } else if (mMysteryNumber == SORROWFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.sorrowful_1_title).length());
                text = text + getString(R.string.sorrowful_1_title);
                text = text + "\n";
                text = text + getString(R.string.sorrowful_1);
            } else if (mMysteryNumber == GLORIOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.glorious_1_title).length());
                text = text + getString(R.string.glorious_1_title);
                text = text + "\n";
                text = text + getString(R.string.glorious_1);
            }
            // The page closes with the Our Father. Its range again covers the first
            // our_father_title length of characters of its body.
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.our_father_title).length());
            text = text + getString(R.string.our_father);
            // Spans are applied only after every append, because the characters of a
            // SpannableString are fixed once it is constructed.
            SpannableString spanString = new SpannableString(text);
            // A new StyleSpan is made for every range; setting one span object twice on the same
            // SpannableString would just move it to the later range.
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        } else if (mPageNumber >= 6 && mPageNumber <= 15) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 16) {
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            startMarks.add(text.length());
            if (mMysteryNumber == JOYFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.joyful_2_title).length());
                text = text + getString(R.string.joyful_2_title);
                text = text + "\n";
                text = text + getString(R.string.joyful_2);
            } else if (mMysteryNumber == LUMINOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.luminous_2_title).length());
                text = text + getString(R.string.luminous_2_title);
                text = text + "\n";
                text = text + getString(R.string.luminous_2);
            } else if (mMysteryNumber == SORROWFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.sorrowful_2_title).length());
                text = text + getString(R.string.sorrowful_2_title);
                text = text + "\n";
                text = text + getString(R.string.sorrowful_2);
            } else if (mMysteryNumber == GLORIOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.glorious_2_title).length());
                text = text + getString(R.string.glorious_2_title);
                text = text + "\n";
                text = text + getString(R.string.glorious_2);
            }
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.our_father_title).length());
            text = text + getString(R.string.our_father);
            SpannableString spanString = new SpannableString(text);
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        } else if (mPageNumber >= 17 && mPageNumber <= 26) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 27) {
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            startMarks.add(text.length());
            if (mMysteryNumber == JOYFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.joyful_3_title).length());
                text = text + getString(R.string.joyful_3_title);
                text = text + "\n";
                text = text + getString(R.string.joyful_3);
            } else if (mMysteryNumber == LUMINOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.luminous_3_title).length());
                text = text + getString(R.string.luminous_3_title);
                text = text + "\n";
                text = text + getString(R.string.luminous_3);
            } else if (mMysteryNumber == SORROWFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.sorrowful_3_title).length());
                text = text + getString(R.string.sorrowful_3_title);
                text = text + "\n";
                text = text + getString(R.string.sorrowful_3);
            } else if (mMysteryNumber == GLORIOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.glorious_3_title).length());
                text = text + getString(R.string.glorious_3_title);
                text = text + "\n";
                text = text + getString(R.string.glorious_3);
            }
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.our_father_title).length());
            text = text + getString(R.string.our_father);
            SpannableString spanString = new SpannableString(text);
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        } else if (mPageNumber >= 28 && mPageNumber <= 37) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 38) {
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            startMarks.add(text.length());
            if (mMysteryNumber == JOYFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.joyful_4_title).length());
                text = text + getString(R.string.joyful_4_title);
                text = text + "\n";
                text = text + getString(R.string.joyful_4);
            } else if (mMysteryNumber == LUMINOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.luminous_4_title).length());
                text = text + getString(R.string.luminous_4_title);
                text = text + "\n";
                text = text + getString(R.string.luminous_4);
            } else if (mMysteryNumber == SORROWFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.sorrowful_4_title).length());
                text = text + getString(R.string.sorrowful_4_title);
                text = text + "\n";
                text = text + getString(R.string.sorrowful_4);
            } else if (mMysteryNumber == GLORIOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.glorious_4_title).length());
                text = text + getString(R.string.glorious_4_title);
                text = text + "\n";
                text = text + getString(R.string.glorious_4);
            }
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.our_father_title).length());
            text = text + getString(R.string.our_father);
            SpannableString spanString = new SpannableString(text);
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        } else if (mPageNumber >= 39 && mPageNumber <= 48) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 49) {
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            startMarks.add(text.length());
            if (mMysteryNumber == JOYFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.joyful_5_title).length());
                text = text + getString(R.string.joyful_5_title);
                text = text + "\n";
                text = text + getString(R.string.joyful_5);
            } else if (mMysteryNumber == LUMINOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.luminous_5_title).length());
                text = text + getString(R.string.luminous_5_title);
                text = text + "\n";
                text = text + getString(R.string.luminous_5);
            } else if (mMysteryNumber == SORROWFUL_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.sorrowful_5_title).length());
                text = text + getString(R.string.sorrowful_5_title);
                text = text + "\n";
                text = text + getString(R.string.sorrowful_5);
            } else if (mMysteryNumber == GLORIOUS_MYSTERIES) {
                endMarks.add(text.length() + getString(R.string.glorious_5_title).length());
                text = text + getString(R.string.glorious_5_title);
                text = text + "\n";
                text = text + getString(R.string.glorious_5);
            }
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.our_father_title).length());
            text = text + getString(R.string.our_father);
            SpannableString spanString = new SpannableString(text);
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        } else if (mPageNumber >= 50 && mPageNumber <= 59) {
            String title = getString(R.string.hail_mary_title);
            String text = getString(R.string.hail_mary);
            SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            prayerText.setText(spanString);
        } else if (mPageNumber == 60) {
            ArrayList<Integer> startMarks = new ArrayList<Integer>();
            ArrayList<Integer> endMarks = new ArrayList<Integer>();
            startMarks.add(0);
            endMarks.add(getString(R.string.glory_be_title).length());
            String text = getString(R.string.glory_be);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_my_jesus_title).length());
            text = text + getString(R.string.o_my_jesus);
            text = text + "\n\n";
            startMarks.add(text.length());
            // Computed from the current text length before hail_holy_queen is appended, the same
            // way as every earlier heading range.
            endMarks.add(text.length() + getString(R.string.hail_holy_queen_title).length());
            text = text + getString(R.string.hail_holy_queen);
            text = text + "\n\n";
            startMarks.add(text.length());
            endMarks.add(text.length() + getString(R.string.o_god_whose_title).length());
            text = text + getString(R.string.o_god_whose);
            SpannableString spanString = new SpannableString(text);
            for(int i = 0; i< startMarks.size(); i++) {
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startMarks.get(i), endMarks.get(i), 0);
            }
            prayerText.setText(spanString);
        }
        
        // Returned even when no branch matched; in that case the TextView keeps whatever text the
        // layout gives it.
        return rootView;
    }
    
    /**
     * Holds the value read in onCreate, so it returns 0 if called before onCreate has run.
     */
    public int getPageNumber() {
        return mPageNumber;
    }
    
    /**
     * Reflects the last setMysteryNumber call, or the argument value if onCreate has run since
     * then.
     */
    public int getMysteryNumber() {
        return mMysteryNumber;
    }
    
    /**
     * Updates only the field. Text already on screen is not rebuilt, and a later onCreate restores
     * the argument value. The change shows only when onCreateView runs again without a new
     * onCreate in between.
     */
    public void setMysteryNumber(int mystery) {
        mMysteryNumber = mystery;
    }
}
