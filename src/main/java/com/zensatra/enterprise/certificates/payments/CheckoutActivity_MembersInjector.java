package com.zensatra.enterprise.certificates.payments;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets fields directly, so the injected fields of CheckoutActivity must stay non-private and this
 * class must stay in the same package.
 */
public final class CheckoutActivity_MembersInjector {
  public static void injectDispatchingAndroidInjector(CheckoutActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(CheckoutActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
