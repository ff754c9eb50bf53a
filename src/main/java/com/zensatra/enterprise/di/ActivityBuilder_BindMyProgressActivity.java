package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyProgressActivity.MyProgressActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyProgressActivity {
    @Binds
    @IntoMap
    @ClassKey(MyProgressActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyProgressActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one MyProgressActivity instance.
     */
    @Subcomponent
    public interface MyProgressActivitySubcomponent extends
            AndroidInjector<MyProgressActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProgressActivity> {}
    }
}
