/*
 * Abstract holder for the views of a layout: each public final field is assigned once in the
 * constructor and never changed. mCurrentSetInfo is the single bindable value; a subclass writes
 * it and reads it to bind a title text.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentCurrentLessonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flProgressDot1;
    @NonNull
    public final FrameLayout flProgressDot2;
    @NonNull
    public final ImageView ivCourseCompleted;
    @NonNull
    public final ImageView ivEarnCoin;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final ImageView ivProgressDot1;
    @NonNull
    public final ImageView ivProgressDot2;
    @NonNull
    public final FrameLayout llContinueButton;
    @NonNull
    public final LinearLayout llCourseCompleted;
    @NonNull
    public final LinearLayout llCurrentLesson;
    @NonNull
    public final FrameLayout llProgressLayout;
    @NonNull
    public final RobotoMediumTextView maxCoins;
    @NonNull
    public final LinearLayout maxCoinsLayout;
    @NonNull
    public final ProgressBar pbProgessBar;
    @NonNull
    public final LinearLayout setDescLayout;
    @NonNull
    public final RobotoMediumTextView tvAllLessonsButton;
    @NonNull
    public final RobotoMediumTextView tvContinueButton;
    @NonNull
    public final RobotoMediumTextView tvNext;
    @NonNull
    public final RobotoMediumTextView tvNextLessonTitle;
    @Bindable
    protected Set mCurrentSetInfo;

    /**
     * Stores the views in the exact order they are received, so a subclass must pass them in this
     * parameter order. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
     * fields from it; the subclass passes 0.
     */
    protected FragmentCurrentLessonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flProgressDot1
            , FrameLayout flProgressDot2
            , ImageView ivCourseCompleted
            , ImageView ivEarnCoin
            , ImageView ivFlag
            , ImageView ivProgressDot1
            , ImageView ivProgressDot2
            , FrameLayout llContinueButton
            , LinearLayout llCourseCompleted
            , LinearLayout llCurrentLesson
            , FrameLayout llProgressLayout
            , RobotoMediumTextView maxCoins
            , LinearLayout maxCoinsLayout
            , ProgressBar pbProgessBar
            , LinearLayout setDescLayout
            , RobotoMediumTextView tvAllLessonsButton
            , RobotoMediumTextView tvContinueButton
            , RobotoMediumTextView tvNext
            , RobotoMediumTextView tvNextLessonTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flProgressDot1 = flProgressDot1;
        this.flProgressDot2 = flProgressDot2;
        this.ivCourseCompleted = ivCourseCompleted;
        this.ivEarnCoin = ivEarnCoin;
        this.ivFlag = ivFlag;
        this.ivProgressDot1 = ivProgressDot1;
        this.ivProgressDot2 = ivProgressDot2;
        this.llContinueButton = llContinueButton;
        this.llCourseCompleted = llCourseCompleted;
        this.llCurrentLesson = llCurrentLesson;
        this.llProgressLayout = llProgressLayout;
        this.maxCoins = maxCoins;
        this.maxCoinsLayout = maxCoinsLayout;
        this.pbProgessBar = pbProgessBar;
        this.setDescLayout = setDescLayout;
        this.tvAllLessonsButton = tvAllLessonsButton;
        this.tvContinueButton = tvContinueButton;
        this.tvNext = tvNext;
        this.tvNextLessonTitle = tvNextLessonTitle;
    }
}
