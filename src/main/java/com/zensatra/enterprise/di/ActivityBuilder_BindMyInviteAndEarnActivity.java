package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyInviteAndEarnActivity.InviteAndEarnActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyInviteAndEarnActivity {
    @Binds
    @IntoMap
    @ClassKey(InviteAndEarnActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteAndEarnActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one InviteAndEarnActivity instance.
     */
    @Subcomponent(modules = InviteEarnFragmentsProvider.class)
    public interface InviteAndEarnActivitySubcomponent extends
            AndroidInjector<InviteAndEarnActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InviteAndEarnActivity> {}
    }
}
