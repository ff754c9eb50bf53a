package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideTalkCourseFragment.TalkCourseFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideTalkCourseFragment {
  @Binds
  @IntoMap
  @ClassKey(TalkCourseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TalkCourseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TalkCourseFragmentSubcomponent extends AndroidInjector<TalkCourseFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TalkCourseFragment> {}
  }
}
