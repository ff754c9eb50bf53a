/*
 * Assigns the view model factory to an AddCoinsFragment's injected field from outside the class.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

public final class AddCoinsFragment_MembersInjector {
  public static void injectViewModelFactory(AddCoinsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
