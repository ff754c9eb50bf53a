/*
 * Supplies ZensatraServiceHolder instances by passing the call to
 * NetworkModule.provideZensatraServiceHolder. get() and the static helper share one path, so code
 * that holds only a module can call the helper directly.
 */
package com.zensatra.enterprise.di;

import com.zensatra.enterprise.repository.ZensatraServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideZensatraServiceHolderFactory implements Factory<ZensatraServiceHolder> {
  private final NetworkModule module;

  public NetworkModule_ProvideZensatraServiceHolderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ZensatraServiceHolder get() {
    return provideZensatraServiceHolder(module);
  }

  public static NetworkModule_ProvideZensatraServiceHolderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideZensatraServiceHolderFactory(module);
  }

  public static ZensatraServiceHolder provideZensatraServiceHolder(NetworkModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so a null never reaches a dependent.
    return Preconditions.checkNotNull(instance.provideZensatraServiceHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
