package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.AddCoinsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyWalletFragmentsProvider_ProvideAddCoinsFragment.AddCoinsFragmentSubcomponent.class)
public abstract class MyWalletFragmentsProvider_ProvideAddCoinsFragment {
    @Binds
    @IntoMap
    @ClassKey(AddCoinsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCoinsFragmentSubcomponent.Factory builder);

    /**
     * Dagger subcomponent; its Factory builds an injector for one AddCoinsFragment instance.
     */
    @Subcomponent
    public interface AddCoinsFragmentSubcomponent extends
            AndroidInjector<AddCoinsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddCoinsFragment> {}
    }
}
