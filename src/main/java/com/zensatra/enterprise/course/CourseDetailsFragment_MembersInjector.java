/*
 * Dagger member injection for CourseDetailsFragment: writes the view-model factory and DateUtils
 * straight into its fields, and each method sets one field on its own.
 */
package com.zensatra.enterprise.course;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class CourseDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(CourseDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(CourseDetailsFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
