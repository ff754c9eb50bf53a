/*
 * Runs the payment screen. It reads a product id, an optional Price and optional info text from
 * the intent extras into PaymentViewModel. It then shows a mobile sign-in fragment if the stored
 * phone number is missing or unverified; otherwise it shows the handler fragment directly for the
 * "none" gateway, or the gateway choice fragment. After sign-in, handleSignInResult either ends at
 * once for coin purchases with nothing left to pay or moves on to the choice fragment. Razorpay's
 * success and error callbacks land here and go to the handler fragment kept in
 * paymentHandlerFragment, and every exit reports back through setPaymentState.
 */
package com.zensatra.enterprise.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.PremiumProduct;
import com.zensatra.enterprise.databinding.ActivityPaymentBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.onboarding.SignInUsingMobile;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.razorpay.PaymentResultListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Hosts the payment flow and hands the transaction state back to the calling activity
 * through the "transactionState" result extra.
 */
public class PaymentActivity extends BaseActivity<ActivityPaymentBinding, PaymentViewModel> implements PaymentResultListener, HasAndroidInjector {

    private static final String TAG = PaymentActivity.class.getSimpleName();

    /**
     * Extra key for the product id; every newIntent overload writes it and onCreate reads it back
     * into the view model.
     */
    private static String PRODUCT = "product";

    /**
     * Extra key for a Parcelable Price; when it is absent, onCreate calls the view model's
     * no-argument setPrice instead.
     */
    private static String PRICE = "price";

    /**
     * Extra key for optional info text, passed on to setExtraInfo only when present.
     */
    private static String INFO = "info";

    /**
     * Shared user and wallet store, taken from its singleton at the start of onCreate and used
     * later by handleSignInResult.
     */
    StoreRetrieveDetails storeRetrieveDetails;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Set only by getViewModel; onCreate and handleSignInResult read it, so getViewModel has to
     * have run before them.
     */
    PaymentViewModel paymentViewModel;

    /**
     * Kept so the Razorpay callbacks can reach the handler fragment; null until goToPaymentHandler
     * runs or a restored instance is found in onCreate.
     */
    private PaymentHandlerFragment paymentHandlerFragment;

