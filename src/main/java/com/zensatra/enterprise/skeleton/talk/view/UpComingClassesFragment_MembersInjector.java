/*
 * Static helpers that assign the fragment's two package-private injected fields directly, one
 * method per field, so both must run before the fragment uses them.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class UpComingClassesFragment_MembersInjector {
  public static void injectAndroidInjector(UpComingClassesFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(UpComingClassesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
