package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideTalkCourseFragment$TalkCourseFragmentSubcomponent extends AndroidInjector<TalkCourseFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TalkCourseFragment> {}
}
