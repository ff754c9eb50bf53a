package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;

public class SlotBookedVideoExplanationPageBindingImpl extends SlotBookedVideoExplanationPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.advertisementPagerContainer, 1);
    sViewsWithIds.put(R.id.talkSliderProgressOne, 2);
    sViewsWithIds.put(R.id.talkSliderProgressTwo, 3);
    sViewsWithIds.put(R.id.talkSliderProgressThree, 4);
    sViewsWithIds.put(R.id.talkSliderProgressFour, 5);
    sViewsWithIds.put(R.id.pager, 6);
    sViewsWithIds.put(R.id.llLearnVideo, 7);
    sViewsWithIds.put(R.id.llJoinVideo, 8);
    sViewsWithIds.put(R.id.llHelpVideo, 9);
    sViewsWithIds.put(R.id.flSkip, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SlotBookedVideoExplanationPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SlotBookedVideoExplanationPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
