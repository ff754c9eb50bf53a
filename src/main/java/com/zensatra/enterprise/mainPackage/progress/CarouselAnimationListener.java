/*
 * Responds to the carousel's animation. When it starts, the fragment shows the carousel. When it
 * ends, the nested scroll view is locked: nested scrolling is turned off and a touch listener
 * consumes each event.
 */
package com.zensatra.enterprise.mainPackage.progress;

import androidx.core.view.ViewCompat;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

class CarouselAnimationListener implements Animator.AnimatorListener {
    final ProgressFragment fragment;

    CarouselAnimationListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.showCarousel();
        ObjectAnimator moveUpGridView =
                ObjectAnimator.ofInt(fragment.gridViewLayout, "translationY", -fragment.milestoneTextLine.getHeight());
        moveUpGridView.setDuration(500);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.nested.setOnTouchListener((v, event) -> true);
        ViewCompat.setNestedScrollingEnabled(fragment.nested, false);
    }

    /**
     * Cancel and repeat events do nothing, so a cancelled animation leaves the nested view
     * unlocked.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
