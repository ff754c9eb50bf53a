package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose draggable children can be dragged along its orientation by their handle.
 * When a dragged child's middle passes the middle of its neighbour the two swap places and the
 * swap listener is told; on release the child settles into its place.
 */
public class DragDropLinearLayout extends LinearLayout {
    private OnViewSwapListener swapListener;
    private View draggedView;
    /**
     * Where the dragged child is drawn along the axis, kept while layouts move its slot.
     */
    private float draggedPosition;
    private float lastTouch;

    public DragDropLinearLayout(Context context) {
        super(context);
    }

    public DragDropLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnViewSwapListener(OnViewSwapListener swapListener) {
        this.swapListener = swapListener;
    }

    /**
     * Makes the child draggable by touching the handle (the child itself or one of its views).
     */
    public void setViewDraggable(final View child, View handle) {
        handle.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    draggedView = child;
                    draggedPosition = start(child) + translation(child);
                    lastTouch = raw(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (draggedView != child)
                        return false;
                    draggedPosition += raw(event) - lastTouch;
                    lastTouch = raw(event);
                    setTranslation(child, draggedPosition - start(child));
                    swapIfPassed(child);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (draggedView != child)
                        return false;
                    draggedView = null;
                    if (getOrientation() == VERTICAL)
                        child.animate().translationY(0).setDuration(150L).start();
                    else
                        child.animate().translationX(0).setDuration(150L).start();
                    return true;
            }
            return false;
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (draggedView != null)
            setTranslation(draggedView, draggedPosition - start(draggedView));
    }

    /**
     * The neighbour is moved into the dragged child's slot, so the dragged child itself stays
     * attached and keeps receiving the touch.
     */
    private void swapIfPassed(View child) {
        int index = indexOfChild(child);
        float middle = draggedPosition + size(child) / 2f;
        int other = -1;
        if (index + 1 < getChildCount() && middle > middle(getChildAt(index + 1)))
            other = index + 1;
        else if (index > 0 && middle < middle(getChildAt(index - 1)))
            other = index - 1;
        if (other == -1)
            return;
        View otherView = getChildAt(other);
        removeViewAt(other);
        addView(otherView, index);
        if (swapListener != null)
            swapListener.onSwap(child, index, otherView, other);
    }

    private float middle(View view) {
        return start(view) + translation(view) + size(view) / 2f;
    }

    private float start(View view) {
        return getOrientation() == VERTICAL ? view.getTop() : view.getLeft();
    }

    private int size(View view) {
        return getOrientation() == VERTICAL ? view.getHeight() : view.getWidth();
    }

    private float translation(View view) {
        return getOrientation() == VERTICAL ? view.getTranslationY() : view.getTranslationX();
    }

    private void setTranslation(View view, float value) {
        if (getOrientation() == VERTICAL)
            view.setTranslationY(value);
        else
            view.setTranslationX(value);
    }

    private float raw(MotionEvent event) {
        return getOrientation() == VERTICAL ? event.getRawY() : event.getRawX();
    }

    public interface OnViewSwapListener {
        void onSwap(View firstView, int firstPosition, View secondView, int secondPosition);
    }
}
