/*
 * Shows a course roadmap inside a home-page activity: a list of zones, or for careers without
 * zones a list of levels (sets), and for a chosen level a guide panel that leads into a lessons
 * fragment. onCreateView wires the views. On the first layout pass it sizes them from screen
 * metrics and picks the starting view. A zone tap calls showLevelList, which loads sets on a
 * background SetDetailsTask whose result fills the level list; a level tap runs openLevel,
 * showDetails and setModules, and the guide button calls goToTabsPage to slide lessons in. The
 * static currentView and the backPressEnabled flag, written by every transition, let the back-key
 * handler installed in onResume step back one view at a time through backAnimation.
 */
package com.zensatra.enterprise.skeleton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Many fields hold views found through currentActivity.findViewById rather than rootView, so the
 * fragment expects a host whose layout contains them; onCreateView also casts the host to
 * HomePageActivity.
 */
public class RoadMapFragment extends BaseFragment {
   private ImageView baseFlag;
   private RoadMapZoneAdapter roadMapZoneAdapter;
   private FragmentActivity currentActivity;
   private CourseInfo courseInfo;
   /**
    * Set IDs of setList in the same order, rebuilt in onPostExecute, so an index here matches a
    * RecyclerView position and an index into setList.
    */
   private ArrayList<String> setName = new ArrayList<String>();
   private RoadMapAdapter mAdapter;
   private RecyclerView recyclerView;
   private RecyclerView zoneListView;
   private LinearLayout zoneLayout;
   private RelativeLayout baseImagesLayout;
   private ImageView baseImage;
   private View roadMapFinalProgress, rootView;
   /**
    * maxPosition is the set index of the user's current set and is the unlock limit when the
    * course is locked; clickPosition is the last tapped level position, read later by levelOpen,
    * goToTabsPage and showRecyclerView; fromRoadMapPosition is the level to reopen when
    * fromRoadMap is set; currentZone is the zero-based zone index from CourseInfo.
    */
   private int maxPosition = 0, clickPosition, fromRoadMapPosition, currentZone;
   private Handler handler;
   private StoreRetrieveDetails storeRetrieveDetails;
   private boolean fromRoadMap;
   /**
    * Static, so the value outlives a single fragment instance; every transition writes it and
    * backAnimation branches on it.
    */
   private static CurrentView currentView = CurrentView.DEFAULT;
   /**
    * backPressEnabled is false while a load or transition is in flight and set true once it
    * settles, and the back-key listener ignores presses while it is false.
    */
   private boolean backPressEnabled = false, fromJobReady;
   /**
    * Holds a label such as "Zone 3"; callTabsPage passes it on as the "zoneName" argument.
    */
   private String zoneName = "";
   /**
    * One-based zone number parsed from the label in showLevelList, compared with the zero-based
    * currentZone in onPostExecute.
    */
   private int zoneSelected = 0;
   private ArrayList<String> zoneNames;
   private String audio;
   private ProgressBar circularProgressBar;
   private CoordinatorLayout homePageLayout;
   private ArrayList<Set> setList;
   private NestedScrollView nested;
   private RelativeLayout roadMapFullLayout,setGuideLayout;
   private TextView roadMapTitleText, roadMapSubTitle, setGuideLessonTitle , setGuideLevelNumber;
   private AppCompatTextView setGuideText;
   private ImageView roadMapIcon,setGuideLessonIcon;
   private RelativeLayout roadMapOverLay;
   private LoadingFragment loadingFragment;
   private BottomBar bottomBar;
   private LinearLayout titleIconLayout, setGuideTitleLayout;
   private RelativeLayout guideScreenMainLayout;
   private FrameLayout submitGuideButton, videoContainer;
   private int height, width;
   /**
    * guideTextString keeps the guide text last shown; backAnimation reads it to choose between
    * returning to the guide panel and returning to the list.
    */
   private String setID,guideTextString, currentSetID;
   private SetDetailsTask setDetailsTask;
   private SetViewModel setViewModel;
   private ImageView ivMenu;


   /**
    * Views the screen moves between. The constants are compared only by identity, so the numbers
    * passed to the constructor take no part in the logic here.
    */
   enum CurrentView {
      DEFAULT(-1),
      ZONEVIEW(0),
      LISTVIEW(1),
      SETGUIDEVIEW(2),
      TABVIEW(2);

      CurrentView(int i) {
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_roadmap, container, false);
      // get() is called at once, so the field ends up holding an ordinary reference to the host
      // activity.
      currentActivity = new WeakReference<>(getActivity()).get();
      // Keeps this instance across configuration changes, so fields such as setList and
      // clickPosition are not rebuilt.
      setRetainInstance(true);
      Constants.tagScreen("RoadMap");
      storeRetrieveDetails = StoreRetrieveDetails.getInstance();
      courseInfo = CourseInfo.getInstance();
      // Scoped to the activity, so the same SetViewModel is shared with other fragments of that
      // activity.
      setViewModel = ViewModelProviders.of(currentActivity).get(SetViewModel.class);
      if (currentActivity!=null) {
         // Zone names come from the host activity first and fall back to CourseInfo for the
         // current career when that list is null or empty.
         zoneNames = ((HomePageActivity) currentActivity).zoneNames;
         if (zoneNames==null||zoneNames.isEmpty()){
            zoneNames =  courseInfo.getZonesForCareer(storeRetrieveDetails.getCurrentCareer());
         }
      }
      currentZone = courseInfo.getCurrentZone();
      handler = new Handler();
      // Without arguments the three values stay 0 and false, and the screen opens at the zone or
      // level list instead of reopening a level.
      if (getArguments() != null) {
         fromRoadMapPosition = getArguments().getInt("fromRoadMapPosition");
         fromRoadMap = getArguments().getBoolean("fromRoadMap");
         fromJobReady = getArguments().getBoolean("fromJobReady");
      }
      circularProgressBar = currentActivity.findViewById(R.id.videoLoader);
      currentSetID = storeRetrieveDetails.getCurrentSetID();
      // Unlock limit for level taps: a level whose set index is above this opens only when the
      // course is not locked.
      maxPosition = courseInfo.getSetIDIndex(currentSetID);

      Typeface font = ResourcesCompat.getFont(currentActivity, R.font.futurestd_demibold);
      /******* getting the screen resolution from the device*******/
      DisplayMetrics metrics = new DisplayMetrics();
      // These metrics give height and width, which every percentage-based size below uses.
      currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      currentActivity.findViewById(R.id.upgradeLoaderLayout).setVisibility(View.GONE);
      recyclerView = rootView.findViewById(R.id.home_page_list);

