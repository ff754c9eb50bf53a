/*
 * Assigns injected DateUtils and ViewModelFactory instances directly to a PenguinMyBooksFragment's
 * package-private fields; the two methods are independent of each other.
 */
package com.zensatra.enterprise.penguin;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class PenguinMyBooksFragment_MembersInjector {
  public static void injectDateUtils(PenguinMyBooksFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectViewModelFactory(PenguinMyBooksFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
