/*
 * Sets the fragment's package-visible viewModelFactory field, which must happen before
 * getViewModel builds the view model.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;

public final class PenguinReadersClub_MembersInjector {
    public static void injectViewModelFactory(PenguinReadersClub instance, ViewModelFactory
            viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
