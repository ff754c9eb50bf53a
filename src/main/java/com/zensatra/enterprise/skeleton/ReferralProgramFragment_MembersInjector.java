/*
 * Assigns the view-model factory into the fragment's package-visible field before the fragment's
 * view model is requested.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

public final class ReferralProgramFragment_MembersInjector {
  public static void injectViewModelFactory(ReferralProgramFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
