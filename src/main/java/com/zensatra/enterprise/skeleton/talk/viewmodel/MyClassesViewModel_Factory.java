/*
 * Dagger factory that constructs a new MyClassesViewModel on each get(), reading the repository
 * provider every time.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyClassesViewModel_Factory implements Factory<MyClassesViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public MyClassesViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public MyClassesViewModel get() {
    // Works despite the package-private constructor because the factory is in the same package.
    return new MyClassesViewModel(zensatraRepositoryProvider.get());
  }

  public static MyClassesViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new MyClassesViewModel_Factory(zensatraRepositoryProvider);
  }
}
