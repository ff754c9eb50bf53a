/*
 * Draws concentric circles centred in a RelativeLayout that grow outward in a staggered ripple.
 * Settings come either from XML attributes in init or from createRipple. updateRipple then adds
 * one RippleView per ripple and builds a single AnimatorSet that scales each of them.
 * startRippleAnimation makes the views visible and plays that set, and the shared paint and stroke
 * width decide how each RippleView draws itself.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {
    private static final int DEFAULT_RIPPLE_COUNT = 1;
    private static final int DEFAULT_DURATION_TIME = 3000;
    private static final float DEFAULT_SCALE = 6.0f;
    private static final int DEFAULT_FILL_TYPE = 0;

    private int rippleColor;
    private float rippleStrokeWidth;
    private float rippleRadius;
    private int rippleDurationTime;
    /**
     * Starts at one ripple; the XML path defaults to six when rb_rippleAmount is absent.
     */
    private int rippleAmount = DEFAULT_RIPPLE_COUNT;
    private float rippleScale;
    private int rippleType;
    private Paint paint;
    /**
     * Set by startRippleAnimation and cleared when the set ends or when createRipple rebuilds, so
     * repeated start calls do not restart a running set.
     */
    private boolean animationRunning = false;
    private AnimatorSet animatorSet;
    private ArrayList<RippleView> rippleViewList = new ArrayList<RippleView>();
    private Context mContext;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest: 10 dp at density 2.625 gives 26.25,
     * plus 0.5 gives 26.75, which is cast to 26.
     */
    private int convertDptoPixels(float dp) {
        float px = dp * mContext.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // In the layout editor nothing is built, so no ripple views appear in previews.
        if (isInEditMode()) {
            return;
        }

        if (null == attrs) {
            // No attributes: fall back to defaults without building the ripple views
            rippleColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
            // Without attributes updateRipple is not called, so animatorSet stays null and
            // startRippleAnimation does nothing until createRipple builds the ripples; the stroke
            // width stays 0.
            rippleRadius = convertDptoPixels(32.0f);
            rippleDurationTime = 1000;
            rippleScale = DEFAULT_SCALE;
            rippleAmount = DEFAULT_RIPPLE_COUNT;
            rippleType = DEFAULT_FILL_TYPE;
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);

        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(mContext, R.color.colorPrimary));
        rippleStrokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_stroke_width, getResources().getDimension(R.dimen.default_new_ripple_stroke_width));
        rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.default_new_ripple_radius));
        rippleDurationTime = typedArray.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION_TIME);
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE);
        rippleType = typedArray.getInt(R.styleable.RippleBackground_rb_type, DEFAULT_FILL_TYPE);
        // Recycled once all values are read, since a TypedArray must not be used after this.
        typedArray.recycle();

        updateRipple();
    }

    private void updateRipple() {
        // Spreads ripple starts evenly over one duration: 3000 ms with 6 ripples gives 500 ms, so
        // ripple i starts at i * 500 ms. With one ripple or none the delay is 0, which also avoids
        // dividing by zero.
        int rippleDelay = rippleAmount > 1 ? rippleDurationTime / rippleAmount : 0;

        paint = new Paint();
        paint.setAntiAlias(true);

        // Filled ripples drop the stroke width, so the circle fills the view and the view size
        // reduces to twice the radius.
        if (rippleType == DEFAULT_FILL_TYPE) {
            rippleStrokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Each view is a square of twice the radius plus the stroke: a radius of 32 px with a 2 px
        // stroke gives 68 px. All views share these params and are centred.
        LayoutParams rippleParams = new LayoutParams((int) (2 * (rippleRadius + rippleStrokeWidth)), (int) (2 * (rippleRadius + rippleStrokeWidth)));
        rippleParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        for (int i = 0; i < rippleAmount; i++) {
            RippleView rippleView = new RippleView(getContext());
            addView(rippleView, rippleParams);
            rippleViewList.add(rippleView);

            // Each view grows from half size to rippleScale times its size around its centre; with
            // scale 6, the 68 px view grows from 34 px to 408 px.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 0.5f, rippleScale);
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(rippleDurationTime);
            animatorList.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 0.5f, rippleScale);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(rippleDurationTime);
            animatorList.add(scaleYAnimator);
        }

        // All animators run as one set; the staggering comes from the start delays, not from
        // sequencing.
        animatorSet.playTogether(animatorList);

        // Clears the running flag that startRippleAnimation sets.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With repeat enabled the child animators never end, so the set does not end
                // either and the flag stays set until createRipple rebuilds.
                animationRunning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Sets the ripples up in code, for a view made without XML attributes: colour, number of
     * ripples, length of one ripple in ms, radius in px, whether the ripples repeat, and the type
     * (0 filled circles, 1 rings).
     */
    public void createRipple(int color, int amount, int duration, int radius, boolean repeat, int type) {
        rippleColor = color;
        rippleAmount = amount;
        rippleDurationTime = duration;
        rippleRadius = radius;
        rippleType = type;
        // Reloaded on each call because updateRipple sets it to 0 for filled ripples, and that 0
        // would otherwise carry over into a later ring setup.
        rippleStrokeWidth = getResources().getDimension(R.dimen.default_new_ripple_stroke_width);
        // The old animators and views are dropped before rebuilding, so repeated calls replace the
        // ripples instead of adding more.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animationRunning = false;
        removeAllViews();
        rippleViewList.clear();
        updateRipple();
        if (repeat) {
            // The cast holds because updateRipple adds only ObjectAnimators; repeat is set after
            // the set is built, so startRippleAnimation plays the repeating animators.
            for (Animator animator : animatorSet.getChildAnimations()) {
                ((ObjectAnimator) animator).setRepeatCount(ObjectAnimator.INFINITE);
                ((ObjectAnimator) animator).setRepeatMode(ObjectAnimator.RESTART);
            }
        }
    }

    /**
     * Shows the ripples and plays them; a call while they play is ignored.
     */
    public void startRippleAnimation() {
        if (!animationRunning && animatorSet != null) {
            for (RippleView rippleView : rippleViewList) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    private class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            // Ripples start hidden until startRippleAnimation shows them.
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses the smaller side so the circle fits the square view. The circle radius is
            // reduced by the stroke width, so the 68 px view with a 2 px stroke draws at radius
            // 32, the configured radius.
            int radius = Math.min(this.getWidth(), this.getHeight()) / 2;

            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }
    }
}
