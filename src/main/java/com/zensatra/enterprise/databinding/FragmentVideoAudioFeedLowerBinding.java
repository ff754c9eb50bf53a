/*
 * Holds direct references to each view with an id in a smaller variant of the video feed screen.
 * It has two MobileRTCVideoView containers (host and share), the mic, raise-hand, chat and
 * participants icons, the title bar, an overlay and the chat frame. A concrete subclass locates
 * the views and passes them to the constructor, which stores each in a final field. Unlike
 * FragmentVideoAudioFeedBinding, there is no student container or video icon, and the stop-session
 * view is a RobotoMediumTextView.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

import us.zoom.sdk.MobileRTCVideoView;

public abstract class FragmentVideoAudioFeedLowerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clOverlayViews;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivNewChat;

  @NonNull
  public final ImageView ivParticipants;

  @NonNull
  public final ImageView ivRaiseHand;

  /**
   * Both containers share one type, so passing them in the wrong order to the constructor would
   * swap host and share with no error.
   */
  @NonNull
  public final MobileRTCVideoView mrtcContainerHost;

  @NonNull
  public final MobileRTCVideoView mrtcContainerShare;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RobotoMediumTextView tvSessionTitle;

  @NonNull
  public final RobotoMediumTextView tvStopSession;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewVideoController;

  protected FragmentVideoAudioFeedLowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clOverlayViews, FrameLayout flChat, ImageView ivChat,
      ImageView ivMic, ImageView ivNewChat, ImageView ivParticipants, ImageView ivRaiseHand,
      MobileRTCVideoView mrtcContainerHost, MobileRTCVideoView mrtcContainerShare,
      RelativeLayout rlTitleLayout, RobotoMediumTextView tvSessionTitle,
      RobotoMediumTextView tvStopSession, View viewOverlay, View viewVideoController) {
    // Must run before the fields are set. FragmentVideoAudioFeedLowerBindingImpl passes 0 observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOverlayViews = clOverlayViews;
    this.flChat = flChat;
    this.ivChat = ivChat;
    this.ivMic = ivMic;
    this.ivNewChat = ivNewChat;
    this.ivParticipants = ivParticipants;
    this.ivRaiseHand = ivRaiseHand;
    this.mrtcContainerHost = mrtcContainerHost;
    this.mrtcContainerShare = mrtcContainerShare;
    this.rlTitleLayout = rlTitleLayout;
    this.tvSessionTitle = tvSessionTitle;
    this.tvStopSession = tvStopSession;
    this.viewOverlay = viewOverlay;
    this.viewVideoController = viewVideoController;
  }
}
