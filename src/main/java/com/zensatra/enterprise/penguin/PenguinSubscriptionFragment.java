/*
 * Shows the subscription plans for the Penguin reader pack and takes a chosen plan through sign-in
 * or payment. onViewCreated asks the view model for plan details and passes this fragment along.
 * showPlanDetails fills the plan list, and a tap on a row stores that plan and shows its price,
 * validity and checkout limit in a bottom bar. Tapping the bar sends the user either to mobile
 * sign-in or to the payment screen with request code 1000. A result with transaction state 200
 * opens a confirmation dialog, which removes this fragment and starts PenguinPackActivity. The
 * later steps use currentActivity, which is set only in onViewCreated.
 */
package com.zensatra.enterprise.penguin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPenguinSubscriptionBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.onboarding.SignInUsingMobile;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.pojo.SubscriptionPlanResponseModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.CommonConfirmationDialogDataModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.talk.view.CommonConfirmationDialogFragmentWithListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

public class PenguinSubscriptionFragment extends BaseAppFragment<FragmentPenguinSubscriptionBinding, PenguinViewModel> {
    /**
     * Assigned only inside getViewModel, so it stays null until that method runs; onViewCreated
     * calls into it and so depends on getViewModel having run first.
     */
    private PenguinViewModel viewModel;
    /**
     * Set in onViewCreated. The WeakReference built there is unwrapped at once, so this field
     * holds a strong reference to the activity.
     */
    private FragmentActivity currentActivity;
    private PenguinSubscriptionPlanAdapter penguinSubscriptionPlanAdapter;
    /**
     * The plan the bottom bar buys. It comes from the fragment arguments or from a tap on the
     * list, and it stays null until then, in which case the bar click does nothing.
     */
    private SubscriptionPlanResponseModel selectedPlan = null;

    /**
     * Filled in by PenguinSubscriptionFragment_MembersInjector; getViewModel passes it to
     * ViewModelProvider, so it must be set before the view model is requested.
     */
    @Inject
    ViewModelFactory viewModelFactory;


