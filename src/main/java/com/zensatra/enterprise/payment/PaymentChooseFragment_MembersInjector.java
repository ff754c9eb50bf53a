/*
 * Assigns the supplied view model factory directly to PaymentChooseFragment's package-private
 * viewModelFactory field.
 */
package com.zensatra.enterprise.payment;

import com.zensatra.enterprise.ViewModelFactory;

public final class PaymentChooseFragment_MembersInjector {
  public static void injectViewModelFactory(PaymentChooseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
