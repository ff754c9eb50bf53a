/*
 * Static helpers that each write one dependency into an injected field of ClassesScheduleFragment,
 * reaching it because both share a package.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class ClassesScheduleFragment_MembersInjector {
  public static void injectDateUtils(ClassesScheduleFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectViewModelFactory(ClassesScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
