/*
 * Writes a DispatchingAndroidInjector and a ViewModelFactory straight into HomePageActivity's
 * fields. The caller provides the instances, and the fields must be package-visible.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class HomePageActivity_MembersInjector
        {
  /**
   * Stores the Dagger Android injector that the activity keeps in its androidInjector field.
   */
  public static void injectAndroidInjector(HomePageActivity instance,
          DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(HomePageActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
