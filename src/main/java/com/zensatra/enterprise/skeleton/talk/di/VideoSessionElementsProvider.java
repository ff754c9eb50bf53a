/*
 * Dagger module that answers each request for a FragmentManager with the support FragmentManager
 * of whichever VideoSessionActivity the graph supplies.
 */
package com.zensatra.enterprise.skeleton.talk.di;

import androidx.fragment.app.FragmentManager;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Common provided methods for sub components of {@link VideoSessionActivity}
*/

@Module
public class VideoSessionElementsProvider {
    @Provides
    FragmentManager providesFragmentManager(VideoSessionActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
