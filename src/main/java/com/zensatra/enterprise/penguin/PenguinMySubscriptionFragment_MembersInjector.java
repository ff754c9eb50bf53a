/*
 * Copies the supplied factory into the fragment's package-visible viewModelFactory field, which
 * getViewModel then uses.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

public final class PenguinMySubscriptionFragment_MembersInjector {
  public static void injectViewModelFactory(PenguinMySubscriptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
