package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoAudioFeedFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionChatFragment;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionParticipantsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in VideoSessionActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class VideoSessionFragmentProvider {
    @ContributesAndroidInjector
    abstract VideoAudioFeedFragment provideVideoAudioFeedFragment();

    @ContributesAndroidInjector
    abstract VideoSessionChatFragment provideVideoSessionChatFragment();

    @ContributesAndroidInjector
    abstract VideoSessionParticipantsFragment provideVideoSessionParticipantsFragment();
}
