/*
 * Writes the injected view-model factory straight into the fragment's package-private field, so it
 * must share the fragment's package.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class ScheduledLiveClassFragment_MembersInjector {
  public static void injectViewModelFactory(ScheduledLiveClassFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
