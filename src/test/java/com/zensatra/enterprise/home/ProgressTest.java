package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.progress.RowItem;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.LeaderBoardRankingFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.theme.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Jobs 14-16: after a played lesson, the progress tab's accuracy, words learnt and left, badges, and its leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void progressAfterALessonAndItsLeaderboard() throws Exception {
        AppRun.startServer();
        // the lesson played: the first answer wrong, the other three right, then the sentence that
        // the wrong one brings typed right; back Home to the lesson plan, left by its back arrow
        ThemeActivity lesson = Play.openLesson(Journey.placedLearner("BL01", "GE"));
        Play.choose(lesson, false);
        for (int i = 0; i < 3; i++) Play.choose(lesson, true);
        Play.type(lesson, "Her name is Maria and she is a nurse.");
        HomePageActivity home = Play.backHome(lesson);
        Journey.click(home, R.id.level_back_button);
        AppRun.settle(4);
        Journey.tap(((BottomBar) home.findViewById(R.id.bottomBar)).getTabAtPosition(3));
        AppRun.settle(3);
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));
        // the four chosen answers count for reading, the typed sentence for writing and listening
        assertEquals("0%", text(home, R.id.votes_count_dislike));    // speaking
        assertEquals("75%", text(home, R.id.votes_count_first));     // reading
        assertEquals("100%", text(home, R.id.votes_count_second));   // writing
        assertEquals("100%", text(home, R.id.votes_count_like));     // listening
        assertEquals("3", text(home, R.id.words_learnt_count_text));
        assertEquals("1", text(home, R.id.badges_unlocked_count_text)); // the newbie badge
        // the listening bar opens the listening graph, the last page; the graph closed again
        Journey.click(home, R.id.bar_votes_fill_like);
        AppRun.settle(1);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.polygraph_container)).getCurrentItem());
        Journey.click(home, R.id.collapse_accuracy);
        AppRun.settle(2);

        Journey.click(home, R.id.layout_corporate);
        AppRun.settle(3);
        Fragment board = home.getSupportFragmentManager().findFragmentById(R.id.container_ranking);
        assertTrue(board instanceof LeaderBoardRankingFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_ranking).getVisibility());
        String shown = String.join("|", AppRun.texts(board.getView()));
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));
        // the seed's users on the podium by score, the learner (the lesson's 4 coins) fourth
        assertTrue(shown, shown.matches(".*\\|Asha\\|480\\|.*\\|Ravi\\|260\\|.*\\|Kiran\\|120\\|.*"));
        assertEquals("4", ((TextView) board.getView().findViewById(R.id.userRank)).getText().toString());
        // the seed's scores put the top half at 260
        assertTrue(shown, shown.contains("256 more to go to be among top 50% zensatra users in your company"));

        // the back key closes the board; then the words learnt and those left
        Journey.back(home);
        assertEquals(List.of(), home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LeaderBoardRankingFragment).collect(java.util.stream.Collectors.toList()));
        Journey.click(home, R.id.words_learnt_text_layout);
        StickyListHeadersListView words = home.findViewById(R.id.words_learnt_list_view);
        assertTrue(words.isShown());
        assertEquals(List.of("Friend", "Hello", "Name"), titles(words));
        Journey.click(home, R.id.words_left_tab_text);
        List<String> left = titles(words);
        assertTrue(left.toString(), left.contains("Mother") && left.contains("Cinema") && !left.contains("Hello"));

        // the phone turned to its side and back: the page is built again on the same (retained) fragment, with the four
        // graphs and the one badge
        home = Journey.turned(home);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.polygraph_container)).getAdapter().getCount());
        assertEquals("1", text(home, R.id.badges_unlocked_count_text));
    }

    private static String text(HomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString().trim();
    }

    private static List<String> titles(StickyListHeadersListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((RowItem) list.getAdapter().getItem(i)).getTitle());
        out.sort(null);
        return out;
    }
}
