/*
 * Shows a learner's progress for one course, or a list of courses to choose from, depending on how
 * the screen is opened and on network state when it is created. If the intent carries a course id,
 * that course's progress loads at once. Without one, the cached course history is read: a single
 * course opens directly, and several are listed in courseProgressAdapter, where a tap loads the
 * chosen course. Every load goes through the view model's getMyProgress and ends in
 * displayInformation, which swaps the list and spinner for the detail view. courseHistoryList,
 * filled only in list mode, later lets back return from the detail view to the list.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityMyProgressBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.LessonProgress;
import com.zensatra.enterprise.skeleton.pojo.UserProgressResponse;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MyProgressViewModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class MyProgressActivity extends BaseActivity<ActivityMyProgressBinding, MyProgressViewModel> {

    private static final String TAG = MyProgressActivity.class.getSimpleName();
    /**
     * Cached course history read in onCreate when no course id was passed. It stays null
     * otherwise, which makes back from the detail view leave the screen.
     */
    private List<CourseHistory> courseHistoryList;
    @Inject
    LessonProgressAdapter lessonProgressAdapter;
    @Inject
    CourseProgressAdapter courseProgressAdapter;
    /**
     * Taken from the intent extras; null or empty selects list mode.
     */
    private String courseId;
    @Inject
    ViewModelFactory viewModelFactory;
    private MyProgressViewModel viewModel;


    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_progress;
    }

    /**
     * Opens the screen with no course id, so onCreate falls back to the cached course history.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MyProgressActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newIntent(Context context, String courseId) {
        Intent intent = new Intent(context, MyProgressActivity.class);
        Bundle bundle = new Bundle();
        // The key includes the trailing semicolon and must match the one onCreate reads character
        // for character, or the id is not found.
        bundle.putString("courseId;", courseId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Offline always goes home. Online, a detail view reached from a list of two or more courses
     * goes back to that list, and any other case leaves to ZensatraTalkActivity.
     */
    @Override
    public void onBackPressed() {
        if (Constants.isNetworkAvailable()) {
            if (getViewDataBinding().rlMyProgress.getVisibility() == View.VISIBLE) {
                // A single cached course opens with no list behind it, so only a size above one
                // goes back to the list instead of leaving.
                if (courseHistoryList != null && courseHistoryList.size() > 1) {
                    getViewDataBinding().rlMyProgress.setVisibility(View.GONE);
                    getViewDataBinding().progressCourseLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }

            startActivity(ZensatraTalkActivity.newIntent(this));
            finish();
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Network state is checked only here, and later connectivity changes are not followed.
        // Offline, only the no-network layout and its retry are set up.
        if (Constants.isNetworkAvailable()) {
            courseId = getIntent().getStringExtra("courseId;");

            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.GONE);
            getViewDataBinding().rvUserProgress.setNestedScrollingEnabled(false);
            getViewDataBinding().userProgressBar.setVisibility(View.VISIBLE);
            getViewDataBinding().svMyProgress.setVisibility(View.GONE);
            getViewDataBinding().rvProgressCourseList.setLayoutManager(new LinearLayoutManager(this));
            getViewDataBinding().rvProgressCourseList.setAdapter(courseProgressAdapter);

            // A tap plays a sound, calls getMyProgress for the tapped course and observes the
            // result with this activity as lifecycle owner.
            courseProgressAdapter.setOnItemClickListener((courseHistory, position) -> {
                Constants.playRawFile(R.raw.tap);
                viewModel.getMyProgress(String.valueOf(courseHistory.getCourse().getId()))
                        .observe(this, new Observer<UserProgressResponse>() {
                            @Override
                            public void onChanged(UserProgressResponse userProgressResponse) {
                                displayInformation(userProgressResponse);
                            }
                        });
            });

            if (courseId != null && !courseId.equalsIgnoreCase("")) {
                viewModel.getMyProgress(courseId).observe(this, new Observer<UserProgressResponse>() {
                    @Override
                    public void onChanged(UserProgressResponse response) {
                        displayInformation(response);
                    }
                });
            } else {
                courseHistoryList = StoreRetrieveDetails.getInstance().getCourseView().getCourseHistory();
                // If the cache returns null, neither branch runs and the spinner shown above stays
                // visible.
                if (courseHistoryList != null) {
                    // One course goes straight to its details. Zero or several courses show the
                    // list, so an empty history shows an empty list.
                    if (courseHistoryList.size() == 1) {
                        viewModel.getMyProgress(String.valueOf(courseHistoryList.get(0).getCourse().getId()))
                                .observe(this, new Observer<UserProgressResponse>() {
                                    @Override
                                    public void onChanged(UserProgressResponse userProgressResponse) {
                                        displayInformation(userProgressResponse);
                                    }
                                });
                    } else {
                        getViewDataBinding().userProgressBar.setVisibility(View.GONE);
                        getViewDataBinding().svMyProgress.setVisibility(View.VISIBLE);
                        getViewDataBinding().progressCourseLayout.setVisibility(View.VISIBLE);
                        courseProgressAdapter.updateList(courseHistoryList);
                    }
                }
            }
        } else {
            getViewDataBinding().llLayoutNoNetwork.setVisibility(View.VISIBLE);
            // Retry closes this screen and starts a new one without a course id, which reruns the
            // network check.
            getViewDataBinding().tvRetry.setOnClickListener(view -> {
                finish();
                startActivity(MyProgressActivity.newIntent(getApplicationContext()));
            });
        }


        // The lesson list, images and title bar are set up in both branches, the offline one
        // included.
        getViewDataBinding().rvUserProgress.setLayoutManager(new LinearLayoutManager(this));
        getViewDataBinding().rvUserProgress.setAdapter(lessonProgressAdapter);
        Picasso.get().load(R.drawable.ic_back_button).into(getViewDataBinding().layoutProgressTitle.ivBackButton);
        Picasso.get().load(R.drawable.ic_base_image).into(getViewDataBinding().ivBaseImage);
        Picasso.get().load(R.drawable.ic_base_flag).into(getViewDataBinding().ivBaseFlag);

        getViewDataBinding().layoutProgressTitle.tvTitle.setText(getText(R.string.my_progress));
        // The title bar button goes through onBackPressed, so it follows the same list-or-leave
        // rules as the system back key.
        getViewDataBinding().layoutProgressTitle.ivBackButton.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.tap);
            onBackPressed();
        });
    }

    /**
     * Called from every progress observer. It hides the course list and spinner first, so the
     * detail view or the no-progress message shows alone.
     */
    private void displayInformation(UserProgressResponse userProgressResponse) {
        getViewDataBinding().progressCourseLayout.setVisibility(View.GONE);
        getViewDataBinding().userProgressBar.setVisibility(View.GONE);
        getViewDataBinding().svMyProgress.setVisibility(View.VISIBLE);

        if (userProgressResponse != null) {
            getViewDataBinding().rlMyProgress.setVisibility(View.VISIBLE);
            // The course name is set only when a student level is present. The level's first
            // letter is upper-cased with English rules, so beginner becomes Beginner.
            if (userProgressResponse.getStudentLevel() != null) {
                getViewDataBinding().tvCourseName.setText(userProgressResponse.getCourse().getName());
                getViewDataBinding().tvUserLevel.setText(String.format("%s%s"
                        , userProgressResponse.getStudentLevel().substring(0, 1).toUpperCase(Locale.ENGLISH),
                        userProgressResponse.getStudentLevel().substring(1)));
            }
            // Counts lessons whose status is exactly completed; the match is case-sensitive and
            // null statuses are skipped.
            int levels = 0;
            if (userProgressResponse.getLessons() != null) {
                for (LessonProgress lesson : userProgressResponse.getLessons()) {
                    if (lesson.getStatus() != null && lesson.getStatus().equals("completed")) {
                        levels = levels + 1;
                    }
                }
            }
            // With no lesson list the denominator falls back to 1, giving 0/1 Topics and zero
            // progress. Example: 3 completed of 8 shows 3/8 Topics and a progress of
            // (int)(3/8*100) = 37, truncated from 37.5. An empty but non-null list divides 0 by 0
            // in float, and the resulting NaN casts to 0.
            getViewDataBinding().tvLevelsCompleted.setText(String.format(Locale.ENGLISH,
                    "%d/%d Topics", levels,
                    (userProgressResponse.getLessons() != null) ? userProgressResponse.getLessons().size() : 1));
            getViewDataBinding().pbUserProgress.setProgress((int) ((float) levels
                    / ((userProgressResponse.getLessons() != null) ? userProgressResponse.getLessons().size() : 1) * 100.0F));
            // A null lesson list is replaced by an empty one, so updateList always gets a list.
            lessonProgressAdapter.updateList((userProgressResponse.getLessons() != null) ? userProgressResponse.getLessons() : new ArrayList<>());


            // With no lessons, the timeline, its end images and the curriculum title are hidden.
            if (lessonProgressAdapter.getItemCount() <= 0) {
                getViewDataBinding().viewTopicFinalProgress.setVisibility(View.GONE);
                getViewDataBinding().ivBaseImage.setVisibility(View.GONE);
                getViewDataBinding().ivBaseFlag.setVisibility(View.GONE);
                getViewDataBinding().rlListParent.setVisibility(View.GONE);
                getViewDataBinding().tvCurriculumTitle.setVisibility(View.GONE);
            }

            // The finished look depends on getLessonsCompleted having as many entries as the
            // lesson list; this is a separate list from the status count above. When it matches,
            // the trophy and flag replace the base images loaded in onCreate.
            if (userProgressResponse.getLessons() != null
                    && userProgressResponse.getLessonsCompleted().size() == userProgressResponse.getLessons().size()) {
                getViewDataBinding().viewTopicFinalProgress.setBackgroundColor
                        (ContextCompat.getColor(this, R.color.lightBlue));
                Picasso.get().load(R.drawable.ic_flag).into(getViewDataBinding().ivBaseFlag);
                Picasso.get().load(R.drawable.ic_trophy).into(getViewDataBinding().ivBaseImage);
            }
        } else {
            // A null response shows the no-progress image, a short toast and an error log entry.
            getViewDataBinding().llNoProgress.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.ic_no_progress).into(getViewDataBinding().ivNoProgress);
            ToastCompat.makeText(this, "Error fetching information",
                    Toast.LENGTH_SHORT).show();
            Timber.tag(TAG).e("Error fetching user progress information!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MyProgressViewModel getViewModel() {
        // ViewModelProvider returns the same view model for this activity on every call. This is
        // the only place the viewModel field is set, so the calls through it in onCreate need
        // getViewModel to have run first.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyProgressViewModel.class);
        return viewModel;
    }

}
