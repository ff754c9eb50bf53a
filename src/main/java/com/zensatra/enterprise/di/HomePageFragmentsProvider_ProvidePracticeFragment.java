package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.PracticeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvidePracticeFragment.PracticeFragmentSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvidePracticeFragment {
    @Binds
    @IntoMap
    @ClassKey(PracticeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PracticeFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one PracticeFragment instance.
     */
    @Subcomponent
    public interface PracticeFragmentSubcomponent extends
            AndroidInjector<PracticeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PracticeFragment> {}
    }
}
