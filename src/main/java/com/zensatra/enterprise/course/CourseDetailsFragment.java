/*
 * Shows the details of one course and routes the user onward to booking, purchase or phone
 * verification. The Course comes from the fragment arguments, and its Properties path number is
 * copied into currentStatus. onActivityCreated then shows or hides the enrolled, pending,
 * upcoming, price, curriculum, intro-video and teacher sections, the last three from LiveData in
 * the view model. onButtonClick uses the same properties and currentStatus to set the offer labels
 * and the bottom button's text and target. Most targets finish the host activity. backAction hides
 * the host's overlay container and removes this fragment, and onResume routes the hardware back
 * key to it.
 */
package com.zensatra.enterprise.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.FullScreenVideoFragment;
import com.zensatra.enterprise.databinding.FragmentCourseDetailsBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CoursePricing;
import com.zensatra.enterprise.skeleton.pojo.Lesson;
import com.zensatra.enterprise.skeleton.pojo.Properties;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.pojo.teachers.Teacher;
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherListResponse;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Binding and view-model types are bound to the base fragment, which supplies getViewDataBinding()
 * for every view reference used here.
 */
public class CourseDetailsFragment extends BaseAppFragment<FragmentCourseDetailsBinding, ZensatraTalkViewModel> {

    /**
     * Assigned only in getViewModel(); onActivityCreated calls methods on it directly, so
     * getViewModel() must have run before that point.
     */
    private ZensatraTalkViewModel viewModel;
    /**
     * Created in onActivityCreated and used only to re-enable tapped views 500 ms later, which
     * blocks double taps from committing two video fragments.
     */
    private Handler handler;
    /**
     * Read back from the "course" argument written by newInstance; the rest of the fragment
     * assumes it is non-null.
     */
    Course course;
    private Properties courseProperties;
    /**
     * Holds the host activity. Used for toasts, for finishing after navigation, and for finding
     * the overlay containers that belong to the activity layout.
     */
    private FragmentActivity currentActivity;
    /**
     * Maps the single curriculum header ("N Topics") to the lesson names. A later emission with
     * the same lesson count replaces the entry; a different count adds a second key, but the
     * adapter only receives the new header.
     */
    private HashMap<String, ArrayList<String>> listChild = new HashMap<>();
    /**
     * Path number copied from the course properties; it stays 0 when the properties are null.
     * Value 0 makes the button call initializeCourse before navigating, 0 or 1 and 2 to 4 select
     * button texts, and values above 1 other than 4 show the enrolled section.
     */
    private float currentStatus;

    /**
     * Width and height in pixels, captured once from the default display; every size below is a
     * percentage of one of them.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Time of the last accepted tap on a debounced decider button, from
     * SystemClock.elapsedRealtime(); both debounced listeners share it.
     */
    private long lastClickTime;

    /**
     * The view-model provider needs this injected factory, so injection has to happen before
     * getViewModel() runs.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;

    /**
     * The key "course" must match the one read in onActivityCreated; Course is stored as a
     * Parcelable.
     */
    public static CourseDetailsFragment newInstance(Course course) {
        CourseDetailsFragment courseDetailsFragment = new CourseDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("course", course);
        courseDetailsFragment.setArguments(args);
        return courseDetailsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_details;
    }

