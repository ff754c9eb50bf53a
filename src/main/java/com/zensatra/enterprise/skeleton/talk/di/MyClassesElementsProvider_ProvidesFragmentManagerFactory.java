/*
 * Resolves a FragmentManager for Dagger from the classes activity: get() pulls the activity from
 * its provider and passes it with the module to the static method, which returns the module's
 * result and throws a NullPointerException if that result is null.
 */
package com.zensatra.enterprise.skeleton.talk.di;

import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyClassesElementsProvider_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final MyClassesElementsProvider module;

  private final Provider<MyClassesActivity> activityProvider;

  public MyClassesElementsProvider_ProvidesFragmentManagerFactory(MyClassesElementsProvider module,
      Provider<MyClassesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached here, so every get() fetches the activity again and asks the module anew.
    return providesFragmentManager(module, activityProvider.get());
  }

  public static FragmentManager providesFragmentManager(MyClassesElementsProvider instance,
      MyClassesActivity activity) {
    return Preconditions.checkNotNull(instance.providesFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
