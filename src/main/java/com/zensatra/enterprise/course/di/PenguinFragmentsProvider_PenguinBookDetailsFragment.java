package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_PenguinBookDetailsFragment.PenguinBookDetailsFragmentSubcomponent.class)
public abstract class PenguinFragmentsProvider_PenguinBookDetailsFragment {
    @Binds
    @IntoMap
    @ClassKey(PenguinBookDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinBookDetailsFragmentSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinBookDetailsFragment; its Factory creates the
     * injector per instance.
     */
    @Subcomponent
    public interface PenguinBookDetailsFragmentSubcomponent extends AndroidInjector<PenguinBookDetailsFragment> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinBookDetailsFragment> {
        }
    }
}
