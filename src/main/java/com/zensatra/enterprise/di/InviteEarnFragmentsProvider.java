package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.MyRewardsFragment;
import com.zensatra.enterprise.skeleton.ReferralProgramFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in InviteAndEarnActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class InviteEarnFragmentsProvider {
    @ContributesAndroidInjector
    abstract MyRewardsFragment provideMyRewardsFragment();

    @ContributesAndroidInjector
    abstract ReferralProgramFragment provideReferralProgramFragment();
}
