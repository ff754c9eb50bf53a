/*
 * Runs one in-app purchase from the start of payment to the handling of the server's verification
 * result. When the view is created, setListeners reads the gateway from the view model. It then
 * starts a Paytm order, opens Razorpay checkout, starts a Google Play in-app purchase, or skips
 * straight to verification when the gateway is "none". If the phone or email is missing, showPopUp
 * asks for it first and then re-enters setListeners. A finished gateway payment leads to
 * setTransactionRequest, which shows a progress dialog and sends the request to
 * ServerHelper.verifyPayment. HandleResult then routes the user by product. Failures along the way
 * are reported through createTicket.
 */
package com.zensatra.enterprise.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.databinding.FragmentPaymentHandlerBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.VoiceListFragment;
import com.zensatra.enterprise.onboarding.Login;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.premium.EditResumeAndMockInterview;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.TransactionRequest;
import com.ixdador.model.model.TransactionResponse;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import com.zensatra.enterprise.R;

/**
 * The PaymentViewModel supplies the gateway, product, coupon and amounts, and this fragment drives
 * that payment from its own layout binding.
 */
public class PaymentHandlerFragment extends BaseAppFragment<FragmentPaymentHandlerBinding, PaymentViewModel> {

	/**
	 * These two flags are only passed to getInfo as its boolean selector, where true means phone
	 * and false means email. They are never reassigned.
	 */
	private boolean PHONE = true;
	private boolean EMAIL = false;
	/**
	 * Set in onViewCreated. It is used as the context for gateway SDKs, dialogs, intents and
	 * setResult/finish, so every payment path needs onViewCreated to have run first.
	 */
	private FragmentActivity currentActivity;
	private StoreRetrieveDetails storeRetrieveDetails;
	private ServerHelper serverHelper;
	private ProgressDialog pd;
	private EditText emailId;
	private EditText phone;
	/**
	 * Assigned only inside getViewModel. Every other method reads this field and relies on
	 * getViewModel having been called before them.
	 */
	private PaymentViewModel viewModel;
	/**
	 * Static, so one Volley queue built on the application context is shared by every instance of
	 * this fragment and outlives any single screen.
	 */
	private static RequestQueue ticketQueue;
	@Inject
	ViewModelFactory viewModelFactory;

