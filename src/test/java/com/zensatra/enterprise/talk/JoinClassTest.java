package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 32: join a live video class from its card on the Talk home. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {
    @BeforeClass
    public static void server() throws Exception {
        TalkUser.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        TalkUser.signOut();
        TalkUser.signIn("U1002", "Ravi", "ravi@demo.example", "9000000002");
        TalkUser.boughtPlan("P-SPOKEN-WEEKEND", "pay_T32_" + System.nanoTime());
        TalkUser.bookedClass("S-GRP-1");
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void joiningABookedClassOpensTheVideoSession() {
        FragmentActivity home = AppRun.launch(ZensatraTalkActivity.class).get();
        ScheduledLiveClassFragment card = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduledLiveClassFragment && AppRun.texts(f.getView()).contains("11:00 AM")) card = (ScheduledLiveClassFragment) f;
        }
        assertTrue(home.getSupportFragmentManager().getFragments().toString(), card != null);
        card.getViewDataBinding().btnJoin.performClick();
        AppRun.settle(2);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoSessionActivity.class.getName(), video.getComponent().getClassName());

        FragmentActivity session = Robolectric.buildActivity(VideoSessionActivity.class, video).setup().get();
        AppRun.settle(3);
        // the meeting of the class is joined (Zoom stand-in)
        assertEquals(com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus.MEETING_STARTED,
                ((VideoSessionActivity) session).getViewModel().observeMeetingStatus().getValue());
        List<String> shown = AppRun.texts(session.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Introducing yourself"));
    }
}
