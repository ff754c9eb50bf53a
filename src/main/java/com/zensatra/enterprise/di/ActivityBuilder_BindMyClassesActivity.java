package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyClassesActivity.MyClassesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyClassesActivity {
    @Binds
    @IntoMap
    @ClassKey(MyClassesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyClassesActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one MyClassesActivity instance.
     */
    @Subcomponent(modules = {MyClassesFragmentsProvider.class, MyClassesElementsProvider.class})
    public interface MyClassesActivitySubcomponent extends
            AndroidInjector<MyClassesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyClassesActivity> {}
    }
}
