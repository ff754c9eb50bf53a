package com.zensatra.enterprise.di;

import com.zensatra.enterprise.payment.PaymentActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for PaymentActivity.
 */
@Subcomponent
public interface ActivityBuilder_BindPaymentActivity$PaymentActivitySubcomponent extends
        AndroidInjector<PaymentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentActivity> {}
}
