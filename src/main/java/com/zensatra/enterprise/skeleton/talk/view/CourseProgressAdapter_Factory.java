/*
 * Dagger-style factory that builds a new CourseProgressAdapter on each get() or newInstance()
 * call; its static initializer constructs one instance when the class loads.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class CourseProgressAdapter_Factory implements Factory<CourseProgressAdapter> {
  static {
    new CourseProgressAdapter_Factory();
  }

  @Override
  public CourseProgressAdapter get() {
    return new CourseProgressAdapter();
  }

  public static CourseProgressAdapter newInstance() {
    return new CourseProgressAdapter();
  }
}