    /**
     * ViewModelProvider is scoped to this fragment, so repeated calls return the same
     * ZensatraTalkViewModel while the fragment lives. The field is refreshed each time.
     */
    @Override
    public ZensatraTalkViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ZensatraTalkViewModel.class);
        return viewModel;
    }

    /**
     * All screen setup happens here in order: read the arguments, capture the screen size, set the
     * static sections, register the LiveData observers, then configure the button. Observers use
     * getViewLifecycleOwner(), so they stop when the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.tagScreen("Course Details Page");

        // Without arguments the course stays null and the later course calls fail, so newInstance
        // is the expected way to create this fragment.
        if (getArguments() != null) {
            course = getArguments().getParcelable("course");
        }

        if (course != null) {
            // Passes the course to the data-binding layout so its bound expressions can read it.
            getViewDataBinding().setCourse(course);
            courseProperties = course.getProperties();
            if (courseProperties != null) {
                // getPathNumber() is stored as a float, so the comparisons below against 1, 2, 3
                // and 4 are float comparisons.
                currentStatus = courseProperties.getPathNumber();
            }

        }

        currentActivity = new WeakReference<>(this.getActivity()).get();
        StoreRetrieveDetails.getInstance();
        handler = new Handler();
        // The display metrics are read once. For example, a 1080 x 2160 screen gives screenWidth
        // 1080 and screenHeight 2160 for all later size math.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        Picasso.get().load(R.drawable.course_puzzle).into(getViewDataBinding().ivIdeal);
        Picasso.get().load(R.drawable.yellow_coin).into(getViewDataBinding().ivUsesCoins);


        // A duration of exactly 0 removes the whole duration row rather than showing a zero.
        if (course.getDuration() != 0) {

            Picasso.get().load(R.drawable.duration_clock).into(getViewDataBinding().ivDuration);
        } else {
            getViewDataBinding().rlDuration.setVisibility(View.GONE);
        }

        // True for 2 and 3 (and any fractional value above 1 except 4). In that case the enrolled
        // block and the progress link, keyed by course id, appear.
        if (currentStatus > 1 && currentStatus != 4) {
            getViewDataBinding().llDetailsLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().llEnrolledLayout.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.course_woman_w).into(getViewDataBinding().ivEnrolled);


            getViewDataBinding().tvViewProgress.setOnClickListener(v -> startActivity(MyProgressActivity.newIntent(getActivity(), String.valueOf(course.getId()))));
        }

        // The pricing state is compared case-sensitively against "HIDDEN"; a hidden state removes
        // both the price frame and the coin-discount row.
        if (courseProperties.getPricingState().equals("HIDDEN")) {
            getViewDataBinding().flPriceLayout.setVisibility(View.GONE);
            getViewDataBinding().llUsesCoinsLayout.setVisibility(View.GONE);
        } else {

            try {
                // The coin row appears only for a positive coin discount. The discount is cast to
                // int, so 12.7 is shown as 12 in the formatted string.
                if (course.getPricing() != null && course.getPricing().getPrice() != null && course.getPricing().getPrice().getCoinDiscount() > 0) {
                    getViewDataBinding().llUsesCoinsLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvCoinDiscount.setText(String.format(Locale.ENGLISH, (String) getResources().getText(R.string.use_coins_and_get), (int) course.getPricing().getPrice().getCoinDiscount()));
                } else {
                    getViewDataBinding().llUsesCoinsLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Timber.e(e);
                getViewDataBinding().llUsesCoinsLayout.setVisibility(View.GONE);
            }
        }


        // The listener removes itself first, so it runs once, after the first layout pass. It then
        // gives the button bar a minimum height of 13% of the screen height, e.g. 2160 * 13 / 100
        // = 280 px.
        getViewDataBinding().courseDetailFullLayout.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewDataBinding().courseDetailFullLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        getViewDataBinding().llButtonLayout.setMinimumHeight(screenHeight * 13 / 100);
                        getViewDataBinding().llButtonLayout.invalidate();
                        getViewDataBinding().llButtonLayout.requestLayout();
                    }
                });

        // Pending classes are only shown for enrolled courses (path 2, or path 3 when not a batch course)
        if ((this.courseProperties.getPathNumber() == 2 || (this.courseProperties.getPathNumber() == 3 && !course.isBatchType()))) {
            // Day-type courses show the pending block even with nothing remaining; other courses
            // need a positive remaining count.
            if (course.isDayType() || (this.courseProperties.getRemaining() != null && this.courseProperties.getRemaining() > 0)) {
                getViewDataBinding().llDetailsLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().llPendingLayout.setVisibility(View.VISIBLE);


                getViewDataBinding().tvBookPending.setOnClickListener(view -> {
                    Constants.triggerEvent("book_class_click", new ArrayMap<String, Object>() {{
                        put("course_id", course.getId());
                        put("from", "Course Details page Book Pending");
                    }}, false);


                    // The flag is true while the first class is not completed. The host activity
                    // is finished right after, so back does not return here.
                    startActivity(SessionSlotsSelectionActivity.newIntent(getContext(), !this.courseProperties.isFirstClassCompleted(), course));
                    currentActivity.finish();
                });


                // For a day-type course with remaining <= 0 the count is hidden and a per-month
                // message is shown. A positive count, e.g. 3, is shown as "3" with the plural text
                // chosen for quantity 3.
                Integer remaining = this.courseProperties.getRemaining();
                if (remaining != null) {
                    if (remaining <= 0) {
                        getViewDataBinding().tvPendingNo.setVisibility(View.GONE);
                        if (course.isDayType() && remaining <= 0) {
                            getViewDataBinding().tvRemaining.setText(R.string.remaining_class_for_month);
                        } else {
                            getViewDataBinding().llPendingLayout.setVisibility(View.GONE);
                        }
                    } else {
                        getViewDataBinding().tvPendingNo.setText(String.valueOf(this.courseProperties.getRemaining()));
                        if (course.isDayType()) {
                            getViewDataBinding().tvRemaining.setText(getResources().getQuantityString(R.plurals.remaining_classes_plural, remaining));
                        } else {
                            getViewDataBinding().tvRemaining.setText(getResources().getQuantityString(R.plurals.remaining_class_plural, remaining));
                        }
                    }
                } else {
                    // A null remaining count hides the pending block even for day-type courses.
                    getViewDataBinding().llPendingLayout.setVisibility(View.GONE);
                }

                // The same divider checks run again in the schedules observer below, because the
                // upcoming block may only become visible after schedules arrive. Dividers are only
                // ever switched on, never off.
                if ((getViewDataBinding().llEnrolledLayout.getVisibility() == View.VISIBLE && getViewDataBinding().llUpcomingClassLayout.getVisibility() == View.VISIBLE) || getViewDataBinding().llPendingLayout.getVisibility() == View.VISIBLE) {
                    getViewDataBinding().viewLine1.setVisibility(View.VISIBLE);
                }

                if (getViewDataBinding().llUpcomingClassLayout.getVisibility() == View.VISIBLE && getViewDataBinding().llPendingLayout.getVisibility() == View.VISIBLE) {
                    getViewDataBinding().viewLine2.setVisibility(View.VISIBLE);
                }
            } else {
                getViewDataBinding().llPendingLayout.setVisibility(View.GONE);
            }
        }


        // Keeps only the schedules whose session belongs to this course. For example, 5 schedules
        // with 2 for this course id give an upcoming count of "2".
        Objects.requireNonNull(viewModel.getUpComingSchedules()).observe(getViewLifecycleOwner(), upcomingSchedules -> {

            if (upcomingSchedules != null && upcomingSchedules.size() > 0) {
                List<UpcomingSchedule> upcomingSchedulesCourse = new ArrayList<>();

                for (UpcomingSchedule upcomingSchedule : upcomingSchedules) {
                    if (upcomingSchedule.getSession().getCourse().equals(course.getId())) {
                        upcomingSchedulesCourse.add(upcomingSchedule);
                    }
                }

                if (upcomingSchedulesCourse.size() > 0) {
                    getViewDataBinding().llDetailsLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().llUpcomingClassLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvUpcomingNo.setText(String.valueOf(upcomingSchedulesCourse.size()));
                    getViewDataBinding().tvUpcomingClasses.setText(getResources().getQuantityString(R.plurals.enrolled_classes_plural, upcomingSchedulesCourse.size()));

                    getViewDataBinding().tvViewUpcoming.setOnClickListener(view -> {
                        Constants.playRawFile(R.raw.click);
                        startActivity(MyClassesActivity.newIntent(ApplicationClass.getContext()));
                    });
                }

                // Re-evaluated after the upcoming block may have just been made visible, so a
                // pending block shown earlier now gets its second divider.
                if ((getViewDataBinding().llEnrolledLayout.getVisibility() == View.VISIBLE && getViewDataBinding().llUpcomingClassLayout.getVisibility() == View.VISIBLE) || getViewDataBinding().llPendingLayout.getVisibility() == View.VISIBLE) {
                    getViewDataBinding().viewLine1.setVisibility(View.VISIBLE);
                }

                if (getViewDataBinding().llUpcomingClassLayout.getVisibility() == View.VISIBLE && getViewDataBinding().llPendingLayout.getVisibility() == View.VISIBLE) {
                    getViewDataBinding().viewLine2.setVisibility(View.VISIBLE);
                }
            }

        });


        // A cash price takes priority over per-day coins; with neither, or with no pricing at all,
        // the price frame is removed.
        CoursePricing coursePricing = course.getPricing();

        if (coursePricing != null) {
            if (coursePricing.getPrice() != null) {
                getViewDataBinding().rlPricingCoins.setVisibility(View.GONE);
                getViewDataBinding().llPricingRs.setVisibility(View.VISIBLE);

                getViewDataBinding().tvActualPrice.setText(Objects.requireNonNull(Objects.requireNonNull(course.getPricing()).getPrice()).discountedDisplayPrice());

                if (coursePricing.getPrice().getDiscount() > 0) {
                    getViewDataBinding().tvDiscount.setVisibility(View.VISIBLE);
                    // The discount is rounded to the nearest whole number, e.g. 33.6 becomes "34%
                    // OFF". The original price is then shown struck through.
                    getViewDataBinding().tvDiscount.setText(String.format("%d%% OFF", Math.round(coursePricing.getPrice().getDiscount())));
                    getViewDataBinding().tvOldPrice.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvOldPrice.setText(Objects.requireNonNull(Objects.requireNonNull(course.getPricing()).getPrice()).originalDisplayPrice());
                    // OR-ing the strike-through flag keeps the paint flags already set on the
                    // view.
                    getViewDataBinding().tvOldPrice.setPaintFlags(getViewDataBinding().tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else if (coursePricing.getPerDayCoins() != null) {
                getViewDataBinding().rlPricingCoins.setVisibility(View.VISIBLE);
                getViewDataBinding().llPricingRs.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.yellow_coin).into(getViewDataBinding().ivCoinImage);
                getViewDataBinding().tvPriceValue.setText(String.valueOf(coursePricing.getPerDayCoins()));
            } else {
                getViewDataBinding().flPriceLayout.setVisibility(View.GONE);
            }
        } else {
            getViewDataBinding().flPriceLayout.setVisibility(View.GONE);
        }

        if (courseProperties != null && courseProperties.getCourseImageDetail() != null) {
            Picasso.get().load(courseProperties.getCourseImageDetail()).into(getViewDataBinding().ivCourseDetails);
        }

        Picasso.get().load(R.drawable.back_arrow_w).into(getViewDataBinding().layoutCourseDetailsTitle.ivBackButton);
        getViewDataBinding().layoutCourseDetailsTitle.tvTitle.setText(getText(R.string.activity_course_details_text));
        getViewDataBinding().layoutCourseDetailsTitle.ivBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.click);
            backAction();
        });


        // Requests the curriculum by course id and builds one expandable group. For example, 4
        // lessons give the header "4 Topics" and four child rows.
        viewModel.getCourseCurriculum(String.valueOf(course.getId())).observe(getViewLifecycleOwner(), lessons -> {


            if (lessons != null && !lessons.isEmpty()) {

                ArrayList<String> listDataHeader = new ArrayList<>();
                listDataHeader.add(lessons.size() + " Topics");

                ArrayList<String> child = new ArrayList<>();
                for (Lesson lesson : lessons) {
                    child.add(lesson.getName());
                }

                listChild.put(listDataHeader.get(0), child);
                getViewDataBinding().tvCurriculumTitle.setVisibility(View.VISIBLE);
                // The adapter's click callback toggles the group itself, so expansion state and
                // the list height are managed here rather than by the list view.
                ExpandableCurriculumAdapter expandableCurriculumAdapter = new ExpandableCurriculumAdapter(currentActivity, listDataHeader, listChild, (view1, groupPosition1, groupIcon) -> {
                    Constants.playRawFile(R.raw.click);

                    if (getViewDataBinding().lvExpandableCurriculum.isGroupExpanded(groupPosition1)) {
                        Picasso.get().load(R.drawable.curriculum_arrow_down).into(groupIcon);
                        getViewDataBinding().space.setVisibility(View.GONE);
                        // The height is reset 1000 ms later, after the collapse animation;
                        // resetting it at once would cut the animation short.
                        getViewDataBinding().lvExpandableCurriculum.collapseGroupWithAnimation(groupPosition1);


                        // Reset the list height once the collapse animation has finished
                        new Handler().postDelayed(() -> {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().lvExpandableCurriculum.getLayoutParams();
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            getViewDataBinding().lvExpandableCurriculum.setLayoutParams(layoutParams);
                            getViewDataBinding().lvExpandableCurriculum.refreshDrawableState();
                            getViewDataBinding().svCourseDetailsScroll.refreshDrawableState();
                        }, 1000);

                    } else {
                        getViewDataBinding().lvExpandableCurriculum.expandGroupWithAnimation(groupPosition1);
                        getViewDataBinding().space.setVisibility(View.INVISIBLE);
                        Picasso.get().load(R.drawable.curriculum_arrow_up).into(groupIcon);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().lvExpandableCurriculum.getLayoutParams();
                        // Sizes the list for the header plus every lesson at 6.5% of the screen
                        // height each. For example, 4 lessons on a 2160 px screen give 5 * 14040 /
                        // 100 = 702 px.
                        layoutParams.height = (int) ((child.size() + 1) * (screenHeight * 6.5) / 100);
                        getViewDataBinding().lvExpandableCurriculum.setLayoutParams(layoutParams);
                        getViewDataBinding().lvExpandableCurriculum.refreshDrawableState();
                        getViewDataBinding().svCourseDetailsScroll.refreshDrawableState();

                    }
                });
                getViewDataBinding().lvExpandableCurriculum.setAdapter(expandableCurriculumAdapter);
            } else {
                // INVISIBLE rather than GONE keeps the title's space in the layout when there are
                // no lessons.
                getViewDataBinding().tvCurriculumTitle.setVisibility(View.INVISIBLE);
            }

        });

        // Runs after courseProperties and currentStatus are set above, since the button logic
        // reads both.
        onButtonClick(course);


        if (course != null) {
            if (this.courseProperties != null && this.courseProperties.getCourseDetailVideo() != null) {
                // The not-completed video is used only if the intro is not skipped, the first
                // class is not done, and both of its links exist. Otherwise the completed video is
                // tried if both of its links exist; failing that, the preview image is hidden.
                if (!this.courseProperties.getSkipIntro() && !this.courseProperties.isFirstClassCompleted() && this.courseProperties.getCourseDetailVideo().getFreeNotCompleted() != null && this.courseProperties.getCourseDetailVideo().getFreeNotCompleted().getImageLink() != null && this.courseProperties.getCourseDetailVideo().getFreeNotCompleted().getVideoLink() != null) {

                    final String imageLink = this.courseProperties.getCourseDetailVideo().getFreeNotCompleted().getImageLink();
                    getViewDataBinding().ivImageVideo.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageLink).into(getViewDataBinding().ivImageVideo);
                    getViewDataBinding().ivImageVideo.setOnClickListener(v -> {
                        // The preview is disabled for 500 ms so a quick second tap cannot start a
                        // second video transaction.
                        getViewDataBinding().ivImageVideo.setEnabled(false);
                        initializeYoutube(this.courseProperties.getCourseDetailVideo().getFreeNotCompleted().getVideoLink());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getViewDataBinding().ivImageVideo.setEnabled(true);
                            }
                        }, 500);
                    });

                } else if (this.courseProperties.getCourseDetailVideo().getFreeCompleted() != null && this.courseProperties.getCourseDetailVideo().getFreeCompleted().getImageLink() != null && this.courseProperties.getCourseDetailVideo().getFreeCompleted().getVideoLink() != null) {
                    final String imageLink = this.courseProperties.getCourseDetailVideo().getFreeCompleted().getImageLink();
                    getViewDataBinding().ivImageVideo.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageLink).into(getViewDataBinding().ivImageVideo);

                    getViewDataBinding().ivImageVideo.setOnClickListener(v -> {
                        getViewDataBinding().ivImageVideo.setEnabled(false);
                        initializeYoutube(this.courseProperties.getCourseDetailVideo().getFreeCompleted().getVideoLink());

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getViewDataBinding().ivImageVideo.setEnabled(true);
                            }
                        }, 500);
                    });

                } else {
                    getViewDataBinding().ivImageVideo.setVisibility(View.GONE);
                }
            }
        }

        // A null link asks for the first page of teachers; later pages are fetched through the
        // load-more card using the response's next link.
        viewModel.getTeachersDetails(course, null).observe(getViewLifecycleOwner(), teacherListResponse -> {
            if (teacherListResponse != null) {
                if (teacherListResponse.getTeachers() != null && teacherListResponse.getTeachers().size() > 0) {
                    displayTeachers(teacherListResponse);
                }
            }
        });

    }

    /**
     * Adds a teacher card to the teachers list, or a "load more" card when teacher is null.
     */
    private void addView(@Nullable Teacher teacher, @Nullable String nextLink) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View addView = inflater.inflate(R.layout.teachers_view_layout, null);

            RelativeLayout parentLayout = addView.findViewById(R.id.rl_main_teacher);
            ImageView teacherProfilePic = addView.findViewById(R.id.iv_teacher_profile_pic);
            TextView teacherName = addView.findViewById(R.id.tv_teacher_name);
            TextView teacherQualifications = addView.findViewById(R.id.tv_teacher_qualifications);
            RelativeLayout rlTeacherLayout = addView.findViewById(R.id.rl_teacher_layout);
            FrameLayout flLoadMore = addView.findViewById(R.id.fl_load_more_layout);
            TextView tvLoadMore = addView.findViewById(R.id.tv_load_more);
            ProgressBar pbLoadMore = addView.findViewById(R.id.pb_load_more);
            ImageView ivPlayVideo = addView.findViewById(R.id.iv_play_video);
            LinearLayout.LayoutParams params;
            if (teacher != null) {
                rlTeacherLayout.setVisibility(View.VISIBLE);
                flLoadMore.setVisibility(View.GONE);

                // The picture is sized once after its first layout to a square 35% of the screen
                // width, e.g. 1080 * 35 / 100 = 378 px.
                parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        teacherProfilePic.getLayoutParams().height = (screenWidth * 35) / 100;
                        teacherProfilePic.getLayoutParams().width = (screenWidth * 35) / 100;
                        teacherProfilePic.invalidate();
                        teacherProfilePic.requestLayout();
                    }
                });

                Picasso.get().load(teacher.getUserProfile().getProfilePic()).into(teacherProfilePic);
                teacherName.setText(teacher.getUserProfile().getFirstName());

                if (teacher.getQualifications() != null && teacher.getQualifications().size() > 0) {
                    String qualificationsText = "";
                    for (String qualification : teacher.getQualifications()) {
                        // Each qualification is followed by one space, so ["MA", "BEd"] becomes
                        // "MA BEd " with a trailing space.
                        qualificationsText = String.format("%s%s ", qualificationsText, qualification);
                    }
                    teacherQualifications.setText(qualificationsText);
                }

                // The play icon is shown only for a non-null, non-empty profile video.
                if (teacher.getProperties().getProfileVideo() != null && !teacher.getProperties().getProfileVideo().equalsIgnoreCase("")) {
                    ivPlayVideo.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.play_video).into(ivPlayVideo);

                    ivPlayVideo.setOnClickListener(view -> {
                        if (Constants.isNetworkAvailable()) {
                            // Playback requires an SDK newer than KitKat and the YouTube app.
                            // Otherwise a toast is shown and "played_talk_video" is stored as
                            // true.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Constants.isAppInstalled("com.google.android.youtube")) {
                                ivPlayVideo.setEnabled(false);
                                // Unlike the intro video, this path reveals the fragment's own
                                // video container rather than the activity's overlay.
                                getViewDataBinding().courseDetailVideoYoutubeLayout.setVisibility(View.VISIBLE);
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                FullScreenVideoFragment fragment = FullScreenVideoFragment.newInstance(teacher.getProperties().getProfileVideo(), "courseDetails");
                                ft.replace(getViewDataBinding().courseDetailVideoYoutubeLayout.getId(), fragment);
                                ft.commitAllowingStateLoss();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivPlayVideo.setEnabled(true);
                                    }
                                }, 500);
                            } else {
                                ToastCompat.makeText(currentActivity, getResources().getText(R.string.youtube_app_not_in_your_device), Toast.LENGTH_SHORT).show();
                                StoreRetrieveDetails.getInstance().storeBooleanCompletion("played_talk_video", true);

                            }
                        } else {
                            ToastCompat.makeText(currentActivity, getResources().getText(R.string.no_internet_connection_lowercase), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // A teacher card is 35% of the screen width wide and 55% tall, e.g. 378 x 594 px
                // on a 1080 px-wide screen.
                params = new LinearLayout.LayoutParams((screenWidth * 35) / 100, (screenWidth * 55) / 100);
            } else {
                flLoadMore.setVisibility(View.VISIBLE);
                rlTeacherLayout.setVisibility(View.GONE);

                // The tap is disabled and swapped for a progress bar until the next page arrives.
                // A non-null response removes this card before appending, so the new page can add
                // its own load-more card; a null response restores the button.
                tvLoadMore.setOnClickListener(v -> {
                    tvLoadMore.setEnabled(false);
                    tvLoadMore.setVisibility(View.INVISIBLE);
                    pbLoadMore.setVisibility(View.VISIBLE);

                    viewModel.getTeachersDetails(course, nextLink).observe(getViewLifecycleOwner(), teacherListResponse -> {
                        if (teacherListResponse != null) {
                            getViewDataBinding().llScrollTeachers.removeView(addView);
                            displayTeachers(teacherListResponse);
                        } else {
                            pbLoadMore.setVisibility(View.GONE);
                            tvLoadMore.setVisibility(View.VISIBLE);
                            tvLoadMore.setEnabled(true);
                        }
                    });
                });

                // The load-more card is a square 35% of the screen width on each side.
                params = new LinearLayout.LayoutParams((screenWidth * 35) / 100, (screenWidth * 35) / 100);
            }

            // The margins are in pixels, 15 on each side; the top and bottom margins keep their
            // default values.
            params.setMargins(15, params.topMargin, 15, params.bottomMargin);

            getViewDataBinding().llScrollTeachers.addView(addView, params);
        }
    }

    /**
     * Hides the overlay container that matches the host activity type, then removes whatever
     * fragment sits in fragment_container. Nothing happens once the activity reference is null.
     */
    private void backAction() {
        if (currentActivity != null) {
            // The fragment is looked up before the overlay is hidden. A HomePageActivity host uses
            // a different overlay id than other hosts.
            Fragment fragment = currentActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentActivity instanceof HomePageActivity) {
                currentActivity.findViewById(R.id.fr_full_simple_fragmentLayout).setVisibility(View.GONE);
            } else {
                currentActivity.findViewById(R.id.fr_courseFullVideo).setVisibility(View.GONE);
            }

            if (fragment != null) {
                currentActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * The root view is made focusable and given focus so that its key listener receives the back
     * key. A missing view means there is nothing to attach to.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one back press triggers backAction once; returning
            // true stops the host from also handling it.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                backAction();
                return true;
            }
            return false;
        });
    }

    /**
     * Teachers are appended to the existing cards rather than replacing them; a non-null next link
     * adds one load-more card after the page.
     */
    private void displayTeachers(TeacherListResponse teacherListResponse) {
        getViewDataBinding().tvOurTeachers.setVisibility(View.VISIBLE);
        getViewDataBinding().hvTeachers.setVisibility(View.VISIBLE);
        for (Teacher teacher : teacherListResponse.getTeachers()) {
            addView(teacher, null);
        }
        if (teacherListResponse.getLinks().getNext() != null) {
            addView(null, teacherListResponse.getLinks().getNext());
        }
    }

    /**
     * Shows the activity-level fr_courseFullVideo container and puts the player in the fragment's
     * own container. The check for network, SDK and the YouTube app matches the teacher video
     * path.
     */
    private void initializeYoutube(String video) {
        if (Constants.isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Constants.isAppInstalled("com.google.android.youtube")) {
                currentActivity.findViewById(R.id.fr_courseFullVideo).setVisibility(View.VISIBLE);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                FullScreenVideoFragment fragment = FullScreenVideoFragment.newInstance(video, "courseDetails");
                ft.replace(getViewDataBinding().courseDetailVideoYoutubeLayout.getId(), fragment);
                ft.commitAllowingStateLoss();

            } else {
                ToastCompat.makeText(currentActivity, getResources().getText(R.string.youtube_app_not_in_your_device), Toast.LENGTH_SHORT).show();
                StoreRetrieveDetails.getInstance().storeBooleanCompletion("played_talk_video", true);

            }
        } else {
            ToastCompat.makeText(currentActivity, getResources().getText(R.string.no_internet_connection_lowercase), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the stored phone number is non-null, non-empty and marked verified.
     * On false the caller opens the mobile verification screen itself (callMobileLoginPage).
     */
    private boolean verifyPhoneNumber() {
        if ((StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber() != null) && (!StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber().equals("")) && (StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() != null) && (StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finishes the host activity, so after verification the user does not come back to this
     * screen.
     */
    private void callMobileLoginPage() {
        startActivity(new Intent(currentActivity, MobileVerificationActivity.class));
        currentActivity.finish();
    }

    /**
     * Passes true while the first class is not completed, and finishes the host activity.
     */
    private void callSlotsPage(Course course) {
        startActivity(SessionSlotsSelectionActivity.newIntent(getContext(), !course.getProperties().isFirstClassCompleted(), course));
        currentActivity.finish();
    }

    /**
     * Sets up the offer labels and the text and click action of the bottom decider button.
     */
    private void onButtonClick(Course course) {

        // The inflater is not used to inflate anything here; a null inflater simply leaves the
        // labels and button unconfigured.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            boolean batchType = false;

            // A failure reading the batch flag falls back to the non-batch branch below.
            try {
                batchType = course.isBatchType();
            } catch (Exception e) {
                Timber.e(e);
            }

            // The first matching case sets the offer label. Examples: hidden pricing hides it; a
            // pending intro shows the intro offer; a 20.4 discount shows "20% OFF"; status 2 with
            // 3 remaining shows "3" over the course type; anything else hides it.
            if (courseProperties.getPricingState().equals("HIDDEN")) {
                getViewDataBinding().bottomPercentOff.setVisibility(View.GONE);
                getViewDataBinding().tvBuyOffer.setVisibility(View.GONE);
            } else if (!courseProperties.getSkipIntro() && !courseProperties.isFirstClassCompleted()) {
                getViewDataBinding().bottomPercentOff.setText(getResources().getText(R.string._50_off));
                getViewDataBinding().tvBuyOffer.setText(getResources().getText(R.string.book_meeting));
            } else if (course.getPricing() != null && course.getPricing().getPrice() != null && course.getPricing().getPrice().getDiscount() > 0) {
                getViewDataBinding().bottomPercentOff.setText(String.format(Locale.ENGLISH, "%d%% OFF", Math.round(course.getPricing().getPrice().getDiscount())));
                getViewDataBinding().tvBuyOffer.setText(getResources().getText(R.string.buy_now));
            } else if (currentStatus == 2 && courseProperties.getRemaining() != null && courseProperties.getRemaining() > 0) {
                getViewDataBinding().bottomPercentOff.setText(String.format(Locale.ENGLISH, "%d\n%s", courseProperties.getRemaining(), courseProperties.getType()));
                getViewDataBinding().tvBuyOffer.setText(getResources().getText(R.string.upcoming_classes_case));
            } else {
                getViewDataBinding().bottomPercentOff.setVisibility(View.GONE);
                getViewDataBinding().tvBuyOffer.setVisibility(View.GONE);
            }

            // canBook only controls whether the button bar and its divider are visible; the
            // listeners below are still set.
            if (!courseProperties.getCanBook()) {
                getViewDataBinding().llButtonLayout.setVisibility(View.GONE);
                getViewDataBinding().viewLine.setVisibility(View.GONE);
            } else {
                getViewDataBinding().llButtonLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
            }

            // The bottom button takes one of three routes: an unpaid, unskipped intro that is not
            // yet completed goes to slot selection; batch courses go to CoursePurchaseActivity;
            // other courses go to PremiumPlanPurchaseActivity. Hidden pricing sends every route to
            // slot selection.
            if (!courseProperties.getSkipIntro() && !courseProperties.isFirstClassCompleted() && !courseProperties.getPaidIntro()) {
                if (courseProperties.getPricingState().equals("HIDDEN")) {
                    getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.watch_more_details_deciderButton_text));
                } else {
                    getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.start_now));
                }

                getViewDataBinding().courseDetailDeciderButton.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.click);
                    if (verifyPhoneNumber()) {
                        if (courseProperties.getPricingState().equals("HIDDEN")) {
                            callSlotsPage(course);
                        } else {
                            // Passing true matches what callSlotsPage would pass here, since this
                            // branch requires the first class to be incomplete.
                            startActivity(SessionSlotsSelectionActivity.newIntent(getContext(), true, course));
                            currentActivity.finish();
                        }
                    } else {
                        callMobileLoginPage();
                    }
                });
            } else if (batchType) {
                if (courseProperties.getPricingState().equals("HIDDEN")) {
                    getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.watch_more_details_deciderButton_text));
                } else if (courseProperties.getPricingState().equals("FREE")) {
                    getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.start_now));
                } else {
                    // Batch courses with a status of 2 or more join an existing class; below 2
                    // they enroll.
                    if (currentStatus >= 2) {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.join_class));
                    } else {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.enroll_now));
                    }
                }

                getViewDataBinding().courseDetailDeciderButton.setOnClickListener(view -> {
                    // Ignore repeated taps within 1.5 seconds
                    if ((SystemClock.elapsedRealtime() - lastClickTime) < 1500) {
                        return;
                    }
                    // The time is recorded only for accepted taps. Taps at 10.0 s, 11.0 s and 12.0
                    // s: the second is ignored (1.0 s gap) and the third is accepted (2.0 s after
                    // the first).
                    lastClickTime = SystemClock.elapsedRealtime();

                    Constants.playRawFile(R.raw.click);
                    // The phone check runs once per tap, before any course initialization. If the
                    // number is not verified, the verification screen opens once the course is
                    // initialized (status 0) or at once otherwise.
                    boolean verifyPhoneNumber = verifyPhoneNumber();

                    // Status 0 initializes the course first and navigates only from the observer,
                    // so each emission of that LiveData runs this routing. A false result shows an
                    // error toast and stays on the screen.
                    if (currentStatus == 0) {
                        viewModel.initializeCourse(course).observe(getViewLifecycleOwner(), isInitialized -> {
                            if (isInitialized) {
                                if (verifyPhoneNumber) {
                                    if (courseProperties.getPricingState().equals("HIDDEN")) {
                                        callSlotsPage(course);
                                    } else {
                                        startActivity(CoursePurchaseActivity.newIntent(currentActivity, course));
                                        currentActivity.finish();
                                    }
                                } else {
                                    callMobileLoginPage();
                                }
                            } else {
                                Toast.makeText(currentActivity.getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        if (verifyPhoneNumber) {
                            if (courseProperties.getPricingState().equals("HIDDEN")) {
                                callSlotsPage(course);
                            } else {
                                startActivity(CoursePurchaseActivity.newIntent(currentActivity, course));
                                currentActivity.finish();
                            }
                        } else {
                            callMobileLoginPage();
                        }
                    }
                });
            } else {
                // For status 0 or 1 the text depends on the pricing state. A skipped, unpaid intro
                // reads "join class"; otherwise it reads "enroll".
                if (currentStatus == 0 || currentStatus == 1) {
                    if (courseProperties.getPricingState().equals("HIDDEN")) {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.watch_more_details_deciderButton_text));
                    } else if (courseProperties.getPricingState().equals("FREE")) {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.enroll_now));
                    } else {
                        if ((courseProperties.getSkipIntro() && !courseProperties.getPaidIntro())) {
                            getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.join_class));
                        } else {
                            getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.enroll_now));
                        }
                    }

                    getViewDataBinding().courseDetailDeciderButton.setOnClickListener(view -> {
                        // Ignore repeated taps within 1.5 seconds
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1500) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        Constants.playRawFile(R.raw.click);

                        boolean verifyPhoneNumberBool = verifyPhoneNumber();
                        if (currentStatus == 0) {
                            viewModel.initializeCourse(course).observe(getViewLifecycleOwner(), isInitialized -> {
                                if (isInitialized) {
                                    if (verifyPhoneNumberBool) {
                                        if (courseProperties.getPricingState().equals("HIDDEN")) {
                                            callSlotsPage(course);
                                        } else {
                                            startActivity(PremiumPlanPurchaseActivity.newIntent(currentActivity, course));
                                            currentActivity.finish();
                                        }
                                    } else {
                                        callMobileLoginPage();
                                    }
                                } else {
                                    Toast.makeText(currentActivity.getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            if (verifyPhoneNumberBool) {
                                if (courseProperties.getPricingState().equals("HIDDEN")) {
                                    callSlotsPage(course);
                                } else {
                                    startActivity(PremiumPlanPurchaseActivity.newIntent(currentActivity, course));
                                    currentActivity.finish();
                                }
                            } else {
                                callMobileLoginPage();
                            }
                        }
                    });
                } else if (currentStatus == 4 || currentStatus == 2 || currentStatus == 3) {
                    if (courseProperties.getPricingState().equals("HIDDEN")) {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.watch_more_details_deciderButton_text));
                    } else if (courseProperties.getPricingState().equals("FREE")) {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.start_now));
                    } else {
                        getViewDataBinding().courseDetailDeciderButton.setText(getResources().getText(R.string.join_class));
                    }
                    getViewDataBinding().courseDetailDeciderButton.setOnClickListener(view -> {
                        Constants.playRawFile(R.raw.click);
                        if (verifyPhoneNumber()) {
                            if (courseProperties.getPricingState().equals("HIDDEN")) {
                                callSlotsPage(course);
                            } else {
                                startActivity(PremiumPlanPurchaseActivity.newIntent(currentActivity, course));
                                currentActivity.finish();
                            }
                        } else {
                            callMobileLoginPage();
                        }
                    });
                }
            }
        }
    }
}
