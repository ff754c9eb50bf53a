/*
 * Shows a sign-in screen whose buttons, layout and entry animation depend on the "from" argument,
 * and after sign-in hands control back to whichever activity hosts it. onCreateView picks the
 * Facebook and Google button views for that caller and registers the Facebook network on the
 * shared EasyLogin instance with this fragment as the listener. It then waits for the first layout
 * pass to size views as percentages of the screen height and start the matching animation. A
 * successful login goes through onLoginSuccess to selectGoToPage, which dispatches on the host
 * activity's type. A failed login goes through onError to cancelLoading, which logs out, registers
 * the network again, hides the loading overlays and shows a toast or an update dialog. The fields
 * from, loadingNeeded, loadingFragment, rootView and activity are set during view creation or the
 * Facebook click and are read later by these callbacks.
 */
package com.zensatra.enterprise.onboarding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.groups.GroupsBaseActivity;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.zensatra.enterprise.supportClasses.easylogin.EasyLogin;
import com.zensatra.enterprise.supportClasses.easylogin.listener.OnLoginCompleteListener;
import com.zensatra.enterprise.supportClasses.easylogin.networks.FacebookNetwork;
import com.zensatra.enterprise.supportClasses.easylogin.networks.SocialNetwork;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * User Login to collect basic user information
 */
public class Login extends Fragment implements OnLoginCompleteListener {
    /**
     * Facebook ongoing login details
     */
    EasyLogin easyLogin;
    /**
     * Bold font loaded in onCreateView; applied to the skip label and to the error text of the
     * update dialog built in cancelLoading.
     */
    Typeface tfBold;
    /**
     * Host activity captured in onCreateView; the callbacks check it for null before posting UI
     * work, and selectGoToPage branches on its concrete type.
     */
    private FragmentActivity activity;
    private ImageView loginGuruImage, loginGuruShadow;
    private RelativeLayout loginSplashLayout, loginProgressLayout, loginFragmentLayout;
    private LinearLayout signInLayout, signInLayoutProgress, signInLayoutCoursePayment, loginGroupsLayout, loginCoursePayment, trophyIconLayout;
    private FrameLayout loginLayoutLeaderboard;
    private LinearLayout signInCommonLayout;
    private TextView signInText, skipText, signInInstruction, progressText, progressSignInText;
    /**
     * Assigned in onCreateView from the view set of the current caller; it stays null for "groups"
     * and "leaderboard", which is why its setup there is wrapped in a null check.
     */
    private SignInButton googleLoginLayout;
    /**
     * Assigned in every branch of the onCreateView switch, so the Facebook drawable and click
     * listener can be set without a null check.
     */
    private LoginButton fbLoginLayout;
    /**
     * Loading fragment overlay for connecting to facebook login
     */
    private LoadingFragment loadingFragment;
    /**
     * Determines whether loading is needed
     */
    private boolean loadingNeeded;
    /**
     * Routing key taken from the "from" argument. It selects the button views, the loading overlay
     * shown on click and the layout built after the first layout pass; an empty or unknown value
     * takes the default splash path.
     */
    private String from = "";
    private View rootView;
    /**
     * Read from the "tab" argument, defaulting to 2 when arguments exist, and left at 0 when the
     * fragment has none; passed to HomePageActivity.loginComplete.
     */
    private int gotoTab;
    /**
     * When skip button is pressed, an animation and flag is enabled to be followed
     */
    private View.OnClickListener skipOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The skip flag is saved before any animation starts, so it is recorded even if
            // navigation later fails inside the listener.
            StoreRetrieveDetails.getInstance().storeBooleanCompletion("skipPressed", true);
            Constants.playRawFile(R.raw.button_click);

            // Four scale animators shrink the guru image and its shadow from 1 to 0 over 1000 ms,
            // running at the same time as the panel slide below.
            ObjectAnimator imageScaleXOffAnim = ObjectAnimator.ofFloat(loginGuruImage, "scaleX", 1, 0);
            imageScaleXOffAnim.setDuration(1000);
            imageScaleXOffAnim.start();

