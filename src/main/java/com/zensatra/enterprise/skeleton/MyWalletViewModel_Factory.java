/*
 * Builds a MyWalletViewModel, taking a repository from the provider on each get() call, so each
 * new view model receives whatever instance that provider supplies.
 */
package com.zensatra.enterprise.skeleton;

import com.zensatra.enterprise.repository.ZensatraRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletViewModel_Factory implements Factory<MyWalletViewModel> {
    private final Provider<ZensatraRepository> zensatraRepositoryProvider;

    public MyWalletViewModel_Factory(Provider<ZensatraRepository> zensatraRepositoryProvider) {
        this.zensatraRepositoryProvider = zensatraRepositoryProvider;
    }

    @Override
    public MyWalletViewModel get() {
        return new MyWalletViewModel(zensatraRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the given provider in a new factory.
     */
    public static MyWalletViewModel_Factory create(Provider<ZensatraRepository> zensatraRepositoryProvider) {
        return new MyWalletViewModel_Factory(zensatraRepositoryProvider);
    }
}
