package com.zensatra.enterprise.supportClasses;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;

/**
 * Circular reveals: a circle centred on (centerX, centerY) of the view that shows or hides it as
 * its radius goes from startRadius to endRadius. The radius is animated on the main thread's frames
 * and clips the view through its outline while the reveal runs, so the reveal ends whether or not
 * the window draws on a render thread. A parent that is a RevealAnimator is told of the reveal and
 * of its start, end and cancel.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(final View view, final int centerX, final int centerY, float startRadius, float endRadius) {
        final ValueAnimator animator = ValueAnimator.ofFloat(startRadius, endRadius);
        animator.addUpdateListener(animation -> view.invalidateOutline());
        animator.addListener(new AnimatorListenerAdapter() {
            private ViewOutlineProvider outlineProvider;
            private boolean clipToOutline;

            @Override
            public void onAnimationStart(Animator animation) {
                outlineProvider = view.getOutlineProvider();
                clipToOutline = view.getClipToOutline();
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View v, Outline outline) {
                        int radius = (int) (float) (Float) animator.getAnimatedValue();
                        outline.setOval(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                    }
                });
                view.setClipToOutline(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setClipToOutline(clipToOutline);
                view.setOutlineProvider(outlineProvider);
            }
        });
        ViewParent parent = view.getParent();
        if (parent instanceof RevealAnimator) {
            final RevealAnimator target = (RevealAnimator) parent;
            target.attachRevealInfo(new RevealAnimator.RevealInfo(centerX, centerY, startRadius, endRadius, view));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    target.onRevealAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    target.onRevealAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    target.onRevealAnimationCancel();
                }
            });
        }
        return new SupportAnimator(animator);
    }
}
