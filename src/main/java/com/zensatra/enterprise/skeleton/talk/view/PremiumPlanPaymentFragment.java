/*
 * Shows a payment screen for a selected premium plan or course batch and picks one of three setup
 * paths in onViewCreated from the state of the shared ProductPurchaseViewModel: a plan paid in
 * coins, a plan paid in cash with an optional coin discount, or a course batch. Each path fills
 * the name, description, price and selected-dates rows from the view model, then wires the
 * purchase and back buttons. When the device is online, a purchase click asks the hosting activity
 * to check payment status; when offline, it shows a toast. The viewModel field is assigned only in
 * getViewModel, so that method must run before any of the setup paths read it.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPremiumPlanPaymentBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.skeleton.talk.viewmodel.ProductPurchaseViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Instances are cached in a static field by newInstance, so repeated calls hand back the same
 * fragment object.
 */
public class PremiumPlanPaymentFragment extends BaseAppFragment<FragmentPremiumPlanPaymentBinding, ProductPurchaseViewModel> {

    /**
     * Only assigned in newInstance and never reset in this class, so it keeps pointing at the
     * first fragment created.
     */
    private static PremiumPlanPaymentFragment instance = null;
    public static final String TAG = PremiumPlanPaymentFragment.class.getSimpleName();

    /**
     * Every setup path and click handler reads this field; it stays null until getViewModel stores
     * the provider result.
     */
    private ProductPurchaseViewModel viewModel;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    DateUtils dateUtils;


    /**
     * State of the pay-with-coins toggle in the cash path. It starts false, flips on each tap of
     * rlPayWithCoins, and is mirrored into the view model through usesCoinDiscount.
     */
    private boolean coinSelected = false;

    /**
     * Observes the real-money cost for the plan. A positive INR amount shows the extra-payment row
     * with the coin count from getCoins and a cost string; zero or less only centers the button
     * text. The observer is bound to the view lifecycle, so it stops when the view is destroyed.
     */
    private void checkCostCompromise(PremiumPlan plan) {
        viewModel.getCostInRealWorldMoney(plan).observe(getViewLifecycleOwner(), price -> {
            if (price.getINR() > 0) {
                getViewDataBinding().llNeedPayment.setVisibility(View.VISIBLE);
                int requiredCoins = price.getCoins();
                // The coin count is passed twice: once to pick the plural form and once as the
                // format argument, so a count of 1 selects the singular text and fills in 1.
                getViewDataBinding().tvCostDifference.setText(getResources().getQuantityString(R.plurals.coins_required_premium_plan, requiredCoins, requiredCoins));
                getViewDataBinding().tvCoinsToBuy.setText(getResources().getQuantityString(R.plurals.buy_coins_premium_plan, requiredCoins, requiredCoins));
                // Rupees are shown for Indian users and whenever USD is null or not positive, so a
                // null USD never reaches the %.2f format; otherwise a USD value of 4.5 renders as
                // "$ 4.50".
                if (StoreRetrieveDetails.getInstance().isIndianUser() || price.getUSD() == null || price.getUSD() <= 0.0f) {
                    getViewDataBinding().tvCoinsCost.setText(String.format(Locale.ENGLISH, "\u20b9 %1$d", price.getINR()));
                } else
                    getViewDataBinding().tvCoinsCost.setText(String.format(Locale.ENGLISH, "$ %.2f", price.getUSD()));
            } else {
                // no extra payment needed, so the purchase button text is centered
                getViewDataBinding().tvButtonContinue.setGravity(Gravity.CENTER);
            }
        });
    }

    /**
     * Reads the current LiveData value without observing, so it is null until a balance has been
     * posted. In the cash path, a null value makes the numeric comparison throw, and the outer
     * catch logs it and skips the remaining setup.
     */
    private Integer getWalletBalance() {
        return viewModel.getWalletBalance().getValue();
    }

