/*
 * Runs one round of a word-sorting swipe game. Each card shows a word, and the player swipes one
 * way when the word belongs to SwipeActivity.verbOrNoun and the other way when it does not.
 * onCreateView loads up to nine words from the database, splits them into matching and
 * non-matching lists, and passes them to SwipeableCardStack; the stack then calls back through
 * mOnSwipeListener and mOnCountDownListener. Each discard or timeout advances count, records a
 * progress item on the host SwipeActivity, and updates the score, lives and progress. Wrong
 * answers and timeouts show a BlurredDialog whose dismissal either restarts the timer or calls
 * stopGame, which animates out and hands wordList and correctStatementList to SwipeEndingFragment.
 */
package com.zensatra.enterprise.game.swipeGame;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.game.shuffleGame.CustomEnergyView;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularCountProgressBar;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.blurView.BlurredDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CardFragment extends BaseFragment {

    /**
     * Both the wrong-answer dialog and the timeout dialog use this dismiss listener. Clearing
     * isDialogShown lets resumeGame restart the countdown again. The branches run in order: all
     * cards resolved, then endGame, then no lives left, else prepare the next card and restart the
     * timer.
     */
    private final DialogInterface.OnDismissListener mOnDismiss_BlurredDialog = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            isDialogShown = false;
            // This check comes before the endGame return, so a dialog shown for the final card
            // ends the game from here. Setting lifeRanOut delays the exit animation by 500 ms.
            if (count == correctWords.size() + wrongWords.size()) {
                lifeRanOut = true;
                stopGame();
            }

            if (endGame)
                return;
            if (viewModel.getLivesRemaining() <= 0) {
                lifeRanOut = true;
                stopGame();
            } else {
                // After the last card, count equals gameModels.size(), so no new item is built;
                // for example, with nine models and count 9 this block is skipped.
                if (count < gameModels.size()) {
                    item = new ProgressRequestModelGameQuestionsItem();
                    item.setStartTime(Constants.getCurrentTime());
                    item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + gameModels.get(count).getQId());
                    item.setName(gameModels.get(count).getQId());

                }
                mCardStack.restartTimer();
            }

        }
    };
    private TextView mScoreText;
    private CircularCountProgressBar mCountdownBar;
    private SwipeableCardStack mCardStack;
    /**
     * Number of cards resolved so far by discard or timeout. It is also the gameModels index whose
     * QID is used for the current progress item and questionIds.
     */
    private int count = 0;
    /**
     * Start delay for the exit slide in stopGame: 0 normally, and 500 ms once lifeRanOut is set.
     */
    private int durationDelay = 0;
    private int mScore = 0;
    private ImageView rectLeft, rectRight;
    private FragmentActivity currentActivity;
    private View rootView;
    private TextView next;
    private RelativeLayout overlay;
    /**
     * Remaining countdown time in milliseconds, refreshed on every tick. resumeGame restarts the
     * timer from this value after a pause.
     */
    private long mMillisUntilFinished = 0;
    private AnswerStatusListener mAnswerStatusListener;
    private SwipeActivity.CardFragmentListener mCardFragmentListener;

    /**
     * Becomes true when the countdown first starts, so that onResume restarts the timer instead of
     * only redrawing the ring.
     */
    private boolean isResumeMode = false;

    private ImageView mImgvSwipeLeft, mImgvSwipeRight;

    /**
     * Words whose category matches verbOrNoun, at most eight.
     */
    private ArrayList<String> correctWords;

    /**
     * Words whose category differs from verbOrNoun, at most eight.
     */
    private ArrayList<String> wrongWords;

    /**
     * Models read from the cursor, at most nine, sorted in reverse natural order.
     */
    private ArrayList<GameModel> gameModels;

    /**
     * Holds one statement per resolved card, of the form "word is a verb" or "word is not a verb"
     * with the category in lower case.
     */
    private ArrayList<String> correctStatementList = new ArrayList<>();
    private ArrayList<String> wordList = new ArrayList<>();

    /**
     * Total number of cards, used as the denominator of the "count/maxcount" label and the
     * progress position.
     */
    private int maxcount = 0;

    /**
     * Progress record for the card at index count. It is created when that card becomes current,
     * then completed and appended to the activity's list on discard or timeout.
     */
    private ProgressRequestModelGameQuestionsItem item;

    /**
     * Set by onFinished; from then on the dialog dismissal no longer restarts the timer.
     */
    private boolean endGame = false;
    /**
     * True while a BlurredDialog is open, which keeps resumeGame from starting the countdown
     * underneath it.
     */
    private boolean isDialogShown = false;
    private GameViewModel viewModel;

    private ProgressBar mPrgrsLives;
    /**
     * Set when the game ends through a dialog dismissal; it only affects durationDelay in
     * stopGame.
     */
    private boolean lifeRanOut = false;


    private TextView livesLeft;

    private ProgressBar topProgressSwipe;
    private TextView progressTextSwipe;

    public CardFragment() {

    }

    /**
     * Arguments are attached only when extras is non-null.
     */
    public static CardFragment newInstance(Bundle extras) {

        CardFragment f = new CardFragment();
        if (extras != null) {
            f.setArguments(extras);
        }
        return f;
    }

    /**
     * Only cancels the timer; mMillisUntilFinished keeps the last tick so resumeGame can continue
     * from it.
     */
    private void pauseGame() {
        mCardStack.cancelTimer();
        mCardStack.invalidate();
        mCardStack.requestLayout();
    }

    private void resumeGame() {
        // The ring shows whole seconds, so 6400 ms remaining is drawn as 6.
        mCountdownBar.setProgress((int) (mMillisUntilFinished / 1000));
        // While a dialog is open the timer stays stopped; the dismiss listener restarts it
        // instead.
        if (!isDialogShown) {
            mCardStack.startTimer(mMillisUntilFinished);
        }
    }


    /**
     * Builds the progress item for the card at count (0 on a fresh round), then gives the stack
     * both word arrays and their total and registers both listeners. It is called either straight
     * from onCreateView or from the tutorial overlay's next button. With no models it only logs
     * the first requested set ID to Crashlytics and sets no adapter, so no cards appear.
     */
    private void setupAdapter() {
        if (gameModels != null && !gameModels.isEmpty()) {
            item = new ProgressRequestModelGameQuestionsItem();
            item.setStartTime(Constants.getCurrentTime());
            item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + gameModels.get(count).getQId());
            item.setName(gameModels.get(count).getQId());


            mCardStack.setAdapter(correctWords.toArray(new String[correctWords.size()]), wrongWords.toArray(new String[wrongWords.size()]), correctWords.size() + wrongWords.size());
            mCardStack.setOnDiscardListener(mOnSwipeListener);
            mCardStack.setOnCountDownListener(mOnCountDownListener);
        } else {
            // Expects the launching intent to carry extras.
            ArrayList<String> list = currentActivity.getIntent().getExtras().getStringArrayList("setIDList");
            if (list != null && !list.isEmpty()) {
                FirebaseCrashlytics.getInstance().log(list.size() + " SWIPE: " + list.get(0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        // The view model is scoped to the activity, so lives, game name and bonus state are the
        // activity's, not this fragment's.
        viewModel = new ViewModelProvider(currentActivity).get(GameViewModel.class);
        // Default of ten seconds, shown on the ring before the first tick arrives.
        mMillisUntilFinished = 10000L;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.card_fragment, container, false);

        Constants.tagScreen("Swipe Game");

        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();

        // next, overlay and the two animated rectangles are in the activity's layout, so they are
        // looked up on the activity, not rootView.
        next = currentActivity.findViewById(R.id.next);
        overlay = currentActivity.findViewById(R.id.overlay);

        mCardStack = rootView.findViewById(R.id.container);
        mCardStack.setContentResource(R.layout.card_project_layout);

        mCardStack.cancelTimer();

        rectLeft = currentActivity.findViewById(R.id.animatedRectLeft);
        rectRight = currentActivity.findViewById(R.id.animatedRectRight);
        ImageView instruction = rootView.findViewById(R.id.rectCorner);
        Picasso.get().load(R.drawable.instructions_icon_blue).into(instruction);

        mImgvSwipeLeft = (ImageView) rootView.findViewById(R.id.img_swipe_left);
        mImgvSwipeRight = (ImageView) rootView.findViewById(R.id.img_swipe_right);

        // The hint images start shifted half a screen width outward, on a 1080 px screen to -540
        // and +540. With scaleX 0 they are invisible until onSwipe grows them.
        mImgvSwipeLeft.setTranslationX(-(getResources().getDisplayMetrics().widthPixels / 2));
        mImgvSwipeRight.setTranslationX(getResources().getDisplayMetrics().widthPixels / 2);

        mImgvSwipeLeft.setPivotX(getResources().getDisplayMetrics().widthPixels / 2);
        mImgvSwipeRight.setPivotX(getResources().getDisplayMetrics().widthPixels / 2);

        mImgvSwipeLeft.setPivotY(getResources().getDisplayMetrics().heightPixels / 2);
        mImgvSwipeRight.setPivotY(getResources().getDisplayMetrics().heightPixels / 2);

        mImgvSwipeLeft.setScaleY(2);
        mImgvSwipeRight.setScaleY(2);

        mImgvSwipeRight.setScaleX(0);
        mImgvSwipeLeft.setScaleX(0);

        mScoreText = (TextView) rootView.findViewById(R.id.score_text);
        mCountdownBar = (CircularCountProgressBar) rootView.findViewById(R.id.countdown_bar);

        CustomEnergyView customEnergyView = new CustomEnergyView(getContext());
        customEnergyView.setProgress(90);
        customEnergyView.setMaxProgress(90);

        Cursor cursor = null;
        Map<String, String> wordsInTopic = null;
        // Without a vocab topic, rows come from the intent's set IDs and the game is named after
        // the first set ID or the current one. With a topic, rows come from that topic and the
        // activity's isRetry flag. Any exception leaves cursor null and so an empty round.
        try {
            ArrayList<String> setIDList = currentActivity.getIntent().getExtras().getStringArrayList("setIDList");
            wordsInTopic = new LinkedHashMap<>();
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            String vocabTopic = ((SwipeActivity) currentActivity).vocabTopic;

            if (vocabTopic == null || vocabTopic.equals("")) {
                cursor = databaseHelper.getSwipeHash(setIDList, vocabTopic, false);
                viewModel.setGameName("swipe", (setIDList != null && !setIDList.isEmpty()) ? setIDList.get(0) : viewModel.getCurrentSetID(), null);
            } else {
                //Load from vocab topic words
                cursor = databaseHelper.getSwipeHash(null, vocabTopic, ((SwipeActivity) currentActivity).isRetry);
                viewModel.setGameName("swipe", null, vocabTopic);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        gameModels = new ArrayList<>();

        if (cursor != null) {
            try {

                // Rows are read from last to first and reading stops at nine models, so a 15-row
                // cursor yields its last nine rows.
                cursor.moveToLast();

                while (!cursor.isBeforeFirst()) {
                    if (gameModels.size() >= 9)
                        break;
                    GameModel gameModel = new GameModel();
                    // Question and keyword come from the same column; only the keyword copy is
                    // trimmed.
                    gameModel.setQuestion(cursor.getString(cursor.getColumnIndex("keyword")));
                    gameModel.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")).trim());
                    gameModel.setQId(cursor.getString(cursor.getColumnIndex("QID")).trim());
                    gameModel.setSetId(cursor.getString(cursor.getColumnIndex("setId")).trim());
                    gameModel.setCorrectOption(cursor.getString(cursor.getColumnIndex("noun_verb")));
                    gameModels.add(gameModel);

                    cursor.moveToPrevious();

                }
            } finally {
                // The cursor is closed in finally even if a column read throws; an empty result is
                // logged for diagnosis.
                cursor.close();
                if (gameModels.isEmpty())
                    FirebaseCrashlytics.getInstance().log(cursor.toString());
            }
        }

        // Sorts by the reverse of GameModel's own Comparable ordering.
        Collections.sort(gameModels, Collections.reverseOrder());
        // The LinkedHashMap keeps this sorted order. A repeated keyword collapses into one entry
        // holding the later model's category.
        for (GameModel gameModel : gameModels) {
            if (wordsInTopic != null) {
                wordsInTopic.put(gameModel.getKeyword(), gameModel.getCorrectOption());
            }
        }

        correctWords = new ArrayList<>();
        wrongWords = new ArrayList<>();
        String verbOrNoun = SwipeActivity.verbOrNoun;

        // Categories are compared trimmed and case-insensitively, so "Verb " matches "verb". The
        // loop stops at twelve words in total. A full side, capped at eight, just skips further
        // words of that kind without stopping the loop.
        if (wordsInTopic != null) {
            for (String word : wordsInTopic.keySet()) {

                String correctAnswer = wordsInTopic.get(word);

                if ((correctWords.size() + wrongWords.size()) < 12) {
                    if (verbOrNoun.toLowerCase(Locale.ENGLISH).trim().equals(correctAnswer.toLowerCase(Locale.ENGLISH).trim())) {

                        if (correctWords.size() < 8)
                            if (!correctWords.contains(word))
                                correctWords.add(word);
                    } else {
                        if (wrongWords.size() < 8)
                            if (!wrongWords.contains(word))
                                wrongWords.add(word);
                    }
                } else {
                    break;
                }
            }
        }

        mPrgrsLives = rootView.findViewById(R.id.prgrs_lives);
        topProgressSwipe = rootView.findViewById(R.id.topProgressSwipe);
        progressTextSwipe = rootView.findViewById(R.id.progressTextSwipe);

        livesLeft = rootView.findViewById(R.id.livesLeft);
        // Shows the activity-wide lives count from the view model.
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

        maxcount = correctWords.size() + wrongWords.size();

        // The bar uses 10000 units per card, and after n cards its target is n * 10000. With
        // maxcount 8 the max is 80000, and three cards give 30000, or 37.5 percent.
        topProgressSwipe.setMax(maxcount * 10000);

        // Renders a caret line above the counter, such as "^" then "0/8".
        progressTextSwipe.setText(String.format(Locale.US, "^\n%d/%d", count, maxcount));

        // On first use the tutorial overlay is shown and setupAdapter waits for the next tap, so
        // no cards or timer run until then. The stored flag sends later rounds straight to
        // setupAdapter.
        if (!StoreRetrieveDetails.getInstance().getBoolean("userShown", "show_overlay_card")) {
            overlay.setVisibility(View.VISIBLE);
            // Even a null listener makes the overlay clickable, so it swallows taps meant for the
            // views beneath it.
            overlay.setOnClickListener(null);
            next.setOnClickListener(v -> {
                        Constants.playRawFile(R.raw.ui_select_1);
                        overlay.setVisibility(View.GONE);
                        StoreRetrieveDetails.getInstance().storeBoolean("userShown", "show_overlay_card", true);
                        setupAdapter();
                    }
            );

        } else {
            setupAdapter();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseGame();
    }

    /**
     * Sends an analytics screen view each time. Before the countdown has ever started, only the
     * ring is drawn, so the timer is not started early.
     */
    @Override
    public void onResume() {
        super.onResume();
        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("swipe game");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (isResumeMode) {
            resumeGame();
        } else {
            mCountdownBar.setProgress((int) (mMillisUntilFinished / 1000));
        }
        if (null != mCardFragmentListener) {
            mCardFragmentListener.onResume();
        }
    }

    /**
     * Runs as a chain: fade the top progress, slide both rectangles to translationX 0 after
     * durationDelay, then when the right slide ends fade the buttons and shrink both rectangles.
     * When the left x-scale ends, it checks the bonus and swaps in SwipeEndingFragment.
     */
    private void stopGame() {
        if (lifeRanOut) {
            durationDelay = 500;
        }
        rectLeft.setImageDrawable(null);
        rectRight.setImageDrawable(null);

        topProgressSwipe.animate()
                .alpha(0f)
                .setDuration(500)
                .withLayer()
                .start();

        progressTextSwipe.animate()
                .alpha(0f)
                .setDuration(500)
                .withLayer()
                .start();

        // With a single value the animator runs from the view's current translation to 0.
        ObjectAnimator animX1 = ObjectAnimator.ofFloat(rectLeft, "translationX", 0);
        animX1.setDuration(500);
        animX1.setStartDelay(durationDelay);

        ObjectAnimator animX2 = ObjectAnimator.ofFloat(rectRight, "translationX", 0);
        animX2.setDuration(500);
        animX2.setStartDelay(durationDelay);

        // Only the right rectangle's slide drives the next stage, because both slides share the
        // same duration and delay.
        animX2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                rootView.findViewById(R.id.topOfSwipeButtons)
                        .animate()
                        .alpha(0f)
                        .setDuration(500)
                        .withLayer()
                        .start();

                ObjectAnimator animScaleX1 = ObjectAnimator.ofFloat(rectLeft, "scaleX", 0);
                animScaleX1.setDuration(500);
                ObjectAnimator animScaleY1 = ObjectAnimator.ofFloat(rectLeft, "scaleY", 0);
                animScaleY1.setDuration(500);

                ObjectAnimator animScaleX2 = ObjectAnimator.ofFloat(rectRight, "scaleX", 0);
                animScaleX2.setDuration(500);
                ObjectAnimator animScaleY2 = ObjectAnimator.ofFloat(rectRight, "scaleY", 0);
                animScaleY2.setDuration(500);

                // Only this one of the four equal-length scale animations triggers the screen
                // change.
                animScaleX1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        viewModel.checkBonus();

                        Bundle bundle = new Bundle();
                        // wordList and correctStatementList are filled once per answered card, in the
                        // same order, so index i in both refers to the same card.
                        Fragment fragment = new SwipeEndingFragment();
                        bundle.putStringArrayList("words_list", wordList);
                        bundle.putStringArrayList("correct_list", correctStatementList);
                        fragment.setArguments(bundle);
                        // commitAllowingStateLoss lets the replacement go through even if the
                        // activity state was already saved.
                        if (currentActivity != null) {
                            currentActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.container, fragment)
                                    .commitAllowingStateLoss();
                        }
                    }
                });

                animScaleX1.start();
                animScaleY1.start();
                animScaleX2.start();
                animScaleY2.start();
            }
        });
        try {
            animX1.start();
            animX2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BlurredDialog mBlurredDialog;

    /**
     * Removes one life's share of the lives bar using integer division; for example max 100 with 3
     * lives gives 33, so progress falls from 100 to 67. Both callers call handleGameAnswer(false)
     * first, so the label reads the count after that call.
     */
    private void updateLife() {
        int decreasedValue = (mPrgrsLives.getProgress() - (mPrgrsLives.getMax() / viewModel.getTotalLives()));
        startProgressAnimation(mPrgrsLives, decreasedValue);
        livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
    }

    /**
     * onStart switches onResume into resume mode, and onTick stores the remaining time for pauses.
     */
    private SwipeableCardStack.OnCountDownListener mOnCountDownListener = new SwipeableCardStack.OnCountDownListener() {
        @Override
        public void onFinish() {
            mCountdownBar.setProgress(0);
        }

        @Override
        public void onStart() {
            isResumeMode = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so 7999 ms shows as 7.
            mCountdownBar.setProgress((int) millisUntilFinished / 1000);
            mMillisUntilFinished = millisUntilFinished;
        }
    };

    /**
     * Handles the stack's card events. A discard is scored and recorded, and a wrong answer costs
     * a life and opens the explanation dialog. Drag feedback grows the hint on the swiped side.
     */
    private SwipeableCardStack.OnSwipeListener mOnSwipeListener = new SwipeableCardStack.OnSwipeListener() {

        @Override
        public void onDiscard(boolean isCorrect, String definition, SwipeableCardStack.Direction direction, View view) {


            // Stops the countdown first, so it cannot fire onTimeOut while this card is being
            // handled.
            mCardStack.cancelTimer();

            // Marks the item complete only for a correct answer and appends it to the activity.
            // The QID goes into questionIds as a quoted, comma-separated list, for example "" then
            // "'Q1'" then "'Q1','Q2'". The leading comma is left out only while both that string
            // and the stored attempts value are empty. Exceptions are printed so scoring
            // continues.
            try {
                if (item != null && getActivity() != null && ((SwipeActivity) getActivity()).progressRequestModelGameQuestionsItems != null) {
                    item.setIscomplete(isCorrect);
                    item.setEndTime(Constants.getCurrentTime());
                    ((SwipeActivity) getActivity()).progressRequestModelGameQuestionsItems.add(item);
                    if (((SwipeActivity) getActivity()).questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals("")) {
                        ((SwipeActivity) getActivity()).questionIds = (((SwipeActivity) getActivity()).questionIds) + "'" + gameModels.get(count).getQId() + "'";
                    } else {
                        ((SwipeActivity) getActivity()).questionIds = (((SwipeActivity) getActivity()).questionIds) + ",'" + gameModels.get(count).getQId() + "'";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Incrementing here makes count - 1 the card just answered and count the next card.
            count++;

            // The word is taken from the discarded card's own view.
            String word = ((TextView) view.findViewById(R.id.content)).getText().toString();
            wordList.add(word);

            progressTextSwipe.setText(String.format(Locale.US, "^\n%d/%d", count, maxcount));

            // Centres the label over the fill end: the fraction count/maxcount times the bar
            // width, minus half the label width. For example 2/8 of 800 px with a 60 px label
            // gives 170. The final card subtracts the whole label width, giving 740, so the label
            // stays inside the bar.
            float animatedTextviewPosition = (((float) count / (float) maxcount) * 100 * topProgressSwipe.getWidth()) / 100 - (progressTextSwipe.getWidth() / 2);
//             It's a kind of ugly fix to render the exact location of the textView as compared to the progressbar
            if (count == maxcount)
                animatedTextviewPosition = (((float) count / (float) maxcount) * 100 * topProgressSwipe.getWidth()) / 100 - (progressTextSwipe.getWidth());

            ObjectAnimator textAnimator = ObjectAnimator.ofFloat(progressTextSwipe, "x", animatedTextviewPosition);
            textAnimator.setDuration(500);
            textAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
            textAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The activity's rectangles are re-enabled only once the label has settled.
                    rectLeft.setEnabled(true);
                    rectRight.setEnabled(true);
                }
            });

            textAnimator.start();
            // Moves the top bar to its next step over 300 ms.
            startProgressAnimation(topProgressSwipe, (count * 10000));

            if (isCorrect) {

                Constants.playRawFile(R.raw.correct_answer);
                ((SwipeActivity) currentActivity).correctQIds.add(gameModels.get(count - 1).getQId());

                mScore++;
                // Reports the answer to the shared view model.
                viewModel.handleGameAnswer(true);
                if (mAnswerStatusListener != null) {
                    mAnswerStatusListener.onCorrect(direction);
                }

                if (SwipeableCardStack.Direction.LEFT == direction) {
                    // correctStatementList always holds the true statement about the word. A correct LEFT
                    // swipe means "is not a", a correct RIGHT swipe means "is a", and the wrong
                    // branch below inverts this.
                    correctStatementList.add(word + " is not a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
                    // The swiped side keeps the disabled icon at the 0.3 scale that onSwipe grows
                    // towards, until onSwipeEnd resets it.
                    Picasso.get().load(R.drawable.instructions_icon_disable).into(mImgvSwipeLeft);
                    mImgvSwipeLeft.setScaleX(0.3f);
                } else if (SwipeableCardStack.Direction.RIGHT == direction) {
                    correctStatementList.add(word + " is a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
                    Picasso.get().load(R.drawable.instructions_icon_disable).into(mImgvSwipeRight);
                    mImgvSwipeRight.setScaleX(0.3f);
                }

                // Prepares the next card's record only while a next model exists.
                if (count < gameModels.size()) {
                    item = new ProgressRequestModelGameQuestionsItem();
                    item.setStartTime(Constants.getCurrentTime());
                    item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + gameModels.get(count).getQId());
                    item.setName(gameModels.get(count).getQId());

                }

                // A correct answer restarts the timer at once; a wrong one waits for the dialog to
                // be dismissed.
                mCardStack.restartTimer();
            } else {
                Constants.playRawFile(R.raw.wrong_answer);
                // Vibration runs only when vibEnabled() returns true.
                if (StoreRetrieveDetails.getInstance().vibEnabled()) {
                    // The vibrator service may be absent, hence the null check; it vibrates for
                    // 500 ms.
                    Vibrator vibrator = (Vibrator) currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (null != vibrator) {
                        vibrator.vibrate(500);
                    }
                }

                viewModel.handleGameAnswer(false);

                // A wrong swipe records the opposite of what was chosen; for example a wrong LEFT
                // means the word is in fact in the category.
                if (SwipeableCardStack.Direction.LEFT == direction) {
                    correctStatementList.add(word + " is a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
                    Picasso.get().load(R.drawable.instructions_icon).into(mImgvSwipeLeft);
                    mImgvSwipeLeft.setScaleX(0.3f);
                } else if (SwipeableCardStack.Direction.RIGHT == direction) {
                    correctStatementList.add(word + " is not a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
                    Picasso.get().load(R.drawable.instructions_icon).into(mImgvSwipeRight);
                    mImgvSwipeRight.setScaleX(0.3f);
                }

                if (mAnswerStatusListener != null) {
                    mAnswerStatusListener.onWrong(direction);
                }

                // The stack is disabled while the explanation dialog is up, and the lives bar
                // drops at the same time.
                mCardStack.setEnabled(false);
                updateLife();
                mCardStack.invalidate();
                mCardStack.requestLayout();

                // The dialog is shown only while this fragment is attached and its activity is
                // still alive.
                if (isAdded() && currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    mBlurredDialog = BlurredDialog.newInstance();
                    mBlurredDialog.setTitle((String) getResources().getText(R.string.swipe_correct_title), false);
                    // This is the statement just added for this card.
                    mBlurredDialog.setCorrectWord(correctStatementList.get(correctStatementList.size() - 1));
                    mBlurredDialog.setDescription(definition);
                    mBlurredDialog.setOnDismissListener(mOnDismiss_BlurredDialog);
                    mBlurredDialog.show(getFragmentManager(), "dialog");
                    isDialogShown = true;
                }

            }
            // Refreshes the score label on both paths; it only grows on correct answers.
            mScoreText.setText(String.valueOf(mScore));
        }

        @Override
        public void onFinished() {

            // The game stops here only when every card was counted. Otherwise the endGame flag
            // makes the dismiss listener skip restarting the timer.
            endGame = true;
            if (count == correctWords.size() + wrongWords.size()) {
                stopGame();
            }
            mCardStack.invalidate();
            mCardStack.requestLayout();
        }

        // Each call grows the dragged side's hint by 0.01 up to 0.3, so about thirty calls from 0
        // reach full size, and shrinks the other side. A LEFT drag also snaps the right hint
        // straight to 0.
        @Override
        public void onSwipe(SwipeableCardStack.Direction direction) {
            if (SwipeableCardStack.Direction.LEFT == direction) {
                if (mImgvSwipeLeft.getScaleX() < 0.3f) {
                    mImgvSwipeLeft.setScaleX(mImgvSwipeLeft.getScaleX() + 0.01f);
                }

                if (mImgvSwipeRight.getScaleX() > 0) {
                    mImgvSwipeRight.setScaleX(mImgvSwipeRight.getScaleX() - 0.01f);
                }
                mImgvSwipeRight.setScaleX(0);
            } else if (SwipeableCardStack.Direction.RIGHT == direction) {
                if (mImgvSwipeRight.getScaleX() < 0.3f) {
                    mImgvSwipeRight.setScaleX(mImgvSwipeRight.getScaleX() + 0.01f);
                }

                if (mImgvSwipeLeft.getScaleX() > 0) {
                    mImgvSwipeLeft.setScaleX(mImgvSwipeLeft.getScaleX() - 0.01f);
                }

            }
        }

        @Override
        public void onSwipeEnd() {
            // A Handler without arguments uses the current thread's looper. The 500 ms delay lets
            // the just-placed icon stay visible before both hints reset to translucent and hidden.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Picasso.get().load(R.drawable.instructions_icon_translucent).into(mImgvSwipeLeft);
                Picasso.get().load(R.drawable.instructions_icon_translucent).into(mImgvSwipeRight);
                mImgvSwipeLeft.setScaleX(0);
                mImgvSwipeRight.setScaleX(0);
            }, 500);
        }

        // A timeout counts as a wrong answer. It records the item as incomplete, advances count,
        // stores the word and takes a life. The true statement is worked out from whether the word
        // is in correctWords, and the dialog opens without a definition.
        @Override
        public void onTimeOut(View view) {

            View indexView = view;
            boolean isCorrect = false;

            // Uses currentActivity here, while onDiscard goes through getActivity().
            if (item != null && ((SwipeActivity) currentActivity).progressRequestModelGameQuestionsItems != null) {
                item.setIscomplete(isCorrect);
                item.setEndTime(Constants.getCurrentTime());
                ((SwipeActivity) currentActivity).progressRequestModelGameQuestionsItems.add(item);
                if (((SwipeActivity) currentActivity).questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals("")) {
                    ((SwipeActivity) currentActivity).questionIds = (((SwipeActivity) currentActivity).questionIds) + "'" + gameModels.get(count).getQId() + "'";
                } else {
                    ((SwipeActivity) currentActivity).questionIds = (((SwipeActivity) currentActivity).questionIds) + ",'" + gameModels.get(count).getQId() + "'";
                }
            }

            // As in onDiscard, count now points at the next card.
            count++;

            String word = ((TextView) indexView.findViewById(R.id.content)).getText().toString();
            wordList.add(word);

            viewModel.handleGameAnswer(false);

            progressTextSwipe.setText(String.format(Locale.US, "^\n%d/%d", count, maxcount));

            float animatedTextviewPosition = (((float) count / (float) maxcount) * 100 * topProgressSwipe.getWidth()) / 100 - (progressTextSwipe.getWidth() / 2);
//             It's a kind of ugly fix to render the exact location of the textView as compared to the progressbar
            if (count == maxcount)
                animatedTextviewPosition = (((float) count / (float) maxcount) * 100 * topProgressSwipe.getWidth()) / 100 - (progressTextSwipe.getWidth());

            ObjectAnimator textAnimator = ObjectAnimator.ofFloat(progressTextSwipe, "x", animatedTextviewPosition);
            textAnimator.setDuration(500);
            textAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
            textAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rectLeft.setEnabled(true);
                    rectRight.setEnabled(true);
                }
            });

            textAnimator.start();
            startProgressAnimation(topProgressSwipe, (count * 10000));

            // With no swipe direction, the statement comes from list membership; a word from
            // correctWords belongs to the category.
            if (correctWords.contains(word)) {
                correctStatementList.add(word + " is a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
            } else {
                correctStatementList.add(word + " is not a " + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH));
            }

            mBlurredDialog = BlurredDialog.newInstance();
            mBlurredDialog.setTitle((String) currentActivity.getResources().getText(R.string.swipe_correct_title), false);
            mBlurredDialog.setCorrectWord(correctStatementList.get(correctStatementList.size() - 1));
            mBlurredDialog.setOnDismissListener(mOnDismiss_BlurredDialog);
            mBlurredDialog.show(getFragmentManager(), "dialog");


            // Hides both hint images, since no swipe finished on this card.
            mImgvSwipeLeft.setScaleX(0);
            mImgvSwipeRight.setScaleX(0);
            updateLife();
            // Set after show, so resumeGame leaves the timer stopped until the dismiss listener
            // restarts it.
            isDialogShown = true;

            mCardStack.invalidate();
            mCardStack.requestLayout();

        }
    };

    public void setCardFragmentListener(SwipeActivity.CardFragmentListener listener) {
        this.mCardFragmentListener = listener;
    }

    public void setCorrectWrongListener(AnswerStatusListener listener) {
        this.mAnswerStatusListener = listener;
    }

    /**
     * Notified on every scored discard with the swipe direction, but not on timeouts.
     */
    interface AnswerStatusListener {
        void onCorrect(SwipeableCardStack.Direction direction);

        void onWrong(SwipeableCardStack.Direction direction);
    }

    /**
     * Animates the bar's "progress" property from its current value to the target over 300 ms with
     * deceleration. It moves the lives bar down and the top bar up, and a failed start is only
     * printed.
     */
    public void startProgressAnimation(ProgressBar pr, int decreasedValue) {

        ObjectAnimator animation = ObjectAnimator.ofInt(pr, "progress", decreasedValue);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        try {
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the card stack's own swipeToCorrect.
     */
    public void swipeToCorrect() {
        mCardStack.swipeToCorrect();
    }

    /**
     * Delegates to the card stack's own swipeToWrong.
     */
    public void swipeToWrong() {
        mCardStack.swipeToWrong();
    }


}
