/*
 * Holds the thirteen views of a live course home layout as public final fields, along with a
 * bindable Course in mCourse. The views are four LinearLayouts, two ImageViews and seven Roboto
 * text views. A subclass casts the views out of its mapped array and passes them positionally to
 * the protected constructor, which only stores them. The subclass must also implement setCourse,
 * the typed way to give the layout a course and have its views refreshed.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class CourseLiveHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clViewCurriculum;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final LinearLayout curriculumDetails;

  @NonNull
  public final ImageView geCoinImage;

  @NonNull
  public final LinearLayout llPriceDisplayLayout;

  @NonNull
  public final LinearLayout llPriceLayout;

  @NonNull
  public final RobotoMediumTextView tvChoosePlan;

  @NonNull
  public final RobotoMediumTextView tvCourseDetail;

  @NonNull
  public final RobotoMediumTextView tvCourseName;

  @NonNull
  public final RobotoRegularTextView tvCourseNameDescription;

  @NonNull
  public final RobotoBoldTextView tvDiscountedPriceValue;

  @NonNull
  public final RobotoBoldTextView tvPricePostValue;

  @NonNull
  public final RobotoBoldTextView tvPriceValue;

  /**
   * Written by setCourse in the implementation class and read there in executeBindings. Null is
   * allowed and leaves the description text null.
   */
  @Bindable
  protected Course mCourse;

  /**
   * Several parameters share a type, so the caller must keep this exact order. A swap would
   * compile but expose the wrong view through a field.
   */
  protected CourseLiveHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clViewCurriculum, ImageView courseImage, LinearLayout curriculumDetails,
      ImageView geCoinImage, LinearLayout llPriceDisplayLayout, LinearLayout llPriceLayout,
      RobotoMediumTextView tvChoosePlan, RobotoMediumTextView tvCourseDetail,
      RobotoMediumTextView tvCourseName, RobotoRegularTextView tvCourseNameDescription,
      RobotoBoldTextView tvDiscountedPriceValue, RobotoBoldTextView tvPricePostValue,
      RobotoBoldTextView tvPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewCurriculum = clViewCurriculum;
    this.courseImage = courseImage;
    this.curriculumDetails = curriculumDetails;
    this.geCoinImage = geCoinImage;
    this.llPriceDisplayLayout = llPriceDisplayLayout;
    this.llPriceLayout = llPriceLayout;
    this.tvChoosePlan = tvChoosePlan;
    this.tvCourseDetail = tvCourseDetail;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameDescription = tvCourseNameDescription;
    this.tvDiscountedPriceValue = tvDiscountedPriceValue;
    this.tvPricePostValue = tvPricePostValue;
    this.tvPriceValue = tvPriceValue;
  }

  /**
   * CourseLiveHomeLayoutBindingImpl stores the course, marks it dirty and schedules a rebind. The
   * annotation permits null.
   */
  public abstract void setCourse(@Nullable Course course);
}
