package com.zensatra.enterprise.skeleton;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.squareup.picasso.Picasso;

class DailyLessonsFragment$6 implements Animator.AnimatorListener {
    final DailyLessonsFragment this$0;
    final SpringForce val$springForceScale;

    DailyLessonsFragment$6(DailyLessonsFragment dailyLessonsFragment, SpringForce springForce) {
        this.this$0 = dailyLessonsFragment;
        this.val$springForceScale = springForce;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Same guard as tab 2: once all levels are completed, tab 3 is left untouched.
        if (this.this$0.levelsCompleted < this.this$0.totalLevels) {
            this.this$0.tab3.setBackgroundResource(0);
            this.this$0.currentLevelBgTab3.setPivotY((float) this.this$0.currentLevelBgTab3.getTop());
            this.this$0.currentLevelBgTab3.setVisibility(View.VISIBLE);
            // Starts collapsed so the spring can grow it to full height.
            this.this$0.currentLevelBgTab3.setScaleY(0.0f);
            Picasso.get().load(R.drawable.donut_selected).into(this.this$0.tab3StatusImage);
            SpringAnimation springScaleAnim2 = new SpringAnimation(this.this$0.currentLevelBgTab3, SpringAnimation.SCALE_Y);
            // Reuses the spring passed in at construction, so its final position, stiffness and
            // damping decide how this scale ends and settles.
            springScaleAnim2.setSpring(this.val$springForceScale);
            springScaleAnim2.start();
            this.this$0.tab3Label.setTextColor(ContextCompat.getColor(this.this$0.activity, R.color.white));
            this.this$0.tab3Num.setTextColor(ContextCompat.getColor(this.this$0.activity, R.color.white));
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
