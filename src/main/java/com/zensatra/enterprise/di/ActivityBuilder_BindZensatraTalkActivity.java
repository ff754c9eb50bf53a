package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindZensatraTalkActivity.ZensatraTalkActivitySubcomponent.class)
public abstract class ActivityBuilder_BindZensatraTalkActivity {
    @Binds
    @IntoMap
    @ClassKey(ZensatraTalkActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZensatraTalkActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one ZensatraTalkActivity instance.
     */
    @Subcomponent(modules = PremiumTabFragmentsProvider.class)
    public interface ZensatraTalkActivitySubcomponent extends
            AndroidInjector<ZensatraTalkActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ZensatraTalkActivity> {}
    }
}
