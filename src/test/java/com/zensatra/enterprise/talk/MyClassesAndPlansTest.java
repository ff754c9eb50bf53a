package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 34 and 35: my classes (upcoming and history) and my plans. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesAndPlansTest {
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
        TalkUser.boughtPlan("P-SPOKEN-WEEKEND", "pay_T34_" + System.nanoTime());
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void myClassesListsTheBookedClass() throws Exception {
        TalkUser.bookedClass("S-GRP-2");
        FragmentActivity classes = AppRun.launch(MyClassesActivity.class).get();
        List<String> shown = AppRun.texts(classes.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Spoken English"));
        assertTrue(shown.toString(), shown.contains("11:00 AM"));
    }

    @Test
    public void myPlansListsTheBoughtPlan() throws Exception {
        // the plans are shown per course the user took up
        TalkUser.startedCourse("1");
        // reached from the Talk home's menu, after the home has loaded the user's courses
        AppRun.launch(com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity.class);
        // My plans lists the bought plan as an active plan with its 30 days of validity
        FragmentActivity plans = AppRun.launch(MyPlanActivity.class).get();
        List<String> shown = AppRun.texts(plans.getWindow().getDecorView());
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd MMM");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();
        assertTrue(shown.toString(), shown.contains(day.format(now) + " - " + day.format(now + 30 * 86400000L)));
        assertTrue(shown.toString(), shown.contains("Expiring"));
    }
}
