package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 6 (the placement test starts for a user with no level) and job 7 (choose or change the course on the chooser's cards). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** The course titles listed by the course chooser in this activity. */
    static List<String> courses(Activity a) {
        ViewGroup list = a.findViewById(R.id.course_listview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.student_name_textview)).getText().toString());
        return out;
    }

    /** The chooser's card of the course with this title. */
    static View card(Activity a, String title) {
        ViewGroup list = a.findViewById(R.id.course_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.student_name_textview)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no course " + title + " in " + courses(a));
    }

    /** Taps the course's card, which takes the tick, then Continue. */
    static void choose(Activity a, String title) {
        View row = card(a, title);
        Journey.tap(row.findViewById(R.id.click_area_linear_layout));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tick_image).getVisibility());
        assertEquals(List.of(), AppRun.placeholders(a.findViewById(R.id.career_page)));
        Journey.click(a, R.id.next_text_bg);
    }

    /** Signed in, language chosen: the splash's next stop. */
    static SplashScreen signedInWithLanguage() {
        SplashScreen a = Journey.signIn("ravi@demo.example", "ravi-pass-1");
        LanguageTest.pick(a, "en");
        return a;
    }

    @Test
    public void placementTestStartsForAUserWithNoLevel() {
        SplashScreen a = signedInWithLanguage();
        Intent placement = shadowOf(a).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), placement.getComponent().getClassName());
        assertEquals("PTEL01", placement.getStringExtra("set_id"));
        assertEquals("plane", placement.getStringExtra("theme"));
        // both progress models got the first-session time
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertNotNull(srd.progressModelComplete.getFirstSession());
        assertEquals(srd.progressModelComplete.getFirstSession(), srd.progressModelUpdate.getFirstSession());

    }

    @Test
    public void placedUserChangesTheCourseAmongTheCompanysCourses() {
        signedInWithLanguage();
        SettingsActivity s = SettingsTest.settingsFrom(Journey.placed("EL", "GE"));
        Journey.tab(s, SettingsTest.GAME);
        Journey.click(s, R.id.change_course_btn);
        String general = s.getString(R.string.general_english), restaurant = s.getString(R.string.restaurant);
        // only the careers the company unlocked
        assertEquals(List.of(general, restaurant), courses(s));
        // nothing is chosen until a course is tapped: the learner's course stays
        Journey.click(s, R.id.next_text_bg);
        assertTrue(s.findViewById(R.id.course_listview).isShown());
        assertEquals("GE", StoreRetrieveDetails.getInstance().getCurrentCareerWithNoDefault());
        // a second tap moves the tick: only the chosen card keeps it
        View first = card(s, general);
        Journey.tap(first.findViewById(R.id.click_area_linear_layout));
        choose(s, restaurant);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tick_image).getVisibility());
        assertEquals("RE", StoreRetrieveDetails.getInstance().getCurrentCareerWithNoDefault());
        assertEquals(HomePageActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
