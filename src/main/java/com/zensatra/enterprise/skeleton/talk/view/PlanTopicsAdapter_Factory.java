/*
 * Dagger factory that builds PlanTopicsAdapter through its no-argument constructor, leaving
 * dateUtils unset.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class PlanTopicsAdapter_Factory implements Factory<PlanTopicsAdapter> {
  @Override
  public PlanTopicsAdapter get() {
    return newInstance();
  }

  public static PlanTopicsAdapter newInstance() {
    return new PlanTopicsAdapter();
  }
}
