/*
 * Shows the sessions of a selected premium plan and lets the user pick a starting session before
 * continuing. Data flows through chained LiveData observers: the selected plan sets the adapter's
 * selection range and leads to the selected course, which leads to the plan's topics, which
 * PlanTopicsAdapter displays. Before each display the fragment stores whether weekend or weekday
 * topics are shown, a flag the adapter reads when it binds rows. Tapping a row records the topic
 * in the view model, highlights the plan's span and reveals the continue button. When the network
 * is available, that button passes the chosen date text on and advances to the next screen.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanDetailsBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.Plans;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class PremiumPlanDetailsFragment extends BaseAppFragment<FragmentPremiumPlanDetailsBinding, ProductPurchaseViewModel> {

    private static final String TAG = PremiumPlanDetailsFragment.class.getSimpleName();
    /**
     * Set only by getViewModel; every other method uses this field and relies on that call having
     * run first.
     */
    private ProductPurchaseViewModel viewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    DateUtils dateUtils;

    @Inject
    PlanTopicsAdapter planTopicsAdapter;
    /**
     * Display date of the tapped row, handed to the view model when continue is pressed; empty if
     * the row could not be read.
     */
    private String selectedDates;

    public static PremiumPlanDetailsFragment newInstance() {
        return new PremiumPlanDetailsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium_plan_details;
    }

    @Override
    public ProductPurchaseViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Picks the weekend or weekday topic list according to the selected plan's kind. It stores the
     * matching flag first, because PlanTopicsAdapter reads it while binding. A null result shows
     * the error page.
     */
    private void getPlanTopics(final Course course, final PremiumPlan premiumPlan) {
        viewModel.getPlanTopics(course, premiumPlan).observe(getViewLifecycleOwner(),
                new Observer<Plans>() {
                    @Override
                    public void onChanged(Plans plans) {
                        if(plans!=null) {
                            if ( viewModel.getSelectedPlan().getValue().isWeekEndPlan()) {
                                StoreRetrieveDetails.getInstance().storeBooleanUserDetails("showingWeekendPlans",true);
                                displaySchedule(plans.getWeekEndTopic());
                            } else {
                                StoreRetrieveDetails.getInstance().storeBooleanUserDetails("showingWeekendPlans",false);
                                displaySchedule(plans.getWeekDayTopic());
                            }
                        }
                        else {
                            showErrorPage();
                        }

                    }
                });
    }

    /**
     * Asks for topics only once the course is non-null; a null course emission does nothing.
     */
    private void getSchedule(final PremiumPlan premiumPlan) {
        viewModel.getSelectedCourse().observe(getViewLifecycleOwner(),
                new Observer<Course>() {
                    @Override
                    public void onChanged(Course course) {
                        if (course != null) {
                            getPlanTopics(course, premiumPlan);
                        }
                    }
                });
    }


    /**
     * Hides the schedule title, shows the error layout and makes that layout's continue button go
     * back.
     */
    private void showErrorPage() {
        getViewDataBinding().tvStartPlanTopicsTitle.setVisibility(View.INVISIBLE);
        getViewDataBinding().llErrorLayout.setVisibility(View.VISIBLE);
        Picasso.get().load(R.drawable.ic_shockedemoji).into(getViewDataBinding().ivError);
        getViewDataBinding().tvContinue.setOnClickListener(v -> viewModel.navigateBack());

    }

    /**
     * Hands the course to the adapter before the rows, because binding matches subscriptions
     * against it. A null or empty list shows the error page.
     */
    private void displaySchedule(List<SessionTopic> allSessionsTopics) {

        Timber.tag(TAG).i("Schedules fetched");

        try {
            if (allSessionsTopics != null && allSessionsTopics.size() > 0) {
                if(viewModel.getSelectedCourse() != null)
                    planTopicsAdapter.setCourse(viewModel.getSelectedCourse().getValue());
                // If this throws ParseException, the adapter keeps its old list and the error
                // page is shown.
                viewModel.processSessionList(allSessionsTopics);
                planTopicsAdapter.updateList(allSessionsTopics);
                getViewDataBinding().llErrorLayout.setVisibility(View.GONE);
                getViewDataBinding().tvStartPlanTopicsTitle.setVisibility(View.VISIBLE);


            } else {
                showErrorPage();
            }

        } catch (ParseException e) {
            Timber.tag(TAG).e("Error parsing dates!");
            e.printStackTrace();
            showErrorPage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentPremiumPlanDetailsBinding binding = getViewDataBinding();
        FirebaseCrashlytics.getInstance().log("Premium Plan Details page");

        // Registers the plan observer, or shows the no-network layout when offline.
        getSelectedPlanSchedule();
        getViewDataBinding().rvPlanTopics.setNestedScrollingEnabled(false);
        getViewDataBinding().rvPlanTopics.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvPlanTopics.setAdapter(planTopicsAdapter);

        // Clears dates left from an earlier pass, so no stale value is carried on before a row is
        // tapped.
        viewModel.setSelectedDates("");
        // A tap stores the topic, moves the highlight so it starts at the tapped row and reveals
        // the continue button showing that row's date.
        planTopicsAdapter.setOnItemClickListener((topic, position) -> {
            viewModel.setSessionTopic(topic);
            planTopicsAdapter.setSelectionIndex(position);
            showContinueButton(position);
        });

        if (viewModel.getSelectedPlan() != null && viewModel.getSelectedPlan().getValue() != null) {
            // Coin plans show the amount minus the discount, so 100 and 20 give '80'. Other plans
            // show the discounted price only when one is available; otherwise the cost text is
            // left unchanged.
            if (viewModel.getSelectedPlan().getValue().usesCoins()) {
                getViewDataBinding().ivPlanDetailsCoinImage.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.ic_coin_animated).into(getViewDataBinding().ivPlanDetailsCoinImage);
                getViewDataBinding().tvPlanCost.setText(String.valueOf(viewModel.getSelectedPlan().getValue().getAmount() - viewModel.getSelectedPlan().getValue().getDiscount()));
            } else if(viewModel.getSelectedPlan().getValue().isPriceAvailable()){
                getViewDataBinding().tvPlanCost.setText(viewModel.getSelectedPlan().getValue().getPrice().discountedDisplayPrice());
            }
        }

        Picasso.get().load(R.drawable.ic_arrow_back_grey_24dp).into(getViewDataBinding().layoutDetailsTitle.ivBackButton);

        // Without a network it only shows a toast and stays on the screen; otherwise the selected
        // date text goes to the view model before moving on.
        binding.buttonContinue.setOnClickListener(view1 -> {
            if(Constants.isNetworkAvailable()) {
                viewModel.setSelectedDates(selectedDates);
                viewModel.setNextFragmentIndex();
            }else{
                ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.toast_no_data_connection), Toast.LENGTH_SHORT).show();
            }
        });
        Picasso.get().load(R.drawable.ic_arrow_back_black_24dp).into(getViewDataBinding().ivBackButtonNoNetwork);
        getViewDataBinding().layoutDetailsTitle.tvTitle.setText(R.string.select_appointments);
        getViewDataBinding().layoutDetailsTitle.flBackButton.setOnClickListener(view1 -> viewModel.navigateBack());
    }

    /**
     * Each plan emission sets the highlight length to the plan's validity before loading the
     * schedule. When offline, the retry button hides the offline layout and calls this method
     * again, so the network is checked afresh.
     */
    private void getSelectedPlanSchedule() {
        if (Constants.isNetworkAvailable()) {
            viewModel.getSelectedPlan().observe(getViewLifecycleOwner(), new Observer<PremiumPlan>() {
                @Override
                public void onChanged(PremiumPlan premiumPlan) {
                    if (premiumPlan != null) {
                        getViewDataBinding().setPremiumPlan(premiumPlan);
                        planTopicsAdapter.setSelectionRange(premiumPlan.getValidity());
                        getSchedule(premiumPlan);
                    }
                }
            });
        } else {
            getViewDataBinding().flLayoutNoNetwork.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTitleNoNetwork.setText(getText(R.string.error_no_internet_connection));
            Picasso.get().load(R.drawable.ic_arrow_back_grey_24dp).into(getViewDataBinding().ivBackButtonNoNetwork);
            getViewDataBinding().ivBackButtonNoNetwork.setOnClickListener(v -> viewModel.navigateBack());
            getViewDataBinding().tvRetry.setOnClickListener(v -> {
                getViewDataBinding().flLayoutNoNetwork.setVisibility(View.GONE);
                getSelectedPlanSchedule();
            });
        }
    }

    /**
     * Starts the button one button-height lower and animates it up into place over 500 ms with a
     * slight overshoot. The plural label uses the validity both as quantity and as the inserted
     * number, so a validity of 5 picks the form for 5 and shows 5.
     */
    private void showContinueButton(int position) {
        final View continueButton = getViewDataBinding().buttonContinue;
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setTranslationY(continueButton.getHeight());
        continueButton.animate()
                .translationY(0f)
                .setDuration(500)
                .setInterpolator(new OvershootInterpolator(0.7f))
                .withLayer()
                .start();
        getViewDataBinding().tvPlanSelected.setText(getResources().getQuantityString(R.plurals.premium_days_selected,
                viewModel.getSelectedPlan().getValue().getValidity(), viewModel.getSelectedPlan().getValue().getValidity()));
        // Only the tapped row's date is shown, not the whole span; a null row throws inside the
        // try and leaves selectedDates empty.
        try {
            selectedDates = planTopicsAdapter.getItemForPosition(position).getDisplayDate();
        } catch (Exception e) {
            e.printStackTrace();
            selectedDates ="";
        }

        getViewDataBinding().tvPlanSelectedDates.setText(selectedDates);

    }
}
