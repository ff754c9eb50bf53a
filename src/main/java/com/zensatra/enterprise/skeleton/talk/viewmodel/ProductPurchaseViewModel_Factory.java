/*
 * Dagger factory for ProductPurchaseViewModel. Each get call asks the repository and date-helper
 * providers for values and constructs a new view model from them. The constructor's side effects,
 * fetching the StoreRetrieveDetails instance and posting payment status 0, therefore run on every
 * call. The static create builds a factory around the same providers.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPurchaseViewModel_Factory implements Factory<ProductPurchaseViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public ProductPurchaseViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public ProductPurchaseViewModel get() {
    return new ProductPurchaseViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  public static ProductPurchaseViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider, Provider<DateUtils> dateUtilsProvider) {
    return new ProductPurchaseViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
