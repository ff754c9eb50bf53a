/*
 * Resolves a FragmentManager for Dagger from the video session activity: get() pulls the activity
 * from its provider and hands it, with the module, to the static method, which calls the module's
 * provides method and throws a NullPointerException if that returns null.
 */
package com.zensatra.enterprise.skeleton.talk.di;

import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSessionElementsProvider_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final VideoSessionElementsProvider module;

  private final Provider<VideoSessionActivity> activityProvider;

  public VideoSessionElementsProvider_ProvidesFragmentManagerFactory(
      VideoSessionElementsProvider module, Provider<VideoSessionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // No result is kept, so each get() asks the activity provider again.
    return providesFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager providesFragmentManager(VideoSessionElementsProvider instance,
      VideoSessionActivity activity) {
    return Preconditions.checkNotNull(instance.providesFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
