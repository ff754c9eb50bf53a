/*
 * Writes the two @Inject fields of MyPlanActivity from outside the class, one static method per
 * field; MyPlanActivity injects no adapter, so there is no third method.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MyPlanActivity_MembersInjector {
  public static void injectViewModelFactory(MyPlanActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(MyPlanActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
