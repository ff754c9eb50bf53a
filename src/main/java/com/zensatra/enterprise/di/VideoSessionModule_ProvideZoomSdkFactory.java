/*
 * Wraps VideoSessionModule.provideZoomSdk so the ZoomSDK can be obtained through the Factory
 * interface. get() and the static helper both call the module each time and fail with a
 * NullPointerException if it returns null.
 */
package com.zensatra.enterprise.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.zoom.sdk.ZoomSDK;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoSessionModule_ProvideZoomSdkFactory implements Factory<ZoomSDK> {
  private final VideoSessionModule module;

  public VideoSessionModule_ProvideZoomSdkFactory(VideoSessionModule module) {
    this.module = module;
  }

  @Override
  public ZoomSDK get() {
    return provideZoomSdk(module);
  }

  public static VideoSessionModule_ProvideZoomSdkFactory create(VideoSessionModule module) {
    return new VideoSessionModule_ProvideZoomSdkFactory(module);
  }

  // Callers that already hold a module can use this without a factory instance.
  public static ZoomSDK provideZoomSdk(VideoSessionModule instance) {
    return Preconditions.checkNotNull(instance.provideZoomSdk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
