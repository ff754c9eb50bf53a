/*
 * Builds PenguinViewModel instances for Dagger. Each get call asks the provider for a repository
 * and passes it to the constructor; create is a static shortcut for the constructor.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenguinViewModel_Factory implements Factory<PenguinViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public PenguinViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public PenguinViewModel get() {
    return new PenguinViewModel(zensatraRepositoryProvider.get());
  }

  public static PenguinViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new PenguinViewModel_Factory(zensatraRepositoryProvider);
  }
}
