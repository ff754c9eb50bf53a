/*
 * Holds final references to the views of a practice screen with two option tiles, each built from
 * a frame, a row, an icon and two text views, plus a title row, a divider line and a loading
 * frame. The subclass looks up each view and passes it to the protected constructor once. The
 * constructor stores each view in a public field, so callers reach views directly with no lookup
 * by id.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.Custom_ttf;

/**
 * Abstract so that only the implementing subclass, which knows how to map the layout, can build
 * it. Callers use the public view fields.
 */
public abstract class FragmentPracticesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final LinearLayout gamesLayout;

  @NonNull
  public final ImageView gamesPracticeIcon;

  @NonNull
  public final FrameLayout gamesPracticeLayout;

  @NonNull
  public final Custom_ttf gamesPracticeText1;

  @NonNull
  public final Custom_ttf gamesPracticeText2;

  @NonNull
  public final View horizontalViewLine;

  @NonNull
  public final FrameLayout loadingProgressPractice;

  @NonNull
  public final LinearLayout practiceFourLayout;

  @NonNull
  public final ImageView practiceIcon;

  /**
   * Holds the layout's root view; the implementing subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout practicePage;

  @NonNull
  public final LinearLayout practiceTitleIconLayout;

  @NonNull
  public final Custom_ttf practiceTitleText;

  @NonNull
  public final LinearLayout reviewLessonLayout;

  @NonNull
  public final ImageView reviewPracticeIcon;

  @NonNull
  public final FrameLayout reviewPracticeLayout;

  @NonNull
  public final Custom_ttf reviewPracticeText1;

  @NonNull
  public final Custom_ttf reviewPracticeText2;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The parameter order must match the order of the casts in the subclass's constructor, because a
   * mismatch silently stores the wrong view in a field of the same type.
   */
  protected FragmentPracticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout belowLayout, LinearLayout gamesLayout, ImageView gamesPracticeIcon,
      FrameLayout gamesPracticeLayout, Custom_ttf gamesPracticeText1,
      Custom_ttf gamesPracticeText2, View horizontalViewLine, FrameLayout loadingProgressPractice,
      LinearLayout practiceFourLayout, ImageView practiceIcon, RelativeLayout practicePage,
      LinearLayout practiceTitleIconLayout, Custom_ttf practiceTitleText,
      LinearLayout reviewLessonLayout, ImageView reviewPracticeIcon,
      FrameLayout reviewPracticeLayout, Custom_ttf reviewPracticeText1,
      Custom_ttf reviewPracticeText2, LinearLayout topLayout) {
    // _localFieldCount tells the parent how many observed fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.belowLayout = belowLayout;
    this.gamesLayout = gamesLayout;
    this.gamesPracticeIcon = gamesPracticeIcon;
    this.gamesPracticeLayout = gamesPracticeLayout;
    this.gamesPracticeText1 = gamesPracticeText1;
    this.gamesPracticeText2 = gamesPracticeText2;
    this.horizontalViewLine = horizontalViewLine;
    this.loadingProgressPractice = loadingProgressPractice;
    this.practiceFourLayout = practiceFourLayout;
    this.practiceIcon = practiceIcon;
    this.practicePage = practicePage;
    this.practiceTitleIconLayout = practiceTitleIconLayout;
    this.practiceTitleText = practiceTitleText;
    this.reviewLessonLayout = reviewLessonLayout;
    this.reviewPracticeIcon = reviewPracticeIcon;
    this.reviewPracticeLayout = reviewPracticeLayout;
    this.reviewPracticeText1 = reviewPracticeText1;
    this.reviewPracticeText2 = reviewPracticeText2;
    this.topLayout = topLayout;
  }
}
