/*
 * Writes DateUtils directly into PlanTopicsAdapter's package-private field, which row binding
 * needs.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class PlanTopicsAdapter_MembersInjector {
  public static void injectDateUtils(PlanTopicsAdapter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
