/*
 * Holds typed references to fifteen views of one layout and to one nested binding. Among the views
 * are two RecyclerViews, two progress bars and a YouTubePlayerView from the androidyoutubeplayer
 * library. A subclass passes each one to the protected constructor, which stores it in the field
 * of the same name. titleLayout is the binding of an included layout; it is registered as
 * contained, so its rebind requests go through this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityResourcesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMoreLayout;

  @NonNull
  public final ImageView ivNoResource;

  @NonNull
  public final LinearLayout llContainerResourceViewer;

  @NonNull
  public final LinearLayout llCoursesLayout;

  @NonNull
  public final LinearLayout llLayoutNoNetwork;

  /**
   * This field is typed as a RelativeLayout, unlike the LinearLayout fields around it, so the
   * subclass's cast for it must target RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llListLayout;

  @NonNull
  public final LinearLayout llNoResource;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final ProgressBar pbMore;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final RobotoMediumTextView tvMore;

  @NonNull
  public final RobotoRegularTextView tvResourcesDescription;

  @NonNull
  public final RobotoMediumTextView tvRetry;

  /**
   * This is a player view from the androidyoutubeplayer library. Nothing in this class registers
   * it with a lifecycle or loads a video; the binding only holds the reference.
   */
  @NonNull
  public final YouTubePlayerView videoYoutubeLayout;

  /**
   * The views are taken by position, and several parameters share a type: four LinearLayouts, two
   * ProgressBars, two RecyclerViews and two RobotoMediumTextViews. Swapping two of them still
   * compiles but binds the wrong view.
   */
  protected ActivityResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMoreLayout, ImageView ivNoResource, LinearLayout llContainerResourceViewer,
      LinearLayout llCoursesLayout, LinearLayout llLayoutNoNetwork, RelativeLayout llListLayout,
      LinearLayout llNoResource, ProgressBar pbLoadingProgress, ProgressBar pbMore,
      RecyclerView rvCourses, RecyclerView rvResources, LayoutTitleBinding titleLayout,
      RobotoMediumTextView tvMore, RobotoRegularTextView tvResourcesDescription,
      RobotoMediumTextView tvRetry, YouTubePlayerView videoYoutubeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMoreLayout = flMoreLayout;
    this.ivNoResource = ivNoResource;
    this.llContainerResourceViewer = llContainerResourceViewer;
    this.llCoursesLayout = llCoursesLayout;
    this.llLayoutNoNetwork = llLayoutNoNetwork;
    this.llListLayout = llListLayout;
    this.llNoResource = llNoResource;
    this.pbLoadingProgress = pbLoadingProgress;
    this.pbMore = pbMore;
    this.rvCourses = rvCourses;
    this.rvResources = rvResources;
    this.titleLayout = titleLayout;
    // This call must follow the assignment above, because it reads the field. Registering
    // titleLayout as contained routes its rebind requests through this binding.
    setContainedBinding(this.titleLayout);
    this.tvMore = tvMore;
    this.tvResourcesDescription = tvResourcesDescription;
    this.tvRetry = tvRetry;
    this.videoYoutubeLayout = videoYoutubeLayout;
  }
}
