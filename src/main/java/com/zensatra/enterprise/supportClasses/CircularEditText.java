/*
 * Shows an auto-fitting text field centred on four stacked circles inside a RelativeLayout, all
 * sized from the full screen width. init reads colours and text from XML attributes and builds the
 * shared paints. It then adds the circles and nests the field in a centred inner layout, and
 * prepares the animations. startAnimation grows the three filled circles with staggered delays.
 * When the outer one ends, the stroked ring starts a repeating scale-and-fade pulse, and the field
 * fades in and asks for the keyboard. reverseAnimations hides the ring and shrinks the circles
 * away, while the text and colour setters go through updateContentBounds and setColors.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.autofit.et.lib.AutoFitEditText;
import com.autofit.et.lib.AutoFitEditTextUtil;
import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class CircularEditText extends RelativeLayout
{
    /**
     * Set once in init to 45% of the screen width in pixels. Every circle radius, the field width
     * and the ring's stroke width are fractions of it.
     */
    private int circleRadius;
    private String circleText;
    private Paint circlePaint;
    private Paint mStrokePaint;
    private TextPaint textPaint;
    private Context mContext;
    private int circleColor;
    private int circleTextColor;

    /**
     * The three filled circles and the stroked ring. All four are also kept in circles, so
     * setColors can invalidate them together.
     */
    Circle midCircle;
    Circle innerCircle;
    Circle outerCircle;
    Circle mRingCircle;

    private AutoFitEditText autoFitEditText;
    AnimationSet animationSetRingCircle;

    ArrayList<Circle> circles = new ArrayList<>();

    private ScaleAnimation scaleMidCircle;
    private ScaleAnimation scaleInnerCircle;
    private ScaleAnimation scaleOuterCircle;

    private ScaleAnimation scaleBackMidCircle;
    private ScaleAnimation scaleBackInnerCircle;
    private ScaleAnimation scaleBackOuterCircle;


    AnimationSet animationSet;
    private int realWidth;


    /**
     * Draws one circle centred in its own bounds. mPaint holds a reference to the outer
     * circlePaint or mStrokePaint rather than its own Paint, so those paints must exist before any
     * Circle is built.
     */
    private class Circle extends View
    {
        private float rRadius;
        private int mColor = Color.WHITE;
        private Paint mPaint;

        public Circle(Context context, float radius, boolean isStrokePaint)
        {
            super(context);
            rRadius   = radius;
            mPaint = circlePaint;
            if (isStrokePaint)
            {
                mPaint = mStrokePaint;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            // Every Circle asks for the same square, whatever its radius. For example, a 1080 px
            // wide screen gives (int)(1080 * 0.45) = 486 px per side.
            int desiredWidth = (int) (realWidth * 0.45);
            int desiredHeight = (int) (realWidth * 0.45);

            int width = resolveSize(desiredWidth, widthMeasureSpec);
            int height = resolveSize(desiredHeight, heightMeasureSpec);

            // Runs on every measure of every circle. circleRadius / 2 is integer division, so 486
            // gives 243 * 0.1 = 24.3 px of stroke.
            CircularEditText.this.mStrokePaint.setStrokeWidth((CircularEditText.this.circleRadius/2) *0.1f);

            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            // Only circles drawn with circlePaint set their own colour here. The ring is never
            // given mColor, so it draws in circleColor, which it gets from mStrokePaint.
            if (mPaint == circlePaint)
            {
                mPaint.setColor(mColor);
            }
            // rRadius is halved here, so it works as a diameter. The inner circle's 486 * 0.75 =
            // 364.5 draws with radius 182.25, which fits the 486 px box. The ring's 461.7 draws
            // with radius 230.85, leaving room for half its stroke.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, rRadius/2, mPaint);
            super.onDraw(canvas);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 at density
     * 2.625 gives 26.25 + 0.5, which truncates to 26.
     */
    private int convertDptoPixels(float dps)
    {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dps * scale + 0.5f);
    }

    public CircularEditText(Context context)
    {
        super(context);
        init(context, null);
    }

    public CircularEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CircularEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * The order of steps matters. realWidth must be known before circleRadius, and the paints
     * before the Circle constructors copy them. The circles must exist before setColors, and the
     * field before updateContentBounds and setAnimations.
     */
    private void init(Context context, AttributeSet attrs)
    {
        mContext = context;
        circleText = "";
        circleColor = Color.BLUE;
        int circleTextSize;
        circleTextSize = convertDptoPixels(getResources().getDimension(R.dimen.size_textview));
        circleTextColor = Color.WHITE;

        if (attrs != null)
        {
            // The fixed indices 0, 3, 4 and 5 are positions inside the CircularTextView styleable.
            // The finally block recycles the TypedArray even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularTextView);

            try
            {
                //pull the circle color, text color, text and text size from the XML (styleable indices)
                circleColor = a.getColor(0, Color.BLUE);
                circleTextColor = a.getColor(4, Color.WHITE);
                circleText = a.getString(3);
                circleTextSize = a.getDimensionPixelSize(5, convertDptoPixels(getResources().getDimension(R.dimen.size_textview)));
            } finally
            {
                a.recycle();
            }
        }


        WindowManager windowManager = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the whole display, including system bar areas, so the sizes
        // follow the physical screen rather than this view's parent.
        display.getRealMetrics(displayMetrics);
        realWidth = displayMetrics.widthPixels;

        // getString returns null when the text attribute is absent, and when there are no
        // attributes circleText is already "". Storing "" keeps the later contains and equals
        // calls from seeing null.
        if (circleText == null)
        {
            circleText = "";
        } else
        {
            circleText = circleText.trim();
        }

        //Set up drawing tools
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);


        mStrokePaint = new Paint();
        mStrokePaint.setColor(circleColor);
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);



        try
        {
            textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(circleTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        circleRadius = (int) (realWidth * 0.45);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Each circle is inserted at index 0, which puts it beneath the views already added. The
        // drawing order from bottom to top ends as ring, outer, mid, inner.
        innerCircle = new Circle(mContext, circleRadius * 0.75f, false);
        circles.add(innerCircle);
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

        // The ring stays hidden until the outer circle's grow animation ends.
        mRingCircle.setVisibility(GONE);
        setColors();
        RelativeLayout relativeLayout;
        relativeLayout      = new RelativeLayout(mContext);
        // This container is 0.75 * circleRadius square, which is the same as the inner circle's
        // drawn diameter, so the field sits inside the dark inner disc. It is added last, so it
        // draws above all the circles.
        LayoutParams params2 = new LayoutParams( (int) (circleRadius  * 0.75), (int)(circleRadius  * 0.75));
        params2.addRule(CENTER_IN_PARENT);
        addView(relativeLayout, params2)    ;

        autoFitEditText = new AutoFitEditText(mContext);
        params2 = new LayoutParams((int) (circleRadius * 0.75), LayoutParams.WRAP_CONTENT);
        updateContentBounds();
        params2.addRule(CENTER_IN_PARENT);
        autoFitEditText.setPadding(5, 10, 5, 10);
        autoFitEditText.setGravity(Gravity.CENTER);
        autoFitEditText.setTextColor(Color.WHITE);
        autoFitEditText.setEnabled(true);
        autoFitEditText.setFocusable(true);
        autoFitEditText.setFocusableInTouchMode(true);
        autoFitEditText.requestFocus();
        autoFitEditText.setEnableSizeCache(false);
        // The context is cast to FragmentActivity, so this view throws ClassCastException if it is
        // created from any other kind of context.
        AutoFitEditTextUtil.setNormalization((FragmentActivity)mContext,this, autoFitEditText);



        relativeLayout.addView(autoFitEditText, params2);



        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(1500);

        setAnimations();
    }

    /**
     * The grow animations start at 0 ms for mid, 200 ms for inner and 350 ms for outer, each
     * lasting 700 ms. The outer one ends last, at 1050 ms, which is why the follow-up work hangs
     * on its listener.
     */
    private void setAnimations()
    {
        mRingCircle.setLayerType(LAYER_TYPE_HARDWARE, null);
        scaleMidCircle = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleMidCircle.setDuration(700);
        scaleMidCircle.setInterpolator(new OvershootInterpolator(1));

        scaleInnerCircle = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleInnerCircle.setStartOffset(200);
        scaleInnerCircle.setDuration(700);
        scaleInnerCircle.setInterpolator(new OvershootInterpolator(1));

        scaleOuterCircle = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleOuterCircle.setStartOffset(350);
        scaleOuterCircle.setDuration(700);
        scaleOuterCircle.setInterpolator(new OvershootInterpolator(1));


        // The ring pulses by scaling from 0 to full size while fading from alpha 1.0 to 0.2,
        // restarting every 1500 ms. Each child repeats without end, and the set as a whole waits
        // 500 ms after it is started.
        animationSetRingCircle = new AnimationSet(true);
        animationSetRingCircle.setInterpolator(new LinearInterpolator());
        animationSetRingCircle.setDuration(1500);
        animationSetRingCircle.setRepeatMode(ScaleAnimation.RESTART);


        ScaleAnimation scaleAnimation = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.2f);

        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);

        animationSetRingCircle.addAnimation(scaleAnimation);
        animationSetRingCircle.addAnimation(alphaAnimation);
        animationSetRingCircle.setStartOffset(500);

        // fillAfter keeps the circles at full scale once they finish. Without it they would jump
        // back to their unscaled state.
        scaleMidCircle.setFillAfter(true);
        scaleInnerCircle.setFillAfter(true);
        scaleOuterCircle.setFillAfter(true);
        scaleOuterCircle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The ring is made visible in the same step its pulse begins, so it never shows
                // unanimated.
                mRingCircle.startAnimation(animationSetRingCircle);
                mRingCircle.setVisibility(VISIBLE);
                autoFitEditText.setEnabled(true);
                autoFitEditText.requestFocus();
                autoFitEditText.setAlpha(0f);
                autoFitEditText.animate().alpha(1f).withLayer().setDuration(500).start();
                // SHOW_IMPLICIT only asks for the keyboard, and the request can be ignored if the
                // field does not hold focus.
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(autoFitEditText, InputMethodManager.SHOW_IMPLICIT);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });



        // The shrink runs outer at 0 ms, inner at 100 ms and mid at 200 ms, each lasting 400 ms,
        // so all three are gone by 600 ms. fillAfter keeps them at zero scale afterwards.
        scaleBackOuterCircle = new ScaleAnimation(1f,0f,1f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleBackOuterCircle.setDuration(400);
        scaleBackOuterCircle.setInterpolator(new OvershootInterpolator(1));

        scaleBackInnerCircle = new ScaleAnimation(1f,0f,1f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleBackInnerCircle.setStartOffset(100);
        scaleBackInnerCircle.setDuration(400);
        scaleBackInnerCircle.setInterpolator(new OvershootInterpolator(1));

        scaleBackMidCircle = new ScaleAnimation(1f,0f,1f,0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleBackMidCircle.setDuration(400);
        scaleBackMidCircle.setStartOffset(200);
        scaleBackMidCircle.setInterpolator(new OvershootInterpolator(1));

        scaleBackOuterCircle.setFillAfter(true);
        scaleBackInnerCircle.setFillAfter(true);
        scaleBackMidCircle.setFillAfter(true);
    }


    /**
     * Text containing a space raises the line limit to 3. No branch lowers it again, so a later
     * text without spaces keeps the limit of 3. requestLayout runs even when the field is still
     * null.
     */
    private void updateContentBounds()
    {
        if(autoFitEditText != null)
        {
            if (circleText.contains( " " ))
            {
                autoFitEditText.setMaxLines(3);
            }

            autoFitEditText.setText(circleText);
            autoFitEditText.setTextColor(circleTextColor);
        }

        requestLayout();
    }

    /**
     * Only the field's text is emptied. circleText keeps its value, so a later setCircleText with
     * that same value puts it back in the field.
     */
    public void clearText()
    {
        autoFitEditText.setText("");
    }

    public int getCircleRadius()
    {
        return circleRadius;
    }

    /**
     * Returns what the field shows now, which can differ from circleText after user typing or
     * clearText.
     */
    public String getCircleText()
    {
        return autoFitEditText.getText().toString();
    }

    /**
     * The ring goes GONE and its hardware layer is dropped before the circles shrink. The field
     * fades out over 300 ms with an anticipating wind-back.
     */
    public void reverseAnimations()
    {
        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();
        autoFitEditText.clearAnimation();
        mRingCircle.setLayerType(LAYER_TYPE_NONE,null);
        mRingCircle.clearAnimation();
        mRingCircle.setVisibility(GONE);

        outerCircle.startAnimation(scaleBackOuterCircle);
        innerCircle.startAnimation(scaleBackInnerCircle);
        midCircle.startAnimation(scaleBackMidCircle);

        autoFitEditText.setAlpha(1f);
        autoFitEditText.animate().alpha(0f).withLayer().setInterpolator(new AnticipateInterpolator()).setDuration(300).start();
    }

    public void setCircleText(String circleText)
    {
        if (circleText == null)
        {
            circleText = "";
        }
        // Both checks are needed. For example, after clearText, circleText is still "A" but the
        // field is empty, so setCircleText("A") fails the first test and passes the second, and
        // the text is restored.
        if (!TextUtils.equals(this.circleText, circleText) || !TextUtils.equals(getCircleText(), circleText))
        {
            this.circleText = circleText;
            updateContentBounds();
        }
    }

    /**
     * The new colour is stored and applied to the field straight away.
     */
    public void setCircleTextColor(int textColor)
    {
        circleTextColor = textColor;
        autoFitEditText.setTextColor(textColor);
    }

    /**
     * The inner circle is fixed at alpha 204, about 80% of 255, on black. The outer circle keeps
     * circleColor's hue at 20% of its alpha, so opaque blue gives (int)(0.2 * 255) = 51. The ring
     * is not set here and keeps drawing with mStrokePaint in circleColor.
     */
    public void setColors()
    {
        innerCircle.mColor = Color.argb(204, 0, 0, 0);
        midCircle.mColor = circleColor;
        outerCircle.mColor = Color.argb((int) (0.2 * Color.alpha(circleColor)), Color.red(circleColor), Color.green(circleColor), Color.blue(circleColor));

        for (Circle aCircle : circles)
        {
            aCircle.invalidate();
        }
        requestLayout();
    }

    public void setEditTextEnabled(boolean enabled)
    {
        autoFitEditText.setEnabled(enabled);
    }

    /**
     * Clearing first removes any earlier grow or shrink animation, including the zero scale that
     * fillAfter leaves behind, so the circles always restart from scale 0.
     */
    public void startAnimation()
    {
        outerCircle.clearAnimation();
        innerCircle.clearAnimation();
        midCircle.clearAnimation();
        autoFitEditText.clearAnimation();

        midCircle.startAnimation(scaleMidCircle);
        innerCircle.startAnimation(scaleInnerCircle);
        outerCircle.startAnimation(scaleOuterCircle);


    }

    /**
     * Leaves the ring INVISIBLE rather than GONE, unlike reverseAnimations. The filled circles and
     * the field are left untouched.
     */
    public void stopRippleAnimation()
    {
        mRingCircle.setLayerType(LAYER_TYPE_NONE,null);
        mRingCircle.clearAnimation();
        mRingCircle.setVisibility(INVISIBLE);

    }

}
