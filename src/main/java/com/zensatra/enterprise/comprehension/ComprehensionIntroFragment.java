/*
 * Runs the comprehension intro animation as soon as the view is built, then hands control back to
 * the host activity. onCreateView finds views in both the fragment layout and the activity layout,
 * copies intent extras and the "comp" guide text, then clicks the circle itself so that initiate
 * starts. That starts a chain of animator callbacks: the circle scales up, four layers slide in
 * one after another, shadows fade in, the title pops, and the layers slide out. The chain ends by
 * either auto-tapping the activity's next button or showing the guide text. onResume installs a
 * back-key confirmation that opens HomePageActivity, with extras chosen by how the activity was
 * opened.
 */
package com.zensatra.enterprise.comprehension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.practiceVideo.PracticeQuestionObject;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.JumpingTextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ComprehensionIntroFragment extends BaseFragment {
    /**
     * Root inflated in onCreateView.
     */
    View view;
    /**
     * Host activity as callback target; assigned in onAttach and set to null in onDetach.
     */
    private FragmentInteractionListener mListener;
    private ImageView mImgvCircle;
    /**
     * Stacked layers; layer 1 is only made visible, while layers 2 to 5 are slid in from below and
     * back out by the animation chain.
     */
    private RelativeLayout mRlytInfoLayer1, mRlytStoryTitleLayer2, mRlytStoryLayer3, mRlytQuestionLayer4, mRlytOptionsLayer5;
    /**
     * Looked up in the activity's layout, not the fragment's, and kept invisible until the chain
     * pops it in.
     */
    private JumpingTextView mTxtvComprehensionTitle;
    /**
     * Shadow images faded in one by one once all four layers have arrived.
     */
    private ImageView mImgvComprehensionShadowStoryTitle, mImgvComprehensionShadowStory, mImgvComprehensionShadowQuestions, mImgvComprehensionShadowOptions;
    /**
     * Guide text view from the activity's layout; it is shown only when compGuideScreen holds real
     * text.
     */
    private TextView compGuideText;
    /**
     * Guide text for "comp" taken from Constants.guideMap; null, an empty string or the word
     * "null" in any letter case all count as no guide.
     */
    String compGuideScreen;
    StoreRetrieveDetails storeRetrieveDetails;
    private String zoneName;
    private String roadMapSetId;
    /**
     * Copied from the activity's intent extras so the back-key handler can pass them on to
     * HomePageActivity.
     */
    private int fromRoadMapPosition;
    /**
     * Host activity, used for intent extras, activity-level views, the analytics tracker and the
     * exit dialog.
     */
    FragmentActivity currentContext;
    /**
     * Drives the whole intro as a chain of animator end callbacks: circle, then layers in, then
     * shadows, then title, then layers out. Each phase starts from the end callback of the
     * animator that finishes last in the phase before, so changing a duration or delay can reorder
     * the phases.
     */
    private final View.OnClickListener initiate = v -> {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "initiate");
        params.put("parent", "ComprehensionIntroFragment");
        Constants.tagEvent("button", params);
        // Removing the listener stops a second click from starting the chain again while it is
        // running.
        v.setOnClickListener(null);
        // Only the title layer uses this factor; the other layers use 0.4, 0.6 and 0.8, so the
        // four layers come to rest a fifth of the screen apart.
        final float verticalMovementFactor = 0.2f;
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        // X and Y both run for 1000 ms and end together, so the end listener on X alone is enough
        // to start the next phase.
        final ObjectAnimator showCircleX = ObjectAnimator.ofFloat(mImgvCircle, "scaleX", 0, 2f);
        final ObjectAnimator showCircleY = ObjectAnimator.ofFloat(mImgvCircle, "scaleY", 0, 2f);
        showCircleX.setDuration(1000);
        showCircleY.setDuration(1000);
        showCircleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Each layer is first pushed a full screen height down, out of view, so the
                // following animators slide it up from below.
                mImgvCircle.setVisibility(View.INVISIBLE);
                mRlytStoryTitleLayer2.setTranslationY(screenHeight);
                mRlytStoryLayer3.setTranslationY(screenHeight);
                mRlytQuestionLayer4.setTranslationY(screenHeight);
                mRlytOptionsLayer5.setTranslationY(screenHeight);

                // With a 2000 px tall screen, the layers rise to 400, 800, 1200 and 1600 px.
                final ObjectAnimator showStoryTitle = ObjectAnimator.ofFloat(mRlytStoryTitleLayer2, "translationY", screenHeight * verticalMovementFactor);
                showStoryTitle.setDuration(600);
                final ObjectAnimator showStory = ObjectAnimator.ofFloat(mRlytStoryLayer3, "translationY", screenHeight * 0.4f);
                showStory.setDuration(600);
                showStory.setStartDelay(200);
                final ObjectAnimator showQuestions = ObjectAnimator.ofFloat(mRlytQuestionLayer4, "translationY", screenHeight * 0.6f);
                showQuestions.setDuration(600);
                showQuestions.setStartDelay(400);
                final ObjectAnimator showOptions = ObjectAnimator.ofFloat(mRlytOptionsLayer5, "translationY", screenHeight * 0.8f);
                // Options ends last, at 800 ms delay plus 400 ms, which is 1200 ms. Title ends at
                // 600 ms, story at 800 ms and questions at 1000 ms, so the listener on options
                // marks the moment all layers are in place.
                showOptions.setDuration(400);
                showOptions.setStartDelay(800);
                showOptions.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Shadows use the framework's ViewPropertyAnimator, so their listeners are
                        // android.animation types rather than nineoldandroids ones. Visibility is
                        // switched on at start so each shadow is shown while its alpha rises.
                        mImgvComprehensionShadowStoryTitle.animate().alpha(1).setDuration(200).setStartDelay(100).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                mImgvComprehensionShadowStoryTitle.setVisibility(View.VISIBLE);
                            }
                        }).start();
                        mImgvComprehensionShadowStory.animate().alpha(1).setDuration(200).setStartDelay(200).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                mImgvComprehensionShadowStory.setVisibility(View.VISIBLE);
                            }
                        }).start();
                        mImgvComprehensionShadowQuestions.animate().alpha(1).setDuration(200).setStartDelay(300).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                mImgvComprehensionShadowQuestions.setVisibility(View.VISIBLE);
                            }
                        }).start();
                        // Start delays of 100, 200, 300 and 400 ms with a 200 ms fade mean this
                        // shadow finishes last, at 600 ms, so its end callback runs the title and
                        // exit phase.
                        mImgvComprehensionShadowOptions.animate().alpha(1).setDuration(200).setStartDelay(400).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                mImgvComprehensionShadowOptions.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                mTxtvComprehensionTitle.setVisibility(View.VISIBLE);
                                // The title starts at zero scale and grows to full size on both
                                // axes over 700 ms; the overshoot interpolator makes it bounce
                                // slightly past its size.
                                mTxtvComprehensionTitle.setScaleY(0);
                                mTxtvComprehensionTitle.setScaleX(0);
                                mTxtvComprehensionTitle.animate().scaleX(1).setDuration(700).setInterpolator(new OvershootInterpolator())
                                        .withLayer().start();
                                mTxtvComprehensionTitle.animate().scaleY(1).setDuration(700).setInterpolator(new OvershootInterpolator())
                                        .withLayer().start();
                                // Only the title layer returns to translationY 0, its laid-out
                                // position; the others drop a full screen height out of view.
                                final ObjectAnimator hideStoryTitle = ObjectAnimator.ofFloat(mRlytStoryTitleLayer2, "translationY", 0);
                                hideStoryTitle.setDuration(800);
                                hideStoryTitle.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        try {

                                            // Video or news content skips the guide: it shows the
                                            // begin control through the listener, then taps the
                                            // activity's next button 800 ms later. Any exception
                                            // in this branch, for example from missing extras, is
                                            // caught below and printed.
                                            if (currentContext.getIntent().getExtras().getBoolean("isVideo", false) || currentContext.getIntent().getExtras().getBoolean("isNews", false)) {
                                                mListener.showFabBeginUp();
                                                ImageView mImgvNext = currentContext.findViewById(R.id.comp_activity_imgvNext);
                                                new Handler().postDelayed(mImgvNext::performClick, 800);
                                            } else {
                                                // Otherwise the activity's bookmark shadow appears
                                                // and the title shadow is removed. The guide step
                                                // waits 200 ms.
                                                currentContext.findViewById(R.id.layout_comp_activity_imgvShadowBookMark).setVisibility(View.VISIBLE);
                                                mImgvComprehensionShadowStoryTitle.setVisibility(View.GONE);

                                                new Handler().postDelayed(() -> {
                                                    // With a guide, the text fades in over 1000 ms, and
                                                    // the original_setId argument and this fragment are
                                                    // passed to StoreRetrieveDetails.playGuide.
                                                    if (compGuideScreen != null && !compGuideScreen.equalsIgnoreCase("") && !compGuideScreen.equalsIgnoreCase("null")) {
                                                        compGuideText.setAlpha(0f);
                                                        compGuideText.animate().alpha(1f).withLayer().setDuration(1000).start();

                                                        compGuideText.setVisibility(View.VISIBLE);
                                                        StoreRetrieveDetails.getInstance().playGuide(getArguments().getString("original_setId"), ComprehensionIntroFragment.this);
                                                    }
                                                    // Checked here because this delayed runnable can run
                                                    // after onDetach has cleared mListener.
                                                    if (mListener != null)
                                                        mListener.showFabBeginUp();


                                                }, 200);
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                final ObjectAnimator hideStory = ObjectAnimator.ofFloat(mRlytStoryLayer3, "translationY", screenHeight);
                                hideStory.setDuration(800);
                                final ObjectAnimator hideQuestions = ObjectAnimator.ofFloat(mRlytQuestionLayer4, "translationY", screenHeight);
                                hideQuestions.setDuration(800);
                                final ObjectAnimator hideOptions = ObjectAnimator.ofFloat(mRlytOptionsLayer5, "translationY", screenHeight);
                                hideOptions.setDuration(800);

                                try {

                                    hideStoryTitle.start();
                                    // The story layer is slid away only when there is no guide;
                                    // with a guide it stays where it came to rest.
                                    if (compGuideScreen == null || compGuideScreen.equalsIgnoreCase("") || compGuideScreen.equalsIgnoreCase("null"))
                                        hideStory.start();
                                    hideQuestions.start();
                                    hideOptions.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }).start();

                    }
                });
                // Visibility is switched on only now, after the layers were moved off-screen, so
                // they are never seen at their layout positions before sliding in.
                mRlytInfoLayer1.setVisibility(View.VISIBLE);
                mRlytStoryTitleLayer2.setVisibility(View.VISIBLE);
                mRlytStoryLayer3.setVisibility(View.VISIBLE);
                mRlytQuestionLayer4.setVisibility(View.VISIBLE);
                mRlytOptionsLayer5.setVisibility(View.VISIBLE);
                try {
                    showStoryTitle.start();
                    showStory.start();
                    showQuestions.start();
                    showOptions.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {

            showCircleX.start();
            showCircleY.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The circle becomes visible only after its scale animators have started; their start
        // value is 0, so it grows from nothing.
        v.setVisibility(View.VISIBLE);
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement the interface fails at once, so
        // mListener is non-null while the fragment is attached.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comprehension_intro, container, false);
        Constants.tagScreen("Comprehension intro");
        currentContext = new WeakReference<>(getActivity()).get();
        DatabaseHelper.getInstance();
        getArguments().getString("original_setId");

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        Typeface face = ResourcesCompat.getFont(currentContext, R.font.nunito_sans_bold);
        // getInt gives 0 when the extra is absent; roadMapSetId falls back to "" while zoneName
        // stays null. getExtras() must be non-null here.
        fromRoadMapPosition = currentContext.getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = currentContext.getIntent().getExtras().getString("zoneName");
        roadMapSetId = currentContext.getIntent().getExtras().getString("roadMapSetId", "");

        mImgvCircle = view.findViewById(R.id.comp_introduction_frg_imgvCircle);
        mRlytInfoLayer1 = view.findViewById(R.id.comp_intro_frg_rlyt_infoLayer);
        mRlytStoryTitleLayer2 = view.findViewById(R.id.comp_intro_frg_rlyt_titleLayer);
        mRlytStoryLayer3 = view.findViewById(R.id.comp_intro_frg_rlyt_storyLayer);
        mRlytQuestionLayer4 = view.findViewById(R.id.comp_intro_frg_rlyt_questionLayer);
        mRlytOptionsLayer5 = view.findViewById(R.id.comp_intro_frg_rlyt_optionLayer);


        // These ids must exist in the host activity's layout, and the title view must be a
        // JumpingTextView.
        mTxtvComprehensionTitle = (JumpingTextView) currentContext.findViewById(R.id.comp_activity_txtvTitle);
        compGuideText = (TextView) currentContext.findViewById(R.id.comp_activity_txtvPlayComp);
        compGuideText.setTypeface(face);

        try {
            // When a guide exists, its text is set up front and the activity's dark background is
            // shown behind the intro.
            compGuideScreen = Constants.guideMap.get("comp");
            if (compGuideScreen != null && !compGuideScreen.equalsIgnoreCase("") && !compGuideScreen.equalsIgnoreCase("null")) {


                compGuideText.setText(compGuideScreen);
                currentContext.findViewById(R.id.layout_comp_activity_vDarkBg).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mImgvComprehensionShadowStoryTitle = view.findViewById(R.id.comp_intro_frg_imgvShadowTitle);
        mImgvComprehensionShadowStory = view.findViewById(R.id.comp_intro_frg_imgvShadowStory);
        mImgvComprehensionShadowQuestions = view.findViewById(R.id.comp_intro_frg_imgvShadowQuestions);
        mImgvComprehensionShadowOptions = view.findViewById(R.id.comp_intro_frg_imgvShadowOptions);


        mTxtvComprehensionTitle.setVisibility(View.INVISIBLE);


        // The click runs initiate straight away, so the intro plays as soon as the view is
        // created, with no user tap.
        mImgvCircle.setVisibility(View.INVISIBLE);
        mImgvCircle.setOnClickListener(initiate);
        mImgvCircle.performClick();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A screen view hit is sent on every resume, not only the first.
        Tracker tracker = ((ApplicationClass) currentContext.getApplication()).getDefaultTracker();
        tracker.setScreenName("comprehension intro");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused to receive key events for the back handler
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {


            // Only the release of the back key is handled and consumed; every other key event
            // returns false and passes on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                SweetAlertDialog pDialog = new SweetAlertDialog(currentContext, SweetAlertDialog.WARNING_TYPE);


                // Not cancelable, so the dialog closes only through its two buttons.
                pDialog.setCancelable(false);
                pDialog.showCancelButton(true);

                pDialog.setTitleText((String) getResources().getText(R.string.alert_alert));
                pDialog.setContentText((String) getResources().getText(R.string.existPracticeAnotherTabQuestion));
                pDialog.setConfirmText((String) getResources().getText(R.string.alert_yes));
                pDialog.setCancelText((String) getResources().getText(R.string.alert_no));
                // "No" hides the activity's next-button shadow and keeps the user in the intro.
                pDialog.setCancelClickListener(sweetAlertDialog -> {
                            Map<String, Object> params = new HashMap<>();
                            params.put("name", "cancel");
                            params.put("parent", "ComprehensionIntroFragment");
                            Constants.tagEvent("button", params);
                            if (currentContext != null) {
                                currentContext.findViewById(R.id.layout_comp_activity_imgvShadowNext).setVisibility(View.GONE);
                            }
                            Constants.playRawFile(R.raw.button_click);
                            sweetAlertDialog.dismissWithAnimation();

                        }
                );

                // "Yes" stops any playing StoreRetrieveDetails.mpq, then leaves for
                // HomePageActivity; an IllegalStateException from the player is caught.
                pDialog.setConfirmClickListener(sweetAlertDialog -> {
                            Map<String, Object> params = new HashMap<>();
                            params.put("name", "confirm");
                            params.put("parent", "ComprehensionIntroFragment");
                            Constants.tagEvent("button", params);
                            Constants.playRawFile(R.raw.button_click);
                            sweetAlertDialog.dismissWithAnimation();
                            try {
                                if (storeRetrieveDetails.mpq != null && storeRetrieveDetails.mpq.isPlaying()) {
                                    storeRetrieveDetails.mpq.stop();
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                            if (currentContext != null) {
                                Intent intent = new Intent(currentContext, HomePageActivity.class);
                                // The destination depends on the launch extras. Road map opens tab
                                // 1 with the road map position, zone and set id. Video or news
                                // clears PracticeQuestionObject and opens tab 4 with "isCompVideo"
                                // or "isNews". Anything else only asks for tabs to be shown.
                                if (currentContext.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                                    intent.putExtra("tabSelected", 1);
                                    intent.putExtra("fromRoadMap", true);
                                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                    intent.putExtra("zoneName", zoneName);
                                    intent.putExtra("roadMapSetId", roadMapSetId);
                                } else if (currentContext.getIntent().getExtras().getBoolean("isVideo", false) || currentContext.getIntent().getExtras().getBoolean("isNews", false)) {
                                    PracticeQuestionObject.getInstance(currentContext).clearInstance();
                                    intent.putExtra("tabSelected", 4);
                                    if (currentContext.getIntent().getExtras().getBoolean("isVideo", false))
                                        intent.putExtra("practiceToOpen", "isCompVideo");
                                    else
                                        intent.putExtra("practiceToOpen", "isNews");
                                    // This cast requires the host activity to be a
                                    // ComprehensionActivity whenever this branch runs.
                                    intent.putExtra("isDeepLinked", ((ComprehensionActivity) currentContext).isDeepLinked);
                                } else {
                                    intent.putExtra("showTabs", true);
                                }
                                // hasFailed is set to true on every exit path.
                                intent.putExtra("hasFailed", true);

                                // The dialog callback can fire after the fragment or activity is
                                // gone, so the new activity starts and this one finishes only
                                // while both are still live.
                                if (currentContext != null && isAdded() && !currentContext.isFinishing() && !currentContext.isDestroyed()) {
                                    startActivity(intent);
                                    currentContext.finish();
                                }
                            }

                        }
                );
                try {

                    pDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }


            return false;
        });
    }

    /**
     * Implemented by the host activity; showFabBeginUp is called when the intro finishes.
     */
    interface FragmentInteractionListener {

        void showFabBeginUp();
    }

}
