/*
 * Holds final, typed references to thirteen views of one layout plus the binding of its included
 * title layout. A subclass locates every view and passes it to the protected constructor, which
 * assigns each field once. No rebinding or change tracking happens here; this class only stores
 * the references and registers the title binding as contained.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentPenguinHearBookBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AVLoadingIndicatorView aviIndicator;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flAvl;

  @NonNull
  public final FrameLayout flBottomLayout;

  @NonNull
  public final ImageView imgViewPause;

  @NonNull
  public final ImageView imgViewPlay;

  @NonNull
  public final ImageView imgViewSound;

  /**
   * This is a binding object, not a view, so it has its own pending state and lifecycle that the
   * subclass forwards to.
   */
  @NonNull
  public final LayoutTitleBinding layoutPenguinHearTitle;

  @NonNull
  public final LinearLayout rvHearBook;

  @NonNull
  public final RobotoMediumTextView textViewChapterName;

  @NonNull
  public final RobotoMediumTextView textViewContinuePlaying;

  @NonNull
  public final View viewLine;

  /**
   * The arguments arrive in field order. _localFieldCount goes straight to ViewDataBinding, which
   * uses it to size its table of observed fields; the subclass passes 1, for the title binding.
   */
  protected FragmentPenguinHearBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AVLoadingIndicatorView aviIndicator,
      ConstraintLayout clSubscribe, CollapsingToolbarLayout collapsingToolbar, FrameLayout flAvl,
      FrameLayout flBottomLayout, ImageView imgViewPause, ImageView imgViewPlay,
      ImageView imgViewSound, LayoutTitleBinding layoutPenguinHearTitle, LinearLayout rvHearBook,
      RobotoMediumTextView textViewChapterName, RobotoMediumTextView textViewContinuePlaying,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.aviIndicator = aviIndicator;
    this.clSubscribe = clSubscribe;
    this.collapsingToolbar = collapsingToolbar;
    this.flAvl = flAvl;
    this.flBottomLayout = flBottomLayout;
    this.imgViewPause = imgViewPause;
    this.imgViewPlay = imgViewPlay;
    this.imgViewSound = imgViewSound;
    this.layoutPenguinHearTitle = layoutPenguinHearTitle;
    // Makes this binding the container of the title binding, so the two are rebound together. It
    // reads the field, so it must follow the assignment above.
    setContainedBinding(this.layoutPenguinHearTitle);
    this.rvHearBook = rvHearBook;
    this.textViewChapterName = textViewChapterName;
    this.textViewContinuePlaying = textViewContinuePlaying;
    this.viewLine = viewLine;
  }
}
