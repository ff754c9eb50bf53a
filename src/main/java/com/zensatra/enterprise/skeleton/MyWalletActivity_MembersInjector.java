/*
 * Static setters that assign the injected DispatchingAndroidInjector and ViewModelFactory directly
 * into the activity's package-private fields, which androidInjector() and getViewModel() later
 * read.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MyWalletActivity_MembersInjector  {

   
    public static void injectAndroidInjector(MyWalletActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    
    public static void injectViewModelFactory(MyWalletActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
