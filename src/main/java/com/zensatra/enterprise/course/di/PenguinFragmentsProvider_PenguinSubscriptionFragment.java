package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_PenguinSubscriptionFragment.PenguinSubscriptionFragmentSubcomponent.class)
public abstract class PenguinFragmentsProvider_PenguinSubscriptionFragment {
    @Binds
    @IntoMap
    @ClassKey(PenguinSubscriptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinSubscriptionFragmentSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinSubscriptionFragment; its Factory creates the
     * injector per instance.
     */
    @Subcomponent
    public interface PenguinSubscriptionFragmentSubcomponent extends AndroidInjector<PenguinSubscriptionFragment> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinSubscriptionFragment> {
        }
    }
}
