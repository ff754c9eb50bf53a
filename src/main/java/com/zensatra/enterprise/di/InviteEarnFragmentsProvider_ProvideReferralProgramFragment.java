package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.ReferralProgramFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InviteEarnFragmentsProvider_ProvideReferralProgramFragment.ReferralProgramFragmentSubcomponent.class)
public abstract class InviteEarnFragmentsProvider_ProvideReferralProgramFragment {
  @Binds
  @IntoMap
  @ClassKey(ReferralProgramFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralProgramFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent; its Factory builds an injector for one ReferralProgramFragment instance.
   */
  @Subcomponent
  public interface ReferralProgramFragmentSubcomponent
      extends AndroidInjector<ReferralProgramFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferralProgramFragment> {}
  }
}
