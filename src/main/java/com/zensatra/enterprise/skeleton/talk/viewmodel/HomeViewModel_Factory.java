/*
 * Dagger factory that builds a HomeViewModel from a repository provider and a DateUtils provider.
 * Both providers are asked on each get(), so each view model receives whatever they supply at that
 * moment.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public HomeViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow the HomeViewModel constructor order: repository first, then DateUtils.
    return new HomeViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static helper returning a new factory over the given providers.
   */
  public static HomeViewModel_Factory create(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new HomeViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
