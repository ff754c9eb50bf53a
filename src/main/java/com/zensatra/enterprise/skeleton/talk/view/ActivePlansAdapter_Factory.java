/*
 * A Dagger Factory for ActivePlansAdapter. get() and newInstance() both call the no-argument
 * constructor, and dateUtils is left for member injection.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class ActivePlansAdapter_Factory implements Factory<ActivePlansAdapter> {
  @Override
  public ActivePlansAdapter get() {
    return newInstance();
  }

  public static ActivePlansAdapter newInstance() {
    return new ActivePlansAdapter();
  }
}
