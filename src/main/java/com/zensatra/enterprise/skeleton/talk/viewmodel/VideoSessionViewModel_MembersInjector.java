/*
 * Sets DateUtils directly on a VideoSessionViewModel's package-private field after the instance is
 * built.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class VideoSessionViewModel_MembersInjector {
  public static void injectDateUtils(VideoSessionViewModel instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
