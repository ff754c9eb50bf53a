/*
 * Declares typed references to the views of a star-rating layout: a ConstraintLayout root and an
 * inner one, three text views, two images and a RatingBar. A subclass resolves each view and
 * passes it to the constructor in parameter order, and the fields are then read directly. No child
 * binding is registered.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingStarsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView howManyStars;

  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final TextView rateStarsText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingName;

  @NonNull
  public final ImageView sessionBottomLay;

  @NonNull
  public final ConstraintLayout starLayout;

  @NonNull
  public final ImageView teacherRatingImg;

  /**
   * The subclass passes a local field count of 0, since this layout includes no other binding and
   * observes nothing.
   */
  protected RatingStarsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView howManyStars, ConstraintLayout rateLayout, TextView rateStarsText,
      RatingBar ratingBar, TextView ratingName, ImageView sessionBottomLay,
      ConstraintLayout starLayout, ImageView teacherRatingImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howManyStars = howManyStars;
    this.rateLayout = rateLayout;
    this.rateStarsText = rateStarsText;
    this.ratingBar = ratingBar;
    this.ratingName = ratingName;
    this.sessionBottomLay = sessionBottomLay;
    this.starLayout = starLayout;
    this.teacherRatingImg = teacherRatingImg;
  }
}
