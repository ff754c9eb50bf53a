package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of download_dialog.xml that the code reaches.
 */
public abstract class DownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgViewDownload;

  @NonNull
  public final TextView textViewDownloadDescription;

  @NonNull
  public final TextView textViewDownloadTitle;

  @NonNull
  public final TextView tvAskLater;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDownload;

  protected DownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgViewDownload, TextView textViewDownloadDescription, TextView textViewDownloadTitle, TextView tvAskLater, TextView tvClose, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewDownload = imgViewDownload;
    this.textViewDownloadDescription = textViewDownloadDescription;
    this.textViewDownloadTitle = textViewDownloadTitle;
    this.tvAskLater = tvAskLater;
    this.tvClose = tvClose;
    this.tvDownload = tvDownload;
  }
}
