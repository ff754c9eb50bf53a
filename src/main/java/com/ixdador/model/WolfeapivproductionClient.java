/*
 * Declares the remote HTTP API that the app calls, one Java method per endpoint, grouped by path
 * prefix into areas such as certificates, courses, ebooks, multiplayer groups, users, payments and
 * leaderboards. Each method's annotations give its path, HTTP verb and where each argument goes:
 * the URL path, the query string or a header. The one unannotated argument, where there is one, is
 * a model object sent as the request body, and the return type is the model the response is read
 * into. The interface holds no state. Its methods are independent, and any order of calls is left
 * to the server's rules.
 */
package com.ixdador.model;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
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
import com.ixdador.model.model.InterviewGameResponse;
import com.ixdador.model.model.JobModelResponse;
import com.ixdador.model.model.JobRequest;
import com.ixdador.model.model.JsonResponse;
import com.ixdador.model.model.Leaderboard;
import com.ixdador.model.model.ProductList;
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
import com.ixdador.model.model.TestResultRequest;
import com.ixdador.model.model.TestResultResponse;
import com.ixdador.model.model.TransactionRequest;
import com.ixdador.model.model.TransactionResponse;
import com.ixdador.model.model.TransactionsList;
import com.ixdador.model.model.Url;
import com.ixdador.model.model.UserRequestModel;
import com.ixdador.model.model.UserResponseModel;

/**
 * Each operation's path is added after this base endpoint, and any {name} part is filled from the
 * argument annotated with that same name. The Java parameter name does not matter, so
 * certificatesUserIduserGet("42", ...) fills {iduser} and calls GET /certificates/user/42 on this
 * endpoint. All parameters are plain Strings, and their order differs between methods:
 * certificatesEndtestGet takes career, User-Id, App-Version, idUser, while certificatesMidtestGet
 * takes App-Version, idUser, User-Id. Mixed-up arguments still compile, so check the annotations
 * when calling. Most methods send a User-Id header. usersGet, usersPost, usersCorpsigninPost,
 * usersResetGet and corpKeyGet send only App-Version.
 */
@Service(endpoint = "https://api.example/Stable")
public interface WolfeapivproductionClient {
    
    /**
     * 
     * 
     * @param body
     * @return Questions
     */
    @Operation(path = "/certificates/adaptive", method = "POST")
    Questions certificatesAdaptivePost(Questions body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return EndTestStatus
     */
    @Operation(path = "/certificates/endtest", method = "GET")
    EndTestStatus certificatesEndtestGet(@Parameter(name="career", location="query") String career,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @return CommonResponseModel
     */
    @Operation(path = "/certificates/generate", method = "GET")
    CommonResponseModel certificatesGenerateGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="action", location="query") String action,
        @Parameter(name="id", location="query") String id);
    
