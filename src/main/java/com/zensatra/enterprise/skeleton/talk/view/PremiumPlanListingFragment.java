/*
 * Shows the premium plans for the course held in the shared ProductPurchaseViewModel, split into
 * sale, weekday (or popular) and weekend lists. When the view is created it checks the network. If
 * online, it wires the three RecyclerViews and observes the selected course, which loads that
 * course's plans and sorts them against the sale banners from StoreRetrieveDetails. Tapping a
 * regular plan opens a continue bar priced in coins or currency; tapping continue, or tapping a
 * sale plan, stores the plan on the view model and advances to the next fragment index, and a
 * course with exactly one plan skips the listing. The viewModel field is only assigned in
 * getViewModel, so that call must happen before onViewCreated reaches checkPlans.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanListingBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class PremiumPlanListingFragment extends BaseAppFragment<FragmentPremiumPlanListingBinding, ProductPurchaseViewModel> {

    public static final String TAG = PremiumPlanListingFragment.class.getSimpleName();
    /**
     * Holds the non-sale, non-weekend plans; for a flexi course this section is titled as popular
     * plans.
     */
    @Inject
    PremiumPlansAdapter premiumPlansAdapterWeekdays;
    @Inject
    PremiumPlansAdapter premiumPlansAdapterWeekEnds;
    /**
     * Clicking a plan in this adapter purchases it at once, with no continue bar.
     */
    @Inject
    PremiumPlansSaleAdapter premiumPlansAdapterSale;
    /**
     * Set by the wallet balance observer in getPremiumPlans and read by showContinueButton; it
     * stays 0 until the first balance arrives.
     */
    private int walletBalance;
    @Inject
    ViewModelFactory viewModelFactory;
    private ProductPurchaseViewModel viewModel;
    @Inject
    DateUtils dateUtils;

    /**
     * Latches after the first coin plan is seen, so the wallet balance is observed at most once
     * per fragment instance.
     */
    private boolean usingCoins = false;

    /**
     * The course whose plans were last requested; it lets re-emissions of the same course skip
     * reloading.
     */
    private Course thisCourse;
    /**
     * Captured in onViewCreated and used by the back buttons and by the countdown restart.
     */
    private FragmentActivity currentActivity;

    public static PremiumPlanListingFragment newInstance() {
        return new PremiumPlanListingFragment();
    }

    /**
     * The plan is stored before the index changes, so the selection is already set when the view
     * model moves to the next fragment.
     */
    private void purchasePremiumPlan(PremiumPlan premiumPlan) {
        viewModel.setSelectedPlan(premiumPlan);
        viewModel.setNextFragmentIndex();
    }

    /**
     * The click listener is rebound on every call, so continue always buys the plan tapped most
     * recently.
     */
    private void showContinueButton(PremiumPlan premiumPlan) {
        getViewDataBinding().llContinueButton.setVisibility(View.VISIBLE);
        getViewDataBinding().tvSelectedPlan.setText(premiumPlan.getName());
        // Coin plans show amount minus discount (amount 500, discount 100 shows "400"), and the
        // top-up layout appears when getAmount() exceeds walletBalance, e.g. 500 against a balance
        // of 300.
        if (usesCoins(premiumPlan)) {
            getViewDataBinding().tvPlanPriceButton.setText(
                    String.valueOf(premiumPlan.getAmount() - premiumPlan.getDiscount())
            );
            getViewDataBinding().ivPriceCoin.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.ic_coin_yellow)
                    .into(getViewDataBinding().ivPriceCoin);
            if (premiumPlan.getAmount() > walletBalance) {
                getViewDataBinding().llNoCoinsLayout.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.top_up).into(getViewDataBinding().ivPayment);
            } else {
                getViewDataBinding().llNoCoinsLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-coin plans show the price's discounted display value and never the top-up
            // layout.
            getViewDataBinding().tvPlanPriceButton.setText(
                    String.valueOf(premiumPlan.getPrice().discountedDisplayPrice()));
            getViewDataBinding().llNoCoinsLayout.setVisibility(View.GONE);
        }
        getViewDataBinding().llContinueButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_click);
            purchasePremiumPlan(premiumPlan);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPremiumPlanListingBinding binding = getViewDataBinding();
        FirebaseCrashlytics.getInstance().log("Premium Plan Listing page");
        currentActivity = new WeakReference<>(getActivity()).get();
        Picasso.get().load(R.drawable.back).into(getViewDataBinding().layoutPlanTitle.ivBackButton);
        Picasso.get().load(R.drawable.ic_coin_yellow)
                .into(getViewDataBinding().ivPayWithCoin);
        Picasso.get().load(R.drawable.ic_coin_yellow)
                .into(getViewDataBinding().ivCoinsInWallet);
        fetchPlans();
        // Nested scrolling is turned off so these lists move with the enclosing page instead of
        // scrolling on their own.
        getViewDataBinding().rvPremiumPlansWeekdays.setNestedScrollingEnabled(false);
        getViewDataBinding().rvPremiumPlansWeekends.setNestedScrollingEnabled(false);
        getViewDataBinding().layoutPlanTitle.tvTitle.setText(R.string.choose_your_plan);
        // Back opens ZensatraTalkActivity and then finishes this one; requireNonNull throws if no
        // activity was attached when the view was created.
        getViewDataBinding().layoutPlanTitle.ivBackButton.setOnClickListener(v -> {
            startActivity(ZensatraTalkActivity.newIntent(currentActivity));
            Objects.requireNonNull(currentActivity).finish();
        });
    }

    /**
     * Compares the payment type with "coins" ignoring case, so it requires non-null properties and
     * a non-null payment type.
     */
    private boolean usesCoins(PremiumPlan premiumPlan) {
        return premiumPlan.getProperties().getPaymentType().equalsIgnoreCase("coins");
    }

    /**
     * Online, the progress bar shows and the plan page stays hidden until a course arrives.
     * Offline, the no-network layout appears, and retry hides it and calls fetchPlans again, which
     * repeats until the network is available.
     */
    private void fetchPlans() {
        if (Constants.isNetworkAvailable()) {
            initializePlanViews();
            getViewDataBinding().pbPlanProgress.setVisibility(View.VISIBLE);
            getViewDataBinding().flPlanPage.setVisibility(View.GONE);
            checkPlans();
        } else {
            getViewDataBinding().flLayoutNoNetwork.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTitleNoNetwork.setText(getText(R.string.choose_your_plan));
            Picasso.get().load(R.drawable.back).into(getViewDataBinding().ivBackButtonNoNetwork);
            getViewDataBinding().ivBackButtonNoNetwork.setOnClickListener(v -> {
                startActivity(ZensatraTalkActivity.newIntent(currentActivity));
                currentActivity.finish();
            });
            getViewDataBinding().tvRetry.setOnClickListener(v -> {
                getViewDataBinding().flLayoutNoNetwork.setVisibility(View.GONE);
                fetchPlans();
            });
        }
    }

    /**
     * Plans are reloaded only when the course id changes, but the coin banner and the section
     * titles are refreshed on every non-null emission.
     */
    private void checkPlans() {
        viewModel.getSelectedCourse().
                observe(getViewLifecycleOwner(), course -> {
                    if (course != null) {
                        // Only reload plans when a different course is selected
                        if (thisCourse == null || thisCourse.getId() != course.getId()) {
                            getViewDataBinding().flPlanPage.setVisibility(View.VISIBLE);
                            getPremiumPlans(course);
                            thisCourse = course;
                        }
                        // A coin discount of 50.7 is shown as 50 because of the int cast. Any
                        // failure while reading the pricing or the format string hides the banner
                        // instead of crashing.
                        try {
                            if (course.getPricing() != null && course.getPricing().getPrice() != null
                                    && course.getPricing().getPrice().getCoinDiscount() > 0) {
                                getViewDataBinding().llCoinUpto.setVisibility(View.VISIBLE);
                                getViewDataBinding().tvCoinDiscount.setText(
                                        String.format(Locale.ENGLISH, (String) getResources().
                                                getText(R.string.upto_coins_discount), (int) course.getPricing().getPrice().getCoinDiscount())
                                );
                            } else {
                                getViewDataBinding().llCoinUpto.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            getViewDataBinding().llCoinUpto.setVisibility(View.GONE);
                        }
                        // Day-type courses get day-wise titles; every other course gets the flexi
                        // titles.
                        if (course.isDayType()) {
                            getViewDataBinding().planTitleText.setText(getResources().getText(R.string.daywise_plans));
                            getViewDataBinding().planBannerSubtitle1.setText(getResources().getText(R.string.daytype_subtitle1));
                            getViewDataBinding().planBannerSubtitle2.setText(getResources().getText(R.string.daytype_subtitle2));
                            getViewDataBinding().tvWeekdays.setText(getResources().getText(R.string.daywise_weekdays));
                        } else {
                            getViewDataBinding().planTitleText.setText(getResources().getText(R.string.flexi_plans));
                            getViewDataBinding().planBannerSubtitle1.setText(getResources().getText(R.string.flexitype_subtitle1));
                            getViewDataBinding().planBannerSubtitle2.setText(getResources().getText(R.string.flexitype_subtitle2));
                            getViewDataBinding().tvWeekdays.setText(getResources().getText(R.string.popular_plans));
                        }
                    }
                }
        );
    }

    /**
     * Weekday and weekend taps mark the tapped row as selected before showing the continue bar.
     */
    private void initializePlanViews() {
        getViewDataBinding().rvPremiumPlansWeekdays.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvPremiumPlansWeekends.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvPremiumPlansSale.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvPremiumPlansWeekdays.setAdapter(premiumPlansAdapterWeekdays);
        getViewDataBinding().rvPremiumPlansWeekends.setAdapter(premiumPlansAdapterWeekEnds);
        getViewDataBinding().rvPremiumPlansSale.setAdapter(premiumPlansAdapterSale);
        premiumPlansAdapterWeekdays.setOnItemClickListener((plan, position) -> {
            premiumPlansAdapterWeekdays.setSelectedIndex(position);
            showContinueButton(plan);
        });
        premiumPlansAdapterWeekEnds.setOnItemClickListener((plan, position) -> {
            premiumPlansAdapterWeekEnds.setSelectedIndex(position);
            showContinueButton(plan);
        });
        premiumPlansAdapterSale.setOnItemClickListener((plan, position) ->
                purchasePremiumPlan(plan));
    }

    /**
     * Gets the view model scoped to this fragment through the injected factory and caches it in
     * viewModel, which the other methods depend on.
     */
    @Override
    public ProductPurchaseViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium_plan_listing;
    }

    private void getPremiumPlans(Course course) {
        // Each emission hides the progress bar. A null or empty list leaves all lists untouched.
        viewModel.getPremiumPlans(course).observe(getViewLifecycleOwner(), premiumPlans -> {
            getViewDataBinding().pbPlanProgress.setVisibility(View.GONE);
            List<PremiumPlan> premiumPlansFiltered = new ArrayList<>();
            List<PremiumPlan> premiumPlansWeekends = new ArrayList<>();
            List<PremiumPlan> premiumPlansSale = new ArrayList<>();
            List<Advertisement> advertisements = StoreRetrieveDetails.getInstance().getAppBannerContent();
            if (premiumPlans != null && premiumPlans.size() > 0) {
                // Exactly one plan is selected automatically and hasOnePlan is set before
                // advancing, so the listing is never shown.
                if (premiumPlans.size() == 1) {
                    viewModel.setSelectedPlan(premiumPlans.get(0));
                    viewModel.setHasOnePlan(true);
                    viewModel.setNextFragmentIndex();
                } else {
                    viewModel.setHasOnePlan(false);
                    // A sale plan goes only to the sale list; every other plan goes to the weekend
                    // or weekday list according to isWeekEndPlan.
                    for (PremiumPlan premiumPlan : premiumPlans) {
                        boolean isSale = false;
                        // A one-element array lets the anonymous Picasso callback change the flag.
                        // It turns true only when a banner load succeeds, which happens
                        // asynchronously.
                        final boolean[] imageSet = {false};
                        if (advertisements != null) {
                            Advertisement advertisement;
                            // A plan is on sale when a sale banner lists its uuid
                            for (int i = 0; i < advertisements.size(); i++) {
                                advertisement = advertisements.get(i);
                                if (advertisement.getType().equalsIgnoreCase("image_banner") &&
                                        advertisement.getTitle().equalsIgnoreCase("Sale banner") &&
                                        advertisement.getContents().getButton().getPlanUuids().contains(premiumPlan.getUuid())) {
                                    isSale = true;
                                    // Only a match on the banner at index 0 starts the countdown;
                                    // a matching sale banner at index 2 shows no timer.
                                    if (i == 0) {
                                        getETA(advertisement.getContents().getButton().getSaleEndTime());
                                        Picasso.get().load(R.drawable.clock).into(getViewDataBinding().ivClock);
                                    }
                                    if (!imageSet[0]) {
                                        try {
                                            Picasso.get().load(advertisement.getContents().getButton().getSubscriptionPageBanner())
                                                    .placeholder(R.drawable.ic_advt_placeholder)
                                                    .into(getViewDataBinding().ivSubscriptionBanner, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            imageSet[0] = true;
                                                        }

                                                        @Override
                                                        public void onError(Exception e) {
                                                            Picasso.get().load(R.drawable.ic_advt_placeholder)
                                                                    .into(getViewDataBinding().ivSubscriptionBanner);
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            Timber.e(e);
                                            Picasso.get().load(R.drawable.ic_advt_placeholder)
                                                    .into(getViewDataBinding().ivSubscriptionBanner);
                                        }
                                    }
                                    premiumPlansSale.add(premiumPlan);
                                }
                            }
                        }
                        if (!isSale) {
                            if (premiumPlan.isWeekEndPlan()) {
                                premiumPlansWeekends.add(premiumPlan);
                            } else {
                                premiumPlansFiltered.add(premiumPlan);
                            }
                        }
                        // The first coin plan starts one observer, which keeps walletBalance and
                        // the wallet text current for later continue-bar checks.
                        if (usesCoins(premiumPlan) && !usingCoins) {
                            usingCoins = true;
                            viewModel.getWalletBalance().observe(getViewLifecycleOwner(), balance -> {
                                walletBalance = balance;
                                getViewDataBinding().llWalletBalance.setVisibility(View.VISIBLE);
                                getViewDataBinding().tvWalletBalance.setText(String.valueOf(balance));
                            });
                        }
                    }
                    displayPremiumPlans(premiumPlansSale, premiumPlansFiltered, premiumPlansWeekends);
                }
            }
        });
    }

    /**
     * Each non-empty list is sent to its adapter and faded in from alpha 0 over 1000 ms; each
     * empty list's section is hidden.
     */
    private void displayPremiumPlans(List<PremiumPlan> premiumPlansSale, List<PremiumPlan> premiumPlansFiltered,
                                     List<PremiumPlan> premiumPlansWeekends) {
        Timber.tag(TAG).i("Plans fetched");
        if (premiumPlansSale.size() > 0) {
            premiumPlansAdapterSale.updateList(premiumPlansSale);
            getViewDataBinding().llFlashSaleLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().llFlashSaleLayout.setAlpha(0.0f);
            getViewDataBinding().llFlashSaleLayout.animate()
                    .alpha(1.0f)
                    .setDuration(1000)
                    .withLayer()
                    .start();
        } else {
            // With no sale plans, the weekday section is set GONE here, so the visibility check
            // below then fades it in when there are weekday plans.
            getViewDataBinding().rlPremiumPlansWeekdays.setVisibility(View.GONE);
        }
        if (premiumPlansFiltered.size() > 0) {
            premiumPlansAdapterWeekdays.updateList(premiumPlansFiltered);
            // If the weekday section is already visible, it receives the new list without a fade.
            if (getViewDataBinding().rlPremiumPlansWeekdays.getVisibility() != View.VISIBLE) {
                getViewDataBinding().rlPremiumPlansWeekdays.setVisibility(View.VISIBLE);
                getViewDataBinding().rlPremiumPlansWeekdays.setAlpha(0.0f);
                getViewDataBinding().rlPremiumPlansWeekdays.animate()
                        .alpha(1.0f)
                        .setDuration(1000)
                        .withLayer()
                        .start();
            }
        } else {
            getViewDataBinding().rlPremiumPlansWeekdays.setVisibility(View.GONE);
        }
        if (premiumPlansWeekends.size() > 0) {
            premiumPlansAdapterWeekEnds.updateList(premiumPlansWeekends);
            getViewDataBinding().rlPremiumPlansWeekends.setVisibility(View.VISIBLE);
            getViewDataBinding().rlPremiumPlansWeekends.setAlpha(0.0f);
            getViewDataBinding().rlPremiumPlansWeekends.animate()
                    .alpha(1.0f)
                    .setDuration(1000)
                    .withLayer()
                    .start();
        } else {
            getViewDataBinding().rlPremiumPlansWeekends.setVisibility(View.GONE);
        }
    }

    /**
     * A parse failure is only logged, and no countdown is shown. For example, an eta of 3600
     * starts a one-hour timer, while 90000 or a past end time starts nothing.
     */
    private void getETA(String endTime) {
        try {
            long eta = dateUtils.getETA(endTime, "GMT",
                    "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);
            // Count down only when the sale ends within the next day (in seconds)
            if (eta > 0 && eta <= 86400)
                startCountDown(eta);
        } catch (ParseException e) {
            Timber.e(e);
        }
    }

    /**
     * The end-time layout is shown first; the timer runs for diff seconds and ticks every second.
     */
    private void startCountDown(long diff) {
        getViewDataBinding().llEndTimeLayout.setVisibility(View.VISIBLE);
        try {
            new CountDownTimer(diff * 1000, 1000) {
                // For 5,400,000 ms remaining, hours are 1 and minutes are 90 − 60 = 30, so the
                // text reads "01:30 HRS".
                public void onTick(long millisUntilFinished) {
                    try {
                        getViewDataBinding().tvEndTime.setText(String.format(Locale.ENGLISH, "%02d:%02d HRS",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

                // The same intent is relaunched after finishing, so the page reloads without the
                // ended sale; the checks skip this when the activity is already gone.
                public void onFinish() {
                    // Restart the activity once the sale has ended
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        currentActivity.finish();
                        startActivity(currentActivity.getIntent());
                    }
                }
            }.start();
        } catch (Exception e) {
            Timber.e(e);
            getViewDataBinding().llEndTimeLayout.setVisibility(View.GONE);
        }
    }
}
