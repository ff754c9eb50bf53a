/*
 * Assigns the injected feature list adapter and view model factory to AdvertisementFragment's
 * package-private fields. The fragment uses them when it shows features and looks up its view
 * model.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class AdvertisementFragment_MembersInjector {
  public static void injectFeatureListAdapter(AdvertisementFragment instance,
      TalkFeatureListAdapter featureListAdapter) {
    instance.featureListAdapter = featureListAdapter;
  }

  public static void injectViewModelFactory(AdvertisementFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
