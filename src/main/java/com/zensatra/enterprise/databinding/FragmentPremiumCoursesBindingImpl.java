/*
 * Builds the premium course panel binding from a root scroll view by mapping it into a 16-slot
 * array and passing 15 of those slots to the abstract parent. The root scroll view is kept
 * privately. With no variables, includes or observed fields, the dirty flag only marks that a
 * first pass is due, and executeBindings just clears it.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPremiumCoursesBindingImpl extends FragmentPremiumCoursesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Maps each view id to a slot from 1 to 15, in the order the views nest: each feature row
        // comes just before its bullet and description. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_course_layout, 1);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.feature_parent_layout, 2);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_feature1, 3);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_bullet1, 4);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_course_desc1, 5);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_feature2, 6);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_bullet2, 7);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_course_desc2, 8);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_feature3, 9);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_bullet3, 10);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_course_desc3, 11);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_feature4, 12);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_bullet4, 13);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_course_desc4, 14);
        sViewsWithIds.put(com.zensatra.enterprise.R.id.premium_courses_list, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentPremiumCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the 15 id entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields. Each cast's index must match the slot given
        // for that view's id in the static table.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because a full refresh is the only change recorded here.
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
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since no variables exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
