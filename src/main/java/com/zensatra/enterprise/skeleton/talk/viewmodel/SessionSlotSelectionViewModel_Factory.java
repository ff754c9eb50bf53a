/*
 * Builds a SessionSlotSelectionViewModel for Dagger by taking the repository and DateUtils from
 * their providers on each get(), so every call gives a fresh view model. The static create builds
 * the factory from the same two providers.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionSlotSelectionViewModel_Factory implements Factory<SessionSlotSelectionViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public SessionSlotSelectionViewModel_Factory(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public SessionSlotSelectionViewModel get() {
    // Providers are resolved at call time, so each view model gets what they return now.
    return new SessionSlotSelectionViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  public static SessionSlotSelectionViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new SessionSlotSelectionViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
