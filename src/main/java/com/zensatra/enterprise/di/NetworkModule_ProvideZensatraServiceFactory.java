/*
 * Supplies ZensatraService by resolving the OkHttpClient and the ZensatraServiceHolder from their
 * providers and passing both to NetworkModule.provideZensatraService, which builds the Retrofit
 * service and rejects a null result.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() calls provideZensatraService, which also writes the new service into the holder. A
 * second call therefore replaces the holder's service.
 */
public final class NetworkModule_ProvideZensatraServiceFactory implements Factory<ZensatraService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ZensatraServiceHolder> zensatraServiceHolderProvider;

  public NetworkModule_ProvideZensatraServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ZensatraServiceHolder> zensatraServiceHolderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.zensatraServiceHolderProvider = zensatraServiceHolderProvider;
  }

  @Override
  public ZensatraService get() {
    // The client is resolved before the holder, as Java evaluates arguments left to right;
    // building the client also builds the interceptor, which is handed a holder before this
    // service exists.
    return provideZensatraService(
        module, okHttpClientProvider.get(), zensatraServiceHolderProvider.get());
  }

  public static NetworkModule_ProvideZensatraServiceFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ZensatraServiceHolder> zensatraServiceHolderProvider) {
    return new NetworkModule_ProvideZensatraServiceFactory(
        module, okHttpClientProvider, zensatraServiceHolderProvider);
  }

  public static ZensatraService provideZensatraService(
      NetworkModule instance, OkHttpClient okHttpClient, ZensatraServiceHolder zensatraServiceHolder) {
    // Null from the module turns into a NullPointerException with this message, so a caller never
    // receives a null service.
    return Preconditions.checkNotNull(
        instance.provideZensatraService(okHttpClient, zensatraServiceHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
