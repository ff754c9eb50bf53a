/*
 * Creates VideoSessionViewModel instances for Dagger from three providers. The repository and Zoom
 * helper go into the constructor, and DateUtils is written into the field afterwards. Each get()
 * reads the providers again and returns a new, fully injected view model. The static create builds
 * the factory from the same providers.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSessionViewModel_Factory implements Factory<VideoSessionViewModel> {
  private final Provider<ZensatraRepository> zensatraRepositoryProvider;

  private final Provider<ZoomVideoSessionHelper> zoomVideoSessionHelperProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public VideoSessionViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<ZoomVideoSessionHelper> zoomVideoSessionHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    this.zoomVideoSessionHelperProvider = zoomVideoSessionHelperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public VideoSessionViewModel get() {
    // Constructor injection comes first and supplies only the two constructor arguments.
    VideoSessionViewModel instance = new VideoSessionViewModel(zensatraRepositoryProvider.get(), zoomVideoSessionHelperProvider.get());
    // Field injection has to follow construction, so dateUtils is still null inside the
    // constructor and is set only before get() returns.
    VideoSessionViewModel_MembersInjector.injectDateUtils(instance, dateUtilsProvider.get());
    return instance;
  }

  public static VideoSessionViewModel_Factory create(
      Provider<ZensatraRepository> zensatraRepositoryProvider,
      Provider<ZoomVideoSessionHelper> zoomVideoSessionHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new VideoSessionViewModel_Factory(zensatraRepositoryProvider, zoomVideoSessionHelperProvider, dateUtilsProvider);
  }
}
