/*
 * Assigns a ViewModelFactory and a DateUtils to HomeFragment's fields. The caller supplies both
 * instances, and the fields must be visible from this package.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class HomeFragment_MembersInjector
        {
  public static void injectViewModelFactory(HomeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(HomeFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
