package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.HomePageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindHomePageActivity.HomePageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindHomePageActivity {
    @Binds
    @IntoMap
    @ClassKey(HomePageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomePageActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for HomePageActivity.
     */
    @Subcomponent(modules = HomePageFragmentsProvider.class)
    public interface HomePageActivitySubcomponent extends
            AndroidInjector<HomePageActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomePageActivity> {}
    }
}