            ObjectAnimator imageScaleYOffAnim = ObjectAnimator.ofFloat(loginGuruImage, "scaleY", 1, 0);
            imageScaleYOffAnim.setDuration(1000);
            imageScaleYOffAnim.start();

            ObjectAnimator shadowScaleXOffAnim = ObjectAnimator.ofFloat(loginGuruShadow, "scaleX", 1, 0);
            shadowScaleXOffAnim.setDuration(1000);
            shadowScaleXOffAnim.start();

            ObjectAnimator shadowScaleYOffAnim = ObjectAnimator.ofFloat(loginGuruShadow, "scaleY", 1, 0);
            shadowScaleYOffAnim.setDuration(1000);
            shadowScaleYOffAnim.start();

            // Moves the sign-in panel down by its own current height; AnticipateInterpolator first
            // pulls it up slightly before it drops. Navigation is tied to the end of this
            // animation, so the views leave before the activity changes.
            ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(signInCommonLayout, "translationY", signInCommonLayout.getHeight());
            slideDownAnim.setDuration(1000);
            slideDownAnim.setInterpolator(new AnticipateInterpolator(0.7f));

            slideDownAnim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Intent i;
                    try {
                        loginGuruImage.setVisibility(View.INVISIBLE);
                        loginGuruShadow.setVisibility(View.INVISIBLE);
                        fbLoginLayout.setVisibility(View.INVISIBLE);
                        googleLoginLayout.setVisibility(View.INVISIBLE);

                        // An empty placed level (the default passed here is "") sends the user to
                        // ThemeActivity with set PTEL01 and the plane theme; any stored level
                        // opens HomePageActivity with set GEBL01.
                        if (StoreRetrieveDetails.getInstance().getPlacedLevel("").equals("")) {
                            i = new Intent(ApplicationClass.getContext(), ThemeActivity.class);
                            i.putExtra("set_id", "PTEL01");
                            i.putExtra("theme", "plane");
                        } else {
                            i = new Intent(ApplicationClass.getContext(), HomePageActivity.class);
                            i.putExtra("set_id", "GEBL01");
                        }
                        startActivity(i);
                        // The host is finished after the new activity starts, so going back does
                        // not return to this screen.
                        if (activity != null) {
                            activity.finish();
                        }
                    } catch (Exception e) {
                        // Any failure while hiding views or starting the activity is only printed,
                        // and the user stays on the current screen.
                        e.printStackTrace();
                    }
                }

                // Hides the skip and sign-in labels as soon as the slide begins rather than
                // waiting for it to finish.
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    skipText.setVisibility(View.INVISIBLE);
                    signInText.setVisibility(View.INVISIBLE);
                }
            });
            slideDownAnim.start();

        }
    };

    /**
     * Adding facebook social network to be logged in
     */
    private void addSocialNetworks() {
        // Registers Facebook on the shared EasyLogin instance only when no Facebook network is
        // present yet, so the calls from onCreateView and from cancelLoading do not add it twice.
        // Any exception is printed and leaves the set of networks unchanged.
        try {
            /**
             * Add a social network to be logged in with.
             */
            /**
             * Set permission required
             */
            ArrayList<String> permissions = new ArrayList<>(Collections.singletonList("public_profile, email, user_hometown, user_likes"));
            /**
             * Choose between ready-to-use social network
             */
            if (easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK) == null) {
                easyLogin.addSocialNetwork(new FacebookNetwork(activity, permissions));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the course payment layout and hides the other login layouts
     */
    private void coursePaymentAnimation() {
        // No animation runs here: it only swaps visibility so that the course payment layout is
        // the one shown among the splash, progress and groups layouts.
        loginSplashLayout.setVisibility(View.GONE);
        loginProgressLayout.setVisibility(View.GONE);
        loginGroupsLayout.setVisibility(View.GONE);
        loginCoursePayment.setVisibility(View.VISIBLE);
    }

    /**
     * Hovering effect on the guru image on the welcome screen
     */
    private void guruHover() {
        // Moves the guru 50 px up from its current translation and back, repeating forever in
        // reverse, 1500 ms each way. The shadow fades between full and half opacity in the same
        // rhythm, so the image appears to float above it.
        ObjectAnimator imageMoveAnim = ObjectAnimator.ofFloat(loginGuruImage, "translationY", loginGuruImage.getTranslationY() - 50);
        imageMoveAnim.setDuration(1500);
        imageMoveAnim.setRepeatMode(ValueAnimator.REVERSE);
        imageMoveAnim.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator shadowMoveAnim = ObjectAnimator.ofFloat(loginGuruShadow, "alpha", 1f, .5f);
        shadowMoveAnim.setDuration(1500);
        shadowMoveAnim.setRepeatMode(ValueAnimator.REVERSE);
        shadowMoveAnim.setRepeatCount(ValueAnimator.INFINITE);
        try {
            shadowMoveAnim.start();
            imageMoveAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * animation to reveal the progress page additional fields
     */
    private void progressAnimation() {
        // Starts the progress panel below the fragment's bottom edge, offset by its own height,
        // and slides it back to 0 over 1000 ms. For a bottom of 1094 px and a height of 172 px, it
        // starts at 1266 px.
        signInLayoutProgress.setVisibility(View.VISIBLE);
        ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(signInLayoutProgress, "translationY", loginFragmentLayout.getBottom() + signInLayoutProgress.getHeight(), 0);
        slideUpAnim.setDuration(1000);
        slideUpAnim.setInterpolator(new DecelerateInterpolator());
        slideUpAnim.start();

        // The sign-in text fades in after a 1000 ms delay, which lines up with the end of the
        // slide.
        progressSignInText.setAlpha(0f);
        progressSignInText.setVisibility(View.VISIBLE);
        progressSignInText.animate().alpha(1f)
                .withLayer()
                .setDuration(1000)
                .setStartDelay(1000)
                .start();
        // Expects the host to contain the bottom navigator and the level plan view. It makes both
        // clickable again once the progress sign-in panel is shown.
        BottomBar bottomBar = activity.findViewById(R.id.homePageBottomNavigator);
        bottomBar.enableClicks();
        activity.findViewById(R.id.levelPlan).setEnabled(true);
    }

    /**
     * animation when the user first starts the application and enters the guru page
     */
    public void animation() {
        // Grows the guru and its shadow from scale 0 to 1 over 1000 ms while the panel slides up
        // from its own height, with a slight overshoot.
        ObjectAnimator monkeyOnAnim = ObjectAnimator.ofFloat(loginGuruImage, "scaleX", 0, 1);
        monkeyOnAnim.setDuration(1000);
        monkeyOnAnim.start();

        ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(signInCommonLayout, "translationY", signInCommonLayout.getHeight(), 0);
        slideUpAnim.setDuration(1000);
        slideUpAnim.setInterpolator(new OvershootInterpolator(0.7f));
        slideUpAnim.start();

        ObjectAnimator shadowOnAnim = ObjectAnimator.ofFloat(loginGuruShadow, "scaleX", 0, 1);
        shadowOnAnim.setDuration(1000);
        shadowOnAnim.start();

        shadowOnAnim = ObjectAnimator.ofFloat(loginGuruShadow, "scaleY", 0, 1);
        shadowOnAnim.setDuration(1000);
        shadowOnAnim.start();

        // Only the guru's vertical scale carries a listener, and its end starts the hover loop and
        // fades in the labels.
        ObjectAnimator guruOnAnim = ObjectAnimator.ofFloat(loginGuruImage, "scaleY", 0, 1);
        guruOnAnim.setDuration(1000);
        guruOnAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guruHover();
                // The skip label is never revealed when the host is JobReadyActivity, so skipping
                // is not offered there.
                if (!(activity instanceof JobReadyActivity)) {
                    skipText.setVisibility(View.VISIBLE);
                    skipText.setAlpha(0f);
                    skipText.animate().alpha(1f)
                            .withLayer()
                            .setDuration(800)
                            .start();
                }

                signInText.setVisibility(View.VISIBLE);
                signInText.setAlpha(0f);
                signInText.animate().alpha(1f)
                        .withLayer()
                        .setDuration(800)
                        .start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        try {
            guruOnAnim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Aborts the loading state, resets the facebook session and shows the message or the update dialog
     */
    public void cancelLoading(final String message, final boolean showDialog) {
        // The network may be missing or disconnected; any exception from the lookup or the logout
        // is printed, and the method continues with registration and cleanup.
        try {
            if (easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).isConnected()) {
                easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).logout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers the Facebook network again if it is missing, so a later tap can start a new
        // request.
        addSocialNetworks();

        // All view work is posted to the UI thread, and it is skipped entirely when no host
        // activity was captured.
        if (activity != null)
            activity.runOnUiThread(() -> {
                if (loadingFragment != null)
                    loadingFragment.reverseLoading();
                try {
                    // Hides the shared overlay plus the one that the Facebook click showed for
                    // "referral" or "groups", mirroring the branches in that click handler.
                    rootView.findViewById(R.id.loading_fragment).setVisibility(View.GONE);
                    if (from.equalsIgnoreCase("referral"))
                        rootView.findViewById(R.id.fb_loading_fragment).setVisibility(View.GONE);
                    else if (from.equalsIgnoreCase("groups"))
                        getActivity().findViewById(R.id.groups_loading_fragment).setVisibility(View.GONE);

                    // With showDialog set, a non-cancelable update dialog is shown instead of the
                    // toast, and the message argument goes unused.
                    if (showDialog) {
                        // Skips the dialog when the host is finishing or destroyed, because
                        // showing a dialog on such an activity fails.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            View dialogLayout = getLayoutInflater().inflate(R.layout.logout_info_popup, null);
                            final AlertDialog.Builder dialogLogout = new AlertDialog.Builder(getActivity());
                            final AlertDialog alert = dialogLogout.create();
                            alert.setCanceledOnTouchOutside(false);
                            alert.setCancelable(false);
                            alert.setView(dialogLayout);
                            try {
                                alert.show();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            LinearLayout popUpLayout = dialogLayout.findViewById(R.id.logout_info_layout);

                            ImageView imageView = dialogLayout.findViewById(R.id.info_popup_image);
                            TextView textView = dialogLayout.findViewById(R.id.info_popup_updateText);
                            AppCompatTextView errorText = dialogLayout.findViewById(R.id.logoutMessage);
                            errorText.setTypeface(tfBold);

                            // Auto-sizes the error text uniformly from 13 dp upward in 3 dp steps,
                            // staying at or below 18 dp. The dp values are converted to pixels
                            // first, so the unit passed is pixels.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(errorText, CircularTextView.convertDptoPixels(getActivity(), 13), CircularTextView.convertDptoPixels(getActivity(), 18), CircularTextView.convertDptoPixels(getActivity(), 3), TypedValue.COMPLEX_UNIT_PX);

                            popUpLayout.setVisibility(View.VISIBLE);
                            Picasso.get().load(R.drawable.info_popup).into(imageView);
                            // Tapping the update text closes the dialog and opens the app's Play
                            // Store page through the market scheme. If no app handles that scheme,
                            // it falls back to the web address of the same page.
                            textView.setOnClickListener(view -> {
                                alert.dismiss();
                                alert.cancel();
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zensatra.enterprise"));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException anfe) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zensatra.enterprise"));
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // The toast uses the application context, so it does not depend on the
                        // fragment still being attached.
                        ToastCompat.makeText(ApplicationClass.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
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
     * Inflates the login layout and configures the sign in buttons for the requesting screen
     *
     * @return the root view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the container only supplies layout parameters, which the
        // code later resizes to the full display.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        Constants.tagScreen("Login screen");
        Bundle bundle = this.getArguments();
        // Without arguments, from stays "" (default path) and gotoTab stays 0.
        if (bundle != null) {
            gotoTab = bundle.getInt("tab", 2);
            from = bundle.getString("from", "");
        }

        FacebookNetwork socialNetwork;

        activity = new WeakReference<>(getActivity()).get();
        tfBold = ResourcesCompat.getFont(activity, R.font.baskerville_bold);
        StoreRetrieveDetails.getInstance();


        /**
         * Fetch all ids from the xml file
         */
        signInText = rootView.findViewById(R.id.sign_in_text);
        progressSignInText = rootView.findViewById(R.id.progress_sign_in_text);
        loginFragmentLayout = rootView.findViewById(R.id.login_fragment_layout);
        skipText = rootView.findViewById(R.id.skipText);
        skipText.setTypeface(tfBold);
        signInInstruction = rootView.findViewById(R.id.sign_in_instruction);
        progressText = rootView.findViewById(R.id.progressText);
        trophyIconLayout = rootView.findViewById(R.id.trophyIconLayout);
        signInLayout = rootView.findViewById(R.id.signInLayout);
        signInLayoutCoursePayment = rootView.findViewById(R.id.signInLayoutCoursePayment);
        loginCoursePayment = rootView.findViewById(R.id.login_course_payment);
        signInLayoutProgress = rootView.findViewById(R.id.signInLayoutProgress);
        signInCommonLayout = rootView.findViewById(R.id.signInCommonLayout);
        loginSplashLayout = rootView.findViewById(R.id.login_splash_layout);
        loginProgressLayout = rootView.findViewById(R.id.login_progress_layout);
        loginGroupsLayout = rootView.findViewById(R.id.login_groups_layout);
        loginLayoutLeaderboard = rootView.findViewById(R.id.login_layout_leaderboard);
        loginGuruImage = rootView.findViewById(R.id.login_guru_image);
        // Starts with the bundled guru image; a stored custom logo loaded further down may replace
        // it.
        Picasso.get().load(R.drawable.guru).into(loginGuruImage);

        loginGuruShadow = rootView.findViewById(R.id.login_guru_shadow);
        Picasso.get().load(R.drawable.shadow).into(loginGuruShadow);

        /**
         * add facebook account to the login networks
         */
        easyLogin = EasyLogin.getInstance();
        // Registration must happen before the lookup below, which casts the result to
        // FacebookNetwork.
        addSocialNetworks();

        /**
         * Enable to log in with facebook
         */
        socialNetwork = (FacebookNetwork) easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK);

        /**
         * Check if loading is needed
         */
        loadingNeeded = true;
        // Each caller has its own copy of the buttons in the layout; "talk" and "payment" share
        // one set.
        switch (from) {
            case "groups":
                loadingNeeded = false; //user will receive group invites
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_groups_layout);
                /**
                 * Call the groups login layout
                 */
                loginGroupsLayout.setVisibility(View.VISIBLE);
                break;
            case "talk":
            case "payment":
                googleLoginLayout = rootView.findViewById(R.id.google_server_sign_in_button_course_payment);
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_course_payment_layout);
                break;
            case "referral":
                loadingNeeded = false; // show the fb loading screen rather than this
                googleLoginLayout = rootView.findViewById(R.id.google_server_sign_in_button_referral);
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_referral_layout);
                rootView.findViewById(R.id.login_progress_layout_referral).setVisibility(View.VISIBLE);
                break;
            case "leaderboard":
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_leaderboard_layout);
                loginLayoutLeaderboard.setVisibility(View.VISIBLE);
                break;
            case "progress":
                googleLoginLayout = rootView.findViewById(R.id.google_server_sign_in_button_progress);
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_progress_layout);
                break;
            default:
                googleLoginLayout = rootView.findViewById(R.id.google_server_sign_in_button);
                fbLoginLayout = rootView.findViewById(R.id.facebook_login_layout);

                break;
        }

        /**
         * Configure google sign in button
         */
        if (googleLoginLayout != null) {
            // Restyles the first text child of the Google button with the login string.
            setGooglePlusButtonText(googleLoginLayout, (String) getResources().getText(R.string.login));
            // The Google click records an analytics event tagged with the button name and the
            // Login parent.
            googleLoginLayout.setOnClickListener(view -> {
                Map<String, Object> paramsObject = new HashMap<>();
                paramsObject.put("name", "sign in with google");
                paramsObject.put("parent", "Login");
                Constants.tagEvent("button", paramsObject);


            });
        }
        /**
         * Configure facebook sign in button
         */
        Drawable fb_drawable = ContextCompat.getDrawable(getContext(), R.drawable.facebook);
        if (!from.equalsIgnoreCase("groups")) {
            fb_drawable.setBounds(0, 0, 22, 40);
        } else {
            fb_drawable.setBounds(0, 0, 20, 50);
        }
        fbLoginLayout.setCompoundDrawables(fb_drawable, null, null, null);
        // The Facebook click requests login with this fragment as the listener and then shows an
        // overlay. That is the shared loading fragment when loadingNeeded is set, otherwise the
        // referral or groups overlay. cancelLoading and selectGoToPage hide these again.
        fbLoginLayout.setOnClickListener(view -> {
            Map<String, Object> paramsObject = new HashMap<>();
            paramsObject.put("name", "sign in with facebook");
            paramsObject.put("parent", "Login");
            Constants.tagEvent("button", paramsObject);

            socialNetwork.requestLogin(fbLoginLayout, this);
            if (loadingNeeded) {
                // Creates a LoadingFragment in the loading_fragment container through the child
                // fragment manager; cancelLoading and selectGoToPage call reverseLoading on it.
                loadingFragment = LoadingFragment.newInstance(getChildFragmentManager(), R.id.loading_fragment);
                rootView.findViewById(R.id.loading_fragment).setVisibility(View.VISIBLE);
            } else if (from.equalsIgnoreCase("referral"))
                rootView.findViewById(R.id.fb_loading_fragment).setVisibility(View.VISIBLE);
            else if (from.equalsIgnoreCase("groups"))
                getActivity().findViewById(R.id.groups_loading_fragment).setVisibility(View.VISIBLE);


        });
        /**
         * Configure skip button sign in button
         */
        skipText.setOnClickListener(skipOnClick);
        // A non-empty stored logo address replaces the guru image. A copy at
        // dataDir/imgs/guru_logo.png is used first; otherwise the image loads from the address and
        // a download is started. Any exception, such as a null address, is printed and the bundled
        // image stays.
        String url = StoreRetrieveDetails.getInstance().getStringCompletion("guru_logo");
        try {
            if (!url.equals("")) {
                File f = new File(activity.getApplicationInfo().dataDir + "/imgs/guru_logo.png");
                if (f.exists())
                    Picasso.get().load(f).placeholder(R.drawable.guru).into(loginGuruImage);
                else {
                    Picasso.get().load(url).placeholder(R.drawable.guru).into(loginGuruImage);
                    activity.runOnUiThread(() -> Constants.downloadLogo(url, "guru_logo"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * Getting the width and height of the screen
         */
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display size in pixels and forces the root view to exactly that width
        // and height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        rootView.getLayoutParams().height = height;
        rootView.getLayoutParams().width = width;
        rootView.invalidate();
        rootView.requestLayout();

        // Waits for a layout pass so that getWidth, getHeight and getBottom return real sizes. The
        // listener removes itself first, so the requestLayout calls inside it do not run this
        // block again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
// gets called once after layout has been done but before display
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For "progress", the trophy turns from 90 degrees edge-on to face the viewer
                // while fading in over 400 ms, and the progress text fades in over 700 ms.
                if (from.equalsIgnoreCase("progress")) {
                    ImageView imageView = rootView.findViewById(R.id.trophyIcon);
                    Picasso.get().load(R.drawable.trophy).into(imageView);

                    imageView.setRotationY(90f);
                    imageView.animate()
                            .rotationY(0f)
                            .withLayer()
                            .setDuration(400)
                            .start();
                    imageView.setAlpha(0f);
                    imageView.animate().alpha(1f)
                            .withLayer()
                            .setDuration(400)
                            .start();

                    progressText.setAlpha(0f);
                    progressText.setVisibility(View.VISIBLE);
                    progressText.animate().alpha(1f)
                            .withLayer()
                            .setDuration(700)
                            .start();

                    // The trophy area takes a quarter of the root width; a 1080 px wide root gives
                    // 270 px.
                    trophyIconLayout.getLayoutParams().width = rootView.getWidth() * 25 / 100;
                    trophyIconLayout.invalidate();
                    trophyIconLayout.requestLayout();

                    loginLayoutLeaderboard.setVisibility(View.GONE);
                    loginSplashLayout.setVisibility(View.GONE);
                    loginProgressLayout.setVisibility(View.VISIBLE);
                    signInCommonLayout.setVisibility(View.VISIBLE);

                    // On a 1920 px tall display, the fragment area becomes 1094 px, the sign-in
                    // text sits at y 768 and the progress panel is 172 px tall. progressAnimation
                    // then runs with these sizes.
                    loginFragmentLayout.getLayoutParams().height = (height * 57) / 100;

                    progressSignInText.setY((height * 40) / 100);

                    signInLayoutProgress.getLayoutParams().height = (height * 9) / 100;
                    progressAnimation();

                } else if (from.equalsIgnoreCase("groups")) {
                    // Groups and leaderboard both make their layout fill the display and hide
                    // every other layout.
                    loginGroupsLayout.getLayoutParams().height = height;
                    loginGroupsLayout.getLayoutParams().width = width;
                    loginGroupsLayout.invalidate();
                    loginGroupsLayout.requestLayout();

                    loginProgressLayout.setVisibility(View.GONE);
                    loginCoursePayment.setVisibility(View.GONE);
                    loginSplashLayout.setVisibility(View.GONE);
                    loginGroupsLayout.setVisibility(View.VISIBLE);
                    loginLayoutLeaderboard.setVisibility(View.GONE);
                } else if (from.equalsIgnoreCase("payment") || from.equalsIgnoreCase("talk")) {
                    // The course payment panel is 10% of the display height. For "payment" it also
                    // gets 3% margins on the left, right and bottom, which is 57 px each on a 1920
                    // px tall display.
                    signInLayoutCoursePayment.getLayoutParams().height = (height * 10) / 100;
                    if (from.equalsIgnoreCase("payment")) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) signInLayoutCoursePayment.getLayoutParams();
                        p.setMargins((height * 3) / 100, 0, (height * 3) / 100, (height * 3) / 100);
                        signInLayoutCoursePayment.setLayoutParams(p);
                        signInLayoutCoursePayment.invalidate();
                        signInLayoutCoursePayment.requestLayout();
                    }
                    if (from.equalsIgnoreCase("talk")) {
                        // For "talk", the overlay becomes half-transparent black (alpha 0x80) and
                        // the instruction switches to the talk-to-us string in white.
                        loginCoursePayment.setBackgroundColor(Color.parseColor("#80000000"));
                        signInInstruction.setText(ApplicationClass.getContext().getString(R.string.talk_to_us_popup));
                        signInInstruction.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.white));
                    }
                    coursePaymentAnimation();
                } else if (from.equalsIgnoreCase("leaderboard")) {
                    loginLayoutLeaderboard.getLayoutParams().height = height;
                    loginLayoutLeaderboard.getLayoutParams().width = width;
                    loginLayoutLeaderboard.invalidate();
                    loginLayoutLeaderboard.requestLayout();

                    loginProgressLayout.setVisibility(View.GONE);
                    loginGroupsLayout.setVisibility(View.GONE);
                    loginCoursePayment.setVisibility(View.GONE);
                    loginSplashLayout.setVisibility(View.GONE);
                    loginLayoutLeaderboard.setVisibility(View.VISIBLE);
                } else if (!from.equalsIgnoreCase("referral")) {
                    loginGuruImage.getLayoutParams().height = (height * 30) / 100;
                    loginGuruImage.getLayoutParams().width = (height * 30) / 100;
                    loginGuruImage.invalidate();
                    loginGuruImage.requestLayout();

                    loginGuruShadow.getLayoutParams().height = (height * 15) / 100;
                    loginGuruShadow.getLayoutParams().width = (height * 30) / 100;
                    loginGuruShadow.invalidate();
                    loginGuruShadow.requestLayout();

                    loginLayoutLeaderboard.setVisibility(View.GONE);
                    loginSplashLayout.setVisibility(View.VISIBLE);
                    signInCommonLayout.setVisibility(View.VISIBLE);
                    animation();
                }

                // The sign-in row is set to 9% of the display height on every path.
                signInLayout.getLayoutParams().height = (height * 9) / 100;
                signInLayout.invalidate();
                signInLayout.requestLayout();
            }
        });

        return rootView;

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * On error of logging in
     *
     * @param network current network used to sign in
     * @param message message received on error
     */
    @Override
    public void onError(SocialNetwork.Network network, String message) {
        // Logs out a connected session first, so the next tap starts a fresh request.
        if (easyLogin.getSocialNetwork(network).isConnected()) {
            easyLogin.getSocialNetwork(network).logout();
        }
        try {
            // If the toast throws, for example when called from a thread without a Looper, the
            // same text is shown again from the UI thread.
            ToastCompat.makeText(ApplicationClass.getContext(), network.name() + ": " + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
            String text = network.name() + ": " + message;
            if (activity != null)
                activity.runOnUiThread(() -> ToastCompat.makeText(ApplicationClass.getContext(), text, Toast.LENGTH_SHORT).show());
        }

        // Also runs the common cleanup, which shows a second toast prefixed "Unable to login" and
        // hides the overlays.
        cancelLoading("Unable to login : " + message, false);


    }

    /**
     * Called when the user has signed in successfully
     *
     * @param network network used to sign in
     */
    @Override
    public void onLoginSuccess(SocialNetwork.Network network) {
        if (network == SocialNetwork.Network.FACEBOOK) {
            // For Facebook, the network's access token is requested before navigation.
            easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).getAccessToken();
        }
        // Navigation touches views, so it is posted to the UI thread of the current activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectGoToPage();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Navigate to the next instance based on the page which was originally requested
     */
    public void selectGoToPage() {

        // Saves all stored details through StoreRetrieveDetails before the host takes over.
        StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
        try {
            // Reverses the loading fragment if one was created, but keeps its container visible
            // while the host reacts.
            if (loadingFragment != null)
                loadingFragment.reverseLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            rootView.findViewById(R.id.loading_fragment).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each host type gets its own continuation: the splash screen and the home page are told
        // that login finished, and the home page also receives gotoTab. Groups hides its overlay
        // and loads invites, and JobReadyActivity restarts itself. Any other host gets nothing
        // beyond the steps above.
        if (activity instanceof SplashScreen) {
            ((SplashScreen) activity).loginComplete();
        } else if (activity instanceof HomePageActivity) {
            ((HomePageActivity) activity).loginComplete(gotoTab);
        } else if (activity instanceof GroupsBaseActivity) {
            getActivity().findViewById(R.id.groups_loading_fragment).setVisibility(View.GONE);
            ((GroupsBaseActivity) activity).callInvites();
        } else if (activity instanceof JobReadyActivity) {
            // Finishes and reopens the same intent without a transition animation, adding
            // animateTitle so the restarted screen can react to it.
            activity.finish();
            activity.overridePendingTransition(R.anim.nothin, R.anim.nothin);
            activity.getIntent().putExtra("animateTitle", true);
            startActivity(activity.getIntent());
        }
    }

    /**
     * Change the text on the google sign in button
     *
     * @param signInButton
     * @param buttonText
     */
    protected void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        // Only the first TextView child is restyled, and the loop returns right after it. The icon
        // is 40 by 40 px, the text is 17 sp and white, and the padding is 15 px on every side but
        // the left.
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                Drawable drawableIcon = ContextCompat.getDrawable(activity, R.drawable.google);
                if (drawableIcon != null)
                    drawableIcon.setBounds(0, 0, 40, 40);
                tv.setTextSize(17);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tv.setBackgroundResource(R.drawable.fb_google_button_borders);
                tv.setPadding(0, 15, 15, 15);
                tv.setCompoundDrawables(drawableIcon, null, null, null);
                tv.setTypeface(null, Typeface.NORMAL);
                tv.setText(buttonText);
                return;
            }
        }
    }

    public void setFragmentInstance(Fragment fragment) {

    }
}
