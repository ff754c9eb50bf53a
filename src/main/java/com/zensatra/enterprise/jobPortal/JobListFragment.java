/*
 * Shows a paged, filterable list of job openings inside the host activity's container and hands
 * off to other fragments. onCreateView binds the activity's shared header, button and filter
 * views, reads optional filter arguments, then calls loadMoreItems, which asks
 * StoreRetrieveDetails for a page and, when one is returned, runs updateJobListView to append rows
 * through prepareDetails. prepareDetails fills detailsList for the adapter along with a set of
 * parallel per-field lists and typeNeededArray, all indexed by row position, which the item click
 * handler reads to build the JobDescriptionFragment arguments. The scroll listener requests the
 * next page, the circular-reveal filter panel rewrites filterArgs and reloads from page one, and
 * the back key either closes that panel or animates out to CertificateMainFragment. Page number
 * and total count are kept in StoreRetrieveDetails under jobListPage and jobListCount.
 */
package com.zensatra.enterprise.jobPortal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixdador.model.model.JobModelResponse;
import com.ixdador.model.model.JobModelResponseDataResultsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

/**
 * Several of the views this fragment drives (title bar, apply button, filter icon, job count
 * badge) are looked up in the activity rather than in rootView, so it changes their visibility,
 * text and listeners as it enters and leaves.
 */
public class JobListFragment extends BaseFragment {

  /**
   * Rows shown by the adapter; this same list object is handed to JobPortalAdapter and later to
   * its refresh, and prepareDetails adds to it in step with the parallel lists below.
   */
  private List<JobsListDetails> detailsList = new ArrayList<>();

  private JobPortalAdapter jobPortalAdapter;
  private TextView jobPortalTitle, jobDescriptionText;
  /**
   * Parallel per-field lists: prepareDetails adds one entry to each for every row it adds to
   * detailsList, so index N in any of them matches adapter position N, which the item click
   * handler relies on.
   */
  private ArrayList<String> companyNameArray = new ArrayList<>();
  private ArrayList<String> jobTitleArray = new ArrayList<>();
  private ArrayList<String> locationArray = new ArrayList<>();
  private ArrayList<String> qualificationArray = new ArrayList<>();
  private ArrayList<String> experienceArray = new ArrayList<>();
  private ArrayList<String> jobDescriptionArray = new ArrayList<>();
  private ArrayList<String> jobSalaryArray = new ArrayList<>();
  private ArrayList<String> gradeNeededArray = new ArrayList<>();
  private ArrayList<String> careerArray = new ArrayList<>();
  private ArrayList<String> customField1 = new ArrayList<>();
  private ArrayList<String> customField2 = new ArrayList<>();
  private ArrayList<String> customField3 = new ArrayList<>();
  private ArrayList<String> customField4 = new ArrayList<>();
  private ArrayList<String> customField5 = new ArrayList<>();
  private ArrayList<String> jobIdArray = new ArrayList<>();
  private ArrayList<String> certificateLevelArray = new ArrayList<>();
  /**
   * One flag per job from getIsSuperverified, written at the job's index in jobList; sized from
   * the total job count in onCreateView and resized in updateJobListView.
   */
  private boolean[] typeNeededArray;
  private String gradeAchievedSuperVerified;
  private String gradeAchievedVerified;
  private String paymentStatus;
  private boolean certificateType;
  private String status;
  private LinearLayoutManager mLayoutManager;
  private int totalJobCount;
  private ProgressBar circularProgressBar;
  private FragmentActivity activity;
  private TextView jobCountNumberText;
  private StoreRetrieveDetails storeRetrieveDetails;
  private LinearLayout listViewLayout;
  /**
   * Adapter position of the last tapped row, kept in a field so the animation end callback can
   * read it after the click handler has returned.
   */
  private int clickedPosition = 0;
  private RecyclerView jobsListRecyclerView;
  private RelativeLayout jobsDescriptionPage;
  private EditText jobTitleEdit;
  private Spinner courseSpinner, levelSpinner, salarySpinner, locationSpinner;
  private LinearLayout filterLay, applyFilterBtn, jobCountNumberLayout;
  /**
   * Five filter slots sent with every job request: index 1 is the typed job title, index 3 is a
   * course code followed by a level code, index 4 is the location; the filter panel leaves 0 and 2
   * empty.
   */
  private String[] filterArgs = {"", "", "", "", ""};
  private TextView applyButton;
  private RelativeLayout certificateActivityClassLayout;
  private LinearLayout certificateTitleLayout;
  private View rootView;
  private LinearLayout filterSortIconLayout;
  private boolean backPressEnabled = true;
  private ImageView ic_filter;
  /**
   * True from the start of the open reveal until the close reveal ends; the back key uses it to
   * choose between closing the panel and leaving the screen.
   */
  private boolean filterOpened = false;
  private RevealFrameLayout filterRevealLay;
  private TextView noJobsFoundText;

