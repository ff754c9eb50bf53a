package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment.SlotSelectionItemFragmentSubcomponent.class)
public abstract class SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment {
  @Binds
  @IntoMap
  @ClassKey(SlotSelectionItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SlotSelectionItemFragmentSubcomponent.Factory builder);

  /**
   * Injector for SlotSelectionItemFragment. Its Factory builds an injector for a given fragment
   * instance.
   */
  @Subcomponent
  public interface SlotSelectionItemFragmentSubcomponent extends AndroidInjector<SlotSelectionItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SlotSelectionItemFragment> {}
  }
}
