package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvideHomeFragment.HomeFragmentSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvideHomeFragment {
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for HomeFragment.
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends
            AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {}
    }
}
