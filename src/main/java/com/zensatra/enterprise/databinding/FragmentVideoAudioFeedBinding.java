/*
 * Holds a direct reference to each view with an id in the video and audio feed screen. These are
 * three MobileRTCVideoView containers for host, shared-screen and student video, the control
 * icons, the title bar with its stop-session text, an overlay and the chat frame. A concrete
 * subclass locates these views and hands them to the constructor, which stores each in a final
 * field. Callers then reach views through these fields instead of looking them up by id. The base
 * ViewDataBinding keeps the root view and schedules rebinds.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

import us.zoom.sdk.MobileRTCVideoView;

public abstract class FragmentVideoAudioFeedBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView ivVideo;

  /**
   * Three containers from the Zoom SDK share one type. The constructor takes them by position, so
   * a subclass passing them in the wrong order would swap host, share and student with no cast
   * error.
   */
  @NonNull
  public final MobileRTCVideoView mrtcContainerHost;

  @NonNull
  public final MobileRTCVideoView mrtcContainerShare;

  @NonNull
  public final MobileRTCVideoView mrtcContainerStudent;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final RobotoMediumTextView tvSessionTitle;

  @NonNull
  public final RobotoBoldTextView tvStopSession;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewVideoController;

  protected FragmentVideoAudioFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clOverlayViews, FrameLayout flChat, ImageView ivChat, ImageView ivMic,
      ImageView ivNewChat, ImageView ivParticipants, ImageView ivRaiseHand, ImageView ivVideo,
      MobileRTCVideoView mrtcContainerHost, MobileRTCVideoView mrtcContainerShare,
      MobileRTCVideoView mrtcContainerStudent, RelativeLayout rlTitleLayout,
      RobotoMediumTextView tvSessionTitle, RobotoBoldTextView tvStopSession, View viewOverlay,
      View viewVideoController) {
    // The super call must come first in Java. _localFieldCount tells ViewDataBinding how many
    // observed fields to track; the Impl and V26Impl subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOverlayViews = clOverlayViews;
    this.flChat = flChat;
    this.ivChat = ivChat;
    this.ivMic = ivMic;
    this.ivNewChat = ivNewChat;
    this.ivParticipants = ivParticipants;
    this.ivRaiseHand = ivRaiseHand;
    this.ivVideo = ivVideo;
    this.mrtcContainerHost = mrtcContainerHost;
    this.mrtcContainerShare = mrtcContainerShare;
    this.mrtcContainerStudent = mrtcContainerStudent;
    this.rlTitleLayout = rlTitleLayout;
    this.tvSessionTitle = tvSessionTitle;
    this.tvStopSession = tvStopSession;
    this.viewOverlay = viewOverlay;
    this.viewVideoController = viewVideoController;
  }
}
