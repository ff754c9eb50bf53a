/*
 * Static helpers that write the dispatching Android injector and the view-model factory into a
 * ZensatraTalkActivity's package-visible fields. Each method sets one field and does no checks on
 * the value passed.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings("unchecked")
public final class ZensatraTalkActivity_MembersInjector {
  public static void injectAndroidInjector(
      ZensatraTalkActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(
      ZensatraTalkActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
