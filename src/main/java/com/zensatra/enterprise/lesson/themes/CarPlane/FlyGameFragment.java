/*
 * Runs a quiz-driven flight game in which a rocket crosses a hilly scene as a host ThemeListener
 * activity reports answers through correct, wrong and endGame. onCreateView finds views in both
 * its own layout and the host activity, picks either scrolling hills or static hill images from
 * the activity's noScrollingImageView flag, and stages the entry animations on a Handler before
 * starting a bobbing loop and calling startGame. Each answer pushes the rocket right by moveX, a
 * wrong one also tilts it and drops it by moveY, and the callback's boolean reply after each
 * animation decides whether bobbing resumes. endGame plays a crash or fly-off sequence and then
 * replaceFragment moves on to a loading screen, a result dialog or GameOverFragment. rocketX and
 * rocketY hold the running target position shared by all of these moves.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.ThemeViewModel;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import us.zoom.androidlib.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FlyGameFragment extends BaseFragment implements Interfaces.FragmentInterface {

    /**
     * Layout inflated in onCreateView and returned to the framework.
     */
    View rootView;
    /**
     * Read from the "setId" argument and forwarded to GameOverFragment.
     */
    String setId;
    /**
     * Host activity cast in onAttachToContext; receives startGame, right and wrong, and its
     * boolean replies control whether the rocket resumes bobbing.
     */
    private Interfaces.ThemeListener mCallback;
    /**
     * Activity-scoped view model that supplies the total count, wrong limit and testing-out flag.
     */
    private ThemeViewModel themeViewModel;
    /**
     * planeGamePage's measured size sets every step size. Only one of planeThemeLayout and
     * planeThemeScroll is looked up, chosen by the host's noScrollingImageView flag.
     */
    private FrameLayout planeGamePage, planeThemeLayout, planeThemeScroll, flightGame;
    private ImageView rocket;
    /**
     * Looked up only when noScrollingImageView is false; started and stopped as the game runs.
     */
    private ScrollingImageView frontHill, midHill, backHill;
    /**
     * Static alternatives, looked up and filled by Picasso only when noScrollingImageView is true.
     */
    private ImageView imageFrontHill, imageMidHill, imageBackHill;
    private RelativeLayout backgroundLayout;
    /**
     * Set on attach and set again from getActivity in onCreateView.
     */
    private FragmentActivity activity;
    private LinearLayout supportLayout;
    /**
     * Host activity's button, hidden before moving on in the placement flow.
     */
    FloatingActionButton fab;
    /**
     * Taken from ThemeActivity; when true, replaceFragment goes to a loading screen instead of a
     * result.
     */
    boolean isPlacement;
    /**
     * This fragment, passed to the callback so the activity knows which fragment reports.
     */
    Fragment mFragment;
    private LoadingFragment mLoadFragment;
    /**
     * Running target translation. Every correct or wrong answer adds moveX to rocketX, and every
     * wrong answer adds moveY to rocketY.
     */
    float rocketX = 0f, rocketY = 0f;
    /**
     * First set to page width / 20 after layout, then recomputed in each fallAnimator call from
     * the total question count.
     */
    private float moveX;
    /**
     * TranslationX that puts the rocket fully past the right edge; used by the winning sequence.
     */
    private float goX;
    private float moveY;
    private int[] locations;
    /**
     * Together with wrong, gates rocketFly: bobbing runs only while qNo <= 15 and wrong < 6.
     */
    int qNo = 0;
    private int wrong = 0;
    /**
     * Kept in a field because the shared fell listener reads it when the drop ends and has no
     * parameter to carry it.
     */
    private String wrongAns = null;
    /**
     * Created in onCreateView on the main thread, so posted runnables touch views on that thread.
     */
    Handler handler;

    /**
     * Set by endGame and read later by replaceFragment and its animation listeners.
     */
    private boolean hasWon;

    public FlyGameFragment() {
        // Required empty public constructor
    }

    /**
     * Only starts the fall; the activity hears of the wrong answer later, from the fell listener
     * once the drop has finished.
     */
    @Override
    public void wrong(String wrongAns) {
        this.wrongAns = wrongAns;
        fallAnimator();
    }

    /**
     * Attached to the vertical drop in fallAnimator. When the drop ends it reports wrongAns, and a
     * false reply restarts the bob while a true reply leaves the rocket still.
     */
    Animator.AnimatorListener fell = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!mCallback.wrong(mFragment, wrongAns)) {
                rocketFly();
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Advances the rocket by moveX. The += inside the call updates rocketX, so positions
     * accumulate: with width 1000, moveX is 50, and two correct answers from 0 give a target of
     * 100.
     */
    @Override
    public void correct(String rightAns) {
        try {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rocket, "translationX", rocketX += moveX);
            objectAnimator.setDuration(1000);
            objectAnimator.setInterpolator(new OvershootInterpolator(3.0f));
            // The second setDuration call replaces the first, so the move lasts 750 ms.
            objectAnimator.setDuration(750);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The answer is reported only after the move, so the activity reacts once the
                    // rocket is at rest.
                    if (!mCallback.right(mFragment, rightAns)) {
                        rocketFly();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objectAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (!mCallback.right(mFragment, rightAns)) {
                rocketFly();
            }
        }
    }

    /**
     * Forwards to the shared setup so the callback is ready before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Deprecated on API 23
     * Use onAttachToContext instead
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Context overload already runs onAttachToContext, so this check limits the extra call
        // to releases before M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /*
     * Called when the Fragment is attached to its parent Activity.
     * @params context to verify
     */
    protected void onAttachToContext(Context context) {

        this.mFragment = this;

        // A host that is not a FragmentActivity leaves activity unchanged.
        if (context instanceof FragmentActivity) {
            this.activity = (FragmentActivity) context;
        }
        // A host that does not implement ThemeListener fails here with a message naming the
        // activity.
        try {
            mCallback = (Interfaces.ThemeListener) this.activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.activity.toString() + " must implement ThemeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with container but not attached; the fragment manager attaches it.
        rootView = inflater.inflate(2131558906, container, false);
        Constants.tagScreen(FlyGameFragment.class.getSimpleName());
        activity = new WeakReference<>(getActivity()).get();
        // Scoped to the activity, so this fragment shares one ThemeViewModel instance with the
        // activity.
        themeViewModel = new ViewModelProvider(activity).get(ThemeViewModel.class);
        if (getArguments() != null) {
            setId = getArguments().getString("setId");
        }
        // Requires the host to be a ThemeActivity; any other host fails with ClassCastException.
        isPlacement = ((ThemeActivity) activity).isPlacement();
        fab = activity.findViewById(R.id.me_fab);
        flightGame = rootView.findViewById(R.id.plane_earth);
        planeGamePage = rootView.findViewById(R.id.plane_game_page);
        // Picks the scenery. The same noScrollingImageView check is repeated later so that the
        // matching set of views is animated and moved.
        if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
            planeThemeScroll = activity.findViewById(R.id.plane_theme_scroll);
            frontHill = activity.findViewById(R.id.plane_front_hill);
            midHill = activity.findViewById(R.id.plane_mid_hill);
            backHill = activity.findViewById(R.id.plane_back_hill);
            planeThemeScroll.setVisibility(View.VISIBLE);
        } else {
            planeThemeLayout = activity.findViewById(R.id.plane_theme_layout);
            imageFrontHill = activity.findViewById(R.id.plane_image_front_hill);
            Picasso.get().load(2131231572).into(imageFrontHill);
            imageMidHill = activity.findViewById(R.id.plane_image_mid_hill);
            Picasso.get().load(2131231994).into(imageMidHill);
            imageBackHill = activity.findViewById(R.id.plane_image_back_hill);
            Picasso.get().load(2131230863).into(imageBackHill);
            planeThemeLayout.setVisibility(View.VISIBLE);
        }
        supportLayout = rootView.findViewById(R.id.plane_support_layout);
        backgroundLayout = activity.findViewById(R.id.themeBackgroundLayout);
        // Local because it is only made visible here.
        RelativeLayout cloudLayout = activity.findViewById(R.id.clouds_plane);

        handler = new Handler();
        mFragment = this;

        rocket = rootView.findViewById(R.id.plane_anim);
        cloudLayout.setVisibility(View.VISIBLE);
        Picasso.get().load(2131232140).into(rocket);

        // Width and height are zero until layout, so step sizes wait for the first layout pass.
        // The listener removes itself first so it runs once.
        planeGamePage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                planeGamePage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: page width 1000 and rocket width 100 give goX = 1130, which is past the
                // right edge.
                goX = planeGamePage.getWidth() + rocket.getWidth() + 30.0f;
                // Integer arithmetic: a height of 800 gives 800 * 85 / 100 = 680, so the rocket
                // starts near the bottom.
                final float goY = planeGamePage.getHeight() * 85 / 100;
                rocket.setTranslationY(goY);
                locations = new int[2];
                rocket.getLocationOnScreen(locations);
                rocketX = rocket.getTranslationX();
                rocketY = goY;
                // Integer division before widening: width 1000 gives 50 and height 800 gives 72.
                moveX = planeGamePage.getWidth() / 20;
                moveY = planeGamePage.getHeight() / 11;

            }
        });

        // Hills rise back to front at 70, 170 and 290 ms so they come in as layers.
        if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), backHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 70);
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), midHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 170);
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), frontHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 290);

        } else {
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), imageBackHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 70);
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), imageMidHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 170);
            handler.postDelayed(new AnimRunnable(activity.getApplicationContext(), imageFrontHill, new OvershootInterpolator(.7f), R.anim.anim_7f01000f), 290);

        }

        // The support layout shows at 470 ms, just before the rocket enters at 500 ms.
        handler.postDelayed(() -> supportLayout.setVisibility(View.VISIBLE), 470);
        handler.postDelayed(() -> {
            rocket.setVisibility(View.VISIBLE);
            // Starts the rocket a layout-width to the left of its laid-out position, less its left
            // offset, and slides it to translation 0 over 600 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rocket, "TranslationX", -(flightGame.getWidth() - rocket.getLeft()), 0f);
            objectAnimator.setDuration(600);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            try {
                objectAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);

        // Posted with the same 500 ms delay after the entry runnable, so it runs after the entry
        // has started. It starts the hills scrolling, begins bobbing and tells the activity the
        // game has begun.
        handler.postDelayed(() -> {
            try {
                if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
                    backHill.start();
                    frontHill.start();
                    midHill.start();
                }
                rocketFly();
                mCallback.startGame(mFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics screen view on each resume through the application's default tracker.
        ApplicationClass application = (ApplicationClass) activity.getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("fly game");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Records the result for replaceFragment, hides the bio_edge view and clears the bob before
     * the final animation.
     */
    @Override
    public void endGame(boolean hasWon) {
        this.hasWon = hasWon;
        activity.findViewById(R.id.bio_edge).setVisibility(View.INVISIBLE);
        rocket.clearAnimation();
        // Losing crash: the rocket slides to the bottom-right corner over 2.5 s with a bouncing
        // vertical path and tilts 10 degrees using the default duration.
        if (!hasWon) {
            Constants.playRawFile(2131755049);
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(rocket, "x", flightGame.getWidth() - rocket.getWidth());
            objectAnimatorX.setDuration(2500);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(rocket, "y", flightGame.getHeight() - rocket.getHeight());
            objectAnimatorY.setDuration(2500);
            ObjectAnimator objectAnimatorR = ObjectAnimator.ofFloat(rocket, "rotation", 10);
            objectAnimatorY.setInterpolator(new BounceInterpolator());
            objectAnimatorX.setInterpolator(new DecelerateInterpolator());
            try {
                objectAnimatorX.start();
                objectAnimatorY.start();
                objectAnimatorR.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added after start, but still before the end, so onAnimationEnd fires and moves on.
            objectAnimatorX.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the back hill is stopped here.
                    if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
                        backHill.stop();
                    }
                    replaceFragment();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            // Winning sequence: fly off the right edge in 750 ms, flip in 100 ms, then sweep back
            // from goX to -350 while sinking to half the page height.
            Constants.playRawFile(2131755050);
            if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
                backHill.stop();
            }
            ObjectAnimator rotateBack = ObjectAnimator.ofFloat(rocket, "rotationY", 180);
            rotateBack.setDuration(100);
            // After the flip, the pivot moves to the right edge so the -30 degree tilt swings
            // about that side.
            rotateBack.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rocket.setPivotX(rocket.getWidth());
                    rocket.setRotation(-30);
                }
            });

            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rocket, "translationX", goX, -350f);
            objectAnimator2.setDuration(1000);
            AnimatorSet animatorSet = new AnimatorSet();
            // The start value is the translation at the moment endGame runs, so the fly-off begins
            // wherever the rocket is.
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(rocket, "translationX", rocket.getTranslationX(), goX);
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(rocket, "translationY", (planeGamePage.getHeight() / 2));
            AnimatorSet dropping = new AnimatorSet();
            objectAnimator3.setDuration(750);
            objectAnimator4.setDuration(750);
            dropping.playTogether(objectAnimator2, objectAnimator4);
            // The set's duration of 750 ms replaces the 1000 ms set on objectAnimator2.
            dropping.setDuration(750);
            animatorSet.playSequentially(objectAnimator3, rotateBack, dropping);
            // Fires after all three steps have played in order, then moves on to the result.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    replaceFragment();
                }
            });
            try {
                animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     *Falling Animation
     */
    public void fallAnimator() {
        rocket.clearAnimation();
        moveX = planeGamePage.getWidth() / (themeViewModel.getTotalCount() + 5);
        moveY = (planeGamePage.getHeight() * 20 / 100) / (themeViewModel.getWrongLimit() + 5);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rocket, "rotation", 30);
        objectAnimator2.setDuration(300);
        objectAnimator2.setInterpolator(new OvershootInterpolator(2.0f));
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(rocket, "translationX", rocketX += moveX);
        objectAnimator3.setInterpolator(new OvershootInterpolator(3.0f));
        // Pivot at the left edge makes the 30 degree tilt swing about that side.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rocket, "pivotX", 0);
        // The explicit start value rocketY overrides the translation set on the next line once the
        // drop starts, and the += stores the new resting height.
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(rocket, "translationY", rocketY, (rocketY += moveY));
        rocket.setTranslationY(wrong * moveY);
        objectAnimator4.setInterpolator(new DecelerateInterpolator());
        // Starts 500 ms later to bring the tilt back to level while the rest of the fall plays.
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(rocket, "rotation", 0);
        objectAnimator5.setStartDelay(500);
        objectAnimator5.setDuration(500);
        objectAnimator1.setDuration(1000);
        objectAnimator2.setDuration(1000);
        objectAnimator3.setDuration(1000);
        objectAnimator4.setDuration(1000);
        try {
            objectAnimator1.start();
            objectAnimator2.start();
            objectAnimator3.start();
            objectAnimator4.start();
            objectAnimator5.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added after start but before the 1000 ms drop ends, so fell still runs.
        objectAnimator4.addListener(fell);
    }

    /**
     * Hides the rocket and picks one of three exits. In placement mode it shows loading then goes
     * to the next fragment; in testing-out mode it shows a dialog; otherwise it shows
     * GameOverFragment.
     */
    public void replaceFragment() {
        rocket.setVisibility(View.GONE);
        try {
            if (isPlacement) {
                if (activity != null) {
                    if (activity.getSupportFragmentManager() != null) {
                        // The loading screen stays for 3 s before the fab is hidden, the loading
                        // is reversed and the activity advances.
                        mLoadFragment = LoadingFragment.newInstance(activity.getSupportFragmentManager(), R.id.container);
                    }
                    new Handler().postDelayed(() -> {
                        fab.hide();
                        mLoadFragment.reverseLoading();
                        if (activity instanceof ThemeActivity) {
                            ((ThemeActivity) activity).goToNextFragment();
                        }
                    }, 3000);

                }
            } else {
                // Non-cancelable dialog whose title, text and style depend on hasWon. Confirming
                // stops speech, plays a sound and hands control to the activity's back handling.
                if (activity != null && themeViewModel.isTestingOut()) {
                    String textHead = getResources().getText(2131820921).toString();
                    String textMessage = getString(2131821476);
                    int swalType = SweetAlertDialog.SUCCESS_TYPE;
                    if (!hasWon) {
                        textHead = getResources().getText(2131821560).toString();
                        textMessage = getString(2131822037);
                        swalType = SweetAlertDialog.WARNING_TYPE;
                    }
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), swalType);
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.showCancelButton(false);
                    sweetAlertDialog.setTitleText(textHead);
                    sweetAlertDialog.setContentText(textMessage);
                    sweetAlertDialog.setConfirmText((String) getResources().getText(2131821637));
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        TTSManager.getInstance().stop();
                        Constants.playRawFile(2131755018);
                        sweetAlertDialog1.dismissWithAnimation();
                        ((ThemeActivity) activity).backPressedOverride();

                    });
                    sweetAlertDialog.show();
                } else {
                    // Slides the scenery up by the page height minus the front hill's height over
                    // 800 ms, then replaces the container with GameOverFragment.
                    backgroundLayout.setVisibility(View.VISIBLE);
                    backgroundLayout.setBackgroundResource(2131099919);
                    if (activity != null && !((ThemeActivity) activity).noScrollingImageView) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(planeThemeScroll, "translationY", -(planeGamePage.getHeight() - frontHill.getHeight()));
                        objectAnimator.setInterpolator(new AnticipateOvershootInterpolator(.7f));
                        objectAnimator.setDuration(800);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                backHill.start();
                                Fragment fragment = new GameOverFragment();
                                // Reuses this fragment's own arguments bundle, adding hasWon and
                                // the set id to whatever it already held.
                                Bundle bundle = getArguments();
                                if (bundle == null) {
                                    bundle = new Bundle();
                                }
                                bundle.putBoolean("hasWon", hasWon);
                                bundle.putString("setID", setId);
                                // Writes back the existing setNo, or 0 when the key is absent, so
                                // GameOverFragment always finds the key.
                                bundle.putInt("setNo", bundle.getInt("setNo"));
                                fragment.setArguments(bundle);
                                // commitAllowingStateLoss lets the replace go ahead even if the
                                // animation ends after the activity has saved its state.
                                if (activity != null)
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

                            }
                        });
                        objectAnimator.start();
                    } else {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(planeThemeLayout, "translationY", -(planeGamePage.getHeight() - imageFrontHill.getHeight()));
                        objectAnimator.setInterpolator(new AnticipateOvershootInterpolator(.7f));
                        objectAnimator.setDuration(800);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                Fragment fragment = new GameOverFragment();
                                Bundle bundle = getArguments();
                                if (bundle == null) {
                                    bundle = new Bundle();
                                }
                                bundle.putBoolean("hasWon", hasWon);
                                bundle.putString("setId", setId);
                                fragment.setArguments(bundle);
                                if (activity != null)
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

                            }
                        });
                        objectAnimator.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bob loop: a view animation moves the drawing 30 px down and back every second without end.
     * It does not change the translation properties, so it can run alongside the property
     * animators, and clearAnimation stops it.
     */
    public void rocketFly() {
        if (qNo <= 15 && wrong < 6) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 30);
            animation.setDuration(1000);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            rocket.startAnimation(animation);
        } else {
            rocket.clearAnimation();
        }
    }
}
