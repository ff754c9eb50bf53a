package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment;
import com.zensatra.enterprise.penguin.PenguinMyBooksFragment;
import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment;
import com.zensatra.enterprise.penguin.PenguinReadersClub;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in PenguinPackActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class PenguinFragmentsProvider {
    @ContributesAndroidInjector
    abstract PenguinMyBooksFragment myBooksFragment();

    @ContributesAndroidInjector
    abstract PenguinMySubscriptionFragment mySubscriptionFragment();

    @ContributesAndroidInjector
    abstract PenguinBookDetailsFragment penguinBookDetailsFragment();

    @ContributesAndroidInjector
    abstract PenguinHearBookFragment penguinHearBookFragment();

    @ContributesAndroidInjector
    abstract PenguinReadersClub penguinReadersClub();

    @ContributesAndroidInjector
    abstract PenguinSubscriptionFragment penguinSubscriptionFragment();
}
