package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.MyPlanFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyPlanActivity.MyPlanActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyPlanActivity {
    @Binds
    @IntoMap
    @ClassKey(MyPlanActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPlanActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for MyPlanActivity.
     */
    @Subcomponent(modules = MyPlanFragmentProvider.class)
    public interface MyPlanActivitySubcomponent extends
            AndroidInjector<MyPlanActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlanActivity> {}
    }
}
