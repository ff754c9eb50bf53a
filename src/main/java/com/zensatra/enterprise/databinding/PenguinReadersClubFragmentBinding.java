/*
 * Declares typed references to the readers-club fragment views: the coordinator root, an app bar,
 * a collapsing toolbar, genre and level selector rows with their dot and arrow images,
 * selected-value texts, a book count, a horizontal RecyclerView, a progress bar, a divider and an
 * included title layout. A subclass finds each view in the inflated tree and passes it to the
 * constructor in declared order. The included title binding is registered as a child, so changes
 * in it propagate up.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PenguinReadersClubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This root CoordinatorLayout is exposed as a public field, and the subclass fills it from slot
   * 0, the root of the mapped tree.
   */
  @NonNull
  public final CoordinatorLayout clPenguinReaders;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The genre and level selectors each have a matching pair of dot and arrow images. The subclass
   * resolves these pairs from slots 7 and 8 for genre and slots 12 and 13 for level.
   */
  @NonNull
  public final ImageView genreSelectedArrow;

  @NonNull
  public final ImageView genreSelectedDot;

  @NonNull
  public final LayoutTitleBinding layoutPenguinClubTitle;

  @NonNull
  public final ImageView levelSelectedArrow;

  @NonNull
  public final ImageView levelSelectedDot;

  @NonNull
  public final LinearLayout llSelectLayout;

  @NonNull
  public final ProgressBar progressBookLoad;

  @NonNull
  public final RelativeLayout rlGenreSelect;

  @NonNull
  public final RelativeLayout rlLevelSelect;

  @NonNull
  public final RecyclerView rvHorizontalGridView;

  @NonNull
  public final RobotoMediumTextView tvBookCount;

  @NonNull
  public final RobotoMediumTextView tvSelectGenres;

  @NonNull
  public final RobotoMediumTextView tvSelectLevel;

  @NonNull
  public final RobotoMediumTextView tvSelectedGenre;

  @NonNull
  public final RobotoMediumTextView tvSelectedLevel;

  @NonNull
  public final View viewLine;

  /**
   * The base ViewDataBinding receives the component, root and local field count first. The
   * subclass passes a count of 1, which covers the single child binding.
   */
  protected PenguinReadersClubFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout clPenguinReaders,
      CollapsingToolbarLayout collapsingToolbar, ImageView genreSelectedArrow,
      ImageView genreSelectedDot, LayoutTitleBinding layoutPenguinClubTitle,
      ImageView levelSelectedArrow, ImageView levelSelectedDot, LinearLayout llSelectLayout,
      ProgressBar progressBookLoad, RelativeLayout rlGenreSelect, RelativeLayout rlLevelSelect,
      RecyclerView rvHorizontalGridView, RobotoMediumTextView tvBookCount,
      RobotoMediumTextView tvSelectGenres, RobotoMediumTextView tvSelectLevel,
      RobotoMediumTextView tvSelectedGenre, RobotoMediumTextView tvSelectedLevel, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clPenguinReaders = clPenguinReaders;
    this.collapsingToolbar = collapsingToolbar;
    this.genreSelectedArrow = genreSelectedArrow;
    this.genreSelectedDot = genreSelectedDot;
    this.layoutPenguinClubTitle = layoutPenguinClubTitle;
    // Registered as a child immediately after assignment, so the base class routes the title's
    // change notifications and rebinds through this binding.
    setContainedBinding(this.layoutPenguinClubTitle);
    this.levelSelectedArrow = levelSelectedArrow;
    this.levelSelectedDot = levelSelectedDot;
    this.llSelectLayout = llSelectLayout;
    this.progressBookLoad = progressBookLoad;
    this.rlGenreSelect = rlGenreSelect;
    this.rlLevelSelect = rlLevelSelect;
    this.rvHorizontalGridView = rvHorizontalGridView;
    this.tvBookCount = tvBookCount;
    this.tvSelectGenres = tvSelectGenres;
    this.tvSelectLevel = tvSelectLevel;
    this.tvSelectedGenre = tvSelectedGenre;
    this.tvSelectedLevel = tvSelectedLevel;
    this.viewLine = viewLine;
  }
}
