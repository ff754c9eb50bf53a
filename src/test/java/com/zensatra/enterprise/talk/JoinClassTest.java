package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 32: a booked class that starts in a few minutes (the soonest one the teacher scheduled) is
 * counted down on the Talk home and joined when its time comes, on the video stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {
    @Test
    public void theClassIsJoinedWhenItStartsWithChatParticipantsAndRaisedHand() throws Exception {
        AppRun.startServer();
        ZensatraTalkActivity talk = LiveClass.book(LiveClass.freeWeek(LiveClass.verifiedTalkHome()), 0);
        ScheduledLiveClassFragment card = LiveClass.frag(talk, ScheduledLiveClassFragment.class);
        assertTrue(AppRun.texts(card.getView()).toString(), AppRun.texts(card.getView()).contains("mins"));
        assertFalse("Join before the class", card.getViewDataBinding().btnJoin.isShown());
        // the minutes pass: Join appears when the class starts, and the class opens
        for (int minute = 0; minute < 12 && !card.getViewDataBinding().btnJoin.isShown(); minute++) AppRun.settle(60);
        assertTrue(card.getViewDataBinding().btnJoin.isShown());
        assertTrue(started(talk, VideoSessionActivity.class));
        VideoSessionActivity video = LiveClass.next(talk);
        assertEquals(ZoomVideoSessionHelper.MeetingStatus.MEETING_STARTED, video.getViewModel().observeMeetingStatus().getValue());
        List<String> shown = LiveClass.texts(video);
        assertTrue(shown.toString(), shown.contains("Daily routines") && shown.contains("Joining meeting...") && !shown.contains("Meeting ended."));
        LiveClass.noPlaceholders(video.getWindow().getDecorView());

        // the controls shown as the class opens hide again; a tap on the video brings them up
        VideoAudioFeedFragment feed = LiveClass.frag(video, VideoAudioFeedFragment.class);
        for (int i = 0; i < 5 && feed.getViewDataBinding().ivRaiseHand.isShown(); i++) AppRun.settle(1);
        // hidden, they take no taps
        assertFalse(feed.getViewDataBinding().ivVideo.isShown());
        Journey.tap(feed.getViewDataBinding().viewVideoController);
        Journey.tap(feed.getViewDataBinding().ivRaiseHand);
        assertEquals(1f, feed.getViewDataBinding().ivRaiseHand.getAlpha(), 0f);
        assertEquals(View.VISIBLE, feed.getViewDataBinding().ivRaiseHand.getVisibility());

        Journey.tap(feed.getViewDataBinding().viewVideoController);
        Journey.tap(feed.getViewDataBinding().flChat);
        AppRun.frames(video, 1);
        VideoSessionChatFragment chat = LiveClass.frag(video, VideoSessionChatFragment.class);
        chat.getViewDataBinding().etChatText.setText("Good morning");
        Journey.tap(chat.getViewDataBinding().btnChatSend);
        assertTrue(AppRun.texts(chat.getView()).contains("Good morning"));
        LiveClass.noPlaceholders(video.getWindow().getDecorView());

        Journey.tap(chat.getViewDataBinding().layoutChatTitle.flBackButton);
        AppRun.frames(video, 1);
        Journey.tap(feed.getViewDataBinding().viewVideoController);
        Journey.tap(feed.getViewDataBinding().ivParticipants);
        AppRun.frames(video, 1);
        assertEquals(2, video.getViewDataBinding().vpVideoElements.getCurrentItem());
        List<String> people = AppRun.texts(LiveClass.frag(video, VideoSessionParticipantsFragment.class).getView());
        assertTrue(people.toString(), people.contains("Lena"));
        LiveClass.noPlaceholders(video.getWindow().getDecorView());

        // Back returns to the video, Back again asks; leaving opens the talk screen once, not again as the video screen goes
        Journey.back(video);
        Journey.back(video);
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        ZensatraTalkActivity back = LiveClass.next(video);
        for (android.content.Intent i; (i = shadowOf(back).getNextStartedActivity()) != null; )
            assertFalse(i.toString(), i.getComponent() != null && i.getComponent().getClassName().equals(ZensatraTalkActivity.class.getName()));
    }

    private static boolean started(android.app.Activity from, Class<?> type) {
        android.content.Intent last = shadowOf(from).peekNextStartedActivity();
        return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(type.getName());
    }
}
