/*
 * Exposes advertisement data from the repository and the user's talk status from
 * StoreRetrieveDetails to a screen. It keeps no state beyond the injected repository.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;

import javax.inject.Inject;

public final class AdvertisementViewModel extends BaseViewModel {
    private ZensatraRepository zensatraRepository;

    @Inject
    public AdvertisementViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    /**
     * isTalk is passed straight to the repository, and the LiveData it returns is handed back
     * unchanged.
     */
    public LiveData<Advertisement> getAdvertisement(boolean isTalk) throws NullPointerException {
        return zensatraRepository.getAdvertisement(isTalk);
    }

    /**
     * Read fresh from StoreRetrieveDetails on each call, so it is never cached here.
     */
    public Integer getUserTalkStatus() {
        return StoreRetrieveDetails.getInstance().getUserTalkStatus();
    }

}
