/*
 * Static helpers that assign PaymentActivity's two injected fields, the Android injector and the
 * view model factory, straight from supplied values, which works because both fields are
 * package-private.
 */
package com.zensatra.enterprise.payment;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class PaymentActivity_MembersInjector {
  public static void injectDispatchingAndroidInjector(PaymentActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(PaymentActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
