package com.zensatra.enterprise.conversation;

import com.zensatra.enterprise.supportClasses.TTSManager;

/**
 * Moves the conversation forward each time a spoken line finishes.
 */
class ConversationFragment$20 implements TTSManager.MyUtteranceListener {

	final ConversationFragment fragment;

	ConversationFragment$20(ConversationFragment conversationFragment) {
		fragment = conversationFragment;
	}

	@Override
	public void onEndOfSpeech(String utteranceId) {
		// Speech callbacks can arrive off the UI thread, so the view work is posted to it.
		fragment.currentActivity.runOnUiThread(() -> {
			// count is incremented before the check. With totalCount 3, counts up to 3 add a
			// question and count 4 ends the conversation.
			fragment.count++;
			if(fragment.count <= fragment.totalCount) {
				fragment.addNextQuestion();
			} else {
				fragment.convoPath = fragment.mOptionTag;
				fragment.endTranslateAll();
			}

		});
	}

	@Override
	public void onErrorInSpeech(String utteranceId) {
	}

	@Override
	public void onStartOfSpeech(String utteranceId) {
	}

}
