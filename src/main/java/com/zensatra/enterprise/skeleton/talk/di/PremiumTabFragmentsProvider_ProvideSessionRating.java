package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.commonClasses.SessionRating;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideSessionRating.SessionRatingSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideSessionRating {
  @Binds
  @IntoMap
  @ClassKey(SessionRating.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SessionRatingSubcomponent.Factory builder);

  /**
   * Injector for SessionRating. The type comes from commonClasses, not from the talk view package.
   */
  @Subcomponent
  public interface SessionRatingSubcomponent extends AndroidInjector<SessionRating> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SessionRating> {}
  }
}
