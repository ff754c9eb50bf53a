package com.zensatra.enterprise.payment.di;

import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in PaymentActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class PaymentFragmentsProvider {
    @ContributesAndroidInjector
    abstract PaymentChooseFragment providePaymentChooseFragment();

    @ContributesAndroidInjector
    abstract PaymentHandlerFragment providePaymentHandlerFragment();
}
