/*
 * Assigns the activity's three injected fields directly, which works because those fields are
 * package-private in this same package.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import androidx.annotation.NonNull;

import com.zensatra.enterprise.ViewModelFactory;

public final class MyProgressActivity_MembersInjector {

    public static void injectViewModelFactory(@NonNull MyProgressActivity instance,
                                              @NonNull ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLessonProgressAdapter(@NonNull MyProgressActivity instance,
                                                   @NonNull LessonProgressAdapter lessonProgressAdapter) {
        instance.lessonProgressAdapter = lessonProgressAdapter;
    }

    /**
     * The adapter arrives as Object and is cast, so anything other than a CourseProgressAdapter
     * throws ClassCastException here.
     */
    public static void injectCourseProgressAdapter(@NonNull MyProgressActivity instance,
                                                   @NonNull Object courseProgressAdapter) {
        instance.courseProgressAdapter = (CourseProgressAdapter) courseProgressAdapter;
    }
}
