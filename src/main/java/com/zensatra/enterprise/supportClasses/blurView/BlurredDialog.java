/*
 * Shows a non-cancelable full-screen dialog with a title, a word, a description and an optional
 * explanation over a blurred copy of the screen supplied by BlurDialogFragmentHelper. Callers set
 * the texts, explanation and audio name through the setters before the view is created, because
 * onCreateView reads them once. onStart slides the panels in; tapping the button image plays a
 * sound, fades the content and slides the panels out, and the end of the button's exit animation
 * dismisses the dialog. Whether an explanation is set decides the panel positions and whether the
 * explanation panel and its guide audio appear.
 */
package com.zensatra.enterprise.supportClasses.blurView;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.facebook.R;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class BlurredDialog extends DialogFragment {

    private Animation anim_down;
    private Animation anim_up;

    /**
     * Exit animations; the end of anim_down2 on the button is what dismisses the dialog.
     */
    private Animation anim_down2;
    private Animation anim_up2;
    private RelativeLayout blurredDialogPage;
    private BlurDialogFragmentHelper mHelper;
    private ImageView button;

    LinearLayout linearview;
    LinearLayout whyBecauseLayout;
    LinearLayout correctAnswerLayout;
    private AppCompatTextView whyBecauseDescription;
    private String mCorrectWord = "";
    private String mDescription = "";
    private String mTitle = "";
    /**
     * Null means no explanation: the explanation panel is not made visible, the other panels sit
     * lower, and no guide audio plays.
     */
    private String mExplanation = null;
    private String rawfile;
    /**
     * Display height in pixels, read in onCreateView and used to place the panels as percentages
     * of the screen.
     */
    private int screenHeight;
    boolean isCorrect = true;
    private DialogInterface.OnDismissListener mOnDismissListener;


    public static BlurredDialog newInstance() {
        BlurredDialog fragment = new BlurredDialog();
        // Not cancelable, so back presses and outside touches do not close the dialog.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            button = (ImageView) view.findViewById(R.id.button);
        }
        // Runs after onCreateView, so the helper built in onCreate exists and the dialog window is
        // available to it.
        mHelper.onActivityCreated();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before onCreateView and onActivityCreated, and its onCreate sets
        // the dialog style before the dialog is built.
        mHelper = new BlurDialogFragmentHelper(this);
        mHelper.onCreate();

        anim_up = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_7f010046);
        // setFillAfter keeps each view at the animation's end position instead of snapping back.
        anim_up.setFillAfter(true);

        anim_down = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_7f01003f);
        anim_down.setFillAfter(true);


        anim_up2 = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_7f010047);
        anim_up2.setFillAfter(true);

        anim_down2 = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_7f010040);
        anim_down2.setFillAfter(true);

        anim_down2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Dropping the click listener as the exit starts prevents a tap from restarting
                // the sequence.
                button.setOnClickListener(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {

                    // Any exception from dismiss() is only printed, so it does not propagate out
                    // of the animation callback.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558622, container, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;


        linearview = view.findViewById(2131367579);


        AppCompatTextView word = view.findViewById(2131362056);
        TextView description = view.findViewById(2131363373);

        TextView title = view.findViewById(2131367457);

        blurredDialogPage = view.findViewById(2131363403);
        blurredDialogPage.setAlpha(0f);
        blurredDialogPage.setVisibility(View.VISIBLE);
        // Fades the whole page in over 400 ms; withLayer uses a hardware layer for the duration of
        // the fade.
        blurredDialogPage.animate().alpha(1.0f).setDuration(400)
                .withLayer()
                .start();
        // The listener is registered before whyBecauseLayout and correctAnswerLayout are assigned
        // below; this works because it fires on a later layout pass, after onCreateView has set
        // them.
        blurredDialogPage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removing itself first makes the positioning run once, so later layouts
                        // do not reposition the panels.
                        blurredDialogPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (mExplanation != null) {
                            // Integer arithmetic, multiplying before dividing: on a 1920-pixel
                            // screen with an explanation, linearview goes to y 326 (32640 / 100)
                            // with height 288, correctAnswerLayout to 633 with height 384,
                            // whyBecauseLayout to 1036 with height 480; without one, linearview
                            // sits at 576 and correctAnswerLayout at 960.
                            linearview.setY(((17 * screenHeight) / 100));
                        } else {
                            linearview.setY(((30 * screenHeight) / 100));
                        }

                        linearview.getLayoutParams().height = ((15 * screenHeight) / 100);
                        linearview.invalidate();
                        linearview.requestLayout();


                        if (mExplanation != null) {
                            correctAnswerLayout.setY(((33 * screenHeight) / 100));
                        } else {
                            correctAnswerLayout.setY(((50 * screenHeight) / 100));
                        }

                        correctAnswerLayout.getLayoutParams().height = ((20 * screenHeight) / 100);
                        correctAnswerLayout.invalidate();
                        correctAnswerLayout.requestLayout();


                        whyBecauseLayout.setY(((54 * screenHeight) / 100));

                        whyBecauseLayout.getLayoutParams().height = ((25 * screenHeight) / 100);
                        whyBecauseLayout.invalidate();
                        whyBecauseLayout.requestLayout();
                    }
                });

        whyBecauseLayout = view.findViewById(2131368868);
        correctAnswerLayout = view.findViewById(2131363221);
        whyBecauseDescription = view.findViewById(2131368867);
        button = view.findViewById(R.id.button);
        Picasso.get().load(2131230832).into(button);


        Typeface primaryLight = ResourcesCompat.getFont(getActivity(), 2131296258);
        Typeface primarySemiBold = ResourcesCompat.getFont(getActivity(), 2131296257);

        whyBecauseDescription.setTypeface(primaryLight);
        button.setOnClickListener(v -> {
            // Clearing the listener at once blocks repeat taps while the exit sequence runs.
            button.setOnClickListener(null);
            try {
                // A failing stop only prints its IllegalStateException, so the exit sequence
                // continues.
                StoreRetrieveDetails.getInstance().stopMediaPlayer(getParentFragment());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            Constants.playRawFile(2131755018);
            AlphaAnimation animation1 = new AlphaAnimation(1f, 0.00f);
            animation1.setFillAfter(true);
            animation1.setDuration(500);
            whyBecauseDescription.startAnimation(animation1);

            // The delay matches the 500 ms description fade, so the page fade begins as the
            // description finishes.
            new Handler().postDelayed(() -> {
                AlphaAnimation animation = new AlphaAnimation(1f, 0.00f);
                animation.setDuration(500);
                blurredDialogPage.startAnimation(animation);
            }, 500);

            // The button gets anim_down2, whose listener dismisses the dialog when it ends; the
            // two panels share the single anim_up2 instance.
            button.startAnimation(anim_down2);
            correctAnswerLayout.startAnimation(anim_up2);
            linearview.startAnimation(anim_up2);
        });

        if (mExplanation != null) {

            whyBecauseDescription.setText(mExplanation);

            try {
                // Guide audio plays only when there is an explanation, using the name from
                // setRawFile; failures are printed and do not stop the view from being built.
                StoreRetrieveDetails.getInstance().playGuide(rawfile, getParentFragment());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        whyBecauseDescription.requestLayout();
        whyBecauseDescription.invalidate();
        word.requestLayout();
        word.invalidate();
        word.setText(mCorrectWord);

        word.setTypeface(primaryLight);
        description.setTypeface(primaryLight);

        title.setTypeface(primarySemiBold);
        description.setAlpha(0.8f);
        title.setText(mTitle);
        description.setText(mDescription);

        // isCorrect defaults to true, so the title keeps its layout colour unless the two-argument
        // setTitle passed false.
        if (!isCorrect) {
            title.setTextColor(Color.parseColor("#f40000"));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Starts the overlay fade-out, then notifies the caller's listener if one was set.
        mHelper.onDismiss();

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so the views used here are set; each start replays the entry
        // animations.
        mHelper.onStart();
        button.startAnimation(anim_up);
        correctAnswerLayout.startAnimation(anim_down);
        linearview.startAnimation(anim_down);


        // anim_up is shared by the button and the explanation panel, so both play the same
        // animation instance.
        if (mExplanation != null) {
            whyBecauseLayout.setVisibility(View.VISIBLE);
            whyBecauseLayout.startAnimation(anim_up);
        }
    }


    public void setCorrectWord(String correctWord) {
        this.mCorrectWord = correctWord;
    }


    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setExplanation(String mExplanation) {
        this.mExplanation = mExplanation;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setRawFile(String rawFile) {
        this.rawfile = rawFile;
    }


    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Committing with state loss allowed means showing after the host saved its state does not
        // throw; with a null manager nothing is shown.
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * isCorrect is unboxed into the primitive field, so passing a null Boolean throws
     * NullPointerException.
     */
    public void setTitle(String mTitle, Boolean isCorrect) {
        this.isCorrect = isCorrect;
        this.mTitle = mTitle;
    }
}
