package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSessionSlotsSelectionActivity.SessionSlotsSelectionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSessionSlotsSelectionActivity {
    @Binds
    @IntoMap
    @ClassKey(SessionSlotsSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SessionSlotsSelectionActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory takes a SessionSlotsSelectionActivity and returns an injector
     * for it.
     */
    @Subcomponent(modules = SlotSelectionFragmentsProvider.class)
    public interface SessionSlotsSelectionActivitySubcomponent extends
            AndroidInjector<SessionSlotsSelectionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SessionSlotsSelectionActivity> {}
    }
}
