package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.course.CourseDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for CourseDetailsFragment, a type from the course package that this tab reuses.
 */
@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideCourseDetailsFragment$CourseDetailsFragmentSubcomponent extends AndroidInjector<CourseDetailsFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CourseDetailsFragment> {}
}
