package com.zensatra.enterprise.payment.di;

import com.zensatra.enterprise.payment.PaymentHandlerFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for PaymentHandlerFragment, built through its nested Factory.
 */
public interface PaymentFragmentsProvider_ProvidePaymentHandlerFragment$PaymentHandlerFragmentSubcomponent extends AndroidInjector<PaymentHandlerFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentHandlerFragment>{}
}
