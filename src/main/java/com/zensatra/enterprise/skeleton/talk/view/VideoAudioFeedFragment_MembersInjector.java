/*
 * Writes the injected ViewModelFactory into the fragment's package-private field, which
 * getViewModel later passes to ViewModelProvider.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class VideoAudioFeedFragment_MembersInjector {
  public static void injectViewModelFactory(VideoAudioFeedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
