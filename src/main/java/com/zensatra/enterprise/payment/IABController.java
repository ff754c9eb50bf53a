/*
 * Keeps one shared in-app billing controller that ties a BillingManager to the current activity
 * and fragment, and turns the purchase updates it reports into stored state. getInstance creates
 * the instance under a class lock on first use, builds a fresh BillingManager whenever a different
 * activity is passed, and rebinds the fragment. The inner listener marks setup as done, clears a
 * token after a successful consume, and on each purchase either completes a new purchase through a
 * PaymentHandlerFragment or stores the token of an already owned product. Ownership is read per
 * SKU from StoreRetrieveDetails flags or CourseInfo.
 */
package com.zensatra.enterprise.payment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class IABController {
	
	/**
	 * Assigned only inside getInstance.
	 */
	protected static IABController instance;
	/**
	 * Reset to false each time setBillingManager builds a new manager, and set true by
	 * UpdateListener once that manager's setup succeeds.
	 */
	private boolean billingClientSetUp = false;
	private BillingManager mBillingManager;
	private StoreRetrieveDetails storeRetrieveDetails;
	private FragmentActivity mActivity;
	private Fragment mFragment;
	
	/**
	 * Returns the single instance, rebinding it to the given activity and fragment.
	 *
	 * @return IABController instance
	 */
	public static IABController getInstance(FragmentActivity activity, Fragment fragment) {
		if (instance == null) {
			synchronized (IABController.class) {
				if (instance == null) {
					instance = new IABController (activity, fragment);
					instance.setBillingManager (activity);
					instance.storeRetrieveDetails = StoreRetrieveDetails.getInstance ();
				}
			}
		}
		// The comparison is by reference, so any other activity object, even a recreated copy of
		// the same screen, gets a new BillingManager with its own billing connection. On the first
		// call mActivity already equals activity, so no second manager is built.
		if (instance.mActivity != activity)
			instance.setBillingManager (activity);
		if (instance.mFragment != fragment)
			instance.mFragment = fragment;
		return instance;
	}

	/**
	 * Service SKUs read completion flags, the job-ready SKU reads a user detail keyed by a
	 * resource string with its spaces removed, and course SKUs ask CourseInfo. Unknown SKUs count
	 * as not bought.
	 */
	private boolean isBought(String sku){
		CourseInfo courseInfo = CourseInfo.getInstance();
		switch (sku){
			case "zensatra_mock_interview":
				return storeRetrieveDetails.getBooleanCompletion ("mockInterviewPaid");
			case "zensatra_edit_resume":
				return storeRetrieveDetails.getBooleanCompletion ("normalResumePaid");
			case "zensatra_combo_resume_interview":
				return storeRetrieveDetails.getBooleanCompletion ("specialResumePaid");
			case "zensatra_course_job_ready":
				return storeRetrieveDetails.getBooleanUserDetails(Constants.removeSpaces ((String) mActivity.getResources().getText (2131821284)));
			case "zensatra_course_email":
				return courseInfo.isCourseBought("Email");
			case "zensatra_course_retail":
				return courseInfo.isCourseBought("Retail");
			case "zensatra_course_hospitality":
				return courseInfo.isCourseBought("Hospitality");
			case "zensatra_course_bpo":
				return courseInfo.isCourseBought("BPO");
			default:
				return false;
		}
	}
	
	/**
	 * User Buying a new Product when he has no product
	 */
	private boolean isUserBuyingNewProduct(String SKU) {
		// True only when the bound fragment is a PaymentHandlerFragment, the SKU is not bought,
		// and no token is stored for it. For example, with a payment handler bound and an unbought
		// SKU, any stored token makes it false.
		boolean result = false;
		if(mFragment!=null) {
			Timber.tag ("Billing Manager iU ").w (mFragment.getTag() + (mFragment instanceof PaymentHandlerFragment));
		}
		
		Timber.tag ("Billing Mgr isBought? ").w (isBought(SKU)+SKU);
		//Check if User has no Purchase Token and doesn't own any Product
		if (mFragment instanceof PaymentHandlerFragment && !isBought(SKU)
						&& (storeRetrieveDetails.getPurchaseToken (SKU).equalsIgnoreCase (""))) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Function only sets the Purchase Token
	 */
	private void setPurchaseToken(Purchase purchase){
		CourseInfo courseInfo = CourseInfo.getInstance();
	
		// The token is stored only when the product is already bought
		int Sku_Case_Value = -1;
		switch (purchase.getSku()){
			case "zensatra_mock_interview": Sku_Case_Value = 1; break;
			case "zensatra_edit_resume": Sku_Case_Value = 0; break;
			case "zensatra_combo_resume_interview": Sku_Case_Value = 2; break;
			case "zensatra_course_job_ready": Sku_Case_Value = 3; break;
			case "zensatra_course_retail": Sku_Case_Value = 4; break;
			case "zensatra_course_hospitality": Sku_Case_Value = 5; break;
			case "zensatra_course_email": Sku_Case_Value = 6; break;
			case "zensatra_course_bpo": Sku_Case_Value = 7; break;
		}
		
		boolean allow_setPurchaseToken_Value = false;
		switch(Sku_Case_Value) {
			case 0: {
				// Cases 0 to 2 need a paid flag plus a not-yet-uploaded flag; cases 3 to 7 need
				// only the same ownership check isBought uses.
				if (storeRetrieveDetails.getBooleanCompletion ("normalResumePaid")
								&& !storeRetrieveDetails.getBooleanUserDetails ("resumeUploaded")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			}
			case 1: {
				if (storeRetrieveDetails.getBooleanCompletion ("mockInterviewPaid")
								&& !storeRetrieveDetails.getBooleanUserDetails ("mockInterviewResumeUploaded")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			}
			case 2: {
				if (storeRetrieveDetails.getBooleanCompletion ("specialResumePaid")
								&& !storeRetrieveDetails.getBooleanUserDetails ("specialResumeUploaded")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			}
			case 3:
				if (storeRetrieveDetails.getBooleanUserDetails(Constants.removeSpaces ((String) mActivity.getResources().getText (2131821284)))) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			case 4:
				if(courseInfo.isCourseBought("Retail")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			case 5:
				if(courseInfo.isCourseBought("Hospitality")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			case 6:
				if(courseInfo.isCourseBought("Email")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
			case 7:
				if(courseInfo.isCourseBought("BPO")) {
					allow_setPurchaseToken_Value = true;
				}
				break;
		}
		if(allow_setPurchaseToken_Value) {
			storeRetrieveDetails.setPurchaseToken (purchase.getSku(), purchase.getPurchaseToken ());
		}
	}
	
	/**
	 * Listener to the BillingManager is prepared for usage
	 */
	private class UpdateListener implements BillingManager.BillingUpdatesListener {
		/**
		 * As an inner class, the listener writes this controller's fields directly.
		 */
		@Override
		public void onBillingClientSetupFinished() { billingClientSetUp = true; }

		@Override
		public void onConsumeFinished(String purchaseToken, int result) {
			// Only a successful consume clears the token; clearProductToken blanks the first SKU
			// whose stored token matches, ignoring case.
			if (result == BillingClient.BillingResponse.OK) { getBillingManager().clearProductToken(purchaseToken); }
		}
		@Override
		public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {

			// A null list is treated as a failed purchase, and the result code picks the message.
			if (purchases != null) {
				for (Purchase purchase : purchases) {

					// The purchase token doubles as the payment id and the SKU's stored token. The
					// casts hold because isUserBuyingNewProduct returns true only when mFragment
					// is a PaymentHandlerFragment.
					if (isUserBuyingNewProduct(purchase.getSku())) {
						//Set Payment_id
						storeRetrieveDetails.setPaymentId (purchase.getPurchaseToken ());
						//Setting PurchaseToken
						storeRetrieveDetails.setPurchaseToken (purchase.getSku (), purchase.getPurchaseToken ());
						//Creating Ticket
						((PaymentHandlerFragment)mFragment).setTransactionRequest ();
						((PaymentHandlerFragment)mFragment).createTicket (true, null);
					} else {
						// Otherwise the token is stored only if setPurchaseToken's per-SKU rule
						// allows it.
						setPurchaseToken (purchase);
					}

					String message = "BillingManager: " + purchase.getSku ();

					String message1 = storeRetrieveDetails.getPurchaseToken (purchase.getSku()) + ": " + resultCode+ ": "+String.valueOf (mActivity);
				}
			} else {
				String message = "Error encountered: " + resultCode;
				// Unlisted codes keep "Error encountered: <code>"; for example, 7 becomes "Item
				// already owned".
				switch (resultCode){
					case 1: {
						message = "User cancelled the payment";
						break;
					}
					case 7:{
						message = "Item already owned";
						break;
					}
					case -1: {
						message = "Network error. Please try again.";
						break;
					}
				}

				// A failure ticket is filed only when a payment handler is bound; the toast is
				// shown either way.
				if( mFragment instanceof PaymentHandlerFragment){
					((PaymentHandlerFragment)mFragment).createTicket (false, message);
				}
				ToastCompat.makeText (mActivity, "Payment failed: " + Integer.toString(resultCode)
								+ " " + message, Toast.LENGTH_SHORT).show ();
			}
		}
	}
	
	private IABController(FragmentActivity activity, Fragment fragment) {
		mActivity = activity;
		mFragment = fragment;
	}
	
	/**
	 * The new manager connects in its constructor, and on successful setup calls
	 * onBillingClientSetupFinished, which sets billingClientSetUp back to true.
	 */
	private void setBillingManager (FragmentActivity activity){
		mActivity =  activity;
		billingClientSetUp = false;
		mBillingManager = new BillingManager (activity, new UpdateListener ());
	}
	
	/**
	 * Builds a manager bound to mActivity only if none exists yet; otherwise returns the current
	 * one.
	 */
	public BillingManager getBillingManager () {
		if (mBillingManager == null) {
			mBillingManager =new BillingManager (mActivity, new UpdateListener ());
		}
		return mBillingManager;
	}
	
	/**
	 * False right after a rebind until the new manager's setup succeeds.
	 */
	public boolean isBillingClientSetUp() {
		return billingClientSetUp;
	}
}
