/*
 * Sets the question layout to VISIBLE as soon as its animation starts, so the layout can be seen
 * for the whole length of the show animation rather than only after it.
 */
package com.zensatra.enterprise.lesson;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class TextSixShowListener extends AnimatorListenerAdapter {
    final ViewGroup source;

    TextSixShowListener(QuestionUpdates.TextSixQuestions questionUpdates, ViewGroup questionLayout) {
        this.source = questionLayout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        source.setVisibility(View.VISIBLE);
    }
}
