package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinMyBooksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_MyBooksFragment.PenguinMyBooksFragmentSubcomponent.class)
public abstract class PenguinFragmentsProvider_MyBooksFragment {
    @Binds
    @IntoMap
    @ClassKey(PenguinMyBooksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinMyBooksFragmentSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinMyBooksFragment; its Factory creates the injector
     * per instance.
     */
    @Subcomponent
    public interface PenguinMyBooksFragmentSubcomponent extends AndroidInjector<PenguinMyBooksFragment> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinMyBooksFragment> {
        }
    }
}
