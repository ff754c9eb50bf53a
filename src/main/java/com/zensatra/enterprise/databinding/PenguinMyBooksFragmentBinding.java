package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the my-books screen: the app bar with its title include and the list the
 * fragment fills with book rows.
 */
public abstract class PenguinMyBooksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LayoutTitleBinding layoutPenguinBookTitle;

  @NonNull
  public final LinearLayout rllAvailableBooks;

  protected PenguinMyBooksFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      LayoutTitleBinding layoutPenguinBookTitle, LinearLayout rllAvailableBooks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutPenguinBookTitle = layoutPenguinBookTitle;
    setContainedBinding(this.layoutPenguinBookTitle);
    this.rllAvailableBooks = rllAvailableBooks;
  }
}
