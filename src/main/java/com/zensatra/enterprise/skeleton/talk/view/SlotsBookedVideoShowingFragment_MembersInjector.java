package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class SlotsBookedVideoShowingFragment_MembersInjector {
  public static void injectViewModelFactory(SlotsBookedVideoShowingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
