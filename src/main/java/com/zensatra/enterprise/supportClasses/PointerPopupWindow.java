package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup of a fixed size shown above a point of a view, with a pointer image under its content
 * pointing down at that point. A touch outside closes it.
 */
public class PointerPopupWindow extends PopupWindow {
    private final LinearLayout container;
    private final ImageView pointer;
    private final int width;
    private final int height;

    public PointerPopupWindow(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        setWidth(width);
        setHeight(height);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        pointer = new ImageView(context);
        container.addView(pointer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) pointer.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        super.setContentView(container);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * The content fills the popup above the pointer.
     */
    @Override
    public void setContentView(View content) {
        container.removeAllViews();
        container.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        container.addView(pointer, pointer.getLayoutParams());
    }

    public void setPointerImageRes(Drawable drawable) {
        pointer.setImageDrawable(drawable);
    }

    /**
     * Shows the popup with its pointer at x of the anchor, its bottom y pixels below the anchor's
     * top (above it for a negative y). The popup stays on screen; the pointer moves to keep to x.
     */
    public void showAsPointer(View anchor, int x, int y) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int pointX = location[0] + x;
        int left = Math.max(0, Math.min(pointX - width / 2, screenWidth - width));
        pointer.setTranslationX(pointX - left - width / 2f);
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, location[1] - height + y);
    }
}
