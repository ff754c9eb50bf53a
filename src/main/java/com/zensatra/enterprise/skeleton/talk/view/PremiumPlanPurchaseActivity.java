/*
 * Drives the premium plan purchase flow for one course. onCreate reads the course, an optional
 * plan or plan UUID and deep link from the intent, picks the starting page, and observeTabs swaps
 * fragments in llContainer whenever the view model's fragment index changes. Payment runs in
 * PaymentActivity under request code 1000, and its result is written into the view model's payment
 * status. The observer in checkPaymentStatus reacts to each status code, chaining from starting
 * payment to purchasing the plan to the confirmation dialog and analytics events. The purchasing,
 * buyingCoins and buyingWithCash flags stop repeated status emissions from launching the same step
 * twice.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityPremiumPlanPurchaseBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.PurchaseConfirmationDialogData;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.pojo.subscription.UpcomingSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class PremiumPlanPurchaseActivity extends BaseActivity<ActivityPremiumPlanPurchaseBinding, ProductPurchaseViewModel> implements HasAndroidInjector {

    public final static String TAG = PremiumPlanPurchaseActivity.class.getSimpleName();
    /**
     * Set while a purchase request is in flight, so that a second status 100 does not start
     * another purchasePremiumPlan call. It is cleared when a result arrives or when back is
     * pressed.
     */
    private boolean purchasing = false;
    /**
     * The coin and cash flags stop status -4 or 1800 from opening PaymentActivity again. Both are
     * cleared only when the payment status becomes 0.
     */
    private boolean buyingCoins = false;
    private boolean buyingWithCash = false;
    /**
     * Counts how often status 2015 has been re-triggered after a failed user update;
     * retryPhoneNumberUpdate stops at 4.
     */
    private int retryCount = 0;

    /**
     * deepLink and planUUID both come from intent extras; the deep-link route in onCreate runs
     * only when both are non-null.
     */
    private String deepLink = null;
    private String planUUID = null;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    DateUtils dateUtils;

    ProductPurchaseViewModel viewModel;

    Course course;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium_plan_purchase;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Branches on the intent extras. Without a "course" extra the selection is reset and the
        // flow starts from whatever index the view model holds after resetSelection. Every branch
        // ends by calling observeTabs, which shows a fragment for the current index.
        if ((getIntent().getExtras() != null)) {
            if (getIntent().getExtras().containsKey("course")) {
                this.course = getIntent().getExtras().getParcelable("course");
                viewModel.setCourse(course);

                // plan_uuid is read before deep_link because the deep-link branch needs both
                // values to fetch the plan.
                if (getIntent().getExtras().containsKey("plan_uuid")) {
                    planUUID = getIntent().getExtras().getString("plan_uuid");
                }

                if (getIntent().getExtras().containsKey("deep_link")) {
                    this.deepLink = getIntent().getExtras().getString("deep_link");

                    if (deepLink != null && planUUID != null) {
                        // The plan is fetched by UUID and used only if it is active and its course
                        // id, compared as a string, equals the intent's course id. Otherwise a
                        // toast is shown and the selection is reset.
                        viewModel.getDetailsOfPlan(planUUID).observe(this, planDetails -> {

                            if (planDetails != null && planDetails.isActive() && planDetails.getCourse() != null && (String.valueOf(planDetails.getCourse()).equals(String.valueOf(course.getId())))) {
                                // "start_date" jumps straight to the date picker. "payment" skips
                                // it when possible: it goes to payment directly if the plan needs
                                // no dates, and otherwise only if no existing subscription
                                // overlaps.
                                if (deepLink.equalsIgnoreCase("start_date")) {
                                    viewModel.setSelectedPlan(planDetails);
                                    viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CHOOSE_DATE);
                                } else if (deepLink.equalsIgnoreCase("payment")) {
                                    viewModel.setSelectedPlan(planDetails);
                                    // The value returned for the plan's validity days, in the ISO
                                    // UTC pattern, is the second day checked for overlap against
                                    // existing subscriptions.
                                    String planValidaty = dateUtils.addDays(planDetails.getValidity(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

                                    boolean needsDateSelection = planDetails.needsDates();
                                    if (!needsDateSelection) {
                                        viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_PAYMENT);
                                    } else {
                                        try {

                                            boolean alreadyPurchased = false;
                                            // Every timestamp is reduced to "yyyy MM dd" and
                                            // parsed back, so comparisons are by calendar day and
                                            // time of day is ignored.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd", Locale.ENGLISH);

                                            // Today in GMT, reformatted from the ISO pattern to
                                            // the day-only pattern.
                                            String currentDate = dateUtils.getDisplayDateTime(dateUtils.getCurrentDateTimeInFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null);
                                            String planAddedDate = dateUtils.getDisplayDateTime(planValidaty, "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null);

                                            List<ActiveSubscriptions> activeSubscriptions = StoreRetrieveDetails.getInstance().getActiveSubscriptions();
                                            List<UpcomingSubscriptions> upcomingSubscriptions = StoreRetrieveDetails.getInstance().getUpcomingSubscriptions();

                                            // Scans active subscriptions for one that blocks
                                            // buying now. It must be the same weekend or weekday
                                            // type as this plan, and weekday plans must also share
                                            // the course. Either today or the validity day must
                                            // fall within its start and end days, ends included,
                                            // and its course must equal this course.
                                            if (activeSubscriptions != null && activeSubscriptions.size() > 0) {
                                                boolean showingWeekendPlans = planDetails.isWeekEndPlan();
                                                for (ActiveSubscriptions activeSubscription : activeSubscriptions) {
                                                    try {
                                                        // Weekend plans match on plan type only; weekday plans also need the same course
                                                        if ((activeSubscription.getSubscriptionPlan().isWeekEndPlan() && showingWeekendPlans) ||
                                                                (!activeSubscription.getSubscriptionPlan().isWeekEndPlan() && !showingWeekendPlans
                                                                        && String.valueOf(course.getId()).equals(String.valueOf(activeSubscription.getSubscriptionPlan().getCourse())))) {

                                                            // Example: a subscription from day S to day E with
                                                            // today equal to E. after(S) is true but before(E)
                                                            // is false, so the compareTo(E) == 0 clause is what
                                                            // marks it as already purchased.
                                                            Date currentDateDate = sdf.parse(currentDate);
                                                            Date planAddedDateDate = sdf.parse(planAddedDate);

                                                            Date subscriptionStartDate = sdf.parse(dateUtils.getDisplayDateTime(activeSubscription.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                                            Date subscriptionEndDate = sdf.parse(dateUtils.getDisplayDateTime(activeSubscription.getEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                                            if (((currentDateDate != null && ((currentDateDate.after(subscriptionStartDate) && currentDateDate.before(subscriptionEndDate))
                                                                    || currentDateDate.compareTo(subscriptionStartDate) == 0
                                                                    || currentDateDate.compareTo(subscriptionEndDate) == 0))
                                                                    || (planAddedDateDate != null && ((planAddedDateDate.after(subscriptionStartDate) && planAddedDateDate.before(subscriptionEndDate))
                                                                    || planAddedDateDate.compareTo(subscriptionStartDate) == 0
                                                                    || planAddedDateDate.compareTo(subscriptionEndDate) == 0))) && course != null && (activeSubscription.getSubscriptionPlan().getCourse().toString().equalsIgnoreCase(String.valueOf(course.getId())))) {
                                                                alreadyPurchased = true;
                                                            }
                                                        }
                                                    } catch (ParseException e) {
                                                        // A subscription whose dates cannot be parsed is
                                                        // skipped, and the scan goes on with the next one.
                                                        e.printStackTrace();
                                                    }

                                                    // The first matching subscription is enough, so the
                                                    // loop stops there.
                                                    if (alreadyPurchased) {
                                                        break;
                                                    }

                                                }
                                            }
                                            // Upcoming subscriptions are checked only if no active
                                            // one matched, using the same inclusive day rule.
                                            if (!alreadyPurchased) {
                                                if (upcomingSubscriptions != null && upcomingSubscriptions.size() > 0) {
                                                    for (UpcomingSubscriptions upcomingSubscription : upcomingSubscriptions) {
                                                        try {
                                                            // Unlike the active loop, the weekend flag here
                                                            // comes from stored user details rather than from
                                                            // the plan's own isWeekEndPlan.
                                                            boolean showingWeekendPlans = StoreRetrieveDetails.getInstance().getBooleanUserDetails("showingWeekendPlans");

                                                            if ((upcomingSubscription.getSubscriptionPlan().isWeekEndPlan() && showingWeekendPlans) ||
                                                                    (!upcomingSubscription.getSubscriptionPlan().isWeekEndPlan() && !showingWeekendPlans
                                                                            && String.valueOf(course.getId()).equals(String.valueOf(upcomingSubscription.getSubscriptionPlan().getCourse())))) {

                                                                Date currentDateDate = sdf.parse(currentDate);
                                                                Date planAddedDateDate = sdf.parse(planAddedDate);

                                                                Date subscriptionStartDate = sdf.parse(dateUtils.getDisplayDateTime(upcomingSubscription.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                                                Date subscriptionEndDate = sdf.parse(dateUtils.getDisplayDateTime(upcomingSubscription.getEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                                                if (((currentDateDate != null && ((currentDateDate.after(subscriptionStartDate) && currentDateDate.before(subscriptionEndDate))
                                                                        || currentDateDate.compareTo(subscriptionStartDate) == 0
                                                                        || currentDateDate.compareTo(subscriptionEndDate) == 0))
                                                                        || (planAddedDateDate != null && ((planAddedDateDate.after(subscriptionStartDate) && planAddedDateDate.before(subscriptionEndDate))
                                                                        || planAddedDateDate.compareTo(subscriptionStartDate) == 0
                                                                        || planAddedDateDate.compareTo(subscriptionEndDate) == 0))) && course != null && (upcomingSubscription.getSubscriptionPlan().getCourse().toString().equalsIgnoreCase(String.valueOf(course.getId())))) {
                                                                    alreadyPurchased = true;
                                                                }
                                                            }
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                        if (alreadyPurchased) {
                                                            break;
                                                        }

                                                    }
                                                }
                                            }
                                            // With no overlap, today in "dd MMM" form becomes the
                                            // selected date and the flow goes to payment. With an
                                            // overlap, the user must pick a date on the
                                            // choose-date page.
                                            if (!alreadyPurchased) {
                                                String dateDisplay = (dateUtils.getDisplayDateTime(dateUtils.getCurrentDateTimeInFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM", null));
                                                viewModel.setSelectedDates(dateDisplay);
                                                viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_PAYMENT);
                                            } else {
                                                viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CHOOSE_DATE);
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CHOOSE_DATE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(this, "This plan is currently not active", Toast.LENGTH_SHORT).show();
                                viewModel.resetSelection();
                            }

                            observeTabs();

                        });
                    } else {
                        // A deep link without a plan UUID falls back to the same plan-extra
                        // handling as the non-deep-link branch.
                        if (getIntent().getExtras().containsKey("plan")) {
                            PremiumPlan premiumPlan = getIntent().getExtras().getParcelable("plan");
                            if (premiumPlan != null) {
                                viewModel.setSelectedPlan(premiumPlan);
                            }
                        } else {
                            viewModel.resetSelection();
                        }
                        // Called after the plan is set or reset, so the view model can move on
                        // from the page that matches that selection.
                        viewModel.setNextFragmentIndex();
                        observeTabs();
                    }
                } else {
                    if (getIntent().getExtras().containsKey("plan")) {
                        PremiumPlan premiumPlan = getIntent().getExtras().getParcelable("plan");
                        if (premiumPlan != null) {
                            viewModel.setSelectedPlan(premiumPlan);
                        }
                    } else {
                        viewModel.resetSelection();
                    }
                    viewModel.setNextFragmentIndex();
                    observeTabs();
                }

            } else {
                viewModel.resetSelection();
                observeTabs();
            }
        } else {
            viewModel.resetSelection();
            observeTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the container content with the plan details fragment. commitAllowingStateLoss lets
     * this run from an observer even after the state has been saved.
     */
    private void getPremiumPlanDetails() {
        Fragment premiumPlanDetailsFragment = PremiumPlanDetailsFragment.newInstance();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(getViewDataBinding().llContainer.getId(), premiumPlanDetailsFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Unlike the other page switches, this adds rather than replaces, and commits with state
     * checks enabled.
     */
    private void getPremiumPlans() {
        Fragment premiumPlanListingFragment = PremiumPlanListingFragment.newInstance();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(getViewDataBinding().llContainer.getId(), premiumPlanListingFragment);
        transaction.commit();
    }

    /**
     * Maps each fragment index emitted by the view model to a page switch. RESET restarts the talk
     * screen and finishes this activity, and an unknown index is only logged.
     */
    private void observeTabs() {
        viewModel.getFragmentIndex().observe(this, index -> {
            switch (index) {
                case FRAGMENT_LISTING:
                    getPremiumPlans();
                    break;
                case FRAGMENT_CHOOSE_DATE:
                    getPremiumPlanDetails();
                    break;
                case FRAGMENT_PAYMENT:
                    proceedToPurchase();
                    break;
                case FRAGMENT_CONFIRMATION:
                    showPurchaseConfirmation();
                    break;
                case RESET:
                    startActivity(ZensatraTalkActivity.newIntent(this));
                    this.finish();
                    break;
                default:
                    Timber.tag(TAG).e("No listing for the tab index!");
            }
        });
    }

    private void proceedToPurchase() {
        Fragment premiumPlanPaymentFragment = PremiumPlanPaymentFragment.newInstance();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(getViewDataBinding().llContainer.getId(), premiumPlanPaymentFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the progress bar and hides the container until the view model's purchase LiveData
     * emits. On success it moves to the confirmation page and then saves the purchase. On a null
     * result or an error it shows a toast and the page stays as it is.
     */
    private void purchasePremiumPlan(PremiumPlan plan) throws NullPointerException {
        purchasing = true;
        getViewDataBinding().planPurchaseProgress.setVisibility(View.VISIBLE);
        getViewDataBinding().llContainer.setVisibility(View.INVISIBLE);
        viewModel.purchasePremiumPlan(plan).observe(this, result -> {
            getViewDataBinding().planPurchaseProgress.setVisibility(View.INVISIBLE);
            getViewDataBinding().llContainer.setVisibility(View.VISIBLE);
            // Forces the payment status back to 0 unless it is already 0. That clears buyingCoins
            // and buyingWithCash through the status observer and stops the 100 that led here from
            // being handled again.
            if (viewModel.getPaymentStatus().getValue() == null || viewModel.getPaymentStatus().getValue() != 0) {
                viewModel.setPaymentStatus(0);
            }
            if (result != null) {
                purchasing = false;
                if (result.getSuccess() != null && result.getSuccess()) {
                    Timber.tag(TAG).i("Purchase result");
                    viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CONFIRMATION);
                    viewModel.savePurchase();
                } else if (result.getError() != null) {
                    ToastCompat.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
                    Timber.tag(TAG).e("Plan purchase failed!");
                }
            } else {
                purchasing = false;
                ToastCompat.makeText(this, "Could not purchase the plan, please try again later!", Toast.LENGTH_SHORT).show();
                Timber.tag(TAG).e("Plan purchase failed!");
            }
        });
    }

    /**
     * With retryCount starting at 0, status 2015 is re-emitted four times (count 1 to 4). A fifth
     * failure only shows the error toast.
     */
    private void retryPhoneNumberUpdate() {
        if (retryCount < 4) {
            retryCount = retryCount + 1;
            viewModel.setPaymentStatus(2015);
        } else {
            ToastCompat.makeText(ApplicationClass.getContext(), "Error updating user. Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The three newIntent overloads write extras under the keys onCreate reads: "course", plus
     * either "plan", or "plan_uuid" and "deep_link".
     */
    public static Intent newIntent(Context context, Course course) {
        Intent intent = new Intent(context, PremiumPlanPurchaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newIntent(Context context, Course course, PremiumPlan plan) {
        Intent intent = new Intent(context, PremiumPlanPurchaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        bundle.putParcelable("plan", plan);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newIntent(Context context, Course course, String planUUID, String deepLink) {
        Intent intent = new Intent(context, PremiumPlanPurchaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        bundle.putString("plan_uuid", planUUID);
        bundle.putString("deep_link", deepLink);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds a reference string such as "planID: <uuid> selectedDates: <dates>" from the current
     * selection and passes it to PaymentActivity. Either part is left out when its value is
     * missing or empty.
     */
    public void buyPremiumPlanWithCash(PremiumPlan plan) {
        buyingWithCash = true;
        String premiumPlanID = "";
        if (viewModel.getSelectedPlan().getValue() != null) {
            premiumPlanID = "planID: " + Objects.requireNonNull(getViewModel().getSelectedPlan().getValue()).getUuid();
        }
        if (getViewModel().getSelectedDates() != null && !getViewModel().getSelectedDates().equals("")) {
            premiumPlanID += " selectedDates: " + getViewModel().getSelectedDates();
        }

        // With a coin discount, a new Price is built from the view model's payment amount, as an
        // int and as a float, plus the plan's coin count and coin discount. Without one, only the
        // product id is passed.
        if (viewModel.usesCoinDiscount()) {
            Price originalPrice = plan.getPrice();
            Price priceObject = new Price((int) viewModel.getPriceForPayment(),
                    viewModel.getPriceForPayment(), originalPrice.getCoins(),
                    0.0f, originalPrice.getCoinDiscount(), true);
            Intent intent = PaymentActivity.newIntent(this, plan.getProperties().getProductID(), priceObject, premiumPlanID);
            // Request code 1000 is what onActivityResult matches to pick up the payment outcome.
            startActivityForResult(intent, 1000);
        } else {
            Intent intent = PaymentActivity.newIntent(this, plan.getProperties().getProductID(), premiumPlanID);
            startActivityForResult(intent, 1000);
        }
    }

    public void buyPremiumPlanWithCoins(PremiumPlan plan) {
        buyingCoins = true;
        // The coin cost converted to money comes from the view model. requireNonNull throws if
        // that LiveData has no value yet.
        Price priceObject = getViewModel().getCostInRealWorldMoney(plan).getValue();
        Intent intent = PaymentActivity.newIntent(this, Objects.requireNonNull(priceObject));
        startActivityForResult(intent, 1000);
    }

    /**
     * Registers the observer that drives payment and purchase from status codes. Statuses -4 and
     * 1800 start cash or coin payment unless that kind of payment is already under way. 200
     * becomes 100, and 100 purchases the plan. 777 reopens the payment page, 404 resets to 0, and
     * 2015 updates user data. 0 clears the buying flags.
     */
    public void checkPaymentStatus() {
        viewModel.getPaymentStatus().observe(this, purchaseResult -> {
            switch (purchaseResult) {
                case -4:
                case 1800:
                    PremiumPlan premiumPlan = viewModel.getSelectedPlan().getValue();
                    if (premiumPlan != null) {
                        // Plans that do not use coins go to cash payment. Coin plans go to coin
                        // payment only while no payment of either kind is under way.
                        if (!premiumPlan.usesCoins() && premiumPlan.isPriceAvailable() && !buyingWithCash) {
                            buyPremiumPlanWithCash(premiumPlan);
                        } else if (premiumPlan.isPriceAvailable() && !buyingCoins && !buyingWithCash) {
                            buyPremiumPlanWithCoins(Objects.requireNonNull(viewModel.getSelectedPlan().getValue()));
                        }
                    }
                    break;
                case 100:
                    if (!purchasing) {
                        purchasePremiumPlan(viewModel.getSelectedPlan().getValue());
                    }
                    break;
                case 200:
                    viewModel.setPaymentStatus(100);
                    break;
                case 777:
                    proceedToPurchase();
                    break;
                case 404:
                    viewModel.setPaymentStatus(0);
                    break;
                case 2015:
                    try {
                        // On success the status is reset to 0 and the payment page is shown again.
                        // A null response goes through retryPhoneNumberUpdate, which may set 2015
                        // again and re-enter this case.
                        viewModel.updateUserData().observe(this, response -> {
                            if (response != null) {
                                ToastCompat.makeText(ApplicationClass.getContext(), "User details updated", Toast.LENGTH_LONG).show();
                                viewModel.updateUserProgress();
                                viewModel.setPaymentStatus(0);
                                proceedToPurchase();
                            } else {
                                retryPhoneNumberUpdate();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log("Phone num update failed?");
                        viewModel.checkError();
                    }
                    break;
                case 0:
                    buyingCoins = false;
                    buyingWithCash = false;
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Timber.tag(TAG).i("onActivityResult");
            int paymentStatus = 0;
            if (resultCode == Activity.RESULT_OK) {
                paymentStatus = data.getIntExtra("transactionState", 0);
                Timber.tag(TAG).i("setting payment status");
                // For status 200 the transaction id and the final amount are stored on the
                // selected plan and in the view model before the status is published. Coins are
                // redeemed when a coin discount was used.
                if (paymentStatus == 200) {
                    String trxId = data.getStringExtra(getString(R.string.razorpay_payment_id));
                    PremiumPlan premiumPlan = viewModel.getSelectedPlan().getValue();
                    if (premiumPlan != null && trxId != null) {
                        premiumPlan.setTransactionID(trxId);
                    }
                    double finalAmount = data.getFloatExtra("finalAmount", 0);
                    viewModel.setFinalAmountPaid((float) finalAmount);
                    viewModel.setSelectedPlan(premiumPlan);

                    if (viewModel.usesCoinDiscount()) {
                        viewModel.redeemCoins(premiumPlan.getProperties().getProductID(), trxId);
                    }
                }
                // Publishing the status last means the observer sees the transaction data already
                // in place; 200 then turns into 100, which starts purchasePremiumPlan.
                getViewModel().setPaymentStatus(paymentStatus);
            }
        }
    }

    @Override
    public ProductPurchaseViewModel getViewModel() {
        viewModel = new ViewModelProvider(this,viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }

    /**
     * Shown when the index reaches the confirmation page. The dialog cannot be cancelled, and the
     * purchase events are sent before it is displayed.
     */
    private void showPurchaseConfirmation() {
        String planName = "plan";
        if(getViewModel().getSelectedPlan().getValue()!=null) {
            planName = getViewModel().getSelectedPlan().getValue().getName();
        }
        String purchaseDescription = "Confirmation description";
        PurchaseConfirmationDialogData data = new PurchaseConfirmationDialogData().withDescription(purchaseDescription)
                .withPurchaseType("plan").withTitle("You have subscribed to the " + planName)
                .withImageUrl("https://images.pexels.com/photos/414612/pexels-photo-414612.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500");
        DialogFragment confirmationDialog = PurchaseConfirmationDialogFragment.newInstance(data);
        FragmentManager fm = getSupportFragmentManager();

        sendPurchaseEvents(planName);
        confirmationDialog.setCancelable(false);
        confirmationDialog.show(fm, "confirmationDialog");
    }

    /**
     * Sends the subscription analytics events. It reads the selected plan's properties without a
     * null check, so a plan must be selected.
     */
    private void sendPurchaseEvents(String planName) {
        ArrayMap<String, Object> params;

        String productID = viewModel.getSelectedPlan().getValue().getProperties().getProductID();

        params = new ArrayMap<String, Object>() {{

            // An empty product id makes the plan name the order id; otherwise the view model's
            // product is used.
            String orderID = productID.equals("")?planName:viewModel.getProduct();
            put("fb_order_id", orderID);
            put("plan_name", planName);
            put("start_date", viewModel.getSelectedDates());
            put("amount_paid", viewModel.getFinalAmount());
        }};

        Constants.triggerEvent("SubscriptionMade", params, false);
        // Event names combine a fixed prefix with the product id or the plan's course, so each
        // product and course gets its own event.
        Constants.triggerEvent("Subscription_" + productID, new ArrayMap<String, Object>() {{
            put("plan_name", planName);
        }}, false);
        Constants.triggerEvent("Course_Subscription_" + viewModel.getSelectedPlan().getValue().getCourse(), new ArrayMap<String, Object>() {{
            put("plan_name", planName);
        }}, false);

        // A final amount above 0 is reported as a paid subscribe event with that value. Zero or
        // less is reported as a start-trial event with value 0.0 and a free-subscription event.
        if (viewModel.getFinalAmount() > 0) {
            Constants.triggerStandardFBEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, viewModel.getFinalAmount(), params);
            Constants.triggerEvent("Paid_Course_Subscription_" + viewModel.getSelectedPlan().getValue().getCourse(), params, false);
        } else {
            Constants.triggerStandardFBEvent(AppEventsConstants.EVENT_NAME_START_TRIAL, 0.0, params);
            Constants.triggerEvent("Free_Course_Subscription_" + viewModel.getSelectedPlan().getValue().getCourse(), params, false);
        }
    }

    @Override
    public void onBackPressed() {
        purchasing = false;
        // When online, the view model steps back through the pages. When offline, the user is sent
        // to the home page and this activity finishes.
        if (Constants.isNetworkAvailable())
        {
            viewModel.navigateBack();
        }else
        {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }
}