    public static Intent newIntent(Context context, String product) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle args = new Bundle();
        args.putString(PRODUCT, product);
        intent.putExtras(args);
        return intent;
    }

    public static Intent newIntent(Context context, String product, String info) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle args = new Bundle();
        args.putString(PRODUCT, product);
        args.putString(INFO, info);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Fixes the product to "coins", which handleSignInResult matches with contains to allow
     * finishing without a payment.
     */
    public static Intent newIntent(Context context, Price price) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle args = new Bundle();
        args.putString(PRODUCT, "coins");
        args.putParcelable(PRICE, price);
        intent.putExtras(args);
        return intent;
    }

    public static Intent newIntent(Context context, String product, Price price, String info) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle args = new Bundle();
        args.putString(PRODUCT, product);
        args.putParcelable(PRICE, price);
        args.putString(INFO, info);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Uses the premium product's id as the product string and its own Price, and sets no info
     * extra.
     */
    public static Intent newIntent(Context context, PremiumProduct product) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle args = new Bundle();
        args.putString(PRODUCT, product.getId());
        args.putParcelable(PRICE, product.getPrice());
        intent.putExtras(args);
        return intent;
    }

    /**
     * Returns early once finishing has started, so only the first state reported reaches the
     * caller as RESULT_OK with a "transactionState" extra.
     */
    private void setPaymentState(int integer) {
        if (isFinishing()) {
            return;
        }
        Timber.tag(TAG).i("after buying plan");
        Intent intent = new Intent();
        intent.putExtra("transactionState", integer);
        setResult(RESULT_OK, intent);
        finish();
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
        return R.layout.activity_payment;
    }

    public void goToPaymentChoose() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment paymentChooseFragment = new PaymentChooseFragment();
        fragmentTransaction.addToBackStack("PaymentChooseFragment");
        fragmentTransaction.replace(getViewDataBinding().flContainer.getId(), paymentChooseFragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the handler in its own container, separate from the one used by the choice and sign-in
     * fragments, and keeps the reference for the payment callbacks; the gateway goes in as the
     * "SubMethodPayment" argument.
     */
    public void goToPaymentHandler(String gateway) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        paymentHandlerFragment = PaymentHandlerFragment.newInstance();
        fragmentTransaction.addToBackStack("PaymentHandlerFragment");
        Bundle args = new Bundle();
        args.putBoolean("isFromPremiumTab", false);
        args.putString("SubMethodPayment", gateway);
        paymentHandlerFragment.setArguments(args);
        fragmentTransaction.replace(getViewDataBinding().flContainerHandler.getId(), paymentHandlerFragment);
        fragmentTransaction.commit();
    }

    public void handleSignInResult() {
        Timber.tag(TAG).i("handling Sign In Result");
        // Wallet balance updates feed refreshAmount while this activity is started; the check
        // below uses whatever final amount the view model holds at this moment.
        storeRetrieveDetails.getWalletManager().getWalletBalance().observe(this, integer -> paymentViewModel.refreshAmount(integer));
        // A coin purchase whose final amount is zero or less needs no gateway, so it ends with
        // state 2015 instead of showing the choice fragment.
        if (paymentViewModel.getProduct().contains("coins") && paymentViewModel.getFinalAmount() <= 0f) {
            setPaymentState(2015);
            return;
        }
        goToPaymentChoose();
    }

    /**
     * Back never pops the fragment back stack, since super is not called: a caller waiting for a
     * result gets state 0, otherwise the activity just finishes.
     */
    @Override
    public void onBackPressed() {
        if (getCallingActivity() != null) {
            setPaymentState(0);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag(TAG).i("onCreate");
        Constants.tagScreen("Payment activity");
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String number = storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
        if (getIntent().getExtras() != null) {
            // Any exception while reading the extras is printed and dropped, leaving only the
            // values the view model received before it.
            try {
                paymentViewModel.setProduct(getIntent().getExtras().getString(PRODUCT));
                if (getIntent().getExtras().getParcelable(PRICE) != null) {
                    paymentViewModel.setPrice(getIntent().getExtras().getParcelable(PRICE));
                } else {
                    paymentViewModel.setPrice();
                }
                if (getIntent().getExtras().getString(INFO) != null) {
                    paymentViewModel.setExtraInfo(getIntent().getExtras().getString(INFO));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On recreation the fragment manager restores the fragments itself, so only the handler
        // reference is looked up again; going on would add a second set of fragments.
        if (savedInstanceState != null) {
            paymentHandlerFragment = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentById(getViewDataBinding().flContainerHandler.getId());
            return;
        }
        // Sign-in is shown when the number is null or empty or the verified flag is null or false;
        // only a verified, non-empty number skips it.
        if (number == null || number.equals("") || storeRetrieveDetails.getUserModelComplete().getPhoneVerified() == null || !storeRetrieveDetails.getUserModelComplete().getPhoneVerified()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment paymentChooseFragment = new SignInUsingMobile();
            fragmentTransaction.addToBackStack("SignInUsingMobile");
            fragmentTransaction.replace(getViewDataBinding().flContainer.getId(), paymentChooseFragment);
            // commitAllowingStateLoss lets this commit go through even after state has been saved,
            // where the other transactions here use plain commit.
            fragmentTransaction.commitAllowingStateLoss();

        } else {
            // the "none" gateway goes straight to the payment handler
            if (paymentViewModel.getGateway()!=null && paymentViewModel.getGateway().equals("none")) {
                goToPaymentHandler("none");
            } else {
                goToPaymentChoose();
            }

        }

    }

    @Override
    public void onPaymentError(int errorCode, String errorResponse) {
        try {
            String message;
            // Codes 0, 2 and 3 get fixed texts for the ticket; any other code passes the gateway's
            // errorResponse on unchanged.
            switch (errorCode) {
                case 0:
                    message = "User cancelled the payment";
                    break;
                case 2:
                    message = "There was a network error, like internet connection going down etc.";
                    break;
                case 3:
                    message = "In case of issue in options passed in checkout.open";
                    break;
                default:
                    message = errorResponse;
            }
            // paymentHandlerFragment is set by goToPaymentHandler or found again on recreation, so
            // no ticket is created if the handler was never shown.
            if (paymentHandlerFragment != null) {
                paymentHandlerFragment.createTicket(false, message);
            }
            // For code 0 the toast shows errorResponse as is; other codes prefix it with "Payment
            // failed:" and the code.
            if (errorCode == 0) {
                ToastCompat.makeText(ApplicationClass.getContext(), errorResponse, Toast.LENGTH_SHORT).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), "Payment failed: " + errorCode + " " + errorResponse, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    @Override
    public void onPaymentSuccess(String s) {
        try {
            ToastCompat.makeText(ApplicationClass.getContext(), "Payment Successful: " + s, Toast.LENGTH_SHORT).show();

            // The payment id goes into the shared singleton first, then the handler fragment is
            // told to send the transaction request and to create a success ticket; any exception
            // is printed and ignored.
            StoreRetrieveDetails.getInstance().setPaymentId(s);
            paymentHandlerFragment.setTransactionRequest();
            paymentHandlerFragment.createTicket(true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PaymentViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same PaymentViewModel across
        // configuration changes, and the field is reassigned on every call.
        paymentViewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        return paymentViewModel;
    }

}
