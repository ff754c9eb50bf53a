/*
 * Shows the wallet balance and transaction views, or a retry screen when offline. onCreate hooks
 * up pull-to-refresh and calls setData, which observes the balance from MyWalletViewModel, loads
 * header and placeholder images, wires the back and add-coins buttons, and ends with the network
 * check in getWalletTransactionList. A deep link whose last path segment is add_coins also opens
 * AddCoinsFragment in llAddCoinsContainer. A result for request 1000 with RESULT_OK and
 * transactionState 200 shows a confirmation dialog built from the view model's selected plan
 * amount. Leaving the page by back always goes to HomePageActivity.
 */
package com.zensatra.enterprise.skeleton;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.databinding.ActivityMyWalletBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.pojo.PurchaseConfirmationDialogData;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding, MyWalletViewModel> implements SwipeRefreshLayout.OnRefreshListener, HasAndroidInjector {

    private static final String TAG = MyWalletActivity.class.getSimpleName();
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    private MyWalletViewModel viewModel;


    private void getWalletTransactionList() {
        /*Shows the transaction views when online, otherwise the retry screen*/
        if (Constants.isNetworkAvailable()) {
            // Online, the list views are shown and the spinner is switched off, as nothing is left
            // loading. Offline, the retry screen replaces them.
            getViewDataBinding().swipeRefreshLayout.setRefreshing(false);
            getViewDataBinding().llNoConnection.setVisibility(View.GONE);
            getViewDataBinding().llBluePart.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTransactionHistory.setVisibility(View.VISIBLE);
            getViewDataBinding().rvTransactionList.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().llNoConnection.setVisibility(View.VISIBLE);
            getViewDataBinding().llBluePart.setVisibility(View.GONE);
            getViewDataBinding().tvTransactionHistory.setVisibility(View.GONE);
            getViewDataBinding().rvTransactionList.setVisibility(View.GONE);

            // Reassigned on each offline pass, replacing the previous listener; a tap repeats the
            // whole check, so the screen switches back to the list views once the network returns.
            getViewDataBinding().btnRetryAgain.setOnClickListener(view -> {
                Constants.playRawFile(R.raw.clink);
                getWalletTransactionList();
            });
        }

    }

    /**
     * The container is shown before the transaction, and replace swaps out any AddCoinsFragment
     * already there, so repeated taps leave a single fragment in it.
     */
    private void navigateToAddCoinsPage() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AddCoinsFragment addCoinsFragment;
        getViewDataBinding().llAddCoinsContainer.setVisibility(View.VISIBLE);
        addCoinsFragment = new AddCoinsFragment();
        transaction.replace(getViewDataBinding().llAddCoinsContainer.getId(), addCoinsFragment);
        transaction.commit();
    }

    /**
     * Only an exact add_coins last segment acts, for example a path ending in wallet/add_coins; a
     * missing URI, another segment or no segment at all leaves the wallet page as it is.
     */
    private void parseDeepLinkIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();

            if (lastPathSegment != null && lastPathSegment.equals("add_coins")) {
                navigateToAddCoinsPage();
            }
        }

    }

    private void setData() {
        // The observer is bound to this activity's lifecycle, so each new balance value rewrites
        // the amount text while the activity is started.
        viewModel.getWalletBalance().observe(this, integer -> getViewDataBinding().tvWalletAmount.setText(String.valueOf(integer)));
        Picasso.get().load(R.drawable.icon_left).into(getViewDataBinding().layoutWalletTitle.ivBackButton);
        Picasso.get().load(R.drawable.ic_wallet_coins).into(getViewDataBinding().ivWalletCoins);
        Picasso.get().load(R.drawable.icon_empty_wallet_transaction).into(getViewDataBinding().ivNoTransaction);
        Picasso.get().load(R.drawable.icon_no_conection).into(getViewDataBinding().ivNoConnection);
        getViewDataBinding().layoutWalletTitle.tvTitle.setText(getText(R.string.my_wallet));

        getViewDataBinding().layoutWalletTitle.flBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.clink);
            onBackPressed();
        });


        getViewDataBinding().btnAddCoins.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.clink);
            navigateToAddCoinsPage();

        });

        getWalletTransactionList();

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }


    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }


    /**
     * Hands the injected dispatcher to dagger.android, so injection requests from this activity's
     * children resolve through it.
     */
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }


    /**
     * On a deep-link start, backing out goes through onBackPressed, which opens HomePageActivity.
     */
    public void checkNavigation() {
        if (isDeepLink()) {
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. Missing extras, a result other than RESULT_OK, or a
        // transactionState other than 200 (read as 0 when absent) show nothing.
        if (requestCode == 1000) {
            Timber.tag(TAG).i("onActivityResult");
            if (data != null && data.getExtras() != null) {
                int status = data.getIntExtra("transactionState", 0);

                if (resultCode == RESULT_OK && status == 200) {
                    showConfirmationDialog();
                    Timber.tag(TAG).i("setting payment status");
                }
            }
        }
    }
    /**
     * After the default back handling, HomePageActivity is started and this activity finished, so
     * back from the wallet always lands on the home page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this, HomePageActivity.class));
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("Wallet page");
        ServerHelper.getInstance();
        Constants.tagScreen("WalletPage");
        // The activity itself is the refresh listener, so a pull runs onRefresh.
        getViewDataBinding().swipeRefreshLayout.setOnRefreshListener(this);

        // A deep-link start also runs setData, so the balance observer, header and button
        // listeners are set before the link is handled.
        if (isDeepLink()) {
            setData();
            parseDeepLinkIntent();
        } else {

            setData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Re-checks the network as the retry button does; online, that switches the spinner off.
        getWalletTransactionList();
    }

    /**
     * The title embeds the selected plan amount as stored; for example, 100 gives "You have added
     * 100 coins to your wallet.", and if the amount was never set the text shows null. The dialog
     * is not cancelable, so neither back nor an outside tap closes it.
     */
    void showConfirmationDialog() {
        PurchaseConfirmationDialogData purchaseConfirmationDialogData = new PurchaseConfirmationDialogData().withDescription("Confirmation description").withTitle("    You have added " + viewModel.getSelectedPlanAmount() + " coins to your wallet.    ").withImageUrl("https://images.pexels.com/photos/414612/pexels-photo-414612.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500");
        DialogFragment purchaseConfirmationDialogFragment = PurchaseConfirmationDialogFragment.newInstance(purchaseConfirmationDialogData);
        FragmentManager fragmentManager = getSupportFragmentManager();
        purchaseConfirmationDialogFragment.setCancelable(false);
        purchaseConfirmationDialogFragment.show(fragmentManager, "confirmationDialog");
    }

    /**
     * Gets the activity-scoped MyWalletViewModel through the injected factory and stores it in
     * viewModel; setData and showConfirmationDialog read that field, so this must have run before
     * them.
     */
    @Override
    public MyWalletViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyWalletViewModel.class);
        return viewModel;
    }

}