      zoneListView = rootView.findViewById(R.id.zoneList);
      zoneLayout = rootView.findViewById(R.id.zoneLayout);
      roadMapFinalProgress = rootView.findViewById(R.id.roadMapFinalProgress);
      baseFlag = rootView.findViewById(R.id.baseFlag);
      baseImagesLayout = rootView.findViewById(R.id.baseImagesLayout);
      baseImage = rootView.findViewById(R.id.baseImage);
      roadMapTitleText = rootView.findViewById(R.id.roadMapTitleTxt);
      roadMapOverLay = rootView.findViewById(R.id.roadMapOverLay);
      ImageView firstBackground = rootView.findViewById(R.id.background3);
      ImageView secondBackground = rootView.findViewById(R.id.secondBG);
      ImageView thirdBackground = rootView.findViewById(R.id.thirdBG);

      roadMapSubTitle = rootView.findViewById(R.id.roadMapSubTitle);
      roadMapSubTitle.setTypeface(font);
      nested = currentActivity.findViewById(R.id.singleScrollView);
      // Returning false lets the scroll view handle touches normally; openLevel swaps in a
      // listener that returns true to freeze scrolling, and this one undoes that.
      nested.setOnTouchListener((v, event) -> false);
      bottomBar = currentActivity.findViewById(R.id.bottomBar);
      ivMenu = currentActivity.findViewById(R.id.navigationIcon);
      ivMenu.setEnabled(true);
      titleIconLayout = rootView.findViewById(R.id.titleIconLayout);
      LinearLayout roadmapTitleLayout = rootView.findViewById(R.id.roadMapTitleLayout);
      // The zone list does not nested-scroll, so the outer NestedScrollView does all scrolling;
      // that is why scroll positions are animated on nested's scrollY.
      ViewCompat.setNestedScrollingEnabled(zoneListView, false);
      ViewCompat.setNestedScrollingEnabled(nested, true);
      Picasso.get().load(R.drawable.roadmap_slab).into(baseImage);
      Picasso.get().load(R.drawable.top_pointing_flag).into(baseFlag);
      bottomBar.enableClicks();
      roadMapIcon = rootView.findViewById(R.id.roadMapIcon);

      setGuideLayout = rootView.findViewById(R.id.setGuideLayout);

      setGuideText = rootView.findViewById(R.id.setGuideText);
      setGuideText.setTypeface(font);
      setGuideText.setMovementMethod(new TouchMovementMethod());
      setGuideLessonTitle = rootView.findViewById(R.id.setGuideLessonTitle);
      setGuideTitleLayout = rootView.findViewById(R.id.setGuideTitleLayout);
      guideScreenMainLayout = rootView.findViewById(R.id.GuideScreenMainLayout);
      setGuideLessonIcon = rootView.findViewById(R.id.lessonIcon);
      submitGuideButton = rootView.findViewById(R.id.submitGuideButton);
      setGuideLevelNumber = rootView.findViewById(R.id.setGuideLevelNumber);
      homePageLayout = currentActivity.findViewById(R.id.coordinatorLayout);
      videoContainer = currentActivity.findViewById(R.id.video_container);
      Picasso.get().load(R.drawable.guide_screen_icon).into(setGuideLessonIcon);
      height = metrics.heightPixels;
      width = metrics.widthPixels;
      // Runs once after the first layout and removes itself first, so the size changes below,
      // which trigger further layout passes, do not run it again. roadMapFullLayout is assigned
      // later in onCreateView, which is fine because this callback only fires after onCreateView
      // has returned and the view is laid out.
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Integer percentages of the screen; on a 1080 x 1920 screen the button becomes
            // 1080*80/100 = 864 px wide and 1920*8/100 = 153 px high (153.6 truncated).
            submitGuideButton.getLayoutParams().width = width * 80 / 100;
            submitGuideButton.getLayoutParams().height = height * 8 / 100;
            submitGuideButton.invalidate();
            submitGuideButton.requestLayout();

            // Square icon sized from height alone, 153 px per side on a 1920 px-high screen.
            setGuideLessonIcon.getLayoutParams().width = height * 8 / 100;
            setGuideLessonIcon.getLayoutParams().height = height * 8 / 100;
            setGuideLessonIcon.invalidate();
            setGuideLessonIcon.requestLayout();

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) guideScreenMainLayout.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, height * 4 / 100, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            // Float arithmetic before the cast: 1920*40f/100 gives 768 px high; width 1080*90f/100
            // gives 972 px.
            marginLayoutParams.height = (int) (height * 40f / 100);
            marginLayoutParams.width = (int) (width * 90f / 100);
            guideScreenMainLayout.setLayoutParams(marginLayoutParams);
            guideScreenMainLayout.requestLayout();
            guideScreenMainLayout.invalidate();

            ViewGroup.MarginLayoutParams baseImagesMarginLayoutParams = (ViewGroup.MarginLayoutParams) baseImagesLayout.getLayoutParams();
            baseImagesMarginLayoutParams.setMargins(baseImagesMarginLayoutParams.leftMargin, baseImagesMarginLayoutParams.topMargin, baseImagesMarginLayoutParams.rightMargin, height * 10 / 100);
            baseImagesLayout.setLayoutParams(baseImagesMarginLayoutParams);
            baseImagesLayout.requestLayout();
            baseImagesLayout.invalidate();

            ViewGroup.MarginLayoutParams setGuideTitleLayoutMarginLayoutParams = (ViewGroup.MarginLayoutParams) setGuideTitleLayout.getLayoutParams();
            setGuideTitleLayoutMarginLayoutParams.setMargins(setGuideTitleLayoutMarginLayoutParams.leftMargin, height * 5 / 100, setGuideTitleLayoutMarginLayoutParams.rightMargin, setGuideTitleLayoutMarginLayoutParams.bottomMargin);
            setGuideTitleLayout.setLayoutParams(setGuideTitleLayoutMarginLayoutParams);
            setGuideTitleLayout.requestLayout();
            setGuideTitleLayout.invalidate();

            titleIconLayout.getLayoutParams().width = width * 25 / 100;
            titleIconLayout.invalidate();
            titleIconLayout.requestLayout();

            roadmapTitleLayout.getLayoutParams().height = height * 10 / 100;
            roadmapTitleLayout.invalidate();
            roadmapTitleLayout.requestLayout();

            ViewGroup.MarginLayoutParams finalProgressLayoutParams = (ViewGroup.MarginLayoutParams) roadMapFinalProgress.getLayoutParams();
            finalProgressLayoutParams.setMargins(width * 10 / 100, finalProgressLayoutParams.topMargin, finalProgressLayoutParams.rightMargin, finalProgressLayoutParams.bottomMargin);
            finalProgressLayoutParams.height = height * 12 / 100;
            // Width also comes from height, giving a thin bar: 1920/100 = 19 px.
            finalProgressLayoutParams.width = height / 100;
            roadMapFinalProgress.setLayoutParams(finalProgressLayoutParams);
            roadMapFinalProgress.invalidate();
            roadMapFinalProgress.requestLayout();

