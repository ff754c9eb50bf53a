/*
 * Dagger factory for ResourcesViewModel. get resolves the repository provider and constructs a new
 * view model on every call, and the static create wraps the given provider in a new factory.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesViewModel_Factory implements Factory<ResourcesViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public ResourcesViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public ResourcesViewModel get() {
    return new ResourcesViewModel(zensatraRepositoryProvider.get());
  }

  public static ResourcesViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new ResourcesViewModel_Factory(zensatraRepositoryProvider);
  }
}
