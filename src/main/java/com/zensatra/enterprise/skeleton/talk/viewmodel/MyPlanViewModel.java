/*
 * Exposes plan data for one screen: batch plans, premium plans and the user's plans come straight
 * from the repository as LiveData, while getSubscriptionEta fills in a subscription's
 * remaining-days text. The view model keeps no state beyond the injected repository and date
 * helper, so each call goes back to the repository.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.UserPlan;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

public class MyPlanViewModel extends BaseViewModel {
    private final String TAG = MyPlanViewModel.class.getSimpleName();
    private ZensatraRepository zensatraRepository;
    private DateUtils dateUtils;

    @Inject
    public MyPlanViewModel(ZensatraRepository zensatraRepository,
                           DateUtils dateUtils) {
        this.zensatraRepository = zensatraRepository;
        this.dateUtils = dateUtils;
    }

    public LiveData<List<BatchPlan>> getBatchPlans(Course course) {
        return zensatraRepository.getBatchPlans(String.valueOf(course.getId()));
    }

    public LiveData<List<PremiumPlan>> getPremiumPlans(String courseId) {
        return zensatraRepository.getPremiumPlans(courseId);
    }

    /**
     * Mutates and returns the same object, and a null subscription passes through untouched. The
     * end time is parsed in GMT with a literal-Z pattern, and the getETA result is truncated to
     * int. An unparseable time stores the text -NA- instead of throwing.
     */
    public ActiveSubscriptions getSubscriptionEta(ActiveSubscriptions activeSubscription) {
        if (activeSubscription != null) {
            try {
                activeSubscription.setDaysRemaining(String.valueOf((int) dateUtils.getETA(activeSubscription.getEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 86400000)));
            } catch (ParseException e) {
                activeSubscription.setDaysRemaining("-NA-");
            }
        }
        return activeSubscription;
    }

    public LiveData<UserPlan> getUserPlans() {
        return zensatraRepository.getUserPlans();
    }
}
