/*
 * Holds public, final, typed references to the views a binding subclass passes in, so callers
 * reach a ConstraintLayout, the root FrameLayout, image views, LinearLayouts, Roboto text views
 * and plain Views directly instead of searching the view tree. The constructor first forwards the
 * binding component, root and observable-field count to ViewDataBinding, then stores each view in
 * its field. FragmentSlidingMenuNewBindingImpl supplies the views by position from its bindings
 * array. No variables or bound expressions live in this class.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class FragmentSlidingMenuNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProfileLayout;

  @NonNull
  public final FrameLayout flBackgroundMenu;

  @NonNull
  public final ImageView ivAppInfo;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivMyClasses;

  @NonNull
  public final ImageView ivMyPlan;

  /**
   * Declared as CircularImageView rather than ImageView, so the subclass must cast its slot to
   * that library class, and callers get that class's own methods.
   */
  @NonNull
  public final CircularImageView ivProfilePic;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivResources;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSync;

  /**
   * A plain View, as are the three viewSeperator fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View lineAboveSync;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final LinearLayout llInviteFriends;

  @NonNull
  public final LinearLayout llLiveClasses;

  @NonNull
  public final LinearLayout llMyClasses;

  @NonNull
  public final LinearLayout llMyPlan;

  @NonNull
  public final LinearLayout llOtherMenu;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llResources;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llUnlimitedLiveClassesLayout;

  /**
   * The text fields use three different Roboto text view classes; each field's type must match the
   * class the subclass casts its slot to, or construction fails with ClassCastException.
   */
  @NonNull
  public final RobotoRegularTextView tvAppInfo;

  @NonNull
  public final RobotoMediumTextView tvHelpLine;

  @NonNull
  public final RobotoRegularTextView tvInviteFriends;

  @NonNull
  public final RobotoMediumTextView tvJoinNow;

  @NonNull
  public final RobotoRegularTextView tvLiveClassSubtitle;

  @NonNull
  public final RobotoMediumTextView tvLiveClasses;

  @NonNull
  public final RobotoRegularTextView tvMyClasses;

  @NonNull
  public final RobotoRegularTextView tvMyPlan;

  @NonNull
  public final RobotoRegularTextView tvMyProfile;

  @NonNull
  public final RobotoRegularTextView tvProgress;

  @NonNull
  public final RobotoRegularTextView tvResources;

  @NonNull
  public final RobotoRegularTextView tvSettings;

  @NonNull
  public final RobotoRegularTextView tvSync;

  @NonNull
  public final RobotoMediumTextView tvUnlimitedLiveClasses;

  @NonNull
  public final RobotoBoldTextView tvUserName;

  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  @NonNull
  public final View viewSeperator3;

  /**
   * Parameters follow field declaration order. The subclass passes views by position, so adding,
   * removing or reordering one here must be mirrored in its super call, or views land in the wrong
   * fields or the casts fail.
   */
  protected FragmentSlidingMenuNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProfileLayout, FrameLayout flBackgroundMenu,
      ImageView ivAppInfo, ImageView ivInviteFriends, ImageView ivMyClasses, ImageView ivMyPlan,
      CircularImageView ivProfilePic, ImageView ivProgress, ImageView ivResources,
      ImageView ivSettings, ImageView ivSync, View lineAboveSync, LinearLayout llAppInfo,
      LinearLayout llInviteFriends, LinearLayout llLiveClasses, LinearLayout llMyClasses,
      LinearLayout llMyPlan, LinearLayout llOtherMenu, LinearLayout llProgress,
      LinearLayout llResources, LinearLayout llSettings, LinearLayout llSync,
      LinearLayout llUnlimitedLiveClassesLayout, RobotoRegularTextView tvAppInfo,
      RobotoMediumTextView tvHelpLine, RobotoRegularTextView tvInviteFriends,
      RobotoMediumTextView tvJoinNow, RobotoRegularTextView tvLiveClassSubtitle,
      RobotoMediumTextView tvLiveClasses, RobotoRegularTextView tvMyClasses,
      RobotoRegularTextView tvMyPlan, RobotoRegularTextView tvMyProfile,
      RobotoRegularTextView tvProgress, RobotoRegularTextView tvResources,
      RobotoRegularTextView tvSettings, RobotoRegularTextView tvSync,
      RobotoMediumTextView tvUnlimitedLiveClasses, RobotoBoldTextView tvUserName,
      View viewSeperator1, View viewSeperator2, View viewSeperator3) {
    // Java requires this to run before the assignments; the count tells ViewDataBinding how many
    // observable fields to track, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProfileLayout = clProfileLayout;
    this.flBackgroundMenu = flBackgroundMenu;
    this.ivAppInfo = ivAppInfo;
    this.ivInviteFriends = ivInviteFriends;
    this.ivMyClasses = ivMyClasses;
    this.ivMyPlan = ivMyPlan;
    this.ivProfilePic = ivProfilePic;
    this.ivProgress = ivProgress;
    this.ivResources = ivResources;
    this.ivSettings = ivSettings;
    this.ivSync = ivSync;
    this.lineAboveSync = lineAboveSync;
    this.llAppInfo = llAppInfo;
    this.llInviteFriends = llInviteFriends;
    this.llLiveClasses = llLiveClasses;
    this.llMyClasses = llMyClasses;
    this.llMyPlan = llMyPlan;
    this.llOtherMenu = llOtherMenu;
    this.llProgress = llProgress;
    this.llResources = llResources;
    this.llSettings = llSettings;
    this.llSync = llSync;
    this.llUnlimitedLiveClassesLayout = llUnlimitedLiveClassesLayout;
    this.tvAppInfo = tvAppInfo;
    this.tvHelpLine = tvHelpLine;
    this.tvInviteFriends = tvInviteFriends;
    this.tvJoinNow = tvJoinNow;
    this.tvLiveClassSubtitle = tvLiveClassSubtitle;
    this.tvLiveClasses = tvLiveClasses;
    this.tvMyClasses = tvMyClasses;
    this.tvMyPlan = tvMyPlan;
    this.tvMyProfile = tvMyProfile;
    this.tvProgress = tvProgress;
    this.tvResources = tvResources;
    this.tvSettings = tvSettings;
    this.tvSync = tvSync;
    this.tvUnlimitedLiveClasses = tvUnlimitedLiveClasses;
    this.tvUserName = tvUserName;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
  }
}
