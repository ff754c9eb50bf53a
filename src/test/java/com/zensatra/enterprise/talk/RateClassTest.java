package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 33: the Talk home asks to rate a finished class (one the seed user Ravi took part in). */
@RunWith(RobolectricTestRunner.class)
public class RateClassTest {
    @Test
    public void aFinishedClassIsRated() throws Exception {
        AppRun.startServer();
        ZensatraTalkActivity talk = LiveClass.verify(LiveClass.signedInTalkHome("ravi@demo.example", "ravi-pass-1"));
        SessionRating rating = LiveClass.frag(talk, SessionRating.class);
        List<String> page = AppRun.texts(rating.getView());
        assertTrue(page.toString(), page.contains("Rate your session"));
        assertTrue(page.toString(), page.get(page.indexOf("Rate your session") + 1).startsWith("Introducing yourself"));
        LiveClass.noPlaceholders(talk.getWindow().getDecorView());

        // a touch at the middle of the five stars gives three
        RatingBar bar = rating.getView().findViewById(R.id.ratingBar);
        Journey.tap(bar);
        assertEquals(3f, bar.getRating(), 0f);
        assertEquals("Thank you for the feedback!", ShadowToast.getTextOfLatestToast());
        // the rating page closes
        assertTrue(!rating.getView().isShown());
    }
}
