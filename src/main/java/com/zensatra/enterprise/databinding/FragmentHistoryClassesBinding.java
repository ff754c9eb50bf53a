/*
 * Abstract holder for ten views, including a RecyclerView, a ScrollView and two progress bars.
 * Each is stored in a public final field that the subclass constructor fills once from its mapped
 * view array, and no bindable variables are declared.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentHistoryClassesBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flMoreLayout;
    @NonNull
    public final ImageView ivNoClass;
    @NonNull
    public final LinearLayout llListLayout;
    @NonNull
    public final LinearLayout llNoClass;
    @NonNull
    public final ProgressBar pbLoadingProgress;
    @NonNull
    public final ProgressBar pbMore;
    @NonNull
    public final RelativeLayout rlHistoryLayout;
    @NonNull
    public final RecyclerView rvClassesHistory;
    @NonNull
    public final ScrollView svHistory;
    @NonNull
    public final RobotoMediumTextView tvMore;

    /**
     * Assigns the views in the order received, so the subclass must pass them in this parameter
     * order. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected FragmentHistoryClassesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flMoreLayout
            , ImageView ivNoClass
            , LinearLayout llListLayout
            , LinearLayout llNoClass
            , ProgressBar pbLoadingProgress
            , ProgressBar pbMore
            , RelativeLayout rlHistoryLayout
            , RecyclerView rvClassesHistory
            , ScrollView svHistory
            , RobotoMediumTextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMoreLayout = flMoreLayout;
        this.ivNoClass = ivNoClass;
        this.llListLayout = llListLayout;
        this.llNoClass = llNoClass;
        this.pbLoadingProgress = pbLoadingProgress;
        this.pbMore = pbMore;
        this.rlHistoryLayout = rlHistoryLayout;
        this.rvClassesHistory = rvClassesHistory;
        this.svHistory = svHistory;
        this.tvMore = tvMore;
    }
}
