/*
 * Builds the practice screen binding by mapping its root view into a 19-slot array and passing the
 * slots to the abstract parent. The screen has no included layouts, no variables and no observed
 * fields, so the dirty flag only records that a first pass is due. executeBindings does nothing
 * but clear it.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.Custom_ttf;

public class FragmentPracticesBindingImpl extends FragmentPracticesBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot from 1 to 18; slot 0 is kept for the root. The slot numbers
        // must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.practiceTitleIconLayout, 1);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.practiceIcon, 2);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.practiceTitleText, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.practiceFourLayout, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.topLayout, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.gamesPracticeLayout, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.gamesLayout, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.gamesPracticeIcon, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.gamesPracticeText1, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.gamesPracticeText2, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.horizontal_view_line, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.belowLayout, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.reviewPracticeLayout, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.reviewLessonLayout, 14);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.reviewPracticeIcon, 15);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.reviewPracticeText1, 16);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.reviewPracticeText2, 17);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.loadingProgressPractice, 18);
    }

    public FragmentPracticesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the 18 id entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPracticesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange never receives a local field id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[6]
            , (Custom_ttf) bindings[9]
            , (Custom_ttf) bindings[10]
            , (View) bindings[11]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (Custom_ttf) bindings[3]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[13]
            , (Custom_ttf) bindings[16]
            , (Custom_ttf) bindings[17]
            , (LinearLayout) bindings[5]
            );
        // practicePage is bindings[0], the root itself, so this clears the root's tag once mapping
        // is done.
        this.practicePage.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since a full refresh is the only kind of change this
                // binding records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no observed fields there is nothing whose change would call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; with no variables, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
