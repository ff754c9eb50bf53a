package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.AddCoinsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in MyWalletActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class MyWalletFragmentsProvider {
    @ContributesAndroidInjector
    abstract AddCoinsFragment provideAddCoinsFragment();
}
