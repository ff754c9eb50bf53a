/*
 * A fragment that lets the user pick which career course to study after placement, then stores the
 * choice and moves on to the home screen. When the view is first laid out, it counts the unlocked
 * built-in careers plus any custom careers. With more than one, it builds one card per course,
 * slides the panel in and waits for a tap and the continue button. With one or none, it stores a
 * career at once and opens the home page. The continue handler and the back-key handler in
 * onResume read the selection fields and the launch flags set in onCreateView.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.mainPackage.DailyQuestions;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CongratulationsPage extends BaseFragment {
    private android.widget.RelativeLayout careerPage;
    private TextView continueButton;
    private RelativeLayout splashImageLayout;
    private ImageView splashImage1, splashImage2;
    private TextView chooseCourseText;
    private int screenHeight;
    private int screenWidth;
    private FragmentActivity currentActivity;
    /**
     * Default label, overwritten with a two-letter code or a custom career entry before it is
     * stored when continue is pressed.
     */
    private String career = "General english";
    private StoreRetrieveDetails storeRetrieveDetails;
    private boolean isFromSettings;
    private boolean fromJobReady = false;
    /**
     * Total of unlocked built-in careers plus custom careers, filled once by the first layout pass
     * in onCreateView; a value above 1 selects the chooser UI.
     */
    private int careerCount = 0;
    /**
     * Built-in career codes found unlocked during that count, in careerCodes order; the first one
     * is stored directly when there is only one career.
     */
    private ArrayList<String> unlockedCareer = new ArrayList<>();
    private CompanyClass companyClass;
    private LinearLayout courseListView;
    /**
     * Cards shown in the chooser, in the same order as the child views of courseListView, so one
     * index addresses both.
     */
    private ArrayList<CourseItem> courseInfoList = new ArrayList<>();
    /**
     * Index into courseInfoList of the tapped card; -1 means nothing is picked yet, and the
     * continue button then does nothing.
     */
    private int coursePosition = -1;
    /**
     * Custom career identifiers read from TinyDB when the fragment is constructed; its size counts
     * toward careerCount.
     */
    private ArrayList<String> customCareerList = TinyDB.getInstance().getListString("customCareerList");
    
    /**
     * Clears the course list and restarts the home page
     */
    private void endAnim() {
        // Does nothing once the fragment has no host activity, so a late callback cannot start an
        // activity.
        if (currentActivity != null) {
            courseListView.removeAllViews();
            // A HomePageActivity host is finished and relaunched with its own intent, without a
            // transition, so it reloads with the new career. The two extras are cleared first so
            // the relaunch skips the road-map and tab entry paths.
            if (currentActivity instanceof HomePageActivity) {
                currentActivity.finish();
                currentActivity.overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
                currentActivity.getIntent().putExtra("fromRoadMap", false);
                currentActivity.getIntent().putExtra("showTabs", false);
                startActivity(currentActivity.getIntent());
            } else {
                Intent intent = new Intent(currentActivity, HomePageActivity.class);
                currentActivity.finish();
                startActivity(intent);
            }
        }
    }
    
    /**
     * Maps a two-letter career code to its description string. Any unmatched code falls to the
     * general English text, including "CU", which has no case here. loadCourses therefore gives
     * every custom card the general English description.
     */
    private String getDescriptionText(String career) {
        String description = "";
        switch (career) {
            case "IN":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.intermediate_desc);
                break;
            case "CS":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.conversational_desc);
                break;
            case "DL":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.daily_life_desc);
                break;
            case "EN":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.english_desc);
                break;
            case "FL":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.fluent_desc);
                break;
            case "SM":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.small_talk_desc);
                break;
            case "TW":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.travel_desc);
                break;
            case "AC":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.accounting_desc);
                break;
            case "NU":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.nurse_desc);
                break;
            case "BP":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.business_plan_desc);
                break;
            case "HO":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.hotel_desc);
                break;
            case "RE":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.restaurant_desc);
                break;
            case "BF":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.business_finance_desc);
                break;
            case "FS":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.food_service_desc);
                break;
            case "HB":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.hotel_business_desc);
                break;
            case "EM":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.entreprenuer_desc);
                break;
            case "DR":
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.doctor_desc);
                break;
            default:
                description = (String) ApplicationClass.getContext().getResources().getText(R.string.general_english_desc);
                break;
        }
        return description;
    }
    
    /**
     * Maps a career code to its display title. "CU" is the only case that builds its text: it
     * fills the custom_career_name format with the company name from companyClass. That field is
     * assigned in onCreateView before any caller runs.
     */
    private String getTitleText(String career) {
        String title = "";
        switch (career) {
            case "IN":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.intermediate);
                break;
            case "CS":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.conversational);
                break;
            case "DL":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.daily_life);
                break;
            case "EN":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.english);
                break;
            case "FL":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.fluent);
                break;
            case "SM":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.small_talk);
                break;
            case "TW":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.travel);
                break;
            case "AC":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.accounting);
                break;
            case "NU":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.nurse);
                break;
            case "BP":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.business_plan);
                break;
            case "HO":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.hotel);
                break;
            case "RE":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.restaurant);
                break;
            case "BF":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.bussiness_finance);
                break;
            case "FS":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.food_service);
                break;
            case "HB":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.hotel_and_bussiness);
                break;
            case "EM":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.entreprenuer);
                break;
            case "DR":
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.doctor);
                break;
            case "CU":
                title = String.format(ApplicationClass.getContext().getResources().getString(R.string.custom_career_name),
                        companyClass.getCompanyData().getCompanyName());
                break;
            default:
                title = (String) ApplicationClass.getContext().getResources().getText(R.string.general_english);
                break;
        }
        return title;
    }
    
    /**
     * Builds the course list from the unlocked careers.
     */
    private void loadCourses() {
        // When the custom career is unlocked, only custom entries are listed and the built-in
        // careers are skipped. The continue handler depends on this, because it then treats
        // coursePosition as an index into customCareerList.
        if (companyClass.isUnlocked("CU")) {
            // Reloads the cached custom names from TinyDB only when the in-memory list is empty.
            if (Constants.customCareerNameList.isEmpty()) {
                Constants.customCareerNameList = TinyDB.getInstance().getListString("customCareerNameList");
            }
            // Each custom career becomes a card whose code is "career" plus its identifier. The
            // matching name gives the title, and an empty name falls back to the CU title plus a
            // 1-based number. Example: three identifiers with names ["Sales", ""] give "Sales",
            // "<CU title> 2" and, through the catch below, "<CU title> 3".
            for (int index = 0; index < customCareerList.size(); index++) {
                try {
                    if (Constants.customCareerNameList.get(index).equals("")) {
                        courseInfoList.add(new CourseItem(getTitleText("CU") + " " + (index + 1),
                                "career" + customCareerList.get(index), getDescriptionText("CU")));
                    } else
                        courseInfoList.add(new CourseItem(Constants.customCareerNameList.get(index),
                            "career" + customCareerList.get(index), getDescriptionText("CU")));
                } catch (Exception e) {
                    // Reached when the name list is shorter than customCareerList, since
                    // get(index) then throws. The card still gets the numbered fallback title.
                    e.printStackTrace();
                    courseInfoList.add(new CourseItem(getTitleText("CU")+" "+(index+1),
                            "career"+customCareerList.get(index),getDescriptionText("CU")));
                }
            }
        } else
            for (String career : Constants.careerSet) {
                // Built-in careers are taken in careerSet order, and only unlocked ones are kept.
                // Each code is "career" plus the two-letter code, for example "careerNU".
                if (companyClass.isUnlocked(career)) {
                    courseInfoList.add(new CourseItem(getTitleText(career),
                            "career" + career, getDescriptionText(career)));
                }
            }
            // Runs on both paths, because the else above covers only the for loop. Any earlier
            // cards are cleared before inflating, so child positions match list positions.
            courseListView.removeAllViews();
        
        /* Inflate course list */
        for (int position = 0; position < courseInfoList.size(); position++) {
            // A final copy of the loop index, captured by the click lambda so each card reports
            // its own position.
            final int index = position;
            CourseItem courseInfo = courseInfoList.get(position);
            LayoutInflater inflater =
                    (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null != inflater) {
                // Inflated without a parent, so the layout params are applied once the card is
                // added to courseListView.
                View courseElement = inflater.inflate(R.layout.card_select_course, null);
                TextView courseName = (TextView) courseElement.findViewById(R.id.student_name_textview);
                TextView courseDesc = (TextView) courseElement.findViewById(R.id.career_description_textview);
                ImageView tickCourseImage = (ImageView) courseElement.findViewById(R.id.tick_image);
                LinearLayout courseClickArea = (LinearLayout) courseElement.findViewById(R.id.click_area_linear_layout);
                FrameLayout tickFrame = (FrameLayout) courseElement.findViewById(R.id.right_frame_level_checker);
                RelativeLayout courseItemLayout = (RelativeLayout) courseElement.findViewById(R.id.main_rel_layout_card);
                // The tag records the card's list position on its root view.
                courseElement.setTag(position);
                // Each card registers a one-shot listener on careerPage that runs on the next
                // layout pass and then removes itself. It sizes the tick to 3% of the screen
                // height and sets the card's minimum height to 14%. Example: for a 2000 px tall
                // screen, the tick is 60×60 px and each card is at least 280 px tall.
                careerPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        careerPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        tickCourseImage.getLayoutParams().height = screenHeight * 3 / 100;
                        tickCourseImage.getLayoutParams().width = screenHeight * 3 / 100;
                        tickCourseImage.invalidate();
                        tickCourseImage.requestLayout();
                        
                        // Card height
                        courseItemLayout.setMinimumHeight(screenHeight * 14 / 100);
                        courseItemLayout.invalidate();
                        courseItemLayout.requestLayout();
                    }
                });
                
                courseName.setText(courseInfo.getCourseName());
                courseDesc.setText(courseInfo.getCourseDesc());
                // Every card loads the same white tick image. Whether it is visible and the color
                // of its frame mark the selection.
                Picasso.get()
                        .load(R.drawable.ic_tick_white_3_with_out_bg)
                        .into(tickCourseImage);
                /* Tick icon blue or transparent */
                courseClickArea.setOnClickListener(view -> {
                    // The position must be stored before resetSelection runs, because that method
                    // skips exactly this index when clearing the other cards.
                    coursePosition = index;
                    Constants.playRawFile(2131755018);
                    tickFrame.setBackgroundResource(R.drawable.level_tick_rec_blue_bg);
                    tickCourseImage.setVisibility(View.VISIBLE);
                    /* Reset tick for others */
                    resetSelection();
                });
                
                // Cards are appended in courseInfoList order, which keeps child index equal to
                // list index for resetSelection.
                courseListView.addView(courseElement);
            }
        }
    }
    
    /**
     * Reset all tick courses on item click except the selected
     */
    private void resetSelection() {
        // The outer catch guards the whole loop, and each card also has its own catch so one
        // failed lookup does not stop the rest.
        try {
            for (int position = 0; position < courseInfoList.size(); position++) {
                // Every card except the selected one is turned back to the white frame with a
                // hidden tick.
                if (position != coursePosition) {
                    try {
                        // Walks a fixed path in the card_select_course layout: card root, then its
                        // first child, then that child's second child, which is the tick frame,
                        // and then the frame's first child, the tick image. Changing that layout's
                        // nesting breaks this lookup, and the catch then hides the failure.
                        FrameLayout frameLayout = (FrameLayout) ((ViewGroup) ((ViewGroup) courseListView
                                .getChildAt(position))
                                .getChildAt(0)).getChildAt(1);
                        frameLayout.setBackgroundResource(R.drawable.level_tick_rec_white_bg);
                        ((ImageView) frameLayout.getChildAt(0)).setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fetches the remote config and plays the click sound once a career is chosen
     */
    public void OnCareerSelected() {
        // Starts the remote config fetch for the host activity, then plays the shared click sound.
        Constants.getRemoteConfigData(currentActivity);
        Constants.playRawFile(2131755018);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_congratulations_page, container, false);

        // The host activity is kept in a field. The later listeners, the dialog and the navigation
        // calls all use it.
        currentActivity = new WeakReference<>(getActivity()).get();
        careerPage = (RelativeLayout) view.findViewById(R.id.career_page);
        courseListView = (LinearLayout) view.findViewById(R.id.course_listview);
        splashImageLayout = (RelativeLayout) view.findViewById(R.id.splash_image_layout);
        splashImage1 = (ImageView) view.findViewById(R.id.splash_image_1);
        splashImage2 = (ImageView) view.findViewById(R.id.splash_image_2);
        chooseCourseText = (TextView) view.findViewById(R.id.choose_course);

        // Both flags default to false when no arguments are given or a key is absent. fromSettings
        // controls back-key navigation and badge checking, and fromJobReady chooses where back
        // returns.
        if (getArguments() != null) {
            isFromSettings = getArguments().getBoolean("fromSettings", false);
            fromJobReady = getArguments().getBoolean("fromJobReady", false);
        }
        continueButton = (TextView) view.findViewById(R.id.next_text_bg);
        Constants.tagScreen("Career selection page");
        // The full display size in pixels is the base for every percentage-based size set in this
        // fragment.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Both are shared singletons: storeRetrieveDetails keeps the chosen career, and
        // companyClass answers which careers are unlocked.
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        companyClass = CompanyClass.getInstance();

        Picasso.get().load(R.drawable.ic_upper_bg_badge)
                .into(splashImage1);
        Picasso.get().load(R.drawable.ic_lower_bg_badge)
                .into(splashImage2);

        /*
         * Count the unlocked careers. If more than one is available, show the
         * course list and let the user choose; otherwise set the only career
         * directly and go to the home page.
         * */
        careerPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the counting and navigation below run only
                // once per view.
                careerPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The last entry of careerCodes is left out of this count. Custom careers are
                // counted separately through customCareerList.size() below.
                for (String career : Constants.careerCodes.subList(0, Constants.careerCodes.size() - 1)) {
                    if (companyClass.isUnlocked(career)) {
                        careerCount++;
                        unlockedCareer.add(career);
                    }
                }
                // Example: two unlocked built-in careers and no custom ones give 2, which shows
                // the list. One built-in career and no custom ones gives 1, which skips the list.
                careerCount += customCareerList.size();
                // More than one career: let the user choose
                if (careerCount > 1) {
                    // The panel is shown only in the multi-career path, and it is positioned by
                    // the entry animation below.
                    careerPage.setVisibility(View.VISIBLE);
                    // The continue button is 8% of the screen height and 90% of the screen width.
                    // For a 2000×1000 px screen, that is 160×900 px.
                    continueButton.getLayoutParams().height = screenHeight * 8 / 100;
                    continueButton.getLayoutParams().width = screenWidth * 90 / 100;
                    continueButton.requestLayout();
                    continueButton.invalidate();

                    // The heading is 10% of the screen height.
                    chooseCourseText.getLayoutParams().height = screenHeight * 10 / 100;
                    chooseCourseText.requestLayout();
                    chooseCourseText.invalidate();

                    // Card icon sizes
                    splashImageLayout.getLayoutParams().height = screenHeight * 12 / 100;
                    // The badge container and the upper badge image are 12% of the screen height,
                    // and the lower image is 10%.
                    splashImageLayout.requestLayout();
                    splashImageLayout.invalidate();

                    splashImage1.getLayoutParams().height = screenHeight * 12 / 100;
                    splashImage1.requestLayout();
                    splashImage1.invalidate();

                    splashImage2.getLayoutParams().height = screenHeight * 10 / 100;
                    splashImage2.requestLayout();
                    splashImage2.invalidate();

                    // Cards are built only after the sizes are known. Each card's own layout
                    // listener then applies the card and tick sizes.
                    loadCourses();

                    // Card Animation
                    ObjectAnimator cardEntry = ObjectAnimator.ofFloat(careerPage, "translationY", screenHeight, 0);
                    // The panel starts one full screen height below its place and slides to its
                    // final position in 300 ms. The two badge images are animated only when that
                    // slide ends.
                    cardEntry.setDuration(300);
                    cardEntry.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The upper badge is first moved down by its own height. After a 200
                            // ms delay it rises to 0 over 300 ms with an overshoot, and it becomes
                            // visible only when its animation starts.
                            splashImage1.setTranslationY(splashImage1.getHeight());
                            ObjectAnimator splashImage1Anim = ObjectAnimator.ofFloat(
                                    splashImage1, "translationY", 0);
                            splashImage1Anim.setDuration(300);
                            splashImage1Anim.setStartDelay(200);
                            splashImage1Anim.setInterpolator(new OvershootInterpolator());
                            splashImage1Anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    splashImage1.setVisibility(View.VISIBLE);
                                }
                            });

                            splashImage1Anim.start();
                            // The lower badge does the same with a 250 ms delay, so it trails the
                            // upper one by 50 ms.
                            splashImage2.setTranslationY(splashImage2.getHeight());
                            ObjectAnimator splashImage2Anim = ObjectAnimator.ofFloat(
                                    splashImage2, "translationY", 0);

                            splashImage2Anim.setDuration(300);
                            splashImage2Anim.setInterpolator(new OvershootInterpolator());
                            splashImage2Anim.setStartDelay(250);
                            splashImage2Anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    splashImage2.setVisibility(View.VISIBLE);
                                }
                            });
                            splashImage2Anim.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

                    cardEntry.start();

                } else {
                    // With a count of 0 or 1, a built-in career is preferred. The custom branch
                    // reads the first custom identifier.
                    if (unlockedCareer.size() != 0) {
                        storeRetrieveDetails.setCareer(unlockedCareer.get(0));
                    } else {
                        // Custom career
                        storeRetrieveDetails.setCareer(customCareerList.get(0));
                    }
                    // Remote config is requested before leaving, as in OnCareerSelected. The host
                    // is finished and HomePageActivity started only while it is still attached.
                    Constants.getRemoteConfigData(getActivity());
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        getActivity().finish();
                        startActivity(intent);
                    }
                }
            }
        });

        /*
         * Store the selected career and return to the home page.
         * */
        continueButton.setOnClickListener(v -> {
            // Taps before any card is selected are ignored.
            if (coursePosition != -1) {
                CourseItem courseItem = courseInfoList.get(coursePosition);
                String careerCode = courseItem.getCourseCode();
                // The career is taken from the last two characters of the course code. For
                // example, "careerNU" gives "NU".
                career = careerCode.substring(careerCode.length() - 2);

                // With the custom career unlocked, the two-letter value above is replaced by the
                // custom identifier at the same list position.
                if (companyClass.isUnlocked("CU")) {
                    int customPosition = 0;
                    for (String otherCareer : Constants.careerCodes.subList(0, Constants.careerCodes.size() - 1)) {
                        if (companyClass.isUnlocked(otherCareer)) {
                            customPosition += 1;
                        }
                    }
                    // When CU is unlocked the list holds only custom entries, in customCareerList
                    // order, so coursePosition indexes customCareerList directly.
                    customPosition = coursePosition;
                    career = customCareerList.get(customPosition);
                }

                // The choice is stored first, then logged as a "select course" analytics event
                // with the career and parent screen. OnCareerSelected and endAnim then finish the
                // flow.
                storeRetrieveDetails.setCareer(career);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("name", "select course");
                attributes.put("course", career);
                attributes.put("parent", "CongratulationsPage");
                Constants.tagEvent("button", attributes);
                OnCareerSelected();
                endAnim();
            }
        });
        // The topper badge check runs only when the page was not opened from settings, and only
        // when the stored placed level contains "AL".
        if (!isFromSettings) {
            if (storeRetrieveDetails.getPlacedLevel("").contains("AL")) {
                CheckBadges checkBadges = CheckBadges.getInstance();
                checkBadges.unlockCommonBadges(this, "topperBadge",
                        Constants.getBadgePosition("topperBadge"),
                        2131755079);
            }
        }
        return view;
    }
    
    /**
     * Handles the back key: leaves the settings flow, or asks before leaving when no career is set
     */
    @Override
    public void onResume() {
        // Focus setup and the key listener run again on each resume. A resume without a view
        // leaves them unset.
        super.onResume();
        if (getView() == null) {
            return;
        }
        // A view only receives key events while it has focus, so it is made focusable in touch
        // mode and given focus before the listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of the back key is handled. All other keys and key-down events
            // return false, so the rest of the key handling still sees them.
            if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            } else {
                // With no career stored yet, back opens a non-cancelable confirmation dialog.
                // Cancel closes the dialog, and confirm finishes the host activity.
                if (storeRetrieveDetails.getCurrentCareerWithNoDefault().equals("")) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.setTitleText((String) getResources().getText(R.string.leave_app));
                    sweetAlertDialog.setContentText((String) getResources().getText(R.string.are_you_sure_want_to_leave));
                    sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.confirm));
                    sweetAlertDialog.setCancelText((String) getResources().getText(R.string.cancel));
                    sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                        Constants.playRawFile(2131755018);
                        sweetAlertDialog1.dismissWithAnimation();
                    });
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
                        Constants.playRawFile(2131755018);
                        sweetAlertDialog12.dismissWithAnimation();
                        currentActivity.finish();
                    });
                    // A show() failure is only printed, and the event is still reported as
                    // handled.
                    try {
                        sweetAlertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A career is already stored here. Only pages opened from settings navigate
                    // away; otherwise back is consumed and the page stays.
                    if (isFromSettings) {
                        // Layer type is reset to none on careerPage before leaving.
                        careerPage.setLayerType(View.LAYER_TYPE_NONE, null);
                        // These four host types are finished and relaunched with their own intent
                        // without a transition, so they reload with the current career.
                        if (currentActivity instanceof HomePageActivity
                                || currentActivity instanceof SettingsActivity
                                || currentActivity instanceof DailyQuestions
                                || currentActivity instanceof ReviewActivity) {
                            currentActivity.finish();
                            currentActivity.overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
                            startActivity(currentActivity.getIntent());
                        } else {
                            // Other hosts are replaced by JobReadyActivity when the page came from
                            // Job Ready, and by HomePageActivity otherwise.
                            if (fromJobReady) {
                                startActivity(new Intent(currentActivity, JobReadyActivity.class));
                                currentActivity.finish();
                            } else {
                                startActivity(new Intent(currentActivity, HomePageActivity.class));
                                currentActivity.finish();
                            }
                        }
                    }
                    return true;
                }
            }
            // After the dialog branch, the event is reported as handled.
            return true;
        });
    }
    
}