    /**
     * Course path, used when no plan qualifies but a batch is selected. The SKU is the batch's
     * course value turned into a string and is used to look up the price.
     */
    private void initializeCoursePurchase() {
        // The outer try means any failure, such as a null selected course or batch, is logged and
        // leaves every later view and listener unset.
        try {

            // Plan Name details
            getViewDataBinding().tvPlanName.setText(viewModel.getSelectedCourse().getValue().getName());
            getViewDataBinding().tvDescription.setText(viewModel.getSelectedCourse().getValue().getDescription());

            // Plan Price details
            getViewDataBinding().tvSelectedPlan.setVisibility(View.VISIBLE);
            getViewDataBinding().llButtonPrice.setVisibility(View.VISIBLE);
            String sku = String.valueOf(viewModel.getSelectedBatch().getValue().getCourse());
            Price price = viewModel.getProductPrice(sku);
            // The dates row appears only for a non-null, non-empty selection; otherwise the
            // divider and both date labels are hidden.
            if (viewModel.getSelectedDates() != null && !viewModel.getSelectedDates().equals("")) {
                getViewDataBinding().tvNoDaysSelected.setText(getResources().getText(R.string.date_confirmed).toString().toUpperCase());
                getViewDataBinding().tvDaysSelected.setText(viewModel.getSelectedDates());
            } else {
                getViewDataBinding().viewLine.setVisibility(View.GONE);
                getViewDataBinding().tvNoDaysSelected.setVisibility(View.GONE);
                getViewDataBinding().tvDaysSelected.setVisibility(View.GONE);
            }
            // If getFinalPrice throws, both price labels fall back to the undiscounted price
            // string.
            try {
                getViewDataBinding().tvPlanCost.setText(String.valueOf(viewModel.getFinalPrice(price)));
                getViewDataBinding().tvButtonPrice.setText(String.valueOf(viewModel.getFinalPrice(price)));
            } catch (Exception e) {
                Timber.e(e);
                getViewDataBinding().tvPlanCost.setText(viewModel.getOriginalPriceString(price));
                getViewDataBinding().tvButtonPrice.setText(viewModel.getOriginalPriceString(price));
            }
            // The struck-through old price appears only when a discount exists; the flag is ORed
            // in so that existing paint flags are kept.
            if (price.getDiscount() > 0f) {
                getViewDataBinding().tvPriceOld.setVisibility(View.VISIBLE);
                getViewDataBinding().tvPriceOld.setPaintFlags(getViewDataBinding().tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                getViewDataBinding().tvPriceOld.setText(viewModel.getOriginalPriceString(price));
            }

            // A click plays a sound and, when online, asks a CoursePurchaseActivity host to check
            // payment status; the result of validateReadyForPurchase is only logged.
            getViewDataBinding().buttonPurchase.setOnClickListener(view -> {

                Constants.playRawFile(R.raw.click);
                if (Constants.isNetworkAvailable()) {
                    // The instanceof test skips the call for any other host type and also when
                    // getActivity returns null.
                    if (getActivity() instanceof CoursePurchaseActivity) {
                        ((CoursePurchaseActivity) getActivity()).checkPaymentStatus();
                    }
                    if (viewModel.validateReadyForPurchase()) {
                        Timber.tag(TAG).e("Purchasing plan");
                    } else {
                        Timber.tag(TAG).e("Topics not selected!");
                    }
                } else {
                    // A failure while building or showing the toast is only logged, so the click
                    // handler itself never throws from here.
                    try {
                        ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });

            getViewDataBinding().layoutPaymentTitle.ivBackButton.setOnClickListener(v -> viewModel.navigateBack());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Cash path for a plan whose price is available. The SKU comes from the plan properties'
     * product ID, and the whole setup is inside a try, so one failure stops the rest.
     */
    private void initializePlanPurchaseWithCash() {
        try {
            PremiumPlan plan = viewModel.getSelectedPlan().getValue();

            // Plan Name details
            getViewDataBinding().tvPlanName.setText(plan.getName());
            getViewDataBinding().tvDescription.setText(plan.getDescription());
            getViewDataBinding().tvWalletBalance.setText(String.format(Locale.ENGLISH, (String) getResources().getText(R.string.you_currently_have), getWalletBalance()));

            // Plan Price details
            getViewDataBinding().tvSelectedPlan.setVisibility(View.VISIBLE);
            getViewDataBinding().llButtonPrice.setVisibility(View.VISIBLE);
            String sku = plan.getProperties().getProductID();
            Price price = viewModel.getProductPrice(sku);
            // The pay-with-coins option appears only when both the coin discount and the wallet
            // balance are positive; the (int) cast drops any fractional part before the discount
            // is formatted.
            if (price.getCoinDiscount() > 0 && getWalletBalance() > 0) {
                getViewDataBinding().llPayWithCoins.setVisibility(View.VISIBLE);
                getViewDataBinding().tvCoinDiscount.setText(String.format(Locale.ENGLISH, (String) getResources().getText(R.string.get_off_with_coins_desc), (int) (price.getCoinDiscount())));
            }
            if (viewModel.getSelectedDates() != null && !viewModel.getSelectedDates().equals("")) {
                getViewDataBinding().tvNoDaysSelected.setText(getResources().getText(R.string.date_confirmed).toString().toUpperCase());
                getViewDataBinding().tvDaysSelected.setText(viewModel.getSelectedDates());
            } else {
                getViewDataBinding().viewLine.setVisibility(View.GONE);
                getViewDataBinding().tvNoDaysSelected.setVisibility(View.GONE);
                getViewDataBinding().tvDaysSelected.setVisibility(View.GONE);
            }
            try {
                getViewDataBinding().tvPlanCost.setText(String.valueOf(viewModel.getFinalPrice(price)));
                getViewDataBinding().tvButtonPrice.setText(String.valueOf(viewModel.getFinalPrice(price)));
                // tvAmountToPay starts at the same final price that the toggle's off branch
                // restores later.
                getViewDataBinding().tvAmountToPay.setText(viewModel.getFinalPrice(price));
            } catch (Exception e) {
                Timber.e(e);
                getViewDataBinding().tvPlanCost.setText(viewModel.getOriginalPriceString(price));
                getViewDataBinding().tvButtonPrice.setText(viewModel.getOriginalPriceString(price));
                getViewDataBinding().tvAmountToPay.setText(viewModel.getOriginalPriceString(price));
            }
            if (price.getDiscount() > 0f) {
                getViewDataBinding().tvPriceOld.setVisibility(View.VISIBLE);
                getViewDataBinding().tvPriceOld.setPaintFlags(getViewDataBinding().tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                getViewDataBinding().tvPriceOld.setText(viewModel.getOriginalPriceString(price));
            }

            // Same purchase flow as the course path, except that the host type checked here is
            // PremiumPlanPurchaseActivity.
            getViewDataBinding().buttonPurchase.setOnClickListener(view -> {
                Timber.tag(TAG).e("Set button click for Purchasing plan");
                Constants.playRawFile(R.raw.click);
                if (Constants.isNetworkAvailable()) {
                    if (getActivity() instanceof PremiumPlanPurchaseActivity) {
                        ((PremiumPlanPurchaseActivity) getActivity()).checkPaymentStatus();
                    }
                    if (viewModel.validateReadyForPurchase()) {
                        Timber.tag(TAG).e("Purchasing plan");
                    } else {
                        Timber.tag(TAG).e("Topics not selected!");
                    }
                } else {
                    try {
                        ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });

            // The first tap switches the coin discount on in the view model before the totals and
            // the discounted price are read; the next tap switches it off, clears the tick, hides
            // the coin rows and restores the cash price.
            getViewDataBinding().rlPayWithCoins.setOnClickListener(v -> {
                if (!coinSelected) {
                    coinSelected = true;
                    viewModel.usesCoinDiscount(true);
                    Picasso.get().load(R.drawable.ic_tick_round).into(getViewDataBinding().ivCoinCheckBox);
                    // price is captured from the enclosing method. With a coin discount, the
                    // button shows the coin count plus an icon beside "+ " and the remaining cash
                    // price.
                    if (price.getCoinDiscount() > 0) {
                        getViewDataBinding().totalCoinsDiscountAvailable.setText(String.valueOf(viewModel.getTotalCoinDiscountAvailable()));
                        String totalDiscount = viewModel.getTotalCashDiscountAvailable();
                        getViewDataBinding().totalCashDiscountAvailable.setText(String.format(Locale.ENGLISH, "(%s)", totalDiscount));
                        getViewDataBinding().tvButtonCoins.setText(String.valueOf(viewModel.getTotalCoinDiscountAvailable()));
                        getViewDataBinding().tvButtonCoins.setVisibility(View.VISIBLE);
                        Picasso.get().load(R.drawable.ic_coin).into(getViewDataBinding().ivImageCoins);
                        getViewDataBinding().ivImageCoins.setVisibility(View.VISIBLE);
                        getViewDataBinding().tvButtonPrice.setText(String.format(Locale.ENGLISH, "+ %s", viewModel.getFinalDisplayPriceWithCoinDiscount()));
                    }
                    getViewDataBinding().tvAmountToPay.setText(viewModel.getFinalDisplayPriceWithCoinDiscount());
                    // Removing the background drops the gray circle that the off branch sets, so
                    // only the ticked image shows.
                    getViewDataBinding().ivCoinCheckBox.setBackgroundResource(0);
                    getViewDataBinding().rlPayWithCoins.setBackgroundResource(R.drawable.bg_orange_border_white_bg);
                    getViewDataBinding().llCoinPrice.setVisibility(View.VISIBLE);
                } else {
                    coinSelected = false;
                    viewModel.usesCoinDiscount(false);
                    // Clearing the image resource removes the tick that Picasso loaded when the
                    // option was switched on.
                    getViewDataBinding().ivCoinCheckBox.setImageResource(0);
                    getViewDataBinding().ivCoinCheckBox.setBackgroundResource(R.drawable.bg_circle_gray_200_stroke);
                    getViewDataBinding().rlPayWithCoins.setBackgroundResource(R.drawable.bg_orange_border);
                    getViewDataBinding().llCoinPrice.setVisibility(View.GONE);
                    getViewDataBinding().ivImageCoins.setVisibility(View.GONE);
                    getViewDataBinding().tvButtonCoins.setVisibility(View.GONE);
                    try {
                        getViewDataBinding().tvAmountToPay.setText(viewModel.getFinalPrice(price));
                        getViewDataBinding().tvButtonPrice.setText(String.valueOf(viewModel.getFinalPrice(price)));
                    } catch (Exception e) {
                        Timber.e(e);
                        getViewDataBinding().tvAmountToPay.setText(viewModel.getOriginalPriceString(price));
                        getViewDataBinding().tvButtonPrice.setText(viewModel.getOriginalPriceString(price));
                    }
                }
            });
            getViewDataBinding().layoutPaymentTitle.ivBackButton.setOnClickListener(v -> viewModel.navigateBack());
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Coin path. The button stays disabled until the selected-plan LiveData delivers a non-null
     * plan; each later change rebinds the details and replaces the click listener.
     */
    private void initializePlanPurchaseWithCoins() {
        getViewDataBinding().coinsInfoLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().userCoinsLayout.tvWalletBalance.setText(String.valueOf(getWalletBalance()));
        Picasso.get().load(R.drawable.ic_coin).into(getViewDataBinding().ivPlanDetailsCoinImage);
        Picasso.get().load(R.drawable.ic_coin).into(getViewDataBinding().userCoinsLayout.ivCoinsInWallet);
        getViewDataBinding().buttonPurchase.setEnabled(false);
        viewModel.getSelectedPlan().observe(getViewLifecycleOwner(), premiumPlan -> {
            if (premiumPlan != null) {
                // Set plan details for view
                getViewDataBinding().setPremiumPlan(premiumPlan);

                // Plan Name details
                getViewDataBinding().tvPlanName.setText(premiumPlan.getName());
                getViewDataBinding().tvDescription.setText(premiumPlan.getDescription());
                // Cost shown is amount minus discount, so an amount of 500 with a discount of 100
                // displays 400.
                getViewDataBinding().tvPlanCost.setText(String.valueOf(premiumPlan.getAmount() - premiumPlan.getDiscount()));
                getViewDataBinding().buttonPurchase.setEnabled(true);
                // Runs on every plan emission, so each change adds another cost observer.
                checkCostCompromise(premiumPlan);
                getViewDataBinding().buttonPurchase.setOnClickListener(view -> {
                    Constants.playRawFile(R.raw.click);
                    if (Constants.isNetworkAvailable()) {
                        if (getActivity() instanceof PremiumPlanPurchaseActivity) {
                            ((PremiumPlanPurchaseActivity) getActivity()).checkPaymentStatus();
                        }
                        if (viewModel.validateReadyForPurchase()) {
                            Timber.tag(TAG).e("Purchasing plan");
                        } else {
                            Timber.tag(TAG).e("Topics not selected!");
                        }
                    } else {
                        try {
                            ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                });
                if (viewModel.getSelectedDates() != null && !viewModel.getSelectedDates().equals("")) {
                    getViewDataBinding().tvNoDaysSelected.setText(getResources().getText(R.string.date_confirmed).toString().toUpperCase());
                    getViewDataBinding().tvDaysSelected.setText(viewModel.getSelectedDates());
                } else {
                    getViewDataBinding().viewLine.setVisibility(View.GONE);
                    getViewDataBinding().tvNoDaysSelected.setVisibility(View.GONE);
                    getViewDataBinding().tvDaysSelected.setVisibility(View.GONE);
                }
                getViewDataBinding().layoutPaymentTitle.ivBackButton.setOnClickListener(v -> viewModel.navigateBack());
            }
        });
    }


    /**
     * Creates the fragment on the first call and returns that same cached object on every later
     * call.
     */
    public static PremiumPlanPaymentFragment newInstance() {
        if (instance == null) {
            instance = new PremiumPlanPaymentFragment();
        }
        return instance;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseCrashlytics.getInstance().log("Premium Plan payment page");
        Picasso.get().load(R.drawable.ic_arrow_left).into(getViewDataBinding().layoutPaymentTitle.ivBackButton);
        Picasso.get().load(R.drawable.ic_coin).into(getViewDataBinding().ivCoinPrice);
        getViewDataBinding().layoutPaymentTitle.tvTitle.setText(R.string.title_premium_plan_payment);
        // The order of checks decides the path. A plan marked for coins wins first, then a plan
        // with an available price, then a selected batch; if none match, an error toast is shown.
        PremiumPlan plan = viewModel.getSelectedPlan().getValue();
        if (plan != null && viewModel.usesCoins()) {
            initializePlanPurchaseWithCoins();
        } else if (plan != null && plan.isPriceAvailable()) {
            initializePlanPurchaseWithCash();
        } else if (viewModel.getSelectedBatch().getValue() != null) {
            initializeCoursePurchase();
        } else {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            Toast.makeText(Objects.requireNonNull(getActivity()).getApplicationContext(), "Error found. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public ProductPurchaseViewModel getViewModel() {
        // Fetches or creates the fragment-scoped view model with the injected factory, so
        // viewModelFactory must be set first. The result is stored in the field that the rest of
        // the class reads.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProductPurchaseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_premium_plan_payment;
    }
}
