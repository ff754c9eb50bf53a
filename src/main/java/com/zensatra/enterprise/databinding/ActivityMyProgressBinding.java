/*
 * Holds typed references to the views of the progress screen layout, so callers reach them without
 * view lookups, plus one bindable slot for a user progress response. A subclass supplies every
 * view through the protected constructor. The constructor stores each view in a final field and
 * registers the included title layout's binding as contained in this one. The fields are assigned
 * once, never reassigned, and are all marked non-null, so code can read them directly after
 * construction.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.skeleton.pojo.UserProgressResponse;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so construction goes through a subclass that has already located every view; this type
 * never inflates or searches the layout itself.
 */
public abstract class ActivityMyProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBaseFlag;

  @NonNull
  public final ImageView ivBaseImage;

  @NonNull
  public final ImageView ivNoProgress;

  @NonNull
  public final ImageView ivNoProgressWifi;

  /**
   * Binding of an included title layout rather than a plain view; its own views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutProgressTitle;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  @NonNull
  public final LinearLayout llMyProgress;

  @NonNull
  public final LinearLayout llNoProgress;

  @NonNull
  public final ProgressBar pbUserProgress;

  @NonNull
  public final LinearLayout progressCourseLayout;

  @NonNull
  public final RelativeLayout rlListParent;

  @NonNull
  public final RelativeLayout rlMyProgress;

  @NonNull
  public final RecyclerView rvProgressCourseList;

  @NonNull
  public final RecyclerView rvUserProgress;

  @NonNull
  public final NestedScrollView svMyProgress;

  @NonNull
  public final RobotoMediumTextView tvCourseName;

  @NonNull
  public final RobotoMediumTextView tvCurriculumTitle;

  @NonNull
  public final RobotoMediumTextView tvLevelsCompleted;

  @NonNull
  public final RobotoMediumTextView tvRetry;

  @NonNull
  public final RobotoMediumTextView tvUserLevel;

  @NonNull
  public final ProgressBar userProgressBar;

  @NonNull
  public final View viewTopicFinalProgress;

  /**
   * Last response passed to the subclass setter, which accepts null, so readers must allow for a
   * null value.
   */
  @Bindable
  protected UserProgressResponse mUserProgressResponse;

  protected ActivityMyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView ivBaseFlag,
      ImageView ivBaseImage, ImageView ivNoProgress, ImageView ivNoProgressWifi,
      LayoutTitleBinding layoutProgressTitle, LinearLayout llLayoutNoNetwork,
      LinearLayout llMyProgress, LinearLayout llNoProgress, ProgressBar pbUserProgress,
      LinearLayout progressCourseLayout, RelativeLayout rlListParent, RelativeLayout rlMyProgress,
      RecyclerView rvProgressCourseList, RecyclerView rvUserProgress,
      NestedScrollView svMyProgress, RobotoMediumTextView tvCourseName,
      RobotoMediumTextView tvCurriculumTitle, RobotoMediumTextView tvLevelsCompleted,
      RobotoMediumTextView tvRetry, RobotoMediumTextView tvUserLevel, ProgressBar userProgressBar,
      View viewTopicFinalProgress) {
    // _localFieldCount sizes the base class's table of observed local fields; the subclass passes
    // 1, for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBaseFlag = ivBaseFlag;
    this.ivBaseImage = ivBaseImage;
    this.ivNoProgress = ivNoProgress;
    this.ivNoProgressWifi = ivNoProgressWifi;
    this.layoutProgressTitle = layoutProgressTitle;
    // Must stay after the assignment above because it reads the field. It links the included title
    // binding to this parent so that its changes and rebind requests flow through here.
    setContainedBinding(this.layoutProgressTitle);
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.llMyProgress = llMyProgress;
    this.llNoProgress = llNoProgress;
    this.pbUserProgress = pbUserProgress;
    this.progressCourseLayout = progressCourseLayout;
    this.rlListParent = rlListParent;
    this.rlMyProgress = rlMyProgress;
    this.rvProgressCourseList = rvProgressCourseList;
    this.rvUserProgress = rvUserProgress;
    this.svMyProgress = svMyProgress;
    this.tvCourseName = tvCourseName;
    this.tvCurriculumTitle = tvCurriculumTitle;
    this.tvLevelsCompleted = tvLevelsCompleted;
    this.tvRetry = tvRetry;
    this.tvUserLevel = tvUserLevel;
    this.userProgressBar = userProgressBar;
    this.viewTopicFinalProgress = viewTopicFinalProgress;
  }
}
