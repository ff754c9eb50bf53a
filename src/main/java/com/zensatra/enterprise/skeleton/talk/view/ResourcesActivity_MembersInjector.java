/*
 * Provides one static setter for each @Inject field of ResourcesActivity, and each setter stores
 * the given object directly in that package-visible field. These setters must run before onCreate,
 * which uses both adapters and the view-model factory right away.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.android.DispatchingAndroidInjector;

public final class ResourcesActivity_MembersInjector {
  /**
   * The stored injector is what androidInjector returns to child components.
   */
  public static void injectAndroidInjector(ResourcesActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectResourcesAdapter(ResourcesActivity instance,
      SessionResourcesAdapter resourcesAdapter) {
    instance.resourcesAdapter = resourcesAdapter;
  }

  public static void injectResourceCourseAdapter(ResourcesActivity instance,
      ResourceCourseAdapter resourceCourseAdapter) {
    instance.resourceCourseAdapter = resourceCourseAdapter;
  }

  /**
   * The date formatter is needed by listResources to stamp each resource with its schedule time.
   */
  public static void injectDateUtils(ResourcesActivity instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  /**
   * The factory is read each time getViewModel builds the activity-scoped view model.
   */
  public static void injectViewModelFactory(ResourcesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
