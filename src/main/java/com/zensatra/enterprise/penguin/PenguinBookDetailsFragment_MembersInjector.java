/*
 * Assigns the injected ViewModelFactory to the fragment's field, which getViewModel uses to build
 * PenguinViewModel.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

public final class PenguinBookDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(PenguinBookDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
