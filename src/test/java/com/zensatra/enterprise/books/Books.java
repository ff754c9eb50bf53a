package com.zensatra.enterprise.books;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;

import java.util.List;

/** The readers' club as a user sees it: the screen on top, and the views found by the text they show. */
final class Books {
    private Books() {}

    /** The fragment shown last, on top of the club. */
    static Fragment shown(FragmentActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    /** Taps, through the window, the view that takes the tap on the shown text: itself or the nearest around it. */
    static void tap(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        Journey.tap(v);
    }

    /** The shown view with exactly this text. */
    static View text(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows '" + text + "' in " + AppRun.texts(root));
        return found;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
