/*
 * A Dagger Factory that builds a ZoomVideoSessionHelper from two providers. create() stores the
 * Context and ZoomSDK providers, and each get() call asks both providers for a value and passes
 * those values to a new helper.
 */
package com.zensatra.enterprise.skeleton.talk.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.zoom.sdk.ZoomSDK;

public final class ZoomVideoSessionHelper_Factory implements Factory<ZoomVideoSessionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ZoomSDK> zoomSDKProvider;

  public ZoomVideoSessionHelper_Factory(Provider<Context> contextProvider,
      Provider<ZoomSDK> zoomSDKProvider) {
    this.contextProvider = contextProvider;
    this.zoomSDKProvider = zoomSDKProvider;
  }

  public static ZoomVideoSessionHelper_Factory create(Provider<Context> contextProvider,
      Provider<ZoomSDK> zoomSDKProvider) {
    return new ZoomVideoSessionHelper_Factory(contextProvider, zoomSDKProvider);
  }

  @Override
  public ZoomVideoSessionHelper get() {
    // Each call builds a new helper and caches nothing here, so any sharing of the helper depends
    // on how the providers and the surrounding component are scoped.
    return new ZoomVideoSessionHelper(contextProvider.get(), zoomSDKProvider.get());
  }
}
