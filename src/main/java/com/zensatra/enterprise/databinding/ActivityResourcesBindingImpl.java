/*
 * Binds a screen whose root RelativeLayout holds an included title layout and fifteen more views
 * found by id. The static tables tell mapBindings where each view goes in a 17-slot array. The
 * private constructor hands those views to the parent class. One dirty-flag word then tracks
 * whether a full refresh or a title-layout change is pending. All binding work is passed on to the
 * included title binding, since setVariable keeps no variables.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityResourcesBindingImpl extends ActivityResourcesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 0, and its binding fills slot 1, which the
        // private constructor casts to LayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.zensatra.enterprise.R.layout.layout_title});
        // Keys are view ids and values are slots, so slots 2 to 16 are filled by id lookup, while
        // slots 0 and 1 come from the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365160, 2);
        sViewsWithIds.put(2131366863, 3);
        sViewsWithIds.put(2131365183, 4);
        sViewsWithIds.put(2131368059, 5);
        sViewsWithIds.put(2131366883, 6);
        sViewsWithIds.put(2131363873, 7);
        sViewsWithIds.put(2131367978, 8);
        sViewsWithIds.put(2131366245, 9);
        sViewsWithIds.put(2131365202, 10);
        sViewsWithIds.put(2131364772, 11);
        sViewsWithIds.put(2131365149, 12);
        sViewsWithIds.put(2131368723, 13);
        sViewsWithIds.put(2131365181, 14);
        sViewsWithIds.put(2131368060, 15);
        sViewsWithIds.put(2131366244, 16);
    }

    public ActivityResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled slot array that
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: id 0 is the title layout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zensatra.enterprise.databinding.LayoutTitleBinding) bindings[1]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[8]
            , (com.zensatra.enterprise.supportClasses.RobotoRegularTextView) bindings[5]
            , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[15]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so views are populated without an
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1 title bit, which is harmless
            // because the title layout is invalidated directly below. Bit 0x2 alone keeps
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title layout counts as pending here, because executeBindings is
        // what drives that layout.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as accepted, and the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title layout observes the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title layout, is observed; any other id falls through
                // and returns false.
                return onChangeTitleLayout((com.zensatra.enterprise.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.zensatra.enterprise.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets bit 0x1. For example, flags of 0
        // become 0x1 and hasPendingBindings turns true; other property ids return false.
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
            // Flags are cleared under the lock before binding runs, so a change that arrives
            // during the pass sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work in step with this binding.
        executeBindingsOn(titleLayout);
    }
    /**
     * Root view from slot 0; in the shown code it is used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
