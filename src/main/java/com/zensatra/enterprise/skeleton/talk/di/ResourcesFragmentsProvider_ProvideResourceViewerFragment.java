package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResourcesFragmentsProvider_ProvideResourceViewerFragment.ResourceViewerFragmentSubcomponent.class)
public abstract class ResourcesFragmentsProvider_ProvideResourceViewerFragment {
  @Binds
  @IntoMap
  @ClassKey(ResourceViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResourceViewerFragmentSubcomponent.Factory builder);

  /**
   * Injector for ResourceViewerFragment. Factory takes the instance and binds it inside the new
   * subcomponent.
   */
  @Subcomponent
  public interface ResourceViewerFragmentSubcomponent extends AndroidInjector<ResourceViewerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResourceViewerFragment> {}
  }
}
