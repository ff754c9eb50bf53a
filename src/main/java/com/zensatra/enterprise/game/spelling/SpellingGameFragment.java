/*
 * Runs one round of a fill-in-the-blank spelling game: words come from the database through the
 * host SpellingActivity, each is shown as two text pieces around a blank, and the player taps one
 * of two options to fill the blank. onCreateView finds the views, loads up to nine distinct words
 * with addWordsList, prepares the first question with wordsReset, and then starts an animation
 * chain (firstTranslate, secondTranslate, textSelect) that reveals the options and arms their
 * click handlers. A click scores the answer and updates GameViewModel, the lives and progress bars
 * and the activity's question-id and progress-item records. It then either moves on to the next
 * question through questionClear, wordsReset and secondTranslate, or replaces this fragment with
 * SpellingEndFragment. All per-question state is read at index questionsAttempted, which must stay
 * in step with the parallel word and answer lists.
 */
package com.zensatra.enterprise.game.spelling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

import us.zoom.androidlib.R;

/**
 * Holds the game state in fields rather than in the view model, so it lasts only as long as this
 * fragment instance; only lives, coins and bonus checks go through GameViewModel.
 */
public class SpellingGameFragment extends BaseFragment {

    /**
     * The two tappable option views; index 0 is option1 and index 1 is option2, matched by
     * position to the children of bottomCircleLayout in secondTranslate and to otherIndex in
     * textSelect. wordsReset rebuilds this list for every question.
     */
    private ArrayList<TextView> optionsList = new ArrayList<>();

    private GameViewModel viewModel;

    private ArrayList<String> sets;
    private StoreRetrieveDetails storeRetrieveDetails;

    private ArrayList<GameModel> gameModels;

    /**
     * wordList holds the distinct keywords in play. providedWordList, firstAnswerList and
     * secondAnswerList are filled in the same loop, so the same index refers to the same question
     * in all of them and in gameModels.
     */
    private ArrayList<String> wordList = new ArrayList<>();
    private ArrayList<String> providedWordList = new ArrayList<>();

    /**
     * Option positions saved once after the first layout pass; wordsReset moves both options back
     * to them before every question after the first.
     */
    private float firstOptionX, firstOptionY, secondOptionX, secondOptionY;
    private TextView text1, text2, option1, option2, livesLeft;
    private SpellingBlankView spellingBlankView;
    private RelativeLayout mainLayout, indicatorLayout, answer;
    private LinearLayout answerLayout;
    private ImageView submit2, correctHexagon;
    private FragmentActivity currentActivity;
    private RelativeLayout.LayoutParams firstOptionParam, secondOptionParam;
    /**
     * Window coordinates of the blank, read in textSelect and used as the target for the option
     * that flies into the blank.
     */
    private int blankX, blankY;
    private ArrayList<String> firstOptionList = new ArrayList<>();
    private ArrayList<String> secondOptionList = new ArrayList<>();
    private ArrayList<String> firstAnswerList = new ArrayList<>();
    private ArrayList<String> secondAnswerList = new ArrayList<>();
    /**
     * Progress record for the current question: created with a start time in wordsReset, then
     * given its end time and result and handed to the activity when the answer is scored.
     */
    private ProgressRequestModelGameQuestionsItem item;
    private Vibrator vibrator;
    private FrameLayout bottomCircleLayout;
    /**
     * Index of the current question. It goes up by one after each scored answer, and every list
     * lookup for the next question uses it.
     */
    private int questionsAttempted = 0;
    private ArrayList<String> correctWordList = new ArrayList<>();
    private ArrayList<String> yourWordList = new ArrayList<>();
    private ProgressBar topProgressSpelling, progressLives;
    private TextView progressTextSpelling;
    /**
     * Count of scored answers shown in the progress label; it goes up together with
     * questionsAttempted.
     */
    private int progressCount = 0;

