package com.zensatra.enterprise.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * Job 36's way in: Home's books tab, on a new learner's first Home when the learner's company has
 * the books, and never when it has none. A new install's first start also opens its session with
 * the link service (Branch), whose answer the library reads without fault.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTabTest {
    /** What the app and its libraries print to the error stream, from the install's first start on. */
    private static final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                err.write(b);
                synchronized (logged) {
                    logged.write(b);
                }
            }
        }, true));
        AppRun.startServer();
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    /**
     * A new learner of the company, registered by taps, placed as Journey.placed places one (the
     * placement and the course chooser have their own tests), on the Home that the course chooser
     * then starts: no new start of the app in between.
     */
    private static HomePageActivity firstHome(String code) {
        Journey.newLearner(code);
        Journey.place("BL01", "GE");
        return Journey.pastTour(Robolectric.buildActivity(HomePageActivity.class).setup().get());
    }

    private static BottomBar tabs(HomePageActivity home) {
        return home.getViewDataBinding().bottomBar;
    }

    /** No stack trace of a JSONException thrown in the Branch library was printed. */
    private static void noBranchJsonFault() {
        String log;
        synchronized (logged) {
            log = logged.toString();
        }
        assertFalse("Branch printed a JSONException", log.matches("(?s).*JSONException[^\n]*\n(\\s+at [^\n]*\n)*?\\s+at io\\.branch\\..*"));
    }

    @Test
    public void aNewLearnerOfACompanyWithBooksFindsThemOnTheFirstHome() {
        HomePageActivity home = firstHome("DEMO2026");
        View books = tabs(home).getTabWithId(R.id.tab_books);
        assertNotNull("a books tab", books);
        Journey.tap(books);
        PenguinPackActivity club = Journey.next(home);
        View root = club.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).toString(), AppRun.texts(root).contains("Books at your level"));
        assertEquals(List.of(), AppRun.placeholders(root));
        noBranchJsonFault();
    }

    @Test
    public void aNewLearnerOfACompanyWithoutBooksNeverHasTheirTab() {
        assertNull(tabs(firstHome("JOBS2026")).getTabWithId(R.id.tab_books));
        // nor once the app is started again
        HomePageActivity again = Journey.placed("BL01", "GE");
        assertNull(tabs(again).getTabWithId(R.id.tab_books));
        noBranchJsonFault();
    }
}
