package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for VideoAudioFeedFragment. The factory binds the fragment instance inside this new
 * subcomponent.
 */
@Subcomponent
public interface VideoSessionFragmentProvider_ProvideVideoAudioFeedFragment$VideoAudioFeedFragmentSubcomponent extends AndroidInjector<VideoAudioFeedFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VideoAudioFeedFragment> {}
}
