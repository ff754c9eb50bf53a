/*
 * Dagger factory that builds a new CareerViewModel on each get call, pulling the repository from
 * the provider at that moment rather than when the factory is created.
 */
package com.zensatra.enterprise.course;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CareerViewModel_Factory implements Factory<CareerViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public CareerViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public CareerViewModel get() {
    return new CareerViewModel(zensatraRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no view model is built until get is called.
   */
  public static CareerViewModel_Factory create(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new CareerViewModel_Factory(zensatraRepositoryProvider);
  }
}
