/*
 * Fills the abstract view holder from an inflated 21-slot view array and binds one value, a Set,
 * to the text of a single view. setVariable or setCurrentSetInfo stores the Set, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the instance lock and, if either bit was set, writes the Set's title into
 * mboundView1. No observable fields are tracked, so onFieldChange never reports a change.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.course.content.Set;

public class FragmentCurrentLessonBindingImpl extends FragmentCurrentLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 20 are found by view id. Slots 0 and 1 are not listed because they are found
        // through their binding tags, and this layout has no includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365163, 2);
        sViewsWithIds.put(2131367988, 3);
        sViewsWithIds.put(2131367990, 4);
        sViewsWithIds.put(2131367023, 5);
        sViewsWithIds.put(2131365379, 6);
        sViewsWithIds.put(2131365378, 7);
        sViewsWithIds.put(2131364735, 8);
        sViewsWithIds.put(2131365229, 9);
        sViewsWithIds.put(2131366248, 10);
        sViewsWithIds.put(2131363876, 11);
        sViewsWithIds.put(2131364800, 12);
        sViewsWithIds.put(2131363877, 13);
        sViewsWithIds.put(2131364801, 14);
        sViewsWithIds.put(2131364740, 15);
        sViewsWithIds.put(2131365151, 16);
        sViewsWithIds.put(2131367904, 17);
        sViewsWithIds.put(2131365155, 18);
        sViewsWithIds.put(2131364730, 19);
        sViewsWithIds.put(2131367862, 20);
    }
    /**
     * Root and title views, kept here because the superclass has no fields for them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zensatra.enterprise.supportClasses.RobotoMediumTextView mboundView1;

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public FragmentCurrentLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 and the order of the casts must stay in step with the
        // superclass constructor, because each slot is assigned by position.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[20]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[17]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[3]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes the title; it is
        // null if no Set has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // variable id 5 is BR.currentSetInfo
        if (5 == variableId) {
            setCurrentSetInfo((Set) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Set is accepted and later shows as null title text. The view changes only when the
     * scheduled rebind runs.
     */
    public void setCurrentSetInfo(@Nullable Set CurrentSetInfo) {
        this.mCurrentSetInfo = CurrentSetInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentSetInfoTitle = null;
        com.zensatra.enterprise.course.content.Set currentSetInfo = mCurrentSetInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                if (currentSetInfo != null) {
                    // read currentSetInfo.title
                    currentSetInfoTitle = currentSetInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentSetInfoTitle);
        }
    }
    /**
     * Every bit is set at the start; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentSetInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
