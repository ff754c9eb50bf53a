package com.zensatra.enterprise;

/**
 * Ids of the data-binding variables. Each keeps the number DataBinderMapperImpl.InnerBrLookup
 * registers for its name, and the number the bindings pass to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;
  public static final int activeSubscription = 1;
  public static final int course = 2;
  public static final int courseHistory = 3;
  public static final int course_object = 4;
  public static final int currentSetInfo = 5;
  public static final int dateUtils = 6;
  public static final int displayTime = 7;
  public static final int isSelected = 8;
  public static final int lesson = 9;
  public static final int lessonProgress = 10;
  public static final int model = 11;
  public static final int name = 12;
  public static final int premiumPlan = 13;
  public static final int resource_object = 14;
  public static final int scheduleList = 15;
  public static final int session = 16;
  public static final int time = 17;
  public static final int userProgressResponse = 18;
  public static final int viewModel = 19;
  public static final int viewmodel = 20;
}
