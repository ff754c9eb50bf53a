/*
 * Dagger member injection for CareerSelectionFragment: writes the view-model factory straight into
 * its field.
 */
package com.zensatra.enterprise.course;

import com.zensatra.enterprise.ViewModelFactory;

public final class CareerSelectionFragment_MembersInjector {
  public static void injectViewModelFactory(CareerSelectionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
