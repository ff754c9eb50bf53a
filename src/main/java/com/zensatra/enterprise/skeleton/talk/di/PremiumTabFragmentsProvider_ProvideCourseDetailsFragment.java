package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.course.CourseDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideCourseDetailsFragment {
  @Binds
  @IntoMap
  @ClassKey(CourseDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CourseDetailsFragmentSubcomponent.Factory builder);

  /**
   * Injector for CourseDetailsFragment, a type from the course package that this tab reuses.
   */
  @Subcomponent
  public interface CourseDetailsFragmentSubcomponent extends AndroidInjector<CourseDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CourseDetailsFragment> {}
  }
}
