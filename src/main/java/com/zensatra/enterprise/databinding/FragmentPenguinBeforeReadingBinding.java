/*
 * Holds typed handles for a screen made of an app bar, a collapsing toolbar, an included title
 * binding and a RecyclerView. A subclass sets them once through the protected constructor, and the
 * included binding is linked to this one there.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPenguinBeforeReadingBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final com.zensatra.enterprise.databinding.LayoutTitleBinding layoutPenguinClubTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBook;

    protected FragmentPenguinBeforeReadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.zensatra.enterprise.databinding.LayoutTitleBinding layoutPenguinClubTitle
        , androidx.recyclerview.widget.RecyclerView rvBook
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.layoutPenguinClubTitle = layoutPenguinClubTitle;
        // Registers this binding as the container of the included title binding; it must follow
        // the field assignment because it reads that field.
        setContainedBinding(this.layoutPenguinClubTitle);
        this.rvBook = rvBook;
   }

}
