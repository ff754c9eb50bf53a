/*
 * When expanded, the grid measures itself to the height of all its rows instead of scrolling
 * inside a bounded height. Its earlier layout height is put back when it collapses.
 */
package com.zensatra.enterprise.mainPackage.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * Package-visible, so writing it directly skips setExpanded's restore of the original height.
     */
    boolean expanded = false;

    private boolean heightSaved = false;
    private int originalHeight;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // View.MEASURED_SIZE_MASK represents the largest height possible.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST
            );

            // AT_MOST with the largest measurable size lets the grid measure every row.
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // The original height is saved once per expansion, so later measure passes do not
            // overwrite it with the expanded value.
            if (!heightSaved) {
                originalHeight = params.height;
                heightSaved = true;
            }
            // Writing the measured height into the layout params makes the parent give the grid
            // its full height.
            params.height = getMeasuredHeight();
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Restores the height only if it was saved during an expansion, then clears the flag so
        // the next expansion saves it again.
        if (!expanded && heightSaved) {
            getLayoutParams().height = originalHeight;
            heightSaved = false;
        }
    }

}
