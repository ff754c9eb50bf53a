/*
 * Declares typed handles for a detail layout: an app bar with a collapsing toolbar, five
 * ConstraintLayout sections, a bottom FrameLayout, an image view, an included title binding,
 * sixteen text views in three font classes and three plain views. A concrete subclass maps the
 * inflated views and passes them to the protected constructor, which stores all 29 fields. It also
 * links the included binding to this one, so the nested binding's state is tied to this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; after the subclass calls the protected constructor, every field is fixed for the life
 * of the binding.
 */
public abstract class FragmentPenguinBookDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * All five ConstraintLayout sections share one type, so their constructor arguments can be
     * swapped without a compile error.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAboveView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBelowView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReadPreview;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReadView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSubscribe;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final android.widget.FrameLayout flBottomLayout;

    @NonNull
    public final android.widget.ImageView imgViewBook;

    /**
     * An included binding rather than a view; it carries its own views and pending state and is
     * linked to this binding in the constructor.
     */
    @NonNull
    public final com.zensatra.enterprise.databinding.LayoutTitleBinding layoutPenguinClubTitle;

    /**
     * The sixteen text fields use three font classes: four bold, five medium and seven regular.
     * Changing a view's class in the layout requires changing both the field type here and the
     * subclass's cast.
     */
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewActualPrice;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookAuthor;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewBookAuthorDesc;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewBookAuthorTitle;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookLevel;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewBookNoteDesc;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewBookNoteTitle;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookTitle;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewExercise;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewFinalPrice;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewHearBook;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewReadBook;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewReadPreview;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewSubscribe;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewSubscriptionType;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewSwapWithThisBook;

    /**
     * The three line fields are plain View, so they expose only base View methods.
     */
    @NonNull
    public final android.view.View v1Line;

    @NonNull
    public final android.view.View v2Line;

    @NonNull
    public final android.view.View viewLine;

    /**
     * Parameters follow field declaration order exactly. Because many share a type, a caller that
     * misorders them still compiles but binds views to the wrong fields.
     */
    protected FragmentPenguinBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clAboveView
        , androidx.constraintlayout.widget.ConstraintLayout clBelowView
        , androidx.constraintlayout.widget.ConstraintLayout clReadPreview
        , androidx.constraintlayout.widget.ConstraintLayout clReadView
        , androidx.constraintlayout.widget.ConstraintLayout clSubscribe
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.FrameLayout flBottomLayout
        , android.widget.ImageView imgViewBook
        , com.zensatra.enterprise.databinding.LayoutTitleBinding layoutPenguinClubTitle
        , com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewActualPrice
        , com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookAuthor
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewBookAuthorDesc
        , com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewBookAuthorTitle
        , com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookLevel
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewBookNoteDesc
        , com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewBookNoteTitle
        , com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewBookTitle
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewExercise
        , com.zensatra.enterprise.supportClasses.RobotoBoldTextView textViewFinalPrice
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewHearBook
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewReadBook
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewReadPreview
        , com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewSubscribe
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView textViewSubscriptionType
        , com.zensatra.enterprise.supportClasses.RobotoMediumTextView textViewSwapWithThisBook
        , android.view.View v1Line
        , android.view.View v2Line
        , android.view.View viewLine
    ) {
        // Passes the local field count up first; the fields are final, so the assignments that
        // follow are their only ones.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clAboveView = clAboveView;
        this.clBelowView = clBelowView;
        this.clReadPreview = clReadPreview;
        this.clReadView = clReadView;
        this.clSubscribe = clSubscribe;
        this.collapsingToolbar = collapsingToolbar;
        this.flBottomLayout = flBottomLayout;
        this.imgViewBook = imgViewBook;
        this.layoutPenguinClubTitle = layoutPenguinClubTitle;
        // Links the nested title binding to this one right after storing it; it must come after
        // the assignment because it reads the field.
        setContainedBinding(this.layoutPenguinClubTitle);
        this.textViewActualPrice = textViewActualPrice;
        this.textViewBookAuthor = textViewBookAuthor;
        this.textViewBookAuthorDesc = textViewBookAuthorDesc;
        this.textViewBookAuthorTitle = textViewBookAuthorTitle;
        this.textViewBookLevel = textViewBookLevel;
        this.textViewBookNoteDesc = textViewBookNoteDesc;
        this.textViewBookNoteTitle = textViewBookNoteTitle;
        this.textViewBookTitle = textViewBookTitle;
        this.textViewExercise = textViewExercise;
        this.textViewFinalPrice = textViewFinalPrice;
        this.textViewHearBook = textViewHearBook;
        this.textViewReadBook = textViewReadBook;
        this.textViewReadPreview = textViewReadPreview;
        this.textViewSubscribe = textViewSubscribe;
        this.textViewSubscriptionType = textViewSubscriptionType;
        this.textViewSwapWithThisBook = textViewSwapWithThisBook;
        this.v1Line = v1Line;
        this.v2Line = v2Line;
        this.viewLine = viewLine;
   }

}
