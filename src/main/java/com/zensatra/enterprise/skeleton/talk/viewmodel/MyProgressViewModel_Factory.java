/*
 * Dagger factory for MyProgressViewModel. get pulls a repository from the provider on each call
 * and constructs a new view model with it. The static create wraps a provider in a new factory.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProgressViewModel_Factory implements Factory<MyProgressViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public MyProgressViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public MyProgressViewModel get() {
    return new MyProgressViewModel(zensatraRepositoryProvider.get());
  }

  public static MyProgressViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new MyProgressViewModel_Factory(zensatraRepositoryProvider);
  }
}
