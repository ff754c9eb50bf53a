/*
 * Shows the results screen at the end of a conversation round and routes the player onward.
 * onCreateView gathers the outcome from three sources: the activity-scoped ConversationViewModel
 * (lives, coins, bonus and total coins), the fragment arguments (reaction path, counters, flags)
 * and the host activity's intent extras (set IDs, road-map position). It turns the reaction data
 * into happy, neutral and unhappy counts, records the completion through StoreRetrieveDetails and
 * keeps the best coin score in SharedPreferences. A one-shot global layout listener sizes views
 * against the screen height, builds the icon rows and starts the entry animations; the badge check
 * runs when the chart fade starts. The review, next, share and back-key handlers each end in a
 * fragment swap, an activity restart, a launch of HomePageActivity or a screenshot share, and the
 * host must implement ConvoInterface and be a ConversationActivity.
 */
package com.zensatra.enterprise.conversation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import com.zensatra.enterprise.supportClasses.SlantingView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import us.zoom.androidlib.R;

/**
 * Conversation end Fragment
 */

public class ConvoEndFragment extends BaseFragment {
    /**
     * Host activity, captured in onCreateView and used by every handler for intent extras, views
     * outside this fragment's layout, navigation and finish().
     */
    private FragmentActivity currentActivity;

    private View rootView;
    private RobotoMediumTextView niceTryText;
    private RelativeLayout endPage;
    private TextView happyNum, sadNum, neutralnum;
    private TextView yourScore, bonusScore, totalScore;
    private AppCompatTextView yourScoreText, bonusScoreText,
            totalScoreText, reviewButton;
    private RelativeLayout bannerConvo, reviewButtonLayout;
    private LinearLayout happyParent, neutralParent, sadParent, chartBack, scoreLayoutConvo;
    private SlantingView convoSlanting;
    private LinearLayout convoTopCommonLayout;
    private View scoreDash1, scoreDash2;
    /**
     * Display height in pixels, read once in onCreateView and used by the layout listener to size
     * the score area, dashes and banner as percentages.
     */
    private int screenHeight;

    /**
     * Number of clicks passed in as "click_count"; personZoomIn compares it with totalCount to
     * detect a perfect run.
     */
    private int clickCount;
    private int totalCount;
    /**
     * Lives left from the ViewModel; a value above 0 is treated as a pass throughout, deciding the
     * headline, sound, review target, button label and the "hasFailed" extra.
     */
    private int lives;
    private RelativeLayout bottomLayoutConvoEnd;

    /**
     * True when the arguments say the round was retried; it triggers the retry badge in
     * personZoomIn.
     */
    private boolean retryClicked;
    private int wrongCount;

    /**
     * Reaction tallies shown as numbers and as up to six icons per row; they start at 0 and are
     * only filled in by onCreateView.
     */
    private int happyInt = 0;
    private int unhappyInt = 0;
    private int nuetralint;
    /**
     * Private preferences file that keeps the best coin score per set under the key "convoComp"
     * plus originalSetId.
     */
    private SharedPreferences userSetScore;
    private SharedPreferences.Editor editor;
    /**
     * Road-map context copied from the intent extras so the next and back handlers can send the
     * player back to the same road-map spot.
     */
    private int fromRoadMapPosition;
    private String zoneName;
    private String roadMapSetId;
    /**
     * Host activity seen through ConvoInterface, assigned in onAttach; it supplies the character
     * whose happy, neutral and angry images fill the chart.
     */
    private ConvoInterface mCallback;
    /**
     * originalSetId comes from the "original_setId" argument; DBSetID is its app set ID from
     * DatabaseHelper, and characters 2 and 3 of DBSetID decide whether the set uses the neutral
     * category.
     */
    private String originalSetId, DBSetID;
    private ConversationViewModel viewModel;
    /**
     * Forwarded to the review fragment as "totalPassed" when this screen was not opened from
     * review.
     */
    private int totalPassedScore;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Set from the "isFromReview" argument; when true, the arguments are passed to the review
     * fragment without adding the score extras.
     */
    private boolean isFromReview = false;

