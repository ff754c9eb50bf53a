/*
 * Exposes a purchase confirmation dialog's graphic, OK text and title, each stored once in a final
 * field by the constructor. Unlike the other dialogs here, it takes a model object: subclasses
 * must implement setViewModel to accept a PurchaseConfirmationDialogData.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.PurchaseConfirmationDialogData;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class DialogPurchaseConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final RobotoBoldTextView tvOkButton;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  protected DialogPurchaseConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGraphic, RobotoBoldTextView tvOkButton,
      RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGraphic = ivGraphic;
    this.tvOkButton = tvOkButton;
    this.tvTitle = tvTitle;
  }

  /**
   * The parameter is marked nullable, so an implementation has to accept null as well as a model.
   */
  public abstract void setViewModel(@Nullable PurchaseConfirmationDialogData viewModel);
}
