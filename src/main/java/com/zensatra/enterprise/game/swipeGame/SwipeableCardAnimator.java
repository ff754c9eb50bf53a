package com.zensatra.enterprise.game.swipeGame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;

/**
 * Moves the top card of a SwipeableCardStack. The card list is the stack's own list, whose last
 * entry is the top card: drag follows the finger, discard throws the card off the side it was
 * swiped to and then reports it, reverse springs it back, removeView takes a card out of the list.
 */
public class SwipeableCardAnimator {

    private static final long DISCARD_DURATION = 250;
    private static final long REVERSE_DURATION = 250;
    // Degrees of tilt per pixel dragged sideways.
    private static final float ROTATION_PER_PIXEL = 0.05f;

    private final ArrayList<View> cards;

    public SwipeableCardAnimator(ArrayList<View> cards, int color) {
        this.cards = cards;
        // Every card container gets the stack's card background colour.
        for (View card : cards) {
            card.setBackgroundColor(color);
        }
    }

    private View getTopView() {
        return cards.isEmpty() ? null : cards.get(cards.size() - 1);
    }

    public void drag(MotionEvent firstMotionEvent, MotionEvent currentMotionEvent) {
        View top = getTopView();
        if (top == null) {
            return;
        }
        float dx = currentMotionEvent.getRawX() - firstMotionEvent.getRawX();
        float dy = currentMotionEvent.getRawY() - firstMotionEvent.getRawY();
        top.setPivotX(top.getWidth() / 2f);
        top.setPivotY(top.getHeight());
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(dx * ROTATION_PER_PIXEL);
    }

    public void discard(SwipeableCardStack.Direction direction, SwipeableCardStack.OnDiscardListner listener) {
        final View top = getTopView();
        if (top == null) {
            return;
        }
        // Thrown one parent width (or one screen width) past the side it was swiped to.
        View parent = (View) top.getParent();
        float distance = parent != null && parent.getWidth() > 0 ? parent.getWidth() : top.getResources().getDisplayMetrics().widthPixels;
        float sign = direction == SwipeableCardStack.Direction.LEFT ? -1f : 1f;
        top.setOnTouchListener(null);
        top.animate()
                .translationX(sign * (distance + top.getWidth()))
                .rotation(sign * 30f)
                .setDuration(DISCARD_DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        if (listener != null) {
                            listener.onDiscard(direction, top);
                        }
                    }
                })
                .start();
    }

    public void reverse() {
        View top = getTopView();
        if (top == null) {
            return;
        }
        top.animate()
                .translationX(0)
                .translationY(0)
                .rotation(0)
                .setDuration(REVERSE_DURATION)
                .setInterpolator(new OvershootInterpolator())
                .setListener(null)
                .start();
    }

    public void removeView(View view) {
        cards.remove(view);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
