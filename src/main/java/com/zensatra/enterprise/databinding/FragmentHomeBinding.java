/*
 * Holds typed references to the views of one layout plus one bindable variable, a Set, for a
 * subclass that supplies them. The concrete subclass passes the binding component, the root view
 * and a local field count to ViewDataBinding, then hands over every view through the protected
 * constructor, which stores each in a final field. Callers then read views through these fields
 * and push data only through setCurrentSetInfo, whose behaviour the subclass defines. The fields
 * never change after construction, so a different view tree needs a new binding instance.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The implementation fills btnAllCourses through courseImagePopular from binding slots 20, 26,
   * 30 and 10. Slot numbers do not follow the alphabetical order of the fields, so the mapping for
   * any field has to be read from the implementation's constructor.
   */
  @NonNull
  public final RobotoMediumTextView btnAllCourses;

  @NonNull
  public final RobotoMediumTextView btnMoreClasses;

  @NonNull
  public final RobotoMediumTextView continueLearningText;

  @NonNull
  public final ImageView courseImagePopular;

  /**
   * flProgressDot1 and flProgressDot2 come from slots 40 and 42, while ivProgressDot1 and
   * ivProgressDot2 come from slots 41 and 43.
   */
  @NonNull
  public final FrameLayout flProgressDot1;

  @NonNull
  public final FrameLayout flProgressDot2;

  @NonNull
  public final ImageView geCoinImage;

  /**
   * Declared as HorizontalScrollView and taken from slot 17; if the object in that slot is any
   * other type, the implementation's cast throws ClassCastException during construction.
   */
  @NonNull
  public final HorizontalScrollView hvCoursesScroll;

  @NonNull
  public final ImageView ivCertificateIcon;

  @NonNull
  public final ImageView ivCourseCompleted;

  @NonNull
  public final ImageView ivEarnCoin;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMoonwalkCoin;

  @NonNull
  public final ImageView ivPillarCoin;

  /**
   * ivPlayVideo1 to 3 come from slots 69, 73 and 77, each four apart, the same spacing as
   * thumbnailView (68/72/76), tvVideoTitle (70/74/78) and llVideoLayout (67/71/75).
   */
  @NonNull
  public final ImageView ivPlayVideo1;

  @NonNull
  public final ImageView ivPlayVideo2;

  @NonNull
  public final ImageView ivPlayVideo3;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivProgressDot1;

  @NonNull
  public final ImageView ivProgressDot2;

  @NonNull
  public final ImageView ivShuffleCoin;

  @NonNull
  public final ImageView ivSpellingCoin;

  @NonNull
  public final ImageView ivSwipeCoin;

  @NonNull
  public final LinearLayout llContinueButton;

  @NonNull
  public final LinearLayout llCourseCompleted;

  @NonNull
  public final LinearLayout llCoursesHome;

  @NonNull
  public final LinearLayout llCoursesPager;

  @NonNull
  public final LinearLayout llCurrentLesson;

  /**
   * Filled from slot 2, the lowest slot any public field uses. Slot 1 goes to a text view kept
   * private in the implementation, and slot 0 goes to parentHomeLayout.
   */
  @NonNull
  public final LinearLayout llHighPriorityContents;

  @NonNull
  public final LinearLayout llHomeProgress;

  @NonNull
  public final LinearLayout llHomeTalkAd;

  @NonNull
  public final LinearLayout llLowPriorityContents;

  @NonNull
  public final LinearLayout llMoonwalkGame;

  @NonNull
  public final LinearLayout llNewUserLayout;

  @NonNull
  public final LinearLayout llPillarGame;

  @NonNull
  public final LinearLayout llPracticeGamesLayout;

  @NonNull
  public final LinearLayout llPracticeVideos;

  @NonNull
  public final LinearLayout llPriceLayout;

  /**
   * Typed FrameLayout even though its prefix matches the LinearLayout fields. Code that casts it
   * or adds children must go by the declared type, which is what the constructor receives from
   * slot 38.
   */
  @NonNull
  public final FrameLayout llProgressLayout;

  @NonNull
  public final LinearLayout llScheduledClassContainer;

  @NonNull
  public final LinearLayout llShuffleGame;

  @NonNull
  public final LinearLayout llSpellingGame;

  @NonNull
  public final LinearLayout llSwipeGame;

  @NonNull
  public final LinearLayout llUpcomingClassContainer;

  @NonNull
  public final LinearLayout llVideoLayout1;

  @NonNull
  public final LinearLayout llVideoLayout2;

  @NonNull
  public final LinearLayout llVideoLayout3;

  @NonNull
  public final RobotoMediumTextView maxCoins;

  @NonNull
  public final LinearLayout maxCoinsLayout;

  /**
   * Comes from slot 0. It is the one public view whose tag the implementation clears after
   * construction.
   */
  @NonNull
  public final LinearLayout parentHomeLayout;

  @NonNull
  public final ProgressBar pbProgessBar;

  @NonNull
  public final LinearLayout popularTopCourseLayout;

  @NonNull
  public final RelativeLayout rlCertificateLayout;

  @NonNull
  public final LinearLayout setDescLayout;

  @NonNull
  public final ImageView thumbnailView1;

  @NonNull
  public final ImageView thumbnailView2;

  @NonNull
  public final ImageView thumbnailView3;

  @NonNull
  public final AppCompatTextView tvAdHeaderText;

  @NonNull
  public final RobotoRegularTextView tvAdPostHeader;

  @NonNull
  public final RobotoBoldTextView tvAdPreHeader;

  @NonNull
  public final RobotoMediumTextView tvAllClasses;

  @NonNull
  public final RobotoMediumTextView tvAllGames;

  @NonNull
  public final RobotoMediumTextView tvAllLessonsButton;

  @NonNull
  public final RobotoMediumTextView tvAllVideos;

  /**
   * The only field of type Custom_semiBold_ttf; the implementation casts slot 62 to it.
   */
  @NonNull
  public final Custom_semiBold_ttf tvCertificatePrice;

  @NonNull
  public final RobotoRegularTextView tvCertificateText;

  @NonNull
  public final RobotoMediumTextView tvContinueButton;

  @NonNull
  public final RobotoMediumTextView tvCourseDetailPopular;

  @NonNull
  public final RobotoMediumTextView tvCourseNamePopular;

  @NonNull
  public final RobotoMediumTextView tvGetNow;

  @NonNull
  public final RobotoRegularTextView tvImproveSkill;

  @NonNull
  public final RobotoMediumTextView tvNext;

  @NonNull
  public final RobotoMediumTextView tvNextLessonTitle;

  @NonNull
  public final RobotoMediumTextView tvPlayerName;

  @NonNull
  public final RobotoMediumTextView tvPricePostValue;

  @NonNull
  public final RobotoMediumTextView tvPriceValuePopular;

  @NonNull
  public final RobotoMediumTextView tvUpcomingClasses;

  @NonNull
  public final RobotoMediumTextView tvUpcomingClassesCount;

  @NonNull
  public final RobotoMediumTextView tvVideoTitle1;

  @NonNull
  public final RobotoMediumTextView tvVideoTitle2;

  @NonNull
  public final RobotoMediumTextView tvVideoTitle3;

  @NonNull
  public final RobotoMediumTextView tvViewProgress;

  @NonNull
  public final LinearLayout upcomingClassesLayout;

  @Bindable
  protected Set mCurrentSetInfo;

  /**
   * Takes the binding component, the root and the local field count for ViewDataBinding, followed
   * by one argument per view field in alphabetical field order, 83 in all. The local field count
   * is the number of observable fields the subclass watches; the implementation passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnAllCourses, RobotoMediumTextView btnMoreClasses,
      RobotoMediumTextView continueLearningText, ImageView courseImagePopular,
      FrameLayout flProgressDot1, FrameLayout flProgressDot2, ImageView geCoinImage,
      HorizontalScrollView hvCoursesScroll, ImageView ivCertificateIcon,
      ImageView ivCourseCompleted, ImageView ivEarnCoin, ImageView ivFlag,
      ImageView ivMoonwalkCoin, ImageView ivPillarCoin, ImageView ivPlayVideo1,
      ImageView ivPlayVideo2, ImageView ivPlayVideo3, ImageView ivProgressBg,
      ImageView ivProgressDot1, ImageView ivProgressDot2, ImageView ivShuffleCoin,
      ImageView ivSpellingCoin, ImageView ivSwipeCoin, LinearLayout llContinueButton,
      LinearLayout llCourseCompleted, LinearLayout llCoursesHome, LinearLayout llCoursesPager,
      LinearLayout llCurrentLesson, LinearLayout llHighPriorityContents,
      LinearLayout llHomeProgress, LinearLayout llHomeTalkAd, LinearLayout llLowPriorityContents,
      LinearLayout llMoonwalkGame, LinearLayout llNewUserLayout, LinearLayout llPillarGame,
      LinearLayout llPracticeGamesLayout, LinearLayout llPracticeVideos, LinearLayout llPriceLayout,
      FrameLayout llProgressLayout, LinearLayout llScheduledClassContainer,
      LinearLayout llShuffleGame, LinearLayout llSpellingGame, LinearLayout llSwipeGame,
      LinearLayout llUpcomingClassContainer, LinearLayout llVideoLayout1,
      LinearLayout llVideoLayout2, LinearLayout llVideoLayout3, RobotoMediumTextView maxCoins,
      LinearLayout maxCoinsLayout, LinearLayout parentHomeLayout, ProgressBar pbProgessBar,
      LinearLayout popularTopCourseLayout, RelativeLayout rlCertificateLayout,
      LinearLayout setDescLayout, ImageView thumbnailView1, ImageView thumbnailView2,
      ImageView thumbnailView3, AppCompatTextView tvAdHeaderText,
      RobotoRegularTextView tvAdPostHeader, RobotoBoldTextView tvAdPreHeader,
      RobotoMediumTextView tvAllClasses, RobotoMediumTextView tvAllGames,
      RobotoMediumTextView tvAllLessonsButton, RobotoMediumTextView tvAllVideos,
      Custom_semiBold_ttf tvCertificatePrice, RobotoRegularTextView tvCertificateText,
      RobotoMediumTextView tvContinueButton, RobotoMediumTextView tvCourseDetailPopular,
      RobotoMediumTextView tvCourseNamePopular, RobotoMediumTextView tvGetNow,
      RobotoRegularTextView tvImproveSkill, RobotoMediumTextView tvNext,
      RobotoMediumTextView tvNextLessonTitle, RobotoMediumTextView tvPlayerName,
      RobotoMediumTextView tvPricePostValue, RobotoMediumTextView tvPriceValuePopular,
      RobotoMediumTextView tvUpcomingClasses, RobotoMediumTextView tvUpcomingClassesCount,
      RobotoMediumTextView tvVideoTitle1, RobotoMediumTextView tvVideoTitle2,
      RobotoMediumTextView tvVideoTitle3, RobotoMediumTextView tvViewProgress,
      LinearLayout upcomingClassesLayout) {
    // Java requires the superclass constructor to run before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain reference stores. Their order carries no meaning, but every final field must be
    // assigned exactly once here or the class does not compile.
    this.btnAllCourses = btnAllCourses;
    this.btnMoreClasses = btnMoreClasses;
    this.continueLearningText = continueLearningText;
    this.courseImagePopular = courseImagePopular;
    this.flProgressDot1 = flProgressDot1;
    this.flProgressDot2 = flProgressDot2;
    this.geCoinImage = geCoinImage;
    this.hvCoursesScroll = hvCoursesScroll;
    this.ivCertificateIcon = ivCertificateIcon;
    this.ivCourseCompleted = ivCourseCompleted;
    this.ivEarnCoin = ivEarnCoin;
    this.ivFlag = ivFlag;
    this.ivMoonwalkCoin = ivMoonwalkCoin;
    this.ivPillarCoin = ivPillarCoin;
    this.ivPlayVideo1 = ivPlayVideo1;
    this.ivPlayVideo2 = ivPlayVideo2;
    this.ivPlayVideo3 = ivPlayVideo3;
    this.ivProgressBg = ivProgressBg;
    this.ivProgressDot1 = ivProgressDot1;
    this.ivProgressDot2 = ivProgressDot2;
    this.ivShuffleCoin = ivShuffleCoin;
    this.ivSpellingCoin = ivSpellingCoin;
    this.ivSwipeCoin = ivSwipeCoin;
    this.llContinueButton = llContinueButton;
    this.llCourseCompleted = llCourseCompleted;
    this.llCoursesHome = llCoursesHome;
    this.llCoursesPager = llCoursesPager;
    this.llCurrentLesson = llCurrentLesson;
    this.llHighPriorityContents = llHighPriorityContents;
    this.llHomeProgress = llHomeProgress;
    this.llHomeTalkAd = llHomeTalkAd;
    this.llLowPriorityContents = llLowPriorityContents;
    this.llMoonwalkGame = llMoonwalkGame;
    this.llNewUserLayout = llNewUserLayout;
    this.llPillarGame = llPillarGame;
    this.llPracticeGamesLayout = llPracticeGamesLayout;
    this.llPracticeVideos = llPracticeVideos;
    this.llPriceLayout = llPriceLayout;
    this.llProgressLayout = llProgressLayout;
    this.llScheduledClassContainer = llScheduledClassContainer;
    this.llShuffleGame = llShuffleGame;
    this.llSpellingGame = llSpellingGame;
    this.llSwipeGame = llSwipeGame;
    this.llUpcomingClassContainer = llUpcomingClassContainer;
    this.llVideoLayout1 = llVideoLayout1;
    this.llVideoLayout2 = llVideoLayout2;
    this.llVideoLayout3 = llVideoLayout3;
    this.maxCoins = maxCoins;
    this.maxCoinsLayout = maxCoinsLayout;
    // parentHomeLayout receives slot 0. The implementation calls setTag(null) on this stored
    // reference after super returns, so the field is already set by then.
    this.parentHomeLayout = parentHomeLayout;
    this.pbProgessBar = pbProgessBar;
    this.popularTopCourseLayout = popularTopCourseLayout;
    this.rlCertificateLayout = rlCertificateLayout;
    this.setDescLayout = setDescLayout;
    this.thumbnailView1 = thumbnailView1;
    this.thumbnailView2 = thumbnailView2;
    this.thumbnailView3 = thumbnailView3;
    this.tvAdHeaderText = tvAdHeaderText;
    this.tvAdPostHeader = tvAdPostHeader;
    this.tvAdPreHeader = tvAdPreHeader;
    this.tvAllClasses = tvAllClasses;
    this.tvAllGames = tvAllGames;
    this.tvAllLessonsButton = tvAllLessonsButton;
    this.tvAllVideos = tvAllVideos;
    this.tvCertificatePrice = tvCertificatePrice;
    this.tvCertificateText = tvCertificateText;
    this.tvContinueButton = tvContinueButton;
    this.tvCourseDetailPopular = tvCourseDetailPopular;
    this.tvCourseNamePopular = tvCourseNamePopular;
    this.tvGetNow = tvGetNow;
    this.tvImproveSkill = tvImproveSkill;
    this.tvNext = tvNext;
    this.tvNextLessonTitle = tvNextLessonTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPricePostValue = tvPricePostValue;
    this.tvPriceValuePopular = tvPriceValuePopular;
    this.tvUpcomingClasses = tvUpcomingClasses;
    this.tvUpcomingClassesCount = tvUpcomingClassesCount;
    this.tvVideoTitle1 = tvVideoTitle1;
    this.tvVideoTitle2 = tvVideoTitle2;
    this.tvVideoTitle3 = tvVideoTitle3;
    this.tvViewProgress = tvViewProgress;
    this.upcomingClassesLayout = upcomingClassesLayout;
  }

  /**
   * The subclass implements this to store the Set, raise its dirty bit and request a rebind. A
   * null argument is accepted, and the next binding pass then passes a null title to the text
   * view.
   */
  public abstract void setCurrentSetInfo(@Nullable Set currentSetInfo);
}
