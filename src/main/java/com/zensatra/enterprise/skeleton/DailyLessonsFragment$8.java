package com.zensatra.enterprise.skeleton;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.Set;
import com.nineoldandroids.animation.Animator;

class DailyLessonsFragment$8 implements Animator.AnimatorListener {
    final DailyLessonsFragment this$0;

    DailyLessonsFragment$8(DailyLessonsFragment dailyLessonsFragment) {
        this.this$0 = dailyLessonsFragment;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // From the road map, only progress is checked and none of the next-lesson UI below is
        // shown.
        if (this.this$0.fromRoadMap) {
            CourseInfo.getInstance().checkProgress(this.this$0.setID);
            return;
        }
        // The host activity must be a HomePageActivity, or this cast throws. The title shown is
        // that of the set after setID.
        Set set = ((HomePageActivity) this.this$0.activity).setViewModel.getSetInfoWithSetId(CourseInfo.getInstance().getNextSetID(this.this$0.setID));
        this.this$0.nextLevelTitleText.setText(set.getTitle());
        this.this$0.skipVideoLayout.setVisibility(View.GONE);
        // The newbie badge is offered only on the current set and only while its stored flag is
        // still false. badgeShown later suppresses the countdown.
        if (this.this$0.setID.equals(this.this$0.storeRetrieveDetails.getCurrentSetID())) {
            if (!ApplicationClass.getContext().getSharedPreferences("userBadges", 0).getBoolean("newbieBadge", false)) {
                this.this$0.badgeShown = true;
                CheckBadges.getInstance().unlockCommonBadges(this.this$0, "newbieBadge", Constants.getBadgePosition("newbieBadge"), R.raw.wow_badge_tuc_tuc);
            } else {
                this.this$0.badgeShown = false;
            }
        }
        this.this$0.nextLessonButton.setVisibility(View.VISIBLE);
        // The button is made visible but fully transparent, then fades in through the alpha
        // spring.
        this.this$0.nextLessonButton.setAlpha(0.0f);
        SpringForce alphaSpringForce = new SpringForce();
        alphaSpringForce.setFinalPosition(1.0f);
        alphaSpringForce.setStiffness(350.0f);
        alphaSpringForce.setDampingRatio(0.5f);
        SpringAnimation alphaSpringAnimation = new SpringAnimation(this.this$0.nextLessonButton, DynamicAnimation.ALPHA);
        alphaSpringAnimation.setSpring(alphaSpringForce);
        alphaSpringAnimation.start();
        // The button starts one button height above its resting place and springs down to
        // translation 0. If it has not been laid out yet, getHeight() is 0 and it does not move.
        this.this$0.nextLessonButton.setTranslationY((float) (-this.this$0.nextLessonButton.getHeight()));
        SpringForce transYSpringForce = new SpringForce();
        transYSpringForce.setFinalPosition(0.0f);
        transYSpringForce.setStiffness(350.0f);
        transYSpringForce.setDampingRatio(0.5f);
        SpringAnimation transYSpringAnimation = new SpringAnimation(this.this$0.nextLessonButton, SpringAnimation.TRANSLATION_Y);
        transYSpringAnimation.setSpring(transYSpringForce);
        // Click handlers are attached only after the slide-in ends, so the button cannot be tapped
        // mid-animation.
        transYSpringAnimation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean z, float value, float f2) {
                try {
                    // This callback can fire after the fragment or activity has gone. Returning
                    // early avoids touching views and getResources() on a detached fragment.
                    if (!DailyLessonsFragment$8.this.this$0.isAdded() || DailyLessonsFragment$8.this.this$0.isDetached() || DailyLessonsFragment$8.this.this$0.activity == null || DailyLessonsFragment$8.this.this$0.activity.isFinishing() || DailyLessonsFragment$8.this.this$0.activity.isDestroyed()) {
                        return;
                    }
                    DailyLessonsFragment$8.this.this$0.nextLessonButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Constants.playRawFile(R.raw.choose);
                            // Cancel and drop the timer before unlocking, so it does not keep
                            // running after a manual unlock.
                            if (DailyLessonsFragment$8.this.this$0.countDownTimer != null) {
                                DailyLessonsFragment$8.this.this$0.countDownTimer.cancel();
                                DailyLessonsFragment$8.this.this$0.countDownTimer = null;
                            }
                            DailyLessonsFragment$8.this.this$0.unlockNextLesson();
                        }
                    });
                    // The countdown runs only when a timer exists, tabs are shown and no badge was
                    // just unlocked. Otherwise the cancel icon is hidden and the static unlock
                    // message shows.
                    if (DailyLessonsFragment$8.this.this$0.countDownTimer == null || !DailyLessonsFragment$8.this.this$0.showTabs || DailyLessonsFragment$8.this.this$0.badgeShown) {
                        DailyLessonsFragment$8.this.this$0.nextLessonCancelImage.setVisibility(View.GONE);
                        DailyLessonsFragment$8.this.this$0.nextLevelTimeText.setText(DailyLessonsFragment$8.this.this$0.getResources().getText(R.string.unlockmessage));
                    } else {
                        DailyLessonsFragment$8.this.this$0.countDownTimer.start();
                    }
                    // Tapping cancel stops the countdown for good (the timer is nulled) and
                    // switches to the static unlock message.
                    DailyLessonsFragment$8.this.this$0.nextLessonCancelImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Constants.playRawFile(R.raw.choose);
                            DailyLessonsFragment$8.this.this$0.nextLessonCancelImage.setVisibility(View.GONE);
                            if (DailyLessonsFragment$8.this.this$0.countDownTimer != null) {
                                DailyLessonsFragment$8.this.this$0.countDownTimer.cancel();
                                DailyLessonsFragment$8.this.this$0.countDownTimer = null;
                            }
                            DailyLessonsFragment$8.this.this$0.nextLevelTimeText.setText(DailyLessonsFragment$8.this.this$0.getResources().getText(R.string.unlockmessage));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        transYSpringAnimation.start();
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
