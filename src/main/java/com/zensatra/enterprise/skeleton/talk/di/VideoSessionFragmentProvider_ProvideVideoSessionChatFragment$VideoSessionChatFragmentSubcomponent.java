package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for VideoSessionChatFragment. A fresh subcomponent is built through Factory for each
 * instance.
 */
@Subcomponent
public interface VideoSessionFragmentProvider_ProvideVideoSessionChatFragment$VideoSessionChatFragmentSubcomponent extends AndroidInjector<VideoSessionChatFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VideoSessionChatFragment> {}
}
