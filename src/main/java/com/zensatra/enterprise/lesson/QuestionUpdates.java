package com.zensatra.enterprise.lesson;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import timber.log.Timber;

/**
 * Puts the questions of the car and plane themes on screen. For each question ThemeActivity passes
 * the game fragment and the question ID; the question is read from the database and shown in the
 * fragment's support area, as options (OptionQuestions), as a typed or spoken answer
 * (FillQuestion) or as a two-pair match (TextSixQuestions, type T6). The answer goes to the game
 * fragment's FragmentInterface as correct or wrong, which moves the vehicle and reports to the
 * activity.
 *
 * keyWord, mAnswer and questionType describe the question on screen; mAnswer is the full answer
 * text that is spoken and stored with placement results.
 */
public class QuestionUpdates {

    public static String keyWord = "";
    public static String mAnswer = "";
    public static String questionType = "";

    /**
     * ThemeActivity hands results with this request code back through onActivityResult.
     */
    private static final int SPEECH_REQUEST_CODE = 100;
    /**
     * Time the marked answer stays on screen before it is reported.
     */
    private static final long REPORT_DELAY = 1200;

    private final ThemeActivity mActivity;
    private final Handler handler = new Handler();
    private Fragment mFragment;
    private QuestionsModel questionsModel;
    private LinearLayout questionLayout;
    private FillQuestion fillQuestion;
    /**
     * Text to speak once text-to-speech has been set up again.
     */
    private String pendingSpeech;

    public QuestionUpdates(ThemeActivity activity) {
        mActivity = activity;
    }

