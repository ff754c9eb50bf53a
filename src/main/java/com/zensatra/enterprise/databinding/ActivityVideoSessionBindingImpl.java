package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a VideoSessionViewModel to this screen. statusText is the only view whose content comes
 * from the view model: it follows the meeting status LiveData, observed while the binding has a
 * lifecycle owner, and is bound again on each change.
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
        // One local field: the meeting status LiveData, registered in executeBindings.
        super(bindingComponent, root, 1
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
                // Bit 0x4 stands for a full rebind. executeBindings tests the mask 0x7, so this
                // alone refreshes statusText.
                mDirtyFlags = 0x4L;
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
            // Bit 0x2 marks the view model as changed, so the next pass reads its meeting status
            // again and registers that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelObserveMeetingStatus((androidx.lifecycle.LiveData<com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelObserveMeetingStatus(androidx.lifecycle.LiveData<com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus> ViewmodelObserveMeetingStatus, int fieldId) {
        if (fieldId == com.zensatra.enterprise.BR._all) {
            synchronized(this) {
                    // Bit 0x1: the meeting status changed, so statusText is bound again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        androidx.lifecycle.LiveData<com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus> viewmodelObserveMeetingStatus = null;
        com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus viewmodelObserveMeetingStatusGetValue = null;
        boolean viewmodelIsMeetingActive = false;
        java.lang.String viewmodelMeetingActiveJoiningMeetin = null;
        com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.observeMeetingStatus()
                    viewmodelObserveMeetingStatus = viewmodel.observeMeetingStatus();
                }
                // observed with the binding's lifecycle owner: a new status marks bit 0x1
                updateLiveDataRegistration(0, viewmodelObserveMeetingStatus);


                if (viewmodelObserveMeetingStatus != null) {
                    // read viewmodel.observeMeetingStatus().getValue()
                    viewmodelObserveMeetingStatusGetValue = viewmodelObserveMeetingStatus.getValue();
                }
                // read viewmodel.observeMeetingStatus() != MEETING_ENDED && viewmodel.observeMeetingStatus() != MEETING_WAITING
                viewmodelIsMeetingActive = (viewmodelObserveMeetingStatusGetValue) != (com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus.MEETING_ENDED) && (viewmodelObserveMeetingStatusGetValue) != (com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper.MeetingStatus.MEETING_WAITING);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsMeetingActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                viewmodelMeetingActiveJoiningMeetin = viewmodelIsMeetingActive ? "Joining meeting..." : "Meeting ended.";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewmodelMeetingActiveJoiningMeetin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.observeMeetingStatus()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.isMeetingActive() is false
        flag 4 (0x10L): viewmodel.isMeetingActive() is true
    flag mapping end*/
}
