package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** Job 29: browse the live-class courses on the Talk home and open a course's details. */
@RunWith(RobolectricTestRunner.class)
// texts measured as a device measures them: the curriculum's rows are sized to the screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalkHomeTest {
    @Test
    public void talkHomeListsCoursesAndOpensACourseDetails() throws Exception {
        AppRun.startServer();
        ZensatraTalkActivity talk = LiveClass.talkHome();
        List<String> texts = LiveClass.texts(talk);
        assertTrue(texts.toString(), texts.contains("Spoken English"));
        assertTrue(texts.toString(), texts.contains("Interview Skills"));
        // the course card shows no price label when the price is not known
        assertFalse(texts.toString(), texts.contains("Price value"));

        Journey.tap(TalkViews.courseCard(talk, "Spoken English").tvCourseDetail);
        assertTrue(talk.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseDetailsFragment);
        List<String> details = AppRun.texts(talk.findViewById(R.id.fragment_container));
        assertTrue(details.toString(), details.contains("Live group classes for everyday English."));
        // the course's teachers from the teacher list
        assertTrue(details.toString(), details.contains("Our teachers") && details.contains("Meera"));
        // the curriculum of a new learner's level (Easy): the course's two first-level lessons
        assertTrue(details.toString(), details.contains("2 Topics"));
        LiveClass.noPlaceholders(talk.getWindow().getDecorView());

        // the header opens its lessons: the page scrolled to the list shows each in full
        CourseDetailsFragment page = (CourseDetailsFragment) talk.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TalkViews.tap(talk.getWindow().getDecorView(), "2 Topics");
        View list = page.getViewDataBinding().lvExpandableCurriculum;
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        AppRun.settle(1);
        for (String lesson : new String[] {"Introducing yourself", "Daily routines"}) {
            View shown = TalkViews.text(list, lesson);
            Rect seen = new Rect();
            assertTrue(lesson, shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
        }
        AppRun.writePng(talk.getWindow().getDecorView(), new File("target/screens/talk/course-details-lessons.png"));
        LiveClass.noPlaceholders(talk.getWindow().getDecorView());

        // the back arrow, then (opened again) Back, lead to the Talk home with both courses
        Journey.tap(page.getViewDataBinding().layoutCourseDetailsTitle.ivBackButton);
        backOnTalkHome(talk);
        Journey.tap(TalkViews.courseCard(talk, "Spoken English").tvCourseDetail);
        assertTrue(talk.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseDetailsFragment);
        Journey.back(talk);
        backOnTalkHome(talk);

        // the course's own button, for a learner whose phone is not checked yet, opens the phone check once
        Journey.tap(TalkViews.courseCard(talk, "Spoken English").tvCourseDetail);
        page = (CourseDetailsFragment) talk.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Journey.tap(page.getViewDataBinding().courseDetailDeciderButton);
        int checks = 0;
        for (Intent started; (started = shadowOf(talk).getNextStartedActivity()) != null; )
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MobileVerificationActivity.class.getName())) checks++;
        assertEquals(1, checks);
        Journey.back(talk);

        // once the learner has a plan (the free week, a class booked), the course's card shows once, under its name
        ZensatraTalkActivity planned = LiveClass.book(LiveClass.freeWeek(LiveClass.verify(talk)), 1);
        List<String> cards = new java.util.ArrayList<>();
        for (CourseLiveHomeLayoutBinding card : TalkViews.courseCards(planned)) cards.add(String.valueOf(card.tvCourseName.getText()));
        assertEquals(List.of("Spoken English", "Interview Skills"), cards);
        Journey.tap(TalkViews.courseCard(planned, "Spoken English").tvCourseDetail);
        assertTrue(planned.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseDetailsFragment);
    }

    private static void backOnTalkHome(ZensatraTalkActivity talk) {
        AppRun.settle(2);
        assertFalse(talk.isFinishing());
        assertNull(talk.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        List<String> texts = LiveClass.texts(talk);
        assertTrue(texts.toString(), texts.contains("Spoken English") && texts.contains("Interview Skills") && !texts.contains("Start now"));
    }
}
