package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCoursePurchaseActivity.CoursePurchaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCoursePurchaseActivity {
    @Binds
    @IntoMap
    @ClassKey(CoursePurchaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoursePurchaseActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one CoursePurchaseActivity instance.
     */
    @Subcomponent(modules = BatchDetailsFragmentProvider.class)
    public interface CoursePurchaseActivitySubcomponent extends
            AndroidInjector<CoursePurchaseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoursePurchaseActivity> {}
    }
}