    /**
     * Binds mCallback before any view is built, because onCreateView reads the character from it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (ConvoInterface) context;
        } catch (ClassCastException e) {
            // A host that does not implement ConvoInterface fails at attach time with a message
            // naming the required interface, instead of failing later in onCreateView.
            throw new ClassCastException(context.toString()
                    + " must implement Interfaces.ConvoInterface");
        }
    }

    /**
     * Unlocks badges once the results animation begins, and may unlock both in one run.
     */
    private void personZoomIn() {

        // A perfect run means no wrong answers and a click count exactly one below the total; for
        // example, totalCount 6 with clickCount 5 and wrongCount 0 qualifies, while clickCount 6
        // does not.
        if (wrongCount == 0 && clickCount == totalCount - 1) {//perfect score
            CheckBadges.getInstance().unlockCommonBadges(ConvoEndFragment.this, "nerdBadge",
                    Constants.getBadgePosition("nerdBadge"),
                    2131755044);
        }
        // Any retried round earns the retry badge, whether it passed or failed.
        if (retryClicked) {
            //time traveller Badge
            CheckBadges.getInstance().unlockCommonBadges(ConvoEndFragment.this, "timeTravellerBadge",
                    Constants.getBadgePosition("timeTravellerBadge"),
                    2131755078);
        }
    }

    /**
     * Builds the share message and hands it, with the saved screenshot file, to
     * Constants.generateBranchLink.
     */
    private void shareScreenshot(File file) {
        // Shows the review button area again; the share handler hid it so it would not appear in
        // the screenshot.
        reviewButtonLayout.setVisibility(View.VISIBLE);
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        // The name falls back from the profile first name, to the stored "userName" detail, to a
        // fixed player label when that detail is empty.
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (userName.equalsIgnoreCase(""))
                userName = "zensatra player";
        }

