/*
 * Assigns the given ViewModelFactory to the fragment's package-visible viewModelFactory field.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

public final class PenguinSubscriptionFragment_MembersInjector {
  public static void injectViewModelFactory(PenguinSubscriptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
