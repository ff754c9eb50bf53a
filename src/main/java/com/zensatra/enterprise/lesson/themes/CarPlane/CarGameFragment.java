/*
 * Runs a car-race quiz screen inside its host ThemeActivity. onCreateView picks the scrolling or
 * the static scenery in the host layout, slides it in, then drives both cars onto the road; when
 * the right car arrives, it asks the ThemeListener to start the game. The host reports answers
 * through correct and wrong, which store the answer text and move one car forward by an offset
 * measured after layout, then call the listener back. endGame sends one car off to the right,
 * drops the other car and the road, raises the scenery and finally swaps in GameOverFragment. The
 * host's noScrollingImageView flag decides which set of scenery views each step touches, so both
 * branches must stay in step.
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
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces.FragmentInterface;
import com.zensatra.enterprise.commonClasses.Interfaces.ThemeListener;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import us.zoom.androidlib.R;

/**
 * Implements FragmentInterface so the host can call correct, wrong and endGame; mCallback must
 * already be set by attach, since every animation end reports to it.
 */
public class CarGameFragment extends BaseFragment implements FragmentInterface {

    private FrameLayout background;
    private ImageView rightCar;
    ScrollingImageView scrollBackground;
    ScrollingImageView scrollForeground;
    ScrollingImageView scrollRoad;
    ImageView wrongCar;
    private TextView answer1;
    private TextView answer2;
    private TextView answer3;
    /**
     * Forward distance of the right car per correct answer, set by the one-shot layout listener
     * and zero before that listener has run.
     */
    private int rightOffset;
    private int wrongOffset;
    ThemeListener mCallback;
    private RelativeLayout backgroundLayout;
    /**
     * Last answer text passed to correct or wrong, handed back unchanged to the listener's right
     * or wrong callback.
     */
    String wrongAns = null;
    private View rootView;
    private LinearLayout supportLayout;
    private RelativeLayout themeLayout;
    private String setId;
    private FrameLayout carThemeScroll;
    private FrameLayout questionContainer;
    FloatingActionButton fab;
    Handler handler;
    /**
     * Holds this fragment for the anonymous listeners, where this refers to the listener instead.
     */
    Fragment mFragment;
    private FrameLayout carThemeLayout;
    private ImageView imageBackground;
    private ImageView imageForeground;
    private ImageView imageRoad;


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
        // Below API 23 this overload also calls onAttachToContext; from API 23 only
        // onAttach(Context) does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /*
     * Called when the fragment attaches to the context
     */
    protected void onAttachToContext(Context context) {
        mFragment = this;
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        try {
            // A context that is not a FragmentActivity leaves activity null and the cast yields a
            // null callback; a FragmentActivity without ThemeListener is rethrown with a clearer
            // message.
            mCallback = (ThemeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ThemeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_car_game, container, false);
        handler = new Handler();

        Constants.tagScreen(CarGameFragment.class.getSimpleName());

        Bundle b = getArguments();
        // Requires an arguments bundle; setId is later passed on to GameOverFragment.
        setId = b.getString("setId");

        rightCar = rootView.findViewById(R.id.rightCar);
        wrongCar = rootView.findViewById(R.id.wrongCar);

        themeLayout = getActivity().findViewById(R.id.theme_image_container);

        Picasso.get().load(R.drawable.ablue).into(rightCar);
        Picasso.get().load(R.drawable.ared).into(wrongCar);

        // The scrolling views are stopped here and only started once the right car has finished
        // its entry, so the road stands still while the cars arrive.
        if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
            carThemeScroll = getActivity().findViewById(R.id.car_theme_scroll);
            scrollBackground = getActivity().findViewById(R.id.scrollBackground);
            scrollForeground = getActivity().findViewById(R.id.scrollForeground);
            scrollRoad = getActivity().findViewById(R.id.scrollRoad);
            carThemeScroll.setVisibility(View.VISIBLE);
            scrollRoad.stop();
            scrollForeground.stop();
            scrollBackground.stop();
        } else {
            carThemeLayout = getActivity().findViewById(R.id.car_theme);
            imageBackground = getActivity().findViewById(R.id.image_background);
            Picasso.get().load(R.drawable.background).into(imageBackground);
            imageForeground = getActivity().findViewById(R.id.image_foreground);
            Picasso.get().load(R.drawable.foreground).into(imageForeground);
            imageRoad = getActivity().findViewById(R.id.image_road);
            Picasso.get().load(R.drawable.road).into(imageRoad);
            carThemeLayout.setVisibility(View.VISIBLE);
        }

        background = rootView.findViewById(R.id.overlap);
        questionContainer = getActivity().findViewById(R.id.question_container);
        RelativeLayout qFrame = getActivity().findViewById(R.id.quesionLayout);
        backgroundLayout = getActivity().findViewById(R.id.theme_container);
        supportLayout = rootView.findViewById(R.id.support);
        fab = getActivity().findViewById(R.id.fab);
        answer1 = rootView.findViewById(R.id.dndAnswer1);
        answer2 = rootView.findViewById(R.id.dndAnswer2);
        answer3 = rootView.findViewById(R.id.dndAnswer3);

        qFrame.setVisibility(View.VISIBLE);

        // Car sizes and road height are only known after layout, so offsets are computed in a
        // layout listener that removes itself at once and runs a single time.
        themeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        themeLayout.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // With a 200 px road, a 1000 px background, a 100 px car and no left
                        // margin, the right car sits 60 px up and moves (1000-100-0)*0.066, about
                        // 59 px per answer; the wrong car sits 130 px up and moves about 149 px.
                        rightOffset = setViewMargins(rightCar, 0.30f, 0.066f);
                        wrongOffset = setViewMargins(wrongCar, 0.65f, 0.166f);
                    }
                });

        // The three scenery layers start sliding in 0, 100 and 200 ms apart, giving a staggered
        // entry.
        if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), scrollBackground, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 0);
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), scrollForeground, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 100);
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), scrollRoad, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 200);
        } else {
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), imageBackground, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 0);
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), imageForeground, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 100);
            handler.postDelayed(new AnimRunnable(getActivity()
                    .getApplicationContext(), imageRoad, new OvershootInterpolator(0.8f),
                    R.anim.background_theme_anim_slide_down), 200);

        }

        // Car anim

        handler.postDelayed(() -> {
            // One second after creation both cars appear and slide in from the left to their
            // laid-out spots.
            rightCar.setVisibility(View.VISIBLE);
            wrongCar.setVisibility(View.VISIBLE);

            // With a 1000 px background and the right car's left edge at 300, pixel is 700, so the
            // car starts at x -400 and glides back to 300; the wrong car uses the same distance.
            int pixel = background.getWidth() - rightCar.getLeft();

            ObjectAnimator carAnimRight = ObjectAnimator.ofFloat(rightCar,
                    "translationX", -pixel, 0);
            carAnimRight.setDuration(700);
            carAnimRight.setInterpolator(new LinearOutSlowInInterpolator());
            ObjectAnimator carAnimWrong = ObjectAnimator.ofFloat(wrongCar,
                    "translationX", -pixel, 0);
            carAnimWrong.setInterpolator(new LinearOutSlowInInterpolator());
            // The wrong car takes 1200 ms against the right car's 700 ms, so it arrives later.
            carAnimWrong.setDuration(1200);
            try {
                carAnimRight.start();
                carAnimWrong.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            carAnimRight.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                    // As the right car starts moving, another animation is scheduled on the wrong
                    // car 400 ms later.
                    handler.postDelayed(new AnimRunnable(getActivity()
                            .getApplicationContext(), wrongCar), 400);
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    try {
                        // Scrolling and the game only begin once the right car has stopped; the
                        // try keeps a failure here from escaping the animation callback.
                        if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
                            scrollBackground.start();
                            scrollRoad.start();
                            scrollForeground.start();
                        }
                        mCallback.startGame(mFragment);

                        // The button is reset to full opacity, then faded to half over one second.
                        fab.setAlpha(1f);
                        fab.animate().alpha(0.5f).setDuration(1000).withLayer().start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });

        }, 1000);

        return rootView;
    }

    /**
     * Sets a view's margins from laid-out sizes and returns how far a car moves per answer. For a
     * FloatingActionButton it sets the top margin to 40% of the background height and the right
     * margin to 14.2% of its width, and returns 0.
     */
    private int setViewMargins(View v, float roadHeightFraction, float travelFraction) {

        if (v instanceof FloatingActionButton) {
            ViewGroup.MarginLayoutParams fbMarginParam =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            fbMarginParam
                    .setMargins(fbMarginParam.leftMargin,
                            (int) (background.getHeight() * 0.40),
                            (int) (background.getWidth() * 0.142),
                            fbMarginParam.bottomMargin);
            v.setLayoutParams(fbMarginParam);
            return 0;
        } else {
            ViewGroup.MarginLayoutParams marginParam =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Each car's bottom margin is roadHeightFraction times the height of the road view for the current
            // mode.
            if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
                marginParam
                        .setMargins(marginParam.leftMargin,
                                marginParam.topMargin,
                                marginParam.rightMargin,
                                (int) (scrollRoad.getHeight() * roadHeightFraction));
            } else {
                // imageRoad is only looked up in the static branch; a failure here is caught, the
                // bottom margin stays as it was and the layout params are still applied.
                try {
                    marginParam
                            .setMargins(marginParam.leftMargin,
                                    marginParam.topMargin,
                                    marginParam.rightMargin,
                                    (int) (imageRoad.getHeight() * roadHeightFraction));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            v.setLayoutParams(marginParam);

            // The travel distance is travelFraction of the space left to the right of the car.
            return (int) ((background.getWidth() - v.getWidth() - marginParam.leftMargin) * travelFraction);
        }

    }

    /**
     * Moves one car forward by its precomputed offset from where it stands now, so repeated right
     * answers advance the right car step by step. An overshoot tension of 5 makes the car surge
     * past and settle back, and only when it settles does the listener get right or wrong with
     * wrongAns.
     */
    public void answerAnimation(final boolean correct) {

        ObjectAnimator carAnimator;
        if (correct) {
            carAnimator = ObjectAnimator.ofFloat(rightCar, "translationX", rightCar
                    .getTranslationX() + rightOffset);
        } else {
            carAnimator = ObjectAnimator.ofFloat(wrongCar, "translationX", wrongCar
                    .getTranslationX() + wrongOffset);
        }
        carAnimator.setDuration(2000);
        carAnimator.setInterpolator(new OvershootInterpolator(5f));

        try {
            carAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        carAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                if (correct) {
                    mCallback.right(mFragment, wrongAns);
                } else {
                    mCallback.wrong(mFragment, wrongAns);
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view to the application's default analytics tracker on every resume.
        Tracker mTracker = ((ApplicationClass) getActivity().getApplication())
                .getDefaultTracker();
        mTracker.setScreenName("car game");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void correct(String ans) {
        // The answer text is kept for the listener callback that fires when the car stops.
        wrongAns = ans;
        answerAnimation(true);
    }

    @Override
    public void wrong(String ans) {
        wrongAns = ans;
        answerAnimation(false);
    }

    @Override
    public void endGame(final boolean right) {
        // Hides the question, then assigns roles: with right true the right car flies off and the
        // wrong car falls, and with right false the roles swap.
        questionContainer.setVisibility(View.INVISIBLE);

        final ImageView fall;
        final ImageView fly;

        if (!right) {
            Constants.playRawFile(R.raw.uhoh);
            fall = rightCar;
            fly = wrongCar;
        } else {
            Constants.playRawFile(R.raw.uhoh);
            fall = wrongCar;
            fly = rightCar;
        }

        // Translating by the background width plus the car's right edge pushes its left edge past
        // the right side wherever the car stands.
        ObjectAnimator carAnimWrong = ObjectAnimator.ofFloat(fly, "translationX",
                background.getWidth() + fly.getRight());
        carAnimWrong.setInterpolator(new AccelerateDecelerateInterpolator());
        carAnimWrong.setDuration(800);
        carAnimWrong.start();

        carAnimWrong.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the flying car is gone, the other car, the road and the scenery frame each
                // run 800 ms animations together.
                super.onAnimationEnd(animation);
                // Moving down by the background height plus its own height takes the car below the
                // screen; the anticipate interpolator first lifts it slightly.
                ObjectAnimator carAnimRight = ObjectAnimator.ofFloat(fall, "translationY",
                        background.getHeight() + fall.getHeight());
                carAnimRight.setDuration(800);
                carAnimRight.setInterpolator(new AnticipateInterpolator(0.7f));
                carAnimRight.start();

                try {
                    if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
                        ObjectAnimator road = ObjectAnimator.ofFloat(scrollRoad, "translationY",
                                background.getHeight() + scrollRoad.getHeight());
                        road.setDuration(800);
                        road.setInterpolator(new AnticipateInterpolator(0.7f));
                        road.start();
                    } else {
                        ObjectAnimator road = ObjectAnimator.ofFloat(imageRoad, "translationY",
                                background.getHeight() + imageRoad.getHeight());
                        road.setDuration(800);
                        road.setInterpolator(new AnticipateInterpolator(0.7f));
                        road.start();
                        // In static mode the road view is also hidden once it has dropped.
                        road.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                imageRoad.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The background container is shown in the theme color, so it fills the space
                    // the scenery leaves.
                    backgroundLayout.setVisibility(View.VISIBLE);
                    backgroundLayout.setBackgroundResource(R.color.backgroundtheme);

                    if (getActivity() != null && !((ThemeActivity) getActivity()).noScrollingImageView) {
                        // Raises the scenery frame by the root height less the foreground height,
                        // e.g. 1000 - 300 = 700 px up; gameOver runs only when this animation
                        // ends.
                        ObjectAnimator frame = ObjectAnimator.ofFloat(carThemeScroll, "translationY",
                                -(rootView.getHeight() - scrollForeground.getHeight()));
                        frame.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
                        frame.setDuration(800);
                        frame.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                gameOver(right);
                            }
                        });
                        frame.start();
                    } else {
                        ObjectAnimator frame = ObjectAnimator.ofFloat(carThemeLayout, "translationY",
                                -(rootView.getHeight() - imageForeground.getHeight()));
                        frame.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
                        frame.setDuration(800);
                        frame.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                gameOver(right);
                            }
                        });
                        frame.start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Replaces the fragment in R.id.container with GameOverFragment, passing the set id, the win
     * flag and the set number from this fragment's arguments. commitAllowingStateLoss lets the
     * swap run from an animation callback after state has been saved, and the null check skips it
     * when no fragment manager is available.
     */
    private void gameOver(boolean right) {
        Fragment gameOverFragment = new GameOverFragment();
        gameOverFragment.setArguments(getArguments());
        Bundle b = new Bundle();
        b.putString("setID", setId);
        b.putBoolean("hasWon", right);
        b.putInt("setNo", getArguments().getInt("setNo"));
        gameOverFragment.setArguments(b);

        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().replace(R.id.container,
                    gameOverFragment).commitAllowingStateLoss();
        }
    }

}
