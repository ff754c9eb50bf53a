// Stand-in for CoverFlow's carousel (it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow): shows
// its adapter's items in a row, the centred one full size and its neighbours smaller and fainter.
// scrollToPosition and a horizontal drag move the row; every movement is reported with onScrolling and
// the position the row comes to rest on with onScrolledToPosition. After a drag the row aligns to the
// nearest item over the align time.
package it.moondroid.coverflow.components.ui.containers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;

public class FeatureCoverFlow extends ViewGroup {

    static final float SIDE_SCALE = 0.7f;
    static final float SIDE_ALPHA = 0.5f;
    /** Distance between item centres, as a share of an item's width. */
    static final float SPACING = 0.75f;

    private Adapter adapter;
    private int alignTime = 350;
    private OnScrollPositionListener onScrollPositionListener;
    /** The position shown at the centre, fractional while moving. */
    private float scrollPosition;
    private ValueAnimator scrollAnimator;
    private final int touchSlop;
    private float downX;
    private float downScrollPosition;
    private boolean dragging;

    public FeatureCoverFlow(Context context) {
        this(context, null);
    }

    public FeatureCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureCoverFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(Adapter adapter) {
        stopScrolling();
        this.adapter = adapter;
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, i, params, true);
            }
        }
        scrollPosition = Math.max(0, Math.min(scrollPosition, lastPosition()));
        requestLayout();
        invalidate();
    }

    /** How long, in milliseconds, the row takes to move to a position. */
    public void setAlignTime(int alignTime) {
        this.alignTime = alignTime;
    }

    public void setOnScrollPositionListener(OnScrollPositionListener listener) {
        onScrollPositionListener = listener;
    }

    /** Moves the row so that this position is at the centre. */
    public void scrollToPosition(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        animateTo(Math.max(0, Math.min(position, lastPosition())));
    }

    /** The id of the item at the centre, or INVALID_ROW_ID when there is none. */
    public long getSelectedItemId() {
        if (adapter == null || adapter.getCount() == 0) {
            return AdapterView.INVALID_ROW_ID;
        }
        return adapter.getItemId(Math.round(scrollPosition));
    }

    private int lastPosition() {
        return adapter == null ? 0 : Math.max(0, adapter.getCount() - 1);
    }

    private void animateTo(int position) {
        stopScrolling();
        scrollAnimator = ValueAnimator.ofFloat(scrollPosition, position);
        scrollAnimator.setDuration(alignTime);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> setScrollPosition((float) animation.getAnimatedValue()));
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    scrollAnimator = null;
                    if (onScrollPositionListener != null) {
                        onScrollPositionListener.onScrolledToPosition(position);
                    }
                }
            }
        });
        scrollAnimator.start();
    }

    private void stopScrolling() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private void setScrollPosition(float position) {
        scrollPosition = position;
        placeChildren();
        if (onScrollPositionListener != null) {
            onScrollPositionListener.onScrolling();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(childSpec(childWidthSpec, params.width), childSpec(childHeightSpec, params.height));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private static int childSpec(int parentSpec, int childDimension) {
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        return parentSpec;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
        }
        placeChildren();
    }

    /** Shifts, scales and fades each item by its distance from the centre position. */
    private void placeChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = i - scrollPosition;
            float nearness = 1f - Math.min(Math.abs(offset), 1f);
            child.setTranslationX(offset * child.getMeasuredWidth() * SPACING);
            float scale = SIDE_SCALE + (1f - SIDE_SCALE) * nearness;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(SIDE_ALPHA + (1f - SIDE_ALPHA) * nearness);
        }
        invalidate();
    }

    /** The centred item is drawn last, on top of its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int center = Math.max(0, Math.min(Math.round(scrollPosition), childCount - 1));
        if (drawingPosition == childCount - 1) {
            return center;
        }
        // the others from the outside in
        int[] order = new int[childCount - 1];
        int k = 0;
        for (int distance = childCount; distance > 0; distance--) {
            if (center - distance >= 0) {
                order[k++] = center - distance;
            }
            if (center + distance < childCount) {
                order[k++] = center + distance;
            }
        }
        return order[drawingPosition];
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScrollPosition = scrollPosition;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || getChildCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScrollPosition = scrollPosition;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float itemWidth = Math.max(1f, getChildAt(0).getMeasuredWidth() * SPACING);
                    float position = downScrollPosition - (event.getX() - downX) / itemWidth;
                    setScrollPosition(Math.max(0f, Math.min(position, lastPosition())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animateTo(Math.round(scrollPosition));
                }
                return true;
            default:
                return false;
        }
    }

    private void startDrag() {
        stopScrolling();
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        downScrollPosition = scrollPosition;
    }

    public interface OnScrollPositionListener {
        void onScrolledToPosition(int position);

        void onScrolling();
    }
}
