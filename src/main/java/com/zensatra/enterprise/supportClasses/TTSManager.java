package com.zensatra.enterprise.supportClasses;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.Voice;

import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * One text-to-speech engine for the whole app. Speech uses the stored voice name when the engine
 * has it, otherwise English of the stored locale ("IN", "GB", "US") and a voice of the asked
 * gender when one is found. Utterance callbacks come on the engine's thread.
 */
public class TTSManager {
    private static TTSManager instance = null;
    private TextToSpeech textToSpeech;
    /**
     * Set once the engine reports a successful start.
     */
    private boolean initialized = false;
    /**
     * True until the engine reports how its start went.
     */
    private boolean starting = true;
    private InitListener initListener;
    private MyUtteranceListener utteranceListener;
    private int utteranceCount = 0;

    private TTSManager(InitListener listener) {
        initListener = listener;
        textToSpeech = new TextToSpeech(ApplicationClass.getContext(), status -> {
            starting = false;
            initialized = status == TextToSpeech.SUCCESS;
            BaseFragmentActivity.ttsInitializeSuccess = initialized;
            if (initialized) {
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        if (utteranceListener != null)
                            utteranceListener.onStartOfSpeech(utteranceId);
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        if (utteranceListener != null)
                            utteranceListener.onEndOfSpeech(utteranceId);
                    }

                    @Override
                    public void onError(String utteranceId) {
                        if (utteranceListener != null)
                            utteranceListener.onErrorInSpeech(utteranceId);
                    }
                });
                InitListener told = initListener;
                initListener = null;
                if (told != null)
                    told.onSuccess();
            } else
                Timber.w("Text to speech could not start: %d", status);
        });
    }

    public static synchronized TTSManager getInstance() {
        if (instance == null)
            instance = new TTSManager(null);
        return instance;
    }

    /**
     * Returns the engine, started or starting, as it is. Only a new start (none yet, cleared, or
     * the last one failed) takes the listener, which hears onSuccess once that start succeeds.
     */
    public static synchronized TTSManager getInstance(InitListener listener) {
        if (instance != null && (instance.initialized || instance.starting))
            return instance;
        if (instance != null)
            instance.textToSpeech.shutdown();
        instance = new TTSManager(listener);
        return instance;
    }

    /**
     * Shuts the engine down; the next getInstance starts a new one.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance.textToSpeech.stop();
            instance.textToSpeech.shutdown();
            instance = null;
        }
    }

    /**
     * Speaks the text at the given rate with the stored voice, or one of the given gender
     * ("male"/"female"). The listener replaces any earlier one.
     */
    public void speak(String text, String gender, float rate, MyUtteranceListener listener) {
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        Locale locale = new Locale("en", storeRetrieveDetails.getLocale());
        if (!selectVoiceByName(storeRetrieveDetails.getVoiceName()))
            selectVoice(locale, gender);
        say(text, rate, listener);
    }

    /**
     * Speaks the text with the locale and gender of the given voice, as a sample of it.
     */
    public void speak(Voice voice, String text, float rate, MyUtteranceListener listener) {
        if (!selectVoiceByName(voice.getName()))
            selectVoice(voice.getLocale(), voice.getGender());
        say(text, rate, listener);
    }

    public void stop() {
        if (initialized)
            textToSpeech.stop();
    }

    private void say(String text, float rate, MyUtteranceListener listener) {
        utteranceListener = listener;
        if (!initialized || text == null) {
            if (listener != null)
                listener.onErrorInSpeech(null);
            return;
        }
        textToSpeech.setSpeechRate(rate);
        String utteranceId = "utterance" + (utteranceCount++);
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) != TextToSpeech.SUCCESS && listener != null)
            listener.onErrorInSpeech(utteranceId);
    }

    private boolean selectVoiceByName(String name) {
        if (!initialized || name == null || name.trim().isEmpty())
            return false;
        Set<android.speech.tts.Voice> voices = textToSpeech.getVoices();
        if (voices == null)
            return false;
        for (android.speech.tts.Voice voice : voices) {
            if (voice.getName().equalsIgnoreCase(name)) {
                textToSpeech.setVoice(voice);
                return true;
            }
        }
        return false;
    }

    private void selectVoice(Locale locale, String gender) {
        if (!initialized)
            return;
        textToSpeech.setLanguage(locale);
        Set<android.speech.tts.Voice> voices = textToSpeech.getVoices();
        if (voices == null || gender == null)
            return;
        String wanted = gender.toLowerCase(Locale.ENGLISH);
        for (android.speech.tts.Voice voice : voices) {
            if (!locale.equals(voice.getLocale()))
                continue;
            String name = voice.getName().toLowerCase(Locale.ENGLISH);
            boolean female = name.contains("female");
            if (wanted.equals("female") ? female : (name.contains("male") && !female)) {
                textToSpeech.setVoice(voice);
                return;
            }
        }
    }

    /**
     * Told when the engine has started.
     */
    public interface InitListener {
        void onSuccess();
    }

    /**
     * Told when an utterance starts, ends or fails, with its id.
     */
    public interface MyUtteranceListener {
        void onStartOfSpeech(String utteranceId);

        void onEndOfSpeech(String utteranceId);

        void onErrorInSpeech(String utteranceId);
    }
}
