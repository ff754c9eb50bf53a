package com.zensatra.enterprise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_whatsapp_popup.xml that the code reaches.
 */
public abstract class DialogWhatsappPopupBinding extends ViewDataBinding {
  protected DialogWhatsappPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
