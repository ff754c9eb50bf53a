package com.zensatra.enterprise.di;

import com.zensatra.enterprise.commonClasses.SessionRating;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvideSessionRating {
  @Binds
  @IntoMap
  @ClassKey(SessionRating.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SessionRatingSubcomponent.Factory builder);

  /**
   * Dagger subcomponent whose Factory creates the injector for SessionRating.
   */
  @Subcomponent
  public interface SessionRatingSubcomponent
      extends AndroidInjector<SessionRating> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionRating> {}
  }
}
