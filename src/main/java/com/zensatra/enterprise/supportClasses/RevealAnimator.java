package com.zensatra.enterprise.supportClasses;

import android.view.View;

/**
 * A view group that takes part in the circular reveals of its children.
 */
public interface RevealAnimator {

    float getRevealRadius();

    void setRevealRadius(float radius);

    void attachRevealInfo(RevealInfo revealInfo);

    void onRevealAnimationStart();

    void onRevealAnimationEnd();

    void onRevealAnimationCancel();

    /**
     * Where a reveal is centred, the radii it goes between and the child it shows.
     */
    class RevealInfo {
        public final int centerX;
        public final int centerY;
        public final float startRadius;
        public final float endRadius;
        public final View target;

        public RevealInfo(int centerX, int centerY, float startRadius, float endRadius, View target) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.target = target;
        }
    }
}
