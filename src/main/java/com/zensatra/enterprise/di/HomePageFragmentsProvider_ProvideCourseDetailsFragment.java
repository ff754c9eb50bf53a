package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.CourseDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvideCourseDetailsFragment.CourseDetailsFragmentSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvideCourseDetailsFragment {
  @Binds
  @IntoMap
  @ClassKey(CourseDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CourseDetailsFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent; its Factory builds an injector for one CourseDetailsFragment instance.
   */
  @Subcomponent
  public interface CourseDetailsFragmentSubcomponent
      extends AndroidInjector<CourseDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CourseDetailsFragment> {}
  }
}
