package com.zensatra.enterprise.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.penguin.PenguinPackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 36: read or listen to a book; subscribe (PenguinPackActivity, PenguinReadersClub, PdfRenderActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReadersClubTest {
    @BeforeClass
    public static void server() throws Exception {
        com.zensatra.enterprise.talk.TalkUserAccess.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        com.zensatra.enterprise.talk.TalkUserAccess.signOut();
        com.zensatra.enterprise.talk.TalkUserAccess.signIn("U1001", "Asha", "asha@demo.example", "9000000001");
    }

    @After
    public void signOut() {
        com.zensatra.enterprise.talk.TalkUserAccess.signOut();
    }

    @Test
    public void readersClubFiltersByLevelAndOpensABookPreview() {
        PenguinPackActivity pack = AppRun.launch(PenguinPackActivity.class).get();
        View root = pack.getWindow().getDecorView();
        List<String> home = AppRun.texts(root);
        assertTrue(home.toString(), home.contains("Fiction"));
        // the level tile opens the club filtered to that level
        com.zensatra.enterprise.talk.TalkViewsAccess.tap(root, "BL");
        AppRun.settle(3);
        List<String> club = AppRun.texts(root);
        assertTrue(club.toString(), club.contains("The Little Garden"));
        assertTrue(club.toString(), !club.contains("Speaking at Work"));
        com.zensatra.enterprise.talk.TalkViewsAccess.tap(root, "The Little Garden");
        AppRun.settle(3);
        com.zensatra.enterprise.penguin.PenguinBookDetailsFragment details =
                (com.zensatra.enterprise.penguin.PenguinBookDetailsFragment) pack.getSupportFragmentManager().getFragments().get(0);
        List<String> about = AppRun.texts(details.getView());
        assertTrue(about.toString(), about.contains("A short story for beginners."));

        // a non-subscriber reads the preview, which needs the reader module first
        details.getViewDataBinding().textViewReadPreview.performClick();
        AppRun.settle(2);
        assertTrue(pack.getSupportFragmentManager().findFragmentByTag("downloadSupportFilesDialog") instanceof com.zensatra.enterprise.penguin.DownloadDialog);
    }
}
