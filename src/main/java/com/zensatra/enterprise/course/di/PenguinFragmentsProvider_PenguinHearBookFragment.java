package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinHearBookFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_PenguinHearBookFragment.PenguinHearBookFragmentSubcomponent.class)
public abstract class PenguinFragmentsProvider_PenguinHearBookFragment {
    @Binds
    @IntoMap
    @ClassKey(PenguinHearBookFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinHearBookFragmentSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinHearBookFragment; its Factory creates the injector
     * per instance.
     */
    @Subcomponent
    public interface PenguinHearBookFragmentSubcomponent extends AndroidInjector<PenguinHearBookFragment> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinHearBookFragment> {
        }
    }
}
