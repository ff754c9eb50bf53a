/*
 * Static helpers that assign the two injected fields of InviteAndEarnActivity directly, which
 * works because those fields are package-private and this class shares their package.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class InviteAndEarnActivity_MembersInjector {

    public static void injectAndroidInjector(InviteAndEarnActivity instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectViewModelFactory(InviteAndEarnActivity instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
