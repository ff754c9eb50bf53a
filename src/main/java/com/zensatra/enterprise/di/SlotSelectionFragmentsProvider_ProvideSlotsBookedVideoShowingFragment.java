package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment.SlotsBookedVideoShowingFragmentSubcomponent.class)
public abstract class SlotSelectionFragmentsProvider_ProvideSlotsBookedVideoShowingFragment {
  @Binds
  @IntoMap
  @ClassKey(SlotsBookedVideoShowingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SlotsBookedVideoShowingFragmentSubcomponent.Factory builder);

  /**
   * Injector for SlotsBookedVideoShowingFragment, the video page shown after a booking in
   * SessionSlotsSelectionActivity.
   */
  @Subcomponent
  public interface SlotsBookedVideoShowingFragmentSubcomponent extends AndroidInjector<SlotsBookedVideoShowingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SlotsBookedVideoShowingFragment> {}
  }
}
