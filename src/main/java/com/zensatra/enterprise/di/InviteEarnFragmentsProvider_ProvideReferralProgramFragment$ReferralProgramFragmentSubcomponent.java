package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.ReferralProgramFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one ReferralProgramFragment instance.
 */
@Subcomponent
public interface InviteEarnFragmentsProvider_ProvideReferralProgramFragment$ReferralProgramFragmentSubcomponent
    extends AndroidInjector<ReferralProgramFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReferralProgramFragment> {}
}
