package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.conversation.ConversationActivity;
import com.zensatra.enterprise.conversation.ConvoEndFragment;
import com.zensatra.enterprise.conversation.ConvoReviewFragment;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11c: the conversation, the second tile of GEBL04 (lessons#convo#read), read with the options. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    @Test
    public void eachReplyBringsTheNextLineToTheEndAndItsReview() throws Exception {
        AppRun.startServer();
        Activity convo = Plan.openTile(Plan.home("BL04", 2), 2);
        assertTrue(convo instanceof ConversationActivity);
        AppRun.settle(10); // the intro
        Modules.noPlaceholders(convo);
        Modules.readTheReplies(convo);

        Modules.noPlaceholders(convo);
        // the mic beside the replies offers the speaking choice, left as it is
        tap(convo, R.id.mic_indicating_one);
        assertEquals("Speaking replies: Off", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.convoSwitch)).getText().toString());
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertTextView));
        Modules.reply(convo, "Good afternoon! Are you ready to order?", "Yes, please. I would like a cheese sandwich.");
        Modules.reply(convo, "A cheese sandwich. Anything to drink?", "Can I have some water, please?");
        Modules.reply(convo, "Of course. Would you like a dessert too?", "No, thank you. Just the sandwich and water.");
        Modules.reply(convo, "Here you are. Is everything OK?", "Yes, it is very good. Can I have the bill, please?");

        assertTrue(shown(convo) instanceof ConvoEndFragment);
        assertEquals("8", ((TextView) convo.findViewById(R.id.your_score)).getText().toString());
        assertTrue(CourseInfo.getInstance().isActivityComplete("GEBL04", "convo"));
        Modules.noPlaceholders(convo);
        // the badge earned on the way, then the review of the conversation
        assertEquals(java.util.List.of(), AppRun.placeholders(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txv_continue));
        tap(convo, R.id.review_job_test);
        AppRun.settle(10); // its lines are read from the database behind a loading screen, then unfold
        assertTrue(shown(convo) instanceof ConvoReviewFragment);
        Modules.noPlaceholders(convo);
        List<String> review = AppRun.texts(shown(convo).getView());
        assertTrue(review.toString(), review.containsAll(Arrays.asList("Good afternoon! Are you ready to order?",
                "Yes, please. I would like a cheese sandwich.", "Say 'yes, please' and order with 'I would like'.")));
        for (int line = 0; line < 3; line++)
            tap(convo, R.id.nextReviewButton);
        review = AppRun.texts(shown(convo).getView());
        assertTrue(review.toString(), review.containsAll(Arrays.asList("Here you are. Is everything OK?",
                "Yes, it is very good. Can I have the bill, please?", "Say the food is good and ask for the bill.")));
        tap(convo, R.id.nextReviewButton);
        assertTrue(shown(convo) instanceof ConvoEndFragment);
        tap(convo, R.id.next);
        HomePageActivity home = Plan.assertDone(convo, 2);

        // played again with a poor reply: the waiter's line after it asks what the next replies answer
        convo = Plan.openTile(home, 2);
        AppRun.settle(10);
        tap(convo, R.id.submit_icon); // the replies are read, as chosen before
        AppRun.settle(5);
        Modules.reply(convo, "Good afternoon! Are you ready to order?", "Yes, please. I would like a cheese sandwich.");
        Modules.reply(convo, "A cheese sandwich. Anything to drink?", "I drink a car.");
        Modules.reply(convo, "Hmm, I will bring you some water then. Would you like a dessert too?", "No, thank you. Just the sandwich and water.");

        // a second poor reply: the waiter walks out; Retry starts again with the lives of the first try
        Modules.reply(convo, "Here you are. Is everything OK?", "It is Monday.");
        AppRun.settle(5);
        tap(convo, R.id.btnRetry);
        AppRun.settle(3);
        assertEquals("4", ((TextView) convo.findViewById(R.id.lives_left)).getText().toString());
    }

    private static void tap(Activity a, int id) {
        Modules.tap(a, id);
        AppRun.settle(1);
    }

    private static Fragment shown(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
