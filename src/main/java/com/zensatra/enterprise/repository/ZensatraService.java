/*
 * Retrofit interface listing the app's HTTP calls: Retrofit turns each method into one request and
 * returns an unexecuted Call. Every method except onboardZensatraTalkUser sends a fixed
 * Cache-Control: no-cache header, and a few also take a Cache-Control argument that is added as a
 * second value. A path starting with a slash resolves from the host root, a path without one
 * resolves against the base URL's path, and @Url replaces the base URL entirely. Several endpoints
 * are declared twice, once plain and once with a page or extra identifier.
 */
package com.zensatra.enterprise.repository;

import com.zensatra.enterprise.skeleton.pojo.BatchBookingData;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.BatchPlanListing;
import com.zensatra.enterprise.skeleton.pojo.Booking;
import com.zensatra.enterprise.skeleton.pojo.CancellationResponse;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.ZensatraTalkAuthCredentials;
import com.zensatra.enterprise.skeleton.pojo.ZensatraTokenResponse;
import com.zensatra.enterprise.skeleton.pojo.EnrolledCourses;
import com.zensatra.enterprise.skeleton.pojo.InitializeAccountResponse;
import com.zensatra.enterprise.skeleton.pojo.InitializeCourse;
import com.zensatra.enterprise.skeleton.pojo.Lesson;
import com.zensatra.enterprise.skeleton.pojo.Plans;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlanListing;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ServerResponse;
import com.zensatra.enterprise.skeleton.pojo.SessionEventData;
import com.zensatra.enterprise.skeleton.pojo.SessionResource;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.zensatra.enterprise.skeleton.pojo.SlotsData;
import com.zensatra.enterprise.skeleton.pojo.SlotsResponseData;
import com.zensatra.enterprise.skeleton.pojo.StudentHistoryData;
import com.zensatra.enterprise.skeleton.pojo.Subscription;
import com.zensatra.enterprise.skeleton.pojo.SubscriptionResponse;
import com.zensatra.enterprise.skeleton.pojo.TalkHomeDetails;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.pojo.UserDetails;
import com.zensatra.enterprise.skeleton.pojo.UserPlan;
import com.zensatra.enterprise.skeleton.pojo.UserProgressResponse;
import com.zensatra.enterprise.skeleton.pojo.UserUpdateResponse;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.pojo.classResources.ResourceListResponse;
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherListResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ZensatraService {
    /**
     * The caller passes the complete URL, so the base URL is ignored; App-version and uuid are
     * appended as query parameters, and a non-null cacheControl is sent as an extra Cache-Control
     * header.
     */
    @GET
    @Headers("Cache-Control: no-cache")
    Call<ZensatraTokenResponse> generateZensatraTalkToken(@Url String url,
                                                      @Query("App-version") String appVersion,
                                                      @Query("uuid") String studentUUID,
                                                      @Header("Cache-Control") String cacheControl);

    /**
     * coins is a boxed Integer, so null leaves it out of the query string; hasNoSubscription is
     * primitive and is always sent, as true or false.
     */
    @GET("zensatra_app/app_info/app_content/")
    @Headers("Cache-Control: no-cache")
    Call<Advertisement> getAdvertisement(@Query("type") String type,
                                         @Query("coins") Integer coins,
                                         @Query("has_no_subscription") boolean hasNoSubscription
    );

    /**
     * Both arguments are boxed, so either may be null and is then omitted; otherwise is_india is
     * sent as true or false.
     */
    @GET("zensatra_app/app_info/conversion/")
    @Headers("Cache-Control: no-cache")
    Call<Price> getCoinConversion(@Query("coins") Integer coins,
                                  @Query("is_india") Boolean isIndia
    );

    /**
     * The response is a bare JSON list, not a wrapper object; a non-null cacheControl adds a
     * second Cache-Control value.
     */
    @GET("/student/upcoming_schedule/")
    @Headers("Cache-Control: no-cache")
    Call<List<UpcomingSchedule>> getUpcomingSchedule(@Header("Cache-Control") String cacheControl);

    @GET("/course/CourseViewSet")
    @Headers("Cache-Control: no-cache")
    Call<EnrolledCourses> getEnrolledCourses();

    /**
     * Same endpoint as getSessionHistoryFewByPage, but without the page query parameter.
     */
    @GET("/student/session/history/few/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<StudentHistoryData>> getSessionHistoryFew();

    /**
     * pageNo is a String sent verbatim, so "2" produces ?page=2.
     */
    @GET("/student/session/history/few/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<StudentHistoryData>> getSessionHistoryFewByPage(@Query("page") String pageNo);

    /**
     * The fields are form-encoded into the request body; the last argument adds an extra
     * Cache-Control header.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/zensatra_app/student/initialize_account_from_token/")
    Call<InitializeAccountResponse> initializeAccount(@Field("token") String token,
                                                      @Field("gcmRegId") String gcmRegId,
                                                      @Field("version") String application_version,
                                                      @Field("user_id") String user_id,
                                                      @Header("Cache-Control") String cacheControl);

    /**
     * userData is written as the JSON body by the converter registered with Retrofit, and the
     * Content-Type header declares it as JSON.
     */
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("/zensatra_app/student/update_phone/")
    Call<UserUpdateResponse> updateUserData(@Body UserDetails userData);

    /**
     * Paged form of getResourcesFew: same path, plus page alongside course_id.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/student/resources/few/")
    Call<StudentHistoryData> getResourcesFewByPage(@Query("course_id") String courseId,
                                                   @Query("page") String pageNo);

    @GET("/student/resources/few/")
    @Headers("Cache-Control: no-cache")
    Call<StudentHistoryData> getResourcesFew(@Query("course_id") String courseId);

    /**
     * This is the only call without the fixed no-cache header; the response type is Object, so the
     * caller gets whatever structure the converter builds.
     */
    @FormUrlEncoded
    @POST("/zensatra_app/student/initialize_account/")
    Call<Object> onboardZensatraTalkUser(@Field("username") String username,
                                       @Field("email") String email,
                                       @Field("first_name") String firstName,
                                       @Field("last_name") String lastName,
                                       @Field("gcmRegId") String gcmRegId);

    /**
     * Same path as getPlanTopics but parsed into Plans; isNew is sent as new=true or new=false,
     * and a null subscription_plan_uuid is omitted.
     */
    @GET("/student/upcoming_topics_ungrouped/")
    @Headers("Cache-Control: no-cache")
    Call<Plans> getPlansForCourse(@Query("course_id") String courseId,
                                  @Query("level_name") String level,
                                  @Query("new") boolean isNew,
                                  @Query("subscription_plan_uuid") String subscription_plan_uuid);

    /**
     * Each element of id_merged_list becomes its own id_merged form field, so two ids send
     * id_merged twice and an empty list sends none.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/zensatra_app/student/phone/")
    Call<UserUpdateResponse> updateUserPhone(@Field("mob_number") String phoneNumber,
                                             @Field("user_id") String userId,
                                             @Field("id_merged") List<String> id_merged_list);


    /**
     * The list of schedules arrives inside a ServerResponse wrapper, not as a bare array.
     */
    @GET("/student/resources/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<List<Schedule>>> getUserHistory();

    /**
     * Relative path with no leading slash; uuid is URL-encoded into the path segment, and the
     * DELETE carries no body.
     */
    @DELETE("student/session/cancel/{uuid}/")
    @Headers("Cache-Control: no-cache")
    Call<CancellationResponse> cancelBooking(@Path("uuid") String uuid);

    /**
     * sessionEventData is serialized as the JSON body.
     */
    @POST("/events/session/activity/")
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    Call<UserUpdateResponse> logSessionEvents(@Body SessionEventData sessionEventData);


    /**
     * corp is primitive, so it is always present as true or false, alongside course_id and
     * version.
     */
    @GET("/zensatra_app/app_info/plan_types/")
    @Headers("Cache-Control: no-cache")
    Call<List<Advertisement>> getPlanTypes(@Query("course_id") String courseId,
                                           @Query("version") String version, @Query("corp") boolean corp);

    /**
     * Same path as getPlansForCourse but without new or subscription_plan_uuid, and parsed into a
     * list of SessionTopic.
     */
    @GET("/student/upcoming_topics_ungrouped/")
    @Headers("Cache-Control: no-cache")
    Call<List<SessionTopic>> getPlanTopics(@Query("course_id") String courseId,
                                           @Query("level_name") String levelName);

    /**
     * The query key here is course rather than course_id; page is a primitive int, so a page
     * number must always be given.
     */
    @GET("student/course/intro/upcoming/")
    @Headers("Cache-Control: no-cache")
    Call<SlotsResponseData> getIntroSessionSlots(@Query("course") String courseId,
                                                 @Query("level_name") String levelName,
                                                 @Query("version") String version,
                                                 @Query("page") int pageNo,
                                                 @Query("corp") boolean corp);


    /**
     * Identical request to bookSlotsInBulk (same path, body type and headers); only the method
     * name differs.
     */
    @POST("/student/group/booking/")
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    Call<SubscriptionResponse<List<Booking>>> bookFirstSession(@Body SlotsData slot);

    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("/student/group/booking/")
    Call<SubscriptionResponse<List<Booking>>> bookSlotsInBulk(@Body SlotsData slot);

    /**
     * corp is a boxed Boolean here, so null drops it from the query, while page is always sent.
     */
    @GET("/student/course/session/upcoming/")
    @Headers("Cache-Control: no-cache")
    Call<SlotsResponseData> getPremiumPlanSchedule(@Query("course") String courseId,
                                                   @Query("level_name") String levelName, @Query("version") String version, @Query("page") int pageNo, @Query("corp") Boolean corp);

    /**
     * Same request as getPremiumPlanSchedule with subscription_uuid added to the query.
     */
    @GET("/student/course/session/upcoming/")
    @Headers("Cache-Control: no-cache")
    Call<SlotsResponseData> getPremiumPlanScheduleByUUID(@Query("course") String courseId,
                                                         @Query("level_name") String levelName, @Query("version") String version, @Query("page") int pageNo, @Query("subscription_uuid") String subscriptionPurchaseId, @Query("corp") Boolean corp);


    /**
     * corp is boxed, so a null value leaves it out of the request.
     */
    @GET("/student/subscription/plans/")
    @Headers("Cache-Control: no-cache")
    Call<PremiumPlanListing> getPremiumPlans(@Query("course_id") String courseId,
                                             @Query("version") String version, @Query("corp") Boolean corp);

    /**
     * Relative path; it takes course and level_name and no version or corp.
     */
    @GET("student/course/batch/upcoming/")
    @Headers("Cache-Control: no-cache")
    Call<BatchPlanListing> getBatchPlans(@Query("course") String courseId,
                                         @Query("level_name") String levelName);

    /**
     * start_date is sent as whatever string the caller formats.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/student/subscription/create/")
    Call<SubscriptionResponse<Subscription>> subscribeToPremiumPlan(@Field("subscription_plan_uuid") String planId,
                                                                    @Field("course_id") String courseId,
                                                                    @Field("start_date") String startDate);

    /**
     * Unlike subscribeToPremiumPlan, this sends payment_id in place of course_id.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/student/subscription/purchase/")
    Call<SubscriptionResponse<Subscription>> purchasePremiumPlan(@Field("subscription_plan_uuid") String planId,
                                                                 @Field("payment_id") String paymentId,
                                                                 @Field("start_date") String startDate);

    /**
     * Token refresh posts the client credentials and refresh token as form fields; the response
     * maps to ZensatraTalkAuthCredentials.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/o/token/")
    Call<ZensatraTalkAuthCredentials> refreshTalkAuthToken(@Field("grant_type") String grantType,
                                                         @Field("client_id") String clientID,
                                                         @Field("client_secret") String clientSecret,
                                                         @Field("refresh_token") String refreshToken);

    /**
     * Form-encoded booking of a batch, identified by batch_uuid together with payment_id.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/student/booking/batch/")
    Call<ServerResponse<BatchBookingData>> bookCourseBatch(@Field("batch_uuid") String batchPlanId,
                                                           @Field("payment_id") String paymentId);

    /**
     * The response wraps a single Subscription for the given course_id.
     */
    @GET("/student/subscription/active/")
    @Headers("Cache-Control: no-cache")
    Call<SubscriptionResponse<Subscription>> getActiveSubscription(@Query("course_id") String courseId);

    /**
     * Takes no parameters; the response wraps UserPlan.
     */
    @GET("/student/subscription/")
    @Headers("Cache-Control: no-cache")
    Call<SubscriptionResponse<UserPlan>> getUserPlans();

    /**
     * sessionId fills the path segment and zensatra_id goes in the query; this path has no
     * trailing slash.
     */
    @GET("/student/session/{sessionId}")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<Schedule>> getSession(@Path("sessionId") String sessionId,
                                              @Query("zensatra_id") String userId);

    /**
     * lessonId is a path segment here, whereas getPaginatedSessionResources passes it as a query
     * parameter.
     */
    @GET("/library/StudentResourceView/{lessonId}")
    @Headers("Cache-Control: no-cache")
    Call<List<SessionResource>> getSessionResources(@Path("lessonId") String lessonId);

    /**
     * Has no leading slash, so it resolves against the base URL's path, while the other
     * few-resources calls use /student/resources/few/ from the host root.
     */
    @GET("student/resources/few/")
    @Headers("Cache-Control: no-cache")
    Call<ResourceListResponse> getPaginatedSessionResources(@Query("lessonId") String lessonId,
                                                            @Query("course_id") String courseId);

    /**
     * Both identifiers travel as query parameters, student_uuid and course_id.
     */
    @GET("/student/get_course_history/")
    @Headers("Cache-Control: no-cache")
    Call<UserProgressResponse> getUserProgress(@Query("student_uuid") String studentUUID,
                                               @Query("course_id") String courseId);

    /**
     * corp is primitive and always sent, as true or false, with plan_uuid.
     */
    @GET("/student/subscription_plan/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<PremiumPlan>> getDetailsOfPlan(@Query("plan_uuid") String planUUID,
                                                       @Query("corp") boolean corp);

    /**
     * Mirrors getDetailsOfPlan for a batch, keyed by batch_uuid.
     */
    @GET("/student/batch_info/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<BatchPlan>> getDetailsOfBatch(@Query("batch_uuid") String batchUUID,
                                                      @Query("corp") boolean corp);

    /**
     * Only version is sent; the session to rate is chosen by the server.
     */
    @GET("/zensatra_app/student/session_for_rating/")
    @Headers("Cache-Control: no-cache")
    Call<Schedule> getSessionDetailsToRate(@Query("version") String version);

    /**
     * Only version is sent; the response is parsed into TalkHomeDetails.
     */
    @GET("/zensatra_app/student/home/")
    @Headers("Cache-Control: no-cache")
    Call<TalkHomeDetails> getZensatraTalkHomeDetails(@Query("version") String version);

    /**
     * Full history path, distinct from the history/few calls and with no page parameter.
     */
    @GET("/student/session/history/")
    @Headers("Cache-Control: no-cache")
    Call<ServerResponse<List<Schedule>>> getSessionHistory();

    /**
     * course_id and level are form fields in the request body.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("/zensatra_app/student/course/initialize_course/")
    Call<InitializeCourse> initializeCourse(@Field("course_id") String course_id,
                                            @Field("level") String level);


    /**
     * Same response type as getEnrolledCourses but a different path that also sends version and
     * corp.
     */
    @GET("/zensatra_app/student/course_view/")
    @Headers("Cache-Control: no-cache")
    Call<EnrolledCourses> getCourseView(@Query("version") String version, @Query("corp") boolean corp);

    /**
     * isNew maps to the query new, alongside corp.
     */
    @GET("zensatra_app/app_info/app_tiles/")
    @Headers("Cache-Control: no-cache")
    Call<List<Advertisement>> getAppBanner(@Query("version") String version, @Query("new") boolean isNew,
                                           @Query("corp") boolean corp);

    /**
     * The response is a list of CourseHistory, queried by course_id and version.
     */
    @GET("/zensatra_app/student/course_properties/")
    @Headers("Cache-Control: no-cache")
    Call<List<CourseHistory>> getCourseDetails(@Query("course_id") String course_id,
                                               @Query("version") String version);

    /**
     * The query key is level here, while several other calls use level_name.
     */
    @GET("/zensatra_app/student/curriculum/")
    @Headers("Cache-Control: no-cache")
    Call<List<Lesson>> getCourseCurriculum(@Query("course_id") String course_id,
                                           @Query("level") String level);

    /**
     * The map from each key to a list of strings is written as the JSON body, and the untyped
     * Object response is left to the caller.
     */
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache"})
    @POST("/student/feedback/")
    Call<Object> sendFeedback(@Body HashMap<String, List<String>> feedbackData);

    /**
     * Unpaged form of getTeacherDetailsByPage on the same relative path.
     */
    @GET("zensatra_app/student/teacher/")
    @Headers("Cache-Control: no-cache")
    Call<TeacherListResponse> getTeacherDetails(@Query("course_id") String courseId);

    /**
     * pageNo is a String sent verbatim as page, next to course_id.
     */
    @GET("zensatra_app/student/teacher/")
    @Headers("Cache-Control: no-cache")
    Call<TeacherListResponse> getTeacherDetailsByPage(@Query("course_id") String courseId,
                                                      @Query("page") String pageNo);

}
