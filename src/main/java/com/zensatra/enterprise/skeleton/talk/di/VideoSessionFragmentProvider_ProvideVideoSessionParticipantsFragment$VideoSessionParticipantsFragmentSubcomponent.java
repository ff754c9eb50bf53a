package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for VideoSessionParticipantsFragment. Bindings not declared here must come from the
 * enclosing parent component.
 */
@Subcomponent
public interface VideoSessionFragmentProvider_ProvideVideoSessionParticipantsFragment$VideoSessionParticipantsFragmentSubcomponent extends AndroidInjector<VideoSessionParticipantsFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VideoSessionParticipantsFragment> {}
}
