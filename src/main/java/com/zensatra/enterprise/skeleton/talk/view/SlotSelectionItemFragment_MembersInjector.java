/*
 * Writes the two injected fields of SlotSelectionItemFragment directly; dateUtils must be set
 * before onViewCreated and viewModelFactory before getViewModel.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class SlotSelectionItemFragment_MembersInjector{
  public static void injectDateUtils(SlotSelectionItemFragment instance, DateUtils dateUtils){
    instance.dateUtils = dateUtils;}

  public static void injectViewModelFactory(SlotSelectionItemFragment instance, ViewModelFactory viewModelFactory){
    instance.viewModelFactory = viewModelFactory;}
}
