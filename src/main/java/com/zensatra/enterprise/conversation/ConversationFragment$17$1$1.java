package com.zensatra.enterprise.conversation;

/**
 * When an answer is awaited, loads the next options for the current option tag.
 */
class ConversationFragment$17$1$1 extends ChatAnswerListener {

	final ConversationFragment$17$1 parent;

	ConversationFragment$17$1$1(ConversationFragment$17$1 parentListener) {
		parent = parentListener;
	}

	@Override
	public void waitingForAnswer() {
		// With zero or fewer lives left, no further options are loaded.
		if (parent.this$1.this$0.viewModel.getLivesRemaining() <= 0) {
			return;
		}

		try {
			parent.this$1.this$0.loadNextOptions(parent.this$1.this$0.mOptionTag);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
