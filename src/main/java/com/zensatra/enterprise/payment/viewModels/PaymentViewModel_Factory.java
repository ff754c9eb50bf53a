/*
 * Dagger factory that builds a new PaymentViewModel on each get() call, taking a
 * ZensatraRepository from the stored provider at that moment.
 */
package com.zensatra.enterprise.payment.viewModels;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  public PaymentViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    return new PaymentViewModel(zensatraRepositoryProvider.get());
  }

  // Wraps the provider without resolving it.
  public static PaymentViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider) {
    return new PaymentViewModel_Factory(zensatraRepositoryProvider);
  }
}
