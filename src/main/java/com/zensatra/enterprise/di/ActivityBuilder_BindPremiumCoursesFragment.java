package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.PremiumCoursesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPremiumCoursesFragment.PremiumCoursesFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindPremiumCoursesFragment {
    @Binds
    @IntoMap
    @ClassKey(PremiumCoursesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumCoursesFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one PremiumCoursesFragment instance.
     */
    @Subcomponent
    public interface PremiumCoursesFragmentSubcomponent extends
            AndroidInjector<PremiumCoursesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PremiumCoursesFragment> {}
    }
}
