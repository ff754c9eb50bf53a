package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.MyWalletActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMyWalletActivity.MyWalletActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyWalletActivity {
    @Binds
    @IntoMap
    @ClassKey(MyWalletActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyWalletActivitySubcomponent.Factory builder);

    /**
     * Dagger subcomponent whose Factory creates the injector for MyWalletActivity.
     */
    @Subcomponent(modules = MyWalletFragmentsProvider.class)
    public interface MyWalletActivitySubcomponent extends
            AndroidInjector<MyWalletActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyWalletActivity> {}
    }
}
