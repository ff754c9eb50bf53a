/*
 * Shows an energy level as a horizontal progress bar with a full-size image drawn over it inside a
 * frame layout. Every constructor stores the context and runs the same setup, so both children
 * exist before any setter is called. The setters then pass values straight to the bar or the
 * image.
 */
package com.zensatra.enterprise.game.shuffleGame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

public class CustomEnergyView extends FrameLayout {

    ProgressBar progressBar;
    ImageView imageView;
    Context ctx;

    public CustomEnergyView(Context context) {
        super(context);
        this.ctx = context;
        initialize();
    }

    public CustomEnergyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initialize();
    }

    public CustomEnergyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ctx = context;
        initialize();
    }

    private void initialize() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view fills its parent. The same params object is reused below for the image and for
        // the bar's side margins, and those margins are zero because it is fresh.
        setLayoutParams(layoutParams);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets the bar 3 pixels at top and bottom so the image is slightly taller than the bar.
        params.setMargins(layoutParams.leftMargin, 3, layoutParams.rightMargin, 3); //substitute parameters for left, top, right, bottom
        // The horizontal style attribute makes the bar determinate, so setMax and setProgress
        // change how full it looks.
        progressBar = new ProgressBar(ctx,null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), 2131232180));
        addView(progressBar, params);
        imageView = new ImageView(ctx);
        // Added after the bar, so the frame layout draws the image on top of it.
        addView(imageView, layoutParams);

    }

    public void setEnergyImage(int resource) {
        // Picasso loads the drawable asynchronously into the image.
        Picasso.get().load(resource).into(imageView);
    }

    public void setMaxProgress(int max) {
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
