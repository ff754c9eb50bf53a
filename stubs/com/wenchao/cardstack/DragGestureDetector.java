// Stand-in for the card stack's drag detector (com.wenchao.cardstack.DragGestureDetector): turns the touch
// events it is fed into drag callbacks. A press that moves farther than the touch slop starts a drag
// (onDragStart), each further move continues it (onDragContinue) and lifting or cancelling ends it
// (onDragEnd); a press lifted without such a move is a tap (onTapUp). Every callback gets a copy of the
// first event of the gesture; the distances are those since the previous event, positive when the
// finger moved left or up.
package com.wenchao.cardstack;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DragGestureDetector {

    private final DragListener listener;
    private final int touchSlop;
    private MotionEvent firstEvent;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragGestureDetector(Context context, DragListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (firstEvent != null) {
                    firstEvent.recycle();
                }
                firstEvent = MotionEvent.obtain(event);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (firstEvent == null) {
                    return false;
                }
                float distanceX = lastRawX - event.getRawX();
                float distanceY = lastRawY - event.getRawY();
                if (!dragging) {
                    float dx = event.getRawX() - firstEvent.getRawX();
                    float dy = event.getRawY() - firstEvent.getRawY();
                    if (dx * dx + dy * dy <= (float) touchSlop * touchSlop) {
                        return true;
                    }
                    dragging = true;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    return listener.onDragStart(firstEvent, event, distanceX, distanceY);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return listener.onDragContinue(firstEvent, event, distanceX, distanceY);
            }
            case MotionEvent.ACTION_UP:
                if (firstEvent == null) {
                    return false;
                }
                if (dragging) {
                    dragging = false;
                    return listener.onDragEnd(firstEvent, event);
                }
                return listener.onTapUp();
            case MotionEvent.ACTION_CANCEL:
                if (firstEvent != null && dragging) {
                    dragging = false;
                    return listener.onDragEnd(firstEvent, event);
                }
                return false;
            default:
                return false;
        }
    }

    public interface DragListener {
        boolean onDragStart(MotionEvent firstMotionEvent, MotionEvent motionEvent, float distanceX, float distanceY);

        boolean onDragContinue(MotionEvent firstMotionEvent, MotionEvent motionEvent, float distanceX, float distanceY);

        boolean onDragEnd(MotionEvent firstMotionEvent, MotionEvent motionEvent);

        boolean onTapUp();
    }
}
