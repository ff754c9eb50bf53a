/*
 * Sets the adapter's package-private dateUtils, which onBindViewHolder needs before any row is
 * bound.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class UpcomingPlansAdapter_MembersInjector {
  public static void injectDateUtils(UpcomingPlansAdapter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
