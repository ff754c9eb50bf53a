package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ResourceViewerFragment. Factory takes the instance and binds it inside the new
 * subcomponent.
 */
@Subcomponent
public interface ResourcesFragmentsProvider_ProvideResourceViewerFragment$ResourceViewerFragmentSubcomponent extends AndroidInjector<ResourceViewerFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ResourceViewerFragment> {}
}