        // Without intent extras no link is generated, and the screenshot is saved but not shared.
        if (currentActivity.getIntent().getExtras() != null) {
            // The level is the "setNo" extra; Bundle.getInt returns 0 when the key is missing, so
            // the message would then say level 0.
            int level = currentActivity.getIntent().getExtras().getInt("setNo");
            String message = userName + " is now at level " + level + " on zensatra! Can you beat that?";
            Constants.generateBranchLink(currentActivity, file, message);
        }
    }

    /**
     * Called from the chart fade's start callback and only delegates to the badge check.
     */
    private void startAnimationbg() {
        personZoomIn();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout comes from the R class imported above, so every R.id, R.string, R.raw and
        // R.drawable below resolves against that class.
        rootView = inflater.inflate(R.layout.end_frame, container, false);
        Constants.tagScreen("Convo End page");
        WeakReference<FragmentActivity> weakActivity = new WeakReference<>(getActivity());
        currentActivity = weakActivity.get();
        // The ViewModel is scoped to the activity, so it holds the lives and coins produced by the
        // conversation screens that ran before this fragment.
        viewModel = new ViewModelProvider(currentActivity).get(ConversationViewModel.class);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();


        if (getArguments() != null) {
            originalSetId = getArguments().getString("original_setId");
        }
        // The DBSetID lookup and road-map fields are filled only when the activity intent carries
        // extras; otherwise they stay null or 0.
        if (currentActivity.getIntent().getExtras() != null) {
            DBSetID = DatabaseHelper.getInstance().getAppSetID(originalSetId);
            fromRoadMapPosition = currentActivity.getIntent().getExtras().getInt("fromRoadMapPosition");
            zoneName = currentActivity.getIntent().getExtras().getString("zoneName");
            roadMapSetId = currentActivity.getIntent().getExtras().getString("roadMapSetId");
        }

        userSetScore = currentActivity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);

        final Typeface type = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.roboto_medium_numbers);
        reviewButton = rootView.findViewById(R.id.review_job_test);
        final ImageView next_btn = rootView.findViewById(R.id.next);
        final ImageView share_btn = rootView.findViewById(R.id.share);

        Picasso.get().load(R.drawable.ic_go_next).into(next_btn);
        Picasso.get().load(R.drawable.ic_share).into(share_btn);
        // The header button and slanting view belong to the activity layout, not to this
        // fragment's view, so they are looked up on currentActivity and hidden while the results
        // show.
        final ImageButton headerButton = currentActivity.findViewById(R.id.convo_end_header);
        convoSlanting = currentActivity.findViewById(R.id.convo_slating);
        scoreLayoutConvo = rootView.findViewById(R.id.score_convo_layout);
        convoTopCommonLayout = rootView.findViewById(R.id.convo_top_common_layout);
        scoreDash1 = rootView.findViewById(R.id.score_dash);
        scoreDash2 = rootView.findViewById(R.id.score_dash1);
        convoSlanting.setVisibility(View.GONE);

        headerButton.setVisibility(View.GONE);
        niceTryText = rootView.findViewById(R.id.textView13);
        bannerConvo = rootView.findViewById(R.id.convo_end_banner);
        happyParent = rootView.findViewById(R.id.happy);
        neutralParent = rootView.findViewById(R.id.neutral);
        sadParent = rootView.findViewById(R.id.sad);

        chartBack = rootView.findViewById(R.id.chart_background);
        reviewButtonLayout = rootView.findViewById(R.id.review_job_test_layout);
        bottomLayoutConvoEnd = rootView.findViewById(R.id.bottom_navigation_layout);

        happyNum = rootView.findViewById(R.id.happy_number);
        neutralnum = rootView.findViewById(R.id.neutral_number);
        sadNum = rootView.findViewById(R.id.sad_number);

        ImageView happyImage = rootView.findViewById(R.id.happy_img);
        ImageView neutralImage = rootView.findViewById(R.id.neutral_img);
        ImageView sadImage = rootView.findViewById(R.id.sad_img);
        // The header is made fully transparent as well as hidden, so making it visible elsewhere
        // still leaves it unseen until its alpha changes.
        headerButton.setAlpha(0f);
        headerButton.setVisibility(View.GONE);

        // "GEBL03" is used when the intent has no "setId"; this ID is also the prefix of the
        // completion key stored below.
        final String setIdRetry = currentActivity.getIntent().getExtras().getString("setId", "GEBL03");
        // "convo_path" holds the encoded reactions for option mode; in speaking mode its
        // characters 2 and 3 are checked instead.
        final String counts = getArguments().getString("convo_path");

        // Casting to ConversationActivity reads the round's start time, which is passed to
        // storeConvoCompletion together with the current time.
        String timeStart = ((ConversationActivity) currentActivity).startTime;
        lives = viewModel.getLivesRemaining();
        // Pass or fail is decided only by lives remaining, for example 1 life shows the well-done
        // text and plays the success ding, and 0 shows the failed text and sound.
        if (lives > 0) {
            niceTryText.setText(currentActivity.getResources().getText(R.string.well_done));
            Constants.playRawFile(R.raw.low_level_success_ding);
        } else {
            niceTryText.setText(currentActivity.getResources().getText(R.string.failed_text));
            Constants.playRawFile(R.raw.failed);
        }

        // Option mode: counts come from parsing the reaction path.
        if (!storeRetrieveDetails.convoSpeakEnabled()) {
            // Sets whose DBSetID has "bl" at positions 2 and 3 have no neutral category, so the
            // neutral row is hidden; for an ID shaped like "GEBL03", substring(2, 4) is "BL" and
            // matches.
            if (counts != null && DBSetID.substring(2, 4).equalsIgnoreCase("bl")) {
                rootView.findViewById(R.id.neutral_layout).setVisibility(View.GONE);
            }
            // A null path counts as length 0, and any path of 8 characters or fewer is not parsed,
            // so all three tallies stay 0.
            int length = counts != null ? counts.length() : 0;

            if (length > 8) {

                // The split uses a literal dot; only the last character of the first segment is a
                // reaction code, and every later segment is parsed whole.
                String[] splited = counts.split("\\.");
                for (int i = 0; i < splited.length; i++) {
                    float reactionVal = 0;
                    if (i == 0) {
                        // For example "abcdefg1.2.3" gives segments "abcdefg1", "2" and "3", read
                        // as reactions 1, 2 and 3; a segment that is not numeric makes parseFloat
                        // throw.
                        reactionVal = Float.parseFloat("" + splited[0].charAt(splited[0].length() - 1));

                    } else {
                        reactionVal = Float.parseFloat(splited[i]);
                    }

                    // Code 1 counts as happy; code 2 counts as neutral except in "bl" sets, where
                    // it counts as unhappy; every other code counts as unhappy, so in a "bl" set
                    // "abcdefg1.2.3" yields 1 happy and 2 unhappy.
                    if (reactionVal == 1.0) {
                        happyInt++;
                    } else if (reactionVal == 2.0 && !DBSetID.substring(2, 4).equalsIgnoreCase("bl")) {
                        nuetralint++;
                    } else
                        unhappyInt++;

                }
            }
        } else {
            // Speaking mode: the neutral row is always hidden and the counts come from arguments
            // instead of the path.
            rootView.findViewById(R.id.neutral_layout).setVisibility(View.GONE);
            int nextCount = getArguments().getInt("nextCount");
            // Here the "bl" test reads characters 2 and 3 of the path string itself, and picks a
            // round size of 4 or 6 to derive happy from nextCount.
            if (counts != null && counts.substring(2, 4).equalsIgnoreCase("bl")) {

                unhappyInt = nextCount;
                happyInt = 4 - nextCount;
            } else {

                unhappyInt = nextCount;
                happyInt = 6 - nextCount;
            }
            // These lines run after the branch above, so the values that are finally shown are
            // unhappy = nextCount, happy = correctAnswer and neutral = mediumAnswer.
            int correctAnswer = getArguments().getInt("correctAnswer");
            int mediumAnswer = getArguments().getInt("mediumAnswer");
            unhappyInt = nextCount;
            happyInt = correctAnswer;
            nuetralint = mediumAnswer;
        }

        clickCount = getArguments().getInt("click_count");
        // The coins earned in this round, shown as "your score" and used for the completion record
        // and the best-score check.
        final int sumPassed = viewModel.getCoins();

        isFromReview = getArguments().getBoolean("isFromReview");
        if (isFromReview) {
            getArguments().getInt("livesPassed");
            getArguments().getInt("totalPassed");
        }
        // These three values feed only personZoomIn's badge conditions.
        retryClicked = getArguments().getBoolean("retryClicked");
        wrongCount = getArguments().getInt("wrongCount");
        totalCount = getArguments().getInt("totalCount");


        endPage = rootView.findViewById(R.id.end_view);
        // The three chart images come from the host's current character, so the chart shows that
        // character's happy, neutral and angry faces.
        Picasso.get().load(mCallback.getCharacter().getmIdHappy()).into(happyImage);
        Picasso.get().load(mCallback.getCharacter().getmIdNeutral()).into(neutralImage);
        Picasso.get().load(mCallback.getCharacter().getmIdAngry()).into(sadImage);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        yourScore = rootView.findViewById(R.id.your_score);
        yourScore.setTypeface(type);
        yourScoreText = rootView.findViewById(R.id.your_score_text);
        yourScoreText.setTypeface(type);
        bonusScore = rootView.findViewById(R.id.bonus_score);
        bonusScore.setTypeface(type);
        bonusScoreText = rootView.findViewById(R.id.bonus_score_text);
        bonusScoreText.setTypeface(type);
        totalScore = rootView.findViewById(R.id.total_score);
        totalScore.setTypeface(type);
        yourScore.setText(String.valueOf(sumPassed));

        // Both modes show the ViewModel's bonus coins; only speaking mode also relabels the review
        // button to continue.
        if (!storeRetrieveDetails.convoSpeakEnabled()) {
            bonusScore.setText(String.valueOf(viewModel.getBonusCoins()));
        } else {
            bonusScore.setText(String.valueOf(viewModel.getBonusCoins()));
            reviewButton.setText(getResources().getText(R.string.text_continue));

        }
        // The total is observed as LiveData tied to the view lifecycle, so the label updates
        // whenever the ViewModel changes the total and stops once the view is destroyed.
        viewModel.getTotalCoins().observe(getViewLifecycleOwner(), integer -> totalScore.setText(String.valueOf(integer)));
        // Records completion under setId plus "CO", with the pass flag, path, mode name ("Options"
        // or "Speaking"), start and end times and coins plus bonus; for example 40 coins and a 10
        // bonus record 50.
        if (!storeRetrieveDetails.convoSpeakEnabled()) {
            storeRetrieveDetails.storeConvoCompletion(ConvoEndFragment.this,
                    setIdRetry + "CO", lives > 0, counts, "Options", timeStart,
                    Constants.getCurrentTime(), sumPassed + viewModel.getBonusCoins());

        } else {
            storeRetrieveDetails.storeConvoCompletion(ConvoEndFragment.this,
                    setIdRetry + "CO", lives > 0, counts, "Speaking", timeStart,
                    Constants.getCurrentTime(), sumPassed + viewModel.getBonusCoins());
        }
        totalScoreText = rootView.findViewById(R.id.total_score_text);
        totalScoreText.setTypeface(type);

        // Raises the activity's container above the activity views, such as the header and
        // slanting view handled above.
        currentActivity.findViewById(R.id.container).bringToFront();
        //adjusting text size

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                                                     @Override
                                                                     public void onGlobalLayout() {
                                                                         // The three text views found by numeric ID get
                                                                         // uniform auto-size text between 6dp and 14dp in 1dp
                                                                         // steps, converted to pixels.
                                                                         TextView happyText = rootView.findViewById(2131364138);
                                                                         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(happyText, CircularTextView.convertDptoPixels(currentActivity, 6.0f), CircularTextView.convertDptoPixels(currentActivity, 14.0f), CircularTextView.convertDptoPixels(currentActivity, 1.0f), TypedValue.COMPLEX_UNIT_PX);
                                                                         TextView neutralText = rootView.findViewById(2131365595);
                                                                         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(neutralText, CircularTextView.convertDptoPixels(currentActivity, 6.0f), CircularTextView.convertDptoPixels(currentActivity, 14.0f), CircularTextView.convertDptoPixels(currentActivity, 1.0f), TypedValue.COMPLEX_UNIT_PX);
                                                                         TextView sadText = rootView.findViewById(2131368618);
                                                                         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(sadText, CircularTextView.convertDptoPixels(currentActivity, 6.0f), CircularTextView.convertDptoPixels(currentActivity, 14.0f), CircularTextView.convertDptoPixels(currentActivity, 1.0f), TypedValue.COMPLEX_UNIT_PX);
                                                                         // Heights are taken as percentages of the screen,
                                                                         // with the multiplication done before the integer
                                                                         // division; on a 1920px screen the score area gets
                                                                         // 345px, each dash 134px and the banner 288px.
                                                                         scoreLayoutConvo.getLayoutParams().height = ((screenHeight * 18) / 100);
                                                                         scoreLayoutConvo.invalidate();
                                                                         scoreLayoutConvo.requestLayout();
                                                                         scoreDash1.getLayoutParams().height = ((screenHeight * 7) / 100);
                                                                         scoreDash1.invalidate();
                                                                         scoreDash1.requestLayout();
                                                                         scoreDash2.getLayoutParams().height = ((screenHeight * 7) / 100);
                                                                         scoreDash2.invalidate();
                                                                         scoreDash2.requestLayout();
                                                                         bannerConvo.getLayoutParams().height = ((screenHeight * 15) / 100);
                                                                         bannerConvo.invalidate();
                                                                         bannerConvo.requestLayout();

                                                                         // The numeric labels are refreshed on every layout
                                                                         // pass, including passes that return early below.
                                                                         happyNum.setText(String.valueOf(happyInt));
                                                                         sadNum.setText(String.valueOf(unhappyInt));
                                                                         neutralnum.setText(String.valueOf(nuetralint));
                                                                         // If the happy row has not been measured yet, the
                                                                         // listener stays registered and tries again on the
                                                                         // next layout pass.
                                                                         if (happyParent.getHeight() == 0)
                                                                             return;
                                                                         // The listener is removed before icons are added, so
                                                                         // the rows are built once; otherwise each later
                                                                         // layout pass would append another six icons per
                                                                         // row.
                                                                         rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                         // Each row always gets six equal-weight slots; slots
                                                                         // at or beyond a tally are INVISIBLE rather than
                                                                         // GONE, so they keep their space and shown icons
                                                                         // keep a fixed size and left alignment; with
                                                                         // happyInt 4, slots 0 to 3 show and 4 and 5 stay
                                                                         // blank, and tallies above 6 still show only six.
                                                                         for (int i = 0; i < 6; i++) {
                                                                             ImageView happyIcon = new ImageView(currentActivity);
                                                                             happyIcon.setImageResource(R.drawable.completion_smile);
                                                                             LinearLayout.LayoutParams happyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                                                             happyParams.gravity = Gravity.BOTTOM;
                                                                             happyIcon.setLayoutParams(happyParams);
                                                                             happyIcon.setPadding(CircularTextView.convertDptoPixels(currentActivity, 2.0f), 0, 0, 0);
                                                                             happyIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                                             if (happyInt <= i) {
                                                                                 happyIcon.setVisibility(View.INVISIBLE);

                                                                             }
                                                                             happyParent.addView(happyIcon);
                                                                             ImageView neutralIcon = new ImageView(currentActivity);
                                                                             neutralIcon.setImageResource(R.drawable.completion_bored);
                                                                             LinearLayout.LayoutParams neutralParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                                                             neutralParams.gravity = Gravity.BOTTOM;
                                                                             neutralIcon.setLayoutParams(neutralParams);
                                                                             neutralIcon.setPadding(CircularTextView.convertDptoPixels(currentActivity, 2.0f), 0, 0, 0);
                                                                             neutralIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                                             if (nuetralint <= i)
                                                                                 neutralIcon.setVisibility(View.INVISIBLE);

                                                                             neutralParent.addView(neutralIcon);
                                                                             ImageView sadIcon = new ImageView(currentActivity);
                                                                             sadIcon.setImageResource(R.drawable.completion_angry);
                                                                             LinearLayout.LayoutParams sadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                                                             sadParams.gravity = Gravity.BOTTOM;
                                                                             sadIcon.setLayoutParams(sadParams);
                                                                             sadIcon.setPadding(CircularTextView.convertDptoPixels(currentActivity, 2.0f), 0, 0, 0);
                                                                             sadIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                                             if (unhappyInt <= i)
                                                                                 sadIcon.setVisibility(View.INVISIBLE);

                                                                             sadParent.addView(sadIcon);

                                                                         }
                                                                         //Set animations

                                                                         niceTryText.setVisibility(View.VISIBLE);
                                                                         // The headline starts at zero scale and grows to
                                                                         // full size over 700ms with an overshoot.
                                                                         niceTryText.setScaleX(0.0f);
                                                                         niceTryText.setScaleY(0.0f);
                                                                         niceTryText.animate()
                                                                                 .scaleX(1)
                                                                                 .setDuration(700)
                                                                                 .setInterpolator(new OvershootInterpolator())
                                                                                 .withLayer().start();
                                                                         niceTryText.animate()
                                                                                 .scaleY(1)
                                                                                 .setDuration(700)
                                                                                 .setInterpolator(new OvershootInterpolator())
                                                                                 .withLayer().start();

                                                                         // Alpha is set to 0 before the views become visible
                                                                         // so they fade in over 1s instead of appearing at
                                                                         // full opacity first.
                                                                         chartBack.setAlpha(0.0f);
                                                                         reviewButtonLayout.setAlpha(0.0f);
                                                                         scoreLayoutConvo.setAlpha(0.0f);
                                                                         chartBack.setVisibility(View.VISIBLE);
                                                                         reviewButtonLayout.setVisibility(View.VISIBLE);
                                                                         scoreLayoutConvo.setVisibility(View.VISIBLE);
                                                                         reviewButtonLayout.animate().alpha(1.0f).setDuration(1000).withLayer().start();
                                                                         scoreLayoutConvo.animate().alpha(1.0f).setDuration(1000).withLayer().start();
                                                                         chartBack.animate()
                                                                                 .alpha(1.0f)
                                                                                 .setDuration(1000)
                                                                                 .withLayer()
                                                                                 .setListener(new AnimatorListenerAdapter() {
                                                                                     // The badge check is tied to the start of the chart
                                                                                     // fade, so badges unlock as the results appear
                                                                                     // rather than while the layout is still pending.
                                                                                     @Override
                                                                                     public void onAnimationStart(Animator animation) {
                                                                                         super.onAnimationStart(animation);
                                                                                         startAnimationbg();
                                                                                     }
                                                                                 }).start();
                                                                     }
                                                                 }
        );

        // Only a better score is written; with 30 stored, 40 coins replaces it and 25 leaves it,
        // and a set with no entry compares against 0.
        if (sumPassed > userSetScore.getInt("convoComp" + originalSetId, 0)) {
            editor = userSetScore.edit();
            editor.putInt("convoComp" + originalSetId, sumPassed);
            editor.apply();
            editor.commit();
        }

        /**
         * if clicked Review button
         */
        View.OnClickListener reviewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the review button press as a button event before acting.
                Map<String, Object> reviewGaReport = new HashMap<>();
                reviewGaReport.put("name", "review");
                reviewGaReport.put("parent", "ConvoEndFragment");
                Constants.tagEvent("button", reviewGaReport);
                Constants.playRawFile(R.raw.zensatra_minibounce);

                // A passed round in option mode fades the results out for 500ms and then opens the
                // review; a failed round or speaking mode finishes this activity and relaunches it
                // with the same intent, restarting the set.
                if (lives > 0 && !storeRetrieveDetails.convoSpeakEnabled()) {

                    endPage.animate().alpha(0.0f)
                            .withLayer().setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The null check runs after the 500ms fade, just before the
                                    // fragment transaction.
                                    if (currentActivity != null) {

                                        Fragment reviewFragment = new ConvoReviewFragment();
                                        // The review fragment reuses this fragment's argument
                                        // bundle; coins, lives and totalPassed are added only when
                                        // this screen was not reached from review, otherwise the
                                        // bundle is forwarded unchanged.
                                        Bundle args = getArguments();
                                        if (!isFromReview) {
                                            if (args == null) {
                                                args = new Bundle();
                                            }
                                            args.putInt("sumPassed", sumPassed);
                                            args.putInt("livesPassed", lives);
                                            args.putInt("totalPassed", totalPassedScore);
                                        }
                                        reviewFragment.setArguments(args);
                                        // The swap goes on the back stack so back returns to this
                                        // screen, and commitAllowingStateLoss keeps the commit
                                        // from throwing if the activity state was saved during the
                                        // fade.
                                        currentActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, reviewFragment).commitAllowingStateLoss();
                                    }

                                }
                            })
                            .start();

                } else {
                    currentActivity.finish();
                    startActivity(currentActivity.getIntent());
                }
            }
        };

        // On failure the review button only restarts the set, so it is relabeled as continue.
        if (lives <= 0)
            reviewButton.setText(getResources().getText(R.string.text_continue));
        reviewButton.setOnClickListener(reviewClickListener);

        /**
         * if clicked on Next button
         */
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> reviewGaReport = new HashMap<>();
                reviewGaReport.put("name", "next");
                reviewGaReport.put("parent", "ConvoEndFragment");
                Constants.tagEvent("button", reviewGaReport);
                // The page background turns to the night color, which shows through as the top and
                // bottom layouts slide away.
                endPage.setBackgroundResource(R.color.night);
                Constants.playRawFile(R.raw.zensatra_minibounce);

                // The top layout slides up by its own height and the bottom one down by its own
                // height, both over 1s; only the top animation's end callback navigates.
                ObjectAnimator topLayout = ObjectAnimator.ofFloat(convoTopCommonLayout, "translationY", -convoTopCommonLayout.getHeight());
                topLayout.setDuration(1000);
                ObjectAnimator bottomLayout = ObjectAnimator.ofFloat(bottomLayoutConvoEnd, "translationY", bottomLayoutConvoEnd.getHeight());
                bottomLayout.setDuration(1000);
                topLayout.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        Intent intent = new Intent(currentActivity, HomePageActivity.class);
                        // The "completed module" extra is added only for a passed round.
                        if (lives > 0) {
                            intent.putExtra("completed module", 1);
                        }

                        // When "isIdCorrect" is missing or true the set ID comes from "setId",
                        // otherwise from "original_setId", with "GEBL03" as the default for both.
                        if (currentActivity.getIntent().getExtras().getBoolean("isIdCorrect", true)) {
                            intent.putExtra("set_id", currentActivity.getIntent().getExtras().getString("setId", "GEBL03"));
                        } else {
                            intent.putExtra("set_id", currentActivity.getIntent().getExtras().getString("original_setId", "GEBL03"));
                        }
                        // Road-map launches return to tab 1 with the saved road-map position, zone
                        // and set ID; other launches return to tab 0 with tabs shown, and both
                        // carry "hasFailed" as lives <= 0.
                        if (currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                            intent.putExtra("tabSelected", 1);
                            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                            intent.putExtra("zoneName", zoneName);
                            intent.putExtra("roadMapSetId", roadMapSetId);

                            intent.putExtra("fromRoadMap", true);
                            if (lives <= 0) {
                                intent.putExtra("hasFailed", true);
                            } else {
                                intent.putExtra("hasFailed", false);

                            }
                            // Navigation runs only while the fragment is attached and the activity
                            // is neither finishing nor destroyed, since the callback fires 1s
                            // after the tap.
                            if (currentActivity != null && isAdded()) {
                                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    startActivity(intent);
                                    currentActivity.finish();
                                }
                            }
                        } else {

                            intent.putExtra("tabSelected", 0);
                            intent.putExtra("showTabs", true);
                            if (lives <= 0) {
                                intent.putExtra("hasFailed", true);
                            } else {
                                intent.putExtra("hasFailed", false);

                            }
                            if (currentActivity != null && isAdded()) {
                                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    startActivity(intent);
                                    currentActivity.finish();

                                }
                            }
                        }

                    }
                });
                // Any exception from starting the animations is only printed, so in that case the
                // end callback and navigation never run.
                try {
                    topLayout.start();
                    bottomLayout.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        /**
         * if clicked on share button
         */
        share_btn.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.zensatra_minibounce);
            Constants.playRawFile(R.raw.zensatra_minibounce);
            // The review area is hidden so the screenshot leaves it out; shareScreenshot or the
            // failure branch makes it visible again.
            reviewButtonLayout.setVisibility(View.INVISIBLE);
            // The screenshot is taken from this fragment's root view and stored as
            // "screenshot.jpg" in the directory chosen by ScreenshotUtils.
            Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
            if (bitmap != null) {
                File saveFile = ScreenshotUtils.getMainDirectoryName(currentActivity);//get the path to save screenshot
                File file = ScreenshotUtils.store(bitmap, "screenshot.jpg", saveFile);
                shareScreenshot(file);
            } else {
                // When no bitmap is produced, the review area comes back and a short toast reports
                // the failure.
                reviewButtonLayout.setVisibility(View.VISIBLE);
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.screenshot_failure), Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    /**
     * Installs the back-key handler each time the fragment resumes; a fragment has no back
     * callback of its own here, so key events are caught on its view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without a view there is nothing to attach the key listener to, so the handler is not
        // installed.
        if (getView() == null) {
            return;
        }
        // The view must be focusable in touch mode and hold focus, or it would not receive the
        // back key event.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {

            // Reacting only to ACTION_UP shows one dialog per back press instead of one for the
            // down event and one for the up event.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // handle back button
                final SweetAlertDialog dialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
                // The dialog cannot be dismissed by touching outside or pressing back, so the
                // player must choose yes or no.
                dialog.setCancelable(false);
                dialog.showCancelButton(true);
                dialog.setTitleText((String) getResources().getText(R.string.are_you_sure_token));
                dialog.setContentText((String) getResources().getText(R.string.dialog_go_back_warning_text));
                dialog.setConfirmText((String) getResources().getText(R.string.Yes_text));
                dialog.setCancelText((String) getResources().getText(R.string.no_text));
                // Cancel only logs the choice, plays the sound and closes the dialog, leaving the
                // results screen as it was.
                dialog.setCancelClickListener(sweetAlertDialog -> {
                    Map<String, Object> reviewGaReport = new HashMap<>();
                    reviewGaReport.put("name", "cancel");
                    reviewGaReport.put("parent", "ConvoEndFragment");
                    Constants.tagEvent("button", reviewGaReport);
                    Constants.playRawFile(R.raw.zensatra_minibounce);

                    sweetAlertDialog.dismissWithAnimation();

                });
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    // Confirm first calls viewModel.ignoreData, then logs, closes the dialog and
                    // returns home.
                    viewModel.ignoreData();
                    Map<String, Object> reviewGaReport = new HashMap<>();
                    reviewGaReport.put("name", "confirm");
                    reviewGaReport.put("parent", "ConvoEndFragment");
                    Constants.tagEvent("button", reviewGaReport);
                    Constants.playRawFile(R.raw.zensatra_minibounce);
                    sweetAlertDialog.dismissWithAnimation();

                    Intent intent = new Intent(currentActivity, HomePageActivity.class);
                    // Unlike the next button, this path checks the intent and extras for null,
                    // sends no set ID or completion flag, and for non-road-map launches sets only
                    // "showTabs".
                    if (currentActivity.getIntent() != null && currentActivity.getIntent().getExtras() != null && currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {

                        intent.putExtra("tabSelected", 1);
                        intent.putExtra("fromRoadMap", true);
                        intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                        intent.putExtra("zoneName", zoneName);
                        intent.putExtra("roadMapSetId", roadMapSetId);
                    } else {
                        intent.putExtra("showTabs", true);
                    }
                    if (lives <= 0) {
                        intent.putExtra("hasFailed", true);
                    } else {
                        intent.putExtra("hasFailed", false);
                    }
                    // The same lifecycle guard as the next button keeps startActivity and finish
                    // from running on a detached fragment or a dying activity.
                    if (currentActivity != null && isAdded()) {
                        if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                            startActivity(intent);
                            currentActivity.finish();

                        }
                    }
                });
                // Exceptions from showing the dialog are only printed, and the back press is still
                // consumed.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true consumes the back press so the activity's default back handling
                // does not also run; every other key passes through with false.
                return true;
            }
            return false;
        });

    }

}
