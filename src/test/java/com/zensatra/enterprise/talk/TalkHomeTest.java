package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 29: browse the live-class courses on the Talk home and open a course's details. */
@RunWith(RobolectricTestRunner.class)
public class TalkHomeTest {
    @BeforeClass
    public static void server() throws Exception {
        TalkUser.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        TalkUser.signOut();
        TalkUser.signIn("U1001", "Asha", "asha@demo.example", "9000000001");
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void talkHomeListsCoursesAndOpensACourseDetails() {
        FragmentActivity activity = AppRun.launch(ZensatraTalkActivity.class).get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = AppRun.texts(root);
        assertTrue(texts.toString(), texts.contains("Spoken English"));
        assertTrue(texts.toString(), texts.contains("Interview Skills"));

        // the course card's details button of the first course
        TalkViews.courseCard(activity, "Spoken English").tvCourseDetail.performClick();
        AppRun.settle(3);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseDetailsFragment);
        List<String> details = AppRun.texts(activity.findViewById(R.id.fragment_container));
        assertTrue(details.toString(), details.contains("Live group classes for everyday English."));
        // the course's teachers from the teacher list
        assertTrue(details.toString(), details.contains("Our teachers"));
    }
}
