/*
 * Runs a two-choice fill-in-the-blank game in which an avatar jumps from pillar to pillar and
 * loses a life on each wrong answer. onCreate loads at most nine questions through setGameModels
 * and plays an intro once the layout is measured. The forward arrow then sizes the play area and
 * calls selectBaseShells, whose rising options arm the click listeners through optionAnimations
 * and resetListener. A tap goes to checkAnswer, which scores it and calls moveAvatar; that method
 * alternates on the front flag, so a round normally passes through it twice: once to play the jump
 * or fall, then from loadNextQuestion to advance currentCount and fill in the next pair of
 * options. loadNextQuestion moves the progress display and either starts the next round or calls
 * endGame, which clears the scene and adds PillarEndFragment with the collected lists.
 */
package com.zensatra.enterprise.game.pillarGame;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.lesson.themes.CarPlane.ScrollingImageView;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import org.apmem.tools.layouts.FlowLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import us.zoom.androidlib.R;

public class PillarGameMainActivity extends BaseFragmentActivity implements TTSManager.InitListener {

    /**
     * Progress record for the question on screen; created when the options finish rising and
     * appended to progressRequestModelGameQuestionsItems by checkAnswer, so it stays null until
     * the first question is fully shown.
     */
    ProgressRequestModelGameQuestionsItem item;
    /**
     * Quoted, comma-separated ids of the questions shown so far, such as 'a','b'; extended in
     * optionAnimations each time the options rise.
     */
    public String questionIds = "";
    /**
     * True when the launching intent's name extra equals retry; setGameModels reads it, so
     * onCreate sets it before loading questions.
     */
    public boolean isRetry = false;
    public ArrayList<ProgressRequestModelGameQuestionsItem> progressRequestModelGameQuestionsItems = new ArrayList<>();
    public String vocabTopic;
    public LinearLayout optionsMainParent;
    /**
     * Starts with the keyword of each loaded question, and checkAnswer appends every chosen answer
     * after them; passed to the end fragment as words_list.
     */
    ArrayList<String> wordList = new ArrayList<>();
    ArrayList<String> wrongList = new ArrayList<>();
    /**
     * Index into localGameModels of the question being asked; only the back half of moveAvatar
     * advances it.
     */
    int currentCount = 0;
    /**
     * Direction values for optionAnimations: up slides the option boxes into view, down pushes
     * them below the layout.
     */
    int DIRECTION_UP = 1;
    int DIRECTION_DOWN = 0;
    /**
     * Index into walls and avatarArray; loadNextQuestion raises it from 0 to 1 the first time and
     * it stays at 1 afterwards.
     */
    int current = 0;
    ArrayList<GameModel> localGameModels = new ArrayList<>();
    /**
     * One entry per answer: an empty string for a correct answer, the completed sentence for a
     * wrong one.
     */
    ArrayList<String> correctWordList = new ArrayList<>();
    /**
     * Passed to the end fragment as score_list.
     */
    ArrayList<Integer> scoreList = new ArrayList<>();
    /**
     * Pillar cells and their walls, filled by selectBaseShells; with at most nine questions
     * loaded, only the first few of the 100 slots are used.
     */
    RelativeLayout[] relLay = new RelativeLayout[100];
    ImageView[] walls = new ImageView[100];
    /**
     * Frames shown while the scene scrolls in moveSteps; selectBaseShells fills indices 0 to 2.
     */
    ImageView[] avatarArray = new ImageView[4];
    /**
     * Flipped at the end of each moveAvatar call: true selects the animated half, false the half
     * that advances to the next question.
     */
    boolean front = true;
    /**
     * Which box was tapped, so revealAnimOption plays its reveal on that box.
     */
    boolean isOption1 = false;
    /**
     * Lets the first downward slide of the options skip the reveal replay.
     */
    boolean isFirst = true;
    /**
     * Pillar sway after an answer; built in moveAvatar and started only when a correct jump lands,
     * and its end calls loadNextQuestion(true).
     */
    AnimatorSet animatorSet;
    /**
     * Questions finished so far; drives the caret text and the top progress bar.
     */
    int progressCount = 0;
    /**
     * Ids of correctly answered questions, collected by checkAnswer.
     */
    List<String> correctQIds = new ArrayList<>();
    ImageView avatarChild0, avatarChild;
    ConstraintLayout baseLayout;
    View backgroundImage;
    LinearLayout textLayout;
    TextView title0, title1;
    ImageView audio;
    ImageView wall0, wall1;
    ImageView avatar, avatar1;
    HorizontalScrollView horizontalScrollViewAvatar, horizontalScrollView;
    FlowLayout viewsContainer;
    RelativeLayout viewsContainerAvatar;
    ProgressBar progressLives;
    ViewGroup avatarContainer;
    FrameLayout avatarEntryContainer, avatarParentEntry;
    ScrollingImageView scrollingGrassBack, scrollingGrassFront;
    ImageView avatarEntry, avatar1Entry, avatarFirstEntry1, avatarFirstEntry2;
    LinearLayout bottomLayout2, avatarIdeal1, bottomLayout;
    TTSManager ttsManager;
    AVLoadingIndicatorView avl;
    LinearLayout animLayout;
    ImageView animAvatar, animWall;
    View dummyLayer, dummyLayerWallHeight;
    /**
     * Wobble of the current wall, rebuilt on each front-half call of moveAvatar and started when
     * the correct-answer arc begins.
     */
    ObjectAnimator rotationX0;
    AppCompatTextView option1, option2;
    ImageView option1Reveal, option2Reveal;
    FrameLayout option1Parent, option2Parent, audioParent, livesParent;
    TextView livesLeft, progressText;
    ProgressBar topProgress;
    ImageView nextArrow;
    private GameViewModel viewModel;
    // Flickers the avatar frames after a wrong answer, then drops it and brings in the next avatar
    CountDownTimer countDownTimer = new CountDownTimer(400, 100) {
        // Ticks every 100 ms across 400 ms; value is the time left in tenths of a second, e.g. 300
        // ms gives 3, and the switch alternates the avatar between two drawables on neighbouring
        // values so it flickers.
        public void onTick(long millisUntilFinished) {
            String timeText = "value";
            int value = (int) (millisUntilFinished / 100);
            timeText += " = " + millisUntilFinished;
            switch (value) {
                case 1:
                    Picasso.get().load(R.drawable.a1).into(avatar);
                    break;
                case 2:
                    Picasso.get().load(R.drawable.a0).into(avatar);
                    break;
                case 3:
                    Picasso.get().load(R.drawable.a1).into(avatar);
                    break;
                case 4:
                    Picasso.get().load(R.drawable.a0).into(avatar);
                    break;
                case 5:
                    Picasso.get().load(R.drawable.a1).into(avatar);
                    break;
                default:
                    Picasso.get().load(R.drawable.a0).into(avatar);
            }
        }

        public void onFinish() {
            Picasso.get().load(R.drawable.a0).into(avatar);
            // Ends on the same drawable as the default case, then drops the avatar container by
            // six tenths of the base height, e.g. 1152 px on a 1920 px layout.
            ObjectAnimator animator = ObjectAnimator.ofFloat(avatarContainer, "translationY", (baseLayout.getHeight() * 6) / 10);
            animator.setDuration(350);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // With lives left, a fresh avatar arcs from avatarEntry to avatar1Entry's spot
                    // before the next round; with none left, loadNextQuestion fails its lives
                    // check and goes straight to endGame.
                    if (viewModel.getLivesRemaining() > 0) {
                        ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(avatarEntry, avatar1Entry, 270, Side.LEFT);
                        arcAnimator.setDuration(600);
                        arcAnimator.setInterpolator(new FastOutLinearInInterpolator());
                        arcAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                avatar1Entry.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                loadNextQuestion(false);
                                // Undoes the arc, the drop and the earlier lift and slide so the
                                // next round starts from the resting layout, and resets the pivot
                                // the next rotation relies on.
                                avatarEntry.setTranslationX(0);
                                avatarEntry.setVisibility(View.VISIBLE);
                                avatar1Entry.setVisibility(View.INVISIBLE);
                                avatarContainer.setTranslationY(0);
                                avatar.setTranslationY(0);
                                avatar.setTranslationX(0);
                                avatar.setPivotY(avatar.getBottom());
                                avatar.setVisibility(View.VISIBLE);
                            }
                        });
                        arcAnimator.start();
                    } else {
                        loadNextQuestion(false);
                    }
                }
            });
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
        }
    };

    /**
     * Fades the top bar, counters and options, sinks the pillar scene by twice the scroll strip's
     * height, and moves the two option boxes sideways; after a 500 ms delay the second box grows
     * tenfold on both axes.
     */
    private void endGame() {

        topProgress.animate().alpha(0f).setDuration(800).start();
        progressText.animate().alpha(0f).setDuration(800).start();
        livesParent.animate().alpha(0f).setDuration(800).start();
        audioParent.animate().alpha(0f).setDuration(800).start();
        option1.animate().alpha(0f).setDuration(300).start();
        option2.animate().alpha(0f).setDuration(300).start();

        avatarContainer.animate().translationY(horizontalScrollView.getHeight() * 2).setInterpolator(new OvershootInterpolator()).setDuration(800).start();
        horizontalScrollView.animate().translationY(horizontalScrollView.getHeight() * 2).setDuration(800).start();
        scrollingGrassBack.animate().translationY(horizontalScrollView.getHeight() * 2).setDuration(800).start();
        scrollingGrassFront.animate().translationY(horizontalScrollView.getHeight() * 2).setDuration(800).start();
        animLayout.animate().translationY(horizontalScrollView.getHeight() * 2).setDuration(800).start();

        // translationX of (width / 2 - x) - boxWidth / 2 centres the first box, e.g. width 1080, x
        // 100, box 300: 540 - 100 - 150 = 290, so its left edge lands at 390 and its centre at
        // 540.
        ObjectAnimator animator = ObjectAnimator.ofFloat(option1Parent, "translationX", ((baseLayout.getWidth() / 2) - option1Parent.getX()) - option1Parent.getWidth() / 2);
        animator.setDuration(500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(option2Parent, "translationX", -(((baseLayout.getWidth() / 2) - option2Parent.getX()) + option2Parent.getWidth() / 2));
        animator2.setDuration(500);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(option2Parent, "scaleX", 10);
        animator4.setDuration(800);
        animator4.setStartDelay(500);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(option2Parent, "scaleY", 10);
        animator6.setDuration(800);
        animator6.setStartDelay(500);

        // Runs 900 ms later, after the 800 ms slides and fades and the 500 ms moves, while the 500
        // + 800 ms scale-up is still going.
        new Handler().postDelayed(() -> {
            findViewById(R.id.ivBookParent).setVisibility(View.VISIBLE);

            viewModel.checkBonus();

            findViewById(R.id.container).setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment pillarEndFragment = new PillarEndFragment();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("score_list", scoreList);
            bundle.putStringArrayList("words_list", wordList);
            bundle.putStringArrayList("correct_list", correctWordList);
            // A win needs the last index reached with lives left; with nine questions currentCount
            // must be 8 and getLivesRemaining above 0, otherwise the fragment receives wrong.
            if (currentCount >= localGameModels.size() - 1 && viewModel.getLivesRemaining() > 0) {
                bundle.putString("Answer", "correct");
                pillarEndFragment.setArguments(bundle);
            } else {
                bundle.putString("Answer", "wrong");
                pillarEndFragment.setArguments(bundle);
            }
            fragmentTransaction.add(R.id.container, pillarEndFragment);
            // commitAllowingStateLoss lets the transaction go through even if the activity saved
            // its state during the delay.
            fragmentTransaction.commitAllowingStateLoss();
        }, 900);

        animator.start();
        animator2.start();
        animator4.start();
        animator6.start();

    }

    /**
     * Advances the progress display, then ends the game or starts the next round. fromGrass is
     * true after a correct jump, so moveSteps scrolls the scene forward before the options rise;
     * after a wrong answer the options rise in place and the listeners are set here.
     */
    private void loadNextQuestion(boolean fromGrass) {
        progressCount = progressCount + 1;
        progressText.setText(String.format(Locale.US, "^\n%d/%d", progressCount, localGameModels.size()));
        // Places the caret text under the progress point: fraction times bar width minus half the
        // text width, e.g. 3 of 9 on a 900 px bar with 60 px text gives 300 - 30 = 270.
        float x = (((float) progressCount / localGameModels.size() * 100) * topProgress.getWidth() / 100 - progressText.getWidth() / 2);
        // On the final step the full text width is subtracted, 900 - 60 = 840, so the text ends at
        // the bar's right edge instead of overhanging it.
        if (progressCount == localGameModels.size()) {
            x = (((float) progressCount / localGameModels.size() * 100) * topProgress.getWidth() / 100 - progressText.getWidth());
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressText, "x", x);
        animator.setDuration(500);
        animator.setInterpolator(new AnticipateOvershootInterpolator(.7f));
        animator.start();
        // The bar's maximum is question count times 10000 (set in onCreate), so each finished
        // question fills one equal segment.
        startProgressAnimation(topProgress, progressCount * 10000);
        // Checked before moveAvatar(false), so after the final question no further index is read.
        if (viewModel.getLivesRemaining() <= 0 || currentCount >= localGameModels.size() - 1) {
            endGame();
        } else {
            // Second call for this round: front is false by now, so this only advances
            // currentCount and sets the next option texts.
            moveAvatar(false);
            if (fromGrass) {
                moveSteps();
            } else {
                optionAnimations(DIRECTION_UP);
                option1.setOnClickListener(view -> {
                    isOption1 = true;
                    checkAnswer(option1.getText().toString());
                });
                option2.setOnClickListener(view -> {
                    isOption1 = false;
                    checkAnswer(option2.getText().toString());
                });
            }
            animLayout.setVisibility(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            // Shows the next wall again, which a correct jump hides while the animLayout copy
            // sways.
            walls[current + 1].setVisibility(View.VISIBLE);
            if (current == 0)
                current++;
        }
    }

    /**
     * Scales the tapped box's reveal image from 0 to 1 over 500 ms, making it opaque only while
     * the scale runs; checkAnswer has already set its right or wrong background.
     */
    private void revealAnimOption() {
        if (isOption1) {
            option1Reveal.setScaleY(0);
            option1Reveal.setScaleX(0);
            option1Reveal.animate().scaleX(1).setDuration(500).start();
            option1Reveal.animate().scaleY(1).setDuration(500).setListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    option1Reveal.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    option1Reveal.setAlpha(0f);
                }
            }).start();
        } else {
            option2Reveal.setScaleY(0);
            option2Reveal.setScaleX(0);
            option2Reveal.animate().scaleX(1).setDuration(500).start();
            option2Reveal.animate().scaleY(1).setDuration(500).setListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    option2Reveal.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    option2Reveal.setAlpha(0f);
                }
            }).start();
        }
    }

    /**
     * Asks for confirmation before leaving; cancelling plays a sound and dismisses the dialog, and
     * the game carries on.
     */
    @Override
    public void onBackPressed() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText((String) getResources().getText(R.string.sure));
        sweetAlertDialog.setContentText((String) getResources().getText(R.string.swipe_will_be_removed));
        sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yeah_sure));
        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.cancel));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            Constants.playRawFile(R.raw.stickers_keyboard);
            sweetAlertDialog1.dismissWithAnimation();
        });
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            // On confirm the view model drops the game data, then the destination depends on how
            // the game was opened: with a vocab topic it returns to the games list, otherwise to
            // the home page.
            viewModel.ignoreData();
            Constants.playRawFile(R.raw.stickers_keyboard);
            sweetAlertDialog12.dismissWithAnimation();
            Intent intent;
            if (vocabTopic == null || vocabTopic.equals("")) {
                // From the road map, the home page opens on tab 1 with the road map position, zone
                // and set passed back; otherwise it opens on tab 0 with tabs shown and hasFailed
                // set when no lives remain.
                if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                    intent = new Intent(PillarGameMainActivity.this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabSelected", 1);
                    intent.putExtra("fromRoadMap", true);
                    intent.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                    intent.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
                    intent.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId", ""));
                } else {
                    intent = new Intent(PillarGameMainActivity.this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabSelected", 0);
                    intent.putExtra("showTabs", true);
                    if (viewModel.getLivesRemaining() <= 0) {
                        intent.putExtra("hasFailed", true);
                    } else {
                        intent.putExtra("hasFailed", false);
                    }
                }

            } else {
                intent = new Intent(PillarGameMainActivity.this, AllGamesActivity.class);
                intent.putExtra("tabSelected", 4);
                intent.putExtra("openGame", "pillar");
            }
            startActivity(intent);
            finish();
        });
        //show it
        try {
            // A failure to show the dialog is printed and ignored.
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen in a fixed order: isRetry and the view model must exist before
     * setGameModels, which reads the first and calls the second, and the question count must be
     * known before the progress maximum and lives are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pillar_game_layout);
        if (getIntent().getExtras() != null) {
            isRetry = getIntent().getExtras().getString("name", "").equals("retry");
        }
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        setGameModels();
        baseLayout = findViewById(R.id.base);
        backgroundImage = findViewById(R.id.background_image);
        nextArrow = findViewById(R.id.back);
        bottomLayout = findViewById(R.id.bottom);
        bottomLayout2 = findViewById(R.id.bottom2);
        avatarChild = findViewById(R.id.avatar_child);
        scrollingGrassBack = findViewById(R.id.scrolling_grass_back);
        textLayout = findViewById(R.id.typing_effect_layout);
        title0 = findViewById(R.id.title_0);
        title1 = findViewById(R.id.title_1);
        wall0 = findViewById(R.id.wall_0);
        wall1 = findViewById(R.id.wall_1);
        avatar = findViewById(R.id.mainAvatar);
        avatar1 = findViewById(R.id.mainAvatarIdeal);
        progressLives = findViewById(R.id.total_progress);
        horizontalScrollViewAvatar = findViewById(R.id.animationAvatarParent);
        horizontalScrollView = findViewById(R.id.animationParent);
        viewsContainer = findViewById(R.id.backPillars);
        viewsContainerAvatar = findViewById(R.id.backPillarsAvatar);
        dummyLayer = findViewById(R.id.dummyLayer);
        dummyLayerWallHeight = findViewById(R.id.dummyLayerWallHeight);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option1Parent = findViewById(R.id.option1Parent);
        option2Parent = findViewById(R.id.option2Parent);
        option1Reveal = findViewById(R.id.option1Reveal);
        option2Reveal = findViewById(R.id.option2Reveal);
        optionsMainParent = findViewById(R.id.optionsParent);
        avatarIdeal1 = findViewById(R.id.avatar_child_ideal_1);
        audio = findViewById(R.id.audio);
        progressLives = findViewById(R.id.total_progress);
        avl = findViewById(R.id.avl);
        avatarContainer = findViewById(R.id.avatar_container);
        avatarEntryContainer = findViewById(R.id.avatar_entry_container);
        avatarEntry = findViewById(R.id.avatar_entry1);
        avatar1Entry = findViewById(R.id.avatar_entry2);
        scrollingGrassFront = findViewById(R.id.scrolling_grass_front);
        scrollingGrassBack = findViewById(R.id.scrolling_grass_back);
        animLayout = findViewById(R.id.animOptionLayer);
        animAvatar = findViewById(R.id.mainAvatar2);
        animWall = findViewById(R.id.animOptionWall_0);
        audioParent = findViewById(R.id.audioParent);
        livesParent = findViewById(R.id.livesParent);
        topProgress = findViewById(R.id.top_progress);
        progressText = findViewById(R.id.tvProgress);
        // Ten thousand units per question, so startProgressAnimation has fine steps to animate
        // through.
        topProgress.setMax(localGameModels.size() * 10000);
        ttsManager = TTSManager.getInstance();
        avatarParentEntry = findViewById(R.id.avatar_entry_parent);
        avatarFirstEntry1 = findViewById(R.id.avatar_first_entry_3);
        avatarFirstEntry2 = findViewById(R.id.avatar_first_entry_4);
        bottomLayout = findViewById(R.id.bottom);
        bottomLayout2 = findViewById(R.id.bottom2);
        // Lives are 30 percent of the question count rounded up: nine questions give ceil(2.7) =
        // 3, four give 2, one gives 1, none gives 0.
        viewModel.setTotalLives((int) Math.ceil(localGameModels.size() * 0.3));
        livesLeft = findViewById(R.id.tvLivesLeft);
        livesLeft.setText(String.valueOf(viewModel.getTotalLives()));

        Picasso.get().load(R.drawable.listen).into(audio);
        // Replays the current question and shows the loading indicator until speech ends or fails.
        audio.setOnClickListener(view -> {
            speakOutText(localGameModels.get(currentCount).getQuestion());
            avl.setVisibility(View.VISIBLE);
        });
        progressText.setText(String.format(Locale.US, "^\n%d/%d", 0, localGameModels.size()));
        animLayout.setVisibility(View.INVISIBLE);
        nextArrow.setScaleY(0);
        nextArrow.setScaleX(0);
        // The grass layers stay still until moveSteps scrolls the scene.
        scrollingGrassBack.stop();
        scrollingGrassFront.stop();

        Typeface typeface = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.mikadanfont);
        title1.setTypeface(typeface);
        title0.setTypeface(typeface);

        Picasso.get().load(R.drawable.go_forward).into(nextArrow);
        avatar.setVisibility(View.INVISIBLE);
        // The sizes below use measured views, so this waits for the first layout pass and removes
        // itself at once to run a single time.
        baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The avatar container spans half the screen plus one avatar width, e.g. 540 + 200
                // = 740 px on a 1080 px screen.
                avatarContainer.getLayoutParams().width = baseLayout.getWidth() / 2 + avatar.getWidth();
                avatarContainer.invalidate();
                avatarContainer.requestLayout();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(baseLayout.getWidth() / 2 + avatar.getWidth(), avatarContainer.getHeight());
                // The entry container gets the same width and a negative left margin of a quarter
                // screen plus half an avatar, 270 + 100 = 370 px in that example, so it starts
                // partly off the left edge, sitting above the wall-height layer.
                params.setMargins(-((baseLayout.getWidth() / 4) + (avatar.getWidth() / 2)), 0, 0, (int) getResources().getDimension(R.dimen.pillar_eighth_bottom));
                params.addRule(RelativeLayout.ABOVE, dummyLayerWallHeight.getId());

                avatarEntryContainer.setLayoutParams(params);
                avatarEntryContainer.invalidate();
                avatarEntryContainer.requestLayout();

                // Each wall is 40 percent of the height and a sixth of the width, e.g. 768 by 180
                // px on a 1080 by 1920 screen.
                wall0.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                wall0.getLayoutParams().width = baseLayout.getWidth() / 6;
                wall0.invalidate();
                wall0.requestLayout();

                wall1.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                wall1.getLayoutParams().width = baseLayout.getWidth() / 6;
                wall1.invalidate();
                wall1.requestLayout();


                avatar.setPivotY(avatar.getBottom());

                // Titles and bottom panels start off screen so the timed slides bring them in:
                // background at once, grass at 800 ms, titles and bottom panel at 900 ms, the
                // avatar arc at 1300 ms and the arrow at 2500 ms.
                title0.setTranslationX(baseLayout.getWidth());
                title1.setTranslationX(-baseLayout.getWidth());
                bottomLayout2.setTranslationX(bottomLayout.getWidth());
                bottomLayout.setTranslationY(bottomLayout.getHeight());

                backgroundImage.animate().alpha(1f).setDuration(1000).start();

                scrollingGrassBack.animate()
                        .alpha(1f)
                        .setDuration(200)
                        .setStartDelay(800)
                        .start();

                title0.animate()
                        .translationX(0)
                        .setStartDelay(900)
                        .setDuration(600)
                        .setInterpolator(new OvershootInterpolator()).start();
                title1.animate()
                        .translationX(0)
                        .setStartDelay(900)
                        .setDuration(600)
                        .setInterpolator(new OvershootInterpolator()).start();
                bottomLayout.animate()
                        .translationY(0)
                        .setDuration(600)
                        .setStartDelay(900)
                        .setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                bottomLayout.setAlpha(1f);
                            }
                        }).start();
                // The first avatar arcs from avatarFirstEntry1 to avatarFirstEntry2's spot; on
                // landing it is swapped for avatarChild and the bottom panels part, the first
                // moving a quarter width left and the second a quarter width right.
                ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(avatarFirstEntry1, avatarFirstEntry2, 270, Side.LEFT);
                arcAnimator.setDuration(600).setStartDelay(1300);
                arcAnimator.setInterpolator(new FastOutLinearInInterpolator());
                arcAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        avatarFirstEntry1.setVisibility(View.INVISIBLE);
                        avatarChild.setVisibility(View.VISIBLE);
                        bottomLayout.animate()
                                .translationX(-bottomLayout.getWidth() / 4)
                                .setDuration(450)
                                .setListener(new android.animation.AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(android.animation.Animator animation) {
                                        super.onAnimationStart(animation);
                                        bottomLayout2.setAlpha(1f);
                                        bottomLayout2.animate()
                                                .translationX(bottomLayout.getWidth() / 4)
                                                .setDuration(600)
                                                .start();
                                    }
                                })
                                .start();
                    }
                });
                arcAnimator.start();
                // The arrow becomes clickable only after its bounce-in has finished.
                nextArrow.animate().setInterpolator(new BounceInterpolator()).scaleX(1).scaleY(1).setStartDelay(2500).setDuration(1000).setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        nextArrow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        nextArrow.setOnClickListener(view -> {
                            // Parks both option boxes below the layout so they can rise later,
                            // slides the titles out by three quarters of the width and shrinks the
                            // arrow; the game area is set up when the shrink ends.
                            option1Parent.setTranslationY(baseLayout.getBottom());
                            option2Parent.setTranslationY(baseLayout.getBottom());
                            android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(title0, "translationX", (baseLayout.getWidth() * 3) / 4);
                            animator.setDuration(600).setInterpolator(new OvershootInterpolator());
                            animator.start();
                            android.animation.ObjectAnimator animator2 = android.animation.ObjectAnimator.ofFloat(title1, "translationX", -(baseLayout.getWidth() * 3) / 4);
                            animator2.setDuration(600).setInterpolator(new OvershootInterpolator());
                            animator2.start();
                            android.animation.ObjectAnimator animator4 = android.animation.ObjectAnimator.ofFloat(nextArrow, "scaleX", 0);
                            animator4.setDuration(600).setInterpolator(new OvershootInterpolator());
                            animator4.start();
                            android.animation.ObjectAnimator animator6 = android.animation.ObjectAnimator.ofFloat(nextArrow, "scaleY", 0);
                            animator6.setDuration(600).setInterpolator(new OvershootInterpolator());
                            // Once the arrow is gone, size the game area and show the first question
                            animator6.addListener(new android.animation.Animator.AnimatorListener() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    nextArrow.setVisibility(View.GONE);
                                    optionsMainParent.setVisibility(View.VISIBLE);
                                    // The scroll strip and pillar layers are 40 percent of the
                                    // height and six screens wide (12 / 2), e.g. 768 by 6480 px on
                                    // a 1080 by 1920 screen, leaving room for the cells
                                    // selectBaseShells adds.
                                    horizontalScrollView.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                                    horizontalScrollView.getLayoutParams().width = baseLayout.getWidth() * 12 / 2;
                                    horizontalScrollView.invalidate();
                                    horizontalScrollView.requestLayout();
                                    dummyLayerWallHeight.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                                    dummyLayerWallHeight.getLayoutParams().width = baseLayout.getWidth() * 12 / 2;
                                    dummyLayerWallHeight.invalidate();
                                    dummyLayerWallHeight.requestLayout();
                                    viewsContainer.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                                    viewsContainer.getLayoutParams().width = baseLayout.getWidth() * 12 / 2;
                                    viewsContainer.invalidate();
                                    viewsContainer.requestLayout();
                                    viewsContainerAvatar.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                                    viewsContainerAvatar.getLayoutParams().width = baseLayout.getWidth() * 12 / 2;
                                    viewsContainerAvatar.invalidate();
                                    viewsContainerAvatar.requestLayout();
                                    // Reads the heights the two strips had at their last layout,
                                    // since the sizes requested just above apply only after the
                                    // next layout pass.
                                    dummyLayer.getLayoutParams().height = horizontalScrollView.getHeight() + horizontalScrollViewAvatar.getHeight();
                                    dummyLayer.getLayoutParams().width = baseLayout.getWidth() * 12 / 2;
                                    dummyLayer.invalidate();
                                    dummyLayer.requestLayout();
                                    animWall.getLayoutParams().height = baseLayout.getHeight() * 10 / 25;
                                    animWall.getLayoutParams().width = baseLayout.getWidth() / 6;
                                    animWall.invalidate();
                                    animWall.requestLayout();
                                    animLayout.getLayoutParams().width = baseLayout.getWidth() / 2;
                                    animLayout.invalidate();
                                    animLayout.requestLayout();
                                    // The option area takes 55 percent of the height.
                                    optionsMainParent.getLayoutParams().height = baseLayout.getHeight() * 55 / 100;
                                    optionsMainParent.invalidate();
                                    optionsMainParent.requestLayout();
                                    // Builds the pillars and starts the first option rise; the top
                                    // bar, grass and counter animations below run alongside it.
                                    selectBaseShells();
                                    // Front grass and top bar start shifted by their own height so
                                    // the 800 ms slides bring them into place.
                                    scrollingGrassFront.setTranslationY(scrollingGrassFront.getHeight());
                                    progressLives.setScaleX(0);
                                    progressLives.setScaleY(0);
                                    topProgress.setTranslationY(-topProgress.getHeight());

                                    topProgress.animate().translationY(0).setDuration(800).start();
                                    scrollingGrassFront.animate().translationY(0).setDuration(800).start();
                                    progressLives.animate()
                                            .scaleY(1)
                                            .scaleX(1)
                                            .setDuration(800)
                                            .setInterpolator(new OvershootInterpolator()).start();
                                    livesLeft.animate().alpha(1f).setDuration(800).start();
                                    progressText.animate().alpha(1f).setDuration(800).start();
                                    optionsMainParent.animate().alpha(1f).setDuration(500).start();
                                    livesParent.animate().alpha(1f).setDuration(800).start();
                                    audioParent.animate().alpha(1f).setDuration(800).start();

                                    progressText.setVisibility(View.VISIBLE);
                                    livesParent.setVisibility(View.VISIBLE);
                                    scrollingGrassFront.setVisibility(View.VISIBLE);
                                    topProgress.setVisibility(View.VISIBLE);
                                    audioParent.setVisibility(View.VISIBLE);
                                    // The correct answer lands on either option with equal
                                    // probability.
                                    if (new Random().nextBoolean()) {
                                        option1.setText(localGameModels.get(currentCount).getCorrectOption());
                                        option2.setText(localGameModels.get(currentCount).getWrongOption());
                                    } else {
                                        option2.setText(localGameModels.get(currentCount).getCorrectOption());
                                        option1.setText(localGameModels.get(currentCount).getWrongOption());
                                    }
                                }

                                @Override
                                public void onAnimationStart(android.animation.Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(android.animation.Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(android.animation.Animator animation) {

                                }
                            });
                            animator6.start();

                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Scores a tapped answer, records it and hands off to moveAvatar. Matching ignores case, so a
     * choice that differs from the correct option only in letter case counts as correct.
     */
    void checkAnswer(String answerText) {

        // item exists only after the options have finished rising once, so until then nothing is
        // added to the progress list.
        if (item != null && progressRequestModelGameQuestionsItems != null) {
            item.setIscomplete(answerText.equalsIgnoreCase(localGameModels.get(currentCount).getCorrectOption()));
            item.setEndTime(Constants.getCurrentTime());
            progressRequestModelGameQuestionsItems.add(item);
        }
        // Clearing both listeners stops a second tap from scoring the same question again.
        option1.setOnClickListener(null);
        option2.setOnClickListener(null);
        wordList.add(answerText);
        if (answerText.equalsIgnoreCase(localGameModels.get(currentCount).getCorrectOption())) {
            viewModel.handleGameAnswer(true);
            correctQIds.add(localGameModels.get(currentCount).getQId());
            correctWordList.add("");
            option2Reveal.setBackgroundResource(R.drawable.right_answer_animation_start);
            option1Reveal.setBackgroundResource(R.drawable.right_answer_animation_start);
        } else {
            // A wrong answer shrinks the lives bar by its maximum divided by total lives with
            // integer division, e.g. maximum 100 with 3 lives takes off 33 each time.
            int startProgress = (progressLives.getProgress());
            int difference = -(progressLives.getMax() / viewModel.getTotalLives());
            startProgressAnimation(progressLives, (startProgress + difference));
            viewModel.handleGameAnswer(false);
            livesLeft.setText(String.valueOf(viewModel.getLivesRemaining()));
            // Fills the first underscore with the correct option and removes the rest: She ___
            // home with went becomes She went__ home, then She went home.
            correctWordList.add(localGameModels.get(currentCount).getQuestion().replaceFirst("_", localGameModels.get(currentCount).getCorrectOption()).replace("_", ""));
            option2Reveal.setBackgroundResource(R.drawable.wrong_answer_animation_start);
            option1Reveal.setBackgroundResource(R.drawable.wrong_answer_animation_start);
        }
        // Repeats the comparison so moveAvatar gets the same result as the scoring above.
        moveAvatar(answerText.equalsIgnoreCase(localGameModels.get(currentCount).getCorrectOption()));
    }

    /**
     * Does one of two jobs, chosen by front and flipped at the end. The front half wobbles the
     * current wall, reveals the tapped box and plays either a correct jump, whose landing starts
     * the sway that calls loadNextQuestion(true), or a wrong slide that starts countDownTimer. The
     * back half, reached from loadNextQuestion, moves currentCount on and sets the next option
     * texts.
     */
    void moveAvatar(boolean isCorrect) {
        // The wrong-answer lift and the fall pivot around the avatar's bottom edge.
        avatar.setPivotY(avatar.getBottom());
        if (front) {
            rotationX0 = ObjectAnimator.ofFloat(walls[current], "rotation", 0f, -2f, 0f);
            rotationX0.setDuration(800);
            rotationX0.setInterpolator(new OvershootInterpolator());

            // A pivot at the layout's bottom makes animLayout lean like a pillar rooted at its
            // base.
            animLayout.setPivotY(baseLayout.getBottom());
            animatorSet = new AnimatorSet();
            // A correct answer gives a 2 degree lean and back; a wrong one gives a damped sway of
            // 5, -4, 3, -2 and 0 degrees.
            if (isCorrect) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animLayout, "rotation", 2f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(animLayout, "rotation", 0f);
                objectAnimator.setDuration(300);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator2.setDuration(300);
                objectAnimator2.setInterpolator(new OvershootInterpolator());
                animatorSet.playSequentially(objectAnimator, objectAnimator2);
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animLayout, "rotation", 5f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(animLayout, "rotation", -4f);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(animLayout, "rotation", 3f);
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(animLayout, "rotation", -2f);
                ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(animLayout, "rotation", 0f);
                objectAnimator.setDuration(200);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator2.setDuration(200);
                objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator3.setDuration(250);
                objectAnimator3.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator4.setDuration(250);
                objectAnimator4.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator5.setDuration(300);
                objectAnimator5.setInterpolator(new OvershootInterpolator());
                animatorSet.playSequentially(objectAnimator, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
            }
            revealAnimOption();
            // The options slide away only while the game goes on; on the last question with lives
            // left they stay where they are.
            if (viewModel.getLivesRemaining() > 0 && currentCount < localGameModels.size() - 1)
                optionAnimations(DIRECTION_DOWN);
            else if (viewModel.getLivesRemaining() <= 0) {
                // Out of lives: the pillar falls over
                animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animLayout, "rotation", 90);
                objectAnimator.setDuration(1000);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.playSequentially(objectAnimator);
            }

            // Attached after any replacement above, so whichever set is kept ends in
            // loadNextQuestion(true).
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    loadNextQuestion(true);
                }
            });

            if (isCorrect) {
                // Correct: the avatar arcs to avatar1's spot while the current wall wobbles; on
                // landing the animLayout copy takes over, the avatar and next wall hide, and the
                // sway set starts.
                ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(avatar, avatar1, 270, Side.LEFT);
                arcAnimator.setDuration(600);
                arcAnimator.setInterpolator(new FastOutLinearInInterpolator());

                arcAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        rotationX0.start();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animLayout.setVisibility(View.VISIBLE);
                        avatar.setVisibility(View.INVISIBLE);
                        if (walls[current + 1] != null)
                            walls[current + 1].setVisibility(View.INVISIBLE);

                        animatorSet.start();
                    }
                });
                arcAnimator.start();
            } else {
                // Wrong: the avatar lifts by 5 percent of the height and slides a quarter width
                // forward, e.g. 96 px up and 270 px right on 1080 by 1920; when the slide ends
                // countDownTimer takes over, and the sway set is not started on this path.
                ObjectAnimator animator = ObjectAnimator.ofFloat(avatar, "translationY", -(baseLayout.getHeight() * 5) / 100);
                animator.setDuration(300);
                animator.setInterpolator(new LinearOutSlowInInterpolator());
                animator.start();
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(avatar, "translationX", baseLayout.getWidth() / 4);
                animator2.setDuration(500);
                animator2.setInterpolator(new LinearInterpolator());
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        countDownTimer.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator2.start();
            }
        } else {

            // The next question becomes current before its texts are set below.
            currentCount++;
            // Uses the same even split as the first question. Texts are only set while a
            // question remains, so the index never passes the end of the list.
            boolean correctFirst = new Random().nextBoolean();
            if (currentCount < localGameModels.size()) {
                if (correctFirst) {
                    option1.setText(localGameModels.get(currentCount).getCorrectOption());
                    option2.setText(localGameModels.get(currentCount).getWrongOption());
                } else {
                    option2.setText(localGameModels.get(currentCount).getCorrectOption());
                    option1.setText(localGameModels.get(currentCount).getWrongOption());
                }
            }
        }
        // Flipping here pairs each animated call with one advancing call.
        front = !front;
    }

    /**
     * Scrolls the scene forward after a correct answer, then raises the options and re-arms both
     * listeners. After 400 ms the grass starts moving and the avatar is swapped for the frame in
     * avatarArray[current].
     */
    void moveSteps() {
        new Handler().postDelayed(() -> {
            scrollingGrassBack.start();
            scrollingGrassFront.start();
            avatar.setVisibility(View.INVISIBLE);
            avatarArray[current].setVisibility(View.VISIBLE);
        }, 400);
        int[] intArray = new int[2];
        avatar.getLocationOnScreen(intArray);
        // Over one second, ticking every 20 ms, both strips scroll to half the width minus the
        // time left, heading for the offset the finish sets; on a 1080 px screen 500 ms left gives
        // 40 and the finish gives 540.
        new CountDownTimer(1000, 20) {
            public void onTick(long t) {
                horizontalScrollViewAvatar.scrollTo(((int) ((baseLayout.getWidth() / 2) - t)), 0);
                horizontalScrollView.scrollTo(((int) ((baseLayout.getWidth() / 2) - t)), 0);
            }

            public void onFinish() {
                // Clears the avatar's horizontal offset at once, zero duration, before it is shown
                // again.
                avatar.animate().translationX(0).setDuration(0).start();
                optionAnimations(DIRECTION_UP);
                scrollingGrassBack.stop();
                scrollingGrassFront.stop();
                horizontalScrollViewAvatar.scrollTo(((baseLayout.getWidth() / 2)), 0);
                horizontalScrollView.scrollTo(((baseLayout.getWidth() / 2)), 0);
                avatarArray[current].setVisibility(View.INVISIBLE);

                avatar.setVisibility(View.VISIBLE);
                // Set here as well as by resetListener, which runs when the rise finishes.
                option1.setOnClickListener(view -> {
                    isOption1 = true;
                    checkAnswer(option1.getText().toString());
                });
                option2.setOnClickListener(view -> {
                    isOption1 = false;
                    checkAnswer(option2.getText().toString());
                });
            }
        }.start();
    }

    /**
     * Stops any speech so it does not continue while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ttsManager != null)
            ttsManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Slides both option boxes up to rest or down below the layout over 800 ms, the second 100 ms
     * after the first. The down case waits 500 ms and replays the tapped box's reveal, except on
     * its first call.
     */
    void optionAnimations(int direction) {
        float translation;
        long startDelay;
        long startDelay2;
        if (direction == DIRECTION_UP) {
            translation = 0;
            startDelay = 0;
            startDelay2 = 100;
        } else {
            // Using baseLayout.getBottom() as the offset pushes the boxes past the visible area.
            translation = baseLayout.getBottom();
            startDelay = 500;
            startDelay2 = 600;
            if (!isFirst)
                revealAnimOption();
            else
                isFirst = false;
        }
        option1Parent.animate()
                .translationY(translation)
                .setStartDelay(startDelay)
                .setDuration(800)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        option1Parent.setVisibility(View.VISIBLE);
                    }
                }).start();
        option2Parent.animate()
                .translationY(translation)
                .setStartDelay(startDelay2)
                .setDuration(800)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        option2Parent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        // The end of the later slide re-arms the options in both directions.
                        resetListener();
                        if (direction == DIRECTION_UP) {
                            // Only the first id of a fresh session goes in without a leading
                            // comma: 'a', then 'a','b'.
                            if (questionIds.equals("") && StoreRetrieveDetails.getInstance().getStringCompletion("games_questions_attempted").equals(""))
                                questionIds = questionIds + "'" + localGameModels.get(currentCount).getQId() + "'";
                            else
                                questionIds = questionIds + ",'" + localGameModels.get(currentCount).getQId() + "'";

                            // The record starts once the question is fully shown, so its start and
                            // end times span the answering time up to checkAnswer.
                            item = new ProgressRequestModelGameQuestionsItem();
                            item.setStartTime(Constants.getCurrentTime());
                            // The entity id joins the current session name and the question id
                            // with an underscore.
                            item.setIdEntity(StoreRetrieveDetails.getInstance().getCurrentSessionNameForIDEntity() + "_" + localGameModels.get(currentCount).getQId());
                            item.setName(localGameModels.get(currentCount).getQId());
                            // Each question is read aloud when it appears; the indicator shows
                            // until speech ends.
                            speakOutText(localGameModels.get(currentCount).getQuestion());
                            avl.setVisibility(View.VISIBLE);
                        }
                    }
                }).start();
    }

    /**
     * Arms both options; each handler first clears both listeners so only the first tap of a round
     * is scored, and records which box was tapped for the reveal.
     */
    void resetListener() {
        option1.setOnClickListener(view -> {
            isOption1 = true;
            option1.setOnClickListener(null);
            option2.setOnClickListener(null);
            checkAnswer(option1.getText().toString());
        });
        option2.setOnClickListener(view -> {
            isOption1 = false;
            option1.setOnClickListener(null);
            option2.setOnClickListener(null);
            checkAnswer(option2.getText().toString());
        });
    }

    /**
     * Builds one pillar cell per question, with a minimum of two, inside viewsContainer, picks the
     * avatar frames moveSteps uses, shows the play layers and raises the first options.
     */
    void selectBaseShells() {

        scrollingGrassBack.stop();
        scrollingGrassFront.stop();
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollViewAvatar.setHorizontalScrollBarEnabled(false);

        // The bound is the question count when above one, otherwise 2, so zero or one question
        // still gets two cells.
        for (int i = 0; i < (localGameModels.size() > 1 ? localGameModels.size() : 2); i++) {
            // Each cell is half a screen wide with a centred wall a sixth wide, so two cells fill
            // one screen: on 1080 px, 540 px cells with 180 px walls.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(baseLayout.getWidth() / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(baseLayout.getWidth() / 6, RelativeLayout.LayoutParams.MATCH_PARENT);
            relLay[i] = new RelativeLayout(this);
            ImageView finalWall = new ImageView(this);
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            finalWall.setLayoutParams(params2);
            // A bottom pivot lets the wall wobble in moveAvatar rock it on its base.
            finalWall.setPivotY(baseLayout.getBottom());
            finalWall.setBackgroundColor(getResources().getColor(R.color.skin));
            walls[i] = finalWall;
            relLay[i].addView(finalWall);
            if (i != 0)
                params.addRule(RelativeLayout.END_OF, i - 1);
            relLay[i].setLayoutParams(params);
            viewsContainer.addView(relLay[i]);


            // Only the first three cells pick a frame; from index 3 on, avatar_child_0 is looked
            // up but not stored.
            switch (i) {
                case 0:
                    avatarChild0 = findViewById(R.id.avatar_child_0);
                    break;
                case 1:
                    avatarChild0 = findViewById(R.id.avatar_child_1);
                    break;
                case 2:
                    avatarChild0 = findViewById(R.id.avatar_child_2);
                    break;
                default:
                    avatarChild0 = findViewById(R.id.avatar_child_0);
                    break;
            }
            if (i < 3) {
                // For index 1 the width is set on avatarIdeal1 while avatarArray keeps the
                // avatar_child_1 view.
                if (i != 1) {
                    avatarChild0.getLayoutParams().width = baseLayout.getWidth() / 2;
                    avatarChild0.invalidate();
                    avatarChild0.requestLayout();
                    avatarArray[i] = avatarChild0;
                } else {
                    avatarIdeal1.getLayoutParams().width = baseLayout.getWidth() / 2;
                    avatarIdeal1.invalidate();
                    avatarIdeal1.requestLayout();
                    avatarArray[i] = avatarChild0;
                }
            }
        }
        viewsContainerAvatar.setAlpha(1f);
        viewsContainer.setAlpha(1f);
        avatarContainer.setAlpha(1f);
        avatarEntryContainer.setAlpha(1f);
        // The intro panels are removed now that the game layers are showing.
        bottomLayout.setVisibility(View.GONE);
        bottomLayout2.setVisibility(View.GONE);
        avatar.setVisibility(View.VISIBLE);
        avatarContainer.setVisibility(View.VISIBLE);
        optionAnimations(DIRECTION_UP);
    }

    /**
     * Callback required by TTSManager.InitListener; this activity takes no action in it.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * Loads the questions into localGameModels from the database: by vocab topic when one is
     * given, otherwise by the set ids in the intent, and tells the view model the game name and
     * its source.
     */
    public void setGameModels() {

        Bundle extras = getIntent().getExtras();
        vocabTopic = extras.getString("vocabTopic", "");
        Cursor c;
        DatabaseHelper myDb = DatabaseHelper.getInstance();
        ArrayList<String> setIds = extras.getStringArrayList("setIDList");
        if (vocabTopic != null && !vocabTopic.equals("")) {
            c = myDb.getPillarGameWords(null, vocabTopic, isRetry);
            viewModel.setGameName("pillar", null, vocabTopic);
        } else {
            c = myDb.getPillarGameWords(setIds, null, false);
            // Uses the first set id when the list is non-empty, otherwise the view model's current
            // set.
            viewModel.setGameName("pillar", ((setIds != null && !setIds.isEmpty()) ? setIds.get(0) : viewModel.getCurrentSetID()), null);
        }
        localGameModels = new ArrayList<>();

        if (c != null) {

            try {

                // Read rows from the last one backwards, at most nine questions
                c.moveToLast();
                while (!(c.isBeforeFirst())) {
                    // The cap is checked on wordList, which gains one keyword per loaded row and
                    // starts empty, so at most nine models load.
                    if (wordList.size() < 9) {
                        GameModel model = new GameModel();
                        model.setQuestion(c.getString(c.getColumnIndex("question")));
                        model.setQId(c.getString(c.getColumnIndex("QID")));
                        model.setSetId(c.getString(c.getColumnIndex("setId")).trim());
                        model.setCorrectOption(c.getString(c.getColumnIndex("right_answer")));
                        model.setWrongOption(c.getString(c.getColumnIndex("wrong_answer")));
                        localGameModels.add(model);
                        wrongList.add(c.getString(c.getColumnIndex("wrong_answer")));
                        wordList.add(c.getString(c.getColumnIndex("keyword")));
                        c.moveToPrevious();
                    } else {
                        break;
                    }
                }
            } finally {
                // finally closes the cursor even when a read throws; an empty result is logged to
                // Crashlytics.
                c.close();
                if (localGameModels.isEmpty()) {
                    FirebaseCrashlytics.getInstance().log(wordList.toString());
                }
            }


        }
    }

    /**
     * Speaks text through the shared TTSManager and hides the loading indicator when speech ends
     * or fails; runOnUiThread keeps that view change on the main thread whichever thread delivers
     * the callback.
     */
    public void speakOutText(String text) {

        ttsManager.speak(text, "male", 0.8f, new TTSManager.MyUtteranceListener() {
            @Override
            public void onStartOfSpeech(String speechId) {

            }

            @Override
            public void onEndOfSpeech(String speechId) {
                runOnUiThread(() -> avl.setVisibility(View.GONE));
            }

            @Override
            public void onErrorInSpeech(String speechId) {
                runOnUiThread(() -> avl.setVisibility(View.GONE));
            }
        });
    }

    /**
     * Animates a bar's progress from its current value to the target over 300 ms with
     * deceleration; a start failure is printed and ignored. The top bar only rises through it and
     * the lives bar only falls.
     */
    void startProgressAnimation(ProgressBar progressBar, int to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", to);

        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        try {
            objectAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
