/*
 * Holds public final references to the seven views of the app-contents layout: a banner frame and
 * image, a content image, a banner container, an action button, a description and a header text,
 * all set once through the constructor by a subclass.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppContentsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flImageBanner;
    @NonNull
    public final android.widget.ImageView ivAppContent;
    @NonNull
    public final android.widget.ImageView ivImageBanner;
    @NonNull
    public final android.widget.RelativeLayout rlBanner;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvActionButton;
    @NonNull
    public final com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeaderText;
    /**
     * Passes the binding component, root and local field count to ViewDataBinding first, then
     * stores each view; the fields are final, so each reference is fixed for the binding's
     * lifetime.
     */
    protected FragmentAppContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImageBanner
        , android.widget.ImageView ivAppContent
        , android.widget.ImageView ivImageBanner
        , android.widget.RelativeLayout rlBanner
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvActionButton
        , com.zensatra.enterprise.supportClasses.RobotoRegularTextView tvDescription
        , androidx.appcompat.widget.AppCompatTextView tvHeaderText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flImageBanner = flImageBanner;
        this.ivAppContent = ivAppContent;
        this.ivImageBanner = ivImageBanner;
        this.rlBanner = rlBanner;
        this.tvActionButton = tvActionButton;
        this.tvDescription = tvDescription;
        this.tvHeaderText = tvHeaderText;
    }
}