  /**
   * Bound to the activity's apply button only when startAnimation's slide-in ends. It refuses to
   * continue while the activity reports an error, and with no network it only changes the button
   * text and shows a toast.
   */
  private View.OnClickListener chooseCertificate = new View.OnClickListener() {
    @SuppressLint("Recycle")
    @Override
    public void onClick(View v) {
      Constants.playRawFile(R.raw.whoosh);
      if (((CheckoutActivity) activity).isErrorOccurred()) {
          ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.error_has_occured_retry_message), Toast.LENGTH_LONG).show();
      } else if (Constants.isNetworkAvailable()) {
        // Detaching the listener first stops a second tap from stacking another exit animation and
        // fragment transaction while this one runs.
        applyButton.setOnClickListener(null);
        // Slides the shared title bar up by its own height, off screen, while the button below
        // slides down by its own height.
        final ObjectAnimator certificateTitleLayoutAnimator = ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", 0, -certificateTitleLayout.getHeight());
        certificateTitleLayoutAnimator.setDuration(1000);
        certificateTitleLayoutAnimator.start();
        ObjectAnimator applyButtonAnimator = ObjectAnimator.ofFloat(applyButton, "translationY", 0, applyButton.getHeight());
        applyButtonAnimator.setDuration(600);
        applyButtonAnimator.addListener(

            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                jobsDescriptionPage.setAlpha(1.0f);
                // The description page fade starts together with the button slide; the fragment
                // swap waits for the 1000 ms fade to end, so it happens after the 600 ms slide has
                // finished.
                jobsDescriptionPage.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(
                    new android.animation.AnimatorListenerAdapter() {
                      @Override
                      public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        // The activity-level filter icon and count badge are hidden here because
                        // this fragment's own views no longer manage them once the next fragment
                        // is shown.
                        jobsDescriptionPage.setVisibility(View.GONE);
                        filterSortIconLayout.setVisibility(View.GONE);
                        jobCountNumberLayout.setVisibility(View.GONE);
                        try {
                          Fragment fragment = new CertificateChooserFragment();
                          Bundle bundle = new Bundle();
                          try {
                            fragment.setArguments(bundle);
                          } catch (Exception ex) {
                            ex.printStackTrace();
                            activity.getSupportFragmentManager().
                                beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                            fragment.setArguments(bundle);
                          }
                          FragmentManager fragmentManager = activity.getSupportFragmentManager();
                          FragmentTransaction ft = fragmentManager.beginTransaction();
                          // Replacing the shared container with addToBackStack keeps this
                          // transaction on the back stack; commitAllowingStateLoss lets it go
                          // through even if state was saved while the animation ran.
                          ft.replace(R.id.partition_correction_container, fragment).addToBackStack(null);
                          ft.commitAllowingStateLoss();
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    }).start();
              }
            });
          try {
            applyButtonAnimator.start();
          } catch (Exception e) {
            e.printStackTrace();
          }
      } else {
        // On this path the click listener stays attached, so the button can be tapped again; only
        // its label changes to the not-connected text.
        applyButton.setText(getResources().getText(R.string.app_not_connected_to_internet));
          ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.no_internet_connection_retry), Toast.LENGTH_LONG).show();
      }
    }
  };
  /**
   * Page number last requested; loadMoreItems derives it from the stored jobListPage value, and
   * updateJobListView and prepareDetails use it to locate the new rows.
   */
  private int pageNum;
  /**
   * Set while a page request is in progress and cleared in updateJobListView; together with
   * isLastPage it keeps the scroll listener from requesting pages twice or past the end.
   */
  private boolean isLoading;
  private boolean isLastPage;
  /**
   * Latest results from StoreRetrieveDetails, replaced on every getJobList call; prepareDetails
   * treats it as holding every loaded row, not only the newest page.
   */
  private ArrayList<JobModelResponseDataResultsItem> jobList;
  /**
   * Installed on the filter icon. It removes itself from the icon so opening cannot fire twice,
   * starts the reveal, fills the spinners with fixed options whose first entry is a placeholder,
   * restores the active filter into them and wires the apply button.
   */
  private View.OnClickListener openFilterLayout = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      filterSortIconLayout.setOnClickListener(null);
      filterSortIconLayout.setEnabled(false);
      filterRevealLay.setClickable(true);
      Constants.playRawFile(R.raw.whoosh);
      openFilterAnimation();
      // Spinner Drop down elements
      ArrayList<String> courseList = new ArrayList<String>();
      // Index 0 of each list is the placeholder; the apply handler treats any selection whose text
      // contains Select as no filter for that field.
      courseList.add("Select Course");
      courseList.add("Retail");
      courseList.add("Hotel");
      courseList.add("General English");
      courseList.add("BPO");

      ArrayList<String> levelList = new ArrayList<String>();
      levelList.add("Select Level");
      levelList.add("Beginner");
      levelList.add("Elementary");
      levelList.add("Pre-Intermediate");
      levelList.add("Intermediate");

      ArrayList<String> locationList = new ArrayList<String>();
      locationList.add("Select Location");
      locationList.add("Bangalore");

      CertificateChooserFragment.CustomSpinnerAdapter courseAdapter =
          new CertificateChooserFragment.CustomSpinnerAdapter(getContext(), courseList);
      CertificateChooserFragment.CustomSpinnerAdapter levelAdapter =
          new CertificateChooserFragment.CustomSpinnerAdapter(getContext(), levelList);
      CertificateChooserFragment.CustomSpinnerAdapter locationAdapter =
          new CertificateChooserFragment.CustomSpinnerAdapter(getContext(), locationList);

      // attaching data adapter to spinner
      courseSpinner.setAdapter(courseAdapter);
      levelSpinner.setAdapter(levelAdapter);
      locationSpinner.setAdapter(locationAdapter);

      // Restores the spinners from the active filter. A four-character filterArgs[3] is split into
      // a two-letter course code and a two-character level code; any other non-empty value is
      // taken whole as the level code.
      if (filterArgs != null && filterArgs.length > 0) {
        if (!filterArgs[3].equalsIgnoreCase("")) {
          String level = filterArgs[3];

          if (filterArgs[3].length() == 4) {
            level = filterArgs[3].substring(2);
            String courseCode = filterArgs[3].substring(0, 2);

            // course code is the upper-cased first two letters of the course name
            int courseIndex = 0;
            // Finds the first course whose upper-cased name contains the code, starting at 1 to
            // skip the placeholder; for example HO picks Hotel at index 2. With no match the
            // placeholder at 0 stays selected.
            for (int i = 1; i < courseList.size(); i++) {
              if (courseList.get(i).toUpperCase(Locale.ENGLISH).contains(courseCode)) {
                courseIndex = i;
                break;
              }
            }
            courseSpinner.setSelection(courseIndex, false);
          }
          // getCurrentLevel turns the level code back into the display name so it can be found in
          // levelList; passing false selects without animating.
          levelSpinner.setSelection(levelList.indexOf(storeRetrieveDetails.getCurrentLevel(level)), false);
        }
        if (!filterArgs[4].equalsIgnoreCase("")) {
          locationSpinner.setSelection(locationList.indexOf(filterArgs[4]), false);
        }
      }

      // Asks for the soft keyboard on the job title field as the panel opens.
      InputMethodManager inputManager = (InputMethodManager) ApplicationClass.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
        inputManager.showSoftInput(jobTitleEdit, InputMethodManager.SHOW_IMPLICIT);
      }

      // Replaced on every panel opening; it builds a fresh filter from the current inputs instead
      // of editing the field's array.
      applyFilterBtn.setOnClickListener(v12 -> {

        InputMethodManager inputManager1 = (InputMethodManager) ApplicationClass.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager1 != null) {
          inputManager1.hideSoftInputFromWindow(jobTitleEdit.getWindowToken(), 0);
        }

        // This local array shadows the field, so any request made before the delayed reload below
        // still uses the previous filter.
        String[] filterArgs = {"", "", "", "", ""};

        filterArgs[1] = jobTitleEdit.getText().toString();

        filterArgs[3] = "";
        String course = courseSpinner.getSelectedItem().toString();

        if (!course.contains("Select")) {
          // The course code is the first two letters of the trimmed course name, upper-cased, so
          // Retail gives RE; the level code, if one is chosen, is appended after it to make the
          // four-character form read back above.
          String courseCode = course.trim().substring(0, 2).toUpperCase(Locale.ENGLISH);
          filterArgs[3] = courseCode;
        }

        String level = levelSpinner.getSelectedItem().toString();

        if (!level.contains("Select")) {
          String levelCode = storeRetrieveDetails.getLevelCode(level.trim());
          filterArgs[3] = filterArgs[3] + levelCode;
        }

        String location = locationSpinner.getSelectedItem().toString();

        if (!location.contains("Select")) {
          filterArgs[4] = location;
        } else {
          filterArgs[4] = "";
        }

        // Closing starts at once; the reload is posted 1000 ms later, after the 500 ms close
        // reveal has ended.
        closeFilterAnimation();

        new Handler().postDelayed(() -> {

          // Resets the stored page and count so the filtered list starts fresh;
          // loadMoreItems(false) then requests page 1 whatever the stored page is.
          storeRetrieveDetails.storeIntegerProgress("jobListPage", 0);
          storeRetrieveDetails.storeIntegerProgress("jobListCount", 0);

          JobListFragment.this.filterArgs = filterArgs;

          loadMoreItems(false);


        }, 1000);


      });
    }
  };

  /**
   * Shrinks filterLay in a circle centred near the filter icon, from a radius equal to the panel's
   * larger side down to zero over 500 ms. Only when it ends are the panel views hidden,
   * filterOpened cleared and openFilterLayout put back on the icon, so the icon cannot reopen the
   * panel mid-animation.
   */
  private void closeFilterAnimation() {
    // Stops the reveal overlay from taking taps while it closes.
    filterRevealLay.setClickable(false);
    Constants.playRawFile(R.raw.whoosh);
    // Centre x is the icon's right edge plus half its width, for example right 1000 and width 60
    // give 1030; centre y is half the icon's height.
    int cx = (ic_filter.getRight() + ic_filter.getWidth() / 2);
    int cy = ic_filter.getHeight() / 2;

    int initialRadius = Math.max(filterLay.getWidth(), filterLay.getHeight());
    SupportAnimator anim =
        ViewAnimationUtils.createCircularReveal(filterLay, cx, cy, initialRadius, 0);
    anim.setInterpolator(new LinearInterpolator());
    anim.setDuration(500);
    anim.addListener(new SupportAnimator.AnimatorListener() {
      @Override
      public void onAnimationStart() {

      }

      @Override
      public void onAnimationEnd() {
        filterOpened = false;
        filterRevealLay.setVisibility(View.INVISIBLE);
        filterLay.setVisibility(View.INVISIBLE);
        filterSortIconLayout.setOnClickListener(openFilterLayout);
      }

      @Override
      public void onAnimationCancel() {

      }

      @Override
      public void onAnimationRepeat() {

      }
    });


    anim.start();
  }

  /**
   * On a back key down in the title field it hides the keyboard and moves focus to the fragment
   * root, so the root's key listener from onResume receives the following back key up. Returning
   * false lets the event continue to other handlers.
   */
  private View.OnKeyListener editTextKeyListener = (v, keyCode, event) -> {
    if (event.getAction() == KeyEvent.ACTION_DOWN &&
        keyCode == KeyEvent.KEYCODE_BACK) {
      InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      getView().requestFocus();
    }
    return false;
  };
  private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
    }

    // Requests the next page when the last laid-out row reaches the end of the adapter, nothing is
    // loading, the last page is not reached and fewer rows are shown than the total. For example 6
    // visible rows from position 4 with 10 rows and a total of 25 gives 6 + 4 >= 10, so the next
    // page is requested.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      int visibleItemCount = mLayoutManager.getChildCount();
      int totalItemCount = mLayoutManager.getItemCount();
      // A negative first position means nothing is laid out yet, which the check below excludes.
      int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

      if (!isLoading && !isLastPage) {
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
            && firstVisibleItemPosition >= 0
            && totalItemCount < totalJobCount) {
          loadMoreItems(true);
        }
      }

    }
  };

  /**
   * Empties the row list, the job list and every parallel per-field list so a new set of results
   * can be built from index 0. When jobList has never been set it only creates new empty jobList
   * and detailsList instances.
   */
  public void clearData() {

    if (jobList == null) {
      jobList = new ArrayList<>();
      detailsList = new ArrayList<>();
    } else {
      detailsList.clear();
      jobList.clear();
      jobIdArray.clear();
      companyNameArray.clear();
      careerArray.clear();
      jobTitleArray.clear();
      locationArray.clear();
      qualificationArray.clear();
      experienceArray.clear();
      jobDescriptionArray.clear();
      jobSalaryArray.clear();
      gradeNeededArray.clear();
      certificateLevelArray.clear();
      if (customField1 != null) {
        customField1.clear();
      }
      customField2.clear();
      customField3.clear();
      customField4.clear();
      customField5.clear();
    }

  }

  /**
   * Returns the total stored under jobListCount and, as a side effect, sets isLastPage when the
   * loaded list already holds that many jobs; for example 20 loaded of 20 stops further paging. A
   * null jobList never counts as the last page.
   */
  private int getJobCount() {

    int count = storeRetrieveDetails.getIntegerProgress("jobListCount", 0);
    isLastPage = jobList != null && jobList.size() == count;

    return count;
  }

  /**
   * Fetches results for the given page with the current filter. A null filterArgs, which
   * getStringArray yields when the arguments lack that key, is replaced with five empty slots
   * first; a null response gives null.
   */
  private ArrayList<JobModelResponseDataResultsItem> getJobList(int start) {
    if (filterArgs == null) {
      filterArgs = new String[]{"", "", "", "", ""};
    }
    JobModelResponse jobModelResponse = storeRetrieveDetails.getJobList(this, start, filterArgs);

    if (jobModelResponse != null) {

      return (ArrayList<JobModelResponseDataResultsItem>) jobModelResponse.getData().getResults();
    }
    return null;
  }

  /**
   * With nextStart true it requests the page after the one stored under jobListPage, otherwise
   * page 1; for example stored 2 gives 3. It marks loading, shows the spinner and disables the
   * filter icon before the request.
   */
  private void loadMoreItems(boolean nextStart) {

    pageNum = storeRetrieveDetails.getIntegerProgress("jobListPage", 0);

    pageNum = nextStart ? pageNum + 1 : 1;

    isLoading = true;
    circularProgressBar.setVisibility(View.VISIBLE);
    filterSortIconLayout.setEnabled(false);
    // The result is only tested for null here; updateJobListView, which clears the loading state,
    // and prepareDetails make their own getJobList calls for the same page.
    if (getJobList(pageNum) != null) {
      updateJobListView();
    }


  }

  /**
   * Grows filterLay in a circle from the same centre as closeFilterAnimation, from radius 0 to the
   * larger of the screen width and the panel height over 500 ms; for example 1080 wide and 1200
   * tall gives 1200. The views become visible at the start, and at the end the icon is re-enabled
   * and a tap on the overlay, the panel or the icon closes it.
   */
  private void openFilterAnimation() {
    filterOpened = true;

    int cx = (ic_filter.getRight() + ic_filter.getWidth() / 2);
    int cy = ic_filter.getHeight() / 2;

    DisplayMetrics displaymetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    int width = displaymetrics.widthPixels;
    int height = filterLay.getHeight();

    int finalRadius = Math.max(width, height);
    SupportAnimator anim =
        ViewAnimationUtils.createCircularReveal(filterLay, cx, cy, 0, finalRadius);
    anim.setInterpolator(new LinearInterpolator());
    anim.setDuration(500);
    anim.addListener(new SupportAnimator.AnimatorListener() {
      @Override
      public void onAnimationStart() {

        filterRevealLay.setVisibility(View.VISIBLE);
        filterLay.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd() {

        filterSortIconLayout.setEnabled(true);
        filterRevealLay.setOnClickListener(v -> closeFilterAnimation());
        filterLay.setOnClickListener(v -> closeFilterAnimation());
        filterSortIconLayout.setOnClickListener(v -> closeFilterAnimation());

      }

      @Override
      public void onAnimationCancel() {

      }

      @Override
      public void onAnimationRepeat() {

      }
    });

    try {
      anim.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the rows for the newly loaded page. It refetches jobList and, when that holds more
   * entries than detailsList, walks it from (page - 1) * 10 to its end, so it expects ten results
   * per page with all earlier pages kept in front; page 2 with 20 results covers indices 10 to 19.
   * Each index adds one entry to every parallel list, sets typeNeededArray at that index, and
   * yields one row.
   */
  private ArrayList<JobsListDetails> prepareDetails(int page) {
    JobsListDetails details;
    ArrayList<JobsListDetails> jobsListDetails = new ArrayList<>();

    jobList = getJobList(page);
    if (jobList != null) {

      // A non-empty result for page 0 is treated as page 1 so the start index is not negative.
      if (!jobList.isEmpty() && page < 1) {
        page = 1;
      }

      // If detailsList already has as many rows as jobList, nothing is added, which keeps a
      // repeated refresh from duplicating rows.
      if (detailsList.size() < jobList.size()) {


        for (int i = (page - 1) * 10; i < jobList.size(); i++) {
          JobModelResponseDataResultsItem jobResult = jobList.get(i);
          jobIdArray.add(jobResult.getId());
          companyNameArray.add(jobResult.getCompany().getCompanyName());
          careerArray.add(jobResult.getZensatraCareer());
          jobTitleArray.add(jobResult.getTitle());
          locationArray.add(jobResult.getLocation());
          qualificationArray.add(jobResult.getEducationQualifications());
          experienceArray.add(jobResult.getExperience());
          jobDescriptionArray.add(jobResult.getDetails());
          jobSalaryArray.add(jobResult.getSalary());
          gradeNeededArray.add(jobResult.getGradeRequired());
          certificateLevelArray.add(jobResult.getLevel());

          // Written by index rather than appended, so this relies on typeNeededArray having been
          // sized to cover every loaded position.
          typeNeededArray[i] = jobResult.getIsSuperverified();

          if (customField1 != null) {
            customField1.add(jobResult.getCustomFieldName1());
          }
          customField2.add(jobResult.getCustomFieldName2());
          customField3.add(jobResult.getCustomFieldName3());
          customField4.add(jobResult.getCustomFieldName4());
          customField5.add(jobResult.getCustomFieldName5());

          // Takes characters 2 and 3 of the level value, the same place the filter panel reads the
          // level code from in a course-plus-level string, and maps them to a display name for the
          // row.
          String levelName = jobResult.getLevel() != null ? jobResult.getLevel()
              .substring(2, 4) : null;
          levelName = storeRetrieveDetails.getCurrentLevel(levelName);

          details = new JobsListDetails(jobResult.getCompany().getCompanyName(),
              jobResult.getTitle(),
              levelName,
              jobResult.getIsSuperverified(),
              jobResult.getZensatraCareer());
          jobsListDetails.add(details);
        }
      }
    }

    return jobsListDetails;
  }

  /**
   * Runs after the first layout. It slides the activity's apply button up into view over 600 ms
   * and attaches chooseCertificate only when that slide ends, then slides the title bar down with
   * a slight overshoot; when the title lands, the description page and the list fade in from
   * transparent over 600 ms.
   */
  private void startAnimation() {
    certificateActivityClassLayout.setAlpha(1.0f);
    certificateActivityClassLayout.setVisibility(View.VISIBLE);
    ObjectAnimator applyButtonAnimator = ObjectAnimator.ofFloat(applyButton, "translationY", applyButton.getHeight(), 0);
    applyButtonAnimator.setDuration(600);
    applyButton.setText(getResources().getText(R.string.view_opportunities));
    applyButton.setVisibility(View.VISIBLE);
    applyButton.setAlpha(1.0f);
    applyButtonAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            applyButton.setOnClickListener(chooseCertificate);
          }
        }
    );
    try {
      applyButtonAnimator.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
    ObjectAnimator certificateTitleLayoutAnimator = ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", -certificateTitleLayout.getHeight(), 0);
    certificateTitleLayoutAnimator.setDuration(600);
    // A tension of 0.5 gives a small overshoot past the resting position before settling.
    OvershootInterpolator overshootInterpolator = new OvershootInterpolator(.5f);
    certificateTitleLayoutAnimator.setInterpolator(overshootInterpolator);
    certificateTitleLayoutAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            jobsDescriptionPage.setAlpha(0.0f);
            jobsDescriptionPage.setVisibility(View.VISIBLE);
            jobsDescriptionPage.animate().alpha(1.0f).setDuration(600).withLayer().start();
            listViewLayout.setAlpha(0.0f);
            listViewLayout.setVisibility(View.VISIBLE);
            listViewLayout.animate().alpha(1.0f).setDuration(600).withLayer().start();
          }
        }
    );
    try {
      certificateTitleLayoutAnimator.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (rootView == null)
      rootView = inflater.inflate(R.layout.activity_job_portal_layout, container, false);

    WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());
    activity = activityWeakReference.get();
    Constants.tagScreen("View Jobs");
    storeRetrieveDetails = StoreRetrieveDetails.getInstance();

    certificateActivityClassLayout = activity.findViewById(R.id.certificate_activity_class_layout);

    filterSortIconLayout = activity.findViewById(R.id.filter_sort_icon_layout);
    jobCountNumberLayout = activity.findViewById(R.id.job_count_number_layout);
    filterSortIconLayout.setVisibility(View.VISIBLE);
    jobCountNumberLayout.setVisibility(View.VISIBLE);

    applyButton = activity.findViewById(R.id.apply_button);
    applyButton.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.main_theme_color));
    filterLay = rootView.findViewById(R.id.filter_list);
    certificateTitleLayout = getActivity().findViewById(R.id.certificate_title_layout);

    AppCompatTextView header = getActivity().findViewById(R.id.top_heading);
    ic_filter = getActivity().findViewById(R.id.ic_sort);
    ImageView appbarGradient = getActivity().findViewById(R.id.status_bar_bg);
    Picasso.get().load(R.drawable.topbargradient).into(appbarGradient);
    Picasso.get().load(R.drawable.ic_filter_vector).into(ic_filter);

    // The icon starts with the open listener; the reveal callbacks then swap it between opening
    // and closing.
    filterSortIconLayout.setOnClickListener(openFilterLayout);
    backPressEnabled = true;
    pageNum = storeRetrieveDetails.getIntegerProgress("jobListPage", 0);
    jobTitleEdit = rootView.findViewById(R.id.job_title_edit);
    Typeface font = ResourcesCompat.getFont(activity, R.font.myriadpro_regular);
    jobPortalTitle = activity.findViewById(R.id.whats_new);
    jobPortalTitle.setVisibility(View.VISIBLE);
    TextView subText = activity.findViewById(R.id.sub_text);
    subText.setVisibility(View.GONE);
    jobsDescriptionPage = rootView.findViewById(R.id.jobs_description_page);
    listViewLayout = rootView.findViewById(R.id.list_view_layout);

    jobDescriptionText = rootView.findViewById(R.id.job_description_text);

    filterRevealLay = rootView.findViewById(R.id.reveal_lay);
    if (getArguments() != null) {
      filterArgs = getArguments().getStringArray("filterArgs");
    }

    // This first request runs before typeNeededArray exists; its result only feeds getJobCount's
    // last-page check and the initial count, while the rows come from loadMoreItems at the end of
    // this method.
    jobList = getJobList(pageNum);
    header.setVisibility(View.GONE);
    totalJobCount = getJobCount();

    // Sized to the total count known now; updateJobListView resizes it whenever a page arrives.
    typeNeededArray = new boolean[totalJobCount];

    circularProgressBar = rootView.findViewById(R.id.circular_progress_bar);
    courseSpinner = rootView.findViewById(R.id.course_spinner);
    levelSpinner = rootView.findViewById(R.id.level_spinner);
    salarySpinner = rootView.findViewById(R.id.salary_spinner);
    locationSpinner = rootView.findViewById(R.id.location_spinner);
    applyFilterBtn = rootView.findViewById(R.id.apply_filter_btn);

    jobPortalAdapter = new JobPortalAdapter(this, detailsList,
        new JobPortalAdapter.MyAdapterListener() {
          // Item taps land here. The title slides up, the button slides down and the description
          // page and list fade to transparent, all over 1000 ms; when the list fade ends, the
          // row's fields are copied from the parallel lists at clickedPosition into a bundle and
          // JobDescriptionFragment replaces this one on the back stack.
          @Override
          public void viewMoreOnClick(View view, int position) {
            Constants.playRawFile(R.raw.whoosh);
            clickedPosition = position;
            final ObjectAnimator certificateTitleLayoutAnimator =
                ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", 0,
                    -certificateTitleLayout.getHeight());
            certificateTitleLayoutAnimator.setDuration(1000);
            certificateTitleLayoutAnimator.start();

            ObjectAnimator applyButtonAnimator = ObjectAnimator.ofFloat(applyButton, "translationY", 0, applyButton.getHeight());
            applyButtonAnimator.setDuration(1000);
            applyButtonAnimator.start();

            ObjectAnimator jobsDescriptionPageAnimator = ObjectAnimator.ofFloat(jobsDescriptionPage, "alpha", 1.0f, 0.0f);
            jobsDescriptionPageAnimator.setDuration(1000);
            jobsDescriptionPageAnimator.start();

            ObjectAnimator listViewLayoutAnimator = ObjectAnimator.ofFloat(listViewLayout, "alpha", 1.0f, 0.0f);
            listViewLayoutAnimator.setDuration(1000);
            listViewLayoutAnimator.addListener(
                new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationStart(Animator animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animator animation) {
                    // the faded list is taken away too, or it stays over the job's page and takes its taps
                    jobsDescriptionPage.setVisibility(View.GONE);
                    filterSortIconLayout.setVisibility(View.GONE);
                    jobCountNumberLayout.setVisibility(View.GONE);
                    Fragment fragment = new JobDescriptionFragment();
                    Bundle bundle = new Bundle();

                    // clickedPosition indexes the parallel lists directly, so they must stay
                    // aligned with the adapter rows that prepareDetails created.
                    bundle.putString("jobId", jobIdArray.get(clickedPosition));
                    bundle.putString("companyName", companyNameArray.get(clickedPosition));
                    bundle.putString("careerName", careerArray.get(clickedPosition));
                    bundle.putString("jobTitle", jobTitleArray.get(clickedPosition));
                    bundle.putString("location", locationArray.get(clickedPosition));
                    bundle.putString("educational_qualification", qualificationArray.get(clickedPosition));
                    bundle.putString("experience", experienceArray.get(clickedPosition));
                    bundle.putString("jobDescription", jobDescriptionArray.get(clickedPosition));
                    bundle.putString("jobSalary", jobSalaryArray.get(clickedPosition));
                    bundle.putString("certLevel", gradeNeededArray.get(clickedPosition));
                    bundle.putBoolean("typeNeeded", typeNeededArray[clickedPosition]);
                    bundle.putString("gradeAchievedSuperVerified", gradeAchievedSuperVerified);
                    bundle.putString("gradeAchievedVerified", gradeAchievedVerified);
                    bundle.putString("certificateName", certificateLevelArray.get(clickedPosition));
                    bundle.putString("paymentStatus", paymentStatus);
                    bundle.putBoolean("certificateType", certificateType);
                    bundle.putString("status", status);
                    bundle.putBoolean("deepLinked", false);
                    bundle.putString("educational_qualification", qualificationArray.get(clickedPosition));

                    // Custom fields are added only when customField1 has entries and only for
                    // non-null values, so the description fragment finds those keys absent rather
                    // than mapped to null.
                    if (customField1.size() > 0) {
                      if (customField1.get(clickedPosition) != null) {
                        bundle.putString("customField1", customField1.get(clickedPosition));
                      }
                      if (customField2.get(clickedPosition) != null) {
                        bundle.putString("customField2", customField2.get(clickedPosition));
                      }
                      if (customField3.get(clickedPosition) != null) {
                        bundle.putString("customField3", customField3.get(clickedPosition));
                      }
                      if (customField4.get(clickedPosition) != null) {
                        bundle.putString("customField4", customField4.get(clickedPosition));
                      }
                      if (customField5.get(clickedPosition) != null) {
                        bundle.putString("customField5", customField5.get(clickedPosition));
                      }
                    }

                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.partition_correction_container, fragment).addToBackStack(null);
                    ft.commitAllowingStateLoss();
                  }

                  @Override
                  public void onAnimationCancel(Animator animation) {

                  }

                  @Override
                  public void onAnimationRepeat(Animator animation) {

                  }
                }
            );
            try {
              listViewLayoutAnimator.start();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    jobsListRecyclerView = rootView.findViewById(R.id.job_list);
    mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
    jobsListRecyclerView.setLayoutManager(mLayoutManager);
    jobsListRecyclerView.setItemAnimator(new DefaultItemAnimator());
    jobsListRecyclerView.setAdapter(jobPortalAdapter);
    jobsListRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);

    // Sizes the filter panel and starts the entry animation once the description page has a
    // measured height; the listener removes itself so this runs once per registration.
    jobsDescriptionPage
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @SuppressWarnings("deprecation")
              @Override
              public void onGlobalLayout() {

                jobsDescriptionPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The panel height is 60 percent of the page height, computed as a float, cast,
                // then integer-divided; for example 1999 gives 119940 / 100 = 1199.
                filterLay.getLayoutParams().height = (int)
                    (jobsDescriptionPage.getHeight() * 60.0f) / 100;
                filterLay.invalidate();
                filterLay.requestLayout();
                // startAnimation takes its slide distances from getHeight of the title bar and the
                // button, which are zero before layout.
                startAnimation();
              }
            });
    noJobsFoundText = rootView.findViewById(R.id.no_jobs_found_text);
    jobCountNumberText = activity.findViewById(R.id.job_count_number);
    // Shows the count from the initial fetch; updateJobListView overwrites it after each page.
    jobCountNumberText.setText(String.valueOf(totalJobCount));
    jobPortalTitle.setTypeface(font);
    jobPortalTitle.setText(getResources().getText(R.string.view_jobs));
    applyButton.setTypeface(font);
    jobCountNumberText.setTypeface(font);
    loadMoreItems(false);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (getView() == null) {
      return;
    }
    jobTitleEdit.setOnKeyListener(editTextKeyListener);

    ApplicationClass application = (ApplicationClass) activity.getApplication();
    Tracker mTracker = application.getDefaultTracker();

    mTracker.setScreenName("View Jobs");
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView().setOnKeyListener(
        new View.OnKeyListener() {
          @Override
          public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only back key up is acted on; every back key up returns true so the activity does
            // not also handle it, while back key down and other keys return false and pass
            // through.
            if (event.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK) {
              if (backPressEnabled) {
                // This guards against repeated back presses while the exit animation runs. It is
                // re-armed on the path that closes the filter panel and when the view is created again.
                backPressEnabled = false;
                // With the filter open, back only closes it and re-arms the guard; otherwise the
                // title slides away, the page and list fade out over 1000 ms, and at the end
                // CertificateMainFragment is shown with fromJobsListPage set.
                if (filterOpened) {
                  closeFilterAnimation();
                  filterOpened = false;
                  backPressEnabled = true;
                } else {

                  final ObjectAnimator certificateTitleLayoutAnimator =
                      ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", 0,
                          -certificateTitleLayout.getHeight());
                  certificateTitleLayoutAnimator.setDuration(1000);
                  certificateTitleLayoutAnimator.start();
                  jobsDescriptionPage.setAlpha(1.0f);
                  jobsDescriptionPage.animate().alpha(0.0f).withLayer().setDuration(1000).start();

                  listViewLayout.setAlpha(1.0f);
                  listViewLayout.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(

                      new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                          super.onAnimationEnd(animation);
                          jobPortalTitle.setVisibility(View.VISIBLE);
                          filterSortIconLayout.setVisibility(View.GONE);
                          jobCountNumberLayout.setVisibility(View.GONE);
                          certificateActivityClassLayout.setBackgroundColor(Color.parseColor("#" + "FFFFFF"));
                          Fragment fragment = new CertificateMainFragment();
                          try {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromJobsListPage", true);
                            fragment.setArguments(bundle);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.partition_correction_container, fragment).addToBackStack(null);
                            ft.commitAllowingStateLoss();
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        }
                      }).start();
                }
              }
              return true;
            } else {
              return false;
            }
          }
        });

  }


  /**
   * Completes a page load: refetches the current page, clears isLoading, rereads and shows the
   * total count, resizes the flag array, re-enables the filter icon and hides the spinner, shows
   * the empty-state text when the total is zero, then appends the new rows and refreshes the
   * adapter.
   */
  public void updateJobListView() {
    jobList = getJobList(pageNum);
    isLoading = false;
    totalJobCount = getJobCount();

    jobCountNumberText.setText(String.valueOf(totalJobCount));
    // The flag array is resized on every refresh to match the latest total, keeping the flags
    // already filled, before prepareDetails fills the new rows.
    typeNeededArray = typeNeededArray == null ? new boolean[totalJobCount]
        : Arrays.copyOf(typeNeededArray, totalJobCount);
    filterSortIconLayout.setEnabled(true);
    circularProgressBar.setVisibility(View.GONE);

    // The null checks let this run even before the empty-state view has been looked up in
    // onCreateView.
    if (totalJobCount==0 && noJobsFoundText != null ) {
      noJobsFoundText.setVisibility(View.VISIBLE);
    } else if (noJobsFoundText != null) {
      noJobsFoundText.setVisibility(View.GONE);
    }

    // prepareDetails returns only the rows beyond those already in detailsList, so addAll appends
    // the new page; refresh is given the same list the adapter already holds.
    detailsList.addAll(prepareDetails(pageNum));
    jobPortalAdapter.refresh(detailsList);
  }
}
