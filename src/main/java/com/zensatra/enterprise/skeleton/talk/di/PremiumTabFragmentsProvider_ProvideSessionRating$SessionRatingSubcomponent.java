package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.commonClasses.SessionRating;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SessionRating. The type comes from commonClasses, not from the talk view package.
 */
@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent extends AndroidInjector<SessionRating> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<SessionRating> {}
}
