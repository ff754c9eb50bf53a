/*
 * A ring-shaped drag-and-drop tile is drawn as three nested coloured circles with auto-sized white
 * text in the middle. Dropping one tile on another of a different match type merges their texts
 * into the target. Clicking the merged target splits the pair back apart. Every setter funnels
 * into updateMatchType, which recolours the circles, or into updateContentBounds, which resets the
 * text and reinstalls the built-in touch and drag listeners. The single radius field, derived from
 * a fixed sample string at the current text size, sizes the circle views, the inner text area and
 * every scale pivot. ActionListener receives the drop, split and cancelled-drag events.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zensatra.enterprise.R;

import java.util.ArrayList;

public class CircularTextViewMatch extends RelativeLayout {

    private AnimationSet mAnimationSet;
    private int mCircleColor;

    /**
     * Half the side of the square the circles occupy, in pixels; it is also the pivot x and y of
     * every scale animation, which makes each one centred.
     */
    private int mCircleRadius;

    private String mCircleText;
    private Context mContext;
    private Paint mCirclePaint;

    private DynamicLayout mDynamicLayout;
    private RelativeLayout mInnerLayout;
    /**
     * Null when no XML attributes were given; a null type is coloured like MERGED but can still be
     * dragged.
     */
    private MatchType mMatchType;
    private TextPaint mTextPaint;
    private View.OnTouchListener mOnTouchListener;
    private View.OnDragListener mOnDragListener;
    private ActionListener mActionListener = null;
    private ArrayList<Circle> mCircles = new ArrayList<>();
    private Circle mInnerCircle;
    private Circle mMidCircle;
    private Circle mOuterCircle;
    private AppCompatTextView mTextView;
    private int mCircleTextSize;
    /**
     * True while the dragged tile is not over a target of a different type; the drag-ended branch
     * reads it to decide whether the tile restores itself.
     */
    private boolean mIsOutside;
    /**
     * Decides which text comes first when two tiles merge.
     */
    private int mTextIndex;

    public CircularTextViewMatch(Context context) {
        super(context);
        init(context, null);
    }

    public CircularTextViewMatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircularTextViewMatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircularTextViewMatch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mCircleColor = Color.parseColor("#ff3ad1");
        mCircleTextSize = 30;
        mCircleText = "";
        mMatchType = null;
        mIsOutside = true;
        if (attrs != null) {
            // Styleable entries are read by index; without attributes, the defaults set just above
            // stay in place.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularTextViewMatch);
            try {
                mCircleColor = ta.getColor(0, mCircleColor);
                mCircleText = ta.getString(4);
                if (mCircleText == null) {
                    mCircleText = "";
                }
                // When no size is given, the default text size of a plain TextView is used.
                mCircleTextSize = ta.getDimensionPixelSize(5, (int) new TextView(mContext).getTextSize());
                mTextIndex = ta.getInt(3, 0);
                // A missing attribute yields 1, so an XML-declared tile without a type becomes
                // TYPE_1.
                mMatchType = MatchType.getMatchType(ta.getInt(1, 1));
            } finally {
                ta.recycle();
            }
        }
        mCirclePaint = new Paint();
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        try {
            mTextPaint = new TextPaint();
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setTextSize((float) mCircleTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fixed sample string at the current text size sets the circle size, independent of the
        // real text. For example, if it lays out 200 px wide and 50 px tall, the radius becomes
        // 160 and the circles fill a 320 px square.
        final float space = mTextPaint.measureText("PROJECTD");
        mDynamicLayout = new DynamicLayout("PROJECTD", mTextPaint, (int) space, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        mCircleRadius = (int) (Math.max(mDynamicLayout.getWidth(), mDynamicLayout.getHeight()) * 0.8);
        // Multipliers are fractions of the radius, so the rings are drawn at 85%, 90% and 100% of
        // it.
        mInnerCircle = new Circle(mContext, 0.85f);
        mMidCircle = new Circle(mContext, 0.9f);
        mOuterCircle = new Circle(mContext, 1f);
        mCircles.add(mInnerCircle);
        mCircles.add(mMidCircle);
        mCircles.add(mOuterCircle);
        // The text area is one radius wide and centred in the inner layout, which is 2r square, so
        // the text uses the middle half of the circle's width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mCircleRadius, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTextView = new AppCompatTextView(mContext);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.WHITE);
        mInnerLayout = new RelativeLayout(mContext);
        mInnerLayout.addView(mTextView, layoutParams);
        addCircleViews();
        mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.setDuration(1500);
        // Colours are set before the first layout, and the grow-in animation needs the radius
        // computed above as its pivot.
        updateMatchType();
        updateContentBounds();
        startAnimation();
    }

    private void setColors() {
        // The outer ring gets the base colour at 20% of its alpha. For the default opaque pink
        // that is 255 × 0.2 = 51.
        setColors(Color.argb(204, 0, 0, 0), mCircleColor, Color.argb((int) (Color.alpha(mCircleColor) * 0.2), Color.red(mCircleColor), Color.green(mCircleColor), Color.blue(mCircleColor)));
    }

    private void setDragAndDrop() {
        // On press, the whole tile is handed to the system as the drag's local state, which the
        // drag listener reads back. Merged tiles ignore touches and return false, so a click
        // listener installed at merge time can still fire.
        mOnTouchListener = (v, event) -> {
            CircularTextViewMatch view = (CircularTextViewMatch) v;
            MatchType viewMatchType = view.getMatchType();
            if (viewMatchType == MatchType.MERGED) {
                return false;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.doTouchAnimation();
                boolean isDraggingInitiated = view.startDrag(null, new DragShadowBuilder(view), view, 0);
                if (isDraggingInitiated) {
                    // Children are removed so that only the drag shadow appears to move. They come
                    // back through addCircleViews when the drag fails, ends outside a target, or
                    // the merged pair is split.
                    view.removeAllViews();
                } else {
                    view.addCircleViews();
                    view.doUntouchAnimation();
                }
            }
            return true;
        };

        // The drag listener runs on every tile that receives drag events; the view it is attached
        // to is the candidate target. Both casts assume that all tiles taking part are of this
        // class, and any exception is logged and the event refused.
        mOnDragListener = (dropTargetCircularTextView, event) -> {
            try {
                CircularTextViewMatch droppedCircularTextView = (CircularTextViewMatch) dropTargetCircularTextView;
                CircularTextViewMatch draggedCircularTextView = (CircularTextViewMatch) event.getLocalState();
                MatchType droppedCircularTextViewMatchType = droppedCircularTextView.getMatchType();
                MatchType draggedCircularTextViewMatchType = draggedCircularTextView.getMatchType();
                if (droppedCircularTextViewMatchType == MatchType.MERGED) {
                    return false;
                }

                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Entering or leaving a tile of the same type does nothing, so only tiles
                        // of differing types react to each other.
                        if (draggedCircularTextViewMatchType != droppedCircularTextViewMatchType) {
                            draggedCircularTextView.setIsOutside(false);
                            if (droppedCircularTextViewMatchType == MatchType.TYPE_1) {
                                droppedCircularTextView.doEnterAnimationType1();
                            } else if (droppedCircularTextViewMatchType == MatchType.TYPE_2) {
                                droppedCircularTextView.doEnterAnimationType2();
                            }
                        }
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        if (draggedCircularTextViewMatchType != droppedCircularTextViewMatchType) {
                            draggedCircularTextView.setIsOutside(true);
                            if (droppedCircularTextViewMatchType == MatchType.TYPE_1) {
                                droppedCircularTextView.doExitAnimationType1();
                            } else if (droppedCircularTextViewMatchType == MatchType.TYPE_2) {
                                droppedCircularTextView.doExitAnimationType2();
                            }
                        }

                        break;
                    case DragEvent.ACTION_DROP:
                        if (draggedCircularTextViewMatchType != droppedCircularTextViewMatchType) {
                            draggedCircularTextView.setIsOutside(false);
                            // The target's own text is captured before the merge so the split
                            // click below can restore it.
                            String circleText = droppedCircularTextView.getCircleText();

                            // A dragged tile whose index is greater than or equal to the target's
                            // goes second. For example, target "A" with index 1 and dragged "B"
                            // with index 2 gives "A\nB"; with dragged index 0 it gives "B\nA".
                            if (draggedCircularTextView.getTextIndex() >= droppedCircularTextView.getTextIndex()) {
                                droppedCircularTextView.setCircleText(String.format("%s\n%s", circleText, draggedCircularTextView.getCircleText()));
                            } else if (draggedCircularTextView.getTextIndex() < droppedCircularTextView.getTextIndex()) {
                                droppedCircularTextView.setCircleText(String.format("%s\n%s", draggedCircularTextView.getCircleText(), circleText));
                            }

                            // Marking the target MERGED makes both its touch and drag listeners
                            // refuse further events until it is split.
                            droppedCircularTextView.setMatchType(MatchType.MERGED);
                            // Clicking a merged circle splits it back into the two original circles
                            droppedCircularTextView.setOnClickListener(v -> {
                                // The split only runs while a touch listener is set on this
                                // instance. It restores the target's type and text, re-adds the
                                // dragged tile's circles and plays the dragged tile's exit
                                // animation by its type.
                                if (mOnTouchListener != null) {
                                    droppedCircularTextView.setMatchType(droppedCircularTextViewMatchType);
                                    droppedCircularTextView.setCircleText(circleText);
                                    draggedCircularTextView.addCircleViews();
                                    draggedCircularTextView.setIsOutside(true);
                                    if (draggedCircularTextViewMatchType == MatchType.TYPE_1) {
                                        draggedCircularTextView.doExitAnimationType1();
                                    } else if (draggedCircularTextViewMatchType == MatchType.TYPE_2) {
                                        draggedCircularTextView.doExitAnimationType2();
                                    }
                                    if (mActionListener != null) {
                                        mActionListener.onTouchAfterDrop(droppedCircularTextView, draggedCircularTextView);
                                    }
                                }
                            });

                            // The target's enter scale is undone here, because no DRAG_EXITED
                            // arrives once the drop lands.
                            if (droppedCircularTextViewMatchType == MatchType.TYPE_1) {
                                droppedCircularTextView.doExitAnimationType1();
                            } else if (droppedCircularTextViewMatchType == MatchType.TYPE_2) {
                                droppedCircularTextView.doExitAnimationType2();
                            }
                            if (mActionListener != null) {
                                mActionListener.onActionDrop(droppedCircularTextView, draggedCircularTextView);
                            }
                        }

                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        // Dropped outside any matching target: restore the dragged circle
                        if (droppedCircularTextView == draggedCircularTextView && draggedCircularTextView.isOutside()) {
                            draggedCircularTextView.addCircleViews();
                            draggedCircularTextView.doUntouchAnimation();
                            if (mActionListener != null) {
                                mActionListener.onTouchBeforeDrop(draggedCircularTextView, draggedCircularTextView.getCircleText());
                            }
                        }
                        break;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        };
        updateListeners();
    }

    private void updateContentBounds() {
        if (mTextView != null) {
            // One line by default; text holding a space or a newline may wrap to three lines.
            mTextView.setMaxLines(1);
            if (mCircleText.contains(" ") || mCircleText.contains("\n")) {
                mTextView.setMaxLines(3);
            }
            // Text shrinks or grows between 6 dp and 16 dp in 1 dp steps to fit the fixed-width
            // text area.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextView, CircularTextView.convertDptoPixels(mContext, 6.0f), CircularTextView.convertDptoPixels(mContext, 16.0f), CircularTextView.convertDptoPixels(mContext, 1.0f), TypedValue.COMPLEX_UNIT_PX);
            mTextView.setText(mCircleText);
            // Rebuilding here means every text change also replaces any listeners set through
            // changeListener with the built-in drag handlers.
            setDragAndDrop();
        }
        requestLayout();
    }

    private void updateListeners() {
        setOnTouchListener(mOnTouchListener);
        setOnDragListener(mOnDragListener);
    }

    public void addCircleViews() {
        // Insertion at index 0 pushes earlier children back, so the final order is outer, mid,
        // inner, then the text layout. Larger rings are drawn first and the text ends on top.
        removeAllViews();
        LayoutParams circleParams = new LayoutParams(mCircleRadius * 2, mCircleRadius * 2);
        // Circles use wrap-content params so that Circle.onMeasure chooses their 2r size.
        LayoutParams id = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mInnerCircle, 0, id);
        addView(mMidCircle, 0, id);
        addView(mOuterCircle, 0, id);
        addView(mInnerLayout, circleParams);
    }

    /**
     * Both listeners are applied immediately. A later setCircleText or text-size change installs
     * the built-in pair again.
     */
    public void changeListener(View.OnTouchListener onTouchListener, View.OnDragListener onDragListener) {
        this.mOnTouchListener = onTouchListener;
        this.mOnDragListener = onDragListener;
        updateListeners();
    }

    /**
     * Grows the whole tile to 105% around its centre while a drag hovers over a TYPE_1 target;
     * fill-after holds the enlarged state until the exit animation runs.
     */
    public void doEnterAnimationType1() {
        ScaleAnimation mScaleAnimationC1 = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, mCircleRadius, mCircleRadius);
        ScaleAnimation mScaleAnimationC2 = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, mCircleRadius, mCircleRadius);
        ScaleAnimation mScaleAnimationC3 = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, mCircleRadius, mCircleRadius);
        AnimationSet mAnimation = new AnimationSet(true);
        mAnimation.addAnimation(mScaleAnimationC2);
        mAnimation.addAnimation(mScaleAnimationC1);
        mAnimation.addAnimation(mScaleAnimationC3);
        mAnimation.setDuration(200);
        mAnimation.setFillAfter(true);
        startAnimation(mAnimation);
    }

    /**
     * TYPE_2 targets react by shrinking to 90% instead.
     */
    public void doEnterAnimationType2() {
        ScaleAnimation mScaleAnimationC1 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, mCircleRadius, mCircleRadius);
        ScaleAnimation mScaleAnimationC2 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, mCircleRadius, mCircleRadius);
        ScaleAnimation mScaleAnimationC3 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, mCircleRadius, mCircleRadius);
        AnimationSet mAnimation = new AnimationSet(true);
        mAnimation.addAnimation(mScaleAnimationC2);
        mAnimation.addAnimation(mScaleAnimationC1);
        mAnimation.addAnimation(mScaleAnimationC3);
        mAnimation.setDuration(200);
        mAnimation.setFillAfter(true);
        startAnimation(mAnimation);
    }

    /**
     * Runs from 105% back to full size and must follow doEnterAnimationType1 to undo it.
     */
    public void doExitAnimationType1() {
        ScaleAnimation scaleAnimationC1 = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC2 = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC3 = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, mCircleRadius, mCircleRadius);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimationC2);
        animationSet.addAnimation(scaleAnimationC1);
        animationSet.addAnimation(scaleAnimationC3);
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);
    }

    /**
     * Counterpart of doEnterAnimationType2, running from 90% back to full size.
     */
    public void doExitAnimationType2() {
        ScaleAnimation scaleAnimationC1 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC2 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC3 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, mCircleRadius, mCircleRadius);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimationC2);
        animationSet.addAnimation(scaleAnimationC1);
        animationSet.addAnimation(scaleAnimationC3);
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);
    }

    /**
     * Press feedback: a slight growth to 103% that doUntouchAnimation reverses when the drag fails
     * or ends outside a target.
     */
    public void doTouchAnimation() {
        ScaleAnimation scaleAnimationC1 = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC2 = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC3 = new ScaleAnimation(1.0f, 1.03f, 1.0f, 1.03f, mCircleRadius, mCircleRadius);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimationC2);
        animationSet.addAnimation(scaleAnimationC1);
        animationSet.addAnimation(scaleAnimationC3);
        animationSet.setDuration(299);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);
    }

    public void doUntouchAnimation() {
        ScaleAnimation scaleAnimationC1 = new ScaleAnimation(1.03f, 1.0f, 1.03f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC2 = new ScaleAnimation(1.03f, 1.0f, 1.03f, 1.0f, mCircleRadius, mCircleRadius);
        ScaleAnimation scaleAnimationC3 = new ScaleAnimation(1.03f, 1.0f, 1.03f, 1.0f, mCircleRadius, mCircleRadius);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimationC2);
        animationSet.addAnimation(scaleAnimationC1);
        animationSet.addAnimation(scaleAnimationC3);
        animationSet.setDuration(299);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);
    }

    public String getCircleText() {
        return mCircleText;
    }

    public MatchType getMatchType() {
        return mMatchType;
    }

    public int getTextIndex() {
        return mTextIndex;
    }

    public boolean isOutside() {
        return mIsOutside;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * The paint colour is overwritten again in each Circle.onDraw; the lasting effect comes
     * through updateMatchType, which rebuilds the per-ring colours from the new base.
     */
    public void setBaseColor(int color) {
        mCircleColor = color;
        mCirclePaint.setColor(color);
        updateMatchType();
    }

    public void setCircleText(String circleText) {
        // Unchanged text skips the relayout and the listener rebuild.
        if (!TextUtils.equals(mCircleText, circleText)) {
            mCircleText = circleText;
            updateContentBounds();
        }
    }

    public void setCircleTextSizeinDp(float circleTextSizeInDp) {
        // Rounded to the nearest pixel. For example, 14 dp at density 2.0 gives 28 + 0.5 = 28.5,
        // which truncates to 28 px.
        mCircleTextSize = (int) ((mContext.getResources().getDisplayMetrics().density * circleTextSizeInDp) + 0.5f);
        applyCircleTextSize();
        updateContentBounds();
    }

    public void setCircleTextSizeinPixels(float circleTextSizeInPixels) {
        mCircleTextSize = (int) circleTextSizeInPixels;
        applyCircleTextSize();
        updateContentBounds();
    }

    /**
     * Must run before updateContentBounds. It recomputes the radius from the sample string at the
     * new size, then resizes the text area to r and the inner layout to 2r so that they match the
     * remeasured circles.
     */
    private void applyCircleTextSize() {
        mTextPaint.setTextSize((float) mCircleTextSize);
        mDynamicLayout = new DynamicLayout("PROJECTD", mTextPaint, (int) mTextPaint.measureText("PROJECTD"), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        mCircleRadius = (int) (Math.max(mDynamicLayout.getWidth(), mDynamicLayout.getHeight()) * 0.8);
        mTextView.getLayoutParams().width = mCircleRadius;
        mInnerLayout.getLayoutParams().width = mCircleRadius * 2;
        mInnerLayout.getLayoutParams().height = mCircleRadius * 2;
        for (Circle circle : mCircles) {
            circle.requestLayout();
            circle.invalidate();
        }
    }

    public void setIsOutside(boolean isOutside) {
        mIsOutside = isOutside;
    }

    public void setMatchType(MatchType matchType) {
        mMatchType = matchType;
        updateMatchType();
    }

    public void startAnimation() {
        // Shares one overshoot interpolator and one 1500 ms duration across the child scales. The
        // mid ring grows from half size at once; the inner and outer rings grow from nothing after
        // offsets of 1200 and 1500 ms.
        mAnimationSet.setInterpolator(new OvershootInterpolator(1.0f));
        mAnimationSet.setDuration(1500);
        ScaleAnimation animation2 = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, (float) mCircleRadius, (float) mCircleRadius);
        // Each ring also carries its own scale through setAnimation, while the whole set runs on
        // the tile itself.
        mMidCircle.setAnimation(animation2);

        ScaleAnimation animation3 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, (float) mCircleRadius, (float) mCircleRadius);
        animation3.setStartOffset(1200);
        mInnerCircle.setAnimation(animation3);

        ScaleAnimation animation4 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, (float) mCircleRadius, (float) mCircleRadius);
        animation4.setStartOffset(1500);
        mOuterCircle.setAnimation(animation4);
        mAnimationSet.addAnimation(animation2);
        mAnimationSet.addAnimation(animation3);
        mAnimationSet.addAnimation(animation4);
        mAnimationSet.setFillAfter(true);
        startAnimation(mAnimationSet);
    }

    public void updateMatchType() {
        // Null and MERGED share the default palette: a translucent black core, a base-coloured
        // middle ring and a faint base-coloured outer ring.
        if (mMatchType == null || mMatchType == MatchType.MERGED) {
            setColors();
        } else if (mMatchType == MatchType.TYPE_1) {
            setColors(Color.BLACK, mCircleColor, Color.argb((int) (Color.alpha(mCircleColor) * 0.2), Color.red(mCircleColor), Color.green(mCircleColor), Color.blue(mCircleColor)));
        } else if (mMatchType == MatchType.TYPE_2) {
            // TYPE_2 narrows the middle ring to 86% of the radius, close to the inner ring's 85%,
            // and paints the outer ring black.
            mMidCircle.setrMultiplier(0.86f);
            setColors(Color.argb(204, 0, 0, 0), mCircleColor, Color.BLACK);
        }
    }

    /**
     * Colours are given innermost first. Each circle stores its own, since they all draw with one
     * shared paint.
     */
    public void setColors(int circleColor1, int circleColor2, int circleColor3) {
        mInnerCircle.mColor = circleColor1;
        mMidCircle.mColor = circleColor2;
        mOuterCircle.mColor = circleColor3;
        for (Circle circle : mCircles) {
            circle.invalidate();
        }
        requestLayout();
    }


    private enum MatchType {
        TYPE_1(1),
        TYPE_2(2),
        MERGED(0);

        MatchType(int type) {
        }

        /**
         * Any value other than 1 or 2, including 0, maps to MERGED.
         */
        public static MatchType getMatchType(int type) {
            switch (type) {
                case 1:
                    return TYPE_1;
                case 2:
                    return TYPE_2;
                default:
                    return MERGED;
            }
        }
    }

    public interface ActionListener {
        /**
         * Called on the tiles of the listener owner after a merge, a split click and a drag that
         * ended outside a target.
         */
        void onActionDrop(View dropTarget, View draggedView);

        void onTouchAfterDrop(View dropTarget, View draggedView);

        void onTouchBeforeDrop(View draggedView, String circleText);
    }


    private class Circle extends View {
        /**
         * -1 means no colour of its own, so the shared paint keeps whatever colour was last set on
         * it.
         */
        private int mColor = -1;
        private float rMultiplier;

        public Circle(Context context, float rMultiplier) {
            super(context);
            this.rMultiplier = rMultiplier;
        }

        public void setrMultiplier(float rMultiplier) {
            this.rMultiplier = rMultiplier;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mColor != -1) {
                // The paint is shared by all three rings, so each ring sets its colour just before
                // drawing.
                mCirclePaint.setColor(mColor);
            }
            // The centre is at (r, r), the middle of this view's 2r square; only the multiplier
            // differs between rings.
            canvas.drawCircle((float) mCircleRadius, (float) mCircleRadius, ((float) mCircleRadius) * rMultiplier, mCirclePaint);
            super.onDraw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The radius is recomputed from the sample-string layout on every measure and written
            // back to the shared field. This keeps the pivots and the parent's drawing in step
            // with the current text size.
            int radius = (int) (Math.max(mDynamicLayout.getWidth(), mDynamicLayout.getHeight()) * 0.8);
            int width = resolveSize(radius * 2, widthMeasureSpec);
            int height = resolveSize(radius * 2, heightMeasureSpec);
            mCircleRadius = radius;
            setMeasuredDimension(width, height);
        }
    }
}
