/*
 * Holds final references to a premium course panel: a list container, a parent row and four
 * feature rows, each with a bullet image and a description text. The implementing subclass maps
 * the layout and passes each view to the protected constructor. The views are then exposed as
 * public fields.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so that only the implementing subclass builds it from a mapped layout. The root scroll
 * view is not one of these fields.
 */
public abstract class FragmentPremiumCoursesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout featureParentLayout;

  @NonNull
  public final ImageView premiumBullet1;

  @NonNull
  public final ImageView premiumBullet2;

  @NonNull
  public final ImageView premiumBullet3;

  @NonNull
  public final ImageView premiumBullet4;

  @NonNull
  public final AppCompatTextView premiumCourseDesc1;

  @NonNull
  public final AppCompatTextView premiumCourseDesc2;

  @NonNull
  public final AppCompatTextView premiumCourseDesc3;

  @NonNull
  public final AppCompatTextView premiumCourseDesc4;

  @NonNull
  public final LinearLayout premiumCourseLayout;

  @NonNull
  public final LinearLayout premiumCoursesList;

  /**
   * The four premiumFeature rows line up by number with premiumBullet and premiumCourseDesc, so
   * row 1 pairs with bullet 1 and description 1.
   */
  @NonNull
  public final LinearLayout premiumFeature1;

  @NonNull
  public final LinearLayout premiumFeature2;

  @NonNull
  public final LinearLayout premiumFeature3;

  @NonNull
  public final LinearLayout premiumFeature4;

  /**
   * Parameter order must match the subclass's casts, because many parameters share a type and a
   * swap would not fail at run time.
   */
  protected FragmentPremiumCoursesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout featureParentLayout, ImageView premiumBullet1,
      ImageView premiumBullet2, ImageView premiumBullet3, ImageView premiumBullet4,
      AppCompatTextView premiumCourseDesc1, AppCompatTextView premiumCourseDesc2,
      AppCompatTextView premiumCourseDesc3, AppCompatTextView premiumCourseDesc4,
      LinearLayout premiumCourseLayout, LinearLayout premiumCoursesList,
      LinearLayout premiumFeature1, LinearLayout premiumFeature2, LinearLayout premiumFeature3,
      LinearLayout premiumFeature4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureParentLayout = featureParentLayout;
    this.premiumBullet1 = premiumBullet1;
    this.premiumBullet2 = premiumBullet2;
    this.premiumBullet3 = premiumBullet3;
    this.premiumBullet4 = premiumBullet4;
    this.premiumCourseDesc1 = premiumCourseDesc1;
    this.premiumCourseDesc2 = premiumCourseDesc2;
    this.premiumCourseDesc3 = premiumCourseDesc3;
    this.premiumCourseDesc4 = premiumCourseDesc4;
    this.premiumCourseLayout = premiumCourseLayout;
    this.premiumCoursesList = premiumCoursesList;
    this.premiumFeature1 = premiumFeature1;
    this.premiumFeature2 = premiumFeature2;
    this.premiumFeature3 = premiumFeature3;
    this.premiumFeature4 = premiumFeature4;
  }
}
