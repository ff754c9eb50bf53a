/*
 * Hides the question layout by setting it to GONE when its animation ends, so the layout stays
 * visible while the hide animation plays and stops taking space only afterwards.
 */
package com.zensatra.enterprise.lesson;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class TextSixHideListener extends AnimatorListenerAdapter {
    final ViewGroup source;

    TextSixHideListener(QuestionUpdates.TextSixQuestions questionUpdates, ViewGroup questionLayout) {
        this.source = questionLayout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        source.setVisibility(View.GONE);
    }
}
