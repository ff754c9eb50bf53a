/*
 * Dagger factory that builds a new AdvertisementViewModel on each get(), asking the repository
 * provider at that moment.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementViewModel_Factory implements Factory<AdvertisementViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public AdvertisementViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public AdvertisementViewModel get() {
    // Nothing is cached here, so every call creates a fresh view model.
    return new AdvertisementViewModel(zensatraRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static AdvertisementViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new AdvertisementViewModel_Factory(zensatraRepositoryProvider);
  }
}
