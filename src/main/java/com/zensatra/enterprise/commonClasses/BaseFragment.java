/*
 * Base fragment that tags each started screen by its class name and, on stop, asks the shared
 * store to stop media playback for this fragment.
 */
package com.zensatra.enterprise.commonClasses;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

public class BaseFragment extends Fragment {

  @Override
   public void onStart() {
    super.onStart();
    Constants.tagScreen(this.getClass().getSimpleName());
  }

  @Override
  public void onStop() {
    super.onStop();
    StoreRetrieveDetails.getInstance().stopMediaPlayer(this);
  }


}
