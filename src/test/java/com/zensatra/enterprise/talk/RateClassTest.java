package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 33: rate a finished class from the Talk home's rating page. */
@RunWith(RobolectricTestRunner.class)
public class RateClassTest {
    @BeforeClass
    public static void server() throws Exception {
        TalkUser.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        TalkUser.signOut();
        TalkUser.signIn("U1001", "Asha", "asha@demo.example", "9000000001");
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void ratingAClassSendsTheRatingAndThanksTheUser() {
        FragmentActivity home = AppRun.launch(ZensatraTalkActivity.class).get();
        // the server names a class to rate, so the rating page opens over the home
        SessionRating rating = (SessionRating) home.getSupportFragmentManager().findFragmentById(R.id.video_container);
        assertTrue(home.getSupportFragmentManager().getFragments().toString(), rating != null);
        List<String> page = AppRun.texts(rating.getView());
        assertTrue(page.toString(), page.contains("Rate your session"));

        // four stars, set by the user's touch
        RatingBar bar = ratingBar(rating.getView());
        bar.setRating(4f);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        AppRun.settle(2);
        assertTrue(bar.isIndicator());
        assertEquals("Thank you for the feedback!", ShadowToast.getTextOfLatestToast());
        // the rating page is closed
        assertTrue(!rating.getView().isShown());
    }

    private static RatingBar ratingBar(View v) {
        if (v instanceof RatingBar) return (RatingBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RatingBar found = ratingBar(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
