package com.zensatra.enterprise.payment.di;

import com.zensatra.enterprise.payment.PaymentChooseFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for PaymentChooseFragment, built through its nested Factory.
 */
public interface PaymentFragmentsProvider_ProvidePaymentChooseFragment$PaymentChooseFragmentSubcomponent extends AndroidInjector<PaymentChooseFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentChooseFragment>{}
}
