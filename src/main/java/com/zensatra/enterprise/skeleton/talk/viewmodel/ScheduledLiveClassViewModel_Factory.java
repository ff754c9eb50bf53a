/*
 * Builds a ScheduledLiveClassViewModel for Dagger by taking the repository and DateUtils from
 * their providers. Each get() makes a new view model with whatever instances the providers return
 * at that moment. The static create builds the factory from the same two providers.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledLiveClassViewModel_Factory implements Factory<ScheduledLiveClassViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public ScheduledLiveClassViewModel_Factory(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public ScheduledLiveClassViewModel get() {
    // Providers are read here on every call, not stored as instances in the constructor.
    return new ScheduledLiveClassViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  public static ScheduledLiveClassViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new ScheduledLiveClassViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
