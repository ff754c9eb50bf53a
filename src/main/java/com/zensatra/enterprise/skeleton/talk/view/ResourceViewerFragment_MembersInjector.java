/*
 * Assigns the supplied view-model factory to ResourceViewerFragment's package-visible @Inject
 * field, which getViewModel later reads.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class ResourceViewerFragment_MembersInjector {
  public static void injectViewModelFactory(ResourceViewerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
