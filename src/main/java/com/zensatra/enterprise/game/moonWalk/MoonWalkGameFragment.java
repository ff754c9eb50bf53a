/*
 * Runs one round of a fill-in-the-blank quiz in which the player picks one of two word options
 * while an avatar walks along a rod over a river. onCreateView binds the views and takes the
 * question list from the hosting activity. After the first layout it sizes the rod halves and
 * options and plays an entry walk, and the end of that walk calls getNextQuestion. getNextQuestion
 * blanks the answer, animates both options in and only then attaches selectedOption, which calls
 * afterSelection; that records the result and, when the avatar's vertical animation ends, advances
 * currentCount and calls getNextQuestion again. Once the questions run out or no lives remain, it
 * plays a fall or walk-off ending and then adds the end fragment with the collected score lists.
 */
package com.zensatra.enterprise.game.moonWalk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.DottedUnderlineSpan;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import us.zoom.androidlib.R;

/**
 * Must be hosted by MoonWalkActivity: it reads that activity's question list and appends to its
 * question id string, correct id list and progress item list.
 */
public class MoonWalkGameFragment extends Fragment {

    private AppCompatTextView option1, option2;
    private View rod, root, rod1, rod2;
    private ImageView wrongGlow, rightGlow, avatarMW, river, moon, moonWithoutGlow;
    private TextView question, questionDummy, questionMainDummy;
    private FrameLayout questionLayout, livesParent;
    private MoonWalkActivity activity;
    private GameViewModel viewModel;
    private RevealFrameLayout revealQuestion;

    /**
     * wrongCount starts at 1, so it is always one more than the wrong answers given; the walk-off
     * ending uses it as a step multiplier and a repeat count. currentCount indexes localGameModels
     * and only grows when an answer's avatar animation ends.
     */
    private int wrongCount = 1, currentCount = 0;

    private ProgressBar progressLives;
    private RelativeLayout rodLayout;
    private TextView livesLeft, progressText;

    /**
     * Replaced in onCreateView by the activity's own list reference, so the setQuestion and
     * setCorrectOption edits made in getNextQuestion change the activity's models too.
     */
    private ArrayList<GameModel> localGameModels = new ArrayList<>();
    /**
     * Gets one entry per answer, in step with wordList: an empty string for a right answer, the
     * full correct sentence for a wrong one.
     */
    private ArrayList<String> correctWordList = new ArrayList<>();
    /**
     * Holds the sentence as completed with the option the player chose, one per answer.
     */
    private ArrayList<String> wordList = new ArrayList<>();
    /**
     * Counts the answers given; the top bar moves in steps of 10000 per answer.
     */
    private int progressCount = 0;
    private ProgressBar topProgress;
    /**
     * The chosen option view and the other one, set in afterSelection before their fly-away
     * animations are built.
     */
    private Object target, otherTarget;
    /**
     * Span range of the blank in the blanked question. The blank has one underscore per answer
     * character, so the same range covers the answer once it is put back: "The ___ sat" gives 4
     * and 6, and in "The cat sat" the range 4 to 7 is "cat".
     */
    private int firstPoint, lastPoint;
    /**
     * questionTextDummy keeps the blanked question so a click can rebuild the sentence with
     * whichever word was chosen.
     */
    private String questionTextDummy, yourWord, correctWord;
    /**
     * Progress record for the current question: getNextQuestion opens it with a start time, and
     * afterSelection adds the result and end time.
     */
    private ProgressRequestModelGameQuestionsItem item;

