package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.messaging.RemoteMessage;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.firebase.FirebaseMessages;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.DailyQuestions;
import com.zensatra.enterprise.mainPackage.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 13: a daily question comes by push, opens from the notification and is answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyQuestionTest {
    @Test
    public void aPushedQuestionOpensFromTheNotificationAndIsAnswered() throws Exception {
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
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapped).setup().get();
        AppRun.settle(4);
        DailyQuestions list = Journey.next(splash);
        ExpandableListView questions = list.findViewById(R.id.quesList);
        View row = questions.getExpandableListAdapter().getGroupView(0, false, null, questions);
        assertTrue(AppRun.texts(row).contains("Question of the day"));
        row.findViewById(R.id.topBackWrapper).performClick();
        AppRun.settle(1);

        ThemeActivity daily = Journey.next(list);
        assertTrue(AppRun.texts(daily.getWindow().getDecorView()).toString(), AppRun.texts(daily.getWindow().getDecorView()).contains("She ____ to work by bus."));
        // the bubble game's first-time help, then the right bubble
        daily.findViewById(R.id.option_set_done_btn).performClick();
        AppRun.settle(1);
        AppRun.writePng(daily.getWindow().getDecorView(), new File("target/png/daily-question.png"));
        View right = Play.tagged(daily.findViewById(R.id.frame_question), "true#");
        assertEquals("true#goes", right.getTag());
        right.performClick();
        AppRun.settle(6);
        assertTrue(daily.isFinishing());
        Intent back = shadowOf(daily).getNextStartedActivity();
        assertEquals(DailyQuestions.class.getName(), back.getComponent().getClassName());
        assertEquals("true", back.getStringExtra("result"));
    }
}
