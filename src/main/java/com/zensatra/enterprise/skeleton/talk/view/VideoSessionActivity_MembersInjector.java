/*
 * Assigns each dependency into its package-visible field on VideoSessionActivity, with one static
 * method per field: the view-model factory, the pager adapter and the dispatching Android
 * injector. Each method overwrites the field with whatever it is given.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class VideoSessionActivity_MembersInjector {

  public static void injectViewModelFactory(VideoSessionActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoSessionElementsAdapter(VideoSessionActivity instance,
      VideoSessionFragmentsAdapter videoSessionElementsAdapter) {
    instance.videoSessionElementsAdapter = videoSessionElementsAdapter;
  }

  public static void injectAndroidInjector(VideoSessionActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
