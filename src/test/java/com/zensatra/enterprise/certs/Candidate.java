package com.zensatra.enterprise.certs;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixdador.model.WolfeapivproductionClient;
import com.ixdador.model.model.UserRequestModel;
import com.ixdador.model.model.UserResponseModel;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

/**
 * A signed-in, placed learner of the seed company (CORP001) for the certificate, job, wallet and
 * group tests: registered at the server stand-in through the app's own API client, with what the
 * app stores after its sign-in, language choice and placement.
 */
public final class Candidate {
    private Candidate() {}

    public static String idUser;
    public static String email;
    public static String firstName;

    /** Signs a new learner in, placed at the given level (e.g. "BL01") on the given course (e.g. "GE"). */
    public static StoreRetrieveDetails signIn(String level, String career, String phone) throws Exception {
        firebase();
        // the image loader's start-up provider, as the merged manifest of a device build runs it
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        signOut();
        WolfeapivproductionClient client = client();
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        UserRequestModel body = new UserRequestModel();
        firstName = "Nila";
        email = "nila" + System.nanoTime() + "@certs.example";
        body.setFirstName(firstName);
        body.setEmail(email);
        body.setPassword("nila-pass-1");
        body.setPhoneNumber(phone);
        body.setIdCorporate("CORP001");
        UserResponseModel response = client.usersPost(body, Constants.getAppVersion());
        idUser = response.getData().getIdUser();

        srd.storeStringUserDetails("userId", idUser);
        srd.userModelComplete = response.getData().getUser();
        srd.userModelUpdate = new UserRequestModel();
        srd.setUserData(response.getData());
        srd.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
        CompanyClass.getInstance().setCompany(client.corpCompanyIdCorporateGet("CORP001", Constants.getAppVersion(), idUser));
        srd.storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
        srd.storeBooleanCompletion("corpLoginFragmentCame", true);
        srd.setLang(ApplicationClass.getContext(), "en");

        srd.getProgressModelComplete().setFirstSession(Constants.getCurrentTime());
        srd.getProgressModelUpdate().setFirstSession(Constants.getCurrentTime());
        srd.storeBooleanCompletion("placementAttempted", true);
        srd.storeBooleanCompletion("uploadCompletionPlacement", true);
        srd.storePlacedLevel(level);
        srd.setCareer(career);
        return srd;
    }

    public static WolfeapivproductionClient client() {
        return new ApiClientFactory()
                .endpoint(ServerHelper.settingOr(R.string.server_api_gateway_url, ""))
                .build(WolfeapivproductionClient.class);
    }

    /**
     * The default Firebase app a device with the app's Google services settings has: the app's
     * resources carry none and its manifest lacks the libraries' component entries.
     */
    public static void firebase() {
        android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
        if (!FirebaseApp.getApps(context).isEmpty()) return;
        android.content.pm.ServiceInfo service = new android.content.pm.ServiceInfo();
        service.name = "com.google.firebase.components.ComponentDiscoveryService";
        service.packageName = context.getPackageName();
        service.metaData = new android.os.Bundle();
        for (String registrar : new String[]{"com.google.firebase.crashlytics.CrashlyticsRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.sessions.FirebaseSessionsRegistrar",
                "com.google.firebase.ktx.FirebaseCommonKtxRegistrar"}) {
            service.metaData.putString("com.google.firebase.components:" + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).addOrUpdateService(service);
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000").setProjectId("certs-test")
                .setApiKey("AIzaSyA" + "0".repeat(32)).setGcmSenderId("100000000000").setDatabaseUrl("https://certs-test.firebaseio.com").build());
    }

    /** What the app's sign-out clears, so no state passes between tests. */
    public static void signOut() {
        StoreRetrieveDetails.getInstance().clearInstance();
        ServerHelper.getInstance().clearInstance();
        CompanyClass.getInstance().clearInstance();
        CourseInfo.getInstance().clearInstance();
        CustomCourse.getInstance().clearInstance();
    }
}