    /**
     * Tints the view's background (drawableRes) green for a right answer, red for a wrong one, and
     * gives it a short pulse.
     */
    public static void finishAnim(Context context, View view, boolean isCorrect, int drawableRes) {
        view.setBackgroundResource(drawableRes);
        if (view.getBackground() != null) {
            view.getBackground().mutate().setColorFilter(Color.parseColor(isCorrect ? "#3D9F48" : "#E44040"), PorterDuff.Mode.SRC_IN);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        scaleX.setDuration(300);
        scaleY.setDuration(300);
        scaleX.start();
        scaleY.start();
    }

    public void updateQuestions(Fragment fragment, String questionId) {
        mFragment = fragment;
        fillQuestion = null;
        questionsModel = loadQuestion(questionId);
        if (questionsModel == null) {
            return;
        }
        keyWord = questionsModel.getKeyWord();
        questionType = questionsModel.getQuestionType();
        mAnswer = answerText(questionsModel);

        ViewGroup container = findContainer(fragment);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        questionLayout = new LinearLayout(mActivity);
        questionLayout.setOrientation(LinearLayout.VERTICAL);
        questionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        questionLayout.setBackgroundColor(Color.parseColor("#99000000"));
        int padding = dp(12);
        questionLayout.setPadding(padding, padding, padding, padding);
        container.addView(questionLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        switch (questionType) {
            case "T6":
                new TextSixQuestions().show();
                break;
            case "T2":
            case "T10":
            case "A1":
            case "A3":
            case "A8":
            case "A9":
            case "A10":
            case "I2":
                fillQuestion = new FillQuestion();
                fillQuestion.show();
                break;
            default:
                new OptionQuestions().show();
                break;
        }
    }

    /**
     * Speaks a word the user tapped in the question.
     */
    public void questionClick(String text) {
        speak(text, null);
    }

    /**
     * Called once text-to-speech has been set up again: speaks what was waiting, or marks the
     * set-up as failed.
     */
    public void ttsInitialize(boolean isInitialize) {
        if (isInitialize) {
            if (pendingSpeech != null) {
                String text = pendingSpeech;
                pendingSpeech = null;
                speak(text, null);
            }
        } else {
            BaseFragmentActivity.ttsInitializeSuccess = false;
        }
    }

    /**
     * Speech recognizer results for the typed-answer questions.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && fillQuestion != null) {
            fillQuestion.onSpeechResult(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
        }
    }

    /**
     * The database key is the first 11 characters of the question ID, as in the bubble theme.
     */
    private QuestionsModel loadQuestion(String questionId) {
        if (questionId == null || questionId.length() < 11) {
            return null;
        }
        try {
            Cursor cursor = DatabaseHelper.getInstance().getQuestionDetails(questionId.substring(0, 11));
            return QuestionsModel.createQuestionFromCursor(cursor, questionId);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * The full answer of each type, as the bubble theme builds it.
     */
    private static String answerText(QuestionsModel model) {
        switch (model.getQuestionType()) {
            case "T2":
                return model.isAdaptive() ? model.getQuestion() : model.getCorrectOption();
            case "T5":
                return model.getQuestion() + " : " + (model.getCorrectOption().equals("0") ? "No" : "Yes");
            case "T6":
                String[] qSplit = model.getQuestion().split("#");
                return qSplit[0] + " : " + model.getCorrectOption().split("#")[0] + " and " + qSplit[1] + " : " + model.getWrongOption1().split("#")[0];
            case "T9":
            case "T10":
            case "I1":
                return model.getQuestionLocal() + "\n" + model.getCorrectOption();
            default:
                return model.getQuestion();
        }
    }

    /**
     * The plane game shows questions in its support layout, the car game in the activity's
     * question container; otherwise the fragment's support layout or its own root is used.
     */
    private ViewGroup findContainer(Fragment fragment) {
        View root = fragment.getView();
        ViewGroup container = root != null ? root.findViewById(R.id.plane_support_layout) : null;
        if (container == null) {
            container = mActivity.findViewById(R.id.question_container);
        }
        if (container == null && root != null) {
            container = root.findViewById(R.id.support);
        }
        if (container == null && root instanceof ViewGroup) {
            container = (ViewGroup) root;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        return container;
    }

    private void speak(String text, TTSManager.MyUtteranceListener listener) {
        TTSManager ttsManager = TTSManager.getInstance();
        if (ttsManager == null) {
            // Set up again; ThemeActivity.onSuccess calls ttsInitialize, which speaks the text.
            pendingSpeech = text;
            ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.Qupdates);
            TTSManager.getInstance(mActivity);
            if (listener != null) {
                listener.onEndOfSpeech("");
            }
            return;
        }
        ttsManager.speak(text, StoreRetrieveDetails.getInstance().getUserGender(), 1f, listener);
    }

    /**
     * Speaks the whole answer after an answer was chosen, unless the audio guide is off, the set
     * is a placement test or the type gives the answer away (T5, T9, A6).
     */
    private void speakAnswer(TTSManager.MyUtteranceListener listener) {
        if (questionType.equals("T5") || questionType.equals("T9") || questionType.equals("A6")
                || mActivity.isPlacement() || !StoreRetrieveDetails.getInstance().audioGuideEnabled()) {
            return;
        }
        speak(mAnswer, listener);
    }

    /**
     * Hides the question and tells the game fragment how it was answered.
     */
    private void report(boolean isCorrect, String attempted) {
        handler.postDelayed(() -> {
            if (questionLayout != null && questionLayout.getParent() != null) {
                ((ViewGroup) questionLayout.getParent()).removeView(questionLayout);
            }
            Interfaces.FragmentInterface callback = (Interfaces.FragmentInterface) mFragment;
            if (isCorrect) {
                Constants.playRawFile(R.raw.right);
                callback.correct(attempted);
            } else {
                Constants.playRawFile(R.raw.wronganswer);
                callback.wrong(attempted);
            }
        }, REPORT_DELAY);
    }

    private TextView addQuestionText(String text) {
        TextView questionText = new TextView(mActivity);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        questionText.setTextColor(Color.WHITE);
        questionText.setGravity(Gravity.CENTER);
        questionText.setText(text);
        questionLayout.addView(questionText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds the tap-to-hear and translation spans where the type allows them.
        mActivity.setWords(questionText, text, " ");
        return questionText;
    }

    private ImageView addSpeakButton() {
        ImageView questionSpeak = new ImageView(mActivity);
        questionSpeak.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        questionSpeak.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(40), dp(40));
        params.topMargin = dp(6);
        questionLayout.addView(questionSpeak, params);
        return questionSpeak;
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.BLACK);
        button.setBackgroundResource(R.drawable.rounded2);
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        return button;
    }

    private LinearLayout.LayoutParams buttonParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Multiple choice: the correct option and the wrong ones in random order; T5 asks yes or no,
     * with "1" for yes and "0" for no. Translation and picture types (T9, I1) show the question in
     * the user's language.
     */
    class OptionQuestions {
        private ImageView questionSpeak;
        private final ArrayList<TextView> optionViews = new ArrayList<>();

        void show() {
            String question = questionsModel.getQuestion();
            if ((questionType.equals("T9") || questionType.equals("I1"))
                    && questionsModel.getQuestionLocal() != null && !questionsModel.getQuestionLocal().isEmpty()) {
                question = questionsModel.getQuestionLocal();
            } else if (questionType.equals("T1") || questionType.equals("A6")) {
                // As in the bubble theme, the sentence is shown with the correct option taken out.
                question = StaticFunctions.removeAnswerFromQuestion(question, questionsModel.getCorrectOption());
            }
            addQuestionText(question);
            final String spokenQuestion = question;
            questionSpeak = addSpeakButton();
            questionSpeak.setOnClickListener(v -> {
                questionSpeak.setEnabled(false);
                speak(spokenQuestion, new OptionQuestionsSpeakListener(this, questionSpeak));
            });

            List<String[]> options = new ArrayList<>();
            if (questionType.equals("T5")) {
                options.add(new String[]{mActivity.getString(R.string.yes), "1"});
                options.add(new String[]{mActivity.getString(R.string.no), "0"});
            } else {
                for (String option : Arrays.asList(questionsModel.getCorrectOption(), questionsModel.getWrongOption1(), questionsModel.getWrongOption2())) {
                    if (option != null && !option.trim().isEmpty()) {
                        options.add(new String[]{option.trim(), option.trim()});
                    }
                }
                Collections.shuffle(options);
            }
            for (String[] option : options) {
                TextView optionView = makeButton(option[0]);
                boolean isCorrect = option[1].equalsIgnoreCase(questionsModel.getCorrectOption().trim());
                optionView.setTag(String.valueOf(isCorrect));
                optionView.setOnClickListener(v -> choose(optionView, isCorrect, option[1]));
                questionLayout.addView(optionView, buttonParams());
                optionViews.add(optionView);
            }
        }

        private void choose(TextView chosen, boolean isCorrect, String attempted) {
            for (TextView optionView : optionViews) {
                optionView.setOnClickListener(null);
                // A wrong choice also shows which option was right.
                if (optionView == chosen || "true".equals(optionView.getTag())) {
                    finishAnim(mActivity, optionView, optionView == chosen ? isCorrect : true, R.drawable.rounded2);
                }
            }
            questionSpeak.setEnabled(false);
            speakAnswer(new OptionQuestionsSecondSpeakListener(this, questionSpeak));
            report(isCorrect, attempted);
        }
    }

    /**
     * Answer typed in, or spoken into the recognizer: jumbled words to order (T2), translations
     * (T10), sentences to fill (A1, I2) and sentences that are only heard (A3, A8, A9, A10), which
     * are spoken at once and again with the speak button.
     */
    class FillQuestion {
        private EditText answerEdit;
        private ImageView questionSpeak;

        void show() {
            boolean listenOnly = questionType.equals("A3") || questionType.equals("A8") || questionType.equals("A9") || questionType.equals("A10");
            String question = questionsModel.getQuestion();
            if (questionType.equals("T2")) {
                // The words are shown shuffled; "/" separates them where given, else spaces.
                List<String> words = new ArrayList<>(Arrays.asList(question.split("/")));
                if (words.size() == 1) {
                    words = new ArrayList<>(Arrays.asList(question.split(" ")));
                }
                Collections.shuffle(words);
                question = android.text.TextUtils.join(" / ", words);
            } else if (questionType.equals("T10") && questionsModel.getQuestionLocal() != null && !questionsModel.getQuestionLocal().isEmpty()) {
                question = questionsModel.getQuestionLocal();
            }
            final String spokenText = listenOnly ? questionsModel.getQuestion() : question;
            if (!listenOnly) {
                addQuestionText(question);
            }
            questionSpeak = addSpeakButton();
            questionSpeak.setOnClickListener(v -> speakQuestion(spokenText));
            if (listenOnly) {
                speakQuestion(spokenText);
            }

            answerEdit = new EditText(mActivity);
            answerEdit.setTextColor(Color.BLACK);
            answerEdit.setBackgroundColor(Color.WHITE);
            answerEdit.setSingleLine(true);
            answerEdit.setPadding(dp(8), dp(8), dp(8), dp(8));
            questionLayout.addView(answerEdit, buttonParams());

            LinearLayout buttons = new LinearLayout(mActivity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView mic = makeButton(mActivity.getString(R.string.speak));
            mic.setOnClickListener(v -> askForSpeech());
            TextView submit = makeButton(mActivity.getString(R.string.submit));
            submit.setOnClickListener(v -> submit(submit));
            LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            half.setMargins(dp(4), 0, dp(4), 0);
            buttons.addView(mic, half);
            buttons.addView(submit, new LinearLayout.LayoutParams(half));
            questionLayout.addView(buttons, buttonParams());
        }

        private void speakQuestion(String text) {
            questionSpeak.setEnabled(false);
            speak(text, new FillQuestionSpeakListener(this, questionSpeak));
        }

        private void askForSpeech() {
            Intent listenIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
            listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            listenIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
            try {
                mActivity.startActivityForResult(listenIntent, SPEECH_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                ToastCompat.makeText(mActivity, "Speech to text not available", Toast.LENGTH_SHORT).show();
            }
        }

        void onSpeechResult(ArrayList<String> results) {
            if (results != null && !results.isEmpty()) {
                answerEdit.setText(results.get(0));
            }
        }

        private void submit(TextView submit) {
            String answer = answerEdit.getText().toString().trim();
            if (answer.isEmpty()) {
                return;
            }
            submit.setOnClickListener(null);
            answerEdit.setEnabled(false);
            Constants.hideKeyboard(mActivity, answerEdit);
            // Right when it matches, when an adaptive question's sentence matches, and for a typo
            // or an accepted alternative wording (checkWrong false).
            boolean isCorrect = questionsModel.checkAnswer(answer)
                    || (questionsModel.isAdaptive() && questionsModel.checkAnswerA3(answer))
                    || !questionsModel.checkWrong(answer);
            QuestionsModel.resetAnswerChecks();
            finishAnim(mActivity, answerEdit, isCorrect, R.drawable.rounded2);
            if (!isCorrect) {
                // The right answer is shown under the wrong one.
                TextView rightAnswer = makeButton(mAnswer);
                questionLayout.addView(rightAnswer, buttonParams());
                finishAnim(mActivity, rightAnswer, true, R.drawable.rounded2);
            }
            speakAnswer(null);
            report(isCorrect, answer);
        }
    }

    /**
     * Matching (T6): two words from the "#"-separated question, each to be paired with its
     * meaning, the first part of the correct option and of wrong option 1. A tap on a word and then
     * on a meaning pairs them; after both pairs the question is judged.
     */
    class TextSixQuestions {
        private final String[] words = new String[2];
        private final String[] meanings = new String[2];
        private final int[] chosen = {-1, -1};
        private int selectedWord = -1;
        private final ArrayList<TextView> wordViews = new ArrayList<>();

        void show() {
            String[] qSplit = questionsModel.getQuestion().split("#");
            words[0] = qSplit[0].trim();
            words[1] = qSplit[1].trim();
            meanings[0] = questionsModel.getCorrectOption().split("#")[0].trim();
            meanings[1] = questionsModel.getWrongOption1().split("#")[0].trim();

            TextView instruction = addQuestionText(mActivity.getString(R.string.question_type_t6));
            instruction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            LinearLayout columns = new LinearLayout(mActivity);
            columns.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout wordColumn = new LinearLayout(mActivity);
            wordColumn.setOrientation(LinearLayout.VERTICAL);
            LinearLayout meaningColumn = new LinearLayout(mActivity);
            meaningColumn.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            half.setMargins(dp(4), 0, dp(4), 0);
            columns.addView(wordColumn, half);
            columns.addView(meaningColumn, new LinearLayout.LayoutParams(half));
            questionLayout.addView(columns, buttonParams());

            for (int i = 0; i < 2; i++) {
                final int index = i;
                TextView word = makeButton(words[i]);
                word.setOnClickListener(v -> selectWord(index));
                wordColumn.addView(word, buttonParams());
                wordViews.add(word);
            }
            List<Integer> order = new ArrayList<>(Arrays.asList(0, 1));
            Collections.shuffle(order);
            for (int meaningIndex : order) {
                TextView meaning = makeButton(meanings[meaningIndex]);
                meaning.setOnClickListener(v -> selectMeaning(meaningIndex, meaning));
                meaningColumn.addView(meaning, buttonParams());
            }

            // The question fades in; the listener makes it visible as the fade starts.
            questionLayout.setVisibility(View.INVISIBLE);
            ObjectAnimator showAnim = ObjectAnimator.ofFloat(questionLayout, "alpha", 0f, 1f);
            showAnim.setDuration(500);
            showAnim.addListener(new TextSixShowListener(this, questionLayout));
            showAnim.start();
        }

        private void selectWord(int index) {
            if (chosen[index] != -1) {
                return;
            }
            selectedWord = index;
            for (int i = 0; i < wordViews.size(); i++) {
                wordViews.get(i).setAlpha(i == index || chosen[i] != -1 ? 1f : 0.6f);
            }
        }

        private void selectMeaning(int meaningIndex, TextView meaningView) {
            if (selectedWord == -1) {
                return;
            }
            chosen[selectedWord] = meaningIndex;
            boolean pairCorrect = selectedWord == meaningIndex;
            TextView wordView = wordViews.get(selectedWord);
            wordView.setOnClickListener(null);
            meaningView.setOnClickListener(null);
            finishAnim(mActivity, wordView, pairCorrect, R.drawable.rounded2);
            finishAnim(mActivity, meaningView, pairCorrect, R.drawable.rounded2);
            selectedWord = -1;
            for (TextView word : wordViews) {
                word.setAlpha(1f);
            }
            if (chosen[0] != -1 && chosen[1] != -1) {
                boolean isCorrect = chosen[0] == 0 && chosen[1] == 1;
                String attempted = words[0] + " : " + meanings[chosen[0]] + " and " + words[1] + " : " + meanings[chosen[1]];
                speakAnswer(null);
                // The question fades out just before it is reported; the listener hides it at the
                // end.
                ObjectAnimator hideAnim = ObjectAnimator.ofFloat(questionLayout, "alpha", 1f, 0f);
                hideAnim.setDuration(400);
                hideAnim.setStartDelay(REPORT_DELAY - 400);
                hideAnim.addListener(new TextSixHideListener(this, questionLayout));
                hideAnim.start();
                report(isCorrect, attempted);
            }
        }
    }
}
