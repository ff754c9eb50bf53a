package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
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
import java.util.ArrayList;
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
        // back on the story from the question, every line of it shows whole, under none of the views drawn after it; then the question again
        tap(comp, R.id.compreFabSwitch);
        TextView story = comp.findViewById(R.id.txtv_story);
        assertTrue(story.isShown());
        assertEquals(List.of(), hidden(comp, story));
        tap(comp, R.id.compreFabSwitch);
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

    /**
     * The story's lines that the window does not show whole: cut off by the story's scroll view, or
     * crossed by the switch, the question or an option where one of these is drawn after the story.
     */
    static List<String> hidden(Activity a, TextView story) {
        List<View> above = new ArrayList<>(List.of(a.findViewById(R.id.compreFabSwitch), a.findViewById(R.id.txtv_question)));
        ViewGroup options = a.findViewById(R.id.llyt_options);
        for (int i = 0; i < options.getChildCount(); i++) above.add(options.getChildAt(i));
        RectF shown = drawn(a.findViewById(R.id.scroll_view_story), null);
        List<String> out = new ArrayList<>();
        Layout lines = story.getLayout();
        for (int i = 0; i < lines.getLineCount(); i++) {
            RectF line = drawn(story, new RectF(story.getTotalPaddingLeft() + lines.getLineLeft(i), story.getTotalPaddingTop() + lines.getLineTop(i),
                    story.getTotalPaddingLeft() + lines.getLineRight(i), story.getTotalPaddingTop() + lines.getLineBottom(i)));
            String text = story.getText().subSequence(lines.getLineStart(i), lines.getLineEnd(i)).toString().trim();
            if (!shown.contains(line)) out.add(text + " (cut off)");
            for (View v : above)
                if (v.isShown() && drawnAfter(v, story) && RectF.intersects(line, drawn(v, null)))
                    out.add(text + " (under " + (v.getId() == R.id.compreFabSwitch ? "the switch" : AppRun.texts(v)) + ")");
        }
        return out;
    }

    /** Where the window draws the box (the whole view if null), its parents' moves and the view animations that move them applied. */
    private static RectF drawn(View v, RectF box) {
        RectF r = box != null ? box : new RectF(0, 0, v.getWidth(), v.getHeight());
        for (View at = v; ; at = (View) at.getParent()) {
            at.getMatrix().mapRect(r);
            Animation moving = at.getAnimation();
            if (moving != null && moving.hasStarted()) {
                Transformation t = new Transformation();
                moving.getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
                t.getMatrix().mapRect(r);
            }
            r.offset(at.getLeft(), at.getTop());
            if (!(at.getParent() instanceof View)) return r;
            r.offset(-((View) at.getParent()).getScrollX(), -((View) at.getParent()).getScrollY());
        }
    }

    /** Whether the window draws the view after the other, so over it where they meet: its branch comes later in their nearest common parent. */
    private static boolean drawnAfter(View v, View other) {
        List<View> mine = branch(v), theirs = branch(other);
        int i = 0;
        while (i < mine.size() && i < theirs.size() && mine.get(i) == theirs.get(i)) i++;
        if (i == 0 || i == mine.size() || i == theirs.size()) return false;
        ViewGroup common = (ViewGroup) mine.get(i - 1);
        return common.indexOfChild(mine.get(i)) > common.indexOfChild(theirs.get(i));
    }

    /** The view and its parents, from the window's root down. */
    private static List<View> branch(View v) {
        List<View> out = new ArrayList<>();
        for (Object at = v; at instanceof View; at = ((View) at).getParent()) out.add(0, (View) at);
        return out;
    }

    static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    static void tap(Activity a, int id) {
        Modules.tap(a, id);
        AppRun.settle(3);
    }
}
