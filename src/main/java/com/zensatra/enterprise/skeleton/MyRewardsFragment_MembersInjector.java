/*
 * Assigns the injected ViewModelFactory to the fragment's package-private field, which
 * getViewModel later passes to ViewModelProvider.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.ViewModelFactory;

public final class MyRewardsFragment_MembersInjector  {

   
    public static void injectViewModelFactory(MyRewardsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
