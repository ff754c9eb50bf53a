/*
 * Dagger factory that builds MyPlanViewModel from two providers. get asks each provider for a
 * value on every call and passes them to the constructor in repository, date-helper order, so each
 * call yields a new view model. The static create wraps the same providers in a new factory.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPlanViewModel_Factory implements Factory<MyPlanViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public MyPlanViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public MyPlanViewModel get() {
    return new MyPlanViewModel(zensatraRepositoryProvider.get(), dateUtilsProvider.get());
  }

  public static MyPlanViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider, Provider<DateUtils> dateUtilsProvider) {
    return new MyPlanViewModel_Factory(zensatraRepositoryProvider, dateUtilsProvider);
  }
}
