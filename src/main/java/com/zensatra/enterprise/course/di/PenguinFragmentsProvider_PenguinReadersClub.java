package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinReadersClub;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PenguinFragmentsProvider_PenguinReadersClub.PenguinReadersClubSubcomponent.class)
public abstract class PenguinFragmentsProvider_PenguinReadersClub {
    @Binds
    @IntoMap
    @ClassKey(PenguinReadersClub.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PenguinReadersClubSubcomponent.Factory builder);

    /**
     * Dagger Android subcomponent injecting PenguinReadersClub; its Factory creates the injector per
     * instance.
     */
    @Subcomponent
    public interface PenguinReadersClubSubcomponent extends AndroidInjector<PenguinReadersClub> {
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<PenguinReadersClub> {
        }
    }
}
