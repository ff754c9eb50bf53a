/*
 * Holds typed references to a swap-book dialog's views: two ConstraintLayout groups, an image, a
 * progress bar and nine styled text views. The constructor gets each view from a concrete subclass
 * that has already found it in the inflated tree, and stores it in a final field. The base class
 * receives the binding component, the root and the local field count. Callers read the fields
 * directly, and since none can be replaced, a new view tree needs a new binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class DialogPenguinSwapBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCurrentBookProgress;

  @NonNull
  public final ConstraintLayout clSwapBook;

  @NonNull
  public final ImageView imageViewSwapBook;

  @NonNull
  public final RobotoMediumTextView labelCurrentBook;

  @NonNull
  public final RobotoBoldTextView labelSwapBook;

  @NonNull
  public final RobotoRegularTextView labelSwapBookDesc;

  @NonNull
  public final RobotoMediumTextView labelSwapBookWith;

  @NonNull
  public final ProgressBar pbReadingProgress;

  @NonNull
  public final RobotoMediumTextView textViewBookAuthor;

  @NonNull
  public final RobotoMediumTextView textViewBookTitle;

  @NonNull
  public final RobotoMediumTextView textViewConfirmSwapping;

  @NonNull
  public final RobotoMediumTextView textViewSwapBookAuthor;

  @NonNull
  public final RobotoMediumTextView textViewSwapBookTitle;

  /**
   * Parameters follow the field order. Nine arguments are text views, and RobotoMediumTextView
   * alone appears seven times, so a swapped pair still compiles but binds the wrong view.
   */
  protected DialogPenguinSwapBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrentBookProgress, ConstraintLayout clSwapBook, ImageView imageViewSwapBook,
      RobotoMediumTextView labelCurrentBook, RobotoBoldTextView labelSwapBook,
      RobotoRegularTextView labelSwapBookDesc, RobotoMediumTextView labelSwapBookWith,
      ProgressBar pbReadingProgress, RobotoMediumTextView textViewBookAuthor,
      RobotoMediumTextView textViewBookTitle, RobotoMediumTextView textViewConfirmSwapping,
      RobotoMediumTextView textViewSwapBookAuthor, RobotoMediumTextView textViewSwapBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentBookProgress = clCurrentBookProgress;
    this.clSwapBook = clSwapBook;
    this.imageViewSwapBook = imageViewSwapBook;
    this.labelCurrentBook = labelCurrentBook;
    this.labelSwapBook = labelSwapBook;
    this.labelSwapBookDesc = labelSwapBookDesc;
    this.labelSwapBookWith = labelSwapBookWith;
    this.pbReadingProgress = pbReadingProgress;
    this.textViewBookAuthor = textViewBookAuthor;
    this.textViewBookTitle = textViewBookTitle;
    this.textViewConfirmSwapping = textViewConfirmSwapping;
    this.textViewSwapBookAuthor = textViewSwapBookAuthor;
    this.textViewSwapBookTitle = textViewSwapBookTitle;
  }
}
