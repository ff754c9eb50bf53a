package com.zensatra.enterprise.commonClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixdador.model.WolfeapivproductionClient;
import com.ixdador.model.model.CertificateList;
import com.ixdador.model.model.CoinTracker;
import com.ixdador.model.model.Coins;
import com.ixdador.model.model.CommonResponseModel;
import com.ixdador.model.model.Company;
import com.ixdador.model.model.Coupon;
import com.ixdador.model.model.CourseCertificateResponse;
import com.ixdador.model.model.Email;
import com.ixdador.model.model.EmailCourseRequest;
import com.ixdador.model.model.EmailCourseResponse;
import com.ixdador.model.model.EndTestStatus;
import com.ixdador.model.model.GiftCard;
import com.ixdador.model.model.GroupRequest;
import com.ixdador.model.model.GroupResponse;
import com.ixdador.model.model.GroupUserResponse;
import com.ixdador.model.model.Interview;
import com.ixdador.model.model.InterviewGameRequest;
import com.ixdador.model.model.InterviewGameRequestAudioQuestionsItem;
import com.ixdador.model.model.InterviewGameResponse;
import com.ixdador.model.model.JobModelResponse;
import com.ixdador.model.model.JobRequest;
import com.ixdador.model.model.JsonResponse;
import com.ixdador.model.model.Leaderboard;
import com.ixdador.model.model.ProductList;
import com.ixdador.model.model.ProductListDataResultsItem;
import com.ixdador.model.model.ProgressRequestModel;
import com.ixdador.model.model.Questions;
import com.ixdador.model.model.ReferalUser;
import com.ixdador.model.model.Referral;
import com.ixdador.model.model.ResumeRequest;
import com.ixdador.model.model.ResumeResponse;
import com.ixdador.model.model.SMS;
import com.ixdador.model.model.Schedule;
import com.ixdador.model.model.SessionDetails;
import com.ixdador.model.model.Sync;
import com.ixdador.model.model.SyncData;
import com.ixdador.model.model.TestResultRequest;
import com.ixdador.model.model.TestResultRequestTestDataItem;
import com.ixdador.model.model.TestResultResponse;
import com.ixdador.model.model.TransactionRequest;
import com.ixdador.model.model.TransactionResponse;
import com.ixdador.model.model.TransactionsList;
import com.ixdador.model.model.Url;
import com.ixdador.model.model.UserRequestModel;
import com.ixdador.model.model.UserResponseModel;
import com.zensatra.enterprise.certificates.questions.QuestionsActivity;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.AssessmentStatusFragment;
import com.zensatra.enterprise.certificates.CertificateChooserNewFragment;
import com.zensatra.enterprise.certificates.CertificateNewActivity;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CorporateLogin;
import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.groups.CreateJoinFragment;
import com.zensatra.enterprise.groups.GroupsBaseActivity;
import com.zensatra.enterprise.groups.LeaderBoardFragment;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.interview.interviewSpeaking.InterviewSpeakingMainFragment;
import com.zensatra.enterprise.jobPortal.CertificateChooserFragment;
import com.zensatra.enterprise.jobPortal.JobApplicationFragment;
import com.zensatra.enterprise.jobPortal.JobDescriptionFragment;
import com.zensatra.enterprise.jobPortal.JobListFragment;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.mainPackage.progress.ProgressFragment;
import com.zensatra.enterprise.mainPackage.progress.leaderboard.LeaderBoardRankingFragment;
import com.zensatra.enterprise.menuPackage.CertificateShowFragment;
import com.zensatra.enterprise.menuPackage.PaymentHistoryFragment;
import com.zensatra.enterprise.menuPackage.SettingsProfileFragment;
import com.zensatra.enterprise.onboarding.SignInUsingMobile;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinCheckoutDialogFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguin.PenguinReadersClub;
import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;
import com.zensatra.enterprise.penguin.pojo.AudioListItems;
import com.zensatra.enterprise.penguin.pojo.CategoryListItem;
import com.zensatra.enterprise.penguin.pojo.GenreResponseModel;
import com.zensatra.enterprise.penguin.pojo.LevelResponseModel;
import com.zensatra.enterprise.penguin.pojo.MyBooksResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionPlanResponseModel;
import com.zensatra.enterprise.penguin.pojo.SubscriptionResponseModel;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.repository.ZensatraService;
import com.zensatra.enterprise.skeleton.AddCoinsFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.MyRewardsFragment;
import com.zensatra.enterprise.skeleton.RoadMapFragment;
import com.zensatra.enterprise.skeleton.SlidingMenuNewFragment;
import com.zensatra.enterprise.skeleton.premium.EditResumeAndMockInterview;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.supportClasses.easylogin.AccessToken;
import com.zensatra.enterprise.supportClasses.supportClasses.CompressDecompress;
import com.zensatra.enterprise.supportClasses.util.TinyDB;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.drakeet.support.toast.ToastCompat;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * The app's way to the API gateway. Every call runs on a background thread and answers the
 * calling screen on the main thread, through the screen's callback or a returned LiveData. The
 * gateway address is Constants.getServerURL().
 * <p>
 * The /ebook/* operations carry their payload in JsonResponse.data:
 * userstatus {subscription: SubscriptionResponseModel, books: [MyBooksResponseModel]},
 * plandetails [SubscriptionPlanResponseModel], category {genres: [GenreResponseModel],
 * levels: [LevelResponseModel]}, /ebook/{id} CategoryListItem, audio [AudioListItems]; the PUT
 * bodies are {book_id, status, chapter} and {action, book_id, licence_id, progress, device}.
 */
public class ServerHelper {
    private static ServerHelper instance;

    /**
     * Credentials for the S3 uploads. No identity pool is configured, so requests go unsigned.
     */
    public AWSCredentialsProvider credentialsProvider = new AWSCredentialsProvider() {
        @Override
        public AWSCredentials getCredentials() {
            return new AnonymousAWSCredentials();
        }

        @Override
        public void refresh() {
        }
    };

    private final WolfeapivproductionClient client;
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private interface Request<T> {
        T send() throws Exception;
    }

    private interface Result<T> {
        void on(T result);
    }

    public static ServerHelper getInstance() {
        if (instance == null) {
            synchronized (ServerHelper.class) {
                if (instance == null) {
                    instance = new ServerHelper();
                }
            }
        }
        return instance;
    }

    private ServerHelper() {
        client = new ApiClientFactory()
                .endpoint(Constants.getServerURL())
                .build(WolfeapivproductionClient.class);
    }

    /**
     * The string resource with the given id, or the fallback when the resource is empty.
     */
    public static String settingOr(int resId, String fallback) {
        String value = ApplicationClass.getContext().getString(resId);
        return value.isEmpty() ? fallback : value;
    }

    /**
     * Points an S3 client at the S3 endpoint setting when one is given: path-style requests to
     * that endpoint, without transfer acceleration (which would override the endpoint).
     */
    public static void useS3Setting(AmazonS3 s3) {
        String endpoint = settingOr(R.string.server_s3_endpoint, "");
        if (!endpoint.isEmpty()) {
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            s3.setEndpoint(endpoint);
        }
    }

