/*
 * Wraps a fragment layout that has a collapsing toolbar, many named child views and one included
 * title layout, and exposes those views through its parent binding class. The static tables tell
 * mapBindings where each view goes in a 21-slot array, and the private constructor hands those
 * slots to the parent. A long of dirty bits records pending work. invalidateAll and title changes
 * set bits, executeBindings clears them and rebinds the included title, and calls on this binding
 * are passed on to the included binding.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragmentPenguinSubscriptionBindingImpl extends FragmentPenguinSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 21 binding slots; setIncludes says the view in slot 1 holds one include of
        // layout_title, and that include's binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Each entry maps a key to a fixed slot from 3 to 20, which mapBindings fills. These slot
        // numbers must stay in step with the casts in the private constructor, or a view lands in
        // the wrong field or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362068, 3);
        sViewsWithIds.put(2131362960, 4);
        sViewsWithIds.put(2131366791, 5);
        sViewsWithIds.put(2131366852, 6);
        sViewsWithIds.put(2131365236, 7);
        sViewsWithIds.put(2131368062, 8);
        sViewsWithIds.put(2131368063, 9);
        sViewsWithIds.put(2131364886, 10);
        sViewsWithIds.put(2131364877, 11);
        sViewsWithIds.put(2131364878, 12);
        sViewsWithIds.put(2131364882, 13);
        sViewsWithIds.put(2131366783, 14);
        sViewsWithIds.put(2131368783, 15);
        sViewsWithIds.put(2131367977, 16);
        sViewsWithIds.put(2131368098, 17);
        sViewsWithIds.put(2131367959, 18);
        sViewsWithIds.put(2131363851, 19);
        sViewsWithIds.put(2131367564, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills a 21-element array: slot 0 is the root, slot
     * 1 the toolbar, slot 2 the included title binding, and slots 3 to 20 the 18 keyed views.
     */
    public FragmentPenguinSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPenguinSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included title binding, handled as
        // local field 0 in onFieldChange. The casts must follow the parent constructor's parameter
        // order exactly.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (RobotoBoldTextView) bindings[4]
            , (CollapsingToolbarLayout) bindings[1]
            , (FrameLayout) bindings[19]
            , (RobotoMediumTextView) bindings[11]
            , (RobotoRegularTextView) bindings[12]
            , (RobotoMediumTextView) bindings[13]
            , (RobotoBoldTextView) bindings[10]
            , (LayoutTitleBinding) bindings[2]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RobotoMediumTextView) bindings[20]
            , (Custom_semiBold_ttf) bindings[18]
            , (RobotoRegularTextView) bindings[16]
            , (RobotoMediumTextView) bindings[8]
            , (RobotoBoldTextView) bindings[9]
            , (RobotoBoldTextView) bindings[17]
            , (View) bindings[15]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it calls into the included title binding, which only exists once the
        // parent constructor has stored it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from the 0x1 bit set by title changes. If
                // both happen before a rebind, the flags are 0x3 until executeBindings clears
                // them.
                mDirtyFlags = 0x2L;
        }
        // Forwards the full refresh so the included layout also rebinds.
        layoutPenguinSubscriptionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also checks the included binding, so a caller sees pending work even when only the title
        // layout has changes.
        if (layoutPenguinSubscriptionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        layoutPenguinSubscriptionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the parent, so any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPenguinSubscriptionTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPenguinSubscriptionTitle(LayoutTitleBinding LayoutPenguinSubscriptionTitle, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind gets scheduled; any other field id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to bind here, so the only work after clearing the flags is
            // running the included title's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPenguinSubscriptionTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
