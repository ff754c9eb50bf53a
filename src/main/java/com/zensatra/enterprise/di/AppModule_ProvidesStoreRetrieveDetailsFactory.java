/*
 * Supplies StoreRetrieveDetails through AppModule.providesStoreRetrieveDetails, which returns
 * StoreRetrieveDetails.getInstance(); this factory holds only the module and adds a null check.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesStoreRetrieveDetailsFactory implements Factory<StoreRetrieveDetails> {
  private final AppModule module;

  public AppModule_ProvidesStoreRetrieveDetailsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StoreRetrieveDetails get() {
    // Each get() calls getInstance() again, so whether callers share one object depends on that
    // method, not on this factory.
    return providesStoreRetrieveDetails(module);
  }

  public static AppModule_ProvidesStoreRetrieveDetailsFactory create(AppModule module) {
    return new AppModule_ProvidesStoreRetrieveDetailsFactory(module);
  }

  public static StoreRetrieveDetails providesStoreRetrieveDetails(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesStoreRetrieveDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
