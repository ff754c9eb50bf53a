package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 29: browse the live-class courses on the Talk home and open a course's details. */
@RunWith(RobolectricTestRunner.class)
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
    }
}
