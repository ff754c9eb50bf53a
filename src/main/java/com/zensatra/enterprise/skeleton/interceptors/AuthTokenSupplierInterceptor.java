package com.zensatra.enterprise.skeleton.interceptors;

import androidx.annotation.NonNull;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.repository.ZensatraServiceHolder;
import com.zensatra.enterprise.skeleton.pojo.ZensatraTalkAuthCredentials;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored Talk access token to every call of the Talk backend. When the backend answers
 * 401, the token is refreshed once through /o/token/ with the stored refresh token, the new
 * credentials are stored, and the call is sent again.
 */
public class AuthTokenSupplierInterceptor implements Interceptor {
    private final ZensatraServiceHolder zensatraServiceHolder;
    private final StoreRetrieveDetails storeRetrieveDetails;

    public AuthTokenSupplierInterceptor(ZensatraServiceHolder zensatraServiceHolder, StoreRetrieveDetails storeRetrieveDetails) {
        this.zensatraServiceHolder = zensatraServiceHolder;
        this.storeRetrieveDetails = storeRetrieveDetails;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        ZensatraTalkAuthCredentials credentials = storeRetrieveDetails.getZensatraTalkAuthCredentials();
        // The token call itself goes out without a token, and so does everything before sign-in.
        if (credentials == null || credentials.getAccessToken() == null || request.url().encodedPath().endsWith("/o/token/")) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(withToken(request, credentials));
        ZensatraService zensatraService = zensatraServiceHolder.getZensatraService();
        if (response.code() == 401 && credentials.getRefreshToken() != null && zensatraService != null) {
            retrofit2.Response<ZensatraTalkAuthCredentials> refreshed;
            try {
                refreshed = zensatraService.refreshTalkAuthToken("refresh_token", null, null, credentials.getRefreshToken()).execute();
            } catch (IOException e) {
                response.close();
                throw e;
            }
            if (refreshed.isSuccessful() && refreshed.body() != null && refreshed.body().getAccessToken() != null) {
                storeRetrieveDetails.setZensatraTalkAuthCredentials(refreshed.body());
                response.close();
                return chain.proceed(withToken(request, refreshed.body()));
            }
        }
        return response;
    }

    private static Request withToken(Request request, ZensatraTalkAuthCredentials credentials) {
        String type = credentials.getTokenType() != null ? credentials.getTokenType() : "Bearer";
        return request.newBuilder().header("Authorization", type + " " + credentials.getAccessToken()).build();
    }
}
