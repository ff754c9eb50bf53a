package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.MyRewardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InviteEarnFragmentsProvider_ProvideMyRewardsFragment.MyRewardsFragmentSubcomponent.class)
public abstract class InviteEarnFragmentsProvider_ProvideMyRewardsFragment {
    @Binds
    @IntoMap
    @ClassKey(MyRewardsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyRewardsFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one MyRewardsFragment instance.
     */
    @Subcomponent
    public interface MyRewardsFragmentSubcomponent extends
            AndroidInjector<MyRewardsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyRewardsFragment> {}
    }
}
