/*
 * Shows a practice page with a games card and a review card; tapping one fades out the rest of the
 * page and the host activity's logo, profile, top icons and bottom bar. When the title icon has
 * faded, it starts the games or review activity and finishes the host, using shared-element
 * transitions on Lollipop and later. onCreateView inflates the layout, looks up views both in its
 * own layout and in the host activity, resets the bottom bar and the host scroll view, and runs
 * the entry animations. If the host intent carries a "gameName" extra, the games card is clicked
 * from code, so the page forwards straight to the games screen. backPressEnabled links the click
 * listener and the key listener set in onResume, so that back is ignored once a transition has
 * begun.
 */
package com.zensatra.enterprise.skeleton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPracticesBinding;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class PracticeFragment extends BaseAppFragment<FragmentPracticesBinding, HomeViewModel> {
    /**
     * Review card; together with gamesPracticeLayout it is one of the two click targets that share
     * onClickPracticeTab.
     */
    private FrameLayout reviewPracticeLayout;
    private FrameLayout gamesPracticeLayout;
    private TextView practiceTitleText;
    private TextView gamesPracticeText1;
    private TextView gamesPracticeText2;
    private TextView reviewPracticeText1;
    private TextView reviewPracticeText2;
    private LinearLayout practiceTitleIconLayout;
    private LinearLayout reviewLessonsLayout;
    private LinearLayout gamesLayout;
    private RelativeLayout practicePage;
    private ImageView practiceIcon;
    private ImageView reviewPracticeIcon;
    private ImageView gamesPracticeIcon;
    private FrameLayout loadingProgress;
    private ConstraintLayout profileLayout;
    /**
     * Host activity, taken in onCreateView; WeakReference.get() is called at once, so this field
     * holds an ordinary strong reference.
     */
    private FragmentActivity activity;
    private BottomBar bottomBar;
    private FrameLayout companyLogoLayout;
    private RelativeLayout topIconsLayout;
    private LinearLayout playerDetailsLayout;
    /**
     * Inflated layout of this fragment; fadeOutOtherLayouts looks up the title and subtitle in it
     * by id.
     */
    private View rootView;
    /**
     * Used to delay the host's finish() by 1000 ms after the next activity is started.
     */
    private Handler handler = new Handler();

    /**
     * True until a card is tapped; the key listener from onResume forwards back only while it is
     * true, and nothing in this class sets it back to true.
     */
    private boolean backPressEnabled = true;

    private View.OnClickListener onClickPracticeTab = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both listeners are cleared first, so a second tap on either card cannot start a
            // second transition while the animations run.
            gamesPracticeLayout.setOnClickListener(null);
            reviewPracticeLayout.setOnClickListener(null);
            backPressEnabled = false;
            try {
                Constants.playRawFile(R.raw.button_click);
                // Each branch fades the other card and the titles (500 ms), collapses the host
                // chrome (700 ms) and fades the title and title icon (1000 ms); navigation waits
                // for the end of the icon fade, the longest of these.
                if (view == gamesPracticeLayout) {
                    fadeOutOtherLayouts(view);
                    gamesPracticeLayout.setOnClickListener(null);
                    activityExitAnim();
                    practiceTitleText.animate().alpha(0.0f).setDuration(1000).withLayer().start();
                    // Only this animation gets an end listener, so its end is the single point
                    // where the next activity is started.
                    practiceTitleIconLayout.animate().alpha(0.0f).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Intent intent = new Intent(activity, AllGamesActivity.class);
                                // A non-empty gameName is passed on as openGame and the host
                                // finishes at once, with no shared-element transition; an empty
                                // string falls through to the transition branch.
                                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().get("gameName") != null && !activity.getIntent().getExtras().get("gameName").equals("")) {
                                    intent.putExtra("openGame", activity.getIntent().getExtras().get("gameName").toString());
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // The same three transition names are used for both cards,
                                        // and they are also put into the intent as extras under
                                        // fixed keys.
                                        Pair<View, String> p1 = Pair.create((View) gamesPracticeIcon, "reviewIconTransition");
                                        Pair<View, String> p2 = Pair.create((View) gamesPracticeText1, "reviewTextTransition1");
                                        Pair<View, String> p3 = Pair.create((View) gamesPracticeText2, "reviewTextTransition2");
                                        intent.putExtra("sharedImageTransitionName", "reviewIconTransition");
                                        intent.putExtra("sharedText1TransitionName", "reviewTextTransition1");
                                        intent.putExtra("sharedText2TransitionName", "reviewTextTransition2");
                                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                                makeSceneTransitionAnimation(activity, p1, p2, p3);
                                        startActivity(intent, options.toBundle());
                                        // Finish the host activity once the shared-element transition is underway
                                        handler.postDelayed(() -> {
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }, 1000);
                                    } else {
                                        // Below Lollipop there is no scene transition, so the host
                                        // can finish at once.
                                        startActivity(intent);
                                        activity.finish();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }).start();
                } else if (view == reviewPracticeLayout) {
                    fadeOutOtherLayouts(view);
                    reviewPracticeLayout.setOnClickListener(null);

                    activityExitAnim();
                    practiceTitleText.animate().alpha(0.0f).setDuration(1000).withLayer().start();
                    practiceTitleIconLayout.animate().alpha(0.0f).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Intent intent = new Intent(activity, ReviewActivity.class);
                                // Same sequence as the games branch, but with no gameName check
                                // and the review card's icon and texts as shared elements.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Pair<View, String> p1 = Pair.create((View) reviewPracticeIcon, "reviewIconTransition");
                                    Pair<View, String> p2 = Pair.create((View) reviewPracticeText1, "reviewTextTransition1");
                                    Pair<View, String> p3 = Pair.create((View) reviewPracticeText2, "reviewTextTransition2");
                                    intent.putExtra("sharedImageTransitionName", "reviewIconTransition");
                                    intent.putExtra("sharedText1TransitionName", "reviewTextTransition1");
                                    intent.putExtra("sharedText2TransitionName", "reviewTextTransition2");
                                    ActivityOptionsCompat options = ActivityOptionsCompat.
                                            makeSceneTransitionAnimation(activity, p1, p2, p3);
                                    startActivity(intent, options.toBundle());
                                    handler.postDelayed(() -> {
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }, 1000);
                                } else {
                                    startActivity(intent);
                                    activity.finish();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Hides the profile, shrinks the logo to zero on both axes, slides the profile container up
     * and fades the top icons, all over 700 ms; the bottom bar slide starts when the top-icon fade
     * starts.
     */
    private void activityExitAnim() {
        profileLayout.setVisibility(View.INVISIBLE);
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(companyLogoLayout, "scaleX", 1f, 0f);
        scaleAnim.setDuration(700);
        scaleAnim.start();
        scaleAnim = ObjectAnimator.ofFloat(companyLogoLayout, "scaleY", 1f, 0f);
        scaleAnim.setDuration(700);
        scaleAnim.start();
        // The offset is the negative of the container's current height, e.g. 240 px gives -240; if
        // the view has not been laid out yet its height is 0 and it does not move.
        activity.findViewById(R.id.profileLayoutContainer).animate()
                .translationY(-activity.findViewById(R.id.profileLayoutContainer).getHeight())
                .withLayer()
                .setDuration(700)
                .start();
        // The alpha is reset to 1 so the fade always starts from fully visible.
        topIconsLayout.setAlpha(1.0f);
        topIconsLayout.animate().alpha(0.0f).withLayer().setDuration(700).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Moving the bar down by its own height slides it off below; onCreateView sets the
                // translation back to 0.
                bottomBar.animate()
                        .translationY(bottomBar.getHeight())
                        .withLayer()
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Made INVISIBLE once the slide has ended, so the bar stays hidden
                                // and takes no touches.
                                bottomBar.setVisibility(View.INVISIBLE);
                            }
                        })
                        .start();
            }
        }).start();
    }

    /**
     * Any view other than the games card counts as the review card, so in that case the games card
     * is the one faded.
     */
    private void fadeOutOtherLayouts(View view) {
        if (view == gamesPracticeLayout) {
            reviewPracticeLayout.animate().alpha(0.0f).setDuration(500).withLayer().start();
        } else {
            gamesPracticeLayout.animate().alpha(0.0f).setDuration(500).withLayer().start();
        }
        rootView.findViewById(R.id.practice_subtitle).animate().alpha(0.0f).setDuration(500).withLayer().start();
        practiceIcon.animate().alpha(0.0f).setDuration(500).withLayer().start();
        // practice_title is the same view as practiceTitleText, which the caller fades again over
        // 1000 ms right after this.
        rootView.findViewById(R.id.practice_title).animate().alpha(0.0f).setDuration(500).withLayer().start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practices;
    }

    @Override
    public HomeViewModel getViewModel() {
        // No view model is created for this screen.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_practices, container, false);
        // Strong reference to the host; every activity.findViewById call below requires those ids
        // to exist in the host's layout.
        activity = new WeakReference<>(getActivity()).get();
        reviewPracticeLayout = rootView.findViewById(R.id.activitiesTab2Button);
        gamesPracticeLayout = rootView.findViewById(R.id.activitiesTab3Button);
        practiceTitleText = rootView.findViewById(R.id.practice_title);
        reviewPracticeText1 = rootView.findViewById(R.id.reviewTxtView1);
        reviewPracticeText2 = rootView.findViewById(R.id.reviewTxtView2);
        gamesPracticeText1 = rootView.findViewById(R.id.gameTxtView1);
        gamesPracticeText2 = rootView.findViewById(R.id.gameTxtView2);
        reviewPracticeIcon = rootView.findViewById(R.id.reviewPracticeSpeaker);
        gamesPracticeIcon = rootView.findViewById(R.id.gamePracticeSpeaker);
        practiceTitleIconLayout = rootView.findViewById(R.id.practiceTitleIconLayout);
        reviewLessonsLayout = rootView.findViewById(R.id.activitiesTab2Layout);
        gamesLayout = rootView.findViewById(R.id.activitiesTab3Layout);
        practicePage = rootView.findViewById(R.id.practice_page);
        loadingProgress = rootView.findViewById(R.id.loadingProgress);
        profileLayout = activity.findViewById(R.id.profileLayout);
        companyLogoLayout = activity.findViewById(R.id.companyLogoLayout);
        topIconsLayout = activity.findViewById(R.id.topIconsLayout);
        playerDetailsLayout = activity.findViewById(R.id.playerDetailsLayout);
        bottomBar = activity.findViewById(R.id.bottomBar);
        // Undoes the slide that activityExitAnim applies, so a newly shown fragment starts with
        // the bar in place and clickable.
        bottomBar.setTranslationY(0);
        bottomBar.enableClicks();
        activity.findViewById(R.id.toggleBottomNavPanel).setEnabled(true);
        practiceIcon = rootView.findViewById(R.id.practice_icon);
        Picasso.get().load(R.drawable.ic_activities_tab_3).into(practiceIcon);
        // The icon starts edge-on at 90° around Y and turns flat while fading in, both over 400
        // ms.
        practiceIcon.setRotationY(90);
        practiceIcon.animate().rotationY(0.0f).withLayer().setDuration(400).start();
        practiceIcon.setAlpha(0.0f);
        practiceIcon.animate().alpha(1.0f).withLayer().setDuration(400).start();
        Picasso.get().load(R.drawable.ic_active_games).into(gamesPracticeIcon);
        Picasso.get().load(R.drawable.ic_review_new).into(reviewPracticeIcon);
        // The host's stats scroll view is locked and scrolled to the top; nested scrolling is
        // turned back on only when a gameName extra is present.
        NestedScrollView nestedScrollView = activity.findViewById(R.id.userStatsScrollView);
        nestedScrollView.setNestedScrollingEnabled(false);
        // A touch listener that returns false consumes nothing, so touches still reach the scroll
        // view's normal handling.
        nestedScrollView.setOnTouchListener((v, event) -> false);
        nestedScrollView.stopNestedScroll();
        nestedScrollView.scrollTo(0, 0);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().get("gameName") != null) {
            nestedScrollView.setNestedScrollingEnabled(true);
        }
        nestedScrollView.requestFocus();
        nestedScrollView.scrollTo(0, 0);
        try {
            // Title icon takes a quarter of the screen width
            practiceTitleIconLayout.getLayoutParams().width = width * 25 / 100;
            // For example, a 1080 px wide screen gives 1080 * 25 / 100 = 270 px; integer division
            // drops any fraction, and requestLayout makes the new width take effect.
            practiceTitleIconLayout.invalidate();
            practiceTitleIconLayout.requestLayout();
            // Both sections fade in over 500 ms, with the review section starting 300 ms later to
            // stagger them.
            reviewLessonsLayout.setAlpha(0.0f);
            reviewLessonsLayout.animate().alpha(1.0f).withLayer().setStartDelay(300).setDuration(500).start();
            gamesLayout.setAlpha(0.0f);
            gamesLayout.animate().alpha(1.0f).withLayer().setDuration(500).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        reviewPracticeLayout.setOnClickListener(onClickPracticeTab);
        gamesPracticeLayout.setOnClickListener(onClickPracticeTab);
        // performClick runs onClickPracticeTab at once, so a requested game skips the page and
        // goes straight into the games transition.
        if (activity != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().get("gameName") != null) {
            gamesPracticeLayout.performClick();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is sent on every resume, not only on first display.
        Tracker tracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        tracker.setScreenName("Practice fragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        try {
            if (getView() != null) {
                // The root must be focusable in touch mode and hold focus, or its key listener
                // would not receive the back key.
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                // All key events are consumed; back is forwarded only while no transition is running
                getView().setOnKeyListener((v, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (backPressEnabled) {
                                // Forwarded on key up only; the down event is still consumed by
                                // the return below.
                                activity.onBackPressed();
                            }
                        }
                    }
                    return true;
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
