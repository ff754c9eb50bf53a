/*
 * Static setters that place the injected Android injector and ViewModel factory into
 * MobileVerificationActivity's package-private fields. Each call overwrites the previous value.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MobileVerificationActivity_MembersInjector {
    public static void injectAndroidInjector(MobileVerificationActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectViewModelFactory(MobileVerificationActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
