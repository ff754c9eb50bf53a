package com.zensatra.enterprise.talk;

import com.ixdador.model.model.UserRequestModel;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.skeleton.pojo.UserDetails;
import com.zensatra.enterprise.skeleton.pojo.UserUpdateResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The signed-in user the books test (job 36, books/ReadersClubTest) still starts from: the seed
 * user's id and verified phone in the app's store, and the Talk token the app keeps after its phone
 * update. The live-class tests go the app's own way (LiveClass).
 */
final class TalkUser {
    private TalkUser() {}

    /**
     * What the device reports as its VM: Retrofit (and OkHttp) hand their answers to the main
     * thread only on "Dalvik", and the app's LiveData callbacks rely on that. Call before the first
     * Retrofit call of the JVM.
     */
    static void device() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    static void signIn(String idUser, String firstName, String email, String phone) throws Exception {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeStringUserDetails("userId", idUser);
        // the user model as the gateway's sign-in answer carries it
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("idUser", idUser);
        json.addProperty("firstName", firstName);
        json.addProperty("email", email);
        json.addProperty("phoneNumber", phone);
        json.addProperty("countryCode", "91");
        json.addProperty("phoneVerified", true);
        json.addProperty("idCorporate", "CORP001");
        srd.userModelComplete = new com.google.gson.Gson().fromJson(json, UserRequestModel.class);
        srd.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
        Response<UserUpdateResponse> answer = service().updateUserData(new UserDetails()).execute();
        srd.setZensatraTalkAuthCredentials(answer.body().getToken());
    }

    /** The app's Talk service, with the signed-in user's token (the app's own interceptor). */
    private static ZensatraService service() {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new com.zensatra.enterprise.skeleton.interceptors.AuthTokenSupplierInterceptor(
                        new com.zensatra.enterprise.repository.ZensatraServiceHolder(), StoreRetrieveDetails.getInstance()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ServerHelper.settingOr(R.string.server_retrofit_base_url, ""))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(ZensatraService.class);
    }

    /** Drops the signed-in state the way the app's sign-out does. */
    static void signOut() {
        StoreRetrieveDetails.getInstance().clearInstance();
        ServerHelper.getInstance().clearInstance();
    }
}
