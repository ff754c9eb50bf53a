package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zensatra.enterprise.AppRun;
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
        // the minutes pass
        for (int minute = 0; minute < 12 && !started(talk, VideoSessionActivity.class); minute++) AppRun.settle(60);
        VideoSessionActivity video = LiveClass.next(talk);
        assertEquals(ZoomVideoSessionHelper.MeetingStatus.MEETING_STARTED, video.getViewModel().observeMeetingStatus().getValue());
        assertTrue(LiveClass.texts(video).contains("Daily routines"));

        VideoAudioFeedFragment feed = LiveClass.frag(video, VideoAudioFeedFragment.class);
        feed.getViewDataBinding().ivRaiseHand.performClick();
        AppRun.settle(1);
        assertEquals(1f, feed.getViewDataBinding().ivRaiseHand.getAlpha(), 0f);
        assertEquals(View.VISIBLE, feed.getViewDataBinding().ivRaiseHand.getVisibility());

        feed.getViewDataBinding().flChat.performClick();
        AppRun.settle(1);
        VideoSessionChatFragment chat = LiveClass.frag(video, VideoSessionChatFragment.class);
        chat.getViewDataBinding().etChatText.setText("Good morning");
        chat.getViewDataBinding().btnChatSend.performClick();
        AppRun.settle(1);
        assertTrue(AppRun.texts(chat.getView()).contains("Good morning"));

        feed.getViewDataBinding().ivParticipants.performClick();
        AppRun.settle(1);
        assertEquals(2, video.getViewDataBinding().vpVideoElements.getCurrentItem());
        List<String> people = AppRun.texts(LiveClass.frag(video, VideoSessionParticipantsFragment.class).getView());
        assertTrue(people.toString(), people.contains("Lena"));
    }

    private static boolean started(android.app.Activity from, Class<?> type) {
        android.content.Intent last = shadowOf(from).peekNextStartedActivity();
        return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(type.getName());
    }
}
