/*
 * Runs the course purchase flow. A newIntent variant opens it with a course and, optionally, a
 * batch plan or a batch UUID plus a deep link. onCreate reads these extras, seeds the view model
 * and, for deep links, checks the batch before choosing a page. observeTabs maps each page the
 * view model emits to a fragment swapped into llContainer or to a dialog. checkPaymentStatus turns
 * numeric payment codes into actions and starts PaymentActivity with request 1500.
 * onActivityResult feeds the transaction state back into the view model. The purchasing flag and
 * batchBookingData are shared between these observers.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.ActivityPremiumPlanPurchaseBinding;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.BatchBookingData;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.CancelData;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.PurchaseConfirmationDialogData;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class CoursePurchaseActivity extends BaseActivity<ActivityPremiumPlanPurchaseBinding, ProductPurchaseViewModel> implements HasAndroidInjector {

    public static final String TAG = CoursePurchaseActivity.class.getSimpleName();

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    DateUtils dateUtils;

    /**
     * Assigned only in getViewModel. onCreate uses it right after super.onCreate, so getViewModel
     * must have run by then. ViewModelProvider returns the same instance each time for this
     * activity.
     */
    ProductPurchaseViewModel viewModel;

    /**
     * Set only from the transaction response in onActivityResult, and only when that response has
     * cancel entries. The 200 status then chooses the cancellation page instead of the
     * confirmation page.
     */
    private BatchBookingData batchBookingData;
    /**
     * Set by buyCourse and cleared by status 0, by a back press and by onResume. Status 100 starts
     * a payment only while this is false, so repeated 100 emissions do not open PaymentActivity
     * twice.
     */
    private boolean purchasing = false;

    /**
     * Swaps the batch listing fragment into the container. The transaction is committed
     * asynchronously.
     */
    private void getBatches() {
        ChooseBatchPlanFragment fragment = ChooseBatchPlanFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getViewDataBinding().llContainer.getId(), fragment);
        transaction.commit();
    }

    public static Intent newIntent(Context context, Course course) {
        Intent intent = new Intent(context, CoursePurchaseActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The batch plan is applied in onCreate only when it is present under "batch" and no deep link
     * is given.
     */
    public static Intent newIntent(Context context, Course course, BatchPlan batchPlan) {
        Intent intent = new Intent(context, CoursePurchaseActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        bundle.putParcelable("batch", batchPlan);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only this variant leads onCreate into the deep-link path, and only when both strings are
     * non-null.
     */
    public static Intent newIntent(Context context, Course course, String batchUUID, String deepLink) {
        Intent intent = new Intent(context, CoursePurchaseActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        bundle.putString("batch_uuid", batchUUID);
        bundle.putString("deep_link", deepLink);
        intent.putExtras(bundle);
        return intent;
    }

    private void observeTabs() {
        // Every emitted page runs its action again. RESET opens ZensatraTalkActivity and finishes
        // this one.
        viewModel.getFragmentIndex().observe(this, page -> {
            switch (page) {
                case FRAGMENT_LISTING:
                    getBatches();
                    break;
                case FRAGMENT_PAYMENT:
                    proceedToPurchase();
                    break;
                case FRAGMENT_CONFIRMATION:
                    showPurchaseConfirmation();
                    break;
                case FRAGMENT_CANCELLATION:
                    showCancellationPopup();
                    break;
                case RESET:
                    startActivity(ZensatraTalkActivity.newIntent(this));
                    finish();
                    break;
                default:
                    Timber.tag(TAG).e("No listing for the tab index!");
                    break;
            }
        });
    }

    private void proceedToPurchase() {
        PremiumPlanPaymentFragment fragment = PremiumPlanPaymentFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getViewDataBinding().llContainer.getId(), fragment);
        transaction.commit();
    }

    /**
     * Counts re-emissions of status 2015 and is never reset here. Starting from 0, failures one to
     * four raise it to 4 and each asks for a retry; the fifth failure finds 4 and shows the error
     * toast instead.
     */
    private int retryCount = 0;

    /**
     * Setting status 2015 again re-enters the 2015 case in checkPaymentStatus, which starts a new
     * user-data update.
     */
    private void retryPhoneNumberUpdate() {
        if (retryCount < 4) {
            retryCount++;
            viewModel.setPaymentStatus(2015);
        } else {
            ToastCompat.makeText(ApplicationClass.getContext(), "Error updating user. Please try again", Toast.LENGTH_LONG).show();
        }
    }

    Course course;

    /**
     * Always sends three analytics events named after the product. It then sends a paid or a free
     * pair depending on the final amount. For example, an amount of 0 sends StartTrial with 0.0
     * and "Free_Course_Subscription_" plus the product.
     */
    private void sendPurchaseEvents(String courseName) {
        ArrayMap<String, Object> fbParams = new ArrayMap<String, Object>() {{
            put("fb_order_id", getViewModel().getProduct());
            // Reads the selected course again and requires its value to be non-null.
            put("course_name", viewModel.getSelectedCourse().getValue().getName());
            put("start_date", viewModel.getSelectedDates());
            put("amount_paid", viewModel.getFinalAmount());
        }};
        ArrayMap<String, Object> mixpanelParams = new ArrayMap<String, Object>() {{
            put("course_name", courseName);
            put("start_date", viewModel.getSelectedDates());
        }};
        Constants.triggerEvent("SubscriptionMade", mixpanelParams, false);
        Constants.triggerEvent("Subscription_" + viewModel.getProduct(),
                new ArrayMap<String, Object>() {{
                    put("course_name", courseName);
                }},
                false
        );
        Constants.triggerEvent(
                "Course_Subscription_" + viewModel.getProduct(),
                new ArrayMap<String, Object>() {{
                    put("course_name", courseName);
                }},
                false
        );
        if (viewModel.getFinalAmount() > 0) {
            Constants.triggerStandardFBEvent("Subscribe", viewModel.getFinalAmount(), fbParams);
            Constants.triggerEvent(
                    "Paid_Course_Subscription_" + viewModel.getProduct(),
                    fbParams,
                    false
            );
        } else {
            Constants.triggerStandardFBEvent("StartTrial", 0.0, fbParams);
            Constants.triggerEvent(
                    "Free_Course_Subscription_" + viewModel.getProduct(),
                    fbParams,
                    false
            );
        }
    }

    /**
     * Builds one "dd MMM,h:mm a" string for each cancel entry, reading the session start as a GMT
     * ISO timestamp. An entry that fails to parse is logged and left out of the list. Reached
     * through the cancellation page, which checkPaymentStatus picks only when batchBookingData has
     * cancel entries.
     */
    private void showCancellationPopup() {
        ArrayList<String> cancellationPolicyArray = new ArrayList<>();
        for (CancelData cancelData : batchBookingData.getCancelData()) {
            try {
                cancellationPolicyArray.add(dateUtils.getDisplayDateTime(cancelData.getSessionStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM", null)
                        + ","
                        + dateUtils.getDisplayDateTime(cancelData.getSessionStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "h:mm a", null));
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
    }


    /**
     * Needs a selected course value. The analytics events are sent before the dialog is shown. The
     * dialog is made non-cancelable, so back presses and outside taps cannot close it.
     */
    private void showPurchaseConfirmation() {
        String courseName = viewModel.getSelectedCourse().getValue().getName();
        DialogFragment fragment =
                PurchaseConfirmationDialogFragment.newInstance(
                        new PurchaseConfirmationDialogData()
                                .withDescription("Confirmation description")
                                .withTitle("You have subscribed to the " + courseName)
                                .withPurchaseType("batch")
                                .withImageUrl("https://images.pexels.com/photos/414612/pexels-photo-414612.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500"));
        sendPurchaseEvents(courseName);
        FragmentManager fm = getSupportFragmentManager();
        fragment.setCancelable(false);
        fragment.show(fm, "confirmationDialog");
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium_plan_purchase;
    }

    /**
     * Builds extraData from the parts that exist. For batch "b1" with no dates it is "batchID:
     * b1"; with no batch and dates "d" it is " selectedDates: d", with a leading space. The
     * request code 1500 is matched in onActivityResult.
     */
    public void buyCourse() {
        String extraData;
        purchasing = true;
        String startDate = "";
        if (viewModel.getSelectedBatch().getValue() != null) {
            startDate += "batchID: " + Objects.requireNonNull(getViewModel().getSelectedBatch().getValue()).getUuid();
        }
        if (getViewModel().getSelectedDates() != null && !getViewModel().getSelectedDates().equals("")) {
            startDate += " selectedDates: " + getViewModel().getSelectedDates();
        }
        extraData = startDate;
        startActivityForResult(PaymentActivity.newIntent(this, getViewModel().getProduct(),extraData), 1500);
    }

    /**
     * Each emitted code is handled as follows: 200 goes to cancellation or confirmation, 100
     * starts a purchase, 0 clears the purchasing flag, 2015 retries the user update, 404 resets to
     * 0, and any other code returns to the listing page.
     */
    public void checkPaymentStatus() {
        viewModel.getPaymentStatus().observe(this, status -> {
            switch (status) {
                case 200: //success
                    // Cancel data must be both present and non-empty to choose the cancellation
                    // page; otherwise the confirmation page is shown.
                    if(batchBookingData!=null && batchBookingData.getCancelData()!=null&&batchBookingData.getCancelData().size()>0)
                    {
                        viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CANCELLATION);

                    }
                    else {
                        viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_CONFIRMATION);
                    }
                    break;
                case 100:
                    if (!purchasing) {buyCourse();}
                    break;
                case 0:
                    purchasing = false;
                    break;
                case 2015: //Phone number update
                    try {
                        // Each 2015 emission observes a new LiveData from updateUserData. A null
                        // response counts as a failure and goes to the retry counter.
                        viewModel.updateUserData().observe(this, userUpdateResponse -> {
                            if (userUpdateResponse != null) {
                                ToastCompat.makeText(ApplicationClass.getContext(), "User details updated", Toast.LENGTH_LONG).show();
                                viewModel.updateUserProgress();
                                // Resetting to 0 clears the purchasing flag before the payment
                                // fragment is shown again.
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
                case 404:
                    // Status 0 re-enters this observer and clears the purchasing flag.
                    viewModel.setPaymentStatus(0);
                    break;
                default:
                    viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_LISTING);
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1500) {
            Timber.tag(TAG).i("onActivityResult");
            if (resultCode == Activity.RESULT_OK) {
                // A missing transactionState defaults to 0, which only clears the purchasing flag.
                int transactionStatus = data.getIntExtra("transactionState", 0);
                if (transactionStatus == 200) {
                    // The lambda parameter shadows the field, so the response is stored with this.
                    // and only when it has cancel entries. The status is set right after this
                    // request starts, so the 200 branch sees the stored data only if it arrived
                    // before that emission is handled.
                    getViewModel().sendTransactionDetails(data.getStringExtra(getString(R.string.param_transaction_data)))
                            .observe(this, batchBookingData -> {
                                if (batchBookingData != null && batchBookingData.getCancelData() != null && batchBookingData.getCancelData().size() > 0) {
                                    this.batchBookingData = batchBookingData;
                                }
                                Timber.tag(TAG).i("setting payment status");
                            });
                }
                getViewModel().setPaymentStatus(transactionStatus);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides back without calling super. When online, the view model handles back
        // navigation; when offline, the activity goes to the home page and finishes.
        purchasing = false;
        if (Constants.isNetworkAvailable()) {
            viewModel.navigateBack();
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    private String batchUUID = null;
    private String deepLink = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            course = getIntent().getParcelableExtra("course");
            viewModel.setCourse(course);
            batchUUID = getIntent().getExtras().getString("batch_uuid");
            deepLink = getIntent().getExtras().getString("deep_link");
            // The deep-link path needs both strings; otherwise the batch extra or a reset decides
            // the first page.
            if (deepLink != null && batchUUID != null) {
                viewModel.getDetailsOfBatch(batchUUID).observe(this, new Observer<BatchPlan>() {
                    @Override
                    public void onChanged(BatchPlan batchPlan) {
                        // The batch is rejected when it is null or has no course, or when its
                        // course does not match this course, compared as strings ignoring case.
                        if (batchPlan == null || batchPlan.getCourse() == null || !String.valueOf(batchPlan.getCourse()).equalsIgnoreCase(String.valueOf(course.getId()))) {
                            Toast.makeText(CoursePurchaseActivity.this, "This batch is currently not active", Toast.LENGTH_SHORT).show();
                            viewModel.resetSelection();
                        } else {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd", Locale.ENGLISH);
                                // Both the current time and the batch start are reduced to a "yyyy
                                // MM dd" day in GMT, so the comparison is by calendar day.
                                Date curDate = sdf.parse(dateUtils.getDisplayDateTime(dateUtils.getCurrentDateTimeInFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                Date startDate = sdf.parse(dateUtils.getDisplayDateTime(batchPlan.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy MM dd", null));
                                long eta = dateUtils.getETA(batchPlan.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);
                                // The batch counts as active when today is before its start day or
                                // getETA returns more than 600; otherwise the selection is reset
                                // with a toast.
                                if (!((curDate != null && startDate != null && curDate.before(startDate)) || eta > 600)) {
                                    Toast.makeText(CoursePurchaseActivity.this, "This batch is currently not active", Toast.LENGTH_SHORT).show();
                                    viewModel.resetSelection();
                                } else if (batchPlan.getRemainingSeats() > 0 && batchPlan.getStudentAvailability()) {
                                    // A deep link containing "payment" selects the batch and goes
                                    // straight to payment; any other deep link advances to the
                                    // next page.
                                    if (deepLink.contains("payment")) {
                                        viewModel.setSelectedBatch(batchPlan);
                                        viewModel.setFragmentIndex(ProductPurchaseViewModel.Page.FRAGMENT_PAYMENT);
                                    } else {
                                        viewModel.setNextFragmentIndex();
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    }
                });

            } else {
                if (getIntent().getExtras().containsKey("batch")) {
                    BatchPlan batchPlan = getIntent().getParcelableExtra("batch");
                    if (batchPlan != null) {
                        viewModel.setSelectedBatch(batchPlan);
                    }
                } else {
                    viewModel.resetSelection();
                }
                // Runs whether or not a batch extra was present, so the first page always follows
                // from the selection set just above.
                viewModel.setNextFragmentIndex();
            }
        } else {
            viewModel.resetSelection();
        }
        // Registered after the pages are set above; LiveData delivers the latest value to a new
        // observer, so those earlier page changes still run.
        observeTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume when returning from PaymentActivity, so
        // the flag is cleared after the result is handled.
        purchasing = false;
    }

    @Override
    public ProductPurchaseViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }
}
