/*
 * Holds one selected SessionResource in a LiveData that screens update and observe, and forwards
 * paging arguments unchanged to the repository to load student history. updateResource uses
 * setValue, so it must be called on the main thread. Nothing is cached here, so each paging call
 * goes back to the repository.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;
import com.zensatra.enterprise.skeleton.pojo.StudentHistoryData;

import javax.inject.Inject;

public class ResourcesViewModel extends BaseViewModel {
    private final MutableLiveData<SessionResource> resource = new MutableLiveData<>();
    private ZensatraRepository zensatraRepository;

    @Inject
    public ResourcesViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    public LiveData<StudentHistoryData> getPaginatedResources(String page, String limit) throws NullPointerException {
        return zensatraRepository.getPaginatedResources(page, limit);
    }

    public LiveData<SessionResource> observeResource() {
        return resource;
    }

    public void updateResource(SessionResource sessionResource) {
        resource.setValue(sessionResource);
    }
}
