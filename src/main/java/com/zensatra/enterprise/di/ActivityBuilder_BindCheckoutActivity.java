package com.zensatra.enterprise.di;

import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCheckoutActivity.CheckoutActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCheckoutActivity {
    @Binds
    @IntoMap
    @ClassKey(CheckoutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for CheckoutActivity, which hosts the
     * payment fragments as PaymentActivity does.
     */
    @Subcomponent(modules = PaymentFragmentsProvider.class)
    public interface CheckoutActivitySubcomponent extends
            AndroidInjector<CheckoutActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckoutActivity> {}
    }
}
