package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMobileVerificationActivity.MobileVerificationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMobileVerificationActivity {
    @Binds
    @IntoMap
    @ClassKey(MobileVerificationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MobileVerificationActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory takes a MobileVerificationActivity and returns an injector for
     * it.
     */
    @Subcomponent
    public interface MobileVerificationActivitySubcomponent extends
            AndroidInjector<MobileVerificationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MobileVerificationActivity> {}
    }
}
