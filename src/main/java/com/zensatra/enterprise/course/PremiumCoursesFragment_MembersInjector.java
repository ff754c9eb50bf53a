/*
 * Assigns the injected ViewModelFactory onto a PremiumCoursesFragment's package-private field.
 */
package com.zensatra.enterprise.course;

import com.zensatra.enterprise.ViewModelFactory;

public final class PremiumCoursesFragment_MembersInjector {

    public static void injectViewModelFactory(PremiumCoursesFragment instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