    /**
     * Loads the words for the round and fills the parallel lists, the two text-piece lists and the
     * initial lives and progress displays. It must run before wordsReset, which reads these lists
     * at index questionsAttempted.
     */
    private void addWordsList() {

        Cursor gameCursor;
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();

        // A non-empty vocabulary topic from the activity takes priority and also passes the
        // activity's retry flag; otherwise words are fetched by the set ids read in getExtras,
        // which may be null.
        String vocabulary = ((SpellingActivity) currentActivity).vocabTopic;
        if (vocabulary != null && !vocabulary.equals("")) {
            gameCursor = databaseHelper.getSpellingWords(null, vocabulary, ((SpellingActivity) currentActivity).isRetry);

            viewModel.setGameName("spelling", null, vocabulary);
        } else {
            // The game name is tagged with the first set id when sets were supplied, or with the
            // view model's current set id when they were not.
            gameCursor = databaseHelper.getSpellingWords(sets, null, false);

            viewModel.setGameName("spelling",
                    (sets != null && !sets.isEmpty()) ? sets.get(0) : viewModel.getCurrentSetID(), null);
        }

         // A new list for each call, so models from an earlier load are not carried over.
         gameModels = new ArrayList<>();
        if (gameCursor != null) {
            try {
                // Reads the rows from last to first. On an empty cursor the position stays before
                // the first row, so the loop body does not run.
                gameCursor.moveToLast();

                while (!gameCursor.isBeforeFirst()) {
                    GameModel gameModel = new GameModel();
                    gameModel.setQuestion(gameCursor.getString(gameCursor.getColumnIndex("question")));
                    gameModel.setKeyword(gameCursor.getString(gameCursor.getColumnIndex("keyword")).trim());
                    gameModel.setQId(gameCursor.getString(gameCursor.getColumnIndex("QID")));
                    gameModel.setSetId(gameCursor.getString(gameCursor.getColumnIndex("setId")).trim());
                    gameModel.setCorrectOption(gameCursor.getString(gameCursor.getColumnIndex("right_answer")));
                    gameModel.setWrongOption(gameCursor.getString(gameCursor.getColumnIndex("wrong_answer")));
                    gameModels.add(gameModel);

                    gameCursor.moveToPrevious();
                }
            } finally {
                // When no rows were read, the current word list is written to the Crashlytics log.
                // The cursor is closed on every path, including when a column read throws.
                if (gameModels.isEmpty()) {
                    FirebaseCrashlytics.getInstance().log(wordList.toString());
                }
                gameCursor.close();
            }
        }

        // Orders the models by GameModel's own comparison, reversed. The duplicate filter below
        // therefore keeps the first model it meets for each keyword in this order.
        Collections.sort(gameModels, Collections.reverseOrder());

        // Only models whose keyword is new are kept, so gameModels ends up index-aligned with
        // wordList and the answer lists.
        ArrayList<GameModel> keptModels = new ArrayList<>();
        for (GameModel gameModel : gameModels) {

            // Duplicate keywords are skipped; only the first occurrence is used.
            if (wordList.contains(gameModel.getKeyword())) {
                continue;
            }

            wordList.add(gameModel.getKeyword());
            keptModels.add(gameModel);

            providedWordList.add(gameModel.getQuestion());
            firstAnswerList.add(gameModel.getCorrectOption());
            secondAnswerList.add(gameModel.getWrongOption());

            // The check runs after the add, so the loop stops once nine words are kept. For
            // example, with twelve distinct keywords, wordList stops at size 9.
            if (wordList.size() > 8) {
                break;
            }
        }
        // gameModels is replaced by the kept subset so that gameModels.get(questionsAttempted)
        // matches wordList.get(questionsAttempted).
        gameModels = keptModels;

        // Splits each question text at its blank into the text before it and the text after it,
        // which become text1 and text2.
        for (int i = 0; i < wordList.size(); i++) {
            // Spaces are added at both ends so that a blank at the very start or end still gives
            // two non-empty pieces from split.
            String word = " " + providedWordList.get(i) + " ";
            // Runs of underscores are reduced to one, so a blank of any length splits once. For
            // example, "ap___le" becomes " ap_le " and splits into " ap" and "le ".
            while (word.contains("__")) {
                word = word.replace("__", "_");
            }

            // With more than one blank, only the first two pieces are used; for example, " a_b_c "
            // gives " a" and "b".
            String[] half = word.split("_");

            // A question with no underscore adds nothing to either piece list, so these two lists
            // are filled only for questions that contain a blank.
            if (word.contains("_")) {
                firstOptionList.add(half[0]);
                secondOptionList.add(half[1]);
            }
        }

        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

        // The maximum is the word count times 10000, and each answered word later sets progress to
        // progressCount × 10000. For example, nine words give a maximum of 90000, and three
        // answers give a progress of 30000.
        topProgressSpelling.setMax(wordList.size() * 10000);
        // The label is a caret, a line break and "answered/total", for example "^\n0/9" at the
        // start.
        progressTextSpelling.setText(String.format(Locale.US, "^\n%d/%d", progressCount, wordList.size()));
    }

