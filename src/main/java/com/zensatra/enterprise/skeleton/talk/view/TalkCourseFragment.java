/*
 * Renders the home card for one course group and wires its buttons to the next screen. newInstance
 * stores a key, and onActivityCreated looks up the course list for that key in the view model's
 * course map and binds the first course. It then picks button labels, click flows and the price
 * display from that course's properties and from whether the list holds one course or several.
 * Click handlers run later and read the fields set there. Navigation to slots or purchase first
 * passes isPhoneNumberVerified, which otherwise opens mobile verification and finishes the host;
 * detail clicks open a chooser popup or swap in CourseDetailsFragment.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.databinding.CourseLiveHomeLayoutBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CoursePricing;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.Properties;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ZensatraTalkViewModel;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class TalkCourseFragment extends BaseAppFragment<CourseLiveHomeLayoutBinding, ZensatraTalkViewModel> {
    /**
     * Assigned only in getViewModel; onActivityCreated checks it for null before reading the
     * course map, and the later click handlers use it without a check.
     */
    private ZensatraTalkViewModel viewModel;
    /**
     * Set from outside through TalkCourseFragment_MembersInjector; getViewModel hands it to
     * ViewModelProvider, so injection has to happen before that call.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Course list for key. Element 0 drives the labels, pricing and navigation; a size above one
     * switches the card to group mode, where choices go through the popup.
     */
    private ArrayList<Course> courses;
    /**
     * Host activity from which the next screens are started; the navigation paths finish it right
     * after startActivity, so pressing back does not return to this card.
     */
    private FragmentActivity currentActivity;
    /**
     * Argument read in onActivityCreated; it is the course map lookup key and, in group mode, the
     * title shown in tvCourseName.
     */
    private String key;

    /**
     * Starts mobile verification from the host and finishes the host, the same steps
     * isPhoneNumberVerified takes on failure.
     */
    private void callMobileLoginPage(){
        startActivity(
                new Intent(currentActivity, MobileVerificationActivity.class));
        currentActivity.finish();
    }

    /**
     * Opens slot selection with a flag that is true while the first class is not completed, e.g.
     * isFirstClassCompleted false gives true. The verified branch passes courses.get(0) rather
     * than the argument; the other branch passes the argument and uses getContext() as the
     * context.
     */
    private void callSlotsPage(Course course) {
        if (isPhoneNumberVerified()) {
            startActivity(
                    SessionSlotsSelectionActivity
                            .newIntent(currentActivity, !courses.get(0).getProperties().isFirstClassCompleted(), courses.get(0)));
            currentActivity.finish();
        } else {
            startActivity(
                    SessionSlotsSelectionActivity
                            .newIntent(getContext(), !course.getProperties().isFirstClassCompleted(), course));
            currentActivity.finish();
        }
    }

    /**
     * Verified users go to premium plan purchase for the first course and the host is finished.
     * Otherwise it re-enables tvChoosePlan, which several click handlers disable at tap time; by
     * then isPhoneNumberVerified has already started verification and finished the host.
     */
    private void clickChoosePlan() {
        if (isPhoneNumberVerified()) {
            startActivity(PremiumPlanPurchaseActivity
                    .newIntent(currentActivity, courses.get(0)));
            currentActivity.finish();
        } else {
            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(true);
        }
    }

    // Sends the user to mobile verification when the stored phone number is missing or unverified
    private boolean isPhoneNumberVerified(){
        String mobileNumber = StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber();
        // True only when the stored number is non-null and non-empty and the phone-verified flag
        // is non-null and true; the null check on the flag keeps the Boolean from being unboxed
        // while null. Example: a stored number with a null flag returns false.
        if(mobileNumber != null && !mobileNumber.equals("") && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() != null && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified()){
            return true;
        }
        // A false result means verification was already started and the host finished, so callers
        // must not navigate further on false.
        startActivity(
                new Intent(currentActivity, MobileVerificationActivity.class));
        currentActivity.finish();
        return false;
    }

    public static TalkCourseFragment newInstance(String key) {
        TalkCourseFragment fragment = new TalkCourseFragment();
        Bundle bundle = new Bundle();
        // Stored under "key", the name onActivityCreated reads back; fragment arguments are
        // restored when the fragment is recreated.
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ZensatraTalkViewModel getViewModel() {
        // Scoped to this fragment, so repeated calls return the same ZensatraTalkViewModel
        // instance while the fragment lives; the result is also cached in the viewModel field.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ZensatraTalkViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_live_home_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            key = getArguments().getString("key");
        }
        // The weak reference is read immediately, so currentActivity holds the activity itself.
        currentActivity = new WeakReference<>(getActivity()).get();
        // courses stays null when the view model, its map or the entry for key is absent, and then
        // nothing below runs.
        courses = viewModel != null && viewModel.getCourseMap() != null ? viewModel.getCourseMap().get(key) : null;
        // An empty list is treated like a missing one: no binding or listeners are set.
        if (null != courses && courses.size() > 0) {
            getViewDataBinding().setCourse(courses.get(0));
            // The click lambdas below capture this Properties object, so they act on the values
            // present when the card was bound.
            Properties properties = courses.get(0).getProperties();

            // Only popular courses show the wide image, loaded asynchronously by Picasso into
            // courseImage.
            if (properties.getPopular()) {
                Objects.requireNonNull(getViewDataBinding()).courseImage.setVisibility(View.VISIBLE);
                Picasso.get().load(properties.getCourseWideImage()).into(Objects.requireNonNull(getViewDataBinding()).courseImage);
            } else {
                Objects.requireNonNull(getViewDataBinding()).courseImage.setVisibility(View.GONE);
            }

            // Group mode: the title is the key and both buttons open ShowIELTSChooseCoursePopup
            // with the whole list instead of navigating directly.
            if (courses.size() > 1) {
                Objects.requireNonNull(getViewDataBinding()).tvCourseName.setText(key);
                // Label precedence is pricing state HIDDEN, then FREE, then path number 2 or more,
                // then intro state. Example: a state other than HIDDEN or FREE with path 1 and
                // skipIntro true takes the intro-done label. getPricingState must be non-null,
                // since equals is called on it.
                if(properties.getPricingState().equals("HIDDEN")){
                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                }else if (properties.getPricingState().equals("FREE")) {
                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                } else {
                    if (properties.getPathNumber() >= 2) {
                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820749));
                    } else {
                        if (properties.isFirstClassCompleted() || properties.getSkipIntro() || properties.getPaidIntro()) {
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822168));
                        } else {
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                        }
                    }
                }
                // Disabled on tap so repeated taps do not open several popups; the dismiss
                // listener re-enables it, including after an outside touch cancels the dialog.
                getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(false);
                    Constants.playRawFile(2131755018);
                    // Same popup as the details button except for the final boolean argument,
                    // false here.
                    Dialog dialog =
                            new ShowIELTSChooseCoursePopup(currentActivity, courses, false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(dialog1 -> {
                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(true);
                    });
                    dialog.show();

                });

                getViewDataBinding().tvCourseDetail.setOnClickListener(v -> {
                    Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setEnabled(false);
                    Constants.playRawFile(2131755018);
                    Dialog dialog =
                            new ShowIELTSChooseCoursePopup(currentActivity, courses, true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(dialog1 -> {
                        Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setEnabled(true);
                    });
                    dialog.show();

                });

            } else {
                // Single-course mode: the choose-plan button shows only when the course can be
                // booked.
                if (!courses.get(0).getProperties().getCanBook()) {
                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setVisibility(View.GONE);
                } else {
                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setVisibility(View.VISIBLE);
                }
                Objects.requireNonNull(getViewDataBinding()).tvCourseNameDescription.setVisibility(View.VISIBLE);
                // Attaches the product price from the view model to the course, creating a
                // CoursePricing that holds only the price when the course has none.
                CoursePricing coursePricing = courses.get(0).getPricing();
                Price price = viewModel.getProductPrice(String.valueOf(courses.get(0).getId()));
                if (coursePricing != null) {
                    coursePricing.setPrice(price);
                } else {
                    courses.get(0).setPricing(new CoursePricing(null, null, price));
                }

                // isBatchType may throw; any exception is logged and the course is handled as not
                // batch-type.
                boolean isBatchType = false;
                try {
                    isBatchType = courses.get(0).isBatchType();
                } catch (Exception e) {
                    Timber.e(e);
                }
                Objects.requireNonNull(getViewDataBinding()).tvCourseName.setText(courses.get(0).getName());
                // Intro completed, skipped or paid: the flow depends on batch type and path
                // number; otherwise the introductory branch in the final else is used.
                if (properties.isFirstClassCompleted() || properties.getSkipIntro() || properties.getPaidIntro()) {
                    // Batch-type courses end in CoursePurchaseActivity for priced states, while
                    // the non-batch branches below end in clickChoosePlan.
                    if (isBatchType) {
                        // Same precedence as group mode minus the intro test, which is already
                        // known to hold here.
                        if(properties.getPricingState().equals("HIDDEN")){
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                        }else if (properties.getPricingState().equals("FREE")) {
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                        } else {
                            if (properties.getPathNumber() >= 2) {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820749));
                            } else {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822168));
                            }
                        }

                        getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(false);
                            Constants.playRawFile(2131755018);
                            // Path 0 courses must be initialized first: initializeCourse returns
                            // an observable result, observed with the view lifecycle so the
                            // callback stops when the view is destroyed; navigation runs only on
                            // true.
                            if (properties.getPathNumber() == 0) {
                                viewModel.initializeCourse(courses.get(0)).observe(getViewLifecycleOwner(), aBoolean -> {
                                    if (aBoolean) {
                                        if (isPhoneNumberVerified()) {
                                            if (properties.getPricingState().equals("HIDDEN")) {
                                                callSlotsPage(courses.get(0));
                                            } else {
                                                startActivity(
                                                        CoursePurchaseActivity.newIntent(currentActivity, courses.get(0)));
                                                currentActivity.finish();
                                            }
                                        }
                                    } else {
                                        // On failure the button is re-enabled so the user can
                                        // retry.
                                        Toast.makeText(currentActivity.getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
                                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(true);
                                    }
                                });
                            } else {
                                if (isPhoneNumberVerified()) {
                                    if (properties.getPricingState().equals("HIDDEN")) {
                                        callSlotsPage(courses.get(0));
                                    } else {
                                        startActivity(
                                                CoursePurchaseActivity.newIntent(currentActivity, courses.get(0)));
                                        currentActivity.finish();
                                    }
                                }
                            }
                        });
                    } else {
                        // Non-batch, path 0 or 1: among priced states, skipIntro without paidIntro
                        // gets one label and every other combination the other; e.g. skipIntro
                        // true with paidIntro true takes the second.
                        if (properties.getPathNumber() == 0 || properties.getPathNumber() == 1) {
                            if(properties.getPricingState().equals("HIDDEN")){
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                            }else if (properties.getPricingState().equals("FREE")) {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                            } else {
                                if (properties.getSkipIntro() && !properties.getPaidIntro()) {
                                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820749));
                                } else {
                                    Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822168));
                                }
                            }

                            // Unlike the batch listener this one does not disable the button, so
                            // the failure path only shows a toast.
                            getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                                Constants.playRawFile(2131755018);
                                if (properties.getPathNumber() == 0) {
                                    viewModel.initializeCourse(courses.get(0)).observe(getViewLifecycleOwner(), aBoolean -> {
                                        if (aBoolean) {
                                            if (isPhoneNumberVerified()) {
                                                if (properties.getPricingState().equals("HIDDEN")) {
                                                    callSlotsPage(courses.get(0));
                                                } else {
                                                    clickChoosePlan();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(currentActivity.getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                } else {
                                    if (isPhoneNumberVerified()) {
                                        if (properties.getPricingState().equals("HIDDEN")) {
                                            callSlotsPage(courses.get(0));
                                        } else {
                                            clickChoosePlan();
                                        }
                                    }
                                }
                            });
                        } else if (properties.getPathNumber() == 4 || properties.getPathNumber() == 2 || properties.getPathNumber() == 3) {

                            // Paths 2, 3 and 4: priced states get the same label as path 2 or more
                            // in group mode, and the click skips initialization and goes straight
                            // to the verification check.
                            if(properties.getPricingState().equals("HIDDEN")){
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                            }else if (properties.getPricingState().equals("FREE")) {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                            } else {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820749));
                            }

                            getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                                Constants.playRawFile(2131755018);
                                if (isPhoneNumberVerified()) {
                                    if (properties.getPricingState().equals("HIDDEN")) {
                                        callSlotsPage(courses.get(0));
                                    } else {
                                        clickChoosePlan();
                                    }
                                }
                            });
                        }else {
                            // Any other path number: HIDDEN and every state other than FREE share
                            // the same label, and the description is shown.
                            if (properties.getPricingState().equals("HIDDEN")) {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                            } else if (properties.getPricingState().equals("FREE")) {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                            } else {
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                            }
                            Objects.requireNonNull(getViewDataBinding()).tvCourseNameDescription.setVisibility(View.VISIBLE);
                            getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                                Constants.playRawFile(2131755018);
                                Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(false);
                                if (isPhoneNumberVerified()) {
                                    if (properties.getPricingState().equals("HIDDEN")) {
                                        callSlotsPage(courses.get(0));
                                    } else {
                                        clickChoosePlan();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // First class pending with no skipped or paid intro: HIDDEN gets its own
                    // label, and every other state, FREE included, gets a second one.
                    if (properties.getPricingState().equals("HIDDEN")) {
                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131820727));
                    } else {
                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setText(getResources().getText(2131822166));
                    }
                    getViewDataBinding().tvChoosePlan.setOnClickListener(v -> {
                        Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(false);
                        Constants.playRawFile(2131755018);
                        if (isPhoneNumberVerified()) {
                            if (properties.getPricingState().equals("HIDDEN")) {
                                callSlotsPage(courses.get(0));
                            } else {
                                clickChoosePlan();
                            }
                        } else {
                            // Re-enables after a failed check; by then verification has been
                            // started and the host finished.
                            Objects.requireNonNull(getViewDataBinding()).tvChoosePlan.setEnabled(true);
                        }
                    });
                }
            }

            // Course id as a string keys the view model's price lookups.
            String productKey = String.valueOf(courses.get(0).getId());

            // HIDDEN pricing hides the whole price block, so the lookups below are skipped.
            if(properties.getPricingState().equals("HIDDEN")){
                Objects.requireNonNull(getViewDataBinding()).llPriceDisplayLayout.setVisibility(View.GONE);
            }else {

                // A non-null final price shows the original and final prices and hides the coin
                // image and the post-value text.
                String finalPrice = viewModel.getFinalPrice(productKey);
                if (finalPrice != null) {
                    Objects.requireNonNull(getViewDataBinding()).geCoinImage.setVisibility(View.GONE);
                    Objects.requireNonNull(getViewDataBinding()).tvPricePostValue.setVisibility(View.GONE);
                    getViewDataBinding().tvDiscountedPriceValue.setVisibility(View.VISIBLE);
                    // Despite its name, tvDiscountedPriceValue holds the original price and
                    // tvPriceValue the final one.
                    getViewDataBinding().tvDiscountedPriceValue.setText(viewModel.getOriginalPrice(productKey));

                    // Example: original "500" and final "400" strike through 500 and show 400.
                    // Equal values hide the original. A null original shows only the final price.
                    if (viewModel.getOriginalPrice(productKey) != null && !viewModel.getOriginalPrice(productKey).equals(viewModel.getFinalPrice(productKey))) {
                        getViewDataBinding().tvPriceValue.setVisibility(View.VISIBLE);
                        // Strike through the original price when a discount applies
                        getViewDataBinding().tvDiscountedPriceValue.setPaintFlags(getViewDataBinding().tvDiscountedPriceValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        getViewDataBinding().tvPriceValue.setText(viewModel.getFinalPrice(productKey));
                    } else if (viewModel.getOriginalPrice(productKey) != null && viewModel.getOriginalPrice(productKey).equals(viewModel.getFinalPrice(productKey))) {
                        // Equal prices hide the original; the visible result matches the last
                        // branch.
                        getViewDataBinding().tvDiscountedPriceValue.setVisibility(View.GONE);
                        getViewDataBinding().tvPriceValue.setText(finalPrice);
                    } else {
                        getViewDataBinding().tvDiscountedPriceValue.setVisibility(View.GONE);
                        getViewDataBinding().tvPriceValue.setText(finalPrice);
                    }
                } else {
                    // Without a final price the card shows the per-day coin count next to a coin
                    // image, or hides the price value when the pricing or that count is missing.
                    getViewDataBinding().tvDiscountedPriceValue.setVisibility(View.GONE);
                    if (courses.get(0).getPricing() != null && Objects.requireNonNull(courses.get(0).getPricing()).getPerDayCoins() != null) {
                        Objects.requireNonNull(getViewDataBinding()).tvPricePostValue.setVisibility(View.VISIBLE);
                        Picasso.get().load(2131231059).into(Objects.requireNonNull(getViewDataBinding()).geCoinImage);
                        Objects.requireNonNull(getViewDataBinding()).geCoinImage.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvPriceValue.setText(String.valueOf(courses.get(0).getPricing().getPerDayCoins()));
                    } else {
                        getViewDataBinding().tvPriceValue.setVisibility(View.GONE);
                    }
                }
            }
            try {
                // A non-negative path number shows the details button; for popular courses a tap
                // on the curriculum container forwards to it through performClick. An exception
                // here is logged and hides the button.
                if ((properties.getPathNumber() >= 0)) {
                    Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setVisibility(View.VISIBLE);
                    if(properties.getPopular()){
                        Objects.requireNonNull(getViewDataBinding()).clViewCurriculum.setOnClickListener(v -> {
                            getViewDataBinding().tvCourseDetail.performClick();
                        });
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
                Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setVisibility(View.GONE);
            }
            // Details tap: the button is disabled, several courses open the popup and re-enable on
            // dismiss, a single path 0 course is initialized before the details fragment is shown,
            // and other single courses go straight to it.
            getViewDataBinding().tvCourseDetail.setOnClickListener(v -> {
                Constants.playRawFile(2131755018);
                Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setEnabled(false);
                if (courses.size() > 1) {
                    Dialog dialog =
                            new ShowIELTSChooseCoursePopup(currentActivity, courses, true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(dialog1 -> {
                        Objects.requireNonNull(getViewDataBinding()).tvCourseDetail.setEnabled(true);
                    });
                    dialog.show();
                } else {
                    if (courses.get(0).getProperties().getPathNumber() == 0) {
                        viewModel.initializeCourse(courses.get(0)).observe(getViewLifecycleOwner(), aBoolean -> {
                            if (aBoolean) {
                                showCourseDetails();
                            } else {
                                // Failed initialization shows a toast and re-enables the button
                                // for a retry.
                                Toast.makeText(currentActivity.getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
                                getViewDataBinding().tvCourseDetail.setEnabled(true);
                            }
                        });
                    } else {
                        showCourseDetails();
                    }
                }
            });
        }
    }


    /**
     * Replaces the content of the host's fragment_container with CourseDetailsFragment for the
     * first course and makes that container visible; commitAllowingStateLoss lets the commit run
     * even after the activity saved its state, in which case the change can be lost on restore.
     */
    private void showCourseDetails() {
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        CourseDetailsFragment courseFragment = CourseDetailsFragment.newInstance(courses.get(0));
        currentActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
        ft.replace(R.id.fragment_container, courseFragment);
        ft.commitAllowingStateLoss();

        // Re-enable the details button after a short delay to avoid double taps
        new Handler().postDelayed(() -> {
            // Runs on the thread that created the Handler, which is the UI thread for a click
            // callback; the binding is read again one second later.
            getViewDataBinding().tvCourseDetail.setEnabled(true);
        }, 1000);
    }
}
