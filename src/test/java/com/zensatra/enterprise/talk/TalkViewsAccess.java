package com.zensatra.enterprise.talk;

import android.view.View;

/** Tapping views by their text, for the books and checkout tests. */
public final class TalkViewsAccess {
    private TalkViewsAccess() {}

    public static void tap(View root, String text) {
        TalkViews.tap(root, text);
    }

    public static View row(View root, String text) {
        return TalkViews.row(root, text);
    }
}
