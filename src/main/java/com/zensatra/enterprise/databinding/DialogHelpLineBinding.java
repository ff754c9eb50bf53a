package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_help_line.xml that the code reaches.
 */
public abstract class DialogHelpLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView helplineNumber;

  @NonNull
  public final TextView tvCallButton;

  protected DialogHelpLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView helplineNumber, TextView tvCallButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helplineNumber = helplineNumber;
    this.tvCallButton = tvCallButton;
  }
}
