package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoSessionFragmentProvider_ProvideVideoSessionChatFragment.VideoSessionChatFragmentSubcomponent.class)
public abstract class VideoSessionFragmentProvider_ProvideVideoSessionChatFragment {
  @Binds
  @IntoMap
  @ClassKey(VideoSessionChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoSessionChatFragmentSubcomponent.Factory builder);

  /**
   * Injector for VideoSessionChatFragment. A fresh subcomponent is built through Factory for each
   * instance.
   */
  @Subcomponent
  public interface VideoSessionChatFragmentSubcomponent extends AndroidInjector<VideoSessionChatFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoSessionChatFragment> {}
  }
}
