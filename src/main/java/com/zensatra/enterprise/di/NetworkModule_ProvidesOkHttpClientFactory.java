/*
 * Produces an OkHttpClient by passing an Android Context and an AuthTokenSupplierInterceptor, each
 * taken from a Provider, to NetworkModule.providesOkHttpClient. The constructor stores the module
 * and the two providers. Each get() resolves the context and then the interceptor, and the static
 * helper forwards them to the module and rejects a null client with a NullPointerException.
 */
package com.zensatra.enterprise.di;

import android.content.Context;

import com.zensatra.enterprise.skeleton.interceptors.AuthTokenSupplierInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthTokenSupplierInterceptor> authTokenSupplierInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthTokenSupplierInterceptor> authTokenSupplierInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authTokenSupplierInterceptorProvider = authTokenSupplierInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call asks the module for a client, so a single shared client
    // has to come from scoping outside this class.
    return providesOkHttpClient(module, contextProvider.get(), authTokenSupplierInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<AuthTokenSupplierInterceptor> authTokenSupplierInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, contextProvider, authTokenSupplierInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance, Context context,
      AuthTokenSupplierInterceptor authTokenSupplierInterceptor) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(context, authTokenSupplierInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
