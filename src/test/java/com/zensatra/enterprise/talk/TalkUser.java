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
 * A signed-in Talk user for the live-class tests: the seed user's id and verified phone in the
 * app's store (as sign-in leaves them), and the Talk token the app keeps after its phone update
 * (update_phone, the call MobileVerificationActivity makes).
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

    /**
     * A new account of the demo company, made on the server (another device registered it), so a
     * test's bookings and plans meet no other test's. Returns the server's user id.
     */
    static String registered(String firstName, String email) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8765/gateway/users").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"email\":\"" + email + "\",\"firstName\":\"" + firstName
                + "\",\"password\":\"talk-pass-1\",\"idCorporate\":\"CORP001\",\"customFields\":[\"Support\"]}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(in, com.google.gson.JsonObject.class).getAsJsonObject("data").get("idUser").getAsString();
        }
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

    /** The product prices the app's home screen loads at its start (HomeViewModel, getProductList). */
    static void productsLoaded() {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        new com.zensatra.enterprise.repository.ZensatraRepository(service(), srd, ServerHelper.getInstance(),
                new com.zensatra.enterprise.commonClasses.WalletManager(srd)).getProductList();
        com.zensatra.enterprise.AppRun.settle(2);
    }

    /** A course the user took up earlier from the Talk home (the initialize call TalkCourseFragment makes). */
    static void startedCourse(String courseId) throws Exception {
        if (!service().initializeCourse(courseId, null).execute().isSuccessful()) {
            throw new AssertionError("course " + courseId + " not started");
        }
    }

    /** A free (zero-coin) plan the user took earlier: the coin subscription PremiumPlanPurchaseActivity makes. */
    static void tookFreePlan(String planUuid, String courseId) throws Exception {
        if (!service().subscribeToPremiumPlan(planUuid, courseId, null).execute().body().getSuccess()) {
            throw new AssertionError("plan " + planUuid + " not taken");
        }
    }

    /** A class the user booked earlier on a plan (the booking call SessionSlotsSelectionActivity makes). */
    static void bookedClass(String sessionUuid) throws Exception {
        com.zensatra.enterprise.skeleton.pojo.SlotsData slot = new com.zensatra.enterprise.skeleton.pojo.SlotsData(
                false, java.util.Collections.singletonList(sessionUuid), null,
                com.zensatra.enterprise.commonClasses.Constants.getAppVersion(), true);
        Boolean ok = service().bookSlotsInBulk(slot).execute().body().getSuccess();
        if (!Boolean.TRUE.equals(ok)) throw new AssertionError("class " + sessionUuid + " not booked");
    }

    /**
     * A plan the user bought earlier: the gateway payment (marked paid at the server) and the
     * purchase call PremiumPlanPurchaseActivity makes after it.
     */
    static void boughtPlan(String planUuid, String paymentId) throws Exception {
        stubs.backend.BackendServer.markPaid(paymentId);
        if (!service().purchasePremiumPlan(planUuid, paymentId, null).execute().body().getSuccess()) {
            throw new AssertionError("plan " + planUuid + " not bought");
        }
    }

    /** Drops the signed-in state the way the app's sign-out does. */
    static void signOut() {
        StoreRetrieveDetails.getInstance().clearInstance();
        ServerHelper.getInstance().clearInstance();
    }
}
