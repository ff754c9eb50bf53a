package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets fields directly, so the injected fields of PenguinPackActivity must stay non-private and
 * this class must stay in the same package.
 */
public final class PenguinPackActivity_MembersInjector {
  public static void injectViewModelFactory(PenguinPackActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(PenguinPackActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
