/*
 * Gives typed access to five views of a layout through final public fields on top of
 * ViewDataBinding, so calling code reads a widget directly instead of looking it up by id. A
 * subclass finds the views and hands them to the protected constructor, which stores each one
 * once.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChatbotBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final View constraintHeader;

    @NonNull
    public final ImageView imgViewBack;

    @NonNull
    public final ImageView imgViewLogo;

    @NonNull
    public final RecyclerView rvBot;

    /**
     * Arguments are matched by position, not by type alone: imgViewBack and imgViewLogo are both
     * ImageView, so passing them in the wrong order would compile but swap the two fields.
     */
    protected ActivityChatbotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout constraintContent, View constraintHeader,
                                     ImageView imgViewBack, ImageView imgViewLogo, RecyclerView rvBot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintContent = constraintContent;
        this.constraintHeader = constraintHeader;
        this.imgViewBack = imgViewBack;
        this.imgViewLogo = imgViewLogo;
        this.rvBot = rvBot;
    }
}
