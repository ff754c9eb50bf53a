package com.zensatra.enterprise.di;

import com.zensatra.enterprise.penguin.PenguinPackActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one PenguinPackActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindPenguinPackActivity$PenguinPackActivitySubcomponent extends
        AndroidInjector<PenguinPackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PenguinPackActivity> {}
}
