package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.PracticeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one PracticeFragment instance.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvidePracticeFragment$PracticeFragmentSubcomponent extends
        AndroidInjector<PracticeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PracticeFragment> {}
}
