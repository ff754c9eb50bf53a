package com.zensatra.enterprise.payment.di;

import com.zensatra.enterprise.payment.PaymentHandlerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentFragmentsProvider_ProvidePaymentHandlerFragment.PaymentHandlerFragmentSubcomponent.class)
public abstract class PaymentFragmentsProvider_ProvidePaymentHandlerFragment {
    @Binds
    @IntoMap
    @ClassKey(PaymentHandlerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentHandlerFragmentSubcomponent.Factory builder);

    /**
     * Dagger injector for PaymentHandlerFragment, built through its nested Factory.
     */
    @Subcomponent
    public interface PaymentHandlerFragmentSubcomponent extends AndroidInjector<PaymentHandlerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentHandlerFragment>{}
    }
}
