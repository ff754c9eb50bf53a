package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVideoSessionActivity.VideoSessionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVideoSessionActivity {
    @Binds
    @IntoMap
    @ClassKey(VideoSessionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoSessionActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one VideoSessionActivity instance.
     */
    @Subcomponent(modules = {VideoSessionFragmentProvider.class, VideoSessionElementsProvider.class})
    public interface VideoSessionActivitySubcomponent extends
            AndroidInjector<VideoSessionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoSessionActivity> {}
    }
}
