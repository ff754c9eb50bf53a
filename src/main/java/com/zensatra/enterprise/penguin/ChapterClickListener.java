package com.zensatra.enterprise.penguin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Click on one chapter row of PenguinHearBookFragment: plays that chapter through the fragment,
 * with the row's views so its pending/completed marks can be updated when the audio ends.
 */
public class ChapterClickListener implements View.OnClickListener {

    private final PenguinHearBookFragment fragment;
    private final TextView txtChapterName;
    private final ConstraintLayout constraintLayout;
    private final ImageView pending;
    private final ImageView completed;
    private final String url;
    private final String id;

    public ChapterClickListener(PenguinHearBookFragment fragment, TextView txtChapterName, ConstraintLayout constraintLayout,
                                ImageView pending, ImageView completed, String url, String id) {
        this.fragment = fragment;
        this.txtChapterName = txtChapterName;
        this.constraintLayout = constraintLayout;
        this.pending = pending;
        this.completed = completed;
        this.url = url;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        fragment.playChapter(txtChapterName, constraintLayout, pending, completed, url, id, view);
    }
}
