/*
 * Assigns the supplied view model factory directly to PaymentHandlerFragment's package-private
 * viewModelFactory field.
 */
package com.zensatra.enterprise.payment;

import com.zensatra.enterprise.ViewModelFactory;

public final class PaymentHandlerFragment_MembersInjector {
  public static void injectViewModelFactory(PaymentHandlerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
