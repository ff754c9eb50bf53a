package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a VideoSessionViewModel to this screen. statusText is the only view whose content comes
 * from the view model.
 */
public class ActivityVideoSessionBindingImpl extends ActivityVideoSessionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places the view under this key at slot 2, which the constructor passes on as
        // the ViewPager. Slots 0 and 1 are found by tag.
        sViewsWithIds.put(2131368834, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusText;

    public ActivityVideoSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 must cover every slot read below (0 to 2). A higher index would fail
        // at runtime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so statusText gets a value even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. executeBindings tests the mask 0x3, so this
                // alone refreshes statusText.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted. Any other id returns false and changes nothing.
        if (20 == variableId) {
            setViewmodel((com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, so the next pass re-reads isMeetingActive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving mid-pass then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsMeetingActive = false;
        java.lang.String viewmodelMeetingActiveJoiningMeetin = null;
        com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, isMeetingActive stays false and the text becomes
                // "Meeting ended.".
                if (viewmodel != null) {
                    // read viewmodel.isMeetingActive()
                    viewmodelIsMeetingActive = viewmodel.isMeetingActive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsMeetingActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                viewmodelMeetingActiveJoiningMeetin = viewmodelIsMeetingActive ? "Joining meeting..." : "Meeting ended.";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewmodelMeetingActiveJoiningMeetin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewmodel.isMeetingActive() is false
        flag 3 (0x8L): viewmodel.isMeetingActive() is true
    flag mapping end*/
}
