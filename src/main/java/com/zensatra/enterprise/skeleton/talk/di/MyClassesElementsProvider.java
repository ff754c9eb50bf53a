package com.zensatra.enterprise.skeleton.talk.di;

import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Common provided methods for sub components of {@link MyClassesActivity}
 */
@Module
public class MyClassesElementsProvider {
    /**
     * Unscoped, so every request asks the activity again. The manager is valid only as long as
     * that activity lives.
     */
    @Provides
    FragmentManager providesFragmentManager(MyClassesActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
