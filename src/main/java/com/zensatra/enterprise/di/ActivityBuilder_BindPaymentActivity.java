package com.zensatra.enterprise.di;

import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPaymentActivity.PaymentActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPaymentActivity {
    @Binds
    @IntoMap
    @ClassKey(PaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for PaymentActivity.
     */
    @Subcomponent(modules = PaymentFragmentsProvider.class)
    public interface PaymentActivitySubcomponent extends
            AndroidInjector<PaymentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentActivity> {}
    }
}
