/*
 * Shows the coin bundles that can be bought and a dialog for redeeming a coupon code for coins.
 * Tapping a bundle highlights it in the adapter, stores its coin count in the view model, shows
 * its discounted price and arms the continue button, which starts the payment screen for that
 * bundle. Opening the redeem dialog stores its views in fields. The apply button sends the code to
 * ServerHelper along with this fragment. The public applyCouponSuccess and tryApplyCouponAgain
 * then switch those same views between the entry, success and retry states. The back button and
 * the back key both hide the wallet container.
 */
package com.zensatra.enterprise.skeleton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.PremiumProduct;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.databinding.FragmentAddCoinsBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public final class AddCoinsFragment extends BaseAppFragment<FragmentAddCoinsBinding, MyWalletViewModel> {

    /**
     * Holds the most recently opened redeem dialog, which cancelDialog and hideKeyBoard act on. Both
     * need a dialog to have been opened first.
     */
    private Dialog dialog;
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Assigned only in getViewModel, and setClickListeners reads it, so getViewModel must already
     * have run when onActivityCreated calls setClickListeners.
     */
    private MyWalletViewModel viewModel;
    /**
     * Host activity captured in onActivityCreated and used later by hideKeyBoard, the back
     * handlers and the continue button.
     */
    private FragmentActivity activity;
    private CoinsBundleListAdapter coinsBundleListAdapter;
    /**
     * Views of the redeem dialog, rebound each time it opens; applyCouponSuccess and
     * tryApplyCouponAgain use them, so they stay null until the dialog has been opened once.
     */
    private TextView cancelButton, applyButton, tvRedeemCoupon, tvRedeemAmount, tvRedeemCouponDesc;
    private EditText edEnterCouponCode;
    private LinearLayout edLayout, congratsCoinsLayout;
    private ImageView redeemCouponImage;
    /**
     * Branches on the apply button's current label, because the same button means apply, close or
     * retry depending on the dialog state; labels are compared case-insensitively with the
     * localized strings.
     */
    private View.OnClickListener buttonClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.button_click_sounds_effect);

            if (applyButton.getText().toString().equalsIgnoreCase(getString(R.string.apply))) {
                // The code is sent exactly as typed, with no check for empty input, and the dialog
                // stays open afterwards.
                ServerHelper.getInstance().sendRedeemCouponCode(edEnterCouponCode.getText().toString(), AddCoinsFragment.this);
                hideKeyBoard();
            } else if (applyButton.getText().toString().equalsIgnoreCase(getString(R.string.great))) {
                cancelDialog();
            } else if (applyButton.getText().toString().equalsIgnoreCase(getString(R.string.tryagain))) {
                // The retry state returns the dialog to code entry: the label goes back to apply,
                // the input row reappears and the coins row hides.
                tvRedeemCoupon.setText(getResources().getText(R.string.congratulations));
                tvRedeemCouponDesc.setText(getResources().getText(R.string.redeem_coupon_successfully));
                applyButton.setText(getResources().getText(R.string.apply));
                edLayout.setVisibility(View.VISIBLE);
                congratsCoinsLayout.setVisibility(View.INVISIBLE);
            }
        }

    };

    private void cancelDialog() {
        dialog.cancel();
    }

    private void hideKeyBoard() {
        // The window token comes from the dialog's focused view because the coupon field lives in
        // the dialog's window; with nothing focused, nothing happens.
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void setClickListeners() {

        getViewDataBinding().tvRedeemCard.setOnClickListener(view1 -> {
            Constants.playRawFile(R.raw.button_click_sounds_effect);
            // Each tap builds a new dialog and overwrites the field, so the view fields below
            // always refer to the latest dialog.
            dialog = new Dialog(Objects.requireNonNull(getContext()));
            // dialog without a title bar
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.redeem_coupon_dialog);

            edLayout = dialog.findViewById(R.id.layout_one);
            congratsCoinsLayout = dialog.findViewById(R.id.layout_two);

            edEnterCouponCode = dialog.findViewById(R.id.et_enter_coupon_code);
            redeemCouponImage = dialog.findViewById(R.id.redeem_coupon_gift_image);
            Picasso.get().load(R.drawable.redeemcoupon).into(redeemCouponImage);
            tvRedeemCoupon = dialog.findViewById(R.id.tv_redeem_coupon);
            tvRedeemAmount = dialog.findViewById(R.id.tv_coins_amount);
            tvRedeemCouponDesc = dialog.findViewById(R.id.tv_redeem_coupon_desc);
            applyButton = dialog.findViewById(R.id.tv_apply);
            cancelButton = dialog.findViewById(R.id.tv_cancel);

            // The window's current attributes are copied and only width and height changed, so the
            // dialog spans the screen width; they are applied just before show.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            cancelButton.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.button_click_sounds_effect);
                hideKeyBoard();
                cancelDialog();
            });
            applyButton.setOnClickListener(buttonClick);

            dialog.getWindow().setAttributes(lp);
            dialog.show();

        });

        // The same list goes to the adapter and is indexed by the click position below, so both
        // use the same order.
        ArrayList<PremiumProduct> coinBundles = viewModel.getCoinBundles();

        for (PremiumProduct bundle : coinBundles) {
            Timber.e("bundle: %s", bundle.getPrice().getCoins());
        }


        // The listener reads coinsBundleListAdapter, which this statement assigns; that is fine
        // because the listener runs only on a click, after the assignment.
        coinsBundleListAdapter = new CoinsBundleListAdapter(coinBundles, (view, position) -> {

            coinsBundleListAdapter.setSelectedIndex(position);
            // The selection is stored as the coin count in text form, so a 500-coin bundle stores
            // "500".
            viewModel.setSelectedPlanAmount(String.valueOf(coinBundles.get(position).getPrice().getCoins()));

            getViewDataBinding().buttonContinue.setBackgroundResource(R.drawable.button_bg);
            getViewDataBinding().tvConvertedFinalAmount.setText(coinBundles.get(position).getPrice().discountedDisplayPrice());
            // Each click replaces the continue listener, so the bundle bought is always the last
            // one selected; until a row is selected, this code sets no listener.
            getViewDataBinding().buttonContinue.setOnClickListener(view1 -> {
                Constants.playRawFile(R.raw.button_click_sounds_effect);

                Map<String, Object> bundleSelected = new HashMap<>();
                bundleSelected.put("coinBundleSelected", String.valueOf(coinBundles.get(position).getPrice().getCoins()));
                Constants.tagEvent("button", bundleSelected);

                // Request code 1000 identifies this payment result when it returns to the host
                // activity.
                activity.startActivityForResult(PaymentActivity.newIntent(activity.getApplicationContext(),
                        coinBundles.get(position)), 1000);

            });

        });

        getViewDataBinding().rvBundleList.setItemAnimator(new DefaultItemAnimator());
        getViewDataBinding().rvBundleList.setLayoutManager(new LinearLayoutManager(getContext()));
        getViewDataBinding().rvBundleList.setAdapter(coinsBundleListAdapter);

    }

    /**
     * Switches the open dialog to its success state. It shows the coins added, logs a GiftCard
     * event, relabels the button so buttonClick closes the dialog, hides cancel and the
     * description, and credits the wallet. It needs the dialog views from an earlier opening. For
     * example, 50 coins shows "50" and adds 50 to the wallet.
     */
    public void applyCouponSuccess(int coinsAddedFromGiftCard) {
        tvRedeemCoupon.setText(getResources().getText(R.string.redeemed_successfully));
        tvRedeemAmount.setText(String.valueOf(coinsAddedFromGiftCard));
        Constants.triggerEvent("GiftCard", new HashMap<String, Object>() {{
            this.put("coinsAdded", String.valueOf(coinsAddedFromGiftCard));
        }}, false);
        applyButton.setText(getResources().getText(R.string.great));
        cancelButton.setVisibility(View.GONE);
        tvRedeemCouponDesc.setVisibility(View.GONE);
        edLayout.setVisibility(View.INVISIBLE);
        congratsCoinsLayout.setVisibility(View.VISIBLE);
        applyButton.setOnClickListener(buttonClick);
        StoreRetrieveDetails.getInstance().getWalletManager().addToWallet(coinsAddedFromGiftCard);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Constants.tagScreen("Page: Add coins");

        activity = new WeakReference<FragmentActivity>(getActivity()).get();
        Picasso.get().load(R.drawable.backbtn).into(getViewDataBinding().layoutAddCoinsTitle.ivBackButton);
        getViewDataBinding().layoutAddCoinsTitle.tvTitle.setText(getText(R.string.add_coins));
        getViewDataBinding().layoutAddCoinsTitle.ivBackButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_click_sounds_effect);
            if (activity != null) {
                // Hides the wallet container and starts MyWalletActivity instead of popping this
                // fragment.
                activity.findViewById(R.id.walletContainer).setVisibility(View.GONE);
                startActivity(new Intent(activity.getApplicationContext(), MyWalletActivity.class));
            }
        });
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) {
            return;
        }
        // The root view must be focusable in touch mode and hold focus to receive key events;
        // without this the back listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of back is handled; the press event returns false and passes on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {


                if (activity != null) {
                    activity.findViewById(R.id.walletContainer).setVisibility(View.GONE);
                    // Looks up the fragment held under that fixed numeric id and removes it if it
                    // is present.
                    Fragment addCoinsFragment = activity.getSupportFragmentManager().findFragmentById(2131362015);
                    if (addCoinsFragment != null) {
                        activity.getSupportFragmentManager().beginTransaction().remove(addCoinsFragment).commit();
                    }
                    if (activity instanceof MyWalletActivity) {
                        ((MyWalletActivity) activity).checkNavigation();
                    }
                }
                // Returning true consumes the back release so the activity does not handle it as
                // well.
                return true;
            }
            return false;
        });


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void tryApplyCouponAgain() {
        // Puts the dialog into the retry state: failure texts, a try-again label that buttonClick
        // maps back to the entry state, cancel visible again, and the input hidden until retry is
        // tapped.
        tvRedeemCoupon.setText(getResources().getText(R.string.let_us_try_again));
        tvRedeemCouponDesc.setText(getResources().getText(R.string.bring_us_joy_coupon));
        applyButton.setText(getResources().getText(R.string.tryagain));
        edLayout.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        tvRedeemCouponDesc.setVisibility(View.VISIBLE);
        congratsCoinsLayout.setVisibility(View.INVISIBLE);
        applyButton.setOnClickListener(buttonClick);
        // Replaces the cancel listener set on opening; this one plays no click sound and does not
        // hide the keyboard.
        cancelButton.setOnClickListener(v -> cancelDialog());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_coins;
    }


    /**
     * @return The ViewModel for this fragment.
     */
    @Override
    public MyWalletViewModel getViewModel() {
        // Keeps the instance for setClickListeners; ViewModelProvider returns the same instance
        // for this fragment on repeated calls.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyWalletViewModel.class);
        return viewModel;
    }
}
