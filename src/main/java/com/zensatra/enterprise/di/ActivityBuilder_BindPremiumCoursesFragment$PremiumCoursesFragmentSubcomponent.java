package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.PremiumCoursesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one PremiumCoursesFragment instance.
 */
@Subcomponent
public interface ActivityBuilder_BindPremiumCoursesFragment$PremiumCoursesFragmentSubcomponent extends
        AndroidInjector<PremiumCoursesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumCoursesFragment> {}
}
