/*
 * Static setters that write the three injected dependencies straight into HistoryClassesFragment's
 * package-private fields, which is why those fields are not private. Each call overwrites the
 * field.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class HistoryClassesFragment_MembersInjector {

    public static void injectViewModelFactory(HistoryClassesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }


    public static void injectDateUtils(HistoryClassesFragment fragment, DateUtils dateUtils) {
        fragment.dateUtils = dateUtils;
    }

    public static void injectClassesAdapter(HistoryClassesFragment fragment, HistoryClassesAdapter classesAdapter) {
        fragment.classesAdapter = classesAdapter;
    }
}
