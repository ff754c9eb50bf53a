package com.zensatra.enterprise.payment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {

	private final List<Purchase> mPurchases = new ArrayList<>();
	private Set<String> mTokensToBeConsumed;
	private final FragmentActivity mActivity;
	private BillingClient mBillingClient;
	private BillingUpdatesListener mBillingUpdatesListener;
	private boolean mIsServiceConnected;
	private int mBillingClientResponseCode;
	
	BillingManager(FragmentActivity mActivity, BillingUpdatesListener nBillingUpdatesListener) {
		this.mActivity = mActivity;
		this.mBillingUpdatesListener = nBillingUpdatesListener;
		
		// Create a new BillingClient with this manager as its purchases listener.
		BillingClient.Builder builder = BillingClient.newBuilder (mActivity);
		builder.setListener (this);
		mBillingClient = builder.build ();
		
		startServiceConnection (() -> {
			mBillingUpdatesListener.onBillingClientSetupFinished();
			
			// Once connected, sync the known purchases with Play Store.
			queryPurchases ();
		});
	}
	
	/**
	 * @return whether subscriptions are supported
	 */
	private boolean areSubscriptionsSupported() {
		int responseCode = mBillingClient.isFeatureSupported (BillingClient.FeatureType.SUBSCRIPTIONS);
		if (responseCode != BillingClient.BillingResponse.OK) {
			String msg = "areSubscriptionsSupported() got an error response: " + responseCode;
		}
		return responseCode == BillingClient.BillingResponse.OK;
	}
	
	/**
	 * Basic purchase using SKU flow (INAPP or Subscriptions).
	 */
	public void initiatePurchaseFlow(final String sku, final @BillingClient.SkuType String billingType) {
		initiatePurchaseFlow (sku, null, billingType);
	}
	
	/**
	 * Helper method to start purchase flow.
	 */
	private void initiatePurchaseFlow(final String sku, final ArrayList<String> oldSkus,
	                                  final @BillingClient.SkuType String billingType) {
		executeServiceRequest (() -> {
			Timber.tag ("BillingManager").d ("Launching in-app purchase flow. Replace old SKU? %s", (oldSkus != null));
			BillingFlowParams purchaseParams =
							BillingFlowParams.newBuilder ().setSku (sku).setType (billingType)
											.setOldSkus (oldSkus).build ();
			int responseCode = mBillingClient.launchBillingFlow (mActivity, purchaseParams);
			if (responseCode != BillingClient.BillingResponse.OK) {
				showErrorMessage (responseCode);
			}
		});
	}
	
	/**
	 * Handle a result from querying of purchases and report an updated list to the listener
	 */
	private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
		// Have we been disposed of in the meantime? If so, or bad result code, then quit
		if (mBillingClient == null || result.getResponseCode () != BillingClient.BillingResponse.OK) {
			String msg = "Billing client was null or result code (" + result.getResponseCode () + ") was bad - quitting";
			return;
		}
		
		// Update the purchases inventory with new list of purchases
		mPurchases.clear ();
		onPurchasesUpdated (BillingClient.BillingResponse.OK, result.getPurchasesList ());
	}
	
	/**
	 * Verifies the signature of a purchase and keeps it if valid.
	 *
	 * @param purchase is detailed information of SKUs Purchased
	 */
	private void handlePurchase(Purchase purchase) {
		String msg;
		// Validate signature
		if (!verifyValidSignature (purchase.getOriginalJson (), purchase.getSignature ())) {
			msg = "Got a purchase: " + purchase + "; but signature is bad. Skipping...";
			ToastCompat.makeText(mActivity, "Payment verification failure: Bad signature", Toast.LENGTH_SHORT).show();
			return;
		}
		msg = "Got a verified purchase: " + purchase;
		mPurchases.add (purchase);
	}
	
	/**
	 * Consumes a purchase token so that the item can be re-purchased.
	 */
	public void consumeAsync(String token) {
		// If we've already scheduled to consume this token - no action is needed
		if (mTokensToBeConsumed == null) {
			mTokensToBeConsumed = new HashSet<>();
		}
		else if (mTokensToBeConsumed.contains (token)) {
			String msg = "Token was already scheduled to be consumed - skipping..." + token;
			// Remove the stored product token for this token
			clearProductToken(token);
			return;
		}
		mTokensToBeConsumed.add (token);
		
		// Generating Consume Response listener
		final ConsumeResponseListener listener = (responseCode, purchaseToken)
						-> mBillingUpdatesListener.onConsumeFinished (purchaseToken, responseCode);
		
		// Creating a runnable from the request to use it inside our connection retry policy below
		executeServiceRequest (() -> mBillingClient.consumeAsync (token, listener));
	}
	
	/**
	 * Handle a callback that purchases were updated from the Billing library
	 */
	@Override
	public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
		if (resultCode == BillingClient.BillingResponse.OK) {
			for (Purchase purchase : purchases) {
				handlePurchase (purchase);
				String msg = "onPurchasesUpdated(): " + purchase;
			}
			mBillingUpdatesListener.onPurchasesUpdated (resultCode, mPurchases);
		}
	}
	
	/**
	 * Start a connection to the appropriate Billing service
	 */
	private void startServiceConnection(Runnable executeOnSuccess) {
		mBillingClient.startConnection (new BillingClientStateListener () {
			@Override
			public void onBillingSetupFinished(int responseCode) {
				String msg = "Setup finished. Response code: " + responseCode;
				if (responseCode == BillingClient.BillingResponse.OK) {
					mIsServiceConnected = true;
					if (executeOnSuccess != null) {
						executeOnSuccess.run ();
					}
				}
				else
					showErrorMessage (responseCode);
				mBillingClientResponseCode = responseCode;
			}
			
			@Override
			public void onBillingServiceDisconnected() {
				mIsServiceConnected = false;
			}
		});
	}
	
	/**
	 * Loads in-app purchases (and subscriptions, if supported) and reports them through
	 * {@link #onQueryPurchasesFinished(Purchase.PurchasesResult)}
	 */
	private void queryPurchases() {
		Runnable queryToExecute = () -> {
			String msg;
			long time = System.currentTimeMillis ();
			Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases (BillingClient.SkuType.INAPP);

			msg = "Querying purchases elapsed time: " + (System.currentTimeMillis () - time) + "ms";
			// If there are subscriptions supported, we add subscription rows as well
			if (areSubscriptionsSupported ()) {
				Purchase.PurchasesResult subscriptionResult
								= mBillingClient.queryPurchases (BillingClient.SkuType.SUBS);
				msg = "Querying purchases and subscriptions elapsed time: " +
								(System.currentTimeMillis () - time) + "ms";
				msg = "Querying subscriptions result code: " + subscriptionResult.getResponseCode ()
								+ " res: " + subscriptionResult.getPurchasesList ().size ();

				if (subscriptionResult.getResponseCode () == BillingClient.BillingResponse.OK)
					purchasesResult.getPurchasesList ().addAll (subscriptionResult.getPurchasesList ());
			}
			else if (purchasesResult.getResponseCode () != BillingClient.BillingResponse.OK) {
				msg = "queryPurchases() got an error response code: " + purchasesResult.getResponseCode ();
			}
			onQueryPurchasesFinished (purchasesResult);
		};
		executeServiceRequest (queryToExecute);
	}
	
	/**
	 * Runs the request now, or once the billing service is connected
	 */
	private void executeServiceRequest(Runnable runnable) {
		if (mIsServiceConnected) {
			runnable.run ();
		}
		else {
			// If billing service was disconnected, we try to reconnect 1 time.
			startServiceConnection (runnable);
		}
	}
	
	/**
	 * Verifies that the purchase was signed correctly for this developer's public key.
	 */
	private boolean verifyValidSignature(String signedData, String signature) {
		try {
			return Security.verifyPurchase ("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
		} catch (IOException e) {
			String msg = "Got an exception trying to validate a purchase: " + e;
			return false;
		}
	}
	
	/**
	 * Shows a toast for a billing response code
	 */
	private void showErrorMessage(int responseCode) {
		switch (responseCode) {
			case BillingClient.BillingResponse.SERVICE_DISCONNECTED:
				ToastCompat.makeText(ApplicationClass.getContext(), "Service disconnected", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.USER_CANCELED:
				ToastCompat.makeText(ApplicationClass.getContext(), "User cancelled the purchase flow - skipping", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.SERVICE_UNAVAILABLE:
				ToastCompat.makeText(ApplicationClass.getContext(), "Service unavailable", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.BILLING_UNAVAILABLE:
				ToastCompat.makeText(ApplicationClass.getContext(), "Billing Unavailable", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.ITEM_UNAVAILABLE:
				ToastCompat.makeText(ApplicationClass.getContext(), "Item unavailable", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.DEVELOPER_ERROR:
				ToastCompat.makeText(ApplicationClass.getContext(), "Developer error", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.ITEM_ALREADY_OWNED:
				ToastCompat.makeText(ApplicationClass.getContext(), "User already owns item", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.ITEM_NOT_OWNED:
				ToastCompat.makeText(ApplicationClass.getContext(), "Item not owned", Toast.LENGTH_LONG).show();
				break;
			case BillingClient.BillingResponse.FEATURE_NOT_SUPPORTED:
				ToastCompat.makeText(ApplicationClass.getContext(), "Feature not supported", Toast.LENGTH_LONG).show();
				break;
			default:
				ToastCompat.makeText(ApplicationClass.getContext(), "Billing Error" + responseCode, Toast.LENGTH_LONG).show();
				break;
		}
	}

	/**
	 * Clears the stored purchase token of the first SKU whose token matches the given one.
	 * @param token
	 */
	void clearProductToken(String token) {
		List<String> products = Constants.ProductSKU.SKU_List;
		for (String sku : products) {
			if (token.equalsIgnoreCase (StoreRetrieveDetails.getInstance ().getPurchaseToken (sku))) {
				String msg = "Clearing Product Token: " + sku;
				StoreRetrieveDetails.getInstance ().setPurchaseToken (sku, "");
				break;
			}
		}
	}
	
	/**
	 * Listener to the updates that happen when purchases list was updated or consumption of the
	 * item was finished
	 */
	public interface BillingUpdatesListener {
		void onBillingClientSetupFinished();
		void onConsumeFinished(String token, @BillingClient.BillingResponse int result);
		void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
	}
}
