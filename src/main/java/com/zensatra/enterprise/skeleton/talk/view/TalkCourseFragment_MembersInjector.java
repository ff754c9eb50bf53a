/*
 * Sets the injected ViewModelFactory on a TalkCourseFragment by writing its package-visible field
 * directly.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

public final class TalkCourseFragment_MembersInjector {


  public static void injectViewModelFactory(TalkCourseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
