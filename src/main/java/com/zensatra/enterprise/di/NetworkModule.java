/*
 * Builds the networking stack as Dagger singletons: a Retrofit service over an OkHttp client that
 * carries an AuthTokenSupplierInterceptor, plus ServerHelper from its getInstance(). The
 * interceptor is built with a ZensatraServiceHolder rather than the service, since the service
 * itself depends on the client and a direct dependency would form a cycle; provideZensatraService
 * fills the holder once the service exists.
 */
package com.zensatra.enterprise.di;

import android.content.Context;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;
import com.zensatra.enterprise.skeleton.interceptors.AuthTokenSupplierInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
class NetworkModule {

    @Singleton
    @Provides
    ZensatraService provideZensatraService(OkHttpClient okHttpClient, ZensatraServiceHolder zensatraServiceHolder) {
        // The base URL comes from ServerHelper.settingOr with a string resource id and a literal
        // URL; Gson converts request and response bodies.
        ZensatraService zensatraService =
                new Retrofit
                        .Builder()
                        .baseUrl(ServerHelper.settingOr(com.zensatra.enterprise.R.string.server_retrofit_base_url, "https://backend.example/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build()
                        .create(ZensatraService.class);

        // Puts the service into the holder the interceptor was built with; without this step that
        // holder never receives this service.
        zensatraServiceHolder.setZensatraService(zensatraService);
        return zensatraService;
    }

    @Singleton
    @Provides
    ZensatraServiceHolder provideZensatraServiceHolder() {
        return new ZensatraServiceHolder();
    }

    @Singleton
    @Provides
    AuthTokenSupplierInterceptor providesAuthTokenSupplierInterceptor(ZensatraServiceHolder zensatraServiceHolder,
                                                                      StoreRetrieveDetails storeRetrieveDetails) {
        return new AuthTokenSupplierInterceptor(zensatraServiceHolder, storeRetrieveDetails);
    }

    @Singleton
    @Provides
    OkHttpClient providesOkHttpClient(Context context,
                                      AuthTokenSupplierInterceptor authTokenSupplierInterceptor) {

        File files = new File(context.getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) for cached responses under
        // cacheDir/responses.
        long sizeOfCache = 10 * 1024 * 1024;
        Cache cache = new Cache(files, sizeOfCache);

        // Connect, read and write each get 15 seconds; the auth interceptor is added as an
        // application interceptor, so it runs on every call made through this client.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(authTokenSupplierInterceptor)
                .cache(cache)
                .build();
    }

    @Singleton
    @Provides
    ServerHelper providesServerHelper() {
        return ServerHelper.getInstance();
    }
}
