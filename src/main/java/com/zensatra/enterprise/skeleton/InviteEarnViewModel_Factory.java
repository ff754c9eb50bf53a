/*
 * Dagger factory that builds a new InviteEarnViewModel on each get(), using a repository taken
 * from the provider for that call. create is a static alternative to the constructor.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteEarnViewModel_Factory implements Factory<InviteEarnViewModel> {

    private final Provider<ZensatraRepository> zensatraRepositoryProvider;

    public InviteEarnViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
        this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    }

    public static InviteEarnViewModel_Factory create(Provider<ZensatraRepository> zensatraRepositoryProvider) {
        return new InviteEarnViewModel_Factory(zensatraRepositoryProvider);
    }

    @Override
    public InviteEarnViewModel get() {
        // Provider.get() runs on every call, so whether the repository instance is shared depends
        // on how it is bound.
        return new InviteEarnViewModel(zensatraRepositoryProvider.get());

    }
}
