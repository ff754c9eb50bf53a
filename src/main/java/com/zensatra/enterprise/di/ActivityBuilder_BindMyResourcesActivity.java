package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.ResourcesFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyResourcesActivity.ResourcesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyResourcesActivity {
    @Binds
    @IntoMap
    @ClassKey(ResourcesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResourcesActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one ResourcesActivity instance.
     */
    @Subcomponent(modules = ResourcesFragmentsProvider.class)
    public interface ResourcesActivitySubcomponent extends
            AndroidInjector<ResourcesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResourcesActivity> {}
    }
}
