package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_MySubscriptionFragment.PenguinMySubscriptionFragmentSubcomponent.class)
public abstract class PenguinFragmentsProvider_MySubscriptionFragment {
    @Binds
    @IntoMap
    @ClassKey(PenguinMySubscriptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinMySubscriptionFragmentSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinMySubscriptionFragment; its Factory creates the
     * injector per instance.
     */
    @Subcomponent
    public interface PenguinMySubscriptionFragmentSubcomponent extends AndroidInjector<PenguinMySubscriptionFragment> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinMySubscriptionFragment> {
        }
    }
}
