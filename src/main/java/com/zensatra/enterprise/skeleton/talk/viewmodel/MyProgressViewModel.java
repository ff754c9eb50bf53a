/*
 * Thin view model that hands a course id to the repository and returns the user's progress as
 * LiveData. It holds only the injected repository and does no processing of its own.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.UserProgressResponse;

import javax.inject.Inject;

public class MyProgressViewModel extends BaseViewModel {
    private ZensatraRepository zensatraRepository;

    @Inject
    public MyProgressViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    public LiveData<UserProgressResponse> getMyProgress(String courseId) throws NullPointerException {
        return zensatraRepository.getUserProgress(courseId);
    }
}
