package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.progress.RowItem;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.WrapperView;

/** Job 14: words learnt in a lesson practised from the progress tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordsLearntTest {
    @Test
    public void aWordLearntIsPractisedFromTheProgressTab() throws Exception {
        AppRun.startServer();
        Play.device();
        // the set's lesson played by taps, back Home to the lesson plan, left by its back arrow
        HomePageActivity home = Play.lesson(Journey.placedLearner("BL01", "GE"), true, true, true, true);
        Journey.click(home, R.id.level_back_button);

        Journey.tap(home.getViewDataBinding().bottomBar.getTabAtPosition(3));
        AppRun.settle(3);
        Journey.click(home, R.id.words_learnt_text_layout);
        AppRun.writePng(home.getWindow().getDecorView(), new File("target/screens/words-learnt.png"));
        // "Friend" practised with the bubble game's first-time help and a wrong bubble, whose
        // dialog shows the right answer
        ThemeActivity practice = practise(home, "Friend");
        Journey.click(practice, R.id.option_set_done_btn);
        Journey.tap(Play.tagged(practice.findViewById(R.id.frame_question), "false#"));
        AppRun.settle(4);
        Journey.tap(((DialogFragment) practice.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.button));
        AppRun.settle(4);
        assertTrue(practice.isFinishing());
        // the X closes the word's details; "Hello" practised with the right bubble
        Journey.click(home, R.id.words_learnt_line_icon);
        practice = practise(home, "Hello");
        Journey.tap(Play.tagged(practice.findViewById(R.id.frame_question), "true#"));
        AppRun.settle(4);
        assertTrue(practice.isFinishing());

        // each word's own meaning, and its accuracy over the lesson's question and the practice's
        String today = "Last Seen: " + Constants.getCurrentTime().substring(0, 10);
        Journey.click(home, R.id.words_learnt_line_icon);
        word(home, "Friend");
        AppRun.writePng(home.getWindow().getDecorView(), new File("target/screens/word-details.png"));
        assertTrue(AppRun.texts(home.findViewById(R.id.word_details)).containsAll(List.of("A person you know well and like.", "50.0%", today)));
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));
        Journey.click(home, R.id.words_learnt_line_icon);
        word(home, "Hello");
        assertTrue(AppRun.texts(home.findViewById(R.id.word_details)).containsAll(List.of("A word you say when you meet someone.", "100.0%", today)));
        Journey.click(home, R.id.words_learnt_line_icon);
        assertFalse(home.findViewById(R.id.word_details).isShown());

        // a word found by the search, its details closed by Back; then the X closes the list
        Journey.click(home, R.id.search_words_learnt);
        Journey.type(home, R.id.search_words_learnt, "Name");
        Journey.click(home, R.id.search_word_icon);
        AppRun.settle(1);
        assertTrue(AppRun.texts(home.findViewById(R.id.word_details)).contains("The word that someone is called by."));
        Journey.back(home);
        assertFalse(home.findViewById(R.id.word_details).isShown());
        Journey.click(home, R.id.words_learnt_line_icon);
        assertFalse(home.findViewById(R.id.words_learnt_list_view).isShown());
    }

    /** Taps the word's row in the list. */
    private static void word(HomePageActivity home, String title) {
        StickyListHeadersListView words = home.findViewById(R.id.words_learnt_list_view);
        ListView rows = words.getWrappedList();
        int at = -1;
        for (int i = 0; i < words.getAdapter().getCount(); i++)
            if (((RowItem) words.getAdapter().getItem(i)).getTitle().equals(title)) at = i;
        rows.setSelection(at); // scrolled to it
        AppRun.settle(1);
        Journey.tap(((WrapperView) rows.getChildAt(at - rows.getFirstVisiblePosition())).getItem());
        AppRun.settle(1);
    }

    /** Taps the word's row and its Practise button: the question it opens. */
    private static ThemeActivity practise(HomePageActivity home, String title) {
        word(home, title);
        Journey.click(home, R.id.attempt_questions_text);
        return Journey.next(home);
    }
}
