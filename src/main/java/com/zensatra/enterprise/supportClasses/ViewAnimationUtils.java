package com.zensatra.enterprise.supportClasses;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewParent;

/**
 * Circular reveals: a circle centred on (centerX, centerY) of the view that shows or hides it as
 * its radius goes from startRadius to endRadius. A parent that is a RevealAnimator is told of the
 * reveal and of its start, end and cancel.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        Animator animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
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
