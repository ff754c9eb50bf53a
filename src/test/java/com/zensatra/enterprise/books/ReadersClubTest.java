package com.zensatra.enterprise.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.util.FileUtil;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguinfeature.PdfRenderActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Job 36: find a book in the readers' club from Home's books tab and read its preview. */
@RunWith(RobolectricTestRunner.class)
public class ReadersClubTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void aLearnerFindsABookByGenreAndLevelAndReadsItsPreview() throws Exception {
        // the demo company has the books, so Home offers their tab
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Journey.tap(home.getViewDataBinding().bottomBar.getTabWithId(R.id.tab_books));
        PenguinPackActivity pack = Journey.next(home);

        // the genre tile opens the club filtered by genre; the level picker narrows it further
        Books.tap(root(pack), "Fiction");
        List<String> fiction = AppRun.texts(Books.shown(pack).getView());
        assertTrue(fiction.toString(), fiction.contains("2 Books") && fiction.contains("The Night Bus"));
        assertEquals(List.of(), AppRun.placeholders(root(pack)));
        Journey.click(pack, R.id.rlLevelSelect);
        View levels = ((DialogFragment) pack.getSupportFragmentManager().findFragmentByTag("penguinSelectDialog")).getDialog().getWindow().getDecorView();
        assertEquals(List.of(), AppRun.placeholders(levels));
        Books.tap(levels, "BL");
        Journey.tap(levels.findViewById(R.id.flApply));
        List<String> club = AppRun.texts(Books.shown(pack).getView());
        assertTrue(club.toString(), club.contains("1 Books") && club.contains("The Little Garden") && !club.contains("The Night Bus"));
        Books.tap(Books.shown(pack).getView(), "The Little Garden");
        PenguinBookDetailsFragment details = (PenguinBookDetailsFragment) Books.shown(pack);
        assertTrue(AppRun.texts(details.getView()).contains("A short story for beginners."));
        assertEquals(List.of(), AppRun.placeholders(root(pack)));

        // without a plan the learner reads the preview: the reader downloads it, keeps it encrypted
        // and shows the first of its four pages
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.tap(details.getViewDataBinding().textViewReadPreview);
        PdfRenderActivity reader = Journey.next(pack);
        ProgressBar pages = reader.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(4, pages.getMax());
        assertEquals(1, pages.getProgress());
        assertEquals(List.of(), AppRun.placeholders(root(reader)));
        byte[] kept = Files.readAllBytes(new File(FileUtil.getFilePath(reader, FileUtil.getNameFromUrl("B1_preview"))).toPath());
        assertFalse(new String(kept, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // Back leaves the reader for the club, which the system shows again with the reader closed above it
        Journey.back(reader);
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(PenguinPackActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.toString(), (back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aLevelThatNoBookOfTheGenreHasShowsNoBooks() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Journey.tap(home.getViewDataBinding().bottomBar.getTabWithId(R.id.tab_books));
        PenguinPackActivity pack = Journey.next(home);

        Books.tap(root(pack), "Non-fiction");
        assertTrue(AppRun.texts(Books.shown(pack).getView()).contains("Speaking at Work"));
        Journey.click(pack, R.id.rlLevelSelect);
        // the phone turns while the level picker is open: the picker stays, with its levels
        pack = Journey.turned(pack);
        View levels = ((DialogFragment) pack.getSupportFragmentManager().findFragmentByTag("penguinSelectDialog")).getDialog().getWindow().getDecorView();
        Books.tap(levels, "BL");
        Journey.tap(levels.findViewById(R.id.flApply));
        List<String> club = AppRun.texts(Books.shown(pack).getView());
        assertTrue(club.toString(), club.contains("0 Books") && !club.contains("Speaking at Work"));
    }
}