    /**
     * Removes only this fragment with its own transaction instead of popping the back stack, and
     * does nothing if onViewCreated has not yet set currentActivity.
     */
    private void goBack() {
        if (currentActivity != null) {
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(PenguinSubscriptionFragment.this).commit();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PenguinSubscriptionFragment.
     */
    public static PenguinSubscriptionFragment newInstance() {
        return new PenguinSubscriptionFragment();
    }


    /**
     * Two gates in order: a non-empty phone number whose verified flag is true, then the user
     * counting as Indian. Passing both starts PaymentActivity for the plan name with request code
     * 1000 and logs a "continue" event. Failing only the second shows a toast. Failing the first
     * opens mobile sign-in for this plan. The null check on the Boolean flag runs before it is
     * unboxed, so a missing flag counts as unverified.
     */
    private void onClickBuyNow(SubscriptionPlanResponseModel selectedPlan) {
        if (!TextUtils.isEmpty(StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneNumber()) && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified() != null && StoreRetrieveDetails.getInstance().getUserModelComplete().getPhoneVerified()) {
            if (StoreRetrieveDetails.getInstance().isIndianUser()) {
                startActivityForResult(PaymentActivity.newIntent(currentActivity, selectedPlan.getName()), 1000);
                Constants.triggerEvent("penguin_plan_page", new HashMap<String, Object>() {{
                    put("pressed", "continue");
                    put("plan_type", selectedPlan.getName());
                }}, false);
            } else {
                ToastCompat.makeText(currentActivity, "Sorry, This course is not available for you now.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // The sign-in screen replaces the content of fragmentHolder and is added to the back
            // stack, so back returns here. commitAllowingStateLoss lets the commit go through even
            // after the activity state has been saved, at the cost of the transaction possibly not
            // being restored.
            SignInUsingMobile signInUsingMobile = SignInUsingMobile.newInstance(selectedPlan);
            FragmentManager fm = currentActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.addToBackStack("SignInUsingMobile");
            fragmentTransaction.replace(R.id.fragmentHolder, signInUsingMobile);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The dialog's button callback removes this fragment and then starts PenguinPackActivity with
     * FLAG_ACTIVITY_CLEAR_TASK.
     */
    private void showPurchaseConfirmation() {
        DialogFragment dialogFragment = CommonConfirmationDialogFragmentWithListener.newInstance(
                new CommonConfirmationDialogDataModel().withPopupTitle("Received Payment")
                        .withPopupDescription("Your have subscribed to the Penguin Readers Club 1 Month Subscription")
                        .withPopupSuccessDescription("Now start reading your favourite books")
                        .withPopupSuccessImage(R.drawable.ic_green_diamond)
                        .withPopupBtnText("Start Reading"),
                () -> {
                    FragmentManager fm = currentActivity.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.remove(PenguinSubscriptionFragment.this).commit();

                    Intent intent = new Intent(currentActivity, PenguinPackActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                });
        FragmentManager fm = currentActivity.getSupportFragmentManager();
        // Not cancelable, so back presses and outside taps cannot dismiss it; only its button
        // closes it and moves on.
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "confirmationDialog");
    }


    /**
     * A price is built only for a nonzero amount, and the discounted price text is written only
     * when the INR value is nonzero. The GST label shows only for a nonzero amount whose GST
     * percentage is above 0. Validity and checkout text are replaced only when the plan has them.
     * For example, a max checkout of 5 writes "Access to any 5 books, 1 at a time" into both
     * labels.
     */
    private void showSelectedPlan(SubscriptionPlanResponseModel selectedPlan) {
        this.selectedPlan = selectedPlan;
        getViewDataBinding().rlBottomLayout.setVisibility(View.VISIBLE);
        if (selectedPlan.getAmount() != 0) {
            Price price = new Price(selectedPlan.getAmount(), (float) selectedPlan.getUsd(), selectedPlan.getCoins(), selectedPlan.getDiscount(), selectedPlan.getCoinDiscount(), false);
            if (price.getINR() != 0) {
                getViewDataBinding().tvSubscriptionPrice.setText(price.discountedDisplayPrice());
            }
            if (selectedPlan.getGstPercentage() > 0.0) {
                getViewDataBinding().tvGst.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().tvGst.setVisibility(View.GONE);
            }
        } else {
            getViewDataBinding().tvGst.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(selectedPlan.getValidity())) {
            getViewDataBinding().tvMonthSubscription.setText(selectedPlan.getValidity());
        }
        if (selectedPlan.getMaxCheckout() > 0) {
            getViewDataBinding().labelAccessToAllBooks.setText(String.format(Locale.US, "Access to any %d books, 1 at a time", selectedPlan.getMaxCheckout()));
            getViewDataBinding().labelAccessToAllBooksDesc.setText(String.format(Locale.US, "Access to any %d books, 1 at a time", selectedPlan.getMaxCheckout()));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled, so a cancelled payment is ignored without a
        // message. A transaction state of 200 counts as success. Any other value, including a
        // missing extra, which reads as 0, shows the failure toast.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (data.getIntExtra("transactionState", 0) == 200) {
                showPurchaseConfirmation();
            } else {
                ToastCompat.makeText(currentActivity, "Payment failed.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }

        // The view must be focusable in touch mode and hold focus to receive key events. The
        // listener acts only on ACTION_UP of back and consumes it, so back removes this fragment
        // instead of running the activity's default. Other keys return false and pass through.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( (v, keyCode, event) -> {
            if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                goBack();
                return true;
            }
            return false;
        } );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later use of currentActivity in this class depends on this assignment.
        currentActivity = new WeakReference<>(getActivity()).get();
        Constants.tagScreen("Penguin Choose Subscription");
        // When the arguments carry a plan under "subscriptionPlanResponseModel", the buy flow runs
        // at once, before the plan list is even requested.
        if (getArguments() != null) {
            selectedPlan = (SubscriptionPlanResponseModel) getArguments().getSerializable("subscriptionPlanResponseModel");
            onClickBuyNow(selectedPlan);
        }
        // Passes a null activity together with this fragment.
        viewModel.getPenguinPlanDetails(null, PenguinSubscriptionFragment.this);
        getViewDataBinding().layoutPenguinSubscriptionTitle.ivBackButton.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_close_black_24));
        getViewDataBinding().layoutPenguinSubscriptionTitle.tvTitle.setText(getString(R.string.choose_subscrip));
        getViewDataBinding().layoutPenguinSubscriptionTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button);
            goBack();
        });
        // Does nothing until a plan has been chosen.
        getViewDataBinding().flBottomLayout.setOnClickListener((v) -> {
            Constants.playRawFile(R.raw.button);
            if (selectedPlan != null) {
                onClickBuyNow(selectedPlan);
            }
        });

    }

    /**
     * A null or empty list leaves the plan list as it was. Each call builds a new layout manager
     * and a new adapter. The tap callback first marks the row as selected, which redraws the rows,
     * then shows that plan in the bottom bar. The callback reads the
     * penguinSubscriptionPlanAdapter field, which is assigned before any tap can arrive.
     */
    public void showPlanDetails(ArrayList<SubscriptionPlanResponseModel> subscriptionPlanResponseModel) {
        if (subscriptionPlanResponseModel != null && subscriptionPlanResponseModel.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(currentActivity);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            getViewDataBinding().rvPlans.setLayoutManager(mLayoutManager);
            getViewDataBinding().rvPlans.setHasFixedSize(true);
            penguinSubscriptionPlanAdapter = new PenguinSubscriptionPlanAdapter(subscriptionPlanResponseModel, position -> {
                penguinSubscriptionPlanAdapter.setSelectedIndex(position);
                showSelectedPlan(subscriptionPlanResponseModel.get(position));
            }, currentActivity);
            getViewDataBinding().rvPlans.setAdapter(penguinSubscriptionPlanAdapter);

        }
    }

    @Override
    public PenguinViewModel getViewModel() {
        // The provider is scoped to this fragment, so repeated calls return the same
        // PenguinViewModel while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PenguinViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_penguin_subscription;
    }
}
