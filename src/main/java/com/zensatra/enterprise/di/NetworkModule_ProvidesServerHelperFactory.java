/*
 * Hands out the ServerHelper from NetworkModule.providesServerHelper. get() forwards to the static
 * helper, which needs no inputs besides the module.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.commonClasses.ServerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesServerHelperFactory implements Factory<ServerHelper> {
  private final NetworkModule module;

  public NetworkModule_ProvidesServerHelperFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ServerHelper get() {
    return providesServerHelper(module);
  }

  public static NetworkModule_ProvidesServerHelperFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesServerHelperFactory(module);
  }

  public static ServerHelper providesServerHelper(NetworkModule instance) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // dependency.
    return Preconditions.checkNotNull(instance.providesServerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