    public MoonWalkGameFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Binds every view and hides the options and question. The game only starts after the first
     * global layout, because the sizes and offsets below need measured widths.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_game_moon_walk, container, false);

        Typeface font = ResourcesCompat.getFont(getActivity(), R.font.cartas_font);

        // activity is assigned only for a MoonWalkActivity host; afterSelection relies on it.
        if (getActivity() != null && getActivity() instanceof MoonWalkActivity)
            activity = ((MoonWalkActivity) getActivity());

        // Scoped to the activity, so lives, coins and the score list are the same object the
        // activity and the end fragment work from.
        viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
        wrongGlow = root.findViewById(R.id.wrong_glow);
        rightGlow = root.findViewById(R.id.right_glow);
        avatarMW = root.findViewById(R.id.avatar_mw);
        river = root.findViewById(R.id.river);
        option1 = root.findViewById(R.id.option1);
        option2 = root.findViewById(R.id.option2);
        rod = root.findViewById(R.id.water_rod);
        question = root.findViewById(R.id.question);
        questionLayout = root.findViewById(R.id.question_text_layout);
        questionDummy = root.findViewById(R.id.question_text_dummy);
        questionMainDummy = root.findViewById(R.id.question_text_dummy_main);
        progressLives = root.findViewById(R.id.progress_lives);
        rodLayout = root.findViewById(R.id.rod_layout);
        rod1 = root.findViewById(R.id.rod1);
        rod2 = root.findViewById(R.id.rod2);
        moon = root.findViewById(R.id.moon);
        moonWithoutGlow = root.findViewById(R.id.moon_without_glow);
        blueMask = root.findViewById(R.id.blue_mask);
        revealQuestion = root.findViewById(R.id.reveal_ques_layout);

        option1.setTypeface(font);
        option2.setTypeface(font);


        // The lives, progress and layout setup below runs only for a MoonWalkActivity host.
        if (getActivity() != null && getActivity() instanceof MoonWalkActivity) {
            livesParent = root.findViewById(R.id.lives_layout);
            topProgress = root.findViewById(R.id.top_progress);
            progressText = root.findViewById(R.id.top_progress_text);
            localGameModels = ((MoonWalkActivity) getActivity()).gameModels;
            if (!localGameModels.isEmpty()) {
                int size = localGameModels.size();
                // The label is a caret line above "answered/total", here "0/N"; afterSelection
                // moves it along the bar.
                progressText.setText(String.format(Locale.US, "^\n%d/%d", 0, localGameModels.size()));
                // Each answer adds 10000 to the progress, so the bar can animate smoothly. With 6
                // questions the max is 60000, and two answers give 20000, a third of the bar.
                topProgress.setMax(localGameModels.size() * 10000);
            } else
                FirebaseCrashlytics.getInstance().log(getArguments() != null ? getArguments().toString() : "null args");
            livesLeft = root.findViewById(R.id.lives_left);
            livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

            // Waits for the first layout so the widths used below are non-zero. The listener
            // removes itself first so the setup and entry animation run once.
            river.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    river.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Each rod half is half the full rod's width; the halves stay hidden until the
                    // out-of-lives ending swaps them in for the rod.
                    rod1.getLayoutParams().width = rod.getWidth() / 2;
                    rod1.requestLayout();
                    rod1.invalidate();
                    rod2.getLayoutParams().width = rod.getWidth() / 2;
                    rod2.requestLayout();
                    rod2.invalidate();
                    // Options become squares of 10/35 of the root width, so a 1080 px root gives
                    // 308 px options.
                    option1.getLayoutParams().width = root.getWidth() * 10 / 35;
                    option1.getLayoutParams().height = root.getWidth() * 10 / 35;
                    option1.requestLayout();
                    option1.invalidate();
                    option2.getLayoutParams().width = root.getWidth() * 10 / 35;
                    option2.getLayoutParams().height = root.getWidth() * 10 / 35;
                    option2.requestLayout();
                    option2.invalidate();

                    // The river starts pushed down by its own bottom coordinate and slides up into
                    // place in 500 ms.
                    river.setTranslationY(river.getBottom());
                    river.animate().translationY(0).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();

                    livesParent.animate().alpha(1).setDuration(1000).start();

                    // Three hops of a sixth of the avatar height, spread over the same 1000 ms as
                    // the entry walk.
                    avatarAnimY = ObjectAnimator.ofFloat(avatarMW, "translationY", 0, -avatarMW.getHeight() / 6, 0, -avatarMW.getHeight() / 6, 0, -avatarMW.getHeight() / 6, 0);
                    avatarAnimY.setDuration(1000);
                    // The avatar enters from one step to the left. A step is the rod width divided
                    // by the question count, in integer pixels. A 900 px rod with 6 questions
                    // gives 150 px. With no questions there is no step, and the ending follows.
                    ObjectAnimator avatarAnimX = ObjectAnimator.ofFloat(avatarMW, "translationX", localGameModels.isEmpty() ? 0 : -rod.getWidth() / localGameModels.size(), 0);
                    avatarAnimX.setDuration(1000);
                    // The first question is only built once the entry walk has ended.
                    avatarAnimX.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            getNextQuestion();
                        }
                    });
                    avatarAnimX.start();
                    avatarAnimY.start();
                }
            });

            // Options stay invisible and the question transparent until getNextQuestion animates
            // them in.
            option1.setVisibility(View.INVISIBLE);
            option2.setVisibility(View.INVISIBLE);
            questionLayout.setAlpha(0);

        }

        return root;
    }

    /**
     * Reassigned for every answer; afterSelection hangs the listener that moves to the next
     * question on it, so its length sets the pause between questions.
     */
    private ObjectAnimator avatarAnimY;


    /**
     * Builds and shows the question at currentCount, or plays the ending when none remain or no
     * lives are left. Each call is started by the end of an animation, so the calls run one after
     * another.
     */
    public void getNextQuestion() {
        // Both conditions must hold to go on; otherwise control goes to the ending branch.
        if (currentCount < localGameModels.size() && viewModel.getLivesRemaining() > 0) {

            // The record's id joins the current session name and the question id with an
            // underscore.
            item = new ProgressRequestModelGameQuestionsItem();
            item.setStartTime(Constants.getCurrentTime());
            item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + localGameModels.get(currentCount).getQId());
            item.setName(localGameModels.get(currentCount).getQId());

            // One underscore per character of the correct option, spaces included, so "ice cream"
            // gives nine.
            StringBuilder emptyWord = new StringBuilder();
            for (char c : localGameModels.get(currentCount).getCorrectOption().toCharArray()) {
                emptyWord.append("_");
            }

            // Runs when the lower-cased question starts with the correct option as stored. Both
            // options then get a capital first letter so either reads as the start of the
            // sentence: "apple" and "pear" become "Apple" and "Pear".
            if (localGameModels.get(currentCount).getQuestion().toLowerCase().indexOf(localGameModels.get(currentCount).getCorrectOption()) == 0) {
                localGameModels.get(currentCount).setCorrectOption(localGameModels.get(currentCount).getCorrectOption().substring(0, 1).toUpperCase() + localGameModels.get(currentCount).getCorrectOption().substring(1));
                localGameModels.get(currentCount).setWrongOption(localGameModels.get(currentCount).getWrongOption().substring(0, 1).toUpperCase() + localGameModels.get(currentCount).getWrongOption().substring(1));
            }
            // The answer is matched literally, preferring a match that is not inside another word.
            // This also overwrites the stored question.
            // That is fine only because each index is shown once.
            String fullQuestion = localGameModels.get(currentCount).getQuestion();
            String gapQuestion = fullQuestion.replaceFirst("(?<![\\p{L}\\p{N}])" + Pattern.quote(localGameModels.get(currentCount).getCorrectOption()) + "(?![\\p{L}\\p{N}])", "???");
            if (gapQuestion.equals(fullQuestion))
                gapQuestion = fullQuestion.replaceFirst(Pattern.quote(localGameModels.get(currentCount).getCorrectOption()), "???");
            // "???" is only an intermediate marker that is swapped for the underscores. For "scan
            // the can" with answer "can", the word-bounded match skips "scan" and gives "scan the
            // ___".
            localGameModels.get(currentCount).setQuestion(gapQuestion.replace("???", emptyWord));

            firstPoint = localGameModels.get(currentCount).getQuestion().indexOf("_");
            lastPoint = localGameModels.get(currentCount).getQuestion().lastIndexOf("_");
            // With no blank found, firstPoint is clamped to 0 while lastPoint stays -1, so the
            // span ranges below become empty at index 0.
            firstPoint = firstPoint < 0 ? 0 : firstPoint;

            questionTextDummy = localGameModels.get(currentCount).getQuestion();

            // The answer replaces the first underscore and the rest are removed, so this text has
            // the same length as the blanked one and the firstPoint range lands on the answer.
            // questionMainDummy gets the same text through a literal replace.
            question.setText(localGameModels.get(currentCount).getQuestion().replaceFirst("_", localGameModels.get(currentCount).getCorrectOption()).replaceAll("_", ""));
            questionMainDummy.setText(localGameModels.get(currentCount).getQuestion().replaceFirst("_", localGameModels.get(currentCount).getCorrectOption()).replace("_", ""));
            SpannableStringBuilder mainDummySpans = new SpannableStringBuilder(questionMainDummy.getText());
            // Full white for the answer in the main copy. The visible question gets alpha 0 over
            // the answer, so its letters keep their width but cannot be seen until afterSelection
            // paints them white.
            ForegroundColorSpan fcsWhite = new ForegroundColorSpan(Color.argb(255, 255, 255, 255));
            SpannableStringBuilder questionSpans = new SpannableStringBuilder(question.getText());
            ForegroundColorSpan fcsTransparent = new ForegroundColorSpan(Color.argb(0, 1, 33, 65));

            // A single word gets one white span and one dotted underline over the whole range.
            if (!localGameModels.get(currentCount).getCorrectOption().contains(" ")) {
                mainDummySpans.setSpan(fcsWhite, firstPoint, lastPoint + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mainDummySpans.setSpan(new DottedUnderlineSpan(Color.WHITE, localGameModels.get(currentCount).getCorrectOption()), firstPoint, lastPoint + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                questionSpans.setSpan(fcsTransparent, firstPoint, lastPoint + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Underline each word of a multi-word answer separately
                String[] words = localGameModels.get(currentCount).getCorrectOption().split(" ");
                // Each word's range starts after the previous word and one space. For "ice cream"
                // at 4, "ice" covers 4 to 7 and "cream" 8 to 13, so the space is not underlined.
                int offSet = firstPoint;
                for (String word : words) {
                    mainDummySpans.setSpan(fcsWhite, offSet, offSet + word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mainDummySpans.setSpan(new DottedUnderlineSpan(Color.WHITE, word), offSet, offSet + word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    offSet = offSet + word.length() + 1;
                }
                // The hiding span still covers the whole range, spaces included.
                questionSpans.setSpan(fcsTransparent, firstPoint, lastPoint + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            questionMainDummy.setText(mainDummySpans);
            question.setText(questionSpans);

            // This copy has the answer hidden and becomes the green or red circular reveal in
            // afterSelection.
            questionDummy.setText(question.getText());


            Random rand = new Random();

            // The correct answer lands on either option with equal probability.
            if (rand.nextBoolean()) {
                option1.setText(localGameModels.get(currentCount).getCorrectOption());
                option2.setText(localGameModels.get(currentCount).getWrongOption());
            } else {
                option2.setText(localGameModels.get(currentCount).getCorrectOption());
                option1.setText(localGameModels.get(currentCount).getWrongOption());
            }
            // Both stay invisible until their own rise animation starts.
            option1.setVisibility(View.INVISIBLE);
            option2.setVisibility(View.INVISIBLE);

            ObjectAnimator quesLayoutAlpha = ObjectAnimator.ofFloat(questionLayout, "alpha", 0, 1f);
            quesLayoutAlpha.setDuration(300);


            // Each option rises from the river's y offset to its resting place with an overshoot;
            // option2 follows 100 ms later.
            ObjectAnimator ansAnim1 = ObjectAnimator.ofFloat(option1, "translationY", river.getY(), 0);
            ansAnim1.setDuration(800);

            ObjectAnimator ansAnim2 = ObjectAnimator.ofFloat(option2, "translationY", river.getY(), 0);
            ansAnim2.setDuration(800);
            ansAnim2.setStartDelay(100);
            ansAnim1.setInterpolator(new OvershootInterpolator());
            ansAnim2.setInterpolator(new OvershootInterpolator());

            quesLayoutAlpha.start();

            // Visibility is switched on when each animation starts, so the options never show at
            // their resting place before rising. Alpha is reset to 1 for both here.
            ansAnim1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    option1.setAlpha(1);
                    option2.setAlpha(1);
                    option1.setVisibility(View.VISIBLE);

                }
            });

            ansAnim2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    option2.setVisibility(View.VISIBLE);
                }

                // Clicks are enabled only after the second option has landed, and the listener
                // removes them again, so each question takes one answer.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    option1.setOnClickListener(selectedOption);
                    option2.setOnClickListener(selectedOption);
                }
            });

            ansAnim1.start();
            ansAnim2.start();
        } else {

            // checkBonus runs before either ending.
            viewModel.checkBonus();
            // Out of lives: the whole rod is swapped for its two halves, which turn 80 and -70
            // degrees and fall by the river's bottom coordinate while the avatar drops 200 ms
            // later.
            if (viewModel.getLivesRemaining() <= 0) {
                rod.setVisibility(View.INVISIBLE);
                rodLayout.setVisibility(View.VISIBLE);

                ObjectAnimator rod1Anim = ObjectAnimator.ofFloat(rod1, "rotation", 0, 80);
                ObjectAnimator rod2Anim = ObjectAnimator.ofFloat(rod2, "rotation", 0, -70);
                ObjectAnimator rod1AnimY = ObjectAnimator.ofFloat(rod1, "translationY", 0, river.getBottom());
                ObjectAnimator rod2AnimY = ObjectAnimator.ofFloat(rod2, "translationY", 0, river.getBottom());
                ObjectAnimator avatarAnimDrop = ObjectAnimator.ofFloat(avatarMW, "translationY", 0, river.getBottom());

                rod1Anim.setDuration(1000);
                rod2Anim.setDuration(1000);
                rod1AnimY.setDuration(1000);
                rod2AnimY.setDuration(1000);
                avatarAnimDrop.setDuration(1000);

                avatarAnimDrop.setStartDelay(200);
                avatarAnimDrop.start();
                rod1Anim.start();
                rod2Anim.start();
                rod1AnimY.start();
                rod2AnimY.start();
            } else {

                // All questions answered with lives left: the walk lasts 1000 ms, or 1500 ms after
                // any wrong answer, and the rod fades out from 200 ms before the walk ends.
                int duration = 1000;

                if (wrongCount >= 2)
                    duration = 1500;

                rod.animate().alpha(0).setDuration(500).setStartDelay(duration - 200).start();
                // wrongCount is 1 plus the number of wrong answers. With a 150 px step and two
                // wrong answers, the avatar walks 450 px. With no questions it does not walk.
                ObjectAnimator avatarAnimXL = ObjectAnimator.ofFloat(avatarMW, "translationX", avatarMW.getX(), avatarMW.getX() + (localGameModels.isEmpty() ? 0 : rod.getWidth() / localGameModels.size() * wrongCount));
                avatarAnimXL.setDuration(duration);
                avatarAnimY = ObjectAnimator.ofFloat(avatarMW, "translationY", 0, -avatarMW.getHeight() / 6, 0, -avatarMW.getHeight() / 6, 0);
                // Each hop cycle lasts duration / wrongCount, and a repeat count of wrongCount
                // plays it wrongCount + 1 times. With two wrong answers that is 1500 / 3 = 500 ms
                // played four times, 2000 ms in all.
                avatarAnimY.setDuration(duration / wrongCount);
                avatarAnimY.setRepeatCount(wrongCount);
                avatarAnimY.setRepeatMode(ValueAnimator.RESTART);
                avatarAnimXL.start();
                avatarAnimY.start();
            }
            // The blue mask gets 45% of the root height, starts half its height above its place
            // and slides down after 1000 ms while the question, lives and progress fade out.
            blueMask.getLayoutParams().height = root.getHeight() * 45 / 100;
            blueMask.requestLayout();
            blueMask.invalidate();
            questionLayout.animate().alpha(0).setDuration(1000).start();
            livesParent.animate().alpha(0).setDuration(1000).start();

            blueMask.setTranslationY(-blueMask.getHeight() / 2);
            blueMask.animate().translationY(0).setDuration(500).setStartDelay(1000).start();
            blueMask.animate().alpha(1f).setDuration(500).setStartDelay(1000).start();
            progressText.animate().alpha(0).setDuration(500).start();
            topProgress.animate().alpha(0).setDuration(500).start();
            // After 1000 ms both moons move down by half the moon's height, and the unglowed moon
            // fades in and, from 1300 ms, grows to seven times its size.
            moonWithoutGlow.animate().alpha(1f).setDuration(200).setStartDelay(1000).start();
            moonWithoutGlow.animate().translationY(moon.getHeight() / 2).setDuration(800).setStartDelay(1000).start();
            moon.animate().translationY(moon.getHeight() / 2).setDuration(800).setStartDelay(1000).start();
            moonWithoutGlow.animate().scaleY(7f).scaleX(7f).setDuration(800).setStartDelay(1300).start();


            // Swaps in the end screen 1800 ms later, but only if the fragment is still attached to
            // an activity by then.
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Arguments set by newInstance are kept and extended; a new Bundle is used
                    // only when it set none.
                    Fragment mFragment = MoonWalkEndFragment.newInstance("", "", viewModel.getTotalLives());
                    Bundle args = mFragment.getArguments();
                    if (args == null)
                        args = new Bundle();
                    args.putIntegerArrayList("score_list", viewModel.getScoreList());
                    args.putStringArrayList("words_list", wordList);
                    args.putStringArrayList("correct_list", correctWordList);
                    args.putInt("score", viewModel.getCoins());
                    // "correct" is sent only when every question was answered and remaining lives
                    // are above zero.
                    if (currentCount >= localGameModels.size() && viewModel.getLivesRemaining() > 0) {
                        args.putString("Answer", "correct");
                        // Both outcomes pass the total life count under this key; only "Answer"
                        // differs.
                        args.putInt("livesRemaining", viewModel.getTotalLives());
                        mFragment.setArguments(args);
                    } else {
                        args.putString("Answer", "wrong");
                        args.putInt("livesRemaining", viewModel.getTotalLives());
                        mFragment.setArguments(args);
                    }
                    // The end fragment is added over this one rather than replacing it.
                    // commitAllowingStateLoss lets the delayed commit go through even after the
                    // activity state has been saved.
                    ft.add(R.id.container, mFragment);
                    ft.commitAllowingStateLoss();
                }
            }, 1800);
        }
    }

    private View blueMask;

    /**
     * Shared by both options. It detaches itself from both before doing anything else, so a second
     * tap cannot score the same question twice.
     */
    private View.OnClickListener selectedOption = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            option1.setOnClickListener(null);
            option2.setOnClickListener(null);
            // The chosen text fills the blank: "scan the ___" with "cap" gives "scan the cap".
            yourWord = questionTextDummy.replaceFirst("_", ((TextView) v).getText().toString()).replace("_", "");
            // The answer counts as correct when the tapped text equals the current correct option,
            // capitalised or not as set in getNextQuestion. The view identity tells afterSelection
            // which option was tapped.
            afterSelection(((TextView) v).getText().equals(localGameModels.get(currentCount).getCorrectOption()), v == option1);
        }
    };

    /**
     * Animates the bar's progress property to i over 300 ms; any exception from starting it is
     * printed and the game goes on without the animation.
     */
    public void startProgressAnimation(ProgressBar progressLives, int i) {
        ObjectAnimator progressAnim = ObjectAnimator.ofInt(progressLives, "progress", i);
        progressAnim.setDuration(300);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        try {
            progressAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scores the tapped option. It moves the progress marker, reveals the answer and records the
     * result in the view model and the host activity. It then plays the right or wrong animations,
     * and the end of avatarAnimY hands control back to getNextQuestion.
     */
    public void afterSelection(boolean isCorrect, boolean firstOptionSelected) {

        // The size check cannot fail, so this runs on every answer. The label is centred on the
        // answered fraction of the bar. A 600 px bar with 6 questions and a 60 px label puts it at
        // 200 - 30 = 170 after two answers.
        if (wordList.size() >= 0) {
            progressCount++;
            progressText.setText(String.format(Locale.US, "^\n%d/%d", progressCount, localGameModels.size()));
            float anchorPointProgress = (((float) progressCount / localGameModels.size()) * 100 * topProgress.getWidth() / 100f) - progressText.getWidth() / 2;
            // After the last answer the whole label width is taken off, 600 - 60 = 540, so the
            // label ends at the bar's right edge.
            if (progressCount == localGameModels.size())
                anchorPointProgress = (((float) progressCount / localGameModels.size()) * 100 * topProgress.getWidth() / 100f) - progressText.getWidth();
            ObjectAnimator progressAnim = ObjectAnimator.ofFloat(progressText, "x", anchorPointProgress);
            progressAnim.setDuration(500);
            progressAnim.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
            progressAnim.start();
            startProgressAnimation(topProgress, progressCount * 10000);
        }


        // A white span over the answer range paints the hidden answer visible on top of the
        // earlier transparent span.
        SpannableStringBuilder questionSpans = new SpannableStringBuilder(question.getText());
        ForegroundColorSpan fcsWhite = new ForegroundColorSpan(Color.argb(255, 255, 255, 255));
        questionSpans.setSpan(fcsWhite, firstPoint, lastPoint + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        question.setText(questionSpans);

        // The reveal spreads from the question's centre, with a radius equal to the larger side of
        // the reveal layout so it fills it. It starts after 350 ms and makes the overlay visible
        // at that moment.
        int cx = (int) (question.getX() + question.getWidth() / 2);
        int cy = (int) (question.getY() + question.getHeight() / 2);
        int fnlRadius = Math.max(revealQuestion.getWidth(), revealQuestion.getHeight());

        questionDummy.setBackground(getResources().getDrawable(isCorrect ? R.drawable.mw_selected_option_green : R.drawable.mw_selected_option_red));
        SupportAnimator cr = ViewAnimationUtils.createCircularReveal(questionDummy, cx, cy, 0, fnlRadius);
        cr.setInterpolator(new AccelerateDecelerateInterpolator());
        cr.setDuration(500);
        cr.setStartDelay(350);
        cr.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                questionDummy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        cr.start();

        // One step right, rod width over the question count; only the right-answer branch starts
        // it.
        ObjectAnimator avatarAnimX = ObjectAnimator.ofFloat(avatarMW, "translationX", avatarMW.getX(), avatarMW.getX() + rod.getWidth() / localGameModels.size());
        avatarAnimX.setDuration(1000);

        // The rod bounce and the wrong-glow bounce are built here but started only in the
        // wrong-answer branch.
        ObjectAnimator rotMoveAnim1 = ObjectAnimator.ofFloat(rod, "translationY", 0, -avatarMW.getHeight() / 2, 0);
        rotMoveAnim1.setDuration(800);
        rotMoveAnim1.setInterpolator(new OvershootInterpolator());

        ObjectAnimator avatarGlowAnim = ObjectAnimator.ofFloat(wrongGlow, "translationY", 0, -avatarMW.getHeight() / 2, 0);

        avatarGlowAnim.setDuration(800);
        avatarGlowAnim.setInterpolator(new OvershootInterpolator());

        avatarAnimX.setDuration(1000);
        rotMoveAnim1.setStartDelay(300);
        avatarGlowAnim.setStartDelay(300);

        ObjectAnimator rotMoveAnim;
        ObjectAnimator rotMoveOther1Anim;

        ObjectAnimator glowAnim;

        if (firstOptionSelected) {
            target = option1;
            otherTarget = option2;
        } else {
            target = option2;
            otherTarget = option1;
        }

        // questionIds becomes a comma-separated list of quoted ids, for example "'q1'" and then
        // "'q1','q2'". The comma is left off only when both this string and the stored
        // attempted-questions value are empty, so with a stored value even the first id gets a
        // comma.
        if (activity.questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals(""))
            activity.questionIds += "'" + localGameModels.get(currentCount).getQId() + "'";
        else
            activity.questionIds += ",'" + localGameModels.get(currentCount).getQId() + "'";

        // The record is completed and appended only when both it and the host's list exist.
        if (item != null && activity.progressRequestModelGameQuestionsItems != null) {
            item.setIscomplete(isCorrect);
            item.setEndTime(Constants.getCurrentTime());
            activity.progressRequestModelGameQuestionsItems.add(item);
        }

        // Right answer: the chosen word is logged with an empty correction, and the question id
        // goes to the host's correct list. The avatar hops three times while walking one step, the
        // chosen option flies up to the rod line, the other sinks to the river and the green glow
        // flashes.
        if (isCorrect) {
            Constants.playRawFile(R.raw.mw_correct_answer_sound);
            wordList.add(yourWord);
            correctWordList.add("");
            activity.correctQIds.add(localGameModels.get(currentCount).getQId());
            viewModel.handleGameAnswer(true);
            avatarAnimY = ObjectAnimator.ofFloat(avatarMW, "translationY", 0, -avatarMW.getHeight() / 6, 0, -avatarMW.getHeight() / 6, 0, -avatarMW.getHeight() / 6, 0);
            avatarAnimY.setDuration(1000);
            rotMoveOther1Anim = ObjectAnimator.ofFloat(otherTarget, "translationY", 0, river.getY());
            rotMoveOther1Anim.setStartDelay(400);
            int[] loc = new int[2];
            option2.getLocationOnScreen(loc);
            // The rise is measured from option2's on-screen top to the rod's y offset, plus half
            // an option's height; option2's position stands for both options.
            rotMoveAnim = ObjectAnimator.ofFloat(target, "translationY", 0, -(loc[1] - rod.getY() + option2.getHeight() / 2));
            rotMoveAnim.setDuration(600);
            rotMoveOther1Anim.setInterpolator(new OvershootInterpolator());
            rotMoveAnim.setInterpolator(new AccelerateInterpolator());

            glowAnim = ObjectAnimator.ofFloat(rightGlow, "alpha", 0, 1, 1, 0);
            glowAnim.setDuration(450);
            glowAnim.setStartDelay(400);

            avatarAnimX.start();
        } else {
            Constants.playRawFile(R.raw.mw_wrong_answer_sound);
            wordList.add(yourWord);
            viewModel.handleGameAnswer(false);
            // The shown question text already holds the correct answer and no underscores, so this
            // yields the full correct sentence.
            correctWord = question.getText().toString().replaceFirst("_", firstOptionSelected ? option1.getText().toString() : option2.getText().toString()).replace("_", "");
            correctWordList.add(correctWord);
            // One life's share of the bar is taken off in integer steps: a max of 100 with 3 total
            // lives drops it by 33.
            startProgressAnimation(progressLives, progressLives.getProgress() - progressLives.getMax() / viewModel.getTotalLives());
            livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));

            // Raises the walk-off multiplier used in the ending.
            wrongCount++;
            // The jump reaches one and a half avatar heights, and its 300 ms delay plus 800 ms run
            // set the pause before the next question.
            avatarAnimY = ObjectAnimator.ofFloat(avatarMW, "translationY", 0, -(avatarMW.getHeight() * 3 / 2), 0);
            avatarAnimY.setDuration(800);
            avatarAnimY.setStartDelay(300);
            avatarAnimY.setInterpolator(new OvershootInterpolator(0.3f));

            glowAnim = ObjectAnimator.ofFloat(wrongGlow, "alpha", 0, 1, 1, 0);
            glowAnim.setDuration(450);
            glowAnim.setStartDelay(350);

            int[] loc = new int[2];
            option2.getLocationOnScreen(loc);
            rotMoveAnim = ObjectAnimator.ofFloat(target, "translationY", 0, -(loc[1] - option2.getHeight() / 3 - rod.getY()));
            rotMoveOther1Anim = ObjectAnimator.ofFloat(otherTarget, "translationY", 0, river.getY());
            rotMoveOther1Anim.setInterpolator(new AccelerateInterpolator());
            rotMoveAnim.setDuration(350);
            rotMoveOther1Anim.setStartDelay(350);

            // Runs on the chosen option too, from the same 350 ms, pulling it down to the river
            // after the short rise.
            ObjectAnimator otherOptionAnim = ObjectAnimator.ofFloat(target, "translationY", 0, river.getY());
            otherOptionAnim.setDuration(700);
            otherOptionAnim.setStartDelay(350);

            rotMoveAnim1.start();
            glowAnim.start();
            avatarGlowAnim.start();

            otherOptionAnim.start();
        }
        // Starts the animations the two branches share; glowAnim is the green or red flash picked
        // above.
        glowAnim.start();
        avatarAnimY.start();
        rotMoveOther1Anim.start();
        rotMoveAnim.start();
        // Added after starting, but it still fires at the end. It hides the reveal overlay, moves
        // to the next index and builds the next question or the ending.
        avatarAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                questionDummy.setVisibility(View.INVISIBLE);
                currentCount++;
                getNextQuestion();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
