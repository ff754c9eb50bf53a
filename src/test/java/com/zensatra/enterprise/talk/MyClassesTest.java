package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 34: My classes (side menu) → history → the class's resources → a resource. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesTest {
    @Test
    public void aPastClassOpensItsResources() throws Exception {
        AppRun.startServer();
        // Ravi took part in a class yesterday: the Talk home first asks him to rate it
        ZensatraTalkActivity talk = LiveClass.verify(LiveClass.signedInTalkHome("ravi@demo.example", "ravi-pass-1"));
        Journey.tap(LiveClass.frag(talk, SessionRating.class).getView().findViewById(R.id.ratingBar));
        MyClassesActivity classes = LiveClass.menu(talk, R.id.llMyClasses);
        TalkViews.tap(classes.getWindow().getDecorView(), "History");
        AppRun.frames(classes, 1);
        LiveClass.noPlaceholders(classes.getWindow().getDecorView());
        Journey.tap(TalkViews.row(LiveClass.frag(classes, HistoryClassesFragment.class).getView(), "Spoken English"));

        ResourcesActivity resources = LiveClass.next(classes);
        assertTrue(LiveClass.texts(resources).toString(), LiveClass.texts(resources).contains("Introducing yourself"));
        LiveClass.noPlaceholders(resources.getWindow().getDecorView());
        Journey.tap(TalkViews.row(resources.getWindow().getDecorView(), "Introducing yourself"));
        String shown = shadowOf(LiveClass.frag(resources, ResourceViewerFragment.class).getViewDataBinding().wvResource).getLastLoadedUrl();
        assertTrue(shown, shown.endsWith("url=http://127.0.0.1:8765/storage/talk/R101.pdf"));
    }
}
