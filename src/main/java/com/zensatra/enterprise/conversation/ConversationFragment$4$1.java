package com.zensatra.enterprise.conversation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Shows the retry button as its animation starts, so it is visible while it animates in.
 */
class ConversationFragment$4$1 extends AnimatorListenerAdapter {

	final ConversationFragment$4 parent;

	ConversationFragment$4$1(ConversationFragment$4 parentListener) {
		parent = parentListener;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		parent.this$0.btnRetry.setVisibility(View.VISIBLE);
	}
}
