package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment.VideoAudioFeedFragmentSubcomponent.class)
public abstract class VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment {
  @Binds
  @IntoMap
  @ClassKey(VideoAudioFeedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoAudioFeedFragmentSubcomponent.Factory builder);

  /**
   * Injector for VideoAudioFeedFragment. The factory binds the fragment instance inside this new
   * subcomponent.
   */
  @Subcomponent
  public interface VideoAudioFeedFragmentSubcomponent extends AndroidInjector<VideoAudioFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoAudioFeedFragment> {}
  }
}
