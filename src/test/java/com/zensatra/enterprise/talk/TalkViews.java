package com.zensatra.enterprise.talk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finding the views a user would tap by the text they show. */
final class TalkViews {
    private TalkViews() {}

    /** The visible view showing exactly this text. */
    static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        if (found.isEmpty()) throw new AssertionError("no view shows '" + text + "'");
        return found.get(0);
    }

    /** Taps the text as a user would: the nearest view around it (or itself) that takes clicks. */
    static void tap(View root, String text) {
        tap(root, text, 0);
    }

    /** Taps the n-th view (from 0, in view order) showing the text. */
    static void tap(View root, String text, int n) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        if (found.size() <= n) throw new AssertionError("no view " + n + " shows '" + text + "'");
        View v = found.get(n);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        if (!v.hasOnClickListeners()) throw new AssertionError("nothing to tap at '" + text + "'");
        com.zensatra.enterprise.Journey.tap(v);
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View v = text(root, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        if (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) throw new AssertionError("'" + text + "' is in no list");
        return v;
    }

    /** The course card (TalkCourseFragment) of the Talk home that shows the course. */
    static com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding courseCard(androidx.fragment.app.FragmentActivity home, String course) {
        for (com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding b : courseCards(home)) {
            if (course.equals(String.valueOf(b.tvCourseName.getText()))) return b;
        }
        throw new AssertionError("no course card for " + course);
    }

    /** The course cards (TalkCourseFragment) of the Talk home, in their order. */
    static List<com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding> courseCards(androidx.fragment.app.FragmentActivity home) {
        List<com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding> cards = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment) {
                cards.add(((com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment) f).getViewDataBinding());
            }
        }
        return cards;
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), text, out);
        }
    }
}