    /**
     * 
     * 
     * @param zensatraCareer
     * @return JobModelResponse
     */
    @Operation(path = "/certificates/jobs", method = "GET")
    JobModelResponse certificatesJobsGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="company", location="query") String company,
        @Parameter(name="zensatraCareer", location="query") String zensatraCareer,
        @Parameter(name="level", location="query") String level,
        @Parameter(name="page", location="query") String page,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="location", location="query") String location,
        @Parameter(name="title", location="query") String title);
    
    /**
     * 
     * 
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/certificates/jobs/user", method = "POST")
    CommonResponseModel certificatesJobsUserPost(JobRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return EndTestStatus
     */
    @Operation(path = "/certificates/midtest", method = "GET")
    EndTestStatus certificatesMidtestGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param level
     * @return Questions
     */
    @Operation(path = "/certificates/questions", method = "GET")
    Questions certificatesQuestionsGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="level", location="query") String level);
    
    /**
     * 
     * 
     * @param id
     * @param body
     * @return TestResultResponse
     */
    @Operation(path = "/certificates/test_details/{id}", method = "PUT")
    TestResultResponse certificatesTestDetailsIdPut(@Parameter(name="id", location="path") String id,
        TestResultRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return TestResultResponse
     */
    @Operation(path = "/certificates/test_details", method = "POST")
    TestResultResponse certificatesTestDetailsPost(TestResultRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param all
     * @param idUser
     * @return EndTestStatus
     */
    @Operation(path = "/certificates/teststatus", method = "GET")
    EndTestStatus certificatesTeststatusGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="all", location="query") String all,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @param body
     * @return TransactionResponse
     */
    @Operation(path = "/certificates/transaction", method = "POST")
    TransactionResponse certificatesTransactionPost(TransactionRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return CertificateList
     */
    @Operation(path = "/certificates/user/{iduser}", method = "GET")
    CertificateList certificatesUserIduserGet(@Parameter(name="iduser", location="path") String idUser,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return Coins
     */
    @Operation(path = "/cointracker", method = "POST")
    Coins cointrackerPost(CoinTracker body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return Questions
     */
    @Operation(path = "/corp/adaptivetest", method = "POST")
    Questions corpAdaptivetestPost(Questions body,
        @Parameter(name="User-id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION);
    
    /**
     * 
     * 
     * @param idCorporate
     * @return Company
     */
    @Operation(path = "/corp/company/{idCorporate}", method = "GET")
    Company corpCompanyIdCorporateGet(@Parameter(name="idCorporate", location="path") String idCorporate,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param key
     * @return Company
     */
    @Operation(path = "/corp/{key}", method = "GET")
    Company corpKeyGet(@Parameter(name="key", location="path") String key,
        @Parameter(name="App-Version", location="header") String APP_VERSION);
    
    /**
     * 
     * 
     * @param code
     * @return Coupon
     */
    @Operation(path = "/coupons/{code}", method = "GET")
    Coupon couponsCodeGet(@Parameter(name="code", location="path") String code,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="amount", location="query") String amount,
        @Parameter(name="product", location="query") String product);
    
    /**
     * 
     * 
     * @param idUser
     * @return CourseCertificateResponse
     */
    @Operation(path = "/course/certificate/status", method = "GET")
    CourseCertificateResponse courseCertificateStatusGet(@Parameter(name="career", location="query") String career,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @param id
     * @param body
     * @return EmailCourseResponse
     */
    @Operation(path = "/course/email/{id}", method = "PUT")
    EmailCourseResponse courseEmailIdPut(@Parameter(name="id", location="path") String id,
        EmailCourseRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return EmailCourseResponse
     */
    @Operation(path = "/course/email/status", method = "GET")
    EmailCourseResponse courseEmailStatusGet(@Parameter(name="course", location="query") String course,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="action", location="query") String action,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @return Url
     */
    @Operation(path = "/course/videocourse/signedurl", method = "GET")
    Url courseVideocourseSignedurlGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="url", location="query") String url,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return JsonResponse
     */
    @Operation(path = "/ebook/audio", method = "GET")
    JsonResponse ebookAudioGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="book_id", location="query") String bookId);
    
    /**
     * 
     * 
     * @param body
     * @return JsonResponse
     */
    @Operation(path = "/ebook/audio", method = "PUT")
    JsonResponse ebookAudioPut(JsonResponse body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return JsonResponse
     */
    @Operation(path = "/ebook/category", method = "GET")
    JsonResponse ebookCategoryGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param id
     * @return JsonResponse
     */
    @Operation(path = "/ebook/{id}", method = "GET")
    JsonResponse ebookIdGet(@Parameter(name="id", location="path") String id,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return JsonResponse
     */
    @Operation(path = "/ebook/plandetails", method = "GET")
    JsonResponse ebookPlandetailsGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return JsonResponse
     */
    @Operation(path = "/ebook/updatestatus", method = "PUT")
    JsonResponse ebookUpdatestatusPut(JsonResponse body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return JsonResponse
     */
    @Operation(path = "/ebook/userstatus", method = "GET")
    JsonResponse ebookUserstatusGet(@Parameter(name="device", location="query") String device,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @return Interview
     */
    @Operation(path = "/firebasecustomtoken", method = "POST")
    Interview firebasecustomtokenPost(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return GiftCard
     */
    @Operation(path = "/giftcard/apply", method = "POST")
    GiftCard giftcardApplyPost(GiftCard body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return InterviewGameResponse
     */
    @Operation(path = "/interview/game", method = "POST")
    InterviewGameResponse interviewGamePost(InterviewGameRequest body,
        @Parameter(name="App_Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/interview/schedule", method = "POST")
    CommonResponseModel interviewSchedulePost(Schedule body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return Leaderboard
     */
    @Operation(path = "/leaderboard", method = "GET")
    Leaderboard leaderboardGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="pagesize", location="query") String pagesize,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="fields", location="query") String fields,
        @Parameter(name="page", location="query") String page,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="from", location="query") String from,
        @Parameter(name="corp", location="query") String corp,
        @Parameter(name="startFrom", location="query") String startFrom,
        @Parameter(name="facebookids", location="query") String facebookids);
    
    /**
     * 
     * 
     * @return Leaderboard
     */
    @Operation(path = "/leaderboard/percentage", method = "GET")
    Leaderboard leaderboardPercentageGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return CommonResponseModel
     */
    @Operation(path = "/multiplayer/group/delete", method = "GET")
    CommonResponseModel multiplayerGroupDeleteGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="idGroup", location="query") String idGroup);
    
    /**
     * 
     * 
     * @return GroupResponse
     */
    @Operation(path = "/multiplayer/group", method = "GET")
    GroupResponse multiplayerGroupGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="access_code", location="query") String accessCode,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param id
     * @param body
     * @return GroupResponse
     */
    @Operation(path = "/multiplayer/group/{id}", method = "PUT")
    GroupResponse multiplayerGroupIdPut(@Parameter(name="id", location="path") String id,
        GroupRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return CommonResponseModel
     */
    @Operation(path = "/multiplayer/group/join", method = "GET")
    CommonResponseModel multiplayerGroupJoinGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="access_code", location="query") String accessCode,
        @Parameter(name="idUser", location="query") String idUser);
    
    /**
     * 
     * 
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/multiplayer/group/leave", method = "POST")
    CommonResponseModel multiplayerGroupLeavePost(GroupRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return GroupResponse
     */
    @Operation(path = "/multiplayer/group", method = "POST")
    GroupResponse multiplayerGroupPost(GroupRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return GroupUserResponse
     */
    @Operation(path = "/multiplayer/user", method = "GET")
    GroupUserResponse multiplayerUserGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param page
     * @return ProductList
     */
    @Operation(path = "/products", method = "GET")
    ProductList productsGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="page", location="query") String page);
    
    /**
     * 
     * 
     * @param body
     * @return TransactionResponse
     */
    @Operation(path = "/products/redeemcoins", method = "POST")
    TransactionResponse productsRedeemcoinsPost(Coins body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/progress/{iduser}", method = "PUT")
    CommonResponseModel progressIduserPut(@Parameter(name="iduser", location="path") String idUser,
        ProgressRequestModel body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return ResumeResponse
     */
    @Operation(path = "/resume", method = "POST")
    ResumeResponse resumePost(ResumeRequest body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param type
     * @return ResumeResponse
     */
    @Operation(path = "/resume/status", method = "GET")
    ResumeResponse resumeStatusGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="type", location="query") String type);
    
    /**
     * 
     * 
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/sendmail", method = "POST")
    CommonResponseModel sendmailPost(Email body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/sessions/{idUser}", method = "PUT")
    CommonResponseModel sessionsIdUserPut(@Parameter(name="idUser", location="path") String idUser,
        SessionDetails body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return SMS
     */
    @Operation(path = "/sms", method = "POST")
    SMS smsPost(SMS body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param id
     * @param body
     * @return Sync
     */
    @Operation(path = "/sync/{id}", method = "POST")
    Sync syncIdPost(@Parameter(name="id", location="path") String id,
        Sync body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param idUser
     * @return TransactionsList
     */
    @Operation(path = "/transaction/status", method = "GET")
    TransactionsList transactionStatusGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return UserResponseModel
     */
    @Operation(path = "/users/corpsignin", method = "POST")
    UserResponseModel usersCorpsigninPost(UserRequestModel body,
        @Parameter(name="App-Version", location="header") String APP_VERSION);
    
    /**
     * 
     * 
     * @param idUser
     * @return Referral
     */
    @Operation(path = "/users/fetchreferalcode", method = "GET")
    Referral usersFetchreferalcodeGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="idUser", location="query") String idUser,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @return UserResponseModel
     */
    @Operation(path = "/users", method = "GET")
    UserResponseModel usersGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="email", location="query") String email);
    
    /**
     * 
     * 
     * @param id
     * @param body
     * @return CommonResponseModel
     */
    @Operation(path = "/users/{id}", method = "PUT")
    CommonResponseModel usersIdPut(@Parameter(name="id", location="path") String id,
        UserRequestModel body,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="User-Id", location="header") String USER_ID);
    
    /**
     * 
     * 
     * @param body
     * @return UserResponseModel
     */
    @Operation(path = "/users", method = "POST")
    UserResponseModel usersPost(UserRequestModel body,
        @Parameter(name="App-Version", location="header") String APP_VERSION);
    
    /**
     * 
     * 
     * @param key
     * @return ReferalUser
     */
    @Operation(path = "/users/referralusers", method = "GET")
    ReferalUser usersReferralusersGet(@Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="key", location="query") String key,
        @Parameter(name="value", location="query") String value,
        @Parameter(name="App-Version", location="header") String APP_VERSION);
    
    /**
     * 
     * 
     * @return CommonResponseModel
     */
    @Operation(path = "/users/reset", method = "GET")
    CommonResponseModel usersResetGet(@Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="email", location="query") String email);
    
    /**
     * 
     * 
     * @return Referral
     */
    @Operation(path = "/users/verifyreferralcode", method = "GET")
    Referral usersVerifyreferralcodeGet(@Parameter(name="referral_code", location="query") String referralCode,
        @Parameter(name="User-Id", location="header") String USER_ID,
        @Parameter(name="App-Version", location="header") String APP_VERSION,
        @Parameter(name="product", location="query") String product);
    
}