	/**
	 * Fills the Paytm form with any known email and phone and arms the proceed button. Each Paytm
	 * failure callback calls this method again, which re-attaches the button listener that a
	 * successful click removes.
	 */
	private void PayWithPaytm() {
		Constants.tagScreen("Paytm page for entering mail id and phone number");
		String Email = getInfo(EMAIL);
		String Phone_num = getInfo(PHONE);
		emailId = getViewDataBinding().email;
		phone = getViewDataBinding().phoneNum;
		// Both the null check and the empty check are needed because getInfo returns null when
		// nothing is stored. Fields with no known value are left as the user typed them.
		if (Email != null && !Email.equals("")) {
			emailId.setText(Email);
		}
		if (Phone_num != null && !Phone_num.equals("")) {
			phone.setText(Phone_num);
		}

		emailId.setOnClickListener(view -> requestFocus(emailId));
		phone.setOnClickListener(view -> requestFocus(phone));

		// The typed phone is written into both user models before validation, so an invalid number
		// is still kept in memory.
		getViewDataBinding().transaction.setOnClickListener(
				view -> {
					String mail_id = emailId.getText().toString();
					String p_number = phone.getText().toString();
					storeRetrieveDetails.userModelUpdate.setPhoneNumber(p_number);
					storeRetrieveDetails.userModelComplete.setPhoneNumber(p_number);
					Map<String, Object> args = new HashMap<>();
					args.put("name", "proceed");
					args.put("phone", "" + p_number);
					args.put("mail id", "" + mail_id);
					args.put("parent", "PaymentHandlerFragment");
					Constants.tagEvent("button", args);
					// The order only starts when both the phone and the email pass validation.
					// Otherwise a toast is shown and the listener stays in place for another try.
					if (Constants.isValidPhone(p_number) && Constants.isValidEmail(mail_id)) {
						// Removing the listener before starting the order stops a second tap from
						// opening a second Paytm transaction. The callbacks restore it through
						// PayWithPaytm.
						getViewDataBinding().transaction.setOnClickListener(null);
						onStartTransaction();
					} else {
						final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.cheque), Toast.LENGTH_SHORT);
						toast.show();
					}
				});
	}

	/**
	 * Builds Razorpay checkout options and opens the checkout over the host activity. Any JSON or
	 * SDK exception is only printed, so the user then sees no checkout at all.
	 */
	private void PayWithRazorpay(String SubMethod) {
		final Activity activity = currentActivity;
		final Checkout co = new Checkout();
		co.setImage(R.drawable.logo);
		try {
			final JSONObject options = new JSONObject();
			options.put("description", "<android>");
			// The currency follows the user's region, and the same raw final amount is sent in
			// either case. For example, 49900 becomes "49900" whether the currency is INR or USD.
			options.put("currency", storeRetrieveDetails.isIndianUser() ? "INR" : "USD");
			// The amount goes through unscaled. Razorpay reads amounts in the currency's smallest
			// unit, which matches the divide-by-100 used for the Paytm and ticket amounts.
			options.put("amount", String.valueOf(viewModel.getFinalAmount()));
			options.put("name", "ZENSATRA");
			options.put("prefill.email", getInfo(EMAIL));
			options.put("prefill.contact", getInfo(PHONE));
			options.put("prefill.name", storeRetrieveDetails.getUserName());
			// Only the sub-method "upi" adds a method prefill. The empty string passed by
			// setListeners leaves the method open.
			if (SubMethod.equals("upi"))
				options.put("prefill.method", "upi");
			// These notes carry the user id, product, coupon and extra product info with the
			// payment, each turned into text with String.valueOf, so a null value is sent as the
			// text "null".
			JSONObject keyString = new JSONObject();
			keyString.put("userId", String.valueOf(serverHelper.getUserID()));
			keyString.put("origin", String.valueOf(viewModel.getProduct()));
			keyString.put("couponCode", String.valueOf(viewModel.getCouponCode()));
			keyString.put("extraInfo", String.valueOf(viewModel.getExtraProductInfo()));
			options.put("notes", keyString);
			co.open(activity, options);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an HTTP Basic Authorization value by Base64-encoding a fixed user:password string
	 * without line breaks. createTicket sends it as a request header.
	 */
	private String getB64Auth() {
		String source = "FRESHDESK_API_USER:FRESHDESK_API_PASSWORD";
		return "Basic " + Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Looks up a contact value in fixed order of preference. For the phone: the complete user
	 * model, then the stored "alternative_phone". For the email: the complete user model, then the
	 * stored user email, then "alternative_email". Empty strings count as missing.
	 */
	private String getInfo(boolean phone_mail) {
		if (phone_mail) {
			if (storeRetrieveDetails.getUserModelComplete().getPhoneNumber() != null && !storeRetrieveDetails.getUserModelComplete().getPhoneNumber().equals("")) {
				return storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
			} else if (!storeRetrieveDetails.getStringUserDetails("alternative_phone", "").equals("")) {
				return storeRetrieveDetails.getStringUserDetails("alternative_phone", "");
			}
		} else {
			if (storeRetrieveDetails.getUserModelComplete().getEmail() != null && !storeRetrieveDetails.getUserModelComplete().getEmail().equals("")) {
				return storeRetrieveDetails.getUserModelComplete().getEmail();
			} else if (storeRetrieveDetails.getUserEmail() != null && !storeRetrieveDetails.getUserEmail().equals("")) {
				return storeRetrieveDetails.getUserEmail();
			} else if (!storeRetrieveDetails.getStringUserDetails("alternative_email", "").equals("")) {
				return storeRetrieveDetails.getStringUserDetails("alternative_email", "");
			}
		}
		// Null, never an empty string, means "unknown". setListeners and showPopUp test for
		// exactly that.
		return null;
	}

	/**
	 * Success means a non-null response, data and status, with a status of "success" in any letter
	 * case. Any null along that chain counts as failure.
	 */
	private boolean isSuccessful(final TransactionResponse transactionResponse) {
		final boolean isSuccessful;
		if (transactionResponse != null && transactionResponse.getData() != null && transactionResponse.getData().getStatus() != null)
			isSuccessful = transactionResponse.getData().getStatus().equalsIgnoreCase("success");
		else
			isSuccessful = false;
		// Every positive check also fires the "paymentCompletedNew" event. HandleResult calls this
		// method once in most product branches, and each call sends the event again.
		if (isSuccessful)
			Constants.triggerEvent("paymentCompletedNew", new ArrayMap<String, Object>() {{
				put("product", viewModel.getProduct());
				put("paidAmount", viewModel.getDisplayPrice());
				// The real amount is divided by 100 to report it in whole currency units, for
				// example 49900 becomes 499.
				put("originalAmount", String.valueOf(viewModel.getRealAmount() / 100));
			}}, false);
		return isSuccessful;
	}

	public static PaymentHandlerFragment newInstance() {
		return new PaymentHandlerFragment();
	}


	/**
	 * Builds a Paytm production order and starts the SDK's payment screen. A success callback goes
	 * on to server verification, and each failure or cancel callback re-arms the Paytm form and
	 * shows a toast.
	 */
	private void onStartTransaction() {
		PaytmPGService Service = PaytmPGService.getProductionService();
		String mId = "PAYTM_MERCHANT_ID";
		String userId = serverHelper.getUserID();
		Random random = new Random();
		// nextInt(8999) returns 0 to 8998, so the suffix ranges from 1000 to 9998 and always has
		// four digits.
		int randomInt = 1000 + random.nextInt(8999);

		// The order id joins the user id, the current epoch time and the random suffix. For
		// example, user 42, epoch value T and suffix 5071 give "42_T5071". The customer id reuses
		// the same suffix.
		String orderID = userId + "_" + Constants.getTimeInEPOC(Constants.getCurrentTime()) + randomInt;
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("REQUEST_TYPE", "DEFAULT");
		paramMap.put("ORDER_ID", orderID);
		paramMap.put("MID", mId);
		paramMap.put("CUST_ID", "Cust" + userId + randomInt);
		paramMap.put("CHANNEL_ID", "WAP");
		paramMap.put("INDUSTRY_TYPE_ID", "Retail120");
		paramMap.put("WEBSITE", "MERCHANT_WEBSITE");
		// Paytm takes the amount in whole units with a fractional part. A final amount of 49900 is
		// sent as "499.0".
		paramMap.put("TXN_AMOUNT", String.valueOf((viewModel.getFinalAmount()) / 100f));
		paramMap.put("THEME", "merchant");
		paramMap.put("CALLBACK_URL", "https://payments.example/paytm/verifyChecksum/");
		// With no known email, the values typed in the form are sent and also saved as alternative
		// contact details. With a known email, only the email is sent, marked as verified.
		if (getInfo(EMAIL) == null) {
			paramMap.put("EMAIL", emailId.getText().toString());
			paramMap.put("MOBILE_NO", phone.getText().toString());
			updateUserInfo(emailId.getText().toString(), phone.getText().toString());
		} else {
			paramMap.put("EMAIL", storeRetrieveDetails.userModelComplete.getEmail());
			paramMap.put("VERIFIED_BY", "EMAIL");
			paramMap.put("IS_USER_VERIFIED", "YES");
		}
		// The order id is stored so that setTransactionRequest can attach it as the transaction id
		// and createTicket can quote it.
		storeRetrieveDetails.setPaymentId(orderID);
		PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);

		PaytmMerchant Merchant = new PaytmMerchant("https://payments.example/paytm/generateChecksum/",
				"https://payments.example/paytm/verifyChecksum/");

		// The merchant object holds the checksum generation and verification endpoints, and
		// initialize must be called before startPaymentTransaction.
		Service.initialize(order, Merchant, null);
		Service.enableLog(currentActivity);

		Service.startPaymentTransaction(currentActivity, true, true,
				new PaytmPaymentTransactionCallback() {
					// A UI error files a failure ticket before the form is re-armed.
					@Override
					public void someUIErrorOccurred(String inErrorMessage) {
						createTicket(false, inErrorMessage + " //someUIErrorOccurred");
						PayWithPaytm();
						ToastCompat.makeText(ApplicationClass.getContext(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void networkNotAvailable() {
						PayWithPaytm();
						ToastCompat.makeText(ApplicationClass.getContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void clientAuthenticationFailed(String inErrorMessage) {
						createTicket(false, inErrorMessage + " //Auth Failure");
						PayWithPaytm();
						ToastCompat.makeText(ApplicationClass.getContext(), "Payment Cancelled due to Authentication error", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onErrorLoadingWebPage(int iniErrorCode,
													  String inErrorMessage, String inFailingUrl) {
						PayWithPaytm();
						createTicket(false, inErrorMessage + " //ErrorLoadingWebPage");

						ToastCompat.makeText(ApplicationClass.getContext(), "Payment Cancelled due to ErrorLoadingWebPage", Toast.LENGTH_SHORT).show();
					}


					@Override
					public void onBackPressedCancelTransaction() {
						createTicket(false, "back pressed");
						PayWithPaytm();
						ToastCompat.makeText(ApplicationClass.getContext(), "Payment Cancelled", Toast.LENGTH_SHORT).show();
					}

					// Only this callback leads to server-side verification, through
					// setTransactionRequest. The Bundle the gateway returns is not read.
					@Override
					public void onTransactionSuccess(Bundle inResponse) {
						ToastCompat.makeText(ApplicationClass.getContext(), "Success", Toast.LENGTH_SHORT).show();
						setTransactionRequest();
					}

					@Override
					public void onTransactionFailure(String inErrorMessage,
													 Bundle inResponse) {
						createTicket(false, inErrorMessage + " //TransactionFailure");
						PayWithPaytm();
						ToastCompat.makeText(ApplicationClass.getContext(), "Payment Cancelled due to transaction failure", Toast.LENGTH_SHORT).show();
					}


				});
	}

	/**
	 * The soft keyboard is forced visible only when the view actually accepted focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			currentActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Chooses the payment path for the view model's gateway. It first hides the login container,
	 * which only the "none" branch may show again. Every gateway branch needs both the phone and
	 * the email before paying and otherwise calls showPopUp.
	 */
	private void setListeners() {
		getViewDataBinding().paymentLoginContainer.setVisibility(View.GONE);
		// A gateway value outside these five cases matches no branch, and nothing starts.
		switch (viewModel.getGateway()) {
			case "paytm":
				if (getInfo(PHONE) != null && getInfo(EMAIL) != null) {
					if (getInfo(EMAIL) == null) {
						PayWithPaytm();
						getViewDataBinding().paytmLayout.setVisibility(View.VISIBLE);
					} else {
						onStartTransaction();
					}
				} else {
					showPopUp();
				}
				break;
			// The "razorpay" and "upi" gateways take the same path. The "SubMethodPayment"
			// argument decides whether the UPI method is prefilled, so a fragment started without
			// arguments fails here on getArguments().
			case "razorpay":
				if (getInfo(PHONE) != null && getInfo(EMAIL) != null) {
					getViewDataBinding().paytmLayout.setVisibility(View.GONE);
					if (!getArguments().getString("SubMethodPayment", "").equals("upi"))
						PayWithRazorpay("");
					else
						PayWithRazorpay("upi");
				} else {
					showPopUp();
				}
				break;
			// Google Play billing starts only if the billing client is already set up. Otherwise
			// this branch does nothing visible, and the product SKU comes from the stored details.
			case "googleinapp":
				if (getInfo(PHONE) != null && getInfo(EMAIL) != null) {
					getViewDataBinding().paytmLayout.setVisibility(View.GONE);
					IABController iabController = IABController.getInstance(currentActivity, this);
					if (iabController.isBillingClientSetUp()) {
						BillingManager billingManager = iabController.getBillingManager();
						billingManager.initiatePurchaseFlow(storeRetrieveDetails.getProductSKU(), "inapp");
					}
				} else {
					showPopUp();
				}
				break;
			case "upi":
				if (getInfo(PHONE) != null && getInfo(EMAIL) != null) {
					getViewDataBinding().paytmLayout.setVisibility(View.GONE);
					if (!getArguments().getString("SubMethodPayment", "").equals("upi"))
						PayWithRazorpay("");
					else
						PayWithRazorpay("upi");
				} else {
					showPopUp();
				}
				break;
			// The "none" gateway has no payment step. A logged-out user first gets a Login
			// fragment in the child container, which receives this fragment and can continue the
			// flow. A logged-in user goes straight to verification.
			case "none":
				getViewDataBinding().paytmLayout.setVisibility(View.GONE);
				if (!storeRetrieveDetails.isLoggedIn()) {
					getViewDataBinding().paymentLoginContainer.setVisibility(View.VISIBLE);
					Login login = new Login();
					login.setFragmentInstance(this);
					Bundle bundle = new Bundle();
					bundle.putString("from", "payment");
					login.setArguments(bundle);
					getChildFragmentManager().beginTransaction()
							.add(getViewDataBinding().paymentLoginContainer.getId(), login)
							.commit();
				} else {
					getViewDataBinding().paymentLoginContainer.setVisibility(View.GONE);
					if (getInfo(PHONE) != null && getInfo(EMAIL) != null) {
						setTransactionRequest();
					} else {
						showPopUp();
					}
				}
				break;
		}
	}


	/**
	 * Asks for one missing contact detail at a time, phone before email. After a valid entry it
	 * stores the value and calls setListeners again, which brings the pop-up back if the email is
	 * still missing.
	 */
	private void showPopUp() {
		Constants.tagScreen("Pop up in Payment handler page");
		Typeface bold = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.avenirltstd_heavy);
		final EditText popUpEditText = getViewDataBinding().popupEditText;
		popUpEditText.setTypeface(bold);
		// The pop-up only appears if something is still missing. A call made with both values
		// known only sets the font.
		if (getInfo(PHONE) == null || getInfo(EMAIL) == null) {
			getViewDataBinding().popUp.setVisibility(View.VISIBLE);
			final View popUpMain = getViewDataBinding().popUpMain;
			TextView instructionText = getViewDataBinding().instructionText;
			// Both axes grow from half size to full size over 300 ms with a slight overshoot. The
			// Y animation starts from the X animation's start callback, so starting scaleUpX alone
			// runs both.
			ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(popUpMain, "scaleX", 0.5f, 1f);
			final ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(popUpMain, "scaleY", 0.5f, 1f);

			scaleUpX.setDuration(300);
			scaleUpY.setDuration(300);

			scaleUpX.setInterpolator(new OvershootInterpolator(0.5f));
			scaleUpY.setInterpolator(new OvershootInterpolator(0.5f));

			if (getInfo(PHONE) == null) {
				popUpEditText.setHint("Phone Number");
				popUpEditText.setInputType(InputType.TYPE_CLASS_PHONE);
				instructionText.setText(getResources().getString(R.string.phoneNumberPopUpText));
			} else if (getInfo(EMAIL) == null) {
				popUpEditText.setHint("Email Address");
				popUpEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				instructionText.setText(getResources().getString(R.string.emailPopUpText));
			}

			// Making the pop-up visible inside onAnimationStart keeps it hidden until the scale-up
			// begins.
			scaleUpX.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					popUpMain.setVisibility(View.VISIBLE);
					scaleUpY.start();
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The submit listener is attached only once the animation ends, so taps during
					// the animation do nothing. Each submit checks getInfo again to decide which
					// field it is validating.
					getViewDataBinding().submit.setOnClickListener(view -> {
						if (getInfo(PHONE) == null) {
							if (Constants.isValidPhone(popUpEditText.getText())) {
								Map<String, Object> args = new HashMap<>();
								args.put("name", "submit");
								args.put("phone", popUpEditText.getText().toString());
								args.put("parent", "PaymentChooseFragment");
								Constants.tagEvent("button", args);
								getViewDataBinding().popUp.setVisibility(View.GONE);
								// Saving under "alternative_phone" is what lets getInfo find the
								// number when setListeners runs on the next line.
								updateUserInfo(null, popUpEditText.getText().toString());
								setListeners();
							} else {
								final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.plzPhone), Toast.LENGTH_LONG);
								toast.show();
							}
						} else {
							if (getInfo(EMAIL) == null) {
								if (Constants.isValidEmail(popUpEditText.getText())) {
									Map<String, Object> args = new ArrayMap<>();
									args.put("name", "submit");
									args.put("email", popUpEditText.getText().toString());
									args.put("parent", "PaymentChooseFragment");
									Constants.tagEvent("button", args);
									getViewDataBinding().popUp.setVisibility(View.GONE);
									updateUserInfo(popUpEditText.getText().toString(), null);
									setListeners();
								} else {
									final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.plzEmail), Toast.LENGTH_LONG);
									toast.show();
								}
							}
						}
					});

				}

				@Override
				public void onAnimationCancel(Animator animator) {
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
				}
			});
			scaleUpX.start();
		}

	}


	/**
	 * Copies the wallet figures from a verification response into local storage and refreshes the
	 * view model's amount. Callers check getCoinsAvailable for null first, because it is unboxed
	 * into an int on the first line.
	 */
	private void storeWalletChanges(TransactionResponse transactionResponse) {
		int coinsAvailable = transactionResponse.getData().getCoinsAvailable();
		int otherScore = storeRetrieveDetails.getIntegerProgress("other_score", 0);
		int coinsRedeemed = storeRetrieveDetails.getIntegerProgress("coins_redeemed", 0);
		// Null "other" or "coinsRedeemed" values in the response keep the values already stored,
		// which default to 0.
		if (transactionResponse.getData().getOther() != null) {
			otherScore = transactionResponse.getData().getOther();
		}
		if (transactionResponse.getData().getCoinsRedeemed() != null) {
			coinsRedeemed = transactionResponse.getData().getCoinsRedeemed();
		}
		try {
			storeRetrieveDetails.getWalletManager().setWalletBalance(coinsAvailable);
			storeRetrieveDetails.storeIntegerProgress("other_score", otherScore);
			storeRetrieveDetails.storeIntegerProgress("coins_redeemed", coinsRedeemed);
		} catch (Exception e) {
			e.printStackTrace();
			storeRetrieveDetails.storeIntegerProgress("coins_available", coinsAvailable);
			storeRetrieveDetails.storeIntegerProgress("other_score", otherScore);
			storeRetrieveDetails.storeIntegerProgress("coins_redeemed", coinsRedeemed);
		}
		// getViewModel is called here instead of the viewModel field, so this step goes through
		// the ViewModelProvider and reassigns the field.
		getViewModel().refreshAmount(coinsAvailable);
	}

	/**
	 * Null arguments leave the matching stored value untouched. Store errors are only logged.
	 */
	private void updateUserInfo(String email, String phone) {
		try {
			if (email != null) {
				storeRetrieveDetails.storeStringUserDetails("alternative_email", email);
			}
			if (phone != null) {
				storeRetrieveDetails.storeStringUserDetails("alternative_phone", phone);
			}
		} catch (Exception e) {
			Timber.e(e);
		}
	}


	/**
	 * Handles the server's verification result: it logs purchase analytics or files a failure
	 * ticket, dismisses the progress dialog, and then acts per product. It reads pd, which only
	 * setTransactionRequest creates, so setTransactionRequest must run before this method.
	 */
	public void HandleResult(TransactionResponse transactionResponse) {
		try {
			// On success, Firebase gets a PURCHASE event and the help desk gets a success ticket.
			// The event and the Facebook purchase log sit in their own try, so a failure there
			// does not block the routing below.
			if (transactionResponse != null && transactionResponse.getData() != null && transactionResponse.getData().getStatus() != null && transactionResponse.getData().getStatus().equalsIgnoreCase("success")) {
				FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getContext());
				Bundle bundle = new Bundle();
				bundle.putString("price", String.valueOf(viewModel.getFinalAmount()));
				bundle.putString("content", viewModel.getPrice().discountedDisplayPrice());
				mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
				createTicket(true, null);
				try {
					Constants.triggerEvent("paymentCompleted", new HashMap<String, Object>() {{
						put("gateway", viewModel.getGateway());
						put("item", viewModel.getProduct());
						put("amount", String.valueOf(viewModel.getFinalAmount()));
						put("coupon_code", viewModel.getCouponCode());
					}}, true);
					Bundle params = new Bundle();
					params.putString("CONTENT", viewModel.getPrice().discountedDisplayPrice());
					if (transactionResponse.getData() != null && transactionResponse.getData().getTransactionId() != null)
						params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, transactionResponse.getData().getTransactionId());
					params.putString("gateway", viewModel.getGateway());
					params.putString("product", viewModel.getProductName());
					params.putString("couponCode", viewModel.getCouponCode());
					AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getContext());
					logger.logPurchase(BigDecimal.valueOf(viewModel.getFinalAmount()), viewModel.getCurrency(), params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// On failure, the ticket quotes the response's error message, or "_" when there is
				// no response or no error.
				createTicket(false, "verification failure   due to--->" + ((transactionResponse != null && transactionResponse.getError() != null) ? transactionResponse.getError().getMessage() : "_"));
			}
		} catch (Exception e) {
			Timber.e(e);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		if (pd.isShowing()) {
			pd.cancel();
		}
		// The product key is lower-cased and has its spaces removed before matching. For example,
		// "Course BPO" becomes "course_bpo".
		switch (viewModel.getProduct().toLowerCase(Locale.ENGLISH).replace(" ", "")) {
			case "emailpremium":
			case "email":
			case "course_emailpremium":
			case "course_bpo":
			case "course_retail":
			case "course_hospitality":
			case "course_jobready":
				// The course and email products on success set the career from the product name
				// without its "course_" prefix, for example "course_retail" becomes "retail". They
				// then restart at the home page's first tab. On failure they consume the stored
				// Play purchase token for the current SKU.
				if (isSuccessful(transactionResponse)) {
					storeRetrieveDetails.setCareer(CourseInfo.getInstance().getCareerCode(viewModel.getProduct().replace("course_", "")));
					Intent intent = new Intent(currentActivity, HomePageActivity.class);
					intent.putExtra("tabSelected", 0);
					startActivity(intent);
					currentActivity.finish();
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.problem), Toast.LENGTH_SHORT);
					toast.show();
					IABController iabController = IABController.getInstance(currentActivity, this);
					BillingManager billingManager = iabController.getBillingManager();
					billingManager.consumeAsync(storeRetrieveDetails.getPurchaseToken(storeRetrieveDetails.getProductSKU()));
				}
				break;
			case "voice":
				// For the voice product on success, VoiceListFragment is swapped into the host's
				// container with a fade, and the container is made visible.
				// commitAllowingStateLoss lets the commit happen even after the host has saved its
				// state.
				if (isSuccessful(transactionResponse)) {
					storeRetrieveDetails.storeBooleanCompletion("voicePaid", true);
					FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					Fragment fragment = new VoiceListFragment();
					fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					fragmentTransaction.replace(R.id.container, fragment);
					((FragmentActivity) new WeakReference<>(currentActivity).get()).findViewById(R.id.container).setVisibility(View.VISIBLE);
					Bundle args = new Bundle();
					args.putBoolean("fromSettings", true);
					fragment.setArguments(args);
					fragmentTransaction.commitAllowingStateLoss();
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.problem), Toast.LENGTH_SHORT);
					toast.show();
					IABController iabController = IABController.getInstance(currentActivity, this);
					BillingManager billingManager = iabController.getBillingManager();
					billingManager.consumeAsync(storeRetrieveDetails.getPurchaseToken("zensatra_combo_resume_interview"));
				}
				break;
			case "mockinterview":
				// Mock-interview success records the resume id and the paid flag, clears the
				// uploaded flag, and refreshes EditResumeAndMockInterview only if it is the
				// fragment showing in the job-ready container.
				if (isSuccessful(transactionResponse)) {
					EditResumeAndMockInterview.mockInterviewPayment = true;
					storeRetrieveDetails.storeStringUserDetails("mockResumeId", transactionResponse.getData().getResumeId());
					storeRetrieveDetails.storeBooleanCompletion("mockInterviewPaid", true);
					storeRetrieveDetails.storeBooleanCompletion("mockInterviewResumeUploaded", false);
					Fragment fragment = currentActivity.getSupportFragmentManager().findFragmentById(R.id.JobReadyContainer);
					if (fragment != null) {
						if (fragment instanceof EditResumeAndMockInterview) {
							((EditResumeAndMockInterview) fragment).updateUI();
						}
					}
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.problem), Toast.LENGTH_SHORT);
					toast.show();
					IABController iabController = IABController.getInstance(currentActivity, this);
					BillingManager billingManager = iabController.getBillingManager();
					billingManager.consumeAsync(storeRetrieveDetails.getPurchaseToken("zensatra_mock_interview"));
				}
				break;

			case "resume":
				// A successful resume purchase refreshes the editor in place if it is showing.
				// Otherwise it opens JobReadyActivity at the resume screen and finishes this host.
				if (transactionResponse != null && transactionResponse.getData() != null && transactionResponse.getData().getStatus() != null && transactionResponse.getData().getStatus().equalsIgnoreCase("success")) {
					storeRetrieveDetails.storeStringUserDetails("resumeId", transactionResponse.getData().getResumeId());
					storeRetrieveDetails.storeBooleanCompletion("normalResumePaid", true);
					storeRetrieveDetails.storeBooleanCompletion("resumeUploaded", false);
					EditResumeAndMockInterview.resumePayment = true;
					Fragment fragment = currentActivity.getSupportFragmentManager().findFragmentById(R.id.JobReadyContainer);
					if (fragment != null) {
						if (fragment instanceof EditResumeAndMockInterview) {
							((EditResumeAndMockInterview) fragment).updateUI();
						}
					} else {
						Intent i = new Intent(currentActivity, JobReadyActivity.class);
						i.putExtra("toOpen", "resume");
						startActivity(i);
						currentActivity.finish();
					}
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), "Verification failed. Please contact support@payments.example or try again later", Toast.LENGTH_SHORT);
					toast.show();
					IABController iabController = IABController.getInstance(currentActivity, this);
					BillingManager billingManager = iabController.getBillingManager();
					billingManager.consumeAsync(storeRetrieveDetails.getPurchaseToken("zensatra_edit_resume"));
				}
				break;
			// A certificate bundle purchase returns the user to the home page, with "tabno" set to
			// 5.
			case "course_certificate":
				if (transactionResponse != null && transactionResponse.getData() != null && transactionResponse.getData().getStatus() != null && transactionResponse.getData().getStatus().equalsIgnoreCase("success")) {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), "You have successfully purchased certificates!", Toast.LENGTH_LONG);
					toast.show();
					Intent i = new Intent(currentActivity, HomePageActivity.class);
					i.putExtra("tabno", 5);
					currentActivity.finish();
					startActivity(i);
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), "Verification failed. Please contact support@payments.example or try again later", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			case "certificate":
				if (transactionResponse != null && transactionResponse.getData() != null && transactionResponse.getData().getStatus() != null && transactionResponse.getData().getStatus().equalsIgnoreCase("success")) {
					Intent i = new Intent(currentActivity, CheckoutActivity.class);
					i.putExtra("requestQuestions", true);
					// This branch casts the host activity to CheckoutActivity on the next line, so
					// it requires that the fragment be hosted by one.
					startActivity(i);
					((CheckoutActivity) currentActivity).requestQuestions();
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), "Verification failed. Please contact support@payments.example or try again later", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			// The coins product always finishes the host with RESULT_OK and a transactionState of
			// 777, whether or not verification succeeded. Wallet figures are stored only on
			// success with a coin count present.
			case "coins":
				if (isSuccessful(transactionResponse)) {
					if (transactionResponse.getData().getCoinsAvailable() != null) {
						storeWalletChanges(transactionResponse);
					}
				}
				Intent resultCoins = new Intent();
				resultCoins.putExtra("transactionState", 777);
				currentActivity.setResult(Activity.RESULT_OK, resultCoins);
				currentActivity.finish();
				break;
			// Every other product reports to the calling activity through extras. A
			// transactionState of 200 comes with the transaction id and final amount, and 404
			// comes with no other data.
			default:
				Intent result = new Intent();
				if (isSuccessful(transactionResponse)) {
					if (Objects.requireNonNull(transactionResponse).getData().getCoinsAvailable() != null) {
						storeWalletChanges(transactionResponse);
					}
					result.putExtra("transactionState", 200);
					result.putExtra(getString(R.string.transactionId), transactionResponse.getData().getTransactionId());
					result.putExtra("finalAmount", viewModel.getFinalAmount());
				} else {
					final Toast toast = ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.problem), Toast.LENGTH_SHORT);
					toast.show();
					result.putExtra("transactionState", 404);
				}
				currentActivity.setResult(Activity.RESULT_OK, result);
				currentActivity.finish();
				break;
		}
	}

	/**
	 * Files a help-desk ticket describing the payment and the user. Volley sends a
	 * JsonObjectRequest with a non-null body as a POST. One request queue is created on first use
	 * and shared by later calls, and errors are only printed.
	 */
	public void createTicket(boolean successful, String cause) {
		// Errors while building the JSON are printed and the request is still sent with whatever
		// fields were set. Any other exception is logged, and no request is sent.
		try {
			if (ticketQueue == null) {
				ticketQueue = Volley.newRequestQueue(ApplicationClass.getContext());
			}
			RequestQueue queue = ticketQueue;
			JSONObject main = new JSONObject();
			try {
				main.put("name", storeRetrieveDetails.getUserName());
				main.put("email", storeRetrieveDetails.getUserEmail());
				// The description is built as HTML with <br /> separators, so the help desk
				// renders it as separate lines.
				String description = "" + "<br />PAYMENT DETAILS  -";
				if (successful) {
					// A zero final amount replaces the payment id, or the "Cause :" label, with
					// the bare text "ZERO PAYMENT" or the bare cause.
					if (viewModel.getFinalAmount() != 0) {
						main.put("subject", "PAYMENT SUCCESS");
						description += "<br />" + "Payment ID : " + storeRetrieveDetails.getPaymentId();
					} else {
						main.put("subject", "PAYMENT SUCCESS");
						description += "ZERO PAYMENT";
					}
				} else {
					if (viewModel.getFinalAmount() != 0) {
						main.put("subject", "PAYMENT FAILURE");
						description += "<br />" + "Cause : " + cause;
					} else {
						main.put("subject", "PAYMENT FAILURE");
						description += cause;
					}
				}
				description += "<br />" + "Product : " + viewModel.getProduct();
				description += "<br />" + "Payment Gateway : " + viewModel.getGateway();

				description += "<br />" + "Final Amount : " + (float) (viewModel.getFinalAmount()) / 100;
				// A coupon counts as applied only when the final amount is below the amount
				// without coupon. For example, 39900 against 49900 prints 499 as the original
				// price and the coupon code.
				if (viewModel.getFinalAmount() < viewModel.getAmountWithoutCoupon()) {
					description += "<br />" + "Amount Without Coupon : " + viewModel.getAmountWithoutCoupon() / 100;
					description += "<br />" + "Coupon Applied : " + "YES";
					description += "<br />" + "Coupon Code : " + viewModel.getCouponCode();
				} else {
					description += "<br />" + "Coupon Applied : " + "NO";
				}
				description += "<br />" + "Time : " + Constants.getCurrentTime();
				description += "<br />" + "<br />USER DETAILS -";
				description += "<br />" + "Name : " + storeRetrieveDetails.getUserName();
				description += "<br />" + "Mail id : " + storeRetrieveDetails.getUserEmail();
				description += "<br />" + "Version App : " + Constants.getAppVersion();
				description += "<br />" + "Device Details : " + Constants.getDeviceID();
				description += "<br />" + "Device Name : " + Constants.getDeviceName();
				description += "<br />" + "User ID : " + serverHelper.getUserID();
				description += "<br />" + "Authenticated : " + storeRetrieveDetails.isLoggedIn();
				description += "<br />" + "PhoneNumber : " + storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
				main.put("description", description);
				main.put("priority", 1);
				main.put("status", 2);
				main.put("type", "Incident");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The tickets endpoint comes from the server setting, with a built-in address as the
			// fallback.
			String url = ServerHelper.settingOr(com.zensatra.enterprise.R.string.server_helpdesk_tickets_url, "https://helpdesk.example/api/v2/tickets");
			// The success listener ignores the response. Errors are only printed, so a failed
			// ticket has no effect on the payment flow.
			final JsonObjectRequest ticketRequest = new JsonObjectRequest(url, main,
					response -> {
					},
					Throwable::printStackTrace) {
				@Override
				public Map<String, String> getHeaders() {
					Map<String, String> params = new HashMap<>();
					params.put("Content-Type", "application/json; charset=utf-8");
					params.put("Authorization", getB64Auth());
					return params;
				}
			};
			queue.add(ticketRequest);
		} catch (Exception e) {
			Timber.e(e);
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The host activity and both singletons are captured before setListeners, because every
		// payment path reads them.
		currentActivity = new WeakReference<>(getActivity()).get();
		storeRetrieveDetails = StoreRetrieveDetails.getInstance();
		serverHelper = ServerHelper.getInstance();
		setListeners();
	}

	/**
	 * Builds the verification request from the view model, shows a non-cancelable progress dialog,
	 * records the request locally and sends it to ServerHelper.verifyPayment with this fragment.
	 * HandleResult then takes over.
	 */
	public void setTransactionRequest() {
		try {
			getViewDataBinding().paymentLoginContainer.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final TransactionRequest transactionRequest = new TransactionRequest();
		BigDecimal decimal;
		// Paytm amounts are converted to whole units rounded half-even to two places, so 49900
		// becomes 499.00. Other gateways send the raw value.
		if (viewModel.getGateway().equals("paytm")) {
			decimal = new BigDecimal((float) (viewModel.getFinalAmount()) / 100);
			decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		} else {
			decimal = new BigDecimal(viewModel.getFinalAmount());
		}
		transactionRequest.setAmount(decimal);
		transactionRequest.setGateway(viewModel.getGateway());
		// The "none" gateway sends no transaction id. Every other gateway sends the order or
		// payment id stored earlier.
		if (!viewModel.getGateway().equals("none")) {
			transactionRequest.setTransactionId(storeRetrieveDetails.getPaymentId());
		}
		// Only voice and coins set a fixed SKU and type here. Other products use the product name
		// as the type and leave the stored SKU as it was.
		switch (viewModel.getProduct()) {
			case "voice":
				storeRetrieveDetails.setProductSKU("zensatra_voices");
				transactionRequest.setType("voice");
				break;

			case "coins":
				storeRetrieveDetails.setProductSKU("zensatra_coins");
				transactionRequest.setType("coins");
				break;
			default:
				transactionRequest.setType(viewModel.getProductName());
				break;
		}
		BigDecimal totalDecimal;
		if (viewModel.getGateway().equals("paytm")) {
			totalDecimal = new BigDecimal((float) (viewModel.getAmountWithoutCoupon()) / 100);
			totalDecimal = totalDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		} else {
			totalDecimal = new BigDecimal(viewModel.getAmountWithoutCoupon());
		}
		transactionRequest.setTotalAmount(totalDecimal);
		// Both amounts are built the same way, so they carry the same scale. The coupon code is
		// sent only when they differ, for example 399.00 against 499.00.
		if (!decimal.equals(totalDecimal)) {
			transactionRequest.setCouponCode(viewModel.getCouponCode());
		}
		// The dialog is created on every call, and HandleResult cancels it. A failure to show it
		// is logged and does not stop verification.
		pd = new ProgressDialog(currentActivity);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setCancelable(false);
		pd.setTitle("Please Wait");
		pd.setMessage("Verifying Payment");
		try {
			pd.show();
		} catch (Exception e) {
			Timber.e(e);
		}
		// The transaction id is added to a local paid set, and when a payment id exists the whole
		// request is stored under it.
		TinyDB db = TinyDB.getInstance();
		db.addToPaidSet(transactionRequest.getTransactionId());
		if (storeRetrieveDetails.getPaymentId() != null) {
			db.putObject(storeRetrieveDetails.getPaymentId(), transactionRequest);
		}
		serverHelper.verifyPayment(transactionRequest, this, false, null);
		Constants.triggerEvent("paymentResponseFromGateway", new ArrayMap<String, Object>() {{
			put("gateway", viewModel.getGateway());
			put("item", viewModel.getProductName());
			put("amount", String.valueOf(viewModel.getFinalAmount()));
		}}, true);
	}

	@Override
	public PaymentViewModel getViewModel() {
		// Each call fetches the model through the injected factory, and the provider returns the
		// same instance while this fragment is alive. The result is cached in the viewModel field
		// that the rest of the class reads.
		viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
		return viewModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_payment_handler;
	}
}
