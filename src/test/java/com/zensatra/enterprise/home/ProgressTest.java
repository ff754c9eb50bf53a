package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.mainPackage.progress.RowItem;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.LeaderBoardRankingFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Jobs 14-16: after a played lesson, the progress tab's accuracy, words learnt and left, badges, and its leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void progressAfterALessonAndItsLeaderboard() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Map<String, int[]> skills = new LinkedHashMap<>();
        skills.put("speaking", new int[]{4, 3});
        skills.put("reading", new int[]{5, 4});
        skills.put("writing", new int[]{2, 1});
        skills.put("listening", new int[]{4, 1});
        Lesson.finished(home, "GEBL01", 40, skills);
        home = Lesson.backHome(home, "GEBL01");
        home.onBackPressed(); // leaves the lesson plan shown on the way back
        AppRun.settle(2);
        ((BottomBar) home.findViewById(R.id.bottomBar)).getTabAtPosition(3).performClick();
        AppRun.settle(5);

        assertEquals("75%", text(home, R.id.votes_count_dislike));   // speaking
        assertEquals("80%", text(home, R.id.votes_count_first));     // reading
        assertEquals("50%", text(home, R.id.votes_count_second));    // writing
        assertEquals("25%", text(home, R.id.votes_count_like));      // listening
        assertEquals("3", text(home, R.id.words_learnt_count_text));
        StickyListHeadersListView words = home.findViewById(R.id.words_learnt_list_view);
        assertEquals(List.of("Friend", "Hello", "Name"), titles(words));
        home.findViewById(R.id.words_left_tab_text).performClick();
        AppRun.settle(1);
        List<String> left = titles(words);
        assertTrue(left.toString(), left.contains("Mother") && left.contains("Cinema") && !left.contains("Hello"));
        assertEquals("1", text(home, R.id.badges_unlocked_count_text)); // the newbie badge

        home.findViewById(R.id.layout_corporate).performClick();
        AppRun.settle(5);
        Fragment board = home.getSupportFragmentManager().findFragmentById(R.id.container_ranking);
        assertTrue(board instanceof LeaderBoardRankingFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_ranking).getVisibility());
        String shown = String.join("|", AppRun.texts(board.getView()));
        // the seed's users on the podium by score, the learner (40 coins) fourth
        assertTrue(shown, shown.contains("Asha|Ravi|Kiran|480|260|120|4|"));
        // the seed's scores put the top half at 260
        assertTrue(shown, shown.contains("220 more to go to be among top 50% zensatra users in your company"));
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
