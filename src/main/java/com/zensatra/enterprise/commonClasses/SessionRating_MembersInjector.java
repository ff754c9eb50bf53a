/*
 * Static helpers that set the viewModelFactory and dateUtils fields of a given SessionRating
 * instance, each by one direct assignment of the passed value.
 */
package com.zensatra.enterprise.commonClasses;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class SessionRating_MembersInjector {
    public static void injectViewModelFactory(SessionRating instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDateUtils(SessionRating instance, DateUtils dateUtils) {
        instance.dateUtils = dateUtils;
    }
}
