/*
 * Assigns the ViewModelFactory to a PenguinHearBookFragment's package-private field, which its
 * getViewModel then uses.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

public final class PenguinHearBookFragment_MembersInjector {
  public static void injectViewModelFactory(PenguinHearBookFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
