/*
 * Holds typed references to the sixteen non-root views of a course progress layout, plus a
 * bindable Course slot. The views are four FrameLayouts, three LinearLayouts, a ProgressBar, seven
 * Roboto text views and a plain divider View. CourseDetailProgressPageBindingImpl casts each view
 * out of the mapped bindings array and passes it to the protected constructor in the fixed
 * parameter order. The constructor stores each one in a public final field for screen code to use
 * directly. The Course reference sits in mCourse, which the implementation's executeBindings never
 * reads into any view.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class CourseDetailProgressPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBookSlots;

  @NonNull
  public final FrameLayout flContinueCurriculum;

  @NonNull
  public final FrameLayout flDetailsBtn;

  @NonNull
  public final FrameLayout flViewResource;

  @NonNull
  public final LinearLayout llMyProgress;

  @NonNull
  public final LinearLayout llPendingSlotLayout;

  @NonNull
  public final LinearLayout llResourcesLayout;

  @NonNull
  public final ProgressBar pbUserProgress;

  @NonNull
  public final RobotoMediumTextView tvBookSlot;

  @NonNull
  public final RobotoMediumTextView tvContinueCurriculum;

  @NonNull
  public final RobotoBoldTextView tvCourseName;

  @NonNull
  public final RobotoMediumTextView tvDetailsBtn;

  @NonNull
  public final RobotoMediumTextView tvResourceCount;

  @NonNull
  public final RobotoMediumTextView tvSlotCount;

  @NonNull
  public final RobotoMediumTextView tvViewResource;

  @NonNull
  public final View viewLine;

  /**
   * Written by setCourse in the implementation class; it may hold null, and no binding pass reads
   * it.
   */
  @Bindable
  protected Course mCourse;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments are positional and several share a type, so swapping two of the same class
   * compiles but puts the wrong view behind a field.
   */
  protected CourseDetailProgressPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBookSlots, FrameLayout flContinueCurriculum, FrameLayout flDetailsBtn,
      FrameLayout flViewResource, LinearLayout llMyProgress, LinearLayout llPendingSlotLayout,
      LinearLayout llResourcesLayout, ProgressBar pbUserProgress,
      RobotoMediumTextView tvBookSlot, RobotoMediumTextView tvContinueCurriculum,
      RobotoBoldTextView tvCourseName, RobotoMediumTextView tvDetailsBtn,
      RobotoMediumTextView tvResourceCount, RobotoMediumTextView tvSlotCount,
      RobotoMediumTextView tvViewResource, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBookSlots = flBookSlots;
    this.flContinueCurriculum = flContinueCurriculum;
    this.flDetailsBtn = flDetailsBtn;
    this.flViewResource = flViewResource;
    this.llMyProgress = llMyProgress;
    this.llPendingSlotLayout = llPendingSlotLayout;
    this.llResourcesLayout = llResourcesLayout;
    this.pbUserProgress = pbUserProgress;
    this.tvBookSlot = tvBookSlot;
    this.tvContinueCurriculum = tvContinueCurriculum;
    this.tvCourseName = tvCourseName;
    this.tvDetailsBtn = tvDetailsBtn;
    this.tvResourceCount = tvResourceCount;
    this.tvSlotCount = tvSlotCount;
    this.tvViewResource = tvViewResource;
    this.viewLine = viewLine;
  }
}
