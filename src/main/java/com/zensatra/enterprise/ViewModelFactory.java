package com.zensatra.enterprise;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class   ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  private final Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> creators;

  @Inject
  public ViewModelFactory(
          Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // An exact key match wins before any subtype search.
    Provider<BaseViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // fall back to the first registered subclass of the requested type
      for (Map.Entry<Class<? extends BaseViewModel>, Provider<BaseViewModel>> entry : creators.entrySet()) {
        // If several subclasses are registered, map iteration order decides which one is used.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    try {
      // The cast is unchecked; it holds only if each provider builds its key's class.
      return (T) creator.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
