/*
 * Dagger factory that turns four providers (service, store details, server helper, wallet manager)
 * into ZensatraRepository instances. Both the constructor and the static create method only store
 * the providers and fetch nothing. All dependency lookup happens inside get(), once per call.
 */
package com.zensatra.enterprise.repository;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ZensatraRepository on every get(), pulling each dependency from its provider at that
 * moment; provider scoping decides whether instances are shared.
 */
public final class ZensatraRepository_Factory implements Factory<ZensatraRepository> {
  /**
   * Providers are held instead of values, so this factory can be wired up before any of the four
   * dependencies exists.
   */
  private final Provider<ZensatraService> zensatraServiceProvider;

  private final Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider;

  private final Provider<ServerHelper> serverHelperProvider;

  private final Provider<WalletManager> walletManagerProvider;

  public ZensatraRepository_Factory(Provider<ZensatraService> zensatraServiceProvider,
      Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider,
      Provider<ServerHelper> serverHelperProvider,
      Provider<WalletManager> walletManagerProvider) {
    this.zensatraServiceProvider = zensatraServiceProvider;
    this.storeRetrieveDetailsProvider = storeRetrieveDetailsProvider;
    this.serverHelperProvider = serverHelperProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  /**
   * Static equivalent of the constructor; the four providers must be passed in this order, since
   * they are forwarded by position.
   */
  public static ZensatraRepository_Factory create(
      Provider<ZensatraService> zensatraServiceProvider,
      Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider,
      Provider<ServerHelper> serverHelperProvider,
      Provider<WalletManager> walletManagerProvider) {
    return new ZensatraRepository_Factory(zensatraServiceProvider, storeRetrieveDetailsProvider, serverHelperProvider, walletManagerProvider);
  }

  @Override
  public ZensatraRepository get() {
    // Argument order must match the ZensatraRepository constructor: service, store details, server
    // helper, wallet manager.
    return new ZensatraRepository(zensatraServiceProvider.get(), storeRetrieveDetailsProvider.get(), serverHelperProvider.get(), walletManagerProvider.get());
  }
}
