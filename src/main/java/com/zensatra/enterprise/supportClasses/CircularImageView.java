/*
 * Builds a circular badge of stacked filled circles around a centered image, sized from the
 * display's real width, and animates it in and out. init reads the styled attributes, adds four
 * Circle children and an image container, then setAnimations builds the grow, pulse and shrink
 * animations that startAnimation and reverseAnimations play. When the outer circle finishes
 * growing, the image fades in and a repeating ring pulse starts. Circle children read the parent's
 * paints, type and realWidth, so setColors and setBaseColor change what every circle draws once it
 * is invalidated.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class CircularImageView extends RelativeLayout {
    Circle mRingCircle, outerCircle, innerCircle, midCircle;
    private Context mContext;
    private ScaleAnimation scaleOuterCircle, scaleInnerCircle, scaleMidCircle,
            scaleBackOuterCircle, scaleBackInnerCircle, scaleBackMidCircle;
    ImageView imageView;
    AnimationSet animationSetRingCircle, animationSet;
    private int circleColor, circleRadius, circleSize, realWidth;
    private Drawable circleImage;
    private Paint circlePaint, mStrokePaint;

    /**
     * Holds all four circles so setColors can invalidate each of them after changing colors.
     */
    ArrayList<Circle> circles = new ArrayList<>();
    /**
     * Starts as an empty string so the size checks fall through to the smallest branch when no
     * attribute is given.
     */
    private String type = "";

    private int convertDptoPixels(float dps) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 22dp at density 2.75
        // gives 60.5 + 0.5, which truncates to 61.
        return (int) (dps * displayMetrics.density + 0.5f);
    }

    public CircularImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // by default set to blue
        circleColor = Color.BLUE;
        // Without attributes, as in the one-argument constructor, the color stays blue and the
        // image and size fall back to the defaults below.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView);
            try {
                circleColor = typedArray.getColor(7, ContextCompat.getColor(context, 2131100023));
                circleImage = typedArray.getDrawable(8);
                circleSize = typedArray.getDimensionPixelSize(9, 0);
                type = typedArray.getString(0);
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }

        // getString returns null when the attribute is absent; normalizing to "" keeps the later
        // equalsIgnoreCase and contains calls from throwing.
        if (type == null) {
            type = "";
        } else type = type.trim();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes system bars, so realWidth is the full physical screen width
        // rather than the app window width.
        display.getRealMetrics(displayMetrics);
        realWidth = displayMetrics.widthPixels;

        if (circleImage == null)
            circleImage = ContextCompat.getDrawable(mContext, 2131230843);

        // A size of 0 means the attribute was missing or zero, so the 22dp default is used.
        if (circleSize == 0) {
            circleSize = convertDptoPixels(22);
        }

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(circleColor);
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // circleRadius is a fraction of the screen width, e.g. 1080px wide gives 378 for "large",
        // 270 for "largeOption" and 108 otherwise.
        if (type.equalsIgnoreCase("large")) {
            this.circleRadius = (int) (realWidth * 0.35);
        } else if (type.equalsIgnoreCase("largeOption")) {
            this.circleRadius = (int) (realWidth * 0.25);
        } else {
            this.circleRadius = (int) (realWidth * 0.1);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Each child is inserted at index 0, so the final draw order is ring, outer, mid, inner,
        // and the smaller circles paint on top of the larger ones, leaving the larger ones visible
        // only as bands around them.
        innerCircle = new Circle(mContext, circleRadius * 0.73f, false);
        circles.add(innerCircle);
        addView(innerCircle, 0, params);

        midCircle = new Circle(mContext, circleRadius * 0.81f, false);
        circles.add(midCircle);
        addView(midCircle, 0, params);

        outerCircle = new Circle(mContext, circleRadius * 0.85f, false);
        circles.add(outerCircle);
        addView(outerCircle, 0, params);

        // The ring is the widest circle and the only one drawn with the stroke paint; it stays
        // hidden until the grow animation ends.
        mRingCircle = new Circle(mContext, circleRadius * 0.95f, true);
        circles.add(mRingCircle);
        addView(mRingCircle, 0, params);

        mRingCircle.setVisibility(GONE);

        setColors();

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LayoutParams relativeLayoutParams;
        // This test matches both "large" and "largeOption", giving a container of 0.75 of
        // circleRadius, e.g. 283px for a 378px radius.
        if (type.contains("large")) {
            relativeLayoutParams = new LayoutParams((int) (circleRadius * 0.75), (int) (circleRadius * 0.75));
        } else {
            relativeLayoutParams = new LayoutParams((int) (circleRadius * 0.73), (int) (circleRadius * 0.73));
        }
        relativeLayoutParams.addRule(CENTER_IN_PARENT);

        addView(relativeLayout, relativeLayoutParams);

        imageView = new ImageView(mContext);

        LayoutParams imageViewLayoutParams;
        // For "largeOption" the image is a fixed 0.3 of circleRadius, e.g. 81px for a 270px
        // radius, centered in its container; otherwise it fills the container.
        if (type.equalsIgnoreCase("largeOption")) {
            imageViewLayoutParams = new LayoutParams((int) (circleRadius * 0.3), (int) (circleRadius * 0.3));
        } else {
            imageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // This must run after imageView is created, or the default or attribute drawable would
        // never be assigned.
        updateContentBounds();
        imageViewLayoutParams.addRule(CENTER_IN_PARENT);

        relativeLayout.addView(imageView, imageViewLayoutParams);
        imageView.setVisibility(INVISIBLE);

        // Only small badges get a 10px inset around the image.
        if (type.contains("large")) {
            imageView.setPadding(0, 0, 0, 0);
        } else {
            imageView.setPadding(10, 10, 10, 10);
        }

        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);
        setAnimations();
    }

    private void setAnimations() {

        mRingCircle.setLayerType(LAYER_TYPE_HARDWARE, null);
        // The three grow animations scale from zero about each view's center and are staggered:
        // mid starts at 0ms, inner at 200ms and outer at 350ms, so the last one ends at 1050ms.
        scaleMidCircle = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleMidCircle.setDuration(700);
        scaleMidCircle.setInterpolator(new OvershootInterpolator(1f));
        scaleInnerCircle = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInnerCircle.setStartOffset(200);
        scaleInnerCircle.setDuration(700);
        scaleInnerCircle.setInterpolator(new OvershootInterpolator(1f));
        scaleOuterCircle = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOuterCircle.setStartOffset(350);
        scaleOuterCircle.setDuration(700);
        scaleOuterCircle.setInterpolator(new OvershootInterpolator(1f));
        // The ring pulse scales from 0 to full size while fading from opaque to 0.2 alpha, both
        // repeating forever, and starts 500ms after it is launched.
        animationSetRingCircle = new AnimationSet(true);
        animationSetRingCircle.setInterpolator(new LinearInterpolator());
        animationSetRingCircle.setDuration(1500);
        animationSetRingCircle.setRepeatMode(Animation.RESTART);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSetRingCircle.addAnimation(scaleAnimation);
        animationSetRingCircle.addAnimation(alphaAnimation);
        animationSetRingCircle.setStartOffset(500);
        // Fill-after keeps each circle at full scale once its grow ends instead of snapping back
        // to its unanimated state.
        scaleMidCircle.setFillAfter(true);
        scaleInnerCircle.setFillAfter(true);
        scaleOuterCircle.setFillAfter(true);

        scaleOuterCircle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is made visible at zero alpha and then faded in over 300ms, so it
                // appears only after the outer circle has finished growing.
                imageView.setVisibility(VISIBLE);
                imageView.setAlpha(0f);
                imageView.animate().alpha(1f).withLayer().setDuration(300).start();
                mRingCircle.startAnimation(animationSetRingCircle);
                mRingCircle.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The shrink animations run faster than the grow ones, 300ms each, with outer at 0ms,
        // inner at 100ms and mid at 200ms; fill-after keeps the circles at zero scale afterwards.
        scaleBackOuterCircle = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackOuterCircle.setDuration(300);
        scaleBackOuterCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleBackInnerCircle = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackInnerCircle.setStartOffset(100);
        scaleBackInnerCircle.setDuration(300);
        scaleBackInnerCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleBackMidCircle = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackMidCircle.setDuration(300);
        scaleBackMidCircle.setStartOffset(200);
        scaleBackMidCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleBackOuterCircle.setFillAfter(true);
        scaleBackInnerCircle.setFillAfter(true);
        scaleBackMidCircle.setFillAfter(true);

    }

    private void updateContentBounds() {

        if (imageView != null) {
            imageView.setImageDrawable(circleImage);
        }
        requestLayout();

    }

    /**
     * Stops any running grow or pulse at once, then waits startOffSet milliseconds before
     * shrinking the circles and fading the image out with an anticipate curve.
     */
    public void reverseAnimations(int startOffSet) {
        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();
        imageView.clearAnimation();
        mRingCircle.setLayerType(LAYER_TYPE_NONE, null);
        mRingCircle.clearAnimation();
        mRingCircle.setVisibility(GONE);
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            outerCircle.startAnimation(scaleBackOuterCircle);
            innerCircle.startAnimation(scaleBackInnerCircle);
            midCircle.startAnimation(scaleBackMidCircle);
            imageView.setAlpha(1f);
            imageView.animate().alpha(0f).withLayer().setInterpolator(new AnticipateInterpolator()).setDuration(300).start();
        }, startOffSet);
    }

    /**
     * Updating circlePaint here and then calling setColors recolors the mid and outer circles on
     * their next draw.
     */
    public void setBaseColor(int color) {
        this.circleColor = color;
        circlePaint.setColor(color);
        setColors();
    }

    public void setColors() {
        // The inner circle is always 80% opaque black (alpha 204 of 255), whatever the base color.
        innerCircle.mColor = Color.argb(204, 0, 0, 0);
        midCircle.mColor = circleColor;
        // The outer circle keeps the base hue at a fifth of its alpha, e.g. a fully opaque base
        // (255) gives alpha 51.
        outerCircle.mColor = Color.argb((int) (Color.alpha(circleColor) * 0.2), Color.red(circleColor), Color.green(circleColor), Color.blue(circleColor));
        for (Circle circle : circles) {
            circle.invalidate();
        }
        requestLayout();
    }

    public void setImage(Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        requestLayout();
    }

    /**
     * Clearing first lets a second call restart the grow from zero scale; the outer circle's
     * listener then starts the image fade and the ring pulse.
     */
    public void startAnimation() {
        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();
        imageView.clearAnimation();
        midCircle.startAnimation(scaleMidCircle);
        innerCircle.startAnimation(scaleInnerCircle);
        outerCircle.startAnimation(scaleOuterCircle);
    }

    /**
     * Unlike reverseAnimations, this leaves the ring INVISIBLE rather than GONE and leaves the
     * other circles as they are.
     */
    public void stopRippleAnimation() {
        mRingCircle.setLayerType(LAYER_TYPE_NONE, null);
        mRingCircle.clearAnimation();
        mRingCircle.setVisibility(INVISIBLE);
    }

    /**
     * A resId of 0 is ignored and the current image is kept, matching the null check in the
     * Drawable overload.
     */
    public void setImage(int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
        requestLayout();
    }

    /**
     * One layer of the badge: a circle centered in a square view whose side is the parent's
     * circleRadius value.
     */
    private class Circle extends View {
        private Paint mPaint;
        private int mColor = Color.WHITE;
        private float rRadius;

        /**
         * The Paint is shared with the parent, not copied, so every fill circle uses the same
         * circlePaint object.
         */
        public Circle(Context context, float circleRadius, boolean stroke) {
            super(context);
            this.rRadius = circleRadius;
            mPaint = circlePaint;
            if (stroke) {
                mPaint = mStrokePaint;
            }
        }

        protected void onDraw(Canvas canvas) {
            // The fill circles share one Paint, so each one sets its own color just before
            // drawing. The ring keeps the color of its stroke paint.
            if (mPaint == circlePaint) {
                mPaint.setColor(mColor);

            }
            // rRadius is halved here, so it acts as a diameter; the fractions below 1 used in init
            // keep every circle inside its square view.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, rRadius / 2, mPaint);
            super.onDraw(canvas);

        }

        /**
         * size repeats the circleRadius formula, so each circle view measures circleRadius square,
         * limited by the parent's spec through resolveSize.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size;
            if (type.equalsIgnoreCase("large")) {
                size = (int) (realWidth * 0.35);
            } else if (type.equalsIgnoreCase("largeOption")) {
                size = (int) (realWidth * 0.25);
            } else {
                size = (int) (realWidth * 0.1);
            }
            int width = resolveSize(size, widthMeasureSpec);
            int height = resolveSize(size, heightMeasureSpec);

            // Stroke width is a tenth of half of circleRadius, halved in integer math, e.g. 378
            // becomes 189, giving 18.9px.
            mStrokePaint.setStrokeWidth(((float) (circleRadius / 2)) * 0.1f);
            setMeasuredDimension(width, height);
        }
    }
}
