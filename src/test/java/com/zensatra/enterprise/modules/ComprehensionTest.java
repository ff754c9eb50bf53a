package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.comprehension.ComprehensionActivity;
import com.zensatra.enterprise.course.CourseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11d: reading comprehension, the second tile of GEBL01 (lessons#read#convo). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComprehensionTest {

    @Test
    public void readingTheStoryAndAnsweringItsQuestionsStoresTheScore() throws Exception {
        AppRun.startServer();
        Activity comp = Plan.openTile(Plan.home("BL01", 2), 2);
        assertTrue(comp instanceof ComprehensionActivity);
        AppRun.settle(6); // the intro
        Modules.noPlaceholders(comp);
        tap(comp, R.id.compreFabBegin);
        Modules.noPlaceholders(comp);
        assertTrue(texts(comp).contains("Anna is from Spain. She is twenty years old. Today is her first day at a language school in London. Her teacher is Mr Brown. He is kind and funny. Anna meets a student called Ken. Ken is from Japan. They are in the same class and they are now friends."));
        tap(comp, R.id.compreFabSwitch);
        Modules.noPlaceholders(comp);
        // the question reads: its words are drawn in a colour other than the page's under them
        TextView question = comp.findViewById(R.id.txtv_question);
        assertEquals("Where is Anna from?", question.getText().toString());
        assertTrue("the question's words show on the page under them", inked(comp, question));
        AppRun.writePng(comp.getWindow().getDecorView(), new File("target/screens/reading-main.png"));
        Modules.answer(comp, "Where is Anna from?", "Spain");
        Modules.answer(comp, "Ken is Anna's teacher.", "FALSE");
        Modules.answer(comp, "What is the teacher's name?", "Mr Brown");

        assertTrue(texts(comp).toString(), texts(comp).contains("Congratulations!"));
        assertTrue(CourseInfo.getInstance().isActivityComplete("GEBL01", "read"));
        Modules.noPlaceholders(comp);
        AppRun.writePng(comp.getWindow().getDecorView(), new File("target/screens/reading-end.png"));
        tap(comp, R.id.imgv_submit_end);
        Plan.assertDone(comp, 2);
    }

    /** Whether the window, its fade-ins ended, draws pixels in the text's box other than the page's just inside its corner. */
    static boolean inked(Activity a, TextView shown) {
        View window = a.getWindow().getDecorView();
        AppRun.fadedIn(window);
        Bitmap screen = AppRun.drawn(window);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        int page = screen.getPixel(at[0] + 1, at[1] + 1);
        for (int x = at[0]; x < at[0] + shown.getWidth(); x++)
            for (int y = at[1]; y < at[1] + shown.getHeight(); y++)
                if (screen.getPixel(x, y) != page) return true;
        return false;
    }

    static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    static void tap(Activity a, int id) {
        Modules.tap(a, id);
        AppRun.settle(3);
    }
}
