/*
 * Hosts the course payment screen. On creation it reads launch flags from the intent and, when the
 * network is available, stores the job-ready course SKU and adds a fragment to the container: a
 * payment-choice fragment when the stored interview course cost is non-zero, otherwise a
 * payment-handler fragment tagged "payment". Razorpay checkout reports its result through
 * onPaymentSuccess and onPaymentError, which look up that tagged fragment and file a ticket
 * through createTicket. A back press shows a congratulations page, and a resume with inPayment set
 * shows career selection.
 */
package com.zensatra.enterprise.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.razorpay.PaymentResultListener;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

public class CoursePaymentActivity extends BaseFragmentActivity implements PaymentResultListener {
	
	/**
	 * Read from the launch intent and passed on to CareerSelectionFragment when onResume swaps
	 * fragments.
	 */
	boolean isFromJobReadyAct;
	/**
	 * When true, the next onResume clears it and replaces the container with career selection;
	 * while false, onResume changes nothing.
	 */
	private boolean inPayment = false;
	/**
	 * Read from the "isFromPremiumTab" extra and put into the arguments of every fragment this
	 * activity creates.
	 */
	private boolean isFromPremiumTab;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult (requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		
		// Does not call super, so the default back handling never runs; whatever is in the
		// container is replaced by CongratulationsPage instead.
		Bundle bundle = new Bundle ();
		bundle.putBoolean ("isFromPremiumTab", isFromPremiumTab);
		
		FragmentTransaction transaction;
		transaction = getSupportFragmentManager ().beginTransaction ();
		Fragment fragment;
		fragment = new CongratulationsPage();
		fragment.setArguments (bundle);
		transaction.replace (R.id.container, fragment, "careerFragment");
		// commitAllowingStateLoss lets the replace run even after state has been saved, at the
		// cost of the change being lost if the activity is restored.
		transaction.commitAllowingStateLoss ();
	}

	/*
	Called when Activity is launched for the first time
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		FragmentTransaction transaction;
		super.onCreate (savedInstanceState);
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition (R.anim.anim_7f01003c, R.anim.anim_7f01003c);
		setContentView(2131558437);
		// With no extras, both flags keep their default of false.
		if(getIntent ().getExtras () != null) {
			isFromPremiumTab = getIntent().getExtras().getBoolean("isFromPremiumTab");

			getIntent().getExtras().getBoolean("isFromCongrats");

			isFromJobReadyAct = getIntent().getExtras().getBoolean("isFromJobReadyAct");

			getIntent().getExtras().getString("fromActivity");

			Constants.Career launchedCourse = getIntent().getExtras().getParcelable("Course");
		}

		// Without a network no fragment is added and only a toast is shown.
		if (Constants.isNetworkAvailable ()) {
			StoreRetrieveDetails store = StoreRetrieveDetails.getInstance ();
			int paymentValue = store.getInterviewCourseCost ();

			// Example: a cost of 0 leads to PaymentHandlerFragment tagged "payment", which the
			// payment callbacks can find. A non-zero cost leads to PaymentChooseFragment, which is
			// untagged and added to the back stack.
			if(paymentValue != 0) {
				store.setProductSKU ("zensatra_course_job_ready");
				transaction = getSupportFragmentManager ().beginTransaction ();
				Fragment fragment = new PaymentChooseFragment ();
				Bundle bundle = new Bundle ();
				bundle.putBoolean ("isFromPremiumTab", isFromPremiumTab);
				fragment.setArguments (bundle);
				transaction.addToBackStack ("A");
				transaction.add (R.id.container, fragment);
				transaction.commitAllowingStateLoss ();
			}
			else {
				ProgressDialog progressDialogLoading = new ProgressDialog (this);
				progressDialogLoading.setProgressStyle (ProgressDialog.STYLE_SPINNER);
				
				store.setProductSKU ("zensatra_course_job_ready");
				transaction = getSupportFragmentManager ().beginTransaction ();
				Fragment fragment = new PaymentHandlerFragment ();
				Bundle bundle = new Bundle ();
				bundle.putBoolean ("isFromPremiumTab", isFromPremiumTab);
				fragment.setArguments (bundle);
				// The "payment" tag is the key both payment callbacks use in findFragmentByTag.
				transaction.add (R.id.container, fragment, "payment");
				transaction.commit ();
			}
		} else {
			ToastCompat.makeText(this, "Please enable Data Connection", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPaymentError(int errorCode, String response) {
		try {
			String failureResponse = "";
			// For example, errorCode 2 yields the network error text, while 1 and any unlisted
			// code pass the checkout response through unchanged.
			switch (errorCode) {
				case 0:
					failureResponse = "User cancelled the payment";
					break;
				case 1:
					failureResponse = response;
					break;
				case 2:
					failureResponse = "There was a network error, like internet connection going down etc.";
					break;
				case 3:
					failureResponse = "In case of issue in options passed in checkout.open";
					break;
				default:
					failureResponse = response;
			}
			// If no fragment carries the "payment" tag, the cast yields null and createTicket
			// throws. The catch below then only logs it, and no toast is shown.
			PaymentHandlerFragment paymentFragment = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");
			paymentFragment.createTicket (false, failureResponse);
			// Code 0 shows the raw response alone; any other code shows the code with the response
			// and is also logged as an error.
			if (Integer.toString (errorCode).equals ("0")) {
				ToastCompat.makeText (this, response, Toast.LENGTH_SHORT).show ();
			} else {
				ToastCompat.makeText (this, "Payment failed: " + Integer.toString(errorCode) + " " + response, Toast.LENGTH_SHORT).show ();
				Timber.e ("Payment failed: " + Integer.toString(errorCode) + " " + response);
			}
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	@Override
	public void onPaymentSuccess(String response) {
		try {
			ToastCompat.makeText(this, "Payment Successful: " + response, Toast.LENGTH_SHORT).show();
			StoreRetrieveDetails store = StoreRetrieveDetails.getInstance ();
			// The checkout response is kept as the payment id. Then the "payment" fragment records
			// the transaction and files a ticket marked successful; any exception is printed, not
			// rethrown.
			store.setPaymentId (response);
			PaymentHandlerFragment paymentFragment = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");
			paymentFragment.setTransactionRequest ();
			paymentFragment.createTicket (true, null);
		} catch (Exception e) {
			e.printStackTrace ();
		}
	}

	@Override
	public void onResume() {
		super.onResume ();

		if (inPayment) {
			// Cleared before the swap, so later resumes leave the screen alone until the flag is
			// set again.
			inPayment = false;

			Bundle bundle = new Bundle ();
			bundle.putBoolean ("isFromPremiumTab", isFromPremiumTab);
			bundle.putBoolean ("isFromJobReadyAct", isFromJobReadyAct);

			FragmentTransaction transaction;
			transaction = getSupportFragmentManager ().beginTransaction ();
			Fragment fragment;
			fragment = new CareerSelectionFragment ();
			fragment.setArguments (bundle);
			transaction.replace (R.id.container, fragment, "careerFragment");
			transaction.commitAllowingStateLoss ();
		}
	}
}
