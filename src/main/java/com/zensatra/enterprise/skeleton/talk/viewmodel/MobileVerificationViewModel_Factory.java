/*
 * Dagger factory that creates a new MobileVerificationViewModel on every get(), pulling the
 * repository from its provider each time.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileVerificationViewModel_Factory implements Factory<MobileVerificationViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public MobileVerificationViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public MobileVerificationViewModel get() {
    // Each call gives a separate instance, so retryCount is never shared between view models.
    return new MobileVerificationViewModel(zensatraRepositoryProvider.get());
  }

  /**
   * Static helper wrapping the provider in a new factory.
   */
  public static MobileVerificationViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new MobileVerificationViewModel_Factory(zensatraRepositoryProvider);
  }
}