    /**
     * Points the Branch library at the Branch API setting when one is given: the requests it makes
     * for its own address (https://api.branch.io/) go to that address instead, through the
     * library's network interface (its own one opens https connections only).
     */
    public static void useBranchSetting(io.branch.referral.Branch branch) {
        final String api = settingOr(R.string.server_branch_api_url, "");
        if (branch == null || api.isEmpty()) return;
        branch.setBranchRemoteInterface(new io.branch.referral.network.BranchRemoteInterface() {
            @Override
            public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
                return branchCall(url.replace(BRANCH_API, api), null);
            }

            @Override
            public BranchResponse doRestfulPost(String url, org.json.JSONObject payload) throws BranchRemoteException {
                return branchCall(url.replace(BRANCH_API, api), payload);
            }
        });
    }

    private static final String BRANCH_API = "https://api.branch.io/";

    /** One request of the Branch library: a GET, or a POST of the JSON payload; the answer's text and status. */
    private static io.branch.referral.network.BranchRemoteInterface.BranchResponse branchCall(String url, org.json.JSONObject payload)
            throws io.branch.referral.network.BranchRemoteInterface.BranchRemoteException {
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(5500);
            connection.setReadTimeout(5500);
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(payload.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            java.io.InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            return new io.branch.referral.network.BranchRemoteInterface.BranchResponse(body.toString("UTF-8"), code);
        } catch (java.io.IOException e) {
            throw new io.branch.referral.network.BranchRemoteInterface.BranchRemoteException(io.branch.referral.BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public void clearInstance() {
        instance = null;
    }

    public String getUserID() {
        return srd().getStringUserDetails("userId", "");
    }

    private StoreRetrieveDetails srd() {
        return StoreRetrieveDetails.getInstance();
    }

    private String version() {
        return Constants.getAppVersion();
    }

    /**
     * Runs the request off the main thread and hands its result, or the failure, to the main
     * thread.
     */
    private <T> void send(Request<T> request, Result<T> success, Result<Exception> failure) {
        executor.execute(() -> {
            try {
                T result = request.send();
                mainHandler.post(() -> success.on(result));
            } catch (Exception e) {
                Timber.e(e);
                if (failure != null) {
                    mainHandler.post(() -> failure.on(e));
                }
            }
        });
    }

    private static String reason(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    // ---------------------------------------------------------------- sign-in and user data

    /**
     * Takes over the signed-in user: id, full model, name and mail.
     */
    private void storeSignedUser(UserResponseModel response) {
        srd().storeStringUserDetails("userId", response.getData().getIdUser());
        UserRequestModel user = response.getData().getUser();
        if (user != null) {
            srd().userModelComplete = user;
            srd().userModelUpdate = new UserRequestModel();
        }
        srd().setUserData(response.getData());
        srd().storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
        initializeTalkAccount();
    }

    /**
     * The signed-in user's live-class (Talk) account, from the user's Firebase token: its student
     * details (the student uuid of the progress calls) and its token.
     */
    private void initializeTalkAccount() {
        String userId = getUserID();
        send(() -> {
            Interview firebase = client.firebasecustomtokenPost(version(), userId);
            ZensatraService talk = new Retrofit.Builder()
                    .baseUrl(settingOr(R.string.server_retrofit_base_url, "https://backend.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ZensatraService.class);
            return talk.initializeAccount(firebase != null ? firebase.getToken() : null, null, version(), userId, "no-cache").execute().body();
        }, account -> {
            if (account != null && account.getStudentDetails() != null) {
                srd().setZensatraTalkUserDetails(account.getStudentDetails());
                srd().setZensatraTalkAuthCredentials(account.getToken());
            }
        }, null);
    }

    /** Why a sign-in or registration was refused, as the server put it. */
    private static String signInError(UserResponseModel response) {
        return response != null && response.getError() != null && response.getError().getMessage() != null ? response.getError().getMessage() : "Unable to login";
    }

    private boolean signedIn(UserResponseModel response) {
        return response != null && Constants.isSuccessResponse(response.getStatus()) && response.getData() != null
                && response.getData().getIdUser() != null;
    }

    /**
     * After sign-in the user's company is loaded when the user belongs to one, then the screen
     * goes on.
     */
    private void afterSignIn(CorporateLogin fragment) {
        String idCorporate = srd().userModelComplete.getIdCorporate();
        if (idCorporate != null && !idCorporate.isEmpty()) {
            send(() -> client.corpCompanyIdCorporateGet(idCorporate, version(), getUserID()), company -> {
                if (company != null && company.getData() != null) {
                    CompanyClass.getInstance().setCompany(company);
                }
                fragment.afterLoggedIn();
            }, e -> fragment.afterLoggedIn());
        } else {
            fragment.afterLoggedIn();
        }
    }

    public void corpSignIn(String email, String password, CorporateLogin fragment) {
        UserRequestModel body = new UserRequestModel();
        body.setEmail(email);
        body.setPassword(password);
        send(() -> client.usersCorpsigninPost(body, version()), response -> {
            if (signedIn(response)) {
                storeSignedUser(response);
                afterSignIn(fragment);
            } else {
                fragment.cancelLoading(signInError(response));
            }
        }, e -> fragment.cancelLoading(reason(e)));
    }

    public void corpRegister(CorporateLogin fragment) {
        UserRequestModel body = srd().userModelComplete;
        send(() -> client.usersPost(body, version()), response -> {
            if (signedIn(response)) {
                storeSignedUser(response);
                afterSignIn(fragment);
            } else {
                fragment.cancelLoading(signInError(response));
            }
        }, e -> fragment.cancelLoading(reason(e)));
    }

    /**
     * A social sign-in: the account with the user's mail is looked up and created when missing.
     */
    public void createSignedUser(AccessToken token, CorporateLogin fragment) {
        UserRequestModel body = srd().userModelComplete;
        send(() -> {
            UserResponseModel found = client.usersGet(version(), body.getEmail());
            return signedIn(found) ? found : client.usersPost(body, version());
        }, response -> {
            if (signedIn(response)) {
                storeSignedUser(response);
                afterSignIn(fragment);
            } else {
                fragment.cancelLoading(signInError(response));
            }
        }, e -> fragment.cancelLoading(reason(e)));
    }

    public void createOTPSignedUser(SignInUsingMobile fragment, String phoneNumber) {
        UserRequestModel body = srd().userModelComplete;
        body.setPhoneNumber(phoneNumber);
        send(() -> client.usersPost(body, version()), response -> {
            if (signedIn(response)) {
                storeSignedUser(response);
                fragment.selectWhereToSend();
            } else {
                fragment.cancelLoadingOtp(response != null && response.getError() != null ? response.getError().getMessage() : "", true);
            }
        }, e -> fragment.cancelLoadingOtp(reason(e), true));
    }

    public void forgotPassword(String email) {
        send(() -> client.usersResetGet(version(), email), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus())) {
                ToastCompat.makeText(ApplicationClass.getContext(), "A reset link has been sent to " + email, Toast.LENGTH_LONG).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), "Unable to reset the password for " + email, Toast.LENGTH_LONG).show();
            }
        }, null);
    }

    /**
     * Sends the user changes collected since the last send. They are cleared once the server has
     * them.
     */
    public void usersPut(boolean showResult, Activity activity, Fragment fragment) {
        UserRequestModel update = srd().userModelUpdate;
        // the OTP screen sends a number only once its code was confirmed
        if (fragment instanceof SignInUsingMobile) update.setPhoneVerified(true);
        send(() -> client.usersIdPut(getUserID(), update, version(), getUserID()), response -> {
            boolean success = response != null && Constants.isSuccessResponse(response.getStatus());
            if (success) {
                if (fragment instanceof SignInUsingMobile) srd().userModelComplete.setPhoneVerified(true);
                if (srd().userModelUpdate == update) {
                    srd().userModelUpdate = new UserRequestModel();
                }
                srd().storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
            }
            if (fragment instanceof SettingsProfileFragment) {
                if (success) {
                    ((SettingsProfileFragment) fragment).updateSuccess();
                } else {
                    ((SettingsProfileFragment) fragment).updateFailed(response != null && response.getMessage() != null ? response.getMessage() : "");
                }
            } else if (fragment instanceof SignInUsingMobile) {
                if (success) {
                    ((SignInUsingMobile) fragment).selectWhereToSend();
                } else {
                    ((SignInUsingMobile) fragment).cancelLoadingOtp(response != null && response.getMessage() != null ? response.getMessage() : "", true);
                }
            }
        }, e -> {
            if (fragment instanceof SettingsProfileFragment) {
                ((SettingsProfileFragment) fragment).updateFailed(reason(e));
            } else if (fragment instanceof SignInUsingMobile) {
                ((SignInUsingMobile) fragment).cancelLoadingOtp(reason(e), true);
            }
        });
    }

    public void setPassword(String password) {
        UserRequestModel body = new UserRequestModel();
        body.setPassword(password);
        send(() -> client.usersIdPut(getUserID(), body, version(), getUserID()), response -> {
            if (response == null || !Constants.isSuccessResponse(response.getStatus())) {
                ToastCompat.makeText(ApplicationClass.getContext(), "Unable to set the password", Toast.LENGTH_LONG).show();
            }
        }, e -> ToastCompat.makeText(ApplicationClass.getContext(), "Unable to set the password", Toast.LENGTH_LONG).show());
    }

    /**
     * The device list sent with the user model: this device's messaging token.
     */
    public List<String> getDeviceList(String token) {
        return new ArrayList<>(Collections.singletonList(token));
    }

    public void sendSMS(String phoneNumber, String countryCode, SignInUsingMobile fragment) {
        SMS body = new SMS();
        body.setIdUser(getUserID());
        body.setPhoneNumber(phoneNumber);
        body.setCountryCode(countryCode);
        body.setMessage(String.valueOf(TinyDB.getInstance().getInt("otp")));
        send(() -> client.smsPost(body, version(), getUserID()), response -> {
            if (response == null || !Constants.isSuccessResponse(response.getStatus())) {
                fragment.cancelLoadingOtp("Unable to send the OTP", true);
                fragment.clearOtpSection();
            }
        }, e -> {
            fragment.cancelLoadingOtp(reason(e), true);
            fragment.clearOtpSection();
        });
    }

    public void sendSms(GroupsBaseActivity activity, String numbers, String message) {
        SMS body = new SMS();
        body.setIdUser(getUserID());
        body.setPhoneNumber(numbers);
        body.setMessage(message);
        send(() -> client.smsPost(body, version(), getUserID()), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus())) {
                ToastCompat.makeText(activity, "Invitation sent", Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    // ---------------------------------------------------------------- company

    public void getCompanyDetails(CorporateLogin fragment, String code) {
        send(() -> client.corpKeyGet(code, version()), company -> {
            if (company != null && Constants.isSuccessResponse(company.getStatus()) && company.getData() != null) {
                fragment.callBackAfterAccessCode(company);
            } else {
                fragment.wrongAccess();
            }
        }, e -> fragment.wrongAccess());
    }

    public void getCompanyDetailsIdCorp(Fragment fragment, SplashScreen activity, String idCorporate) {
        send(() -> client.corpCompanyIdCorporateGet(idCorporate, version(), getUserID()), company -> {
            if (company != null && Constants.isSuccessResponse(company.getStatus()) && company.getData() != null) {
                CompanyClass.getInstance().setCompany(company);
            }
        }, null);
    }

    // ---------------------------------------------------------------- sync

    public void dataSavedToServer(String time) {
        TinyDB.getInstance().putString("updatedAt", time);
    }

    public LiveData<Boolean> progressPut() {
        MutableLiveData<Boolean> uploaded = new MutableLiveData<>();
        ProgressRequestModel update = srd().progressModelUpdate;
        // The update is sent as it is now: what is added to it while the request travels (a set's
        // completion stored just after its coins) is kept for the next put.
        String sent = gson.toJson(update);
        send(() -> client.progressIduserPut(getUserID(), gson.fromJson(sent, ProgressRequestModel.class), version(), getUserID()), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus()) && srd().progressModelUpdate == update && sent.equals(gson.toJson(update))) {
                srd().progressModelUpdate = new ProgressRequestModel();
                srd().storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
            }
            uploaded.setValue(response != null && Constants.isSuccessResponse(response.getStatus()));
        }, e -> uploaded.setValue(false));
        return uploaded;
    }

    /**
     * Sends every pending change (user, progress, sessions) and reports the outcome
     * to the screen that asked.
     */
    public void forwardSync(Fragment fragment, Activity activity) {
        StoreRetrieveDetails details = srd();
        UserRequestModel user = details.userModelUpdate;
        ProgressRequestModel progress = details.progressModelUpdate;
        SessionDetails sessions = details.sessionDetailsUpdate;
        send(() -> {
            String id = getUserID();
            boolean ok = Constants.isSuccessResponse(client.usersIdPut(id, user, version(), id).getStatus());
            ok &= Constants.isSuccessResponse(client.progressIduserPut(id, progress, version(), id).getStatus());
            ok &= Constants.isSuccessResponse(client.sessionsIdUserPut(id, sessions, version(), id).getStatus());
            return ok;
        }, ok -> {
            if (ok) {
                if (details.userModelUpdate == user) details.userModelUpdate = new UserRequestModel();
                if (details.progressModelUpdate == progress) details.progressModelUpdate = new ProgressRequestModel();
                if (details.sessionDetailsUpdate == sessions) details.sessionDetailsUpdate = new SessionDetails();
                dataSavedToServer(Constants.getCurrentTime());
                details.storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
            }
            syncDone(fragment, activity, ok);
        }, e -> syncDone(fragment, activity, false));
    }

    private void syncDone(Fragment fragment, Activity activity, boolean ok) {
        if (fragment instanceof SlidingMenuNewFragment) {
            ((SlidingMenuNewFragment) fragment).cancelProgressDialog(ok);
        } else if (fragment instanceof SettingsProfileFragment) {
            // The profile screen syncs only to sign out: cancelLoading(true) signs out.
            ((SettingsProfileFragment) fragment).cancelLoading(ok);
        }
        if (activity instanceof HomePageActivity) {
            ((HomePageActivity) activity).syncCompleted(ok);
        }
    }

    /**
     * Brings back what the server holds that is newer than the last update time in the request.
     */
    public void backwardSync(Sync sync, Fragment fragment, SplashScreen activity) {
        send(() -> client.syncIdPost(getUserID(), sync, version(), getUserID()), response -> {
            if (response == null || !Constants.isSuccessResponse(response.getStatus()) || response.getData() == null) {
                return;
            }
            SyncData data = response.getData();
            StoreRetrieveDetails details = srd();
            String oldCorporate = details.userModelComplete.getIdCorporate();
            if (data.getUser() != null) details.userModelComplete = data.getUser();
            if (data.getProgress() != null) details.progressModelComplete = data.getProgress();
            if (data.getSessions() != null) details.sessionDetailsComplete = data.getSessions();
            if (data.getLastUpdated() != null) TinyDB.getInstance().putString("updatedAt", data.getLastUpdated());
            details.storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
            String newCorporate = details.userModelComplete.getIdCorporate();
            if (newCorporate != null && !newCorporate.equals(oldCorporate)) {
                activity.corpIdChanged();
                getCompanyDetailsIdCorp(fragment, activity, newCorporate);
            }
        }, null);
    }

    public void sendTransactionDetails(CoinTracker coinTracker) {
        coinTracker.setIdUser(getUserID());
        send(() -> client.cointrackerPost(coinTracker, version(), getUserID()), coins -> {
        }, null);
    }

    public void redeemCoins(String type, int coins, String validityDate) {
        Coins body = new Coins();
        body.setIdUser(getUserID());
        body.setType(type);
        body.setCoins(coins);
        body.setValidity(validityDate);
        send(() -> client.productsRedeemcoinsPost(body, version(), getUserID()), response -> {
        }, null);
    }

    // ---------------------------------------------------------------- Firebase

    public void getAuthTokenFirebase(AlertDialog builder, HomePageActivity activity, Fragment fragment) {
        send(() -> client.firebasecustomtokenPost(version(), getUserID()), response -> {
            if (response == null || response.getToken() == null) {
                return;
            }
            FirebaseAuth.getInstance().signInWithCustomToken(response.getToken()).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    if (fragment instanceof SlidingMenuNewFragment) {
                        ((SlidingMenuNewFragment) fragment).checkDBAfterAuth();
                    } else if (activity != null) {
                        activity.checkDBAfterAuth();
                    }
                }
            });
        }, null);
    }

    // ---------------------------------------------------------------- assessments and certificates

    private void deliverQuestions(Activity activity, Fragment fragment, Questions questions) {
        if (fragment instanceof CareerSelectionFragment) {
            ((CareerSelectionFragment) fragment).onQuestionsGet(questions);
        } else if (activity instanceof CertificateNewActivity) {
            ((CertificateNewActivity) activity).onQuestionsGet(questions);
        } else if (activity instanceof HomePageActivity) {
            ((HomePageActivity) activity).onQuestionsGet(questions);
        } else if (activity instanceof JobReadyActivity) {
            ((JobReadyActivity) activity).onQuestionsGet(questions);
        } else if (activity instanceof CheckoutActivity) {
            ((CheckoutActivity) activity).startTest(questions);
        }
    }

    public void getEndAssessmentQuestions(Activity activity, Fragment fragment, String career, String type) {
        Questions body = new Questions();
        body.setIdUser(getUserID());
        body.setCareer(career != null ? career : srd().getCurrentCareer());
        body.setType(type);
        send(() -> client.certificatesAdaptivePost(body, version(), getUserID()),
                questions -> deliverQuestions(activity, fragment, questions),
                e -> deliverQuestions(activity, fragment, null));
    }

    public void getCertificateQuestionsPaid(Activity activity, Fragment fragment, String career, String tag) {
        send(() -> client.certificatesQuestionsGet(version(), getUserID(), career),
                questions -> deliverQuestions(activity, fragment, questions),
                e -> deliverQuestions(activity, fragment, null));
    }

    public LiveData<Questions> getMidAssessmentQuestions() {
        MutableLiveData<Questions> data = new MutableLiveData<>();
        Questions body = new Questions();
        body.setIdUser(getUserID());
        body.setCareer(srd().getCurrentCareer());
        body.setType("MIDTEST");
        send(() -> client.corpAdaptivetestPost(body, getUserID(), version()), data::setValue, e -> data.setValue(null));
        return data;
    }

    private static int count(EndTestStatus status) {
        return status != null && status.getData() != null && status.getData().getList() != null ? status.getData().getList().size() : 0;
    }

    public LiveData<Boolean> checkMidAssessmentStatus() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        send(() -> client.certificatesMidtestGet(version(), getUserID(), getUserID()), status -> {
            if (status != null && Constants.isSuccessResponse(status.getStatus())) {
                srd().setMidTestCountUser(count(status));
                srd().setFetchStatusMid(true);
            }
            data.setValue(srd().isMidTestPending());
        }, e -> data.setValue(false));
        return data;
    }

    public void checkEndAssessmentStatus(HomePageActivity activity) {
        send(() -> client.certificatesEndtestGet(srd().getCurrentCareer(), getUserID(), version(), getUserID()), status -> {
            if (status != null && Constants.isSuccessResponse(status.getStatus())) {
                srd().setEndTestCountUser(count(status));
                srd().setFetchStatusPlacement(true);
                if (srd().getEndTestCountUser() < srd().getEndTestCount()) {
                    activity.startEndAssessment();
                }
            }
        }, null);
    }

    public void getCertificateTestStatus(boolean isPayment, CertificateNewActivity activity) {
        send(() -> client.certificatesEndtestGet(srd().getCurrentCareer(), getUserID(), version(), getUserID()),
                status -> activity.callBackAfterStatusCheck(status, isPayment), null);
    }

    public void getCertificateStatus(boolean refresh, CertificateChooserNewFragment fragment) {
        send(() -> client.courseCertificateStatusGet(srd().getCurrentCareer(), getUserID(), version(), getUserID()),
                fragment::callBackAfterMailUpload, null);
    }

    public void getAssessmentList(AssessmentStatusFragment fragment) {
        send(() -> client.certificatesTeststatusGet(getUserID(), version(), "true", getUserID()), status -> {
            if (status != null && Constants.isSuccessResponse(status.getStatus())) {
                fragment.storeCertificates(status);
            } else {
                fragment.stopRefresh();
            }
        }, e -> fragment.stopRefresh());
    }

    public void getCertificateList(Activity activity, String refresh, Fragment fragment) {
        send(() -> client.certificatesUserIduserGet(getUserID(), version(), getUserID()), list -> {
            if (list != null && list.getData() != null) {
                srd().setCertificateList(list);
                if (fragment instanceof CertificateShowFragment) {
                    ((CertificateShowFragment) fragment).storeCertificates();
                }
            }
            if (fragment instanceof JobDescriptionFragment && fragment.isAdded()) {
                ((JobDescriptionFragment) fragment).CallBack();
            }
        }, null);
    }

    public void generateCertificate(Fragment fragment, String testId) {
        send(() -> client.certificatesGenerateGet(getUserID(), version(), "generate", testId), response -> {
            boolean ok = response != null && Constants.isSuccessResponse(response.getStatus());
            ToastCompat.makeText(ApplicationClass.getContext(), ok ? "Your certificate will be sent to your mail" : "Unable to generate the certificate", Toast.LENGTH_SHORT).show();
        }, null);
    }

    /**
     * Records a finished test: a new record carries the applicant and the answers saved under
     * "certificate_test_obj"; a later call with bucket and file marks the record uploaded.
     */
    public void createObjectAndSendAnswer(String certificateId, String type, String name, String email, String phoneNumber,
                                          String status, String startTime, String bucket, String file, Activity activity) {
        TestResultRequest body = new TestResultRequest();
        body.setIdUser(getUserID());
        body.setTestId(certificateId);
        body.setType(type);
        body.setName(name);
        body.setEmail(email);
        body.setPhoneNumber(phoneNumber);
        body.setStatus(status);
        body.setTimeStart(startTime);
        body.setBucket(bucket);
        body.setFile(file);
        if (bucket == null) {
            body.setTestData(savedAnswers());
        }
        send(() -> bucket == null ? client.certificatesTestDetailsPost(body, version(), getUserID())
                : client.certificatesTestDetailsIdPut(certificateId, body, version(), getUserID()), response -> {
            if (activity instanceof QuestionsActivity && !"test_done".equals(status))
                ((QuestionsActivity) activity).showAlertDialog(true);
        }, e -> {
            if (activity instanceof QuestionsActivity) ((QuestionsActivity) activity).showAlertDialog(false);
        });
    }

    private List<TestResultRequestTestDataItem> savedAnswers() {
        List<TestResultRequestTestDataItem> answers = new ArrayList<>();
        for (Object item : TinyDB.getInstance().getListObject("certificate_test_obj", TestResultRequestTestDataItem.class)) {
            answers.add((TestResultRequestTestDataItem) item);
        }
        return answers;
    }

    /**
     * Sends the saved answers of a test again; without a test id, those of the applicant's last
     * test.
     */
    public void sendAnswerList(String testId, boolean retry, String reason, Activity activity) {
        String id = testId != null ? testId : Applicant.getApplicant().getCertificateID();
        if (id == null) {
            return;
        }
        TestResultRequest body = new TestResultRequest();
        body.setIdUser(getUserID());
        body.setTestId(id);
        body.setTestData(savedAnswers());
        send(() -> client.certificatesTestDetailsIdPut(id, body, version(), getUserID()), response -> {
        }, null);
    }

    public void postCertificatePlacementAnswers(Activity activity, List<TestResultRequestTestDataItem> testData) {
        TestResultRequest body = new TestResultRequest();
        body.setIdUser(getUserID());
        body.setType("PLACEMENT");
        body.setStatus("test_done");
        body.setTestData(testData);
        send(() -> client.certificatesTestDetailsPost(body, version(), getUserID()), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus()) && response.getData() != null) {
                srd().storeStringCompletion("userPlacementID", response.getData().getId());
                uploadPlacementDataToS3(activity, response.getData().getId());
            } else {
                placementError(activity, "Server error");
            }
        }, e -> placementError(activity, reason(e)));
    }

    private void placementError(Activity activity, String reason) {
        if (activity instanceof ThemeActivity) {
            ((ThemeActivity) activity).showError(reason);
        } else if (activity instanceof HomePageActivity) {
            ((HomePageActivity) activity).showError(reason);
        }
    }

    /**
     * Uploads the placement recordings (filesDir/PTEL01, when any were made) and marks the
     * placement record uploaded.
     */
    public void uploadPlacementDataToS3(Activity activity, String placementId) {
        Result<Boolean> markUploaded = uploaded -> {
            TestResultRequest body = new TestResultRequest();
            body.setIdUser(getUserID());
            body.setTestId(placementId);
            body.setStatus("uploaded");
            send(() -> client.certificatesTestDetailsIdPut(placementId, body, version(), getUserID()), response -> {
                if (activity instanceof ThemeActivity) {
                    ((ThemeActivity) activity).placementSubmitted();
                }
            }, e -> placementError(activity, reason(e)));
        };
        String folder = activity.getFilesDir().getAbsolutePath() + "/PTEL01";
        if (!new File(folder).exists()) {
            markUploaded.on(true);
            return;
        }
        if (!CompressDecompress.zipFileAtPath(folder, folder + ".zip")) {
            placementError(activity, "Unable to prepare the recordings");
            return;
        }
        upload(activity, "placement/" + getUserID() + "/" + placementId + "/placement.zip", new File(folder + ".zip"),
                markUploaded, reason -> placementError(activity, reason));
    }

    /**
     * Uploads a finished test's zip (filesDir/zensatra_<testId>.zip) again, then marks it uploaded.
     */
    public void uploadToS3(String testId, Fragment fragment, String type) {
        File file = new File(fragment.requireContext().getFilesDir().getAbsolutePath() + "/zensatra_" + testId + ".zip");
        // the list's row gets its button back and its taps open again (AssessmentStatusFragment)
        Result<Boolean> ended = uploaded -> {
            if (fragment instanceof AssessmentStatusFragment) {
                ((AssessmentStatusFragment) fragment).isEnabled = true;
                ((AssessmentStatusFragment) fragment).stopLoading(uploaded);
            }
        };
        upload(fragment.requireContext(), type + "/" + getUserID() + "/" + testId + "/corp_test.zip", file,
                done -> {
                    createObjectAndSendAnswer(testId, null, null, null, null, "uploaded", null, "zensatra", "corp_test.zip", null);
                    ended.on(true);
                },
                reason -> {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Upload failed : " + reason, Toast.LENGTH_SHORT).show();
                    ended.on(false);
                });
    }

    private void upload(android.content.Context context, String key, File file, Result<Boolean> done, Result<String> failed) {
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider, Constants.AWS_BUCKET_REGION);
        useS3Setting(s3);
        TransferUtility transferUtility = TransferUtility.builder().s3Client(s3).context(context).build();
        TransferObserver observer = transferUtility.upload("enguruapp-storage", key, file, CannedAccessControlList.Private);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                    done.on(true);
                } else if (state.equals(TransferState.FAILED)) {
                    failed.on("upload failed");
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                failed.on(reason(ex));
            }
        });
    }

    // ---------------------------------------------------------------- jobs, resume, interview

    public void getJobList(Fragment fragment, int page, String[] filters) {
        send(() -> client.certificatesJobsGet(getUserID(), filters[0], filters[2], filters[3], String.valueOf(page), version(), filters[4], filters[1]), response -> {
            srd().storeBooleanProgress("callingJobs", false);
            if (response != null && response.getData() != null) {
                srd().setJobList(page, response);
                if (fragment instanceof CertificateChooserFragment) {
                    ((CertificateChooserFragment) fragment).setJobData(response);
                } else if (fragment instanceof JobListFragment && fragment.isAdded()) {
                    ((JobListFragment) fragment).updateJobListView();
                }
            }
        }, e -> srd().storeBooleanProgress("callingJobs", false));
    }

    public void setJobApplicationDetails(Activity activity, String jobId, String email, String name, String customField1,
                                         String customField2, String customField3, String customField4, String customField5,
                                         JobApplicationFragment fragment, String s3Key, String certificateName, String companyName) {
        JobRequest body = new JobRequest();
        body.setIdUser(getUserID());
        body.setJobId(jobId);
        body.setEmail(email);
        body.setName(name);
        body.setCustomField1(customField1);
        body.setCustomField2(customField2);
        body.setCustomField3(customField3);
        body.setCustomField4(customField4);
        body.setCustomField5(customField5);
        body.setS3Key(s3Key);
        body.setCertificateName(certificateName);
        body.setCompanyName(companyName);
        send(() -> client.certificatesJobsUserPost(body, version(), getUserID()), fragment::finishSubmission,
                e -> fragment.finishSubmission(null));
    }

    /**
     * Records whether the user's resume is already uploaded; the road map opens the tapped level
     * only when it is not.
     */
    public void getResumeStatus(Fragment fragment, String type) {
        send(() -> client.resumeStatusGet(getUserID(), version(), getUserID(), type), response -> {
            boolean uploaded = false;
            if (response != null && Constants.isSuccessResponse(response.getStatus())) {
                uploaded = Boolean.TRUE.equals(response.getUploaded());
                srd().storeBooleanCompletion("resumeUploaded", uploaded);
                if (response.getResumeId() != null) {
                    srd().storeStringUserDetails("resumeId", response.getResumeId());
                }
                if ("all".equals(type)) {
                    srd().storeBooleanCompletion("resumeStatusGetAllFor" + getUserID(), true);
                }
            }
            if (fragment instanceof RoadMapFragment) {
                ((RoadMapFragment) fragment).levelOpen(!uploaded);
            }
        }, e -> {
            if (fragment instanceof RoadMapFragment) {
                ((RoadMapFragment) fragment).levelOpen(true);
            }
        });
    }

    public void resumePost(EditResumeAndMockInterview fragment, String email, String phoneNumber, String name, String s3Key, String from) {
        ResumeRequest body = new ResumeRequest();
        body.setIdUser(getUserID());
        body.setEmail(email);
        body.setPhoneNumber(phoneNumber);
        body.setName(name);
        body.setS3Key(s3Key);
        body.setFrom(from);
        send(() -> client.resumePost(body, version(), getUserID()),
                response -> fragment.showAlert(response != null && Constants.isSuccessResponse(response.getStatus()), from),
                e -> fragment.showAlert(false, from));
    }

    public void setCourseSchedule(ProgressDialog progressDialog, String name, String email, String phoneNumber, String courseSetId,
                                  String time, SchedulingActivity activity) {
        Schedule body = new Schedule();
        body.setIdUser(getUserID());
        body.setName(name);
        body.setEmail(email);
        body.setPhoneNumber(phoneNumber);
        body.setCourseSetId(courseSetId);
        body.setTime(time);
        send(() -> client.interviewSchedulePost(body, version(), getUserID()), response -> {
            if (progressDialog != null) progressDialog.dismiss();
            if (response != null && Constants.isSuccessResponse(response.getStatus())) {
                activity.onScheduleSuccess();
            } else {
                ToastCompat.makeText(activity, "Unable to schedule. Please try again", Toast.LENGTH_SHORT).show();
            }
        }, e -> {
            if (progressDialog != null) progressDialog.dismiss();
            ToastCompat.makeText(activity, "Unable to schedule. Please try again", Toast.LENGTH_SHORT).show();
        });
    }

    public void sendInterviewSpeakingData(List<InterviewGameRequestAudioQuestionsItem> audioQuestions, String s3Key, String level, Fragment fragment) {
        InterviewGameRequest body = new InterviewGameRequest();
        body.setIdUser(getUserID());
        body.setS3Key(s3Key);
        body.setLevel(level);
        body.setAudioQuestions(audioQuestions);
        // Kept under "interview_speaking_data" (one entry per level) so that a failed audio upload
        // can send it again (StaticFunctions.uploadFailedAudioFilesToS3).
        ArrayList<Object> saved = new ArrayList<>();
        for (Object item : TinyDB.getInstance().getListObject("interview_speaking_data", InterviewGameRequest.class)) {
            if (!(item instanceof InterviewGameRequest) || level == null || !level.equals(((InterviewGameRequest) item).getLevel())) {
                saved.add(item);
            }
        }
        saved.add(body);
        TinyDB.getInstance().putListObject("interview_speaking_data", saved);
        send(() -> client.interviewGamePost(body, version(), getUserID()), response -> {
            if (fragment instanceof InterviewSpeakingMainFragment) {
                ((InterviewSpeakingMainFragment) fragment).getServerResponse(response != null && Constants.isSuccessResponse(response.getStatus()));
            }
        }, e -> {
            if (fragment instanceof InterviewSpeakingMainFragment) {
                ((InterviewSpeakingMainFragment) fragment).getServerResponse(false);
            }
        });
    }

    /**
     * Asks whether the course mails are on; the answer is stored as "email_status".
     */
    public void statusEmail(boolean enable, Fragment fragment) {
        String course = srd().getCurrentCareer();
        send(() -> {
            EmailCourseResponse status = client.courseEmailStatusGet(course, getUserID(), version(), enable ? "update" : "status", getUserID());
            if (enable && status != null && status.getData() != null) {
                EmailCourseRequest body = new EmailCourseRequest();
                body.setIdUser(getUserID());
                body.setCourse(course);
                body.setAction("update");
                body.setStatus("active");
                return client.courseEmailIdPut(status.getData().getId(), body, version(), getUserID());
            }
            return status;
        }, response -> {
            if (response != null && response.getData() != null) {
                srd().storeStringCompletion("email_status", response.getData().getStatus());
            }
        }, null);
    }

    // ---------------------------------------------------------------- payments, coupons, referrals

    public void verifyPayment(TransactionRequest request, Fragment fragment, boolean retry, Activity activity) {
        if (request == null) {
            return;
        }
        send(() -> client.certificatesTransactionPost(request, version(), getUserID()), response -> {
            if (retry && response != null && response.getData() != null && Constants.isSuccessResponse(response.getData().getStatus())) {
                TinyDB.getInstance().removeFromPaidList(request.getTransactionId());
            }
            if (fragment instanceof PaymentHandlerFragment) {
                ((PaymentHandlerFragment) fragment).HandleResult(response);
            }
        }, e -> {
            if (fragment instanceof PaymentHandlerFragment) {
                ((PaymentHandlerFragment) fragment).HandleResult(null);
            }
        });
    }

    public LiveData<Coupon> couponCall(String code, String amount, String product) {
        MutableLiveData<Coupon> data = new MutableLiveData<>();
        send(() -> client.couponsCodeGet(code, getUserID(), version(), amount, product), data::setValue, e -> data.setValue(null));
        return data;
    }

    public LiveData<Referral> verifyReferralCode(String code, String product) {
        MutableLiveData<Referral> data = new MutableLiveData<>();
        send(() -> client.usersVerifyreferralcodeGet(code, getUserID(), version(), product), data::setValue, e -> data.setValue(null));
        return data;
    }

    public LiveData<Referral> getReferralCode() {
        MutableLiveData<Referral> data = new MutableLiveData<>();
        send(() -> client.usersFetchreferalcodeGet(version(), getUserID(), getUserID()), data::setValue, e -> data.setValue(null));
        return data;
    }

    public void getReferralUsers(MyRewardsFragment fragment, String code, String key) {
        send(() -> client.usersReferralusersGet(getUserID(), key, code, version()), fragment::getRewardsNameList, null);
    }

    public void getReferralUsersCodeWeUsed(MyRewardsFragment fragment, String userId, String key) {
        send(() -> client.usersReferralusersGet(getUserID(), key, userId, version()), fragment::getReferralUsedNameList, null);
    }

    public void sendRedeemCouponCode(String code, AddCoinsFragment fragment) {
        GiftCard body = new GiftCard();
        body.setIdUser(getUserID());
        body.setCode(code);
        send(() -> client.giftcardApplyPost(body, version(), getUserID()), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus()) && response.getCoins() != null) {
                fragment.applyCouponSuccess(response.getCoins());
            } else {
                fragment.tryApplyCouponAgain();
            }
        }, e -> fragment.tryApplyCouponAgain());
    }

    private PremiumProduct premiumProduct(ProductListDataResultsItem item) {
        Price price = new Price(item.getAmount() != null ? item.getAmount().intValue() : 0, item.getUsd(), item.getCoins(), 0f, 0f, false);
        return new PremiumProduct(item.getId(), item.getName(), price, Boolean.TRUE.equals(item.getIsActive()));
    }

    /**
     * Stores the product prices and each product under "Product_<id>"; products that carry a coin
     * count are the coin bundles.
     */
    private ArrayMap<String, PremiumProduct> storeProducts(ProductList list, ZensatraRepository repository) {
        ArrayMap<String, PremiumProduct> products = new ArrayMap<>();
        if (list == null || list.getData() == null || list.getData().getResults() == null) {
            return products;
        }
        srd().setProductPrices(list.getData().getResults());
        TinyDB.getInstance().putListObject("coinBundles", new ArrayList<>());
        for (ProductListDataResultsItem item : list.getData().getResults()) {
            PremiumProduct product = premiumProduct(item);
            products.put(product.getId(), product);
            TinyDB.getInstance().putObject("Product_" + product.getId(), product);
            if (item.getCoins() != null) {
                repository.addCoinBundleData(product);
            }
        }
        Constants.productsLoaded = true;
        return products;
    }

    public void getProductsList(ZensatraRepository repository) {
        send(() -> client.productsGet(version(), getUserID(), "1"), list -> storeProducts(list, repository), null);
    }

    public LiveData<ArrayMap<String, PremiumProduct>> getProductLists(ZensatraRepository repository) {
        MutableLiveData<ArrayMap<String, PremiumProduct>> data = new MutableLiveData<>();
        send(() -> client.productsGet(version(), getUserID(), "1"), list -> data.setValue(storeProducts(list, repository)),
                e -> data.setValue(null));
        return data;
    }

    public void getPaymentHistory(PaymentHistoryFragment fragment) {
        send(() -> client.transactionStatusGet(version(), getUserID(), getUserID()), fragment::createList, e -> fragment.createList(null));
    }

    // ---------------------------------------------------------------- leaderboard

    public void getRankingInfo(Fragment fragment, String category, String page, String corp, String from, String startFrom, String facebookIds) {
        send(() -> client.leaderboardGet(getUserID(), "20", getUserID(), category, page, version(), from, corp, startFrom, facebookIds), response -> {
            if (fragment instanceof ProgressFragment) {
                if (response != null && response.getData() != null) {
                    ((ProgressFragment) fragment).setLeaderBoardAdapter(response.getData());
                }
            } else if (fragment instanceof LeaderBoardRankingFragment) {
                if (response != null && response.getData() != null) {
                    ((LeaderBoardRankingFragment) fragment).CallBackLeaderBoardShowMore(response.getData(), category);
                } else {
                    ((LeaderBoardRankingFragment) fragment).Fallback();
                }
            }
        }, e -> {
            if (fragment instanceof LeaderBoardRankingFragment) {
                ((LeaderBoardRankingFragment) fragment).Fallback();
            }
        });
    }

    public void getRankPercentages(Fragment fragment) {
        send(() -> client.leaderboardPercentageGet(version(), getUserID()), response -> {
            if (response == null || response.getData() == null || response.getData().getPercentage() == null) {
                return;
            }
            if (fragment instanceof ProgressFragment) {
                ((ProgressFragment) fragment).SavePercentageData(response);
            } else if (fragment instanceof LeaderBoardRankingFragment) {
                ((LeaderBoardRankingFragment) fragment).SavePercentageData(response);
            }
        }, null);
    }

    // ---------------------------------------------------------------- groups

    private void groupResult(Activity activity, String status, String message) {
        if (!Constants.isSuccessResponse(status)) {
            ToastCompat.makeText(activity, message != null ? message : "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /** After a create or a join the loading cover goes; on success the list of groups shows again, read afresh. */
    private void groupEntered(GroupsBaseActivity activity, String status, String message) {
        groupResult(activity, status, message);
        activity.findViewById(R.id.loadingProgress).setVisibility(android.view.View.GONE);
        if (Constants.isSuccessResponse(status) && activity.createJoinOpen) {
            activity.onBackPressed();
        }
    }

    public void createGroup(String name, int imageNumber, ArrayList<String> friends, GroupsBaseActivity activity) {
        GroupRequest body = new GroupRequest();
        body.setIdUser(getUserID());
        body.setName(name);
        body.setImage(String.valueOf(imageNumber));
        body.setFriends(friends);
        send(() -> client.multiplayerGroupPost(body, version(), getUserID()),
                response -> groupEntered(activity, response != null ? response.getStatus() : null, response != null ? response.getMessage() : null), null);
    }

    public void getGroup(CreateJoinFragment fragment, String accessCode) {
        send(() -> client.multiplayerGroupGet(version(), accessCode, getUserID()), response -> {
            if (response != null && Constants.isSuccessResponse(response.getStatus()) && response.getData() != null) {
                fragment.displayGroupDetails(response.getData().getName(), response.getData().getMembers() != null ? response.getData().getMembers() : 0,
                        response.getData().getImage(), response.getData().getIdGroup());
            } else {
                fragment.displayErrorMessage(response != null && response.getMessage() != null ? response.getMessage() : "No group found");
            }
        }, e -> fragment.displayErrorMessage(reason(e)));
    }

    public void joinTeam(String accessCode, GroupsBaseActivity activity) {
        send(() -> client.multiplayerGroupJoinGet(getUserID(), version(), accessCode, getUserID()),
                response -> groupEntered(activity, response != null ? response.getStatus() : null, response != null ? response.getMessage() : null), null);
    }

    public void leaveGroup(GroupsBaseActivity activity) {
        GroupRequest body = new GroupRequest();
        body.setIdUser(getUserID());
        body.setIdGroup(activity.currentGroupId);
        send(() -> client.multiplayerGroupLeavePost(body, version(), getUserID()),
                response -> groupResult(activity, response != null ? response.getStatus() : null, response != null ? response.getMessage() : null), null);
    }

    public void deleteGroup(GroupsBaseActivity activity) {
        send(() -> client.multiplayerGroupDeleteGet(version(), getUserID(), activity.currentGroupId),
                response -> groupResult(activity, response != null ? response.getStatus() : null, response != null ? response.getMessage() : null), null);
    }

    public void editInfo(String name, String image, String groupId) {
        GroupRequest body = new GroupRequest();
        body.setIdUser(getUserID());
        body.setIdGroup(groupId);
        body.setName(name);
        body.setImage(image);
        send(() -> client.multiplayerGroupIdPut(groupId, body, version(), getUserID()), response -> {
        }, null);
    }

    public void removeUser(ArrayList<String> friends, GroupsBaseActivity activity) {
        String groupId = activity.currentGroupId;
        GroupRequest body = new GroupRequest();
        body.setIdUser(getUserID());
        body.setIdGroup(groupId);
        body.setFriends(friends);
        send(() -> client.multiplayerGroupIdPut(groupId, body, version(), getUserID()),
                response -> groupResult(activity, response != null ? response.getStatus() : null, response != null ? response.getMessage() : null), null);
    }

    public void userInfoGet(LeaderBoardFragment fragment, GroupsBaseActivity activity) {
        send(() -> client.multiplayerUserGet(version(), getUserID(), getUserID()), response -> {
            if (response != null && response.getData() != null) {
                fragment.MemberInfoCall(response);
            }
        }, null);
    }

    public void sendReport(GroupsBaseActivity activity, String body, String groupId) {
        Email email = new Email();
        email.setIdUser(getUserID());
        email.setSubject("Group report");
        email.setBody(body);
        email.setIdGroup(groupId);
        send(() -> client.sendmailPost(email, version(), getUserID()), response -> {
            boolean ok = response != null && Constants.isSuccessResponse(response.getStatus());
            ToastCompat.makeText(activity, ok ? "Report sent" : "Unable to send the report", Toast.LENGTH_SHORT).show();
        }, null);
    }

    // ---------------------------------------------------------------- signed URLs and books

    public LiveData<String> getSignedPublicUrl(String file) {
        MutableLiveData<String> data = new MutableLiveData<>();
        send(() -> client.courseVideocourseSignedurlGet(version(), file, getUserID()),
                url -> data.setValue(url != null ? url.getUrl() : null), e -> data.setValue(null));
        return data;
    }

    public void getSignedPublicUrl(PenguinCheckoutDialogFragment fragment, String bookId, String url, int progress) {
        send(() -> client.courseVideocourseSignedurlGet(version(), url, getUserID()), signed -> {
            if (signed != null && signed.getUrl() != null) {
                fragment.openSignedPdfUrl(bookId, signed.getUrl(), progress);
            }
        }, null);
    }

    private JsonObject dataObject(JsonResponse response) {
        return response != null && response.getData() != null && response.getData().isJsonObject() ? response.getData().getAsJsonObject() : new JsonObject();
    }

    private <T> ArrayList<T> listOf(JsonElement element, Class<T> type) {
        if (element == null || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        return gson.fromJson(element, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    public void getPenguinUserStatus(Activity activity, Fragment fragment) {
        send(() -> client.ebookUserstatusGet(Constants.getDeviceID(), getUserID(), version(), getUserID()), response -> {
            // the books tab of Home is offered only to users the e-book service answers
            srd().storeBooleanProgress("isPenguinEnabled", response != null && Constants.isSuccessResponse(response.getStatus()));
            JsonObject data = dataObject(response);
            SubscriptionResponseModel subscription = data.has("subscription") && data.get("subscription").isJsonObject()
                    ? gson.fromJson(data.get("subscription"), SubscriptionResponseModel.class) : null;
            ArrayList<MyBooksResponseModel> books = listOf(data.get("books"), MyBooksResponseModel.class);
            if (fragment instanceof PenguinBookDetailsFragment) {
                ((PenguinBookDetailsFragment) fragment).sendProgressToOpenBook(subscription, books);
            } else if (fragment instanceof PenguinReadersClub) {
                ((PenguinReadersClub) fragment).openBookDetailsPage(subscription, books);
            } else if (fragment instanceof PenguinCheckoutDialogFragment) {
                ((PenguinCheckoutDialogFragment) fragment).checkOutWithAnotherBook(books);
            } else if (activity instanceof PenguinPackActivity) {
                ((PenguinPackActivity) activity).showUserStatus(subscription, books);
            }
        }, null);
    }

    public void getPenguinPlanDetails(Activity activity, Fragment fragment) {
        send(() -> client.ebookPlandetailsGet(version(), getUserID(), getUserID()), response -> {
            if (fragment instanceof PenguinSubscriptionFragment && response != null) {
                ((PenguinSubscriptionFragment) fragment).showPlanDetails(listOf(response.getData(), SubscriptionPlanResponseModel.class));
            }
        }, null);
    }

    public void getPenguinBooksDetails(Activity activity, SubscriptionResponseModel subscription, boolean isClick, String bookSlug, Fragment fragment) {
        send(() -> client.ebookCategoryGet(version(), getUserID()), response -> {
            JsonObject data = dataObject(response);
            if (fragment instanceof PenguinReadersClub) {
                ((PenguinReadersClub) fragment).showListData(listOf(data.get("genres"), GenreResponseModel.class),
                        listOf(data.get("levels"), LevelResponseModel.class));
            } else if (activity instanceof PenguinPackActivity) {
                ((PenguinPackActivity) activity).showListData(listOf(data.get("genres"), GenreResponseModel.class),
                        listOf(data.get("levels"), LevelResponseModel.class));
            }
        }, null);
    }

    public LiveData<CategoryListItem> getPenguinBookDetails(String bookSlug, Activity activity, Fragment fragment) {
        MutableLiveData<CategoryListItem> data = new MutableLiveData<>();
        send(() -> client.ebookIdGet(bookSlug, version(), getUserID()), response -> data.setValue(
                response != null && response.getData() != null && response.getData().isJsonObject()
                        ? gson.fromJson(response.getData(), CategoryListItem.class) : null), e -> data.setValue(null));
        return data;
    }

    public void getPenguinAudioBooks(Fragment fragment, String bookSlug) {
        send(() -> client.ebookAudioGet(getUserID(), version(), getUserID(), bookSlug), response -> {
            if (fragment instanceof PenguinHearBookFragment && response != null) {
                ((PenguinHearBookFragment) fragment).showAudioListData(listOf(response.getData(), AudioListItems.class));
            }
        }, null);
    }

    public void updateAudioBookStatus(String bookSlug, String status, String chapter, Fragment fragment) {
        JsonObject data = new JsonObject();
        data.addProperty("idUser", getUserID());
        data.addProperty("book_id", bookSlug);
        data.addProperty("status", status);
        data.addProperty("chapter", chapter);
        JsonResponse body = new JsonResponse();
        body.setData(data);
        send(() -> client.ebookAudioPut(body, version(), getUserID()), response -> {
        }, null);
    }

    public void updatePenguinBookAccessStatus(String action, String bookSlug, String licenceId, int progress, Activity activity, Fragment fragment) {
        JsonObject data = new JsonObject();
        data.addProperty("idUser", getUserID());
        data.addProperty("action", action);
        data.addProperty("book_id", bookSlug);
        data.addProperty("licence_id", licenceId);
        data.addProperty("progress", progress);
        data.addProperty("device", Constants.getDeviceID());
        JsonResponse body = new JsonResponse();
        body.setData(data);
        send(() -> client.ebookUpdatestatusPut(body, version(), getUserID()), response -> {
        }, null);
    }
}
