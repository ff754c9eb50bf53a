package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;

public class ActivityHomePageNewBindingImpl extends ActivityHomePageNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottomArrow1, 1);
    sViewsWithIds.put(R.id.bottomArrow2, 2);
    sViewsWithIds.put(R.id.bottomArrow3, 3);
    sViewsWithIds.put(R.id.bottomArrow4, 4);
    sViewsWithIds.put(R.id.bottomArrow5, 5);
    sViewsWithIds.put(R.id.bottomArrowImage1, 6);
    sViewsWithIds.put(R.id.bottomArrowImage2, 7);
    sViewsWithIds.put(R.id.bottomArrowImage3, 8);
    sViewsWithIds.put(R.id.bottomArrowImage4, 9);
    sViewsWithIds.put(R.id.bottomArrowImage5, 10);
    sViewsWithIds.put(R.id.bottomArrowLayout, 11);
    sViewsWithIds.put(R.id.bottomBar, 12);
    sViewsWithIds.put(R.id.bottomOverlayText, 13);
    sViewsWithIds.put(R.id.buttonOverlay, 14);
    sViewsWithIds.put(R.id.clearAllNotification, 15);
    sViewsWithIds.put(R.id.companyLogo, 16);
    sViewsWithIds.put(R.id.container, 17);
    sViewsWithIds.put(R.id.containerEmail, 18);
    sViewsWithIds.put(R.id.containerGroups, 19);
    sViewsWithIds.put(R.id.containerLayout, 20);
    sViewsWithIds.put(R.id.container_loading_for_slide, 21);
    sViewsWithIds.put(R.id.containerPlacement, 22);
    sViewsWithIds.put(R.id.container_ranking, 23);
    sViewsWithIds.put(R.id.flCompanyLogo, 24);
    sViewsWithIds.put(R.id.fragmentContainerLayout, 25);
    sViewsWithIds.put(R.id.groupCountText, 26);
    sViewsWithIds.put(R.id.groupIconWhite, 27);
    sViewsWithIds.put(R.id.groupIconsLayout, 28);
    sViewsWithIds.put(R.id.groupsRevealLayout, 29);
    sViewsWithIds.put(R.id.homePageLayout, 30);
    sViewsWithIds.put(R.id.homePageOverlay, 31);
    sViewsWithIds.put(R.id.ivCoins, 32);
    sViewsWithIds.put(R.id.ivLiveIcon, 33);
    sViewsWithIds.put(R.id.ivMenu, 34);
    sViewsWithIds.put(R.id.listViewNotifications, 35);
    sViewsWithIds.put(R.id.liveIcon, 36);
    sViewsWithIds.put(R.id.loadingContainer, 37);
    sViewsWithIds.put(R.id.loadingProgress, 38);
    sViewsWithIds.put(R.id.nestedScrollView, 39);
    sViewsWithIds.put(R.id.notificationCountText, 40);
    sViewsWithIds.put(R.id.notificationIconWhite, 41);
    sViewsWithIds.put(R.id.notificationIconsLayout, 42);
    sViewsWithIds.put(R.id.notificationListLayout, 43);
    sViewsWithIds.put(R.id.notificationRevealLayout, 44);
    sViewsWithIds.put(R.id.pbProgressPercentage, 45);
    sViewsWithIds.put(R.id.playerDetailsLayout, 46);
    sViewsWithIds.put(R.id.profileBg, 47);
    sViewsWithIds.put(R.id.profileCoins, 48);
    sViewsWithIds.put(R.id.profileCoinsLayout, 49);
    sViewsWithIds.put(R.id.profileLayout, 50);
    sViewsWithIds.put(R.id.profileLayoutContainer, 51);
    sViewsWithIds.put(R.id.profileLevel, 52);
    sViewsWithIds.put(R.id.profileLevelStatus, 53);
    sViewsWithIds.put(R.id.profileName, 54);
    sViewsWithIds.put(R.id.roadmapProgressView, 55);
    sViewsWithIds.put(R.id.topIconsLayout, 56);
    sViewsWithIds.put(R.id.topOverlayText, 57);
    sViewsWithIds.put(R.id.videoContainer, 58);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHomePageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
  }

  private ActivityHomePageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (com.zensatra.enterprise.bottomBar.BottomBar) bindings[12]
        , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[25]
        , (android.view.View) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ListView) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.FrameLayout) bindings[37]
        , (android.widget.ProgressBar) bindings[38]
        , (androidx.core.widget.NestedScrollView) bindings[39]
        , (android.view.View) bindings[40]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.RelativeLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[43]
        , (com.zensatra.enterprise.supportClasses.RevealFrameLayout) bindings[44]
        , (android.widget.ProgressBar) bindings[45]
        , (android.widget.LinearLayout) bindings[46]
        , (android.widget.ImageView) bindings[47]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[48]
        , (android.widget.LinearLayout) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
        , (android.widget.LinearLayout) bindings[51]
        , (com.zensatra.enterprise.supportClasses.RobotoMediumTextView) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.ProgressBar) bindings[55]
        , (android.widget.RelativeLayout) bindings[56]
        , (com.zensatra.enterprise.supportClasses.Custom_ttf) bindings[57]
        , (android.widget.FrameLayout) bindings[58]
        );
    this.homePageLayoutParent.setTag(null);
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
