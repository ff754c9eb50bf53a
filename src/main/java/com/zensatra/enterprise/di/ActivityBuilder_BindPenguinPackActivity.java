package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.di.PenguinFragmentsProvider;
import com.zensatra.enterprise.penguin.PenguinPackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPenguinPackActivity.PenguinPackActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPenguinPackActivity {
    @Binds
    @IntoMap
    @ClassKey(PenguinPackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinPackActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one PenguinPackActivity instance.
     */
    @Subcomponent(modules = PenguinFragmentsProvider.class)
    public interface PenguinPackActivitySubcomponent extends
            AndroidInjector<PenguinPackActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PenguinPackActivity> {}
    }
}
