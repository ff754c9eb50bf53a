package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.AppContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvideAppContentFragment.AppContentFragmentSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvideAppContentFragment {
    @Binds
    @IntoMap
    @ClassKey(AppContentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppContentFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one AppContentFragment instance.
     */
    @Subcomponent
    public interface AppContentFragmentSubcomponent extends
            AndroidInjector<AppContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppContentFragment> {}
    }
}
