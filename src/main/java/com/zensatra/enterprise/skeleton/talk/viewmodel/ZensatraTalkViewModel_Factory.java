/*
 * Lets Dagger create ZensatraTalkViewModel instances from a repository provider and a DateUtils
 * provider, either through the public constructor or the static create method.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ZensatraTalkViewModel. Both providers are read on every get(), so each view
 * model gets whatever they return at that time.
 */
public final class ZensatraTalkViewModel_Factory implements Factory<ZensatraTalkViewModel> {
  /**
   * Kept as a provider, not an instance, so the repository is requested only when a view model is
   * built.
   */
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public ZensatraTalkViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public ZensatraTalkViewModel get() {
    // Arguments go in the constructor's order: repository, then DateUtils.
    return new ZensatraTalkViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static helper returning a new factory over the given providers; no factory is shared between
   * calls.
   */
  public static ZensatraTalkViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new ZensatraTalkViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
