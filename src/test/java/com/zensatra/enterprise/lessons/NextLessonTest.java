package com.zensatra.enterprise.lessons;

import android.app.Activity;
import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.home.MenuSyncTest;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.modules.Modules;
import com.zensatra.enterprise.modules.Plan;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.theme.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/** Job 8: a finished set's lesson plan offers the next set, and its button moves the learner there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a device, as the reading's and conversation's own tests play them
public class NextLessonTest {

    @Test
    public void aFinishedSetsNextLessonButtonOpensTheNextSet() throws Exception {
        AppRun.startServer();
        // GEBL01's three modules (lessons#read#convo) played to their ends, each returning Home to the lesson plan
        HomePageActivity home = Play.lesson(Journey.placedLearner("BL01", "GE"), true, true, true, true);
        // the lesson's completion, stored just after its coins went out, followed them to the server
        assertTrue(MenuSyncTest.sentSets(StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "")).contains("GEBL01QE"));
        home = reading(Plan.openTile(home, 2));
        home = conversation(Plan.openTile(home, 3));
        // the button comes once the set's end is shown; it would open the next set by itself after
        // a five-second countdown
        AppRun.settle(2);
        View next = home.findViewById(R.id.next_lesson_unlocked_button);
        assertTrue(AppRun.texts(next).toString(), AppRun.texts(next).contains("My family"));
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));

        Journey.tap(next);
        assertTrue(home.isFinishing());
        HomePageActivity again = Journey.next(home);
        assertEquals("GEBL02", StoreRetrieveDetails.getInstance().getCurrentSetID());
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("In this set: My family."));
    }

    /** The set's reading, its story's questions answered right, back Home by its end page's button. */
    private static HomePageActivity reading(Activity comp) {
        AppRun.settle(6); // the intro
        Modules.tap(comp, R.id.compreFabBegin);
        AppRun.settle(3);
        Modules.tap(comp, R.id.compreFabSwitch);
        AppRun.settle(3);
        Modules.answer(comp, "Where is Anna from?", "Spain");
        Modules.answer(comp, "Ken is Anna's teacher.", "FALSE");
        Modules.answer(comp, "What is the teacher's name?", "Mr Brown");
        Modules.tap(comp, R.id.imgv_submit_end);
        AppRun.settle(3);
        return Journey.next(comp);
    }

    /** The set's conversation, read with the best replies, back Home by its end page's button. */
    private static HomePageActivity conversation(Activity convo) {
        AppRun.settle(10); // the intro
        Modules.readTheReplies(convo);
        Modules.reply(convo, "Hi! Are you new in this class?", "Yes, I am. My name is Anna.");
        Modules.reply(convo, "Nice to meet you, Anna. I am Ken. Where are you from?", "I am from Spain. And you?");
        Modules.reply(convo, "I am from Japan. Is this your first English class?", "Yes, it is. I am a little nervous.");
        Modules.reply(convo, "Do not worry. The teacher is very kind. Do you want to sit with me?", "Yes, thank you. That is very kind.");
        Modules.tap(convo, R.id.next);
        AppRun.settle(1);
        return Journey.next(convo);
    }
}
