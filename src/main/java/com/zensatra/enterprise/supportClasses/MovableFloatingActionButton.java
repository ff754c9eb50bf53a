/*
 * A floating action button the user can drag anywhere inside its parent view. A touch that ends
 * less than 10 pixels from where it started on both axes counts as a tap and calls
 * Constants.sendWhatsappMessage. The button is its own touch listener, and the down event records
 * the positions that the move and up events use.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zensatra.enterprise.commonClasses.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener{

    /**
     * Offset from the finger's raw screen position to the view's x or y at touch-down. Adding it
     * to later raw positions keeps the button under the same point of the finger.
     */
    private float dY;
    private float dX;
    /**
     * Raw position at touch-down, compared with the lift position to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        this.setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // For example, a view at x 100 with the finger at raw x 300 gives dX −200; moving
                // the finger to raw x 350 then places the view at 150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View viewParent = (View)view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                // keep the button inside its parent while dragging
                float newX = event.getRawX() + dX;
                newX = Math.max(0f, newX);
                // Caps x at parentWidth − viewWidth. With a parent 1080 wide and a button 168
                // wide, x stays between 0 and 912.
                newX = Math.min(parentWidth - viewWidth, newX);
                float newY = event.getRawY() + dY;
                newY = Math.max(0f, newY);
                newY = Math.min(parentHeight - viewHeight, newY);
                // A zero duration moves the view at once, through its property animator.
                view.animate().x(newX).y(newY).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float upDx = upRawX - downRawX;
                float upDy = upRawY - downRawY;
                // barely moved: treat as a tap rather than a drag
                if (Math.abs(upDx) < 10 && Math.abs(upDy) < 10) {
                    Constants.sendWhatsappMessage();
                    return true;
                }
                return true;
            default:
                // Other actions, such as cancel, go to the button's normal touch handling.
                return super.onTouchEvent(event);
        }

    }

}
