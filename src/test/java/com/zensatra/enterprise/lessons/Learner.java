package com.zensatra.enterprise.lessons;

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.ixdador.model.WolfeapivproductionClient;
import com.ixdador.model.model.UserRequestModel;
import com.ixdador.model.model.UserResponseModel;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

/**
 * A signed-in, placed learner of the seed company (CORP001): registers a new user at the server
 * stand-in through the app's own API client and leaves behind what the app stores after its
 * sign-in (ServerHelper.storeSignedUser, afterSignIn, CorporateLogin.afterLoggedIn), its language
 * choice and its placement (ThemeActivity/ThemeViewModel, CongratulationsPage).
 */
final class Learner {
    private Learner() {}

    static String idUser;

    /** Signs a new learner in, placed at the given level (e.g. "BL01") on the given course (e.g. "GE"). */
    static StoreRetrieveDetails signInPlaced(String level, String career) throws Exception {
        AppRun.installProviders();
        signOut();
        WolfeapivproductionClient client = new ApiClientFactory()
                .endpoint(ServerHelper.settingOr(R.string.server_api_gateway_url, ""))
                .build(WolfeapivproductionClient.class);
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        UserRequestModel body = new UserRequestModel();
        body.setFirstName("Lena");
        body.setEmail("lena" + System.nanoTime() + "@lessons.example");
        body.setPassword("lena-pass-1");
        body.setIdCorporate("CORP001");
        UserResponseModel response = client.usersPost(body, Constants.getAppVersion());
        idUser = response.getData().getIdUser();

        // what the app keeps after a sign-in
        srd.storeStringUserDetails("userId", idUser);
        srd.userModelComplete = response.getData().getUser();
        srd.userModelUpdate = new UserRequestModel();
        srd.setUserData(response.getData());
        srd.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
        CompanyClass.getInstance().setCompany(client.corpCompanyIdCorporateGet("CORP001", Constants.getAppVersion(), idUser));
        srd.storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
        srd.storeBooleanCompletion("corpLoginFragmentCame", true);
        srd.setLang(ApplicationClass.getContext(), "en");

        // what a finished and uploaded placement leaves, then the course chosen
        srd.getProgressModelComplete().setFirstSession(Constants.getCurrentTime());
        srd.getProgressModelUpdate().setFirstSession(Constants.getCurrentTime());
        srd.storeBooleanCompletion("placementAttempted", true);
        srd.storeBooleanCompletion("uploadCompletionPlacement", true);
        srd.storePlacedLevel(level);
        srd.setCareer(career);
        return srd;
    }

    /** What the app's sign-out clears (SettingsProfileFragment), so no state passes between tests. */
    static void signOut() {
        StoreRetrieveDetails.getInstance().clearInstance();
        ServerHelper.getInstance().clearInstance();
        CompanyClass.getInstance().clearInstance();
        CourseInfo.getInstance().clearInstance();
        CustomCourse.getInstance().clearInstance();
    }
}
