package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.commonClasses.firebase.FirebaseMessages;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.DailyQuestions;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 13: a daily question comes by push, opens from Home's bell and is answered. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest {
    @After
    public void signOut() {
        Candidate.signOut();
    }

    @Test
    public void aPushedQuestionOpensFromTheBellAndAWrongAnswerShowsTheRightOne() throws Exception {
        AppRun.startServer();
        Play.device();
        Journey.placedLearner("BL01", "GE");

        // as the push service hands a message on
        RemoteMessage push = new RemoteMessage.Builder("learners@push")
                .addData("isFrom", "push").addData("type", "question")
                .addData("title", "Question of the day").addData("message", "Choose the right word")
                .addData("question", "She goes to work by bus.").addData("data", "goes#go#going")
                .build();
        Robolectric.setupService(FirebaseMessages.class).onMessageReceived(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Question of the day", shadowOf(shown).getContentTitle().toString());

        // the learner opens the app later: Home's bell holds the question
        HomePageActivity home = Journey.home(Journey.openSplash());
        AppRun.settle(3);
        assertTrue(home.findViewById(R.id.notification_count_text).isShown());
        Journey.click(home, R.id.notification_icons_layout);
        ListView bell = home.findViewById(R.id.listview_notifications);
        assertTrue(bell.isShown());
        View row = bell.getChildAt(0);
        assertEquals(List.of("Question of the day"), AppRun.texts(row));
        Journey.tap(row);

        DailyQuestions list = Journey.next(home);
        assertEquals(List.of(), AppRun.placeholders(list.getWindow().getDecorView()));
        View question = ((ListView) list.findViewById(R.id.quesList)).getChildAt(0).findViewById(R.id.topBackWrapper);
        assertTrue(AppRun.texts(question).contains("Question of the day"));
        Journey.tap(question);

        ThemeActivity daily = Journey.next(list);
        assertTrue(AppRun.texts(daily.getWindow().getDecorView()).toString(), AppRun.texts(daily.getWindow().getDecorView()).contains("She ____ to work by bus."));
        // the bubble game's first-time help, then a wrong bubble: the dialog shows the right word
        Journey.click(daily, R.id.option_set_done_btn);
        View wrong = Play.tagged(daily.findViewById(R.id.frame_question), "false#");
        Journey.tap(wrong);
        AppRun.settle(4);
        DialogFragment dialog = (DialogFragment) daily.getSupportFragmentManager().findFragmentByTag("dialog");
        Dialog shownDialog = dialog.getDialog();
        List<String> texts = AppRun.texts(shownDialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("She goes to work by bus."));
        assertEquals(List.of(), AppRun.placeholders(shownDialog.getWindow().getDecorView()));
        Journey.tap(shownDialog.findViewById(R.id.button));
        AppRun.settle(6);
        assertTrue(daily.isFinishing());
        Intent back = shadowOf(daily).getNextStartedActivity();
        assertEquals(DailyQuestions.class.getName(), back.getComponent().getClassName());
        assertEquals("false", back.getStringExtra("result"));

        // a later question of two words, opened from the list and answered with the right bubble
        Robolectric.setupService(FirebaseMessages.class).onMessageReceived(new RemoteMessage.Builder("learners@push")
                .addData("isFrom", "push").addData("type", "question")
                .addData("title", "Word of the day").addData("message", "Choose the right word")
                .addData("question", "He goes home at six.").addData("data", "goes#go").build());
        DailyQuestions again = Robolectric.buildActivity(DailyQuestions.class, back).setup().get();
        AppRun.settle(3);
        ListView rows = again.findViewById(R.id.quesList);
        View second = null;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppRun.texts(rows.getChildAt(i)).contains("Word of the day")) second = rows.getChildAt(i).findViewById(R.id.topBackWrapper);
        Journey.tap(second);
        ThemeActivity two = Journey.next(again);
        Journey.tap(Play.tagged(two.findViewById(R.id.frame_question), "true#"));
        AppRun.settle(6);
        assertTrue(two.isFinishing());
        assertEquals("true", shadowOf(two).getNextStartedActivity().getStringExtra("result"));
    }

    @Test
    public void aChatReplyWithAShortTitleShowsInTheBell() throws Exception {
        AppRun.startServer();
        Play.device();
        Journey.placedLearner("BL01", "GE");
        Robolectric.setupService(FirebaseMessages.class).onMessageReceived(new RemoteMessage.Builder("learners@push")
                .addData("isFrom", "push").addData("type", "smooch").addData("title", "Coach replied")
                .addData("message", "Open the chat to read it").addData("data", "chat").build());

        HomePageActivity home = Journey.home(Journey.openSplash());
        AppRun.settle(3);
        Journey.click(home, R.id.notification_icons_layout);
        ListView bell = home.findViewById(R.id.listview_notifications);
        assertTrue(bell.isShown());
        assertEquals(List.of("Coach replied"), AppRun.texts(bell.getChildAt(0)));
    }

    @Test
    public void aTipOpenedAtTheListsFootShowsItsPointsInFullWhenScrolledTo() throws Exception {
        AppRun.startServer();
        Play.device();
        Journey.placedLearner("BL01", "GE");
        for (int i = 1; i <= 6; i++)
            Robolectric.setupService(FirebaseMessages.class).onMessageReceived(new RemoteMessage.Builder("learners@push")
                    .addData("isFrom", "push").addData("type", "tip").addData("title", "Tip " + i)
                    .addData("message", "Read the tip").addData("data", "Say please#Say thank you#Smile").build());
        HomePageActivity home = Journey.home(Journey.openSplash());
        AppRun.settle(3);
        Journey.click(home, R.id.notification_icons_layout);
        Journey.tap(((ListView) home.findViewById(R.id.listview_notifications)).getChildAt(0));
        DailyQuestions list = Journey.next(home);

        // the tip at the list's foot opens its points below the screen's edge
        ListView rows = list.findViewById(R.id.quesList);
        View foot = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Tip 2", AppRun.texts(foot).get(0));
        Journey.tap(foot);
        assertFalse(AppRun.texts(rows).contains("Smile"));

        // scrolled up to read them, the points show in full at once
        int[] at = Journey.centre(rows);
        long t = SystemClock.uptimeMillis();
        rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1] + 150, 0));
        for (int m = 1; m <= 4; m++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + m * 20, MotionEvent.ACTION_MOVE, at[0], at[1] + 150 - 75 * m, 0));
        }
        rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at[0], at[1] - 150, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View points = null;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppRun.texts(rows.getChildAt(i)).contains("Smile")) points = rows.getChildAt(i).findViewById(R.id.parent_child_view);
        Rect seen = new Rect();
        boolean full = points.getGlobalVisibleRect(seen) && seen.height() == points.getHeight();
        assertTrue(seen + " of " + points.getHeight(), full);
    }
}
