/*
 * Gives the classes screen a student's past session history and the upcoming sessions, both as
 * LiveData passed straight from the repository.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.StudentHistoryData;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;

import java.util.List;

import javax.inject.Inject;

public class MyClassesViewModel extends BaseViewModel {

    private ZensatraRepository zensatraRepository;

    @Inject
    MyClassesViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    public LiveData<StudentHistoryData> getSessionHistory(String studentId) {
        return zensatraRepository.getPaginatedSessionHistory(studentId);
    }

    public LiveData<List<UpcomingSchedule>> getUpcomingSessions() throws NullPointerException {
        // Always passes true to getUpcomingSchedule.
        return zensatraRepository.getUpcomingSchedule(true);
    }
}
