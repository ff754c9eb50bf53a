/*
 * Draws concentric filled circles with a centered, auto-sized text label, and animates them
 * growing in and shrinking away. init reads colors, text and sizing from XML attributes or
 * defaults, sizes everything from the real display width, then stacks four Circle child views
 * beneath a centered text container. startAnimation grows the three solid circles in staggered
 * order. When the outer circle starts growing and page is empty, a repeating ripple on the ring
 * circle begins and the label fades in. reverseAnimations and stopRippleAnimation undo these
 * effects, and the text setters go through updateContentBounds.
 */
package com.zensatra.enterprise.supportClasses;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class CircularTextView extends RelativeLayout {
    protected Context mContext;
    /**
     * Circle color
     */
    protected int circleColor;
    /**
     * Text color
     */
    protected int circleTextColor;
    /**
     * Text to show in the circle
     */
    protected String circleText;
    /**
     * TextSize
     */
    protected int circleTextSize;

    /**
     * Circle radius in pixels
     */
    protected int circleRadius;

    /**
     * Read from attribute index 1 and defaulted to "PROJECTD". updateContentBounds compares it
     * with "PROJEC" to allow two rather than three lines for text that contains spaces.
     */
    protected String circleSizeMeasureText;
    protected TextPaint textPaint;

    /**
     * Holds the four Circle views in creation order so setColors can invalidate each of them.
     */
    protected ArrayList<Circle> circles = new ArrayList<Circle>();

    protected Paint mStrokePaint;

    /**
     * The solid circles are built at 0.75, 0.81 and 0.85 of circleRadius. The ring below is built
     * at 0.95 and drawn as a stroke only.
     */
    protected Circle innerCircle;

    protected Circle midCircle;

    protected Circle outerCircle;

    protected Circle mRingCircle;

    /**
     * Trimmed and never null once init finishes. An empty page enables the ripple, the text
     * fade-in and a translucent inner circle. A type of "small" sizes everything from 35% of the
     * screen width instead of 45%.
     */
    protected String page = "", type = "";

    protected ScaleAnimation scaleMidCircle, scaleInnerCircle, scaleOuterCircle;
    AnimationSet animationSetRingCircle;
    private ScaleAnimation scaleRingCircle;
    private ScaleAnimation scaleBackOuterCircle, scaleBackInnerCircle, scaleBackMidCircle;

    protected Paint circlePaint;

    private RelativeLayout innerLayout;

    protected AppCompatTextView autofitTextView;
    private AlphaAnimation fadeOutRingCircle;
    /**
     * Full display width in pixels from getRealMetrics; every size in this view derives from it.
     */
    int realWidth;

    /**
     * Static, so one assignment applies to every instance built afterwards. It is only read in
     * setTextParams, so views that already exist keep their typeface.
     */
    public static Typeface tf;

    // Constructors
    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Assigns type before init so that sizing sees it. With null attributes, init does not
     * overwrite it.
     */
    public CircularTextView(Context context, String type) {
        super(context);
        this.type = type;
        init(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CircularTextView(Context context) {
        super(context);

        init(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 18 dp at density 2.75
     * gives 49.5 + 0.5, which truncates to 50.
     */
    public static int convertDptoPixels(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    protected void init(Context context, AttributeSet attrs) {
        mContext = context;
        circleText = "";
        page = "";
        // Defaults are set first so the no-attribute constructors get them, and the attribute
        // lookups fall back to the same values.
        circleColor = Color.parseColor("#ff3ad1");
        circleTextSize = convertDptoPixels(mContext, 18);
        circleTextColor = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularTextView);
            try {
                // attribute indices within the CircularTextView styleable
                circleColor = a.getColor(0, Color.parseColor("#ff3ad1"));
                circleText = a.getString(3);
                circleTextSize = a.getDimensionPixelSize(5, convertDptoPixels(context, 18));
                circleTextColor = a.getColor(4, Color.WHITE);
                circleSizeMeasureText = a.getString(1);
                page = a.getString(2);
                type = a.getString(6);
            } finally {
                // Recycling in finally releases the TypedArray even when a lookup throws.
                a.recycle();
            }
        }
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        realWidth = metrics.widthPixels;
        // getString returns null for unset attributes, so page, type and circleText are normalized
        // to trimmed non-null strings; later code calls equals and trim on them.
        if (page == null) {
            page = "";
        } else
            page = page.trim();
        if (type == null) {
            type = "";
        } else
            type = type.trim();

        if (circleText == null)
            circleText = "";
        else
            circleText = circleText.trim();
        // default text used to measure the text size
        if (circleSizeMeasureText == null)
            circleSizeMeasureText = "PROJECTD";

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(circleColor);
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        try {
            textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(circleTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textPaint.measureText(circleSizeMeasureText);
        // For example, a 1080 px wide display gives a circleRadius of 378 for "small" and 486
        // otherwise.
        if (type.equals("small")) {
            circleRadius = (int) ((realWidth) * 0.35);
        } else {
            circleRadius = (int) ((realWidth) * 0.45);
        }
        // One params object is shared by all four circles, since each Circle measures itself.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        innerCircle = new Circle(mContext, circleRadius * 0.75f, false);
        circles.add(innerCircle);
        // Index 0 puts each new circle beneath those added before it. From the bottom, the final
        // order is ring, outer, mid, inner, and the text container added in setTextParams sits
        // above them all.
        addView(innerCircle, 0, params);

        midCircle = new Circle(mContext, circleRadius * 0.81f, false);
        circles.add(midCircle);
        addView(midCircle, 0, params);

        outerCircle = new Circle(mContext, circleRadius * 0.85f, false);
        circles.add(outerCircle);
        addView(outerCircle, 0, params);

        mRingCircle = new Circle(mContext, circleRadius * 0.95f, true);
        circles.add(mRingCircle);
        addView(mRingCircle, 0, params);
        // Hidden until the outer circle's grow animation starts.
        mRingCircle.setVisibility(GONE);

        // setColors needs all four circles to exist. setTextParams creates autofitTextView, which
        // the animation methods use.
        setColors();
        setTextParams();

        setAnimations();


    }

    /**
     * Clears running animations, hides the ripple and fades the label out over 300 ms. It then
     * shrinks the solid circles to nothing: outer at once, inner after 100 ms, mid after 200 ms.
     * The label stays VISIBLE at alpha 0.
     */
    public void reverseAnimations() {


        autofitTextView.clearAnimation();

        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();

        // The hardware layer is dropped because the ring is no longer drawn.
        mRingCircle.setLayerType(LAYER_TYPE_NONE, null);
        mRingCircle.clearAnimation();
        mRingCircle.setVisibility(GONE);

        // Resetting alpha to 1 first makes the fade start from fully opaque even if a fade-in was
        // cut short.
        autofitTextView.setAlpha(1f);
        autofitTextView.animate().alpha(0f).withLayer().setDuration(300).start();

        outerCircle.startAnimation(scaleBackOuterCircle);
        innerCircle.startAnimation(scaleBackInnerCircle);
        midCircle.startAnimation(scaleBackMidCircle);

    }

    protected void setAnimations() {
        mRingCircle.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Each grow lasts 700 ms, with mid starting at once, inner after 200 ms and outer after
        // 350 ms. Overshoot tension 1 swells each circle past full size before it settles.
        final long baseDuration = 700;
        // Set up the animation
        scaleMidCircle = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleMidCircle.setDuration(baseDuration);
        scaleMidCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleInnerCircle = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleInnerCircle.setStartOffset(200);
        scaleInnerCircle.setDuration(baseDuration);
        scaleInnerCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleOuterCircle = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleOuterCircle.setStartOffset(350);
        scaleOuterCircle.setDuration(baseDuration);
        scaleOuterCircle.setInterpolator(new OvershootInterpolator(1f));

        // Passing true makes the children use the set's linear interpolator. The set's 1500 ms
        // duration applies to both the scale and the fade. Each child repeats without end, so the
        // ring keeps pulsing from zero to full size while fading to 20% alpha, after a first delay
        // of 500 ms.
        animationSetRingCircle = new android.view.animation.AnimationSet(true);
        animationSetRingCircle.setInterpolator(new LinearInterpolator());
        animationSetRingCircle.setDuration(1500);
        animationSetRingCircle.setRepeatMode(Animation.RESTART);

        scaleRingCircle = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        fadeOutRingCircle = new AlphaAnimation(1f, 0.20f);

        scaleRingCircle.setRepeatCount(Animation.INFINITE);
        fadeOutRingCircle.setRepeatCount(Animation.INFINITE);

        animationSetRingCircle.addAnimation(scaleRingCircle);
        animationSetRingCircle.addAnimation(fadeOutRingCircle);

        animationSetRingCircle.setStartOffset(500);

        scaleMidCircle.setFillAfter(true);
        scaleInnerCircle.setFillAfter(true);
        scaleOuterCircle.setFillAfter(true);

        // when the outer circle starts growing, start the ripple and fade in the text
        scaleOuterCircle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Only an empty page starts the ripple and reveals the label; otherwise the label
                // stays GONE.
                if (page.equals("")) {
                    mRingCircle.startAnimation(animationSetRingCircle);
                    mRingCircle.setVisibility(VISIBLE);
                    autofitTextView.setAlpha(0f);
                    autofitTextView
                            .animate()
                            .alpha(1f)
                            .withLayer()
                            .setDuration(800)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // setTextParams leaves the label GONE, so it must be made
                                    // visible once its fade starts.
                                    autofitTextView.setVisibility(VISIBLE);
                                }
                            })
                            .start();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The scale-back animations each take 400 ms and are staggered at 0, 100 and 200 ms.
        scaleBackOuterCircle = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleBackOuterCircle.setDuration(400);
        scaleBackOuterCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleBackInnerCircle = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleBackInnerCircle.setStartOffset(100);
        scaleBackInnerCircle.setDuration(400);
        scaleBackInnerCircle.setInterpolator(new OvershootInterpolator(1f));

        scaleBackMidCircle = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleBackMidCircle.setDuration(400);
        scaleBackMidCircle.setStartOffset(200);
        scaleBackMidCircle.setInterpolator(new OvershootInterpolator(1f));

        // fillAfter holds the circles at scale zero after shrinking. Without it they would
        // reappear at full size when the animation ends.
        scaleBackOuterCircle.setFillAfter(true);
        scaleBackInnerCircle.setFillAfter(true);
        scaleBackMidCircle.setFillAfter(true);
    }

    public int getCircleRadius() {
        return this.circleRadius;
    }

    // Getters and Setters
    public String getCircleText() {
        // Returns the text updateContentBounds last applied, which is the trimmed circleText.
        return autofitTextView.getText().toString();
    }

    /**
     * Updates both shared paints, then setColors recomputes each circle's own color from the new
     * base.
     */
    public void setBaseColor(int baseColor) {
        this.circleColor = baseColor;
        circlePaint.setColor(circleColor);
        mStrokePaint.setColor(circleColor);
        setColors();
    }

    /**
     * Stores the radius and resets the text size to 18 dp. Values derived in init, such as the
     * circle views' radii and the text container size, keep what they had; only later reads like
     * the stroke width in onMeasure see the new radius.
     */
    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        circleTextSize = convertDptoPixels(mContext, 18);
    }

    public void setCircleText(String text) {
        // TextUtils.equals treats two nulls as equal. A null text is stored as an empty string,
        // and only a real change reaches updateContentBounds.
        if (!TextUtils.equals(this.circleText, text)) {
            this.circleText = text != null ? text : "";
            updateContentBounds();
        }
    }

    /**
     * Only stores the color; updateContentBounds applies it on its next call.
     */
    public void setCircleTextColor(int color) {
        this.circleTextColor = color;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setCircleTextSizeinDp(float textSize) {
        this.circleTextSize = convertDptoPixels(mContext, textSize);
        updateContentBounds();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setCircleTextSizeinPixels(float textSize) {
        this.circleTextSize = (int) textSize;
        updateContentBounds();
    }

    public void setColors() {
        if (page == null)
            page = "";
        // Black at 204/255 alpha (about 80%) when page is empty, fully opaque black otherwise.
        if (page.equals("")) {
            innerCircle.mColor = Color.argb(204, 0, 0, 0);
        } else
            innerCircle.mColor = Color.argb(255, 0, 0, 0);
        midCircle.mColor = circleColor;
        // Keeps the base RGB at a tenth of its alpha. For example, a base alpha of 255 gives 25.5,
        // which truncates to 25.
        outerCircle.mColor = Color.argb((int) (Color.alpha(circleColor) * 0.1), Color.red(circleColor), Color.green(circleColor), Color.blue(circleColor));
        mRingCircle.mColor = circleColor;
        for (Circle circle : circles) {
            circle.invalidate();
        }
        requestLayout();
    }

    protected void setTextParams() {

        // A square of 0.75 × circleRadius centered in this layout, for example 364 px for a radius
        // of 486. That equals the inner circle's drawn diameter, so the label's width matches the
        // inner circle.
        innerLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams outerParam = new RelativeLayout.LayoutParams((int) (circleRadius * 0.75), (int) (circleRadius * 0.75));
        outerParam.addRule(CENTER_IN_PARENT);
        addView(innerLayout, outerParam);

        autofitTextView = new AppCompatTextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (circleRadius * 0.75), LayoutParams.WRAP_CONTENT);
        // updateContentBounds runs here, before the setMaxLines(3) below, so the initial limit is
        // three lines. Later text changes apply their own limit.
        updateContentBounds();
        params.addRule(CENTER_IN_PARENT);
        autofitTextView.setGravity(Gravity.CENTER);
        autofitTextView.setPadding(5, 5, 5, 5);
        autofitTextView.setMaxLines(3);
        autofitTextView.setTextColor(circleTextColor);
        if(tf != null) {
            autofitTextView.setTypeface(tf);
        }

        // Stays hidden until the outer circle's fade-in listener shows it.
        autofitTextView.setVisibility(GONE);
        //inner text parent
        innerLayout.addView(autofitTextView, params);
    }

    /**
     * Clearing first removes any scale-back fill, so each circle restarts from zero. The ring is
     * not started here; the outer circle's listener starts it.
     */
    public void startAnimation() {

        autofitTextView.clearAnimation();
        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();
        midCircle.startAnimation(scaleMidCircle);
        innerCircle.startAnimation(scaleInnerCircle);
        outerCircle.startAnimation(scaleOuterCircle);

    }

    public void stopRippleAnimation() {
        mRingCircle.setLayerType(View.LAYER_TYPE_NONE, null);
        mRingCircle.clearAnimation();
        // INVISIBLE keeps the ring's layout space, unlike the GONE used in reverseAnimations.
        mRingCircle.setVisibility(View.INVISIBLE);
    }

    /**
     * Before setTextParams creates the label, this only requests a layout.
     */
    protected void updateContentBounds() {
        if (autofitTextView != null) {
            autofitTextView.setMaxLines(1);
            circleText = circleText.trim();
            // Text without spaces is held to one line. Text with spaces may wrap to three lines,
            // or two when the measure text is "PROJEC". For example, "Hello world" with the
            // default measure text allows three.
            if (circleText.contains(" ")) {
                if (circleSizeMeasureText.equals("PROJEC"))
                    autofitTextView.setMaxLines(2);
                else
                    autofitTextView.setMaxLines(3);
            }
            autofitTextView.setText(circleText);
            // Auto-size steps from 6 dp to 16 dp in 1 dp increments. The sizes are already
            // converted to pixels, so the unit argument is pixels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(autofitTextView, convertDptoPixels(mContext, 6), convertDptoPixels
                    (mContext, 16), convertDptoPixels(mContext, 1), TypedValue.COMPLEX_UNIT_PX);
            autofitTextView.setTextColor(circleTextColor);

        }
        requestLayout();

    }

    /**
     * A child view that measures to a square and draws one circle centered in it, using its own
     * mColor on a paint shared with the enclosing view.
     */
    protected class Circle extends View {

        private float rRadius;
        private Paint mPaint;
        private int mColor = Color.WHITE;

        public Circle(Context context, float radius, boolean isStroke) {
            super(context);
            rRadius = radius;
            // Keeps a reference to the enclosing view's paint rather than a copy, so the ring
            // shares mStrokePaint and the solid circles share circlePaint.
            mPaint = circlePaint;
            if (isStroke)
                mPaint = mStrokePaint;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPaint.setColor(mColor);
            // All solid circles share circlePaint, so each one sets its own color just before
            // drawing. WHITE is applied like any other color.
            // rRadius acts as a diameter, since half of it is drawn. With realWidth 1080 and the
            // normal type, circleRadius is 486, so the inner circle's 364.5 draws a radius of
            // 182.25 in a 486 px view.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, rRadius / 2, mPaint);
            super.onDraw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Every Circle asks for the same square as circleRadius (35% or 45% of realWidth), and
            // resolveSize fits it to the parent's constraints.
            int size = 0;

            if (type.equals("small")) {
                size = (int) ((realWidth) * 0.35);
            } else {
                size = (int) ((realWidth) * 0.45);
            }
            int w = resolveSize(size, widthMeasureSpec);
            int h = resolveSize(size, heightMeasureSpec);
            // circleRadius / 2 is integer division before taking 10%. For example, 486 gives 243
            // and then a stroke 24.3 px wide. Only the ring uses this paint.
            mStrokePaint.setStrokeWidth(circleRadius / 2 * 0.1f);
            setMeasuredDimension(w, h);
        }
    }
}
