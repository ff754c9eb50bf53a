/*
 * Handles a tap on an accuracy bar by running a chain of animations and then showing or moving the
 * polygraph pager. The tap logs an event, resets the toolbar, turns off nested scrolling and
 * detaches the bar's own listener. Next the bar shrinks for 200 ms and is restored for 200 ms, and
 * the pager changes only when the restore ends. On the first tap the pager, leaderboard and
 * further-progress container all slide by the pager height while the nested view scrolls, then the
 * nested view is locked and the current page animates. Later taps only smooth-scroll the pager.
 * Every step reads and writes state on the shared fragment.
 */
package com.zensatra.enterprise.mainPackage.progress;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.progress.accuracy.PolygraphFragmentAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.HashMap;
import java.util.Map;

class AccuracyGraphClickListener implements View.OnClickListener {
    /**
     * Fragment whose views, listeners and flags each step of the chain reads and updates.
     */
    final ProgressFragment fragment;

    /*Code for scale animation of accuracy bar item*/
    AccuracyGraphClickListener(ProgressFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(final View v) {
        // Records the tap as a "button" event, with the bar's name and parent screen, before any
        // animation starts.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", "accuracy graph");
        parameters.put("parent", "ProgressFragment");
        Constants.tagEvent("button", parameters);

        //resetting toolbar translation
        (fragment.currentActivity.findViewById(R.id.toolbar)).setTranslationY(0);
        ViewCompat.setNestedScrollingEnabled(fragment.nested, false);

        fragment.currentlyOpened = 1;

        // Removing the listener stops a second tap from starting another chain while this one
        // runs; the chain sets fragment.onClick_Bar on the bar again later.
        v.setOnClickListener(null);
        // Centres the horizontal pivot so scaleX shrinks the bar evenly from both sides.
        v.setPivotX(v.getWidth() / 2);
        // The current vertical scale is kept so the restore returns to it rather than to 1: a bar
        // at scaleY 0.6 dips to 0.5 and comes back to 0.6.
        final float currScale = v.getScaleY();
        // The view's tag holds the target page index as text, so a tag that is not an integer
        // throws here before any animation starts.
        final int nextIndex = Integer.parseInt(v.getTag().toString());


        // Width shrinks to an absolute 0.9, while height drops by 0.1 from whatever scale the bar
        // already had.
        final ObjectAnimator scaleDownX =
                ObjectAnimator.ofFloat(v, "scaleX", 0.9f);
        final ObjectAnimator scaleDownY =
                ObjectAnimator.ofFloat(v, "scaleY", currScale - 0.1f);
        scaleDownX.setDuration(200);
        scaleDownY.setDuration(200);

        // Only the Y animator gets an end listener; both animators last 200 ms, so the restore
        // starts once the shrink finishes.
        scaleDownY.addListener(new AnimatorListenerAdapter() {

            // after completion of first animation
            // setting up scale up animation
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator scaleUpX =
                        ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
                ObjectAnimator scaleUpY =
                        ObjectAnimator.ofFloat(v, "scaleY", currScale);
                scaleUpX.setDuration(200);
                scaleUpY.setDuration(200);
                scaleUpY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        //setting translation of polygraph list and the sections below it
                        if (fragment.mIsPolygraphShown) {
                            //smooth scrolls to selected index
                            fragment.mPolygraphContainerViewPager.setCurrentItem(nextIndex, true);

                            //setting click listener back to see next analysis
                            v.setOnClickListener(fragment.onClick_Bar);
                        } else {
                            // The flag is set right away, so the next tap takes the smooth-scroll
                            // branch.
                            fragment.mIsPolygraphShown = true;
                            // Jumps to the page without smooth scrolling, because the pager is
                            // about to slide into place.
                            fragment.mPolygraphContainerViewPager.setCurrentItem(nextIndex);

                            int height = fragment.mPolygraphContainerViewPager.getHeight();
                            // A height of 0 means the pager has not been laid out yet, so the code
                            // falls back to 35% of total_layout: with 2000 px it uses 700 px.
                            if (height == 0)
                                height = (int) (fragment.currentActivity.findViewById(R.id.total_layout).getHeight() * 0.35f);

                            // The pager, leaderboard and more-progress container all move by the
                            // same height over 1000 ms, so they stay in line with each other.
                            ObjectAnimator moveUpPolygraphContainerViewPager =
                                    ObjectAnimator.ofFloat(fragment.mPolygraphContainerViewPager, "translationY", height);
                            moveUpPolygraphContainerViewPager.setDuration(1000);
                            moveUpPolygraphContainerViewPager.setInterpolator(new AccelerateDecelerateInterpolator());
                            moveUpPolygraphContainerViewPager.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);

                                    // Scrolls the nested view to the pager's bottom minus a fifth
                                    // of its height: with a bottom of 1500 and a height of 700,
                                    // the offset is 140 and scrollY goes to 1360.
                                    int pagerBottom = fragment.mPolygraphContainerViewPager.getBottom();
                                    int scrollOffset = (fragment.mPolygraphContainerViewPager.getHeight() / 5);
                                    //scroll to nicely show the chart of polygraph list
                                    ObjectAnimator scrollEnd = ObjectAnimator.ofInt(fragment.nested, "scrollY", pagerBottom - scrollOffset);
                                    scrollEnd.setDuration(1000);
                                    scrollEnd.start();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The page change listener is attached only after the slide
                                    // has finished.
                                    fragment.mPolygraphContainerViewPager.addOnPageChangeListener(fragment.onPageChange_polygraphViewPager);

                                    // A touch listener that returns true consumes every touch, so
                                    // the nested view can no longer be dragged; nested scrolling
                                    // is also turned off again.
                                    fragment.nested.setOnTouchListener((view, event) -> true);
                                    ViewCompat.setNestedScrollingEnabled(fragment.nested, false);

                                    /*animating contents of current page; first and last pages only once in a row*/
                                    int currIndex = fragment.mPolygraphContainerViewPager.getCurrentItem();
                                    //checking if page is first or last
                                    int totalCount = fragment.mPolygraphContainerViewPager.getAdapter() != null
                                            ? fragment.mPolygraphContainerViewPager.getAdapter().getCount() : 0;
                                    // With no adapter totalCount is 0, so only index 0 counts as
                                    // an edge. With 5 pages, indices 0 and 4 are edges. A middle
                                    // page clears the flag, so an edge page animates again after
                                    // it.
                                    if (currIndex == 0 || currIndex + 1 == totalCount) {
                                        //if already animated for first or last
                                        //then no need to animate again
                                        if (fragment.mIsFirstNLastAnimated) {
                                            return;
                                        }
                                        fragment.mIsFirstNLastAnimated = true;
                                    } else
                                        fragment.mIsFirstNLastAnimated = false;

                                    // Assumes the pager's adapter is a PolygraphFragmentAdapter
                                    // and tells the fragment at the current index to animate its
                                    // contents.
                                    PolygraphFragmentAdapter adapter = (PolygraphFragmentAdapter) fragment.mPolygraphContainerViewPager.getAdapter();
                                    if (adapter != null) {
                                        adapter.getItem(currIndex).animateContents();
                                    }

                                    //setting to default click listener
                                    v.setOnClickListener(fragment.onClick_Bar);
                                }
                            });
                            //moving down others
                            ObjectAnimator moveDownCarousel =
                                    ObjectAnimator.ofFloat(fragment.leaderBoardLayout, "translationY", height);
                            moveDownCarousel.setDuration(1000);
                            ObjectAnimator moveDownGridView =
                                    ObjectAnimator.ofFloat(fragment.mMoreProgressContainerLinearLayout, "translationY", height);
                            moveDownGridView.setDuration(1000);

                            // Exceptions thrown while starting the animators are printed and then
                            // dropped, so the tap handler never fails.
                            try {
                                moveDownCarousel.start();
                                moveUpPolygraphContainerViewPager.start();
                                moveDownGridView.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                });

                try {
                    scaleUpX.start();
                    scaleUpY.start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        try {
            scaleDownX.start();
            scaleDownY.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
