/*
 * Builds WalletManager from the StoreRetrieveDetails binding: get() first resolves
 * StoreRetrieveDetails from its provider, then hands it to AppModule.providesWalletManager, which
 * wraps it in a new WalletManager.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWalletManagerFactory implements Factory<WalletManager> {
  private final AppModule module;

  /**
   * Kept as a provider rather than an instance, so StoreRetrieveDetails is resolved at each get()
   * and not when the factory is created.
   */
  private final Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider;

  public AppModule_ProvidesWalletManagerFactory(
      AppModule module, Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider) {
    this.module = module;
    this.storeRetrieveDetailsProvider = storeRetrieveDetailsProvider;
  }

  @Override
  public WalletManager get() {
    return providesWalletManager(module, storeRetrieveDetailsProvider.get());
  }

  public static AppModule_ProvidesWalletManagerFactory create(
      AppModule module, Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider) {
    return new AppModule_ProvidesWalletManagerFactory(module, storeRetrieveDetailsProvider);
  }

  public static WalletManager providesWalletManager(
      AppModule instance, StoreRetrieveDetails storeRetrieveDetails) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providesWalletManager(storeRetrieveDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}
