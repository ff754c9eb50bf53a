/*
 * Provides static setters that write the injected ViewModelFactory and DateUtils into the
 * fragment's package-private fields, one setter for each @Inject field.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class SlotConfirmationDialogFragment_MembersInjector {
  public static void injectViewModelFactory(SlotConfirmationDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(SlotConfirmationDialogFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
