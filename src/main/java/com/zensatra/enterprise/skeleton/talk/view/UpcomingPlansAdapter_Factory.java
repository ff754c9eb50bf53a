/*
 * get and newInstance each build a new adapter with no arguments, leaving dateUtils to be set
 * separately.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class UpcomingPlansAdapter_Factory implements Factory<UpcomingPlansAdapter> {
  @Override
  public UpcomingPlansAdapter get() {
    return newInstance();
  }

  public static UpcomingPlansAdapter newInstance() {
    return new UpcomingPlansAdapter();
  }
}
