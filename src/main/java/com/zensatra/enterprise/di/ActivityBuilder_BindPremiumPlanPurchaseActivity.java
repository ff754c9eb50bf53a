package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPremiumPlanPurchaseActivity.PremiumPlanPurchaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPremiumPlanPurchaseActivity {
    @Binds
    @IntoMap
    @ClassKey(PremiumPlanPurchaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumPlanPurchaseActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory takes a PremiumPlanPurchaseActivity and returns an injector for
     * it.
     */
    @Subcomponent(modules = PremiumPlanListingFragmentProvider.class)
    public interface PremiumPlanPurchaseActivitySubcomponent extends
            AndroidInjector<PremiumPlanPurchaseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PremiumPlanPurchaseActivity> {}
    }
}
