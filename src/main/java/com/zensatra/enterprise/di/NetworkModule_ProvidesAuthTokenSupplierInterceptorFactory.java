/*
 * Builds an AuthTokenSupplierInterceptor from a NetworkModule plus a ZensatraServiceHolder and a
 * StoreRetrieveDetails, each drawn from its own Provider. create() or the constructor captures the
 * module and both providers. Every get() then pulls values from the providers and hands them to
 * the static helper, which calls the module and rejects a null result. Whether the two inputs are
 * shared or new on each call depends on how their providers are scoped.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;
import com.zensatra.enterprise.skeleton.interceptors.AuthTokenSupplierInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory implements Factory<AuthTokenSupplierInterceptor> {
  private final NetworkModule module;

  private final Provider<ZensatraServiceHolder> zensatraServiceHolderProvider;

  private final Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider;

  public NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory(NetworkModule module,
      Provider<ZensatraServiceHolder> zensatraServiceHolderProvider,
      Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider) {
    this.module = module;
    this.zensatraServiceHolderProvider = zensatraServiceHolderProvider;
    this.storeRetrieveDetailsProvider = storeRetrieveDetailsProvider;
  }

  @Override
  public AuthTokenSupplierInterceptor get() {
    // Both providers are queried on every call, holder first and then store details.
    return providesAuthTokenSupplierInterceptor(module, zensatraServiceHolderProvider.get(), storeRetrieveDetailsProvider.get());
  }

  public static NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory create(
      NetworkModule module, Provider<ZensatraServiceHolder> zensatraServiceHolderProvider,
      Provider<StoreRetrieveDetails> storeRetrieveDetailsProvider) {
    return new NetworkModule_ProvidesAuthTokenSupplierInterceptorFactory(module, zensatraServiceHolderProvider, storeRetrieveDetailsProvider);
  }

  public static AuthTokenSupplierInterceptor providesAuthTokenSupplierInterceptor(
      NetworkModule instance, ZensatraServiceHolder zensatraServiceHolder,
      StoreRetrieveDetails storeRetrieveDetails) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providesAuthTokenSupplierInterceptor(zensatraServiceHolder, storeRetrieveDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}
