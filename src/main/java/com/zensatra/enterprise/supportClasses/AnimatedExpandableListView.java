package com.zensatra.enterprise.supportClasses;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * An ExpandableListView whose groups can open and close with their child rows growing from, or
 * shrinking to, no height. It needs an AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final long ANIMATION_DURATION = 300L;
    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter must be an AnimatedExpandableListAdapter.
     */
    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * Opens the group; its child rows grow to their height as they are laid out by the opening.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        adapter.expandingGroups.add(groupPos);
        boolean expanded = expandGroup(groupPos);
        // Runs after the layout that opens the group, so rows given later (scrolled to) keep their height
        post(() -> adapter.expandingGroups.remove(groupPos));
        return expanded;
    }

    /**
     * Shrinks the group's visible child rows, then closes the group. With no child row on screen
     * the group closes at once.
     */
    public boolean collapseGroupWithAnimation(final int groupPos) {
        final Set<View> rows = new HashSet<>();
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos)
                rows.add(getChildAt(i));
        }
        if (rows.isEmpty())
            return collapseGroup(groupPos);
        for (final View row : rows) {
            animateHeight(row, row.getHeight(), 0, null);
        }
        postDelayed(() -> {
            collapseGroup(groupPos);
            for (View row : rows) {
                row.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
                row.requestLayout();
            }
        }, ANIMATION_DURATION);
        return true;
    }

    private static void animateHeight(final View view, int from, int to, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null)
                    end.run();
            }
        });
        animator.start();
    }

    /**
     * Adapter for AnimatedExpandableListView. Subclasses give their child rows through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        private final Set<Integer> expandingGroups = new HashSet<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        /**
         * Rows of a group being opened start at no height and grow to their measured height; the
         * group counts as opened once its last row is given or the layout that opens it is done.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final View row = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (expandingGroups.contains(groupPosition)) {
                if (row.getLayoutParams() == null)
                    row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                row.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = row.getMeasuredHeight();
                row.getLayoutParams().height = 0;
                animateHeight(row, 0, height, () -> {
                    row.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
                    row.requestLayout();
                });
                if (isLastChild)
                    expandingGroups.remove(groupPosition);
            }
            return row;
        }
    }
}
