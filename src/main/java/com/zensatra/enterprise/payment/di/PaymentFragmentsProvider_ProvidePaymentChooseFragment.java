package com.zensatra.enterprise.payment.di;

import com.zensatra.enterprise.payment.PaymentChooseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentFragmentsProvider_ProvidePaymentChooseFragment.PaymentChooseFragmentSubcomponent.class)
public abstract class PaymentFragmentsProvider_ProvidePaymentChooseFragment {
    @Binds
    @IntoMap
    @ClassKey(PaymentChooseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentChooseFragmentSubcomponent.Factory builder);

    /**
     * Dagger injector for PaymentChooseFragment, built through its nested Factory.
     */
    @Subcomponent
    public interface PaymentChooseFragmentSubcomponent extends AndroidInjector<PaymentChooseFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentChooseFragment>{}
    }
}
