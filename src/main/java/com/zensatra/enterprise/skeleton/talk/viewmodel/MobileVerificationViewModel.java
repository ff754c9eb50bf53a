/*
 * Sends user data updates through the repository after mobile verification, retries them while a
 * stored error flag is set, and asks the repository to reload progress for the default course.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.UserUpdateResponse;

import javax.inject.Inject;

public class MobileVerificationViewModel extends BaseViewModel {
    private ZensatraRepository zensatraRepository;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Counts retries made by checkError; it is never reset, so one instance retries at most four
     * times.
     */
    private int retryCount = 0;

    @Inject
    public MobileVerificationViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
    }

    /**
     * Returns null rather than a LiveData when there is no merge id list or the versionMismatch
     * flag is set, so callers must check for null.
     */
    public LiveData<UserUpdateResponse> updateUserData() {
        if (storeRetrieveDetails.getMergeIDsList() != null
                && !storeRetrieveDetails.getBooleanUserDetails("versionMismatch")) {
            return zensatraRepository.updateUserData();
        }
        return null;
    }

    public void checkError(){
        if (storeRetrieveDetails.getBooleanUserDetails("error_updating_phone")) {
            // retryCount runs 0 to 3 before each retry, so the fifth error check does nothing.
            if (retryCount < 4) {
                retryCount = retryCount + 1;
                updateUserData();
            }
        }
    }

    public void updateUserProgress(){
        // An empty string is used as the course id if default_course_id is not stored.
        zensatraRepository.getUserProgress(StoreRetrieveDetails.getInstance().getStringUserDetails("default_course_id", ""));
    }
}