            ViewGroup.MarginLayoutParams baseFlagLayoutParams = (ViewGroup.MarginLayoutParams) baseFlag.getLayoutParams();
            // The negative bottom margin is -(int)(1920*1.5f/100) = -(int)28.8 = -28 px on a 1920
            // px-high screen.
            baseFlagLayoutParams.setMargins(width * 12 / 100, baseFlagLayoutParams.topMargin, baseFlagLayoutParams.rightMargin, -(int) (height * (1.5f) / 100));
            baseFlagLayoutParams.width = width * 7 / 100;
            baseFlagLayoutParams.height = height * 8 / 100;
            baseFlag.setLayoutParams(baseFlagLayoutParams);
            baseFlag.invalidate();
            baseFlag.requestLayout();

            ViewGroup.MarginLayoutParams baseImageLayoutParams = (ViewGroup.MarginLayoutParams) baseImage.getLayoutParams();
            // Negative top margin, -(1920*2/100) = -38 px on a 1920 px-high screen.
            baseImageLayoutParams.setMargins(width * 6 / 100, -(height * 2 / 100), baseImageLayoutParams.rightMargin, baseImageLayoutParams.bottomMargin);
            baseImageLayoutParams.width = width * 13 / 100;
            baseImageLayoutParams.height = height * 5 / 100;
            baseImage.setLayoutParams(baseImageLayoutParams);
            baseImage.invalidate();
            baseImage.requestLayout();
            // Careers without zones skip the zone list and go straight to a level list holding
            // every set of the course; the bottom bar stays disabled until the load settles.
            if (Constants.coursesWithoutZones(storeRetrieveDetails.getCurrentCareer()) ) {
               roadMapFullLayout.setVisibility(View.VISIBLE);
               currentView = CurrentView.LISTVIEW;
               zoneLayout.setVisibility(View.GONE);
               ViewCompat.setNestedScrollingEnabled(nested, true);
               ViewCompat.setNestedScrollingEnabled(recyclerView, false);
               bottomBar.disableClicks();
               setDetailsTask = new SetDetailsTask();
               if (courseInfo.getSetIDList()!=null) {
                  // Passes the first and last set IDs of the whole course, so the task loads every
                  // set; when getSetIDList returns null no task runs and the list stays empty.
                  setDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, courseInfo.getSetIDList().get(0), courseInfo.getSetIDList().get(courseInfo.getSetIDList().size() - 1));
               }
            } else {
               ArrayList<ZoneItem> zoneItemArrayList = new ArrayList<>();
               currentView = CurrentView.ZONEVIEW;
               // Builds one ZoneItem per zone name, in the same order as zoneNames.
               for (int i = 0; i < zoneNames.size(); i++) {
                  Context context = ApplicationClass.getContext();
                  LinearLayout layout = new LinearLayout(context);
                  layout.setOrientation(LinearLayout.HORIZONTAL);
                  // One-based label; showLevelList turns it back into a number with substring(5).
                  zoneName = "Zone " + (i + 1);
                  // getZoneSetId returns "startID#lastID"; a value without a '#' makes the [1]
                  // access throw ArrayIndexOutOfBoundsException.
                  String setIDS = courseInfo.getZoneSetId(zoneNames.get(i));
                  String startID = setIDS.split("#")[0];
                  String lastID = setIDS.split("#")[1];
                  // Index of the user's current set; it is the same for every zone of the loop.
                  int startIndex = courseInfo.getSetIDIndex(storeRetrieveDetails.getCurrentSetID());
                  int start = courseInfo.getSetIDIndex(startID);
                  int end = courseInfo.getSetIDIndex(lastID);
                  int completed = courseInfo.getCompletedCount(startID, lastID, true);
                  // Inclusive count: a zone spanning set indexes 10 to 19 holds 19 - 10 + 1 = 10
                  // sets.
                  int total = end - start+1;
                  // 1: zone finished, 0: current zone, -1: not reached yet
                  int isZoneLocked = -1;
                  // && binds tighter than ||, so a zone counts as finished when the current index
                  // is past both ends or all its sets are done. For a zone spanning 10 to 19:
                  // current 25 gives 1, current 15, 10 or 19 gives 0, current 5 stays -1 unless
                  // completed equals total.
                  if (startIndex > start && startIndex > end||completed==total) {
                     isZoneLocked = 1;
                  } else if (startIndex >start && startIndex < end||startIndex==start||startIndex==end) {
                     isZoneLocked = 0;
                  }
                  zoneItemArrayList.add(new ZoneItem(total, completed, isZoneLocked, zoneName));
               }

               // Plays a sound and disables every zone row to block double taps. A locked zone is
               // refused only when the course itself is locked, and then the rows are re-enabled;
               // otherwise the page scrolls to the top and loads that zone's levels.
               roadMapZoneAdapter = new RoadMapZoneAdapter(currentActivity, zoneItemArrayList, (zone, isLocked) -> {
                  Constants.playRawFile(R.raw.popup_2);
                  enableZoneClick(false);
                  if (isLocked && CourseInfo.getInstance().isCourseLocked()) {
                     ToastCompat.makeText(getActivity(), "You have not unlocked this Zone", Toast.LENGTH_SHORT).show();
                     enableZoneClick(true);
                  } else {
                     nested.smoothScrollTo(0, 0);
                     showLevelList(zone);
                  }
               });
               zoneListView.setAdapter(roadMapZoneAdapter);
               // When returning with fromRoadMap and a "zoneName" intent extra, the matching
               // zone's level list opens at once; otherwise the zone list shows and scrolls to the
               // user's current zone.
               if (fromRoadMap && currentActivity != null && currentActivity.getIntent() != null && currentActivity.getIntent().getExtras() != null && currentActivity.getIntent().getExtras().getString("zoneName") != null) {
                  showLevelList(Objects.requireNonNull(currentActivity.getIntent().getExtras().getString("zoneName")));
               } else {
                  zoneLayout.setVisibility(View.VISIBLE);
                  enableZoneClick(true);
                  scrollToCurrentZone();
                  backPressEnabled = true;
               }
               roadMapFullLayout.setVisibility(View.VISIBLE);
            }
         }
      });
      firstBackground.setBackgroundResource(R.drawable.waterfall_bg);
      secondBackground.setBackgroundResource(R.drawable.building_renovated);
      thirdBackground.setBackgroundResource(R.drawable.one);

      // Assigned here, after the layout listener was registered but before it can fire.
      roadMapFullLayout = rootView.findViewById(R.id.roadMapFullLayout);
      // Each RecyclerView needs its own layout manager, so the level list and the zone list get
      // separate instances.
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(currentActivity.getApplicationContext());
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());

      RecyclerView.LayoutManager zoneLayoutManager = new LinearLayoutManager(currentActivity.getApplicationContext());
      zoneListView.setLayoutManager(zoneLayoutManager);
      zoneListView.setItemAnimator(new DefaultItemAnimator());

      roadMapIcon = rootView.findViewById(R.id.roadMapIcon);
      Picasso.get().load(R.drawable.roadmap_badge).into(roadMapIcon);
      roadMapIcon.setVisibility(View.VISIBLE);
      // Icon flips in from 90 degrees around Y and fades in over 400 ms, in step with the title
      // fade.
      roadMapIcon.setRotationY(90);
      roadMapIcon.animate().rotationY(0).withLayer().setDuration(400).start();
      roadmapTitleLayout.setAlpha(0);
      roadmapTitleLayout.animate().alpha(1f).withLayer().setDuration(400).start();
      roadMapIcon.setAlpha(0f);
      roadMapIcon.animate().alpha(1f).withLayer().setDuration(400).start();
      // Dismisses the intro overlay and stores a flag recording that the user has seen it.
      rootView.findViewById(R.id.getStartedButton).setOnClickListener(v -> {
         Constants.playRawFile(R.raw.popup_2);
         roadMapOverLay.setVisibility(View.GONE);
         storeRetrieveDetails.storeBoolean("userShown", "show_roadMap_overlay", true);
      });
      // Level taps arrive here through RecyclerItemClickListener with the tapped row's adapter
      // position.
      recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            // Set index of the tapped level, compared with maxPosition for the lock check.
            int maxSubID = courseInfo.getSetIDIndex(setList.get(position).getId());
            Map<String, Object> props = new HashMap<>();
            props.put("action", "item/level selected in roadMap page");
            props.put("parent", "RoadMapFragment");
            Constants.tagEvent("button", props);
            clickPosition = position;
            Constants.playRawFile(R.raw.popup_2);
            List<String> activityList = setList.get(clickPosition).getActivityList();
            // With maxPosition 12, tapping the set at index 12 opens it and index 13 shows the
            // locked toast, unless the course is not locked, when any level opens.
            if (maxSubID <= maxPosition || !courseInfo.isCourseLocked()) {
               // Levels with a single activity that are not review levels are tasks (upload,
               // schedule or email) and are checked for earlier completion before opening; all
               // other levels open directly.
               if (activityList.size() == 1 && !courseInfo.isReviewLevel(setName.get(clickPosition))) {
                  boolean completed = true;
                  if (activityList.get(0).contains("upload")) {
                     // For career "EM" completion comes from isEmailUploaded; every other career
                     // reads a stored boolean keyed by the lower-cased career name plus "Resume".
                     if (!storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("EM")) {
                        completed = storeRetrieveDetails.getBooleanCompletion(courseInfo.getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH) + "Resume");
                     } else {
                        completed=isEmailUploaded(setName.get(clickPosition));
                     }
                  } else if (activityList.get(0).contains("schedule")) {
                     // A schedule level counts as done when "mock_N" holds a non-empty value, with
                     // N one-based: position 2 reads "mock_3".
                     completed = !storeRetrieveDetails.getStringUserDetails("mock_" + (clickPosition + 1), "").equalsIgnoreCase("");
                  }
                  // The popup defaults to the mock-interview text and is overridden for email and
                  // then upload, so an activity name containing both words gets the email text.
                  if (completed) {
                     String text = "Mock Interview";
                     String popUpText = "Your mock interview has already been scheduled \n " + storeRetrieveDetails.getStringUserDetails("mock_" + (clickPosition + 1), "");
                     if (activityList.get(0).contains("email")) {
                        text = "E-mail uploaded";
                        popUpText = "You have already uploaded your e-mail. An Examplesoft expert will be in touch with you with feedback.";
                     } else if (activityList.get(0).contains("upload")) {
                        text = "Resume uploaded";
                        popUpText = "You have already uploaded your resume. An Examplesoft expert will be in touch with you with feedback.";
                     }
                     showPopup(text, popUpText);
                  } else {
                     // Opening a task level needs a connection; the toast shows and nothing opens
                     // otherwise.
                     if (!Constants.isNetworkAvailable()) {
                        ToastCompat.makeText(currentActivity, "Please enable the data connection",Toast.LENGTH_LONG).show();
                     } else {
                        // Email levels open at once; other tasks show a loading overlay and ask
                        // the server for resume status for the career, and levelOpen is the public
                        // method that acts on such a yes/no answer.
                        if (activityList.get(0).contains("email")) {
                           openLevel(position);
                        } else {
                           loadingFragment = LoadingFragment.newInstance(currentActivity.getSupportFragmentManager(), R.id.loadingFragmentContainer);
                           ServerHelper.getInstance().getResumeStatus(RoadMapFragment.this, CourseInfo.getInstance().getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH));
                        }
                     }
                  }
               } else {
                  openLevel(position);
               }
            } else
               ToastCompat.makeText(getActivity(), "You have not unlocked this level", Toast.LENGTH_SHORT).show();
         }

         // Long presses on levels are deliberately ignored.
         @Override
         public void onItemLongClick(View view, int position) {

         }
      }));

      return rootView;
   }


   /**
    * "email_course_mail_left" counts uploads still open, defaulting to 4, so 4 minus it is the
    * number done. With 2 left, 2 are done: the level at index 1 of the EM premium list counts as
    * uploaded and index 2 does not. A level missing from the list gets -1 and counts as uploaded
    * whenever at most 4 are left.
    */
   private boolean isEmailUploaded(String levelID) {
      int uploadingPendingCount=4-(storeRetrieveDetails.getIntegerProgress("email_course_mail_left",4));
      int currentCount=  courseInfo.getPremiumSetIDs("EM").indexOf(levelID);
      return (uploadingPendingCount > currentCount);
   }

   /**
    * true opens the level at clickPosition, so clickPosition must still hold the tapped row; false
    * shows the resume-uploaded popup.
    */
   public void levelOpen(boolean canOpen) {
      if (canOpen) {
         openLevel(clickPosition);
      } else {
         showPopup("Resume uploaded", "You have already uploaded your resume. An Examplesoft expert will be in touch with you with feedback.");
      }
   }

   /**
    * Toggles the second child of each zone row. getChildAt only sees rows currently attached, so
    * when fewer rows are on screen than adapter items the resulting exception is caught and
    * printed and the remaining rows keep their state.
    */
   private void enableZoneClick(boolean enabled) {
      try {
         for (int j = 0; j < roadMapZoneAdapter.getItemCount(); j++) {
            ViewGroup viewGroup = (ViewGroup) zoneListView.getChildAt(j);
            viewGroup.getChildAt(1).setEnabled(enabled);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * "Zone 3".substring(5) gives "3", so zoneSelected becomes 3; a label not in that form throws
    * NumberFormatException. The zone list hides and the zone's sets load in the background, and
    * onPostExecute then shows them.
    */
   private void showLevelList(String zone) {
      backPressEnabled = false;
      zoneSelected = Integer.parseInt(zone.substring(5));
      zoneName = zone;
      currentView = CurrentView.LISTVIEW;
      zoneLayout.setVisibility(View.GONE);
      nested.setOnTouchListener((v, event) -> false);
      ViewCompat.setNestedScrollingEnabled(nested, true);
      ViewCompat.setNestedScrollingEnabled(recyclerView, false);
      String[] setIDs = courseInfo.getZoneSetId(zone).split("#");
      String startID = setIDs[0];
      String lastID = setIDs[1];
      setDetailsTask = new SetDetailsTask();
      setDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, startID, lastID);
   }

   /**
    * Freezes scrolling of both the outer scroll view and the list with touch listeners that return
    * true, resets the bottom bar, hides the list and sets the subtitle; back presses stay off
    * until showDetails turns them on.
    */
   private void openLevel(int position) {
      backPressEnabled = false;
      ViewCompat.setNestedScrollingEnabled(nested, false);
      nested.setOnTouchListener((v, event) -> true);
      bottomBar.setTranslationY(0);
      recyclerView.setOnTouchListener((v, event) -> true);
      if (getActivity() != null && getActivity().findViewById(R.id.bottomBar) != null) {
         getActivity().findViewById(R.id.bottomBar).setTranslationY(0);
      }
      recyclerView.setVisibility(View.INVISIBLE);
      // A position outside setList is logged, and showDetails still runs.
      try {
         if (setList.get(position).getTitle() != null) {
            roadMapSubTitle.setText(setList.get(position).getTitle());
         }
      } catch (Exception e) {
         Timber.e(e);
      }
      showDetails(position);
   }

   /**
    * Hides the zone list, sizes the subtitle to 6% of screen height (115 px at 1920) and hands the
    * set to setModules for the guide panel.
    */
   private void showDetails(int position) {
      zoneLayout.setVisibility(View.GONE);
      roadMapSubTitle.setVisibility(View.INVISIBLE);
      backPressEnabled = true;
      roadMapSubTitle.getLayoutParams().height = height * 6 / 100;
      setID = setList.get(position).getId();
      setModules(position, setID);
      bottomBar.enableClicks();
   }

   /**
    * Jumps to the top first so the animation always starts from 0, then animates scrollY to
    * currentZone rows of 10% screen height each: zone index 3 on a 1920 px-high screen scrolls to
    * 3*192 = 576 px.
    */
   private void scrollToCurrentZone() {
      nested.scrollTo(0, 0);
      int scroll = (currentZone) * (height * 10 / 100);
      com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(nested, "scrollY", scroll);
      objectAnimator.setDuration(500);
      objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      objectAnimator.start();
   }

   /**
    * Two branches: sets with several activities fade in the guide with audio and the button goes
    * to lessons; single-activity sets show the guide at once and the button routes by activity
    * type. Both branches fill missing guide text from a string resource and end showing the guide
    * or the tab view.
    */
   private void setModules(int clickPosition, String setID) {
      Set set = setList.get(clickPosition);
      List<String> setactivityList = set.getActivityList();
      String guideText = "";
      try {
         if (setactivityList.size() > 1) {
            guideTextString = setList.get(clickPosition).getGuideDesc();
            // The literal string "null" is treated as missing, like null and empty text.
            if (guideTextString == null || guideTextString.equalsIgnoreCase("") || guideTextString.equalsIgnoreCase("null")) {
               List<String> activities = set.getActivityList();
               if (CourseInfo.getInstance().isReviewLevel(setID)) {
                  // Check order sets priority: review level, then schedule, email, upload, and
                  // tutorials for anything else; activity names are matched by substring.
                  guideTextString = (String) getResources().getText(R.string.mock_exam_starting);
               } else if (activities.get(0).contains("schedule")) {
                  guideTextString = (String) getResources().getText(R.string.interview_opener);
               } else if (activities.get(0).contains("email"))
               {
                  guideTextString = (String) getResources().getText(R.string.email_job);
               }
               else if (activities.get(0).contains("upload")) {
                  guideTextString = (String) getResources().getText(R.string.personal_job);}
               else {
                  guideTextString = (String) getResources().getText(R.string.tutorials);
               }
            }
            guideText = guideTextString;

            setGuideText.setText(guideText);
            // The label resource followed by the set's index from getSetIDIndex.
            setGuideLevelNumber.setText(String.format("%s %s", getResources().getText(R.string.level_number), courseInfo.getSetIDIndex(setList.get(clickPosition).getId())));
            if (CourseInfo.getInstance().isReviewLevel(setID)) {
               setGuideLessonTitle.setText(getResources().getText(R.string.mock_exam));
            } else {
               setGuideLessonTitle.setText(set.getGuideTitle());
            }
            submitGuideButton.setOnClickListener(v -> {
               Constants.playRawFile(R.raw.popup_2);
               goToTabsPage();
            });
            // When returning from lessons the guide shows at once, without fade or audio, and the
            // flag is cleared so later opens take the normal path.
            if (fromRoadMap) {
               currentView = CurrentView.SETGUIDEVIEW;
               setGuideLayout.setVisibility(View.VISIBLE);
               roadMapTitleText.setVisibility(View.VISIBLE);
               roadMapSubTitle.setVisibility(View.VISIBLE);
               roadMapIcon.setVisibility(View.VISIBLE);
               nested.scrollTo(0, 0);
               fromRoadMap = false;
            } else {
               if (guideText == null || guideText.equalsIgnoreCase("") || guideText.equalsIgnoreCase("null")) {
                  currentView = CurrentView.TABVIEW;
                  setGuideLayout.setVisibility(View.GONE);
                  guideTextString = "";
                  roadMapTitleText.setVisibility(View.VISIBLE);
                  roadMapSubTitle.setVisibility(View.VISIBLE);
                  roadMapIcon.setVisibility(View.VISIBLE);
               } else {
                  // Fades the guide in over one second, plays the set's guide audio and hides the
                  // title row, which goToTabsPage and backAnimation later restore.
                  currentView = CurrentView.SETGUIDEVIEW;

                  com.nineoldandroids.animation.ObjectAnimator setAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(setGuideLayout, "alpha", 0f, 1f);
                  setAnimator.setDuration(1000);
                  setAnimator.start();
                  setGuideLayout.setVisibility(View.VISIBLE);
                  audio = setID;
                  storeRetrieveDetails.playGuide(setID,this);
                  roadMapTitleText.setVisibility(View.INVISIBLE);
                  roadMapSubTitle.setVisibility(View.INVISIBLE);
                  roadMapIcon.setVisibility(View.INVISIBLE);
                  nested.scrollTo(0, 0);
               }
            }
         } else {
            // Single-activity sets show the guide at full opacity immediately, without a fade.
            setGuideLayout.setVisibility(View.VISIBLE);
            setGuideLayout.setAlpha(1f);
            guideTextString = setList.get(clickPosition).getGuideDesc();
            if (guideTextString == null || guideTextString.equalsIgnoreCase("") || guideTextString.equalsIgnoreCase("null")) {
               List<String> activities = set.getActivityList();
               if (CourseInfo.getInstance().isReviewLevel(setID)) {
                  guideTextString = (String) getResources().getText(R.string.mock_exam_starting);
               } else if (activities.get(0).contains("schedule")) {
                  guideTextString = (String) getResources().getText(R.string.interview_opener);
               }

               else if (activities.get(0).contains("email"))
               {
                  guideTextString = (String) getResources().getText(R.string.email_job);
               }

               else {
                  // Unlike the branch above there is no tutorials case: anything not review,
                  // schedule or email gets the personal_job text.
                  guideTextString = (String) getResources().getText(R.string.personal_job);}
            }
            if (fromRoadMap) {
               roadMapTitleText.setVisibility(View.VISIBLE);
               roadMapSubTitle.setVisibility(View.VISIBLE);
               roadMapIcon.setVisibility(View.VISIBLE);
               fromRoadMap = false;
               currentView = CurrentView.SETGUIDEVIEW;
               nested.scrollTo(0, 0);
            }
            setGuideText.setText(guideTextString);
            setGuideLevelNumber.setText(String.format("%s %s", getResources().getText(R.string.level_number), courseInfo.getSetIDIndex(setList.get(clickPosition).getId())));
            if (CourseInfo.getInstance().isReviewLevel(setID)) {
               setGuideLessonTitle.setText(getResources().getText(R.string.mock_exam));
            } else {
               setGuideLessonTitle.setText(set.getGuideTitle());
            }
            // Captured for the click lambda below.
            final List<String> clickActivities = setList.get(clickPosition).getActivityList();
            submitGuideButton.setOnClickListener(v -> {

               Constants.playRawFile(R.raw.popup_2);
               try {

                  // List.contains tests for an entry exactly equal to "schedule", unlike the
                  // substring checks on the first activity above.
                  if (clickActivities.contains("schedule")) {
                     // Schedule tasks open SchedulingActivity with fromJobReady set and finish the
                     // host activity.
                     Intent intent = new Intent(currentActivity, SchedulingActivity.class);
                     intent.putExtra("fromJobReady", true);
                     startActivity(intent);
                     if (getActivity() != null) {
                        getActivity().finish();
                     }
                  } else {
                     try {
                        if (!Constants.isNetworkAvailable()) {
                           ToastCompat.makeText(currentActivity, "Please enable the data connection", Toast.LENGTH_LONG).show();
                        } else {
                           if (clickActivities.contains("email")) {
                              goToTabsPage();
                           } else {
                              // Same stored key as the level-tap check: lower-cased career name
                              // plus "Resume".
                              boolean resumeUploaded = storeRetrieveDetails.getBooleanCompletion(CourseInfo.getInstance().getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH) + "Resume");
                              if (!resumeUploaded) {
                                 goToTabsPage();
                              } else {
                                 showPopup("Resume uploaded", "You have already uploaded your resume. An Examplesoft expert will be in touch with you with feedback.");
                              }
                           }
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            });
            // Whatever the button does, the single-activity branch leaves the screen in the guide
            // view scrolled to the top.
            currentView = CurrentView.SETGUIDEVIEW;
            nested.scrollTo(0, 0);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Stops guide audio and disables the button until the slide finishes, so repeated taps cannot
    * stack transitions. The lessons fragment is placed into the video container first, then the
    * button pulses and, when the X pulse ends, the home layout springs off to the left while the
    * video container springs in from the right.
    */
   private void goToTabsPage() {
      try {
         storeRetrieveDetails.stopMediaPlayer(this);
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }
      submitGuideButton.setEnabled(false);
      // Uses clickPosition, so it must point at the level whose guide is shown.
      callTabsPage(setList.get(clickPosition).getId(), clickPosition);
      ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(submitGuideButton, "scaleX", 1f, 0.9f, 1f);
      ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(submitGuideButton, "scaleY", 1f, 0.9f, 1f);
      scaleDownX.setDuration(300);
      scaleDownY.setDuration(300);
      scaleDownX.start();
      // The listener is added after start(), which works because the animation ends on a later
      // frame.
      scaleDownX.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            homePageLayout.setTranslationX(0);
            SpringAnimation homePageAnim = new SpringAnimation(homePageLayout, DynamicAnimation.TRANSLATION_X);
            SpringForce springForce = new SpringForce();
            // Final position -width moves the page one full screen width left; stiffness 100 and
            // damping ratio 0.9 give a slow spring with slight overshoot.
            springForce.setFinalPosition(-width);
            springForce.setStiffness(100f);
            springForce.setDampingRatio(0.9f);
            homePageAnim.setSpring(springForce);
            homePageAnim.addEndListener((animation1, canceled, value, velocity) -> {
               // The button is re-enabled only once the home page has finished leaving.
               homePageLayout.setVisibility(View.INVISIBLE);
               submitGuideButton.setEnabled(true);
            });
            homePageAnim.start();
            videoContainer.setVisibility(View.VISIBLE);
            // Starts one screen width to the right and springs to 0, so it slides in as the home
            // page slides out.
            videoContainer.setTranslationX(width);
            SpringAnimation videoContainerAnim = new SpringAnimation(videoContainer, DynamicAnimation.TRANSLATION_X);
            SpringForce videoSpringForce = new SpringForce();
            videoSpringForce.setFinalPosition(0);
            videoSpringForce.setStiffness(100f);
            videoSpringForce.setDampingRatio(0.9f);
            videoContainerAnim.setSpring(videoSpringForce);
            videoContainerAnim.start();
         }
      });
      scaleDownY.start();
      // Restores the title row hidden by the guide view, fading it in over one second so it is
      // visible when the user returns.
      roadMapTitleText.setVisibility(View.VISIBLE);
      roadMapTitleText.setAlpha(0);
      roadMapTitleText.animate().alpha(1f).setDuration(1000).withLayer().start();
      roadMapIcon.setVisibility(View.VISIBLE);
      roadMapIcon.setAlpha(0);
      roadMapIcon.animate().alpha(1f).setDuration(1000).withLayer().start();
      roadMapSubTitle.setVisibility(View.VISIBLE);
      roadMapSubTitle.setAlpha(0f);
      roadMapSubTitle.animate().alpha(1f).setDuration(1000).withLayer().start();
   }


   /**
    * The lessons fragment receives the set ID, the list position and the zone label, which
    * onCreateView reads back as fromRoadMapPosition and fromRoadMap. commitAllowingStateLoss lets
    * the replace go through even after the activity has saved its state, at the cost of the change
    * being lost if that state is restored.
    */
   private void callTabsPage(String id, int clickPosition) {
      Fragment fragment = new DailyLessonsFragment();
      Bundle args = new Bundle();
      args.putString("set_id", id);
      args.putBoolean("fromRoadMap", true);
      args.putInt("fromRoadMapPosition", clickPosition);
      args.putString("zoneName", zoneName);
      fragment.setArguments(args);
      currentActivity.getSupportFragmentManager();
      FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.video_container, fragment, "dailyLessonsFragment");
      transaction.commitAllowingStateLoss();
   }

   private void backAnimation() {
      // steps back from the current view to the previous one
      if (currentView == CurrentView.ZONEVIEW) {
         currentActivity.onBackPressed();
      }
      // A zoneless course has no zone list behind the level list, so back leaves the activity;
      // otherwise the zone list returns and scrolls to the current zone.
      if (currentView == CurrentView.LISTVIEW){
         if (Constants.coursesWithoutZones(storeRetrieveDetails.getCurrentCareer())){
            if(getActivity()!=null){
               getActivity().onBackPressed();
            }
         }
         else {
            if (getActivity() != null) {
               getActivity().findViewById(R.id.bottomBar).setTranslationY(0);
            }
            nested.smoothScrollTo(0, 0);
            currentView = CurrentView.ZONEVIEW;
            backPressEnabled = true;
            recyclerView.setVisibility(View.GONE);
            zoneLayout.setVisibility(View.VISIBLE);
            enableZoneClick(true);
            zoneLayout.setAlpha(1f);
            scrollToCurrentZone();
         }

      } else if (currentView == CurrentView.TABVIEW) {
         // Tab view opened from the job-ready flow returns to JobReadyActivity and finishes this
         // activity.
         if (fromJobReady) {
            Intent intent = new Intent(getActivity(), JobReadyActivity.class);
            intent.putExtra("toOpen", "jobReady");
            intent.putExtra("fromDailyLessonsRoadMap", true);
            startActivity(intent);
            if (getActivity() != null) {
               getActivity().finish();
            }
         } else {
            // No guide text means the tab view was reached straight from the list, so back returns
            // to the list.
            if (guideTextString == null || guideTextString.equalsIgnoreCase("") || guideTextString.equalsIgnoreCase("null")){
               backPressEnabled = true;
               roadMapIcon.setAlpha(1f);
               roadMapIcon.setVisibility(View.VISIBLE);
               roadMapTitleText.setAlpha(1f);
               roadMapTitleText.setVisibility(View.VISIBLE);
               roadMapSubTitle.setVisibility(View.INVISIBLE);
               showRecyclerView();
            }
            else {
               // Fades the title row out and the guide in over one second; the guide audio, the
               // button and back presses come back only when the fade ends.
               try {
                  roadMapIcon.setAlpha(1f);
                  roadMapIcon.animate().alpha(0f).setDuration(1000).withLayer().start();
                  roadMapSubTitle.setAlpha(1f);
                  roadMapSubTitle.animate().alpha(0f).setDuration(1000).withLayer().start();
                  roadMapTitleText.setAlpha(1f);
                  roadMapTitleText.animate().alpha(0f).setDuration(1000).withLayer().start();

                  setGuideLayout.setVisibility(View.VISIBLE);
                  setGuideLayout.setAlpha(0f);
                  setGuideLayout.animate().alpha(1f).setDuration(1000).withLayer().setListener(new AnimatorListenerAdapter() {
                     @Override
                     public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        audio = setID;
                        storeRetrieveDetails.playGuide(setID, RoadMapFragment.this);
                        backPressEnabled = true;
                        submitGuideButton.setEnabled(true);
                        currentView = CurrentView.SETGUIDEVIEW;
                        nested.scrollTo(0, 0);
                        roadMapIcon.setVisibility(View.INVISIBLE);
                        roadMapSubTitle.setVisibility(View.INVISIBLE);
                        roadMapTitleText.setVisibility(View.INVISIBLE);
                     }
                  }).start();
               } catch (Exception e) {
                  e.printStackTrace();
                  backPressEnabled = true;
                  currentView = CurrentView.SETGUIDEVIEW;
                  nested.scrollTo(0, 0);
                  setGuideLayout.setAlpha(1f);
                  setGuideLayout.setVisibility(View.VISIBLE);
                  submitGuideButton.setEnabled(true);
                  roadMapSubTitle.setVisibility(View.INVISIBLE);
                  roadMapTitleText.setVisibility(View.INVISIBLE);
                  roadMapIcon.setVisibility(View.INVISIBLE);
               }
            }
         }
      } else if (currentView == CurrentView.SETGUIDEVIEW) {
         // Fades the guide out over one second and re-enables scrolling of the outer view at the
         // end; the list returns at once.
         setGuideLayout.setAlpha(1f);
         setGuideLayout.animate().alpha(0f).withLayer().setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               super.onAnimationEnd(animation);
               backPressEnabled = true;
               setGuideLayout.setVisibility(View.GONE);
               ViewCompat.setNestedScrollingEnabled(nested, true);
               nested.setOnTouchListener((v, event) -> false);
            }
         }).start();
         roadMapIcon.setVisibility(View.VISIBLE);
         roadMapTitleText.setVisibility(View.VISIBLE);
         roadMapIcon.setAlpha(0f);
         roadMapIcon.animate().alpha(1f).setDuration(1000).withLayer().start();
         roadMapSubTitle.setVisibility(View.INVISIBLE);
         showRecyclerView();
      }
   }

   /**
    * Makes the list visible and scrolls the outer view so the last tapped row sits near the top.
    * The position is used as a child index, so it matches only while row positions and attached
    * children line up.
    */
   private void showRecyclerView() {
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
      currentView = CurrentView.LISTVIEW;
      int scrollTo=0;
      int position = clickPosition;
      // For a middle row with Y 600 and height 200 the target is 600 - 200*1.5 = 300; the last row
      // scrolls to its own Y and row 0 to the top.
      if (position == (recyclerView.getChildCount() - 1)) {
         scrollTo = (int) (recyclerView.getChildAt(position)).getY();
      } else if(position == 0) {
         scrollTo = 0;
      } else {
         scrollTo = (int) (recyclerView.getChildAt(position).getY() - ((recyclerView.getChildAt(position).getHeight())*1.5));
      }
      recyclerView.setVisibility(View.VISIBLE);
      com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(nested, "scrollY", scrollTo);
      objectAnimator.setDuration(500);
      objectAnimator.start();
      backPressEnabled = true;
      recyclerView.setOnTouchListener((v, event) ->  false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Without a view there is nothing to attach the back-key listener to.
      if (this.getView() == null) {
         return;
      }
      if (getActivity() != null) {
         ApplicationClass application = (ApplicationClass) getActivity().getApplication();
         Tracker mTracker = application.getDefaultTracker();
         mTracker.setScreenName("Roadmap");
         mTracker.send(new HitBuilders.ScreenViewBuilder().build());
      }

      // The root view must be focusable and focused to receive key events.
      getView().setFocusableInTouchMode(true);
      getView().requestFocus();
      getView().setOnKeyListener((v, keyCode, event) -> {
         // Acts on key release only. While the video container is visible the press is passed on;
         // otherwise it is consumed even when backPressEnabled is false, so presses during a
         // transition are dropped.
         if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoContainer.getVisibility() == View.VISIBLE) {
               return false;
            }
            if (backPressEnabled) {
               try {
                  storeRetrieveDetails.stopMediaPlayer(RoadMapFragment.this);
               } catch (IllegalStateException e) {
                  e.printStackTrace();
               }

               backAnimation();
            }
            return true;
         }
         return false;
      });
   }

   /**
    * Warning dialog that can only be closed with OK; a failure to show, for example after the
    * context is gone, is printed instead of thrown.
    */
   private void showPopup(String text, String popUpText) {
      SweetAlertDialog popUp = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
      popUp.setCancelable(false);
      popUp.showCancelButton(false);
      popUp.setTitleText(text);
      popUp.setContentText(popUpText);
      popUp.setConfirmText("OK");
      popUp.setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
      try {
         popUp.show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Turns touches on the level list into tap and long-press callbacks. onSingleTapUp returning
    * true makes the detector report a completed tap, and only then is onItemClick called.
    */
   private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
      private OnItemClickListener mListener;
      private GestureDetector mGestureDetector;

      private RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
         mListener = listener;
         mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
               return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
               View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
               if (childView != null && mListener != null) {
                  mListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
               }
            }
         });
      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }

      @Override
      public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
         View childView = view.findChildViewUnder(e.getX(), e.getY());
         // Because of short-circuiting the detector only receives events that land on a row.
         // Returning false below keeps the RecyclerView handling every touch itself.
         if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
         }
         return false;
      }

      @Override
      public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

      }

      private interface OnItemClickListener {
         void onItemClick(View view, int position);

         void onItemLongClick(View view, int position);
      }
   }

   /**
    * params[0] and params[1] are the first and last set IDs of the range. The sets are fetched on
    * a worker thread through SetViewModel, and onPostExecute fills the list and either reopens a
    * level or scrolls to the current set.
    */
   private class SetDetailsTask extends AsyncTask<String, Object, ArrayList<Set>> {

      @Override
      protected void onPreExecute() {
         super.onPreExecute();
      }

      @Override
      protected ArrayList<Set> doInBackground(String... params) {
         // doInBackground runs off the main thread, so the spinner is shown through runOnUiThread,
         // and not at all while the video container is visible.
         currentActivity.runOnUiThread(() -> {
            if (videoContainer.getVisibility() != View.VISIBLE) {
               circularProgressBar.setVisibility(View.VISIBLE);
            }
         });
         try {
            if (currentActivity != null) {
               // Created here and reversed in onPostExecute.
               loadingFragment = LoadingFragment.newInstance(currentActivity.getSupportFragmentManager(), R.id.loadingFragmentContainer);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         if (setViewModel != null) {
            // Returns null when there is no ViewModel, which onPostExecute treats like an empty
            // result.
            return setViewModel.getSetsInfo(params[0], params[1]);
         }
         return null;
      }

      @Override
      protected void onPostExecute(ArrayList<Set> sets) {
         super.onPostExecute(sets);
         // Cleared before checking the result, so a failed load also empties setName while setList
         // keeps the previous sets.
         setName.clear();
         try {
            loadingFragment.reverseLoading();
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Null or empty results hide the spinner and give back the bottom bar and back key, and
         // the list is left unchanged.
         if (sets == null || sets.isEmpty()) {
            circularProgressBar.setVisibility(View.GONE);
            bottomBar.enableClicks();
            backPressEnabled = true;
         }
         if (sets == null) {
            return;
         } else if (sets.isEmpty()) {
            return;
         }
         setList = sets;
         for (Set set : setList) {
            setName.add(set.getId());
         }
         mAdapter = new RoadMapAdapter(currentActivity, setList, maxPosition);
         recyclerView.setAdapter(mAdapter);
         nested.smoothScrollTo(0, 0);
         circularProgressBar.setVisibility(View.GONE);
         // Returning from lessons reopens the saved level instead of showing the list.
         if (fromRoadMap) {
            clickPosition = fromRoadMapPosition;
            openLevel(fromRoadMapPosition);
         } else {

            recyclerView.setVisibility(View.VISIBLE);
            // Scrolls to the user's current set only in the user's current zone, where "Zone 3"
            // matches currentZone 2, or in a zoneless course; other zones scroll to the top.
            if ((zoneSelected - 1 == currentZone) || Constants.coursesWithoutZones(storeRetrieveDetails.getCurrentCareer())) {
               // Position of the current set in this list, or -1 when it is absent; getChildAt(-1)
               // returns null and then no scroll happens.
               int position = courseInfo.isCustom() ? setName.indexOf(currentSetID) : setName.indexOf(currentSetID);
               // Waits 500 ms so rows are laid out before their Y positions are read.
               handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     // The bottom bar stays disabled while the scroll animation runs and comes
                     // back in its end listener.
                     bottomBar.disableClicks();
                     if (recyclerView.getChildCount() > 0) {
                        if (recyclerView.getChildAt(position) != null) {
                           int scrollTo;
                           // Same offsets as showRecyclerView: last row at its Y, row 0 at 0, any
                           // other row 1.5 row heights above its Y.
                           if (position == (recyclerView.getChildCount() - 1)) {
                              scrollTo = (int) (recyclerView.getChildAt(position)).getY();
                           } else if(position == 0) {
                              scrollTo = 0;
                           } else {
                              scrollTo = (int) (recyclerView.getChildAt(position).getY() - ((recyclerView.getChildAt(position).getHeight())*1.5));
                           }

                           recyclerView.setVisibility(View.VISIBLE);
                           com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(nested, "scrollY", scrollTo);
                           objectAnimator.setDuration(500);
                           objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                           objectAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                              @Override
                              public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                                 super.onAnimationEnd(animation);
                                 bottomBar.enableClicks();
                                 ivMenu.setEnabled(true);
                                 backPressEnabled = true;
                              }

                              @Override
                              public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                                 super.onAnimationStart(animation);
                                 // The spinner hides as soon as the scroll starts.
                                 circularProgressBar.setVisibility(View.GONE);
                              }
                           });
                           objectAnimator.start();
                        }

                     } else {
                        bottomBar.enableClicks();
                        backPressEnabled = true;
                     }
                     try {
                        mAdapter.notifyDataSetChanged();
                     } catch (Exception e) {
                        Timber.e(e);
                     }
                  }
               }, 500);
            } else {
               // Levels of a zone other than the user's current one open at the top of the list.
               bottomBar.enableClicks();
               backPressEnabled = true;
               com.nineoldandroids.animation.ObjectAnimator objectAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(nested, "scrollY", 0);
               objectAnimator.setDuration(500);
               objectAnimator.start();
            }
         }
      }
   }
}
