/*
 * Concrete binding for the video and audio feed layout. The public constructor has mapBindings
 * walk the view tree into a 17-slot array. The private constructor casts each slot to the field
 * type that FragmentVideoAudioFeedBinding expects, tags the root and calls invalidateAll. A long
 * of dirty flags records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings later clears it. setVariable accepts only id 20.
 */
package com.zensatra.enterprise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

import us.zoom.sdk.MobileRTCVideoView;

public class FragmentVideoAudioFeedBindingImpl extends FragmentVideoAudioFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id gets its own slot in the bindings array. Slot 0 is left for the root
    // RelativeLayout, and ids fill slots 1 to 16. In this class share is 1, student is 2 and host
    // is 3.
    sViewsWithIds.put(R.id.mrtc_container_share, 1);
    sViewsWithIds.put(R.id.mrtc_container_student, 2);
    sViewsWithIds.put(R.id.mrtc_container_host, 3);
    sViewsWithIds.put(R.id.view_video_controller, 4);
    sViewsWithIds.put(R.id.cl_overlay_views, 5);
    sViewsWithIds.put(R.id.view_overlay, 6);
    sViewsWithIds.put(R.id.iv_raise_hand, 7);
    sViewsWithIds.put(R.id.iv_mic, 8);
    sViewsWithIds.put(R.id.iv_video, 9);
    sViewsWithIds.put(R.id.rl_title_layout, 10);
    sViewsWithIds.put(R.id.iv_participants, 11);
    sViewsWithIds.put(R.id.tv_session_title, 12);
    sViewsWithIds.put(R.id.tv_stop_session, 13);
    sViewsWithIds.put(R.id.fl_chat, 14);
    sViewsWithIds.put(R.id.iv_chat, 15);
    sViewsWithIds.put(R.id.iv_new_chat, 16);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentVideoAudioFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the array length: the root at slot 0 plus the 16 id'd views. sIncludes is null because
    // this layout pulls in no included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentVideoAudioFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type of the matching constructor parameter. If slot numbers change
    // in sViewsWithIds, these indices must change with them, or the casts throw
    // ClassCastException. Where the types match, the wrong view would be stored silently, as with
    // the three video containers at slots 3, 1 and 2.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[8]
        , (ImageView) bindings[16]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (MobileRTCVideoView) bindings[3]
        , (MobileRTCVideoView) bindings[1]
        , (MobileRTCVideoView) bindings[2]
        , (RelativeLayout) bindings[10]
        , (RobotoMediumTextView) bindings[12]
        , (RobotoBoldTextView) bindings[13]
        , (View) bindings[6]
        , (View) bindings[4]
        );
    // The root sits at slot 0. Clearing its tag after mapping leaves setRootTag free to store this
    // binding on the root view.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with the single bit 0x2 under the lock, so hasPendingBindings reports
        // true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the generated id of the "viewmodel" variable
    if (20 == variableId) {
      setViewmodel((VideoSessionViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewmodel(@Nullable VideoSessionViewModel Viewmodel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The reset happens under the same lock as invalidateAll. A concurrent invalidate either
      // happens before it and is cleared, or after it and stays pending.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so a binding reports pending work until the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
