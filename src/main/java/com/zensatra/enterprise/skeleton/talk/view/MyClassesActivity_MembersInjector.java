/*
 * Sets each @Inject field of MyClassesActivity from outside the class, one static method per
 * field; direct assignment works only because those fields are non-private and share this package.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MyClassesActivity_MembersInjector {
  public static void injectViewModelFactory(MyClassesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(MyClassesActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAdapter(MyClassesActivity instance, MyClassesFragmentsAdapter adapter) {
    instance.adapter = adapter;
  }
}
