/*
 * Wraps a Retrofit service so that each server call comes back as a LiveData the caller can
 * observe. Most methods create a new MutableLiveData, enqueue the request, and from the callback
 * set either the unwrapped body or null. Several callbacks also write the response into the
 * StoreRetrieveDetails cache (courses, course history, schedules, banners, subscriptions) or into
 * WalletManager before notifying observers. Product catalog entries are kept in TinyDB under
 * "Product_" keys and a "coinBundles" list, and the premium plan lookups read their prices back
 * from those keys. Two pieces of state persist between calls: the selected batch, which must be
 * set before bookCourseBatch, and the price and userUpdateResponse LiveData objects, which are
 * reused on every call instead of being created per call.
 */
package com.zensatra.enterprise.repository;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.PremiumProduct;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.pojo.BatchBookingData;
import com.zensatra.enterprise.skeleton.pojo.BatchPlan;
import com.zensatra.enterprise.skeleton.pojo.BatchPlanListing;
import com.zensatra.enterprise.skeleton.pojo.Booking;
import com.zensatra.enterprise.skeleton.pojo.CancellationResponse;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.EnrolledCourses;
import com.zensatra.enterprise.skeleton.pojo.InitializeCourse;
import com.zensatra.enterprise.skeleton.pojo.Lesson;
import com.zensatra.enterprise.skeleton.pojo.Plans;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlanListing;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.ServerResponse;
import com.zensatra.enterprise.skeleton.pojo.SessionEventData;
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
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherListResponse;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.drakeet.support.toast.ToastCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class ZensatraRepository {
    /**
     * Used as the Timber tag in most of the log calls below; a few calls build their own tag from
     * response content.
     */
    public final String TAG = ZensatraRepository.class.getSimpleName();
    /**
     * Created once in the constructor and returned by every updateUserData call, so observers of
     * an earlier call also receive the results of later calls.
     */
    private final MutableLiveData<UserUpdateResponse> userUpdateResponse;
    /**
     * Set only through setSelectedBatch; bookCourseBatch dereferences it synchronously, so it
     * throws NullPointerException to its caller if no batch has been chosen yet.
     */
    private BatchPlan selectedBatch;
    private ZensatraService zensatraService;
    private ServerHelper serverHelper;
    private StoreRetrieveDetails storeRetrieveDetails;
    private WalletManager walletManager;
    /**
     * One-entry cache for getCoinConversionData. The same object is returned on every call, and
     * its current value is compared with the requested coin count to decide whether a request is
     * needed.
     */
    private MutableLiveData<Price> price = new MutableLiveData<>();


    /**
     * All collaborators come from constructor injection; the fields are assigned here and never
     * reassigned in the methods below.
     */
    @Inject
    public ZensatraRepository(ZensatraService zensatraService, StoreRetrieveDetails storeRetrieveDetails, ServerHelper serverHelper, WalletManager walletManager) {
        userUpdateResponse = new MutableLiveData<>();
        this.zensatraService = zensatraService;
        this.serverHelper = serverHelper;
        this.storeRetrieveDetails = storeRetrieveDetails;
        this.walletManager = walletManager;
    }

    /**
     * String.split treats its argument as a regular expression, so the leading dot matches any
     * character. Text such as "xdebug" would cut the string just before that character, and taking
     * element 0 keeps the part in front. This literal contains no "debug", so it comes back whole
     * and is sent as the version parameter by many requests below.
     */
    private String getAppVersion() {
        return "1.9.0.5.22".split(".debug")[0];
    }


    /**
     * Appends the product to the persisted "coinBundles" list with no duplicate check, so adding
     * the same product twice lists it twice in getCoinBundles. It then stores the product under
     * its own "Product_" key so getProductInfo and getProductPrice can find it.
     */
    public void addCoinBundleData(PremiumProduct product) {
        ArrayList<Object> listObject = TinyDB.getInstance().getListObject("coinBundles", PremiumProduct.class);
        listObject.add(product);
        TinyDB.getInstance().putListObject("coinBundles", listObject);
        // The double-brace initializer builds a one-entry ArrayMap keyed by the product id.
        // setProductData logs price fields, so the product must carry a Price or that call throws
        // after the list has already been saved.
        setProductData(new ArrayMap<String, PremiumProduct>() {{
            put(product.getId(), product);
        }});
    }

    /**
     * Books the batch chosen through setSelectedBatch for the given course. The LiveData receives
     * the unwrapped data, or null when Retrofit gives no body (which includes non-2xx responses)
     * or the call fails.
     */
    public LiveData<BatchBookingData> bookCourseBatch(String courseUUID) throws NullPointerException {
        MutableLiveData<BatchBookingData> data = new MutableLiveData<>();
        zensatraService.bookCourseBatch(selectedBatch.getUuid(), courseUUID).enqueue(new Callback<ServerResponse<BatchBookingData>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse<BatchBookingData>> call, @NonNull Response<ServerResponse<BatchBookingData>> response) {
                if (response.body() != null) {
                    data.setValue(response.body().getData());
                    // The tag includes the whole body's toString, so each response logs under a
                    // different tag at error level.
                    Timber.tag("BatchBookingResponse:" + response.body()).e(response.body().toString());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse<BatchBookingData>> call, @NonNull Throwable t) {
                Timber.tag(TAG).w("Called batchPlan failed");
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Builds a SlotsData that differs from the one in bookSlotsInBulk only in its first argument
     * being true, and sends it to a separate endpoint. Observers get the booking list, or null
     * when the body or its data is missing or the call fails.
     */
    public LiveData<List<Booking>> bookFirstSession(List<String> slotsUUID, String plan) throws NullPointerException {
        MutableLiveData<List<Booking>> data = new MutableLiveData<>();
        SlotsData body = new SlotsData(true, slotsUUID, plan, getAppVersion(), true);

        zensatraService.bookFirstSession(body).enqueue(new Callback<SubscriptionResponse<List<Booking>>>() {
            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse<List<Booking>>> call, @NonNull Response<SubscriptionResponse<List<Booking>>> response) {
                // A body without data is treated the same as no body, so observers cannot tell a
                // rejected booking from a network problem.
                if (response.body() != null && response.body().getData() != null) {
                    data.setValue(response.body().getData());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse<List<Booking>>> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Same request shape as bookFirstSession but with the first SlotsData flag false, sent to the
     * bulk endpoint. The results are mapped to the list or to null in the same way.
     */
    public LiveData<List<Booking>> bookSlotsInBulk(List<String> slotsUUID, String plan) throws NullPointerException {

        MutableLiveData<List<Booking>> data = new MutableLiveData<>();
        SlotsData body = new SlotsData(false, slotsUUID, plan, getAppVersion(), true);

        zensatraService.bookSlotsInBulk(body).enqueue(new Callback<SubscriptionResponse<List<Booking>>>() {
            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse<List<Booking>>> call, @NonNull Response<SubscriptionResponse<List<Booking>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    data.setValue(response.body().getData());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse<List<Booking>>> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Passes the whole CancellationResponse through rather than unwrapping it, so observers see
     * the server's own fields; it is null on missing body or failure.
     */
    public LiveData<CancellationResponse> cancelSlot(String bookingUUID) throws NullPointerException {
        MutableLiveData<CancellationResponse> data = new MutableLiveData<>();
        zensatraService.cancelBooking(bookingUUID).enqueue(new Callback<CancellationResponse>() {
            @Override
            public void onResponse(@NonNull Call<CancellationResponse> call, @NonNull Response<CancellationResponse> response) {
                if (response.body() != null) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CancellationResponse> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * The service receives its arguments in the order plan, coupon, currency, while this method
     * takes plan, currency, coupon. Any change to either signature must keep that mapping.
     */
    public LiveData<SubscriptionResponse<Subscription>> createPremiumPlan(String planUUID, String currency, String couponCode) throws NullPointerException {
        MutableLiveData<SubscriptionResponse<Subscription>> data = new MutableLiveData<>();
        zensatraService.subscribeToPremiumPlan(planUUID, couponCode, currency).enqueue(new Callback<SubscriptionResponse<Subscription>>() {
            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse<Subscription>> call, @NonNull Response<SubscriptionResponse<Subscription>> response) {
                // The wallet is updated only when the response is successful, has data, and
                // reports a non-negative total. For example, a total of 0 sets the balance to 0,
                // while -1 leaves the balance untouched.
                if (response.body() != null && response.isSuccessful() && response.body().getData() != null && response.body().getData().getTotalCoins() >= 0) {
                    walletManager.setWalletBalance(response.body().getData().getTotalCoins());
                }
                // The body is emitted whether or not the wallet was updated; an unsuccessful
                // response emits null.
                data.setValue(response.body());
            }

            // A transport failure sets no value at all, so observers stay waiting instead of
            // receiving null.
            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse<Subscription>> call, @NonNull Throwable t) {
            }
        });
        return data;
    }

    /**
     * Sends a fixed placement key, the current wallet balance and the group-class flag. The
     * balance is read from the StoreRetrieveDetails singleton's WalletManager rather than the
     * injected one, and getValue() may be null if no balance has been set yet.
     */
    public LiveData<Advertisement> getAdvertisement(boolean isGroupClass) throws NullPointerException {
        MutableLiveData<Advertisement> data = new MutableLiveData<>();
        zensatraService.getAdvertisement("group_premium_features", StoreRetrieveDetails.getInstance().getWalletManager().getWalletBalance().getValue(), isGroupClass).enqueue(new Callback<Advertisement>() {
            @Override
            public void onResponse(@NonNull Call<Advertisement> call, @NonNull Response<Advertisement> response) {
                // The raw body is emitted, so an unsuccessful response reaches observers as null.
                data.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<Advertisement> call, @NonNull Throwable t) {
                data.setValue(null);
            }

        });
        return data;

    }

    /**
     * Both outcomes are mirrored into StoreRetrieveDetails: the body on any response and null on
     * failure. A failed request therefore also clears the stored banners.
     */
    public LiveData<List<Advertisement>> getAppBanner() throws NullPointerException {
        MutableLiveData<List<Advertisement>> data = new MutableLiveData<>();
        zensatraService.getAppBanner(getAppVersion(), true, true).enqueue(new Callback<List<Advertisement>>() {
            @Override
            public void onResponse(@NonNull Call<List<Advertisement>> call, @NonNull Response<List<Advertisement>> response) {
                data.setValue(response.body());
                storeRetrieveDetails.storeAppBannerResponse(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<Advertisement>> call, @NonNull Throwable t) {
                data.setValue(null);
                storeRetrieveDetails.storeAppBannerResponse(null);
            }
        });
        return data;
    }

    /**
     * Requests batch plans for the course at a fixed level string. Observers get the plan list
     * only when a body arrives; on a missing body or a failure the LiveData is never set.
     */
    public LiveData<List<BatchPlan>> getBatchPlans(String course) throws NullPointerException {
        MutableLiveData<List<BatchPlan>> data = new MutableLiveData<>();
        zensatraService.getBatchPlans(course, "UPPER-INTERMEDIATE").enqueue(new Callback<BatchPlanListing>() {
            @Override
            public void onFailure(@NotNull Call<BatchPlanListing> call, @NotNull Throwable t) {
                Timber.tag(TAG).w("Called batchPlan failed");
            }

            @Override
            public void onResponse(@NotNull Call<BatchPlanListing> call, @NotNull Response<BatchPlanListing> response) {
                if (response.body() != null) {
                    data.setValue(response.body().getData());
                    // component1() is the Kotlin data-class accessor for the first constructor
                    // property, so the log tag varies with that value.
                    Timber.tag("BatchResponse:" + response.body().component1()).e(response.body().toString());
                }
            }
        });
        return data;
    }

    /**
     * Reads the persisted "coinBundles" list and returns only entries that are PremiumProduct
     * instances and marked active. An empty or unreadable list yields an empty result, not null.
     */
    public ArrayList<PremiumProduct> getCoinBundles() {
        ArrayList<PremiumProduct> retrieveList = new ArrayList<>();
        ArrayList<Object> listObject = TinyDB.getInstance().getListObject("coinBundles", PremiumProduct.class);
        for (Object item : listObject) {
            if (item instanceof PremiumProduct) {
                if (((PremiumProduct) item).isActive()) {
                    retrieveList.add(((PremiumProduct) item));
                }
            }
        }
        return retrieveList;
    }

    /**
     * Returns the cached price without a request when its coin count equals the request, or when
     * the request is odd and exactly one below the cached count. For example, with 10 cached, a
     * request for 10 or 9 returns the cache, while 8 (even) or 11 (difference -1) goes to the
     * server.
     */
    public LiveData<Price> getCoinConversionData(int coins) {

        if (price != null && price.getValue() != null && price.getValue().getCoins() != null && ((price.getValue().getCoins() == coins)
                || ((coins % 2 != 0) && ((price.getValue().getCoins() - coins) == 1)))) {
            return price;
        } else {
            // For zero or negative counts, a placeholder Price of zeros and the requested count is
            // published immediately. The server request below is still sent and may replace it.
            if (coins <= 0) {
                price.setValue(new Price(0, 0f, coins, 0f, 0f, false));
            }

            // The request is flagged with whether the user is Indian, taken from
            // StoreRetrieveDetails, so the returned price depends on that stored flag.
            zensatraService.getCoinConversion(coins, storeRetrieveDetails.isIndianUser()).enqueue(new Callback<Price>() {
                @Override
                public void onFailure(Call<Price> call, Throwable t) {
                    Timber.e("Failed to receive coin conversion data %s", t.getMessage());
                    // Clearing the value on failure means the next call finds no cached count and
                    // always goes to the server again.
                    price.setValue(null);

                }

                @Override
                public void onResponse(Call<Price> call, Response<Price> response) {
                    Timber.e("coin conversion data %s", response.body());
                    // An unsuccessful response or a missing body leaves the previous value in
                    // place, which may belong to a different coin count.
                    if (response.isSuccessful() && response.body() != null) {
                        price.setValue(response.body());
                    }
                }
            });
            // Both branches return the same shared LiveData, so observers from earlier calls are
            // also notified when this request completes.
            return price;
        }
    }

    /**
     * Fetches the lesson list using the stored live-class level. A NullPointerException raised
     * while building the request is logged and leaves the returned LiveData without a value; a
     * non-successful response or a failure emits null.
     */
    public LiveData<List<Lesson>> getCourseCurriculum(String courseUUID) {
        MutableLiveData<List<Lesson>> data = new MutableLiveData<>();
        try {
            zensatraService.getCourseCurriculum(courseUUID, storeRetrieveDetails.getLiveClassLevel(null)).enqueue(new Callback<List<Lesson>>() {
                @Override
                public void onResponse(Call<List<Lesson>> call, Response<List<Lesson>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }

                }

                @Override
                public void onFailure(Call<List<Lesson>> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (NullPointerException e) {
            Timber.tag(TAG).e("User id is null");
        }
        return data;
    }

    /**
     * On a body, the courses and their history are written to StoreRetrieveDetails before
     * observers are notified, so an observer reading the cache sees the new data.
     */
    public LiveData<EnrolledCourses> getCourseView() throws NullPointerException {
        MutableLiveData<EnrolledCourses> data = new MutableLiveData<>();
        zensatraService.getCourseView(getAppVersion(), true).enqueue(new Callback<EnrolledCourses>() {
            @Override
            public void onResponse(Call<EnrolledCourses> call, Response<EnrolledCourses> response) {
                EnrolledCourses enrolledCourses = response.body();
                if (enrolledCourses != null) {
                    storeRetrieveDetails.setAllCourses(enrolledCourses);
                    storeRetrieveDetails.setCourseHistory(enrolledCourses.getCourseHistory());
                    data.setValue(enrolledCourses);
                } else {
                    data.setValue(null);
                    try {
                        // raw().message() is the HTTP reason phrase from OkHttp. The toast is
                        // wrapped in try so that any exception from building or showing it is only
                        // logged.
                        ToastCompat.makeText(ApplicationClass.getContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            }

            @Override
            public void onFailure(Call<EnrolledCourses> call, Throwable t) {
                Timber.tag("TalkResponse").e("Failed to fetch Course view details");
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Reads the course last saved by saveCurrentCourse or by updateCourseDetails from
     * StoreRetrieveDetails.
     */
    public Course getCurrentCourse() {
        return storeRetrieveDetails.getUserCourse();
    }

    /**
     * Any exception thrown while building or enqueuing the request is logged and becomes a
     * synchronous null. Response outcomes other than success with data, and failures, also emit
     * null.
     */
    public LiveData<BatchPlan> getDetailsOfBatch(String batchUuid) {
        MutableLiveData<BatchPlan> data = new MutableLiveData<>();
        try {
            zensatraService.getDetailsOfBatch(batchUuid, true).enqueue(new Callback<ServerResponse<BatchPlan>>() {
                @Override
                public void onResponse(@NonNull Call<ServerResponse<BatchPlan>> call, @NonNull Response<ServerResponse<BatchPlan>> response) {
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        data.setValue(response.body().getData());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerResponse<BatchPlan>> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
            data.setValue(null);
        }
        return data;
    }

    /**
     * Loads one plan and, for cash plans, replaces its price with the one stored locally for its
     * product id. If nothing is stored under that id, getProductPrice returns null and null
     * becomes the price; the catch handles only exceptions, which are reported to Crashlytics.
     */
    public LiveData<PremiumPlan> getDetailsOfPlan(String planUuid) {
        MutableLiveData<PremiumPlan> data = new MutableLiveData<>();
        try {
            zensatraService.getDetailsOfPlan(planUuid, true).enqueue(new Callback<ServerResponse<PremiumPlan>>() {
                @Override
                public void onResponse(@NonNull Call<ServerResponse<PremiumPlan>> call, @NonNull Response<ServerResponse<PremiumPlan>> response) {
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getData() != null) {

                        PremiumPlan plan = response.body().getData();
                        // Properties and payment type are null-checked before the comparison,
                        // which is case-sensitive against "cash"; any other payment type keeps the
                        // server's price.
                        if (plan.getProperties() != null && plan.getProperties().getPaymentType() != null && plan.getProperties().getPaymentType().equals("cash")) {
                            String productId = plan.getProperties().getProductID();
                            try {
                                plan.setPrice(getProductPrice(productId));
                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                FirebaseCrashlytics.getInstance().log("productID not found in product list: " + productId);
                            }
                        }
                        data.setValue(plan);
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerResponse<PremiumPlan>> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
            data.setValue(null);
        }
        return data;
    }

    /**
     * Resolves the course level through getTalkLevelByCourse before sending. A successful response
     * emits its body, which can still be null; any other outcome emits null.
     */
    public LiveData<SlotsResponseData> getIntroSessionSlots(String courseUUID, int durationInDays) throws NullPointerException {
        MutableLiveData<SlotsResponseData> data = new MutableLiveData<>();
        String talkLevel = getTalkLevelByCourse(courseUUID);
        zensatraService.getIntroSessionSlots(courseUUID, talkLevel, getAppVersion(), durationInDays, true).enqueue(new Callback<SlotsResponseData>() {
            @Override
            public void onResponse(Call<SlotsResponseData> call, Response<SlotsResponseData> response) {
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SlotsResponseData> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * A null or empty next-page URL requests the first page of the given resource type; otherwise
     * that URL is fetched. The body is emitted as is, so a non-2xx response reaches observers as
     * null.
     */
    public LiveData<StudentHistoryData> getPaginatedResources(String REQUEST_FOR_COINS_OR_PRODUCT, String nextPageUrl) throws NullPointerException {
        MutableLiveData<StudentHistoryData> data = new MutableLiveData<>();
        // equalsIgnoreCase with an empty string is true only for the empty string, so this is a
        // plain emptiness check.
        if (nextPageUrl == null || nextPageUrl.equalsIgnoreCase("")) {
            zensatraService.getResourcesFew(REQUEST_FOR_COINS_OR_PRODUCT).enqueue(new Callback<StudentHistoryData>() {
                @Override
                public void onResponse(@NonNull Call<StudentHistoryData> call, @NonNull Response<StudentHistoryData> response) {
                    data.setValue(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<StudentHistoryData> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        } else {
            zensatraService.getResourcesFewByPage(REQUEST_FOR_COINS_OR_PRODUCT, nextPageUrl).enqueue(new Callback<StudentHistoryData>() {
                @Override
                public void onResponse(@NonNull Call<StudentHistoryData> call, @NonNull Response<StudentHistoryData> response) {
                    data.setValue(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<StudentHistoryData> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        }
        return data;
    }

    /**
     * Same first-page and next-page split as getPaginatedResources, but the response is a
     * ServerResponse wrapper. The inner data is unwrapped, and a missing body or data gives null.
     */
    public LiveData<StudentHistoryData> getPaginatedSessionHistory(String nextPageUrl) throws NullPointerException {
        MutableLiveData<StudentHistoryData> data = new MutableLiveData<>();
        if (nextPageUrl == null || nextPageUrl.equalsIgnoreCase("")) {
            zensatraService.getSessionHistoryFew().enqueue(new Callback<ServerResponse<StudentHistoryData>>() {
                @Override
                public void onResponse(@NonNull Call<ServerResponse<StudentHistoryData>> call, @NonNull Response<ServerResponse<StudentHistoryData>> response) {
                    if (response.body() != null && response.body().getData() != null) {
                        data.setValue(response.body().getData());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerResponse<StudentHistoryData>> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        } else {
            zensatraService.getSessionHistoryFewByPage(nextPageUrl).enqueue(new Callback<ServerResponse<StudentHistoryData>>() {
                @Override
                public void onResponse(@NonNull Call<ServerResponse<StudentHistoryData>> call, @NonNull Response<ServerResponse<StudentHistoryData>> response) {
                    if (response.body() != null && response.body().getData() != null) {
                        data.setValue(response.body().getData());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerResponse<StudentHistoryData>> call, @NonNull Throwable t) {
                    data.setValue(null);
                }
            });
        }
        return data;
    }

    /**
     * Plan types are requested with the app version and returned as advertisement entries. The raw
     * body is emitted, or null on failure.
     */
    public LiveData<List<Advertisement>> getPlanTypes(String courseUUID) throws NullPointerException {
        MutableLiveData<List<Advertisement>> data = new MutableLiveData<>();
        zensatraService.getPlanTypes(courseUUID, getAppVersion(), true).enqueue(new Callback<List<Advertisement>>() {
            @Override
            public void onResponse(@NonNull Call<List<Advertisement>> call, @NonNull Response<List<Advertisement>> response) {
                data.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<Advertisement>> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * The course's stored level is included in the request, so changing a course's "_level" entry
     * changes which plans come back.
     */
    public LiveData<Plans> getPlansForCourse(String courseUUID, String planType) throws NullPointerException {
        MutableLiveData<Plans> data = new MutableLiveData<>();
        zensatraService.getPlansForCourse(courseUUID, getTalkLevelByCourse(courseUUID), true, planType).enqueue(new Callback<Plans>() {
            @Override
            public void onResponse(@NonNull Call<Plans> call, @NonNull Response<Plans> response) {
                Timber.e("getPlansForCourse ");
                data.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<Plans> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * premiumPlanUUID must be non-null, because equalsIgnoreCase is called on it. An empty string
     * asks for the general premium schedule, and any other value asks for that plan's schedule;
     * both emit the body on success and null otherwise.
     */
    public LiveData<SlotsResponseData> getPremiumPlanSchedule(String courseUUID, int durationInDays, String premiumPlanUUID) throws NullPointerException {
        MutableLiveData<SlotsResponseData> data = new MutableLiveData<>();
        if (premiumPlanUUID.equalsIgnoreCase("")) {
            zensatraService.getPremiumPlanSchedule(courseUUID, getTalkLevelByCourse(courseUUID), getAppVersion(), durationInDays, true).enqueue(new Callback<SlotsResponseData>() {
                @Override
                public void onResponse(Call<SlotsResponseData> call, Response<SlotsResponseData> response) {
                    if (response.isSuccessful()) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<SlotsResponseData> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } else {
            zensatraService.getPremiumPlanScheduleByUUID(courseUUID, getTalkLevelByCourse(courseUUID), getAppVersion(), durationInDays, premiumPlanUUID, true).enqueue(new Callback<SlotsResponseData>() {
                @Override
                public void onResponse(Call<SlotsResponseData> call, Response<SlotsResponseData> response) {
                    if (response.isSuccessful()) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<SlotsResponseData> call, Throwable t) {
                    data.setValue(null);
                }
            });
        }
        return data;
    }

    /**
     * Loads the plans for a course and, for each cash plan, replaces its price with the locally
     * stored product price before publishing the list. A missing body or data leaves the LiveData
     * unset, while a failure sets null.
     */
    public LiveData<List<PremiumPlan>> getPremiumPlans(String courseUUID) throws NullPointerException {
        MutableLiveData<List<PremiumPlan>> premiumPlan = new MutableLiveData<>();
        zensatraService.getPremiumPlans(courseUUID, getAppVersion(), true).enqueue(new Callback<PremiumPlanListing>() {
            @Override
            public void onFailure(@NotNull Call<PremiumPlanListing> call, @NotNull Throwable t) {
                Timber.tag(TAG).w("Called premiumPlan failed");
                premiumPlan.setValue(null);
            }

            @Override
            public void onResponse(@NotNull Call<PremiumPlanListing> call, @NotNull Response<PremiumPlanListing> response) {
                if (response.body() != null && response.body().getData() != null) {
                    List<PremiumPlan> data = response.body().getData();
                    // Properties and payment type are dereferenced here without null checks, so
                    // every plan in the list needs both. The prices are changed in place on the
                    // same list that is then emitted.
                    for (PremiumPlan plan : data) {
                        if (plan.getProperties().getPaymentType().equals("cash")) {
                            String productId = plan.getProperties().getProductID();
                            try {
                                plan.setPrice(getProductPrice(productId));
                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                FirebaseCrashlytics.getInstance().log("productID not found in product list: " + productId);
                            }
                        }
                    }
                    premiumPlan.setValue(response.body().getData());
                }
                Timber.tag(TAG).w("Called premiumPlan");
            }
        });
        return premiumPlan;
    }

    /**
     * Fetches the session awaiting a rating. The body is emitted as is, so "nothing to rate" and a
     * non-2xx response both appear as null.
     */
    public LiveData<Schedule> getPreviousSessionDetails() {
        MutableLiveData<Schedule> data = new MutableLiveData<>();
        zensatraService.getSessionDetailsToRate(getAppVersion()).enqueue(new Callback<Schedule>() {
            @Override
            public void onResponse(Call<Schedule> call, Response<Schedule> response) {
                data.setValue(response.body());
                Timber.e("Call to fetch previous session details %s", response.body());
            }

            @Override
            public void onFailure(Call<Schedule> call, Throwable t) {
                data.setValue(null);
                Timber.e(t, "Call to fetch previous session details failed");
            }
        });
        return data;
    }

    /**
     * Looks up the product stored by setProductData under "Product_" plus its id. The two methods
     * below treat a null result as an unknown product.
     */
    public PremiumProduct getProductInfo(String productId) {
        return (PremiumProduct) TinyDB.getInstance().getObject("Product_" + productId, PremiumProduct.class);
    }

    /**
     * Only delegates to ServerHelper, passing this repository along; nothing is returned here.
     */
    public void getProductList() {
        serverHelper.getProductsList(this);
    }

    /**
     * Reads the store twice, once to check and once to use, and returns null for an unknown
     * product id.
     */
    public String getProductNameForTransaction(String productId) {
        if (getProductInfo(productId) != null)
            return getProductInfo(productId).getName();
        else
            return null;
    }

    /**
     * Used by both premium plan lookups to price cash plans; returns null when the product has not
     * been stored.
     */
    public Price getProductPrice(String productID) {
        if (getProductInfo(productID) != null)
            return getProductInfo(productID).getPrice();
        else
            return null;
    }

    public LiveData<String> getPublicSignedURL(String fileName) {
        return serverHelper.getSignedPublicUrl(fileName);
    }

    /**
     * Sends the stored user id along with the session id. A missing body or one not marked
     * successful is only logged and sets no value, whereas a transport failure sets null.
     */
    public LiveData<Schedule> getSession(String sessionUUID) {
        MutableLiveData<Schedule> data = new MutableLiveData<>();
        zensatraService.getSession(sessionUUID, serverHelper.getUserID()).enqueue(new Callback<ServerResponse<Schedule>>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse<Schedule>> call, @NonNull Response<ServerResponse<Schedule>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    data.setValue(response.body().getData());
                } else {
                    Timber.tag(TAG).e(response.errorBody() != null ? response.errorBody().toString() : "GetSession: null/failed response");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse<Schedule>> call, @NonNull Throwable t) {
                data.setValue(null);
                t.getMessage();
            }
        });
        return data;
    }

    /**
     * When a body arrives, the path number, first-class flag, enrolled courses, schedules,
     * subscriptions and course history are written to StoreRetrieveDetails before observers are
     * notified. A missing body emits null and shows a toast with the HTTP reason phrase.
     */
    public LiveData<TalkHomeDetails> getTalkHomepageDetails() throws NullPointerException {
        MutableLiveData<TalkHomeDetails> data = new MutableLiveData<>();
        zensatraService.getZensatraTalkHomeDetails(getAppVersion()).enqueue(new Callback<TalkHomeDetails>() {
            @Override
            public void onResponse(Call<TalkHomeDetails> call, Response<TalkHomeDetails> response) {
                TalkHomeDetails talkHomeDetails = response.body();
                if (talkHomeDetails != null) {
                    storeRetrieveDetails.setUserTalkStatus(talkHomeDetails.getPathNumber());
                    storeRetrieveDetails.setFirstClassCompleted(talkHomeDetails.isFirstClassCompleted());
                    // requireNonNull throws here if the path number is absent. That would happen
                    // inside the callback, before data is set, and the same holds for missing
                    // subscriptions two lines below.
                    storeRetrieveDetails.storeIntUserDetails("talkStageOnServer", Objects.requireNonNull(talkHomeDetails.getPathNumber()));
                    storeRetrieveDetails.setAllCourses(talkHomeDetails.getEnrolledCourses());
                    storeRetrieveDetails.setUpcomingSchedules(talkHomeDetails.getUpcomingSchedules());
                    storeRetrieveDetails.setActiveSubscriptions(Objects.requireNonNull(talkHomeDetails.getSubscriptions()).getActiveSubscriptions());
                    storeRetrieveDetails.setUpcomingSubscriptions(talkHomeDetails.getSubscriptions().getUpcomingSubscriptions());
                    // This also requires enrolled courses to be present, because their course
                    // history is read without a null check.
                    storeRetrieveDetails.setCourseHistory(talkHomeDetails.getEnrolledCourses().getCourseHistory());
                    data.setValue(talkHomeDetails);
                    Timber.tag("TalkResponse:" + talkHomeDetails.getPathNumber()).i(talkHomeDetails.toString());
                } else {
                    data.setValue(null);
                    try {
                        ToastCompat.makeText(ApplicationClass.getContext(), response.raw().message(), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        Timber.e(ex);
                    }
                }
            }

            @Override
            public void onFailure(Call<TalkHomeDetails> call, Throwable t) {
                Timber.tag("TalkResponse").e("Failed to fetch homepage details");
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Falls back to "BEGINNER" when no global "talkLevel" is stored.
     */
    public String getTalkLevel() {
        return storeRetrieveDetails.getStringUserDetails("talkLevel", "BEGINNER");
    }

    /**
     * Looks up a per-course level under the course id plus "_level" and falls back to the global
     * level. For example, course "abc" reads "abc_level", then "talkLevel", then "BEGINNER".
     */
    public String getTalkLevelByCourse(String courseUUID) {
        return storeRetrieveDetails.getStringUserDetails(courseUUID + "_level", getTalkLevel());
    }

    /**
     * A null URL fetches the first page of teachers for the course; any non-null URL, including an
     * empty one, is treated as a page URL. Success with a body emits it, and anything else emits
     * null.
     */
    public LiveData<TeacherListResponse> getTeachersDetails(String courseUuid, String url) throws NullPointerException {
        MutableLiveData<TeacherListResponse> data = new MutableLiveData<>();
        if (url != null) {
            zensatraService.getTeacherDetailsByPage(courseUuid, url).enqueue(new Callback<TeacherListResponse>() {
                @Override
                public void onResponse(Call<TeacherListResponse> call, Response<TeacherListResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<TeacherListResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } else {
            zensatraService.getTeacherDetails(courseUuid).enqueue(new Callback<TeacherListResponse>() {
                @Override
                public void onResponse(Call<TeacherListResponse> call, Response<TeacherListResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<TeacherListResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        }
        return data;
    }

    /**
     * By default, the request asks to be answered only from the HTTP cache, accepting entries up
     * to 86400 seconds (one day) stale. With fromServer set, "no-cache" forces a check with the
     * server.
     */
    public LiveData<List<UpcomingSchedule>> getUpcomingSchedule(boolean fromServer) throws NullPointerException {
        MutableLiveData<List<UpcomingSchedule>> data = new MutableLiveData<>();
        String cacheControlHeaderValue = "only-if-cached, max-stale=86400";

        if (fromServer) {
            cacheControlHeaderValue = "no-cache";
        }
        zensatraService.getUpcomingSchedule(cacheControlHeaderValue).enqueue(new Callback<List<UpcomingSchedule>>() {
            @Override
            public void onResponse(@NonNull Call<List<UpcomingSchedule>> call, @NonNull Response<List<UpcomingSchedule>> response) {
                // The body, null included, is both emitted and stored. This applies when no
                // qualifying cached copy exists and no body comes back, in which case the stored
                // schedules are cleared as well.
                data.setValue(response.body());
                storeRetrieveDetails.setUpcomingSchedules(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<UpcomingSchedule>> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Unwraps the user's plan from the SubscriptionResponse; a missing body or data, or a failure,
     * emits null.
     */
    public LiveData<UserPlan> getUserPlans() {
        MutableLiveData<UserPlan> data = new MutableLiveData<>();
        zensatraService.getUserPlans().enqueue(new Callback<SubscriptionResponse<UserPlan>>() {
            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse<UserPlan>> call, @NonNull Response<SubscriptionResponse<UserPlan>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    data.setValue(response.body().getData());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse<UserPlan>> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * The user uuid comes from the stored user details. If those details are missing, the
     * NullPointerException is caught and logged, and the LiveData is left without a value.
     */
    public LiveData<UserProgressResponse> getUserProgress(String courseUUID) throws NullPointerException {
        MutableLiveData<UserProgressResponse> data = new MutableLiveData<>();
        try {
            zensatraService.getUserProgress(storeRetrieveDetails.getZensatraTalkUserDetails().getUuid(), courseUUID).enqueue(new Callback<UserProgressResponse>() {
                @Override
                public void onResponse(Call<UserProgressResponse> call, Response<UserProgressResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        data.setValue(response.body());
                    } else {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<UserProgressResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (NullPointerException e) {
            Timber.tag(TAG).e("User id is null");
        }
        return data;
    }

    /**
     * Returns WalletManager's balance LiveData directly, so createPremiumPlan's balance updates
     * reach its observers.
     */
    public LiveData<Integer> getUserWalletBalance() {
        return walletManager.getWalletBalance();
    }

    public float getWalletCurrencyConversionRate() {
        return walletManager.getCurrencyConversationRate();
    }

    /**
     * A null course id sends no request and leaves the LiveData without a value. Otherwise the
     * stored live-class level is sent with the course id.
     */
    public LiveData<Boolean> initializeCourse(String courseUUID) throws NullPointerException {
        MutableLiveData<Boolean> data = new MutableLiveData<>();

        if (courseUUID != null) {
            Timber.tag(TAG).w("Inside initializeCourse");
            zensatraService.initializeCourse(courseUUID, storeRetrieveDetails.getLiveClassLevel(null)).enqueue(new Callback<InitializeCourse>() {
                @Override
                public void onFailure(@NotNull Call<InitializeCourse> call, @NotNull Throwable t) {
                    Timber.tag(TAG).w("Call initializeCourse failed");
                    data.setValue(false);
                }

                @Override
                public void onResponse(@NotNull Call<InitializeCourse> call, @NotNull Response<InitializeCourse> response) {
                    InitializeCourse initializeCourse = response.body();
                    if (initializeCourse != null && initializeCourse.getCourseHistory() != null && initializeCourse.getCourseHistory().getStudentLevel() != null) {
                        Timber.tag(TAG).w("TALKLEVEL %s", initializeCourse.getCourseHistory().getStudentLevel());
                    }
                    Timber.tag(TAG).w("Called initializeCourse %s", initializeCourse);
                    // Emits only whether the HTTP call succeeded, independent of the body's
                    // content; the level in the body is only logged. A transport failure emits
                    // false.
                    data.setValue(response.isSuccessful());
                }
            });
        }
        return data;
    }

    /**
     * Sends the event without notifying anyone; both callbacks ignore the outcome.
     */
    public void logSessionEvent(String sessionUUID, String eventName, String details) {
        SessionEventData sessionEventData = new SessionEventData(sessionUUID, eventName, details);
        zensatraService.logSessionEvents(sessionEventData).enqueue(new Callback<UserUpdateResponse>() {
            @Override
            public void onResponse(Call<UserUpdateResponse> call, Response<UserUpdateResponse> response) {
            }

            @Override
            public void onFailure(Call<UserUpdateResponse> call, Throwable t) {
            }
        });
    }

    /**
     * A null coupon is sent as an empty string. Unlike createPremiumPlan, the response is not used
     * to update the wallet; the body is emitted, and a failure sets no value.
     */
    public LiveData<SubscriptionResponse<Subscription>> purchasePremiumPlan(String planUUID, String couponCode, String paymentType) throws NullPointerException {
        MutableLiveData<SubscriptionResponse<Subscription>> data = new MutableLiveData<>();
        zensatraService.purchasePremiumPlan(planUUID, couponCode == null ? "" : couponCode, paymentType).enqueue(new Callback<SubscriptionResponse<Subscription>>() {
            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse<Subscription>> call, @NonNull Response<SubscriptionResponse<Subscription>> response) {
                data.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse<Subscription>> call, @NonNull Throwable t) {
            }
        });
        return data;
    }

    /**
     * Only delegates to ServerHelper with the same arguments; no result is returned here.
     */
    public void redeemCoins(String type, int coins, String validityDate) {
        serverHelper.redeemCoins(type, coins, validityDate);
    }

    public void saveCurrentCourse(Course course) {
        storeRetrieveDetails.setUserCourse(course);
    }

    public void saveCurrentSessionTopic(SessionTopic sessionTopic) {
        storeRetrieveDetails.setUserSessionTopic(sessionTopic);
    }

    /**
     * Every value in the request map is a list: the session id and the rating each become a
     * one-element list, so rating 4 is sent as ["4"]. rating must be non-null because toString is
     * called on it.
     */
    public void sendFeedback(String sessionUuId, Integer rating, List<String> feedbackList) {
        HashMap<String, List<String>> feedback = new HashMap<>();
        feedback.put("session_uuid", new ArrayList<>(Collections.singletonList(sessionUuId)));
        feedback.put("rating", new ArrayList<>(Collections.singletonList(rating.toString())));
        feedback.put("student_feedback", feedbackList);

        zensatraService.sendFeedback(feedback).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.body() != null) {
                    Timber.e(response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Timber.e("Sending feedback failed %s", t.getMessage());
            }
        });
    }

    /**
     * Forwards to Constants.triggerEvent with its third argument fixed to false.
     */
    public void sendSimpleEvent(String eventName, Map<String, Object> params) {
        Constants.triggerEvent(eventName, params, false);
    }

    /**
     * Persists each product under "Product_" plus its map key, so the key must be the same id
     * later passed to getProductInfo. Every product must carry a Price, because the log line reads
     * its discount and INR fields.
     */
    public void setProductData(ArrayMap<String, PremiumProduct> productArrayMap) {
        for (Map.Entry<String, PremiumProduct> productMap : productArrayMap.entrySet()) {
            TinyDB.getInstance().putObject("Product_" + productMap.getKey(), productMap.getValue());
            Timber.i("%.02f ProductID: %s %d", productMap.getValue().getPrice().getDiscount(), productMap.getKey(), productMap.getValue().getPrice().getINR());
        }
    }

    /**
     * Must be called before bookCourseBatch, which reads this field synchronously.
     */
    public void setSelectedBatch(BatchPlan selectedBatch) {
        this.selectedBatch = selectedBatch;
    }

    /**
     * Only delegates to WalletManager's setCoinsToRupeeRatio; getWalletCurrencyConversionRate
     * reads the value back.
     */
    public void setWalletCurrencyConversionRate(float conversionRate) {
        walletManager.setCoinsToRupeeRatio(conversionRate);
    }

    /**
     * On a successful non-empty response with a course id, the first entry becomes the current
     * course and is merged into the stored history. Stored entries whose course id string equals
     * courseUUID are replaced, or the entry is appended if none match. For example, [x, y] with
     * "y" becomes [x, new], and with "z" becomes [x, y, new].
     */
    public LiveData<List<CourseHistory>> updateCourseDetails(String courseUUID) throws NullPointerException {
        MutableLiveData<List<CourseHistory>> data = new MutableLiveData<>();
        zensatraService.getCourseDetails(courseUUID, getAppVersion()).enqueue(new Callback<List<CourseHistory>>() {
            @Override
            public void onResponse(Call<List<CourseHistory>> call, Response<List<CourseHistory>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    if (courseUUID != null) {
                        CourseHistory updatedCourse = response.body().get(0);
                        saveCurrentCourse(updatedCourse.getCourse());
                        List<CourseHistory> courseHistoryList = storeRetrieveDetails.getCourseHistory();
                        boolean isPresent = false;
                        // The loop does not stop at the first match, so every stored entry for
                        // that course is replaced. The id is compared through String.valueOf, so
                        // its string form must equal the passed uuid exactly.
                        for (int i = 0; i < courseHistoryList.size(); i++) {
                            String storedCourseUUID = String.valueOf(courseHistoryList.get(i).getCourse().getId());
                            if (courseUUID.equals(storedCourseUUID)) {
                                courseHistoryList.set(i, updatedCourse);
                                isPresent = true;
                            }
                        }
                        if (!isPresent) {
                            courseHistoryList.add(updatedCourse);
                        }
                        storeRetrieveDetails.setCourseHistory(courseHistoryList);
                    } else {
                        storeRetrieveDetails.setCourseHistory(response.body());
                    }
                }
                // The body is emitted even when the merge was skipped, so an unsuccessful response
                // reaches observers as null. A transport failure only logs and sets no value.
                data.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<CourseHistory>> call, Throwable t) {
                Timber.tag(TAG).e("Failed to fetch course details");
            }
        });
        return data;
    }

    /**
     * Sends a UserDetails made by its no-arg constructor. Results go through postValue on the
     * shared field, so this can complete from any thread and observers of every earlier call are
     * notified.
     */
    public LiveData<UserUpdateResponse> updateUserData() {
        UserDetails userDetails = new UserDetails();
        zensatraService.updateUserData(userDetails).enqueue(new Callback<UserUpdateResponse>() {
            @Override
            public void onFailure(@NotNull Call<UserUpdateResponse> call, @NotNull Throwable t) {
                // Failures and unsuccessful replies both set the "error_updating_phone" flag
                // before posting null; only a successful reply clears it.
                storeRetrieveDetails.storeBooleanUserDetails("error_updating_phone", true);
                userUpdateResponse.postValue(null);
            }

            @Override
            public void onResponse(@NotNull Call<UserUpdateResponse> call, @NotNull Response<UserUpdateResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    // The new token is saved, the user model is marked and persisted, and the flag
                    // is cleared before the value is posted, so observers find the stored state
                    // already updated.
                    storeRetrieveDetails.setZensatraTalkAuthCredentials(response.body().getToken());
                    // the server has taken the number as verified
                    storeRetrieveDetails.getUserModelComplete().setPhoneVerified(true);
                    storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);
                    storeRetrieveDetails.storeBooleanUserDetails("error_updating_phone", false);
                    userUpdateResponse.postValue(response.body());
                } else {
                    storeRetrieveDetails.storeBooleanUserDetails("error_updating_phone", true);
                    userUpdateResponse.postValue(null);
                }
            }
        });
        return userUpdateResponse;
    }
}
