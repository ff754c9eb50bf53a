/*
 * Dagger module for app-wide singletons: the Application doubles as the Context, DateUtils is
 * built fresh, StoreRetrieveDetails comes from its own getInstance(), and WalletManager is built
 * around that same StoreRetrieveDetails binding. It also pulls in NetworkModule's bindings.
 */
package com.zensatra.enterprise.di;

import android.app.Application;
import android.content.Context;

import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module(
    includes = NetworkModule.class
)
public class AppModule {
    @Singleton
    @Provides
    Context provideContext(Application application) {
        return application;
    }

    @Singleton
    @Provides
    public DateUtils providesDateUtils() {
        return new DateUtils();
    }

    @Singleton
    @Provides
    public StoreRetrieveDetails providesStoreRetrieveDetails() {
        return StoreRetrieveDetails.getInstance();
    }

    /**
     * Takes the scoped StoreRetrieveDetails binding as a parameter rather than calling
     * getInstance() again.
     */
    @Singleton
    @Provides
    public WalletManager providesWalletManager(StoreRetrieveDetails storeRetrieveDetails) {
        return new WalletManager(storeRetrieveDetails);
    }
}
