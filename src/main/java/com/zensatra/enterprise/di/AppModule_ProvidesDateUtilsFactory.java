/*
 * Supplies DateUtils by calling AppModule.providesDateUtils, which constructs a new DateUtils each
 * time, and fails fast on a null result.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDateUtilsFactory implements Factory<DateUtils> {
  private final AppModule module;

  public AppModule_ProvidesDateUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateUtils get() {
    // No caching here: two get() calls on this factory yield two separate DateUtils objects.
    return providesDateUtils(module);
  }

  public static AppModule_ProvidesDateUtilsFactory create(AppModule module) {
    return new AppModule_ProvidesDateUtilsFactory(module);
  }

  public static DateUtils providesDateUtils(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDateUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
