package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.CareerSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCareerSelectionFragment.CareerSelectionFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindCareerSelectionFragment {
    @Binds
    @IntoMap
    @ClassKey(CareerSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CareerSelectionFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one CareerSelectionFragment instance.
     */
    @Subcomponent
    public interface CareerSelectionFragmentSubcomponent extends
            AndroidInjector<CareerSelectionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CareerSelectionFragment> {}
    }
}
