package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.CareerSelectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one CareerSelectionFragment instance.
 */
@Subcomponent
public interface ActivityBuilder_BindCareerSelectionFragment$CareerSelectionFragmentSubcomponent extends
        AndroidInjector<CareerSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CareerSelectionFragment> {}
}
