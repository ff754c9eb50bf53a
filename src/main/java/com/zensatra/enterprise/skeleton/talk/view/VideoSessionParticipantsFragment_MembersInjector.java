/*
 * Assigns the view-model factory and the participants list adapter into
 * VideoSessionParticipantsFragment's package-visible fields, with one static method per field that
 * overwrites the field with the given value.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class VideoSessionParticipantsFragment_MembersInjector {

  public static void injectViewModelFactory(VideoSessionParticipantsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectParticipantsListAdapter(VideoSessionParticipantsFragment instance,
      ParticipantsListAdapter participantsListAdapter) {
    instance.participantsListAdapter = participantsListAdapter;
  }
}
