package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.MyRewardsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one MyRewardsFragment instance.
 */
@Subcomponent
public interface InviteEarnFragmentsProvider_ProvideMyRewardsFragment$MyRewardsFragmentSubcomponent extends
        AndroidInjector<MyRewardsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyRewardsFragment> {}
}
