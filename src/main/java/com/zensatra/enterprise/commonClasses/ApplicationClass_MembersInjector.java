/*
 * Writes the dispatching injector into `ApplicationClass`'s package-private field, which only
 * same-package code can reach.
 */
package com.zensatra.enterprise.commonClasses;

import dagger.android.DispatchingAndroidInjector;

public final class ApplicationClass_MembersInjector{

  public static void injectAndroidInjector(ApplicationClass instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
