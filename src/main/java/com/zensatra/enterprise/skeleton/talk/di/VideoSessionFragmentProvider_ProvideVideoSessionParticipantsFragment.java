package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment.VideoSessionParticipantsFragmentSubcomponent.class)
public abstract class VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment {
  @Binds
  @IntoMap
  @ClassKey(VideoSessionParticipantsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoSessionParticipantsFragmentSubcomponent.Factory builder);

  /**
   * Injector for VideoSessionParticipantsFragment. Bindings not declared here must come from the
   * enclosing parent component.
   */
  @Subcomponent
  public interface VideoSessionParticipantsFragmentSubcomponent extends AndroidInjector<VideoSessionParticipantsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoSessionParticipantsFragment> {}
  }
}
