package com.zensatra.enterprise.skeleton;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.squareup.picasso.Picasso;

class DailyLessonsFragment$5 implements Animator.AnimatorListener {
    final DailyLessonsFragment this$0;

    DailyLessonsFragment$5(DailyLessonsFragment dailyLessonsFragment) {
        this.this$0 = dailyLessonsFragment;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // The reveal runs only while levels remain. Once every level is completed, tab 2 keeps its
        // current background and colours.
        if (this.this$0.levelsCompleted < this.this$0.totalLevels) {
            this.this$0.tab2.setBackgroundResource(0);
            this.this$0.currentLevelBgTab2.setPivotY((float) this.this$0.currentLevelBgTab2.getTop());
            this.this$0.currentLevelBgTab2.setVisibility(View.VISIBLE);
            // Scale starts at 0 so the spring below grows the highlight from nothing up to its
            // final position of 1.
            this.this$0.currentLevelBgTab2.setScaleY(0.0f);
            SpringForce springForce = new SpringForce();
            springForce.setFinalPosition(1.0f);
            springForce.setStiffness(300.0f);
            // A damping ratio below 1 lets the scale overshoot 1 and bounce before settling.
            // Stiffness 300 sets how fast it gets there.
            springForce.setDampingRatio(0.6f);
            Picasso.get().load(R.drawable.donut_selected).into(this.this$0.tab2StatusImage);
            SpringAnimation springScaleAnim = new SpringAnimation(this.this$0.currentLevelBgTab2, SpringAnimation.SCALE_Y);
            springScaleAnim.setSpring(springForce);
            springScaleAnim.start();
            this.this$0.tab2Label.setTextColor(ContextCompat.getColor(this.this$0.activity, R.color.white));
            this.this$0.tab2Num.setTextColor(ContextCompat.getColor(this.this$0.activity, R.color.white));
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