    /**
     * Slides the indicator bar down from one height above its resting place to its resting place
     * over 400 ms.
     */
    private void indicatorTranslate() {
        ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(indicatorLayout, "translationY",
                -indicatorLayout.getHeight(), 0);
        indicatorAnimator.setDuration(400);
        try {
            indicatorAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First reveal step. It fades text1, text2 and the blank from 0.2 to full alpha. When text1's
     * fade ends, it moves the bottom circles to the vertical middle and then hands over to
     * secondTranslate.
     */
    private void firstTranslate() {
        try {
            ObjectAnimator textViewAnimator1 = ObjectAnimator.ofFloat(text1, "alpha", 0.2f, 1);
            textViewAnimator1.setDuration(500);
            ObjectAnimator textViewAnimator2 = ObjectAnimator.ofFloat(text2, "alpha", 0.2f, 1);
            textViewAnimator2.setDuration(500);
            ObjectAnimator textViewAnimator3 = ObjectAnimator.ofFloat(spellingBlankView, "alpha", 0.2f, 1);
            textViewAnimator3.setDuration(500);

            textViewAnimator1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The views become visible when the fade starts. Hardware layers are switched
                    // on for the fade and off again in onAnimationEnd.
                    try {
                        text1.setVisibility(View.VISIBLE);
                        text2.setVisibility(View.VISIBLE);
                        answer.setVisibility(View.VISIBLE);
                        text1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        text2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        spellingBlankView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    try {
                        text1.setLayerType(View.LAYER_TYPE_NONE, null);
                        text2.setLayerType(View.LAYER_TYPE_NONE, null);
                        if (spellingBlankView != null) {
                            spellingBlankView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                        // Each circle moves to y = half the main layout height minus half the
                        // submit2 height. For example, with a height of 1600 and a submit2 height
                        // of 200, y is 700.
                        for (int i = 0; i < bottomCircleLayout.getChildCount(); i++) {
                            ObjectAnimator viewAnimator = ObjectAnimator.ofFloat(bottomCircleLayout.getChildAt(i),
                                    "y", mainLayout.getHeight() / 2 - submit2.getHeight() / 2);
                            viewAnimator.setDuration(500);
                            // Only the second circle's animator continues the chain, so
                            // secondTranslate runs once. This assumes bottomCircleLayout has at
                            // least two children.
                            if (i == 1) {
                                viewAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        secondTranslate();
                                    }
                                });
                            }

                            try {
                                viewAnimator.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            try {
                textViewAnimator1.start();
                textViewAnimator2.start();
                textViewAnimator3.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spreads the bottom circles out to the option positions, swaps each circle for its option
     * view, and arms the options through textSelect. It is reached from firstTranslate for the
     * first question and from questionClear for later ones.
     */
    private void secondTranslate() {
        // For later questions, questionClear faded the texts and blank to zero, so they are faded
        // back in here. The first question's fade already ran in firstTranslate.
        if (questionsAttempted > 0) {
            ObjectAnimator textViewAnimator1 = ObjectAnimator.ofFloat(text1, "alpha", 0.2f, 1);
            textViewAnimator1.setDuration(1000);
            ObjectAnimator textViewAnimator2 = ObjectAnimator.ofFloat(text2, "alpha", 0.2f, 1);
            textViewAnimator2.setDuration(1000);
            ObjectAnimator textViewAnimator3 = ObjectAnimator.ofFloat(spellingBlankView, "alpha", 0.2f, 1);
            textViewAnimator3.setDuration(1000);

            textViewAnimator1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (spellingBlankView != null) {
                        spellingBlankView.setVisibility(View.VISIBLE);
                        text1.setLayerType(View.LAYER_TYPE_NONE, null);
                        text2.setLayerType(View.LAYER_TYPE_NONE, null);
                        spellingBlankView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            });

            try {
                textViewAnimator3.start();
                textViewAnimator1.start();
                textViewAnimator2.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < bottomCircleLayout.getChildCount(); i++) {
            final int finalI = i;
            // Child i moves to x = width × (i+1)/3 minus half the option width, which centres it
            // at one third or two thirds of the width. For example, with a width of 900 and an
            // option width of 200, the x values are 200 and 500.
            ObjectAnimator viewAnimator = ObjectAnimator.ofFloat(bottomCircleLayout.getChildAt(i),
                    "x", mainLayout.getWidth() * (i + 1) / 3 - option1.getWidth() / 2);
            viewAnimator.setDuration(300);

            viewAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    bottomCircleLayout.getChildAt(finalI).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the circle hides and the option at the same index appears in its
                    // place, so a child index beyond optionsList would have no option to show.
                    bottomCircleLayout.getChildAt(finalI).setVisibility(View.INVISIBLE);
                    optionsList.get(finalI).setVisibility(View.VISIBLE);
                    // After the second circle arrives, all circles snap back to the centre x in
                    // 100 ms, which is x = 350 in the example above. The click handlers are then
                    // armed.
                    if (finalI == 1) {
                        for (int i = 0; i < bottomCircleLayout.getChildCount(); i++) {
                            ObjectAnimator viewAnimator1 = ObjectAnimator.ofFloat(bottomCircleLayout.getChildAt(i),
                                    "x", mainLayout.getWidth() / 2 - option1.getWidth() / 2);
                            viewAnimator1.setDuration(100);
                            try {
                                viewAnimator1.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        textSelect();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            try {
                viewAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Arms a one-shot click handler on each option. The chosen text flies into the blank, the two
     * text pieces close around it, and the spelled word is scored when text1 finishes moving.
     */
    private void textSelect() {
        for (int i = 0; i < optionsList.size(); i++) {
            int[] location = new int[2];
            // The blank's position is taken in window coordinates, so it only makes sense once the
            // blank view has been laid out.
            spellingBlankView.getLocationInWindow(location);
            blankX = location[0];
            blankY = location[1];
            // With two options, the other index is 1 − i: 0 for option 2 and 1 for option 1.
            final int otherIndex = 1 - i;

            optionsList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes this option's own listener and makes the other option unclickable,
                    // so only one answer is taken per question. wordsReset and the next textSelect
                    // call re-arm both options.
                    view.setOnClickListener(null);

                    optionsList.get(otherIndex).setClickable(false);
                    final TextView textSelect = (TextView) view;
                    final String textSelected = textSelect.getText().toString();

                    // Puts the chosen text into the blank view that was laid out in wordsReset,
                    // before that view is removed when the fly-in starts.
                    spellingBlankView.setTextAnswer(textSelected);

                    textSelect.setBackground(null);
                    textSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.game_textSize));
                    textSelect.setTextColor(ContextCompat.getColor(currentActivity, R.color.colorYellow));

                    // The option moves to a quarter of its own width left of the blank's x and to
                    // the blank's y, over 300 ms.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textSelect,
                            "x", blankX - textSelect.getWidth() / 4);
                    animatorX.setDuration(300);
                    animatorX.setInterpolator(new DecelerateInterpolator());

                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textSelect,
                            "y", blankY);
                    animatorY.setDuration(300);
                    animatorY.setInterpolator(new DecelerateInterpolator());

                    // text1 and text2 shift 80 px apart to make room while the option flies in.
                    // questionClear later sets translationX back to zero.
                    ObjectAnimator animatorText1 = ObjectAnimator.ofFloat(text1, "translationX", 0.0f, -80.0f);
                    animatorText1.setDuration(300);

                    ObjectAnimator animatorText2 = ObjectAnimator.ofFloat(text2, "translationX", 0.0f, 80.0f);
                    animatorText2.setDuration(300);

                    animatorText1.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorText2.setInterpolator(new AccelerateDecelerateInterpolator());

                    animatorX.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The blank view is taken out of the answer container when the fly-in
                            // starts; wordsReset adds a fresh one for the next question.
                            answer.removeAllViewsInLayout();
                            spellingBlankView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            final float x1, x2;
                            // The final x of text1 and text2 depends on the length of the chosen
                            // text (one, two, or three or more characters). text1 ends to the left
                            // of blankX and text2 starts at 1.3 blank widths to the right of it,
                            // with small per-length pixel offsets.
                            if (textSelected.length() == 1) {
                                x1 = blankX - (text1.getWidth() - 11);
                                x2 = blankX + spellingBlankView.getWidth() * 1.3f - 9;
                            } else if (textSelected.length() == 2) {
                                x1 = blankX - text1.getWidth();
                                x2 = blankX + spellingBlankView.getWidth() * 1.3f + 3;
                            } else {
                                x1 = blankX - (text1.getWidth() + 6);
                                x2 = blankX + spellingBlankView.getWidth() * 1.3f + 9;
                            }

                            ObjectAnimator animatorTextX1 = ObjectAnimator.ofFloat(text1, "x", x1);
                            animatorTextX1.setDuration(300);

                            ObjectAnimator animatorTextX2 = ObjectAnimator.ofFloat(text2, "x", x2);
                            animatorTextX2.setDuration(300);

                            try {
                                animatorTextX1.start();
                                animatorTextX2.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            animatorTextX1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The answer is text1, the trimmed chosen text and text2, all
                                    // upper-cased with the English locale and trimmed as a whole.
                                    // For example, " AP" + "P" + "LE " gives "APPLE".
                                    String yourAnswer = (text1.getText().toString().toUpperCase(Locale.ENGLISH) +
                                            textSelected.toUpperCase(Locale.ENGLISH).trim() + text2.getText().toString().toUpperCase(Locale.ENGLISH)).trim();

                                    correctWordList.add(wordList.get(questionsAttempted));
                                    yourWordList.add(yourAnswer);

                                    // Builds the activity's quoted, comma-separated list of
                                    // question ids. The leading comma is left out only when both
                                    // the activity's list and the stored
                                    // "games_questions_attempted" value are empty, for example
                                    // 'q1' and then 'q1','q2'.
                                    if (((SpellingActivity) currentActivity).questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals("")) {
                                        ((SpellingActivity) currentActivity).questionIds += "'" + gameModels.get(questionsAttempted).getQId() + "'";
                                    } else {
                                        ((SpellingActivity) currentActivity).questionIds += ",'" + gameModels.get(questionsAttempted).getQId() + "'";
                                    }

                                    // The progress record is added only when a record was created
                                    // for this question in wordsReset and the activity's list
                                    // exists. Its result uses the same comparison as the scoring
                                    // check below.
                                    if (item != null && ((SpellingActivity) currentActivity).progressRequestModelGameQuestionsItems != null) {
                                        item.setIscomplete(QuestionsModel.removeSpecialCharsAndSpace(yourAnswer)
                                                .equalsIgnoreCase(QuestionsModel.removeSpecialCharsAndSpace(wordList.get(questionsAttempted))));
                                        item.setEndTime(Constants.getCurrentTime());

                                        ((SpellingActivity) currentActivity).progressRequestModelGameQuestionsItems.add(item);
                                    }

                                    // The answer and the target word are compared after
                                    // removeSpecialCharsAndSpace and without regard to case, so
                                    // spacing and punctuation differences do not count.
                                    if (QuestionsModel.removeSpecialCharsAndSpace(yourAnswer)
                                            .equalsIgnoreCase(QuestionsModel.removeSpecialCharsAndSpace(wordList.get(questionsAttempted)))) {
                                        Constants.playRawFile(R.raw.correct);

                                        correctHexagon.setBackground(ContextCompat.getDrawable(currentActivity,
                                                R.drawable.game_bg_correct));

                                        viewModel.handleGameAnswer(true);

                                        ((SpellingActivity) currentActivity).correctQIds.add(gameModels.get(questionsAttempted).getQId());
                                    } else {
                                        Constants.playRawFile(R.raw.wrong);
                                        // The vibrator is looked up only when vibration is enabled
                                        // in the stored settings, and it vibrates for 500 ms.
                                        if (storeRetrieveDetails.vibEnabled()) {
                                            vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                                            vibrator.vibrate(500);
                                        }

                                        text1.setTextColor(Color.parseColor("#FFFFFF"));
                                        text2.setTextColor(Color.parseColor("#FFFFFF"));
                                        textSelect.setTextColor(Color.parseColor("#FFFFFF"));
                                        correctHexagon.setBackground(ContextCompat.getDrawable(currentActivity,
                                                R.drawable.game_bg_wrong));

                                        // A wrong answer takes one life's share off the lives bar,
                                        // using integer division. For example, with a max of 100
                                        // and 3 total lives, each wrong answer takes 33.
                                        int newProgress1 = progressLives.getProgress() - (progressLives.getMax() / viewModel.getTotalLives());
                                        startProgressAnimation(progressLives, newProgress1);

                                        viewModel.handleGameAnswer(false);

                                        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
                                    }

                                    // The question index moves forward here, before the
                                    // end-of-question animations read it to decide between the
                                    // next question and the end screen.
                                    questionsAttempted++;
                                    correctHexagon.setVisibility(View.VISIBLE);
                                    progressCount++;

                                    progressTextSpelling.setText(String.format(Locale.US, "^\n%d/%d", progressCount, wordList.size()));

                                    // Moves the label so that its centre sits at the filled
                                    // fraction of the bar width. For example, 3 of 9 words on a
                                    // 900 px bar with a 60 px label gives x = 300 − 30 = 270.
                                    float newProgress2 = (((float) progressCount / wordList.size()) * 100) * topProgressSpelling.getWidth() / 100
                                            - progressTextSpelling.getWidth() / 2;

                                    // On the last word the label is moved back by its full width,
                                    // so its right edge lines up with the bar's end: 900 − 60 =
                                    // 840 in the same example.
                                    if (progressCount == wordList.size())
                                        newProgress2 = (((float) progressCount / wordList.size()) * 100) * topProgressSpelling.getWidth() / 100
                                                - progressTextSpelling.getWidth();

                                    com.nineoldandroids.animation.ObjectAnimator animatorZoom =
                                            com.nineoldandroids.animation.ObjectAnimator.ofFloat(progressTextSpelling, "x", newProgress2);
                                    animatorZoom.setDuration(500);
                                    animatorZoom.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
                                    animatorZoom.start();

                                    // Animates the top bar to progressCount × 10000, matching the
                                    // maximum set in addWordsList.
                                    startProgressAnimation(topProgressSpelling, (progressCount * 10000));

                                    currentActivity.findViewById(2131362668).animate().alpha(1f).withLayer().setDuration(700).start();
                                    // The result hexagon grows from 0.3 to 18 times its size and
                                    // turns 90 degrees over 700 ms. Only the scaleX animator has
                                    // the listener that continues the flow.
                                    ObjectAnimator imageAnimator1 = ObjectAnimator.ofFloat(correctHexagon, "scaleX", 0.3f, 18f);
                                    ObjectAnimator imageAnimator2 = ObjectAnimator.ofFloat(correctHexagon, "scaleY", 0.3f, 18f);
                                    imageAnimator1.setDuration(700);
                                    imageAnimator2.setDuration(700);

                                    ObjectAnimator imageAnimator3 = ObjectAnimator.ofFloat(correctHexagon, "rotation", 0.0f, 90.0f);
                                    imageAnimator3.setDuration(700);

                                    // Once the hexagon finishes, the answer area and hexagon are
                                    // hidden and both options are emptied and moved back to the
                                    // horizontal centre.
                                    imageAnimator1.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            answerLayout.setVisibility(View.INVISIBLE);
                                            correctHexagon.setVisibility(View.INVISIBLE);
                                            for (int i = 0; i < optionsList.size(); i++) {
                                                // The text is cleared here, and the background was
                                                // removed at click time; wordsReset puts both back
                                                // for the next question.
                                                optionsList.get(i).setText("");
                                                ObjectAnimator animatorOption = ObjectAnimator.ofFloat(optionsList.get(i),
                                                        "x", (mainLayout.getWidth() - option1.getWidth()) / 2);
                                                animatorOption.setDuration(250);
                                                final int finalI = i;
                                                animatorOption.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);

                                                        // Only the last option's animator (finalI equals the
                                                        // last index) acts. The game goes on while lives remain
                                                        // and words are left; otherwise it opens the end
                                                        // screen, so either step runs once.
                                                        if (finalI == optionsList.size() - 1 && viewModel.getLivesRemaining() > 0 && questionsAttempted != wordList.size()) {
                                                            questionClear();
                                                        } else if (finalI == optionsList.size() - 1) {
                                                            answerLayout.setVisibility(View.INVISIBLE);
                                                            indicatorLayout.setVisibility(View.INVISIBLE);

                                                            viewModel.checkBonus();

                                                            Fragment spellingEndFragment = SpellingEndFragment.newInstance();
                                                            Bundle bundle = spellingEndFragment.getArguments();
                                                            if (bundle == null) {
                                                                bundle = new Bundle();
                                                            }
                                                            bundle.putStringArrayList("words_list", yourWordList);
                                                            bundle.putStringArrayList("correct_list", correctWordList);
                                                            bundle.putInt("score", viewModel.getCoins());

                                                            // The end screen is marked "correct" only when every
                                                            // word was answered and at least one life remains;
                                                            // running out of lives marks it "wrong". The lists
                                                            // and coin total are passed to it in the same
                                                            // bundle.
                                                            if (questionsAttempted >= wordList.size() && viewModel.getLivesRemaining() > 0) {
                                                                bundle.putString("Answer", "correct");
                                                                spellingEndFragment.setArguments(bundle);

                                                            } else {
                                                                bundle.putString("Answer", "wrong");
                                                                spellingEndFragment.setArguments(bundle);
                                                            }

                                                            currentActivity.getSupportFragmentManager()
                                                                    .beginTransaction()
                                                                    .replace(R.id.container, spellingEndFragment)
                                                                    .commitAllowingStateLoss();
                                                        }
                                                    }
                                                });

                                                try {
                                                    animatorOption.start();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                    });

                                    try {
                                        imageAnimator1.start();
                                        imageAnimator2.start();
                                        imageAnimator3.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                    try {
                        animatorX.start();
                        animatorY.start();
                        animatorText1.start();
                        animatorText2.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fades out the finished question, resets the text offsets, loads the next question with
     * wordsReset and restarts the reveal with secondTranslate.
     */
    private void questionClear() {

        // Repeats the caller's stop conditions, so no further question is set up once lives reach
        // zero or every word is used.
        if (viewModel.getLivesRemaining() <= 0 || questionsAttempted == wordList.size())
            return;

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(text1, "alpha", 1.0f, 0.0f);
        animator1.setDuration(250);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(text2, "alpha", 1.0f, 0.0f);
        animator2.setDuration(250);
        spellingBlankView.animate().alpha(0f).setDuration(250).withLayer().start();

        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                text1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                text2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Undoes the ±80 px shift from textSelect, so the next question's texts start from
                // their layout positions.
                text1.setTranslationX(0.0f);
                text2.setTranslationX(0.0f);

                // wordsReset must run before secondTranslate so that the option texts and
                // optionsList are ready before the options are shown and armed.
                wordsReset();
                secondTranslate();
            }
        });

        try {
            animator1.start();
            animator2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the question at index questionsAttempted: a new blank view, the two text pieces, the
     * two options in random order and a fresh progress record. It relies on the lists filled by
     * addWordsList.
     */
    private void wordsReset() {
        // The blank view is created in a one-shot layout listener, so it is added after the next
        // layout pass and not right away.
        answerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    answerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    answerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // The new blank is created with the application context and the main layout, and
                // it is added to the answer container that textSelect empties at each fly-in.
                spellingBlankView = new SpellingBlankView(ApplicationClass.getContext(), mainLayout);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                answer.addView(spellingBlankView, param);
                // The blank starts out holding "W"; textSelect replaces this with the chosen
                // option when the player taps.
                spellingBlankView.setTextAnswer("W");
            }
        });

        try {
            // A progress record is made only when a model exists at the current index. Its id is
            // the session name for the entity, an underscore and the question id.
            if (gameModels.size() > questionsAttempted) {
                item = new ProgressRequestModelGameQuestionsItem();

                item.setStartTime(Constants.getCurrentTime());

                item.setIdEntity(
                        StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + gameModels.get(questionsAttempted).getQId());
                item.setName(gameModels.get(questionsAttempted).getQId());
            }

            // Throws IndexOutOfBoundsException if the piece lists are shorter than
            // questionsAttempted + 1; the catch below only handles missing resources.
            text1.setText(firstOptionList.get(questionsAttempted).toUpperCase(Locale.ENGLISH));
            text2.setText(secondOptionList.get(questionsAttempted).toUpperCase(Locale.ENGLISH));

            option1.setVisibility(View.INVISIBLE);
            option1.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentActivity.getResources().getDimension(R.dimen.game_textSize));
            option2.setVisibility(View.INVISIBLE);
            option2.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentActivity.getResources().getDimension(R.dimen.game_textSize));

            text1.setTextColor(ContextCompat.getColor(currentActivity, R.color.colorDivider));
            text2.setTextColor(ContextCompat.getColor(currentActivity, R.color.colorDivider));

            String correctAnswer = firstAnswerList.get(questionsAttempted).toUpperCase(Locale.ENGLISH);

            String wrongAnswer = secondAnswerList.get(questionsAttempted).toUpperCase(Locale.ENGLISH);

            // A roughly 50/50 draw decides whether the correct answer goes on the left or the
            // right option.
            if (new Random().nextInt(100) < 50) {
                option1.setText(correctAnswer);
                option2.setText(wrongAnswer);
            } else {
                option1.setText(wrongAnswer);
                option2.setText(correctAnswer);
            }

            option1.setTextColor(Color.parseColor("#ffffff"));
            option2.setTextColor(Color.parseColor("#ffffff"));

            // The list is rebuilt after the option texts are set, so textSelect and
            // secondTranslate index the current views.
            optionsList = new ArrayList<>();
            optionsList.add(option1);
            optionsList.add(option2);

            answerLayout.setVisibility(View.VISIBLE);
            // Restores the holder background that was removed when an option was tapped.
            option1.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.ic_spelling_word_holder));
            option2.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.ic_spelling_word_holder));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        // For the first question the options keep their layout positions. Later questions move
        // them back from the blank to the positions saved after the first layout.
        if (questionsAttempted > 0) {
            option1.setX(firstOptionX);
            option1.setY(firstOptionY);
            option2.setX(secondOptionX);
            option2.setY(secondOptionY);
        }
    }

    /**
     * Reads the set ids from the activity's intent extras; sets stays null when there are no
     * extras or no "setIDList" entry.
     */
    private void getExtras() {
        Bundle extras = currentActivity.getIntent().getExtras();
        if (extras != null) {
            sets = extras.getStringArrayList("setIDList");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;

    /**
     * Order matters here: the layout listener is registered first, then the extras and words are
     * loaded, the first question is prepared, and finally the entry animations start, with submit2
     * finishing its scale-up to kick off firstTranslate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_spelling_main, container, false);
        Constants.tagScreen("Spelling Game main page");

        currentActivity = new WeakReference<>(getActivity()).get();
        viewModel = new ViewModelProvider(currentActivity).get(GameViewModel.class);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        mainLayout = rootView.findViewById(R.id.layout);
        ImageView wrongHeart = rootView.findViewById(R.id.wrong_heart);
        livesLeft = rootView.findViewById(R.id.lives_left);
        submit2 = rootView.findViewById(R.id.submit2);
        correctHexagon = rootView.findViewById(R.id.correct_hexagon);

        text1 = rootView.findViewById(R.id.text1);
        text2 = rootView.findViewById(R.id.text2);
        bottomCircleLayout = rootView.findViewById(R.id.bottom_layout);
        answer = rootView.findViewById(R.id.answer);
        indicatorLayout = rootView.findViewById(R.id.indicator_layout);
        answerLayout = rootView.findViewById(R.id.answer_layout);
        progressLives = rootView.findViewById(R.id.progress_lives);
        option1 = rootView.findViewById(R.id.option1);
        option2 = rootView.findViewById(R.id.option2);

        Typeface light = ResourcesCompat.getFont(currentActivity, R.font.poppins_regular);
        text1.setTypeface(light);
        text2.setTypeface(light);
        option1.setTypeface(light);
        option2.setTypeface(light);

        topProgressSpelling = rootView.findViewById(R.id.top_progress_spelling);
        progressTextSpelling = rootView.findViewById(R.id.progress_text_spelling);

        // One-shot listener, because the widths and positions it reads are only valid after the
        // first layout pass.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    final int width = mainLayout.getWidth();
                    firstOptionParam = (RelativeLayout.LayoutParams) option1.getLayoutParams();
                    // The left margins centre option1 at one third and option2 at two thirds of
                    // the width, both using option1's width. For example, a width of 900 and an
                    // option width of 200 give margins of 200 and 500.
                    firstOptionParam.setMargins(width / 3 - option1.getWidth() / 2, 0, 0, 0);
                    option1.setLayoutParams(firstOptionParam);

                    secondOptionParam = (RelativeLayout.LayoutParams) option2.getLayoutParams();
                    secondOptionParam.setMargins(width * 2 / 3 - option1.getWidth() / 2, 0, 0, 0);
                    option2.setLayoutParams(secondOptionParam);

                    // Saves the option coordinates that wordsReset uses to put the options back
                    // before each later question.
                    firstOptionX = option1.getX() + width / 3 - option1.getWidth() / 2;
                    firstOptionY = option1.getY();

                    secondOptionX = width * 2 / 3 - option1.getWidth() / 2;
                    secondOptionY = option2.getY();

                    // The hexagon is placed at the horizontal centre of the answer layout, starts
                    // with the wrong-answer background and stays hidden until the first answer is
                    // scored.
                    correctHexagon.setX(answerLayout.getWidth() / 2 - option1.getWidth() / 2);
                    correctHexagon.setY(answerLayout.getY());
                    correctHexagon.setBackground(ContextCompat.getDrawable(ApplicationClass.getContext(),
                            R.drawable.game_bg_wrong));
                    correctHexagon.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });

        // getExtras must run before addWordsList, which uses the set ids when the activity has no
        // vocabulary topic.
        getExtras();

        // addWordsList must run before wordsReset, because wordsReset reads the lists at index 0
        // for the first question.
        addWordsList();

        wordsReset();

        indicatorTranslate();

        wrongHeart.setVisibility(View.VISIBLE);
        submit2.setVisibility(View.VISIBLE);

        // Both icons start at zero scale and grow to full size over 500 ms.
        wrongHeart.setScaleX(0);
        wrongHeart.setScaleY(0);

        submit2.setScaleX(0);
        submit2.setScaleY(0);

        wrongHeart.animate().scaleX(1f).withLayer().setDuration(500).start();
        wrongHeart.animate().scaleY(1f).withLayer().setDuration(500).start();

        submit2.animate().scaleX(1f).withLayer().setDuration(500).start();
        // Only submit2's scaleY animation has a listener, so firstTranslate starts once when that
        // scale-up ends.
        submit2.animate()
                .scaleY(1f)
                .withLayer()
                .setDuration(500)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                firstTranslate();
                            }
                        })
                .start();

        return rootView;
    }


    /**
     * Sends a screen view hit named "Spelling game" to the application's Analytics tracker each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("Spelling game");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Animates a progress bar from its current progress to the given value over 300 ms with
     * deceleration. It is used for both the lives bar and the top progress bar.
     */
    public void startProgressAnimation(ProgressBar progressBar, int value) {
        com.nineoldandroids.animation.ObjectAnimator animation =
                com.nineoldandroids.animation.ObjectAnimator.ofInt(progressBar, "progress", value);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
