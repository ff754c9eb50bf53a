/*
 * Wraps the repository for the wallet screen. It exposes the wallet balance LiveData and the coin
 * bundles, and holds the selected plan amount that the confirmation dialog shows.
 */
package com.zensatra.enterprise.skeleton;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.PremiumProduct;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyWalletViewModel extends BaseViewModel {

    private ZensatraRepository zensatraRepository;
    private String selectedPlanAmount;

    /**
     * Requests the product list at construction only when the device is online and
     * Constants.productsLoaded is false, so an already loaded list is not fetched again; offline,
     * nothing is requested.
     */
    @Inject
    MyWalletViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
        if (Constants.isNetworkAvailable()) {
            if (!Constants.productsLoaded) {
                zensatraRepository.getProductList();
            }
        }
    }

    ArrayList<PremiumProduct> getCoinBundles() {
        return zensatraRepository.getCoinBundles();
    }

    public String getSelectedPlanAmount() {
        return selectedPlanAmount;
    }

    public LiveData<Integer> getWalletBalance() {
        return zensatraRepository.getUserWalletBalance();
    }

    public void setSelectedPlanAmount(String selectedPlanAmount) {
        this.selectedPlanAmount = selectedPlanAmount;
    }
}
