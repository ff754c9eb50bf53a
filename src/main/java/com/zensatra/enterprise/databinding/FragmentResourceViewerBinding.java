/*
 * Exposes the screen's single WebView to code holding the binding; a subclass passes the view, the
 * root and the local field count through the protected constructor.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResourceViewerBinding extends ViewDataBinding {
  @NonNull
  public final WebView wvResource;

  protected FragmentResourceViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView wvResource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvResource = wvResource;
  }
}
