/*
 * Re-enables the question's speak button once text-to-speech reports the end of an utterance. The
 * start and error callbacks do nothing, so the button keeps whatever state it had before those
 * events.
 */
package com.zensatra.enterprise.lesson;

import android.widget.ImageView;

import com.zensatra.enterprise.supportClasses.TTSManager;

class FillQuestionSpeakListener implements TTSManager.MyUtteranceListener {
    final ImageView questionSpeak;

    FillQuestionSpeakListener(QuestionUpdates.FillQuestion questionUpdates, ImageView questionSpeak) {
        this.questionSpeak = questionSpeak;
    }

    @Override
    public void onStartOfSpeech(String utteranceId) {

    }

    @Override
    public void onEndOfSpeech(String utteranceId) {
        // Runs on whichever utterance ends, since the id is not checked.
        questionSpeak.setEnabled(true);
    }

    @Override
    public void onErrorInSpeech(String utteranceId) {

    }
}
