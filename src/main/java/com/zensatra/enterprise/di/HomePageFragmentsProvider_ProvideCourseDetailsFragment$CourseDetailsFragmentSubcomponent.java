package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.CourseDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one CourseDetailsFragment instance.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent
    extends AndroidInjector<CourseDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CourseDetailsFragment> {}
}
