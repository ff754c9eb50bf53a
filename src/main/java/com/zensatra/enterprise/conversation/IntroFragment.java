/*
 * Shows the intro screen for one conversation and then hands over to ConversationFragment.
 * onCreateView reads the conversation row from the database, fills the four "you" lines and splits
 * the title across two text views, then clicks the initiate layout itself to start a chain of
 * animations: diamonds rotate, the slanting view rises, the person views scale in and the titles
 * slide in. When the second title finishes, guide audio plays and either a step-by-step reveal of
 * the four lines runs (textAnimationTextOne → textAnimationTextTwo → afterExtraOneTranslate →
 * textAnimationTextThree → afterExtraTwoTranslate → textAnimationTextFour →
 * afterExtraThreeTranslate) or, for "BL" sets, the guide text appears at once. The shared field
 * count and the submit listener, which is detached and reattached, decide whether a submit tap
 * shows the guide text or leaves the screen. The back key asks for confirmation before returning
 * to HomePageActivity.
 */
package com.zensatra.enterprise.conversation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.SlantingView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import org.apmem.tools.layouts.FlowLayout;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.R;

public class IntroFragment extends BaseFragment {

    /**
     * Length in milliseconds of every slide step in the four-line reveal chain.
     */
    private long duration = 1000;
    private SlantingView convoSlanting;
    private TextView convoGuideText;
    private TextView textOne, textTwo, textThree, textFour;
    /**
     * Key passed to playGuide, built from originalSetId when the title animation ends.
     */
    private String audio;
    private StoreRetrieveDetails storeRetrieveDetails;
    private FlowLayout translateTextOne, translateTextTwo, translateTextThree, translateTextFour;
    private RelativeLayout wholeTextLay, translatedTextLayout;
    private LinearLayout textLineOne, secondLineTranslateLay, thirdLineTranslateLay;
    /**
     * Set id from the arguments; its characters at indices 2 and 3 pick between the line-by-line
     * reveal and the direct guide-text path.
     */
    private String DBSetID;
    /**
     * guidetext holds the "convo" entry of Constants.guideMap, or the literal "null" when there is
     * none. alternativeConvoString keeps "0" unless the database row says otherwise; only "0"
     * shows the access text.
     */
    private String guidetext, alternativeConvoString = "0";
    private AppCompatTextView mTitle1TextView, mTitle2TextView, accessText;
    /**
     * introSubmitButton is looked up in the host activity's layout, not in this fragment's view,
     * so the listeners set on it here act on a view the activity owns.
     */
    private ImageView mTitleDiamond1ImageView, mTitleDiamond2ImageView, introSubmitButton;
    /**
     * person1 and person2 belong to the activity layout; introPage is this fragment's root page
     * and supplies the sizes used to position and animate them.
     */
    private RelativeLayout person1, person2, introPage;
    SharedPreferences speakPref;
    SharedPreferences.Editor editor;
    /**
     * Extra "you" label created at runtime by textAnimationTextTwo; it is moved down line by line
     * during the reveal and is null until then.
     */
    TextView tvFirstAppearingYou;
    /**
     * Submit handler. It detaches itself on entry so repeated taps during an animation do nothing,
     * and reattaches only when a further tap is still needed.
     */
    private View.OnClickListener submit_clicked = new View.OnClickListener() {
        public void onClick(View v) {

            introSubmitButton.setOnClickListener(null);
            // Re-enables the access text, which accessMic disables while its dialog is open; the
            // two leaving branches below disable it again.
            accessText.setEnabled(true);
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("name", "submit icon");
            eventParams.put("parent", "IntroFragment");
            Constants.tagEvent("button", eventParams);

            // An IllegalStateException from stopMediaPlayer is only logged, so the click sound and
            // navigation still go ahead.
            try {
                storeRetrieveDetails.stopMediaPlayer(IntroFragment.this);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            Constants.playRawFile(R.raw.generic_click);

            // count reaches 1 only after the four-line reveal ends. With a usable guide text, that
            // first tap slides the translated lines out, brings in the guide text and raises count
            // to 2, so the next tap leaves. Any other value, including 0 on the "BL" path, leaves
            // at once.
            if (count == 1) {

                if (guidetext != null && !guidetext.equals("null") && !guidetext.equals("")) {
                    // Moves the layout to the page's left edge minus its own width, which puts it
                    // fully off screen on the left. For example, left 0 and width 800 gives
                    // translationX -800. It is hidden once the slide finishes.
                    translatedTextLayout.animate().translationX(introPage.getLeft() - translatedTextLayout.getWidth()).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            translatedTextLayout.setVisibility(View.GONE);
                        }
                    }).start();

                    convoGuideText.setVisibility(View.VISIBLE);
                    // Starts the guide text off the right side (page right plus its own width,
                    // e.g. 1080 + 900 = 1980) and slides it to 0 over the same second as the
                    // outgoing layout.
                    convoGuideText.setTranslationX(introPage.getRight() + convoGuideText.getWidth());
                    convoGuideText.animate().translationX(0).setDuration(1000).withLayer().start();
                    count++;
                    // Reattached so the next tap, now with count 2, runs introPageGoingAnim.
                    introSubmitButton.setOnClickListener(submit_clicked);

                } else {
                    accessText.setEnabled(false);
                    introPageGoingAnim();
                }
            } else {
                accessText.setEnabled(false);
                introPageGoingAnim();
            }
        }
    };
    private String originalSetId;
    private FragmentActivity currentActivity;
    /**
     * Starts the entrance animations. onCreateView triggers it once by performClick, and it clears
     * its own listener so later taps on the initiate layout do nothing.
     */
    final View.OnClickListener initiate = new View.OnClickListener() {
        public void onClick(View v) {

            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("name", "initiate button");
            eventParams.put("parent", "IntroFragment");
            Constants.tagEvent("button", eventParams);
            v.setOnClickListener(null);

            // Waits for the next layout pass so view positions and sizes are real before pivots
            // and offsets are taken from them. Removing the listener on its first call makes the
            // sequence run only once.
            introPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    introPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Pivots come from each diamond's left and bottom values, and the rotation
                    // from -60° to 0° swings about that point.
                    mTitleDiamond1ImageView.setPivotX(mTitleDiamond1ImageView.getLeft());
                    mTitleDiamond1ImageView.setPivotY(mTitleDiamond1ImageView.getBottom());

                    mTitleDiamond2ImageView.setPivotX(mTitleDiamond2ImageView.getLeft());
                    mTitleDiamond2ImageView.setPivotY(mTitleDiamond2ImageView.getBottom());

                    // First diamond. Its start reveals the diamond and launches the slanting view;
                    // its end slides and fades in the first title line.
                    ObjectAnimator rotateAnimator = ObjectAnimator
                            .ofFloat(mTitleDiamond1ImageView, "rotation", -60f, 0f);
                    rotateAnimator.setDuration(1000);
                    rotateAnimator.setInterpolator(new LinearInterpolator());
                    rotateAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);

                            // Slides the first title in from one full width to its left while a
                            // 600 ms fade-in runs in parallel.
                            ObjectAnimator tx = ObjectAnimator.ofFloat(mTitle1TextView, "translationX", -mTitle1TextView.getWidth(), 0f);
                            tx.setDuration(600);
                            tx.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                    super.onAnimationStart(animation);
                                    mTitle1TextView.setVisibility(View.VISIBLE);
                                }
                            });

                            // Loads the framework fade_in animator and overrides its duration so
                            // it matches the 600 ms slide.
                            com.nineoldandroids.animation.Animator alphaAnimator =
                                    AnimatorInflater.loadAnimator(ApplicationClass.getContext(), android.R.animator.fade_in);
                            alphaAnimator.setTarget(mTitle1TextView);
                            alphaAnimator.setDuration(600);

                            try {
                                tx.start();
                                alphaAnimator.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationStart(animation);
                            mTitleDiamond1ImageView.setVisibility(View.VISIBLE);
                            convoSlanting.setVisibility(View.VISIBLE);
                            //measure height of big view layout
                            introPage.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                            ObjectAnimator tx = ObjectAnimator.ofFloat(convoSlanting,
                                    "translationY", introPage.getMeasuredHeight(), 0);
                            tx.setDuration(1000);
                            tx.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) person1.getLayoutParams();

                                    // Shifts person1 right by 1.3 of its width and sets its top
                                    // margin to 73% of the page height. For example, left margin
                                    // 20, width 100 and page height 2000 give margins 150 and
                                    // 1460.
                                    params1.setMargins((int) (params1.leftMargin + (person1.getWidth() * 1.3f)), (int) (introPage.getHeight() * 0.73f), params1.rightMargin, params1.bottomMargin);
                                    person1.setLayoutParams(params1);

                                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) person2.getLayoutParams();

                                    // Mirrors person1: the extra 1.3 widths go into the right
                                    // margin, with the same 73% top margin.
                                    params2.setMargins(params2.leftMargin, (int) (introPage.getHeight() * 0.73), (int) (params2.rightMargin + (person2.getWidth() * 1.3f)), params2.bottomMargin);
                                    person2.setLayoutParams(params2);

                                    person1.setVisibility(View.VISIBLE);
                                    person2.setVisibility(View.VISIBLE);

                                    // Scales from 0 to 1.5 around the view's centre with a strong
                                    // overshoot. setFillAfter keeps the 1.5 scale after the
                                    // animation ends instead of snapping back to 1.
                                    ScaleAnimation anim = new ScaleAnimation(
                                            0.0f, 1.5f, 0.0f, 1.5f,
                                            person2.getWidth() / 2, person2.getHeight() / 2);
                                    anim.setDuration(1000);
                                    anim.setFillAfter(true);
                                    anim.setInterpolator(new OvershootInterpolator(3.0f));
                                    person2.startAnimation(anim);

                                    ScaleAnimation anim1 = new ScaleAnimation(
                                            0.0f, 1.5f, 0.0f, 1.5f,
                                            person1.getWidth() / 2, person1.getHeight() / 2);
                                    anim1.setDuration(1000);
                                    anim1.setFillAfter(true);
                                    anim1.setInterpolator(new OvershootInterpolator(3.0f));
                                    person1.startAnimation(anim1);

                                }
                            });

                            try {
                                tx.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                    try {
                        rotateAnimator.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Second diamond, set up the same way as the first. Its end drives the rest of
                    // the screen.
                    ObjectAnimator rotateAnimator1 = ObjectAnimator
                            .ofFloat(mTitleDiamond2ImageView, "rotation", -60f, 0f);
                    rotateAnimator1.setDuration(1000);

                    // With an 800 ms delay it begins while the first 1000 ms rotation is still
                    // running, so the two overlap by 200 ms.
                    rotateAnimator1.setStartDelay(800);
                    rotateAnimator1.setInterpolator(new LinearInterpolator());
                    rotateAnimator1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);

                            // The second title drops in from one full height above its place
                            // instead of sliding sideways.
                            ObjectAnimator tx = ObjectAnimator.ofFloat(mTitle2TextView, "translationY", -mTitle2TextView.getHeight(), 0f);
                            tx.setDuration(600);

                            tx.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                    super.onAnimationStart(animation);
                                    mTitle2TextView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                    super.onAnimationEnd(animation);

                                    // count is still 0 only on the first pass, so the guide audio
                                    // and the text reveal cannot start twice if this end callback
                                    // runs again.
                                    if (count == 0) {
                                        // The guide audio key is originalSetId with the suffix
                                        // "CO" appended.
                                        audio = originalSetId.concat("CO");
                                        //this is for sound after title animation
                                        try {
                                            storeRetrieveDetails.playGuide(audio, IntroFragment.this);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        // DBSetID must be non-null and at least four characters
                                        // long here. The characters at indices 2 and 3 are
                                        // compared with "BL".
                                        if (!DBSetID.substring(2, 4).equals("BL")) {
                                            try {
                                                textAnimationTextOne();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else {

                                            // "BL" path: the translated lines are skipped entirely
                                            // and the guide text fades in. count stays 0, so the
                                            // first submit tap leaves the screen.
                                            translatedTextLayout.setVisibility(View.GONE);

                                            convoGuideText.setVisibility(View.VISIBLE);
                                            convoGuideText.setAlpha(0);
                                            convoGuideText.animate().alpha(1).setDuration(1000).withLayer().start();

                                            // The access text and its dialog are offered only when
                                            // the conversation row's alternative_convo is "0".
                                            if(alternativeConvoString.equals("0")) {
                                                accessText.setVisibility(View.VISIBLE);
                                                accessText.animate().alpha(1).setDuration(1000).withLayer().start();
                                                accessText.setOnClickListener(accessMic);
                                            }
                                            introSubmitButton.setVisibility(View.VISIBLE);
                                            introSubmitButton.animate().alpha(1).setDuration(1000).withLayer().start();
                                            introSubmitButton.setOnClickListener(submit_clicked);
                                        }
                                    }
                                }
                            });

                            com.nineoldandroids.animation.Animator alphaAnimator =
                                    AnimatorInflater.loadAnimator(ApplicationClass.getContext(), android.R.animator.fade_in);
                            alphaAnimator.setTarget(mTitle2TextView);
                            alphaAnimator.setDuration(600);

                            try {
                                tx.start();
                                alphaAnimator.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationStart(animation);
                            mTitleDiamond2ImageView.setVisibility(View.VISIBLE);

                        }
                    });
                    try {
                        rotateAnimator1.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Submit stage counter shared by the submit handler, the title animation guard and
     * afterExtraThreeTranslate: 0 before the reveal ends, 1 after it, 2 once the guide text is
     * showing.
     */
    int count = 0;
    /**
     * Opens a non-cancelable dialog with a speak/read toggle. On "okay" it updates the access
     * label and either continues to submit or, after a second change in one direction, asks for
     * confirmation first.
     */
    private View.OnClickListener accessMic = view -> {

        // Returns early if the host activity is missing or closing, since the dialog below needs a
        // live window.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return;
        }

        // Disabled so the dialog cannot be opened twice. It is re-enabled by the warning's cancel
        // button or by the submit handler.
        accessText.setEnabled(false);

        LayoutInflater inflaterCancel = getLayoutInflater();
        View popupView = inflaterCancel.inflate(R.layout.access_container, null);

        final ToggleButton convoSpeak = (ToggleButton) popupView.findViewById(R.id.convo_speak_toggle);
        final TextView convoOkay = (TextView) popupView.findViewById(R.id.convo_said_okay);

        // Neither back nor an outside touch closes this dialog; only the "okay" view dismisses it.
        final AlertDialog microphoneDialog = new AlertDialog.Builder(currentActivity).create();
        microphoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        microphoneDialog.setCanceledOnTouchOutside(false);
        microphoneDialog.setCancelable(false);
        microphoneDialog.setView(popupView);
        microphoneDialog.show();

        // The toggle starts from the stored "convoSpeak" value and
        // defaults to speaking on.
        speakPref = currentActivity.getSharedPreferences("userSettings", Context.MODE_PRIVATE);
        editor = speakPref.edit();
        editor.apply();

        convoSpeak.setChecked(speakPref.getBoolean("convoSpeak", true));

        // A ToggleButton has already flipped its checked state when onClick runs, so isChecked
        // here is the new choice. Turning off counts in "optionClicked" and turning on counts in
        // "speakClicked", and the choice is stored through setConvoSpeakEnabled.
        convoSpeak.setOnClickListener(view1 -> {

            if(!convoSpeak.isChecked()) {
                convoSpeak.setChecked(false);

                int counter = StoreRetrieveDetails.getInstance().getIntegerProgress("optionClicked", 0);
                StoreRetrieveDetails.getInstance().storeIntegerProgress("optionClicked", counter + 1);
                StoreRetrieveDetails.getInstance().setConvoSpeakEnabled(false);

            } else {
                convoSpeak.setChecked(true);

                int counter = StoreRetrieveDetails.getInstance().getIntegerProgress("speakClicked", 0);
                StoreRetrieveDetails.getInstance().storeIntegerProgress("speakClicked", counter + 1);
                StoreRetrieveDetails.getInstance().setConvoSpeakEnabled(true);
            }
        });

        convoOkay.setOnClickListener(view12 -> {

            microphoneDialog.dismiss();
            microphoneDialog.cancel();

            // Sets the label from the setting just chosen, using the same rule as onCreateView.
            if (!StoreRetrieveDetails.getInstance().convoSpeakEnabled()) {
                accessText.setText(getResources().getText(R.string.change_speak_to_read));
            } else {
                accessText.setText(getResources().getText(R.string.change_read_to_speak));
            }

            // Compares with exactly 2, so the warning appears on the second change in either
            // direction but not on the third or later. For example, switching to read twice makes
            // optionClicked 2 and shows the "speak it" message.
            if (StoreRetrieveDetails.getInstance().getIntegerProgress("optionClicked", 0) == 2 || StoreRetrieveDetails.getInstance().getIntegerProgress("speakClicked", 0) == 2) {
                try {

                    if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                        return;
                    }

                    SweetAlertDialog feedBackDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
                    feedBackDialog.setCancelable(false);
                    feedBackDialog.showCancelButton(true);
                    feedBackDialog.setTitleText((String) getResources().getText(R.string.main_activity_sorry));
                    // speakClicked is checked first, so when both counters are 2 the "read it"
                    // message wins.
                    if (StoreRetrieveDetails.getInstance().getIntegerProgress("speakClicked", 0) == 2) {
                        feedBackDialog.setContentText((String) getResources().getText(R.string.allow_me_to_read_it));
                    } else {
                        feedBackDialog.setContentText((String) getResources().getText(R.string.allow_me_to_speak_it));
                    }

                    feedBackDialog.setConfirmText((String) getResources().getText(R.string.main_activity_okay));
                    feedBackDialog.setCancelText((String) getResources().getText(R.string.cancel));
                    feedBackDialog.setCancelClickListener(sweetAlertDialog -> {
                        Constants.playRawFile(R.raw.generic_click);

                        // Cancel keeps the user on this screen and re-enables the access text so
                        // the dialog can be opened again.
                        accessText.setEnabled(true);
                        sweetAlertDialog.dismissWithAnimation();
                    })
                            .setConfirmClickListener(sweetAlertDialog -> {

                                sweetAlertDialog.dismissWithAnimation();
                                introSubmitButton.performClick();
                            });
                    feedBackDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            // Below the warning threshold, closing the dialog goes straight on to submit.
            introSubmitButton.performClick();
        });
    };

    /**
     * Reveals the second line; its end starts textAnimationTextThree. translateTextTwo is first
     * pushed right by its own width, and textTwo slides from 0 to that same width. Then both slide
     * back to 0 together, so the text appears to move aside as the translated words return.
     */
    private void afterExtraOneTranslate() {

        textTwo.setVisibility(View.VISIBLE);

        // With a single value, ObjectAnimator animates from the view's current translationX to its
        // own width.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(translateTextTwo,
                "translationX", translateTextTwo.getWidth());
        translateAnimator.setDuration(duration);
        try {
            translateAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ObjectAnimator translateAnimator1 = ObjectAnimator.ofFloat(textTwo,
                "translationX", 0, translateTextTwo.getWidth());
        translateAnimator1.setDuration(duration);
        translateAnimator1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator textAnimator = ObjectAnimator.ofFloat(textTwo,
                        "translationX", 0);
                textAnimator.setDuration(duration);
                try {
                    textAnimator.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The appear sound plays only when storeRetrieveDetails.mpq is null.
                if(storeRetrieveDetails.mpq == null) {
                    Constants.playRawFile(R.raw.appear_generic);

                }
                translateTextTwo.setVisibility(View.VISIBLE);
                ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(translateTextTwo,
                        "translationX", 0);
                translateAnimator2.setDuration(duration);
                translateAnimator2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);

                        // The next step starts only after the translated line is back in place, so
                        // the lines appear strictly in order.
                        textAnimationTextThree();
                        // Made visible again because the previous step hid it;
                        // textAnimationTextThree now moves it below the second line.
                        tvFirstAppearingYou.setVisibility(View.VISIBLE);
                    }
                });
                try {
                    translateAnimator2.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            translateAnimator1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reveals the fourth and last line in the same way as afterExtraOneTranslate. Its final
     * callback, not a further text step, makes the submit controls available.
     */
    private void afterExtraThreeTranslate() {

        textFour.setVisibility(View.VISIBLE);

        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(translateTextFour,
                "translationX", translateTextFour.getWidth());
        translateAnimator.setDuration(duration);
        try {
            translateAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ObjectAnimator translateAnimator1 = ObjectAnimator.ofFloat(textFour,
                "translationX", 0, translateTextFour.getWidth());
        translateAnimator1.setDuration(duration);
        translateAnimator1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                // Stops the chain if the fragment has been detached while the animation ran,
                // because the resources and views used below belong to it.
                if (getContext() == null) {
                    return;
                }
                ObjectAnimator textAnimator = ObjectAnimator.ofFloat(textFour,
                        "translationX", 0);
                textAnimator.setDuration(duration);
                try {
                    textAnimator.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if(storeRetrieveDetails.mpq == null) {
                    Constants.playRawFile(R.raw.appear_generic);

                }
                translateTextFour.setVisibility(View.VISIBLE);
                ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(translateTextFour,
                        "translationX", 0);
                translateAnimator2.setDuration(duration);
                translateAnimator2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);

                        // End of the reveal: the submit button fades in, the access text appears
                        // when alternative_convo is "0", and count goes from 0 to 1, so the first
                        // submit tap takes the guide-text branch.
                        introSubmitButton.setVisibility(View.VISIBLE);
                        if(alternativeConvoString.equals("0")) {
                            accessText.setVisibility(View.VISIBLE);
                            accessText.setOnClickListener(accessMic);
                        }
                        introSubmitButton.animate().alpha(1).setDuration(1000).withLayer().start();

                        count++;
                        introSubmitButton.setOnClickListener(submit_clicked);
                    }
                });
                try {
                    translateAnimator2.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            translateAnimator1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Reveals the third line with the same pattern. Its end makes the "you" label visible again
     * and runs textAnimationTextFour.
     */
    private void afterExtraTwoTranslate() {

        textThree.setVisibility(View.VISIBLE);

        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(translateTextThree,
                "translationX", translateTextThree.getWidth());
        translateAnimator.setDuration(duration);
        try {
            translateAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ObjectAnimator translateAnimator1 = ObjectAnimator.ofFloat(textThree,
                "translationX", 0, translateTextThree.getWidth());
        translateAnimator1.setDuration(duration);
        translateAnimator1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                // Ends the chain quietly if the fragment no longer has a context.
                if (getContext() == null) {
                    return;
                }

                ObjectAnimator textAnimator = ObjectAnimator.ofFloat(textThree,
                        "translationX", 0);
                textAnimator.setDuration(duration);
                try {
                    textAnimator.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if(storeRetrieveDetails.mpq == null) {
                    Constants.playRawFile(R.raw.appear_generic);

                }
                translateTextThree.setVisibility(View.VISIBLE);
                ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(translateTextThree,
                        "translationX", 0);
                translateAnimator2.setDuration(duration);
                translateAnimator2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);

                        // Shown again so textAnimationTextFour can move it below the third line.
                        tvFirstAppearingYou.setVisibility(View.VISIBLE);
                        textAnimationTextFour();
                    }
                });
                try {
                    translateAnimator2.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        try {
            translateAnimator1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Leaves the intro. The text block and submit button fade out over 500 ms, and when the fade
     * ends the container is replaced by ConversationFragment.
     */
    private void introPageGoingAnim() {

        wholeTextLay.animate().alpha(0).setDuration(500).withLayer().start();
        introSubmitButton.animate().alpha(0).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Detaches submit so no tap can start a second transaction during the replacement.
                introSubmitButton.setOnClickListener(null);

                Bundle bundle = new Bundle();
                Fragment conversationFragment = new ConversationFragment();
                bundle.putString("original_setId", originalSetId);
                if (getArguments() != null) {

                    // Adds alternativeConvo to this fragment's own arguments. ConversationFragment
                    // then receives that same Bundle instance, or null if this fragment had none.
                    getArguments().putString("alternativeConvo", alternativeConvoString);
                }
                conversationFragment.setArguments(getArguments());

                try {
                    if (getFragmentManager() != null) {
                        // commitAllowingStateLoss lets the replacement run even if the activity
                        // has already saved its state, where a plain commit would throw.
                        getFragmentManager().beginTransaction().replace(R.id.container, conversationFragment).commitAllowingStateLoss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Moves the "you" label down by the combined heights of the first three lines, which places it
     * at the fourth line. With three 60 px lines the target is 180. It then hands over to
     * afterExtraThreeTranslate and hides the label.
     */
    private void textAnimationTextFour() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(tvFirstAppearingYou, "translationY",
                textLineOne.getHeight() + secondLineTranslateLay.getHeight() + thirdLineTranslateLay.getHeight());
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                afterExtraThreeTranslate();
                tvFirstAppearingYou.setVisibility(View.INVISIBLE);
            }
        });
        try {
            animation.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * First step of the reveal chain, using the same push-aside and return pattern as
     * afterExtraOneTranslate for textOne. Unlike the later steps it has no detached-fragment
     * guard, and its end calls textAnimationTextTwo.
     */
    private void textAnimationTextOne() {

        textOne.setVisibility(View.VISIBLE);

        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(translateTextOne,
                "translationX", translateTextOne.getWidth());
        translateAnimator.setDuration(duration);
        try {
            translateAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ObjectAnimator translateAnimator1 = ObjectAnimator.ofFloat(textOne,
                "translationX", 0, translateTextOne.getWidth());
        translateAnimator1.setDuration(duration);
        translateAnimator1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                ObjectAnimator textAnimator = ObjectAnimator.ofFloat(textOne,
                        "translationX", 0);
                textAnimator.setDuration(duration);
                try {
                    textAnimator.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                translateTextOne.setVisibility(View.VISIBLE);

                if(storeRetrieveDetails.mpq == null) {
                    Constants.playRawFile(R.raw.appear_generic);

                }
                ObjectAnimator translateAnimator2 = ObjectAnimator.ofFloat(translateTextOne,
                        "translationX", 0);
                translateAnimator2.setDuration(duration);
                translateAnimator2.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);

                        try {
                            textAnimationTextTwo();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                try {
                    translateAnimator2.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            translateAnimator1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the label down by the heights of lines one and two, for example 60 + 60 = 120, so it
     * sits at the third line. It then runs afterExtraTwoTranslate and hides the label.
     */
    private void textAnimationTextThree() {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(tvFirstAppearingYou, "translationY",
                textLineOne.getHeight() + secondLineTranslateLay.getHeight());
        animation1.setDuration(500);
        animation1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                afterExtraTwoTranslate();
                tvFirstAppearingYou.setVisibility(View.INVISIBLE);
            }
        });
        try {
            animation1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Creates the "you" label that the later steps move. It is placed at textOne's position inside
     * translatedTextLayout, then shifted down by the height of line one before
     * afterExtraOneTranslate runs.
     */
    private void textAnimationTextTwo() {
        try {
            tvFirstAppearingYou = new Custom_ttf(currentActivity);
            tvFirstAppearingYou.setText("you");
            tvFirstAppearingYou.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.you_you_are_size));
            tvFirstAppearingYou.setTextColor(ContextCompat.getColor(currentActivity, R.color.convo_outcome_header_title));
            // translationY later counts from this base Y, so each step's target is the sum of the
            // line heights above the destination line, not an increment.
            tvFirstAppearingYou.setX(textOne.getX());
            tvFirstAppearingYou.setY(textOne.getY());

            translatedTextLayout.addView(tvFirstAppearingYou);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ObjectAnimator animation1 = ObjectAnimator.ofFloat(tvFirstAppearingYou, "translationY",
                textLineOne.getHeight());
        animation1.setDuration(500);
        animation1.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);

                try {
                    afterExtraOneTranslate();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                tvFirstAppearingYou.setVisibility(View.INVISIBLE);
            }
        });
        try {
            animation1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // Reads the conversation, fills the views, positions the text block after layout and
        // starts the entrance sequence.
        View rootView = inflater.inflate(R.layout.fragment_convo_intro, container, false);
        Constants.tagScreen("Convo Intro");

        // The host activity is taken once here. It serves for dialogs, fonts and for finding the
        // views that live in the activity layout.
        WeakReference<FragmentActivity> mActivity = new WeakReference<FragmentActivity>(getActivity());
        currentActivity = mActivity.get();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();

        // Arguments must be present and convo_string at least six characters long; its first six
        // characters are the conversation id looked up in the database.
        String conversationID = getArguments().getString("convo_string").substring(0, 6);
        originalSetId = getArguments().getString("original_setId");
        DBSetID = getArguments().getString("DBSetID");
        Cursor conversationDB = databaseHelper.getConvoDetails(conversationID);

        textOne = (TextView) rootView.findViewById(R.id.any_one_any_two);
        wholeTextLay = (RelativeLayout) rootView.findViewById(R.id.whole_text_lay);
        textLineOne = (LinearLayout) rootView.findViewById(R.id.linear_lay_1);
        translatedTextLayout = (RelativeLayout) rootView.findViewById(R.id.translated_text_lay);
        translateTextOne = (FlowLayout) rootView.findViewById(R.id.translated_them_one);
        TextView conversationYouOne = (TextView) rootView.findViewById(R.id.conversation_you_one);
        textTwo = (TextView) rootView.findViewById(R.id.what_is_their_role);
        translateTextTwo = (FlowLayout) rootView.findViewById(R.id.translated_them_two);
        TextView conversationYou = (TextView) rootView.findViewById(R.id.conversation_you_two);
        textThree = (TextView) rootView.findViewById(R.id.context_one);
        translateTextThree = (FlowLayout) rootView.findViewById(R.id.translated_them_three);
        TextView conversationYouThree = (TextView) rootView.findViewById(R.id.conversation_you_three);
        textFour = (TextView) rootView.findViewById(R.id.is_there_a_context);
        translateTextFour = (FlowLayout) rootView.findViewById(R.id.translated_them_four);
        TextView conversationYouFour = (TextView) rootView.findViewById(R.id.conversation_you_four);
        mTitleDiamond2ImageView = (ImageView) rootView.findViewById(R.id.title_diamond2);
        mTitleDiamond1ImageView = (ImageView) rootView.findViewById(R.id.title_diamond);

        Picasso.get().load(R.drawable.ic_diamond).into(mTitleDiamond1ImageView);
        Picasso.get().load(R.drawable.ic_diamond).into(mTitleDiamond2ImageView);
        // The submit icon, the access text, the slanting view and both person views are found
        // through the activity, not rootView, so they must exist in the activity's layout.
        introSubmitButton = (ImageView) currentActivity.findViewById(R.id.submit_icon);

        Typeface typeface = ResourcesCompat.getFont(currentActivity, R.font.font_family_medium);
        Typeface typefaceBold = ResourcesCompat.getFont(currentActivity, R.font.open_sans_regular);

        mTitle1TextView = (AppCompatTextView) rootView.findViewById(R.id.title_1);
        mTitle1TextView.setTypeface(typeface);
        mTitle2TextView = (AppCompatTextView) rootView.findViewById(R.id.title_2);
        mTitle2TextView.setTypeface(typeface);
        accessText = (AppCompatTextView) currentActivity.findViewById(R.id.no_microphone_view);
        accessText.setTypeface(typeface);

        // The label is chosen from the current speak setting before the database row is read. If
        // alternative_convo is "1" the setting is forced on below, but the label is not refreshed.
        if (!StoreRetrieveDetails.getInstance().convoSpeakEnabled()) {
            accessText.setText(getResources().getText(R.string.change_speak_to_read));
        } else {
            accessText.setText(getResources().getText(R.string.change_read_to_speak));
        }

        convoGuideText = (TextView) rootView.findViewById(R.id.convo_guide_text);
        convoGuideText.setTypeface(typefaceBold);

        // A missing "convo" entry becomes the string "null", which this check, and the one in the
        // submit handler, treat the same as null or empty.
        guidetext = (Constants.guideMap.containsKey("convo")) ? Constants.guideMap.get("convo") : "null";
        if (guidetext != null && !guidetext.equals("null") && !guidetext.equals("")) {
            convoGuideText.setText(guidetext);
        }

        if (conversationDB != null) {
            // Only the first row is read; the cursor is expected to have at least one.
            conversationDB.moveToFirst();

            alternativeConvoString = conversationDB.getString(conversationDB.getColumnIndex("alternative_convo"));
            // Alternative conversations force speaking on.
            if(alternativeConvoString.equals("1")) {
                StoreRetrieveDetails.getInstance().setConvoSpeakEnabled(true);
            }
            String youAre = conversationDB.getString(conversationDB.getColumnIndex("convo_youAre"));
            // Each value is followed by two spaces before it is set.
            conversationYouOne.setText(String.format("%s  ", youAre));

            String talkingTo = conversationDB.getString(conversationDB.getColumnIndex("convo_talkingTo"));
            conversationYou.setText(String.format("%s  ", talkingTo));

            String context = conversationDB.getString(conversationDB.getColumnIndex("convo_youre"));
            conversationYouThree.setText(String.format("%s  ", context));

            String youWant = conversationDB.getString(conversationDB.getColumnIndex("convo_youWant"));
            conversationYouFour.setText(String.format("%s  ", youWant));

            String titleString = conversationDB.getString(conversationDB.getColumnIndex("convo_title"));
            // Titles with more than two words put the first two in title 1 and the rest in title
            // 2, each word followed by a space. "Ask for a pay rise" gives "Ask for " and "a pay
            // rise ". Two words go one per line. A single word leaves title 2 with its layout
            // text.
            String[] words = titleString.split(" ");

            if (words.length > 2) {
                StringBuilder title1Builder = new StringBuilder();
                StringBuilder title2Builder = new StringBuilder();
                for (int i = 0; i < words.length; i++) {
                    if (i < 2) {
                        title1Builder.append(words[i]).append(" ");
                    } else {
                        title2Builder.append(words[i]).append(" ");
                    }
                }
                mTitle1TextView.setText(title1Builder.toString());
                mTitle2TextView.setText(title2Builder.toString());
            } else {
                mTitle1TextView.setText(words[0]);
                if (words.length != 1) {
                    mTitle2TextView.setText(words[1]);
                }
            }
            conversationDB.close();


        }

        RelativeLayout initiateLayout = (RelativeLayout) rootView.findViewById(R.id.initiate_layout);
        convoSlanting = (SlantingView) currentActivity.findViewById(R.id.convo_slanting);
        person1 = (RelativeLayout) currentActivity.findViewById(R.id.person_one);
        person2 = (RelativeLayout) currentActivity.findViewById(R.id.person_two);
        introPage = (RelativeLayout) rootView.findViewById(R.id.convo_intro_page);
        secondLineTranslateLay = (LinearLayout) rootView.findViewById(R.id.linear_lay_2);
        thirdLineTranslateLay = (LinearLayout) rootView.findViewById(R.id.linear_lay_3);

        // The diamonds and titles stay hidden until their own animations start and make them
        // visible.
        mTitleDiamond2ImageView.setVisibility(View.INVISIBLE);
        mTitleDiamond1ImageView.setVisibility(View.INVISIBLE);
        mTitle1TextView.setVisibility(View.INVISIBLE);
        mTitle2TextView.setVisibility(View.INVISIBLE);

        // After the first layout, the text block's bottom margin is set to twice person1's height,
        // e.g. 150 px gives 300. This keeps the text above the person views.
        introPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                introPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wholeTextLay.getLayoutParams();

                params.setMargins(0, 0, 0,
                        person1.getHeight() * 2);
                wholeTextLay.setLayoutParams(params);
            }
        });

        initiateLayout.setOnClickListener(initiate);
        // Runs the entrance sequence immediately, with no user tap. The listener removes itself so
        // it cannot run again.
        initiateLayout.performClick();

        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        if (getView() == null) {
            return;
        }

        //noinspection ConstantConditions
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of back is handled and consumed; every other event returns false and
            // is processed normally.
            if (event.getAction() == KeyEvent.ACTION_UP) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    try {

                        // Confirmation dialog. Cancel just closes it; confirm stops playback and
                        // goes back to the home screen.
                        SweetAlertDialog feedBackDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                        feedBackDialog.setCancelable(false);
                        feedBackDialog.showCancelButton(true);
                        feedBackDialog.setTitleText((String) getResources().getText(R.string.main_activity_sorry));
                        feedBackDialog.setContentText((String) getResources().getText(R.string.finish_this_ti_go_back));

                        feedBackDialog.setConfirmText((String) getResources().getText(R.string.check_d));
                        feedBackDialog.setCancelText((String) getResources().getText(R.string.cancel));

                        feedBackDialog.setCancelClickListener(sweetAlertDialog -> {
                            Constants.playRawFile(R.raw.generic_click);

                            sweetAlertDialog.dismissWithAnimation();

                        }).setConfirmClickListener(sweetAlertDialog -> {
                            Constants.playRawFile(R.raw.generic_click);

                            sweetAlertDialog.dismissWithAnimation();

                            try {
                                storeRetrieveDetails.stopMediaPlayer(this);
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            }

                            Intent homeActivity = new Intent(getActivity(), HomePageActivity.class);
                            // If the activity was opened with fromRoadMap true, the road-map tab
                            // and position, zone name and set id are copied from its launch
                            // extras. Otherwise the home screen is told to show its tabs.
                            if (getActivity().getIntent().getExtras() != null
                                    && getActivity().getIntent().getExtras().getBoolean("fromRoadMap", false)) {

                                homeActivity.putExtra("tabSelected", 1);
                                homeActivity.putExtra("fromRoadMapPosition", getActivity().getIntent().getExtras().getInt("fromRoadMapPosition"));
                                homeActivity.putExtra("fromRoadMap", true);
                                homeActivity.putExtra("zoneName", currentActivity.getIntent().getExtras() != null ? currentActivity.getIntent().getExtras().getString("zoneName") : "");
                                homeActivity.putExtra("roadMapSetId", currentActivity.getIntent().getExtras().getString("roadMapSetId"));
                                homeActivity.putExtra("zoneName", getActivity().getIntent().getExtras().getString("zoneName"));
                                homeActivity.putExtra("roadMapSetId", getActivity().getIntent().getExtras().getString("roadMapSetId"));

                            } else {
                                homeActivity.putExtra("showTabs", true);
                            }

                            // hasFailed is set to true on both branches.
                            homeActivity.putExtra("hasFailed", true);
                            try {
                                startActivity(homeActivity);
                                // Finishing the host activity after starting the home screen
                                // removes this conversation from the back stack.
                                getActivity().finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });

                        // Shown only while the fragment is attached and its activity is neither
                        // finishing nor destroyed, because the dialog needs a live window.
                        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())
                            feedBackDialog.show();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Returning true consumes back, so the fragment is never popped without the
                    // dialog.
                    return true;
                }
            }
            return false;
        });
    }
}
