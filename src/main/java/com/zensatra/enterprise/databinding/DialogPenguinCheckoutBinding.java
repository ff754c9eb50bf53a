/*
 * Holds typed references to the views of a checkout dialog layout: two FrameLayouts, five
 * LinearLayouts, an image, a progress bar and five styled text views. Each field is final and is
 * set once by the constructor, which a concrete subclass calls after it has found every view in
 * the inflated tree. Callers then reach the views through these fields instead of searching by id.
 * The class declares no variable setters, so it exposes views only.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class DialogPenguinCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flCheckoutLayout;

  @NonNull
  public final FrameLayout flGetMore;

  @NonNull
  public final FrameLayout flSubmitCheckout;

  @NonNull
  public final ImageView ivSwapBook;

  @NonNull
  public final LinearLayout llBookDetailLayout;

  @NonNull
  public final LinearLayout llBookSwapLayout;

  @NonNull
  public final LinearLayout llCheckoutLayout;

  @NonNull
  public final LinearLayout llProgressLayout;

  @NonNull
  public final ProgressBar pbCurrentBookProgress;

  @NonNull
  public final RobotoMediumTextView textCurrentBookTitle;

  @NonNull
  public final RobotoMediumTextView textSwapBookAuthor;

  @NonNull
  public final RobotoMediumTextView textSwapBookTitle;

  @NonNull
  public final RobotoBoldTextView textViewNoOfSwapLeft;

  @NonNull
  public final RobotoRegularTextView tvSlotDescription;

  /**
   * The binding component, the inflated root and the count of observed local fields go straight to
   * the base class. The view arguments follow the field order. Several arguments share a type,
   * such as the five LinearLayouts, so swapping two of them still compiles but binds the wrong
   * view.
   */
  protected DialogPenguinCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flCheckoutLayout, FrameLayout flGetMore, FrameLayout flSubmitCheckout,
      ImageView ivSwapBook, LinearLayout llBookDetailLayout, LinearLayout llBookSwapLayout,
      LinearLayout llCheckoutLayout, LinearLayout llProgressLayout,
      ProgressBar pbCurrentBookProgress, RobotoMediumTextView textCurrentBookTitle,
      RobotoMediumTextView textSwapBookAuthor, RobotoMediumTextView textSwapBookTitle,
      RobotoBoldTextView textViewNoOfSwapLeft, RobotoRegularTextView tvSlotDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCheckoutLayout = flCheckoutLayout;
    this.flGetMore = flGetMore;
    this.flSubmitCheckout = flSubmitCheckout;
    this.ivSwapBook = ivSwapBook;
    this.llBookDetailLayout = llBookDetailLayout;
    this.llBookSwapLayout = llBookSwapLayout;
    this.llCheckoutLayout = llCheckoutLayout;
    this.llProgressLayout = llProgressLayout;
    this.pbCurrentBookProgress = pbCurrentBookProgress;
    this.textCurrentBookTitle = textCurrentBookTitle;
    this.textSwapBookAuthor = textSwapBookAuthor;
    this.textSwapBookTitle = textSwapBookTitle;
    this.textViewNoOfSwapLeft = textViewNoOfSwapLeft;
    this.tvSlotDescription = tvSlotDescription;
  }
}
