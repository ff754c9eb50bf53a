package com.zensatra.enterprise.di;

import com.zensatra.enterprise.commonClasses.SessionRating;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for SessionRating.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvideSessionRating$SessionRatingSubcomponent
    extends AndroidInjector<SessionRating> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SessionRating> {}
}
