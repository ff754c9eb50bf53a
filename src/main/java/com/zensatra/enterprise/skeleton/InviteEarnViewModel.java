/*
 * Supplies the referral LiveData from the shared ServerHelper and turns the server's rewards map
 * into a sorted list of RewardData for the activity. The activity calls setRewardData on each
 * response and then reads getRewardsList; before the first call the list is null.
 */
package com.zensatra.enterprise.skeleton;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.ixdador.model.model.Referral;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class InviteEarnViewModel extends BaseViewModel {

    private ServerHelper serverHelper = ServerHelper.getInstance();
    private ArrayList<RewardData> rewardList;

    @Inject
    InviteEarnViewModel(ZensatraRepository repository) {
        fetchReferralDetails();
    }

    LiveData<Referral> fetchReferralDetails() {
        return serverHelper.getReferralCode();
    }

    ArrayList<RewardData> getRewardsList() {
        return rewardList;
    }

    /**
     * A map {"a": x, "MAX_PLAN": y, "b": z} gives two entries sorted by RewardData's ordering; an
     * empty map gives an empty list, not null.
     */
    void setRewardData(Map<String, Object> rewards) {
        rewardList = new ArrayList<>(rewards.size());
        if (rewards.size() != 0) {
            for (Map.Entry<String, Object> entry : rewards.entrySet()) {
                if (!entry.getKey().equalsIgnoreCase("Max_plan")) {
                    rewardList.add(new RewardData(entry.getKey(), entry.getValue()));
                }
                // Logs every entry, including the skipped one.
                Timber.e("Rewards List" + entry.getKey() + entry.getValue());
            }
            Collections.sort(rewardList);
        }
    }

    public void setReferralCode(String myReferralCode) {
    }
}
