package com.zensatra.enterprise.flashCard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipes can be limited with setAllowedSwipeDirection: "left" lets the user page
 * back to the card on the left only, "right" forward to the card on the right only, "none" blocks
 * swiping and "all" allows both. Paging through setCurrentItem is never limited.
 */
public class CustomViewPager extends ViewPager {

    private SwipeDirection direction = SwipeDirection.all;
    private float initialX;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) {
            return true;
        }
        if (direction == SwipeDirection.none) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialX;
            // A finger moving right brings in the card on the left, and the other way round.
            if (diffX > 0 && direction == SwipeDirection.right) {
                return false;
            }
            if (diffX < 0 && direction == SwipeDirection.left) {
                return false;
            }
        }
        return true;
    }
}
