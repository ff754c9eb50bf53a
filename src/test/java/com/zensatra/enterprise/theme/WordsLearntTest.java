package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.database.databaseFile.KeyWordDbOperations;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.progress.RowItem;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Job 14: a word learnt in a lesson practised from the progress tab. */
@RunWith(RobolectricTestRunner.class)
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
        StickyListHeadersListView words = home.findViewById(R.id.words_learnt_list_view);
        ListView rows = words.getWrappedList();
        int name = -1;
        for (int i = 0; i < words.getAdapter().getCount(); i++)
            if (((RowItem) words.getAdapter().getItem(i)).getTitle().equals("Name")) name = i;
        rows.setSelection(name); // scrolled to it
        AppRun.settle(1);
        Journey.tap(rows.getChildAt(name - rows.getFirstVisiblePosition()));
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));
        Journey.click(home, R.id.attempt_questions_text);

        ThemeActivity practice = Journey.next(home);
        // the bubble game's first-time help, then the right bubble
        Journey.click(practice, R.id.option_set_done_btn);
        View right = Play.tagged(practice.findViewById(R.id.frame_question), "true#");
        assertEquals("true#am", right.getTag());
        Journey.tap(right);
        AppRun.settle(4);
        assertTrue(practice.isFinishing());
        try (Cursor seen = new KeyWordDbOperations(practice).readWordsLearntDb("name")) {
            assertTrue(seen.moveToFirst());
            // the lesson's question on the word and the practice's, both answered right
            assertEquals(2, seen.getInt(3)); // attempts
            assertEquals(2, seen.getInt(4)); // correct
        }
    }
}
