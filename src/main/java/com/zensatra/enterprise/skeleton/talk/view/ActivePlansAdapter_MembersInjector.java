/*
 * Sets the package-private dateUtils field of an existing ActivePlansAdapter to the given
 * DateUtils.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class ActivePlansAdapter_MembersInjector {
  public static void injectDateUtils(ActivePlansAdapter instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
