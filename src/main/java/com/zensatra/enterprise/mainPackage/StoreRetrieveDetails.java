/*
 * Holds the app's per-user state in one lazily created singleton. It combines five
 * SharedPreferences files with progress, user, session and event models that are kept twice: a
 * full copy and a pending-change copy. Recording methods such as storeSetCompleted or
 * storeQnCompletion add a new item to both copies, then call storeToTinyDB to save the models into
 * TinyDB and, when asked, have ServerHelper push the pending copy. Callers reach it only through
 * getInstance, which opens the preferences, creates one editor per file and reloads the saved
 * models; clearInstance wipes them and drops the singleton so the next getInstance rebuilds it. It
 * also caches server results such as courses, jobs, certificates and banners, derives level, price
 * and language values, logs analytics and plays audio guides.
 */
package com.zensatra.enterprise.mainPackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.FileUtilsService;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.CourseHistory;
import com.zensatra.enterprise.skeleton.pojo.ZensatraTalkAuthCredentials;
import com.zensatra.enterprise.skeleton.pojo.ZensatraTalkToken;
import com.zensatra.enterprise.skeleton.pojo.EnrolledCourses;
import com.zensatra.enterprise.skeleton.pojo.SessionTopic;
import com.zensatra.enterprise.skeleton.pojo.StudentDetails;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions;
import com.zensatra.enterprise.skeleton.pojo.subscription.UpcomingSubscriptions;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ixdador.model.model.CertificateList;
import com.ixdador.model.model.Events;
import com.ixdador.model.model.JobModelResponse;
import com.ixdador.model.model.JobModelResponseDataResultsItem;
import com.ixdador.model.model.ProductListDataResultsItem;
import com.ixdador.model.model.ProgressRequestModel;
import com.ixdador.model.model.ProgressRequestModelComprehensionsItem;
import com.ixdador.model.model.ProgressRequestModelConversationsItem;
import com.ixdador.model.model.ProgressRequestModelCurrentSetItem;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;
import com.ixdador.model.model.ProgressRequestModelGamesItem;
import com.ixdador.model.model.ProgressRequestModelLevelsItem;
import com.ixdador.model.model.ProgressRequestModelQuestionSetItem;
import com.ixdador.model.model.ProgressRequestModelQuestionsItem;
import com.ixdador.model.model.ProgressRequestModelSetsItem;
import com.ixdador.model.model.ProgressRequestModelSkillGrammar;
import com.ixdador.model.model.ProgressRequestModelSkillGrammarAccuracyOverTimeItem;
import com.ixdador.model.model.ProgressRequestModelTracksItem;
import com.ixdador.model.model.SessionDetails;
import com.ixdador.model.model.UserRequestModel;
import com.ixdador.model.model.UserRequestModelAppLevelInfo;
import com.ixdador.model.model.UserResponseModelData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("unused")
public class StoreRetrieveDetails {

    /**
     * Keeps the default value 0. MID_TEST is the value isMidTestPending writes through
     * setTestType, and getTestType also returns 1 when nothing has been stored.
     */
    public static int END_TEST;
    public static int MID_TEST = 1;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor's writes are visible to other threads.
     */
    private static volatile StoreRetrieveDetails instance = null;
    /**
     * Static so that the static getInstance can use it to reload the saved models right after the
     * constructor has set it.
     */
    private static TinyDB tinyObject;
    /**
     * The five-slot job filter of the last fetch. getJobList compares new arguments against it and
     * copies changed ones into it, so it lives in the class rather than the instance and survives
     * clearInstance.
     */
    private static String[] filterArgs = new String[5];
    /**
     * Banner list from storeAppBannerResponse. getAppBannerContent removes expired entries from
     * this same list, so removals persist between calls.
     */
    private List<Advertisement> appBannerContent;
    private DatabaseHelper databaseHelper;
    /**
     * Read only by getAppBannerContent to compute each banner's remaining sale time; any exception
     * there is caught per banner.
     */
    @Inject
    DateUtils dateUtils;
    private List<ActiveSubscriptions> activeSubscriptions;
    private EnrolledCourses enrolledCourses;
    private List<UpcomingSubscriptions> upcomingSubscriptions;
    /**
     * Created on the first setUpcomingSchedules call, so getUpcomingSchedules returns null until
     * schedules have been set once.
     */
    private MutableLiveData<List<UpcomingSchedule>> upcomingSchedules;
    /**
     * Mirrored to TinyDB under "courseView" by setCourseView, which lets getCourseView recover it
     * after the process restarts.
     */
    private EnrolledCourses courseView;
    private Course userCourse;
    private List<CourseHistory> courseHistory;
    private ServerHelper serverHelper;
    /**
     * The Complete model accumulates every recorded item, while the Update model collects the same
     * items as pending changes; storeToTinyDB saves both and pushes only the Update one, and only
     * when needsUpdate finds it non-empty.
     */
    public ProgressRequestModel progressModelComplete = new ProgressRequestModel();
    public ProgressRequestModel progressModelUpdate = new ProgressRequestModel();
    public UserRequestModel userModelComplete = new UserRequestModel();
    public UserRequestModel userModelUpdate = new UserRequestModel();
    /**
     * The session pair is saved only by the session and default branches of storeToTinyDB, and it
     * is never pushed to the server from this class.
     */
    public SessionDetails sessionDetailsComplete = new SessionDetails();
    public SessionDetails sessionDetailsUpdate = new SessionDetails();
    /**
     * Reloaded in getInstance and saved only by the default branch of storeToTinyDB; clearInstance
     * leaves it as it is.
     */
    public Events eventsUpdate = new Events();
    public CompanyClass companyClass;
    private TinyDB tinyDB;
    /**
     * Null until getZensatraTalkAuthCredentials first reads TinyDB or the setter stores a value.
     */
    private ZensatraTalkAuthCredentials zensatraTalkAuthCredentials = null;
    /**
     * Private preference files, each paired with an editor below; userDetails is public so other
     * classes can read it directly.
     */
    private SharedPreferences userProgress,
            userCompletion,
            userSettings,
            commonValues;
    public SharedPreferences userDetails;
    /**
     * Created once in the constructor and reused. Each put is followed by apply or commit, and
     * both write the pending change into the in-memory map immediately.
     */
    private SharedPreferences.Editor editorDetails,
            editorProgress,
            editorCompletion,
            editorSettings,
            editorCommon;

    /**
     * Set by setCertificateList, which also copies each certificate's status and grade into the
     * settings file through sortCertificates.
     */
    private CertificateList certificateList;
    private JobModelResponse jobList;
    /**
     * getVoiceCost replaces this with a new LiveData seeded from the stored cost on every call;
     * setVoiceCost calls getVoiceCost first so the field is non-null before it sets the value.
     */
    private MutableLiveData<Integer> voiceCost;
    private WalletManager walletManager;
    private ZensatraTalkToken zensatraTalkToken;
    private StudentDetails zensatraTalkUserDetails;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Fragment that started the current audio guide; stopMediaPlayer compares its id with the
     * caller's to decide whether to stop playback.
     */
    private Fragment playingFragment;
    /**
     * Player created by playGuide; stopMediaPlayer nulls it after stopping and releasing it.
     */
    public MediaPlayer mpq = null;

    /**
     * Private, so it runs only inside getInstance's lock. It opens the five preference files from
     * the application context and creates one editor and the analytics client per instance.
     */
    private StoreRetrieveDetails() {
        tinyObject = TinyDB.getInstance();
        userProgress = ApplicationClass.getContext().getSharedPreferences("userProgress", Context.MODE_PRIVATE);
        userDetails = ApplicationClass.getContext().getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        userCompletion = ApplicationClass.getContext().getSharedPreferences("userCompletion", Context.MODE_PRIVATE);
        userSettings = ApplicationClass.getContext().getSharedPreferences("userSettings", Context.MODE_PRIVATE);
        commonValues = ApplicationClass.getContext().getSharedPreferences("commonValues", Context.MODE_PRIVATE);
        editorDetails = userDetails.edit();
        editorProgress = userProgress.edit();
        mpq = null;
        editorCompletion = userCompletion.edit();
        editorSettings = userSettings.edit();
        editorCommon = commonValues.edit();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getContext());
    }


    /**
     * Logs a "Completion" event whose bundle holds the finished item's name under "key" and true
     * under "value"; used by the level, track and set completion paths.
     */
    private void eventToAnalytics(String setName) {
        Bundle bundle = new Bundle();
        bundle.putString("key", setName);
        bundle.putBoolean("value", true);
        mFirebaseAnalytics.logEvent("Completion", bundle);
    }

    /**
     * Returns a new list of the courses whose upper-cased class type equals classType. Only the
     * course side is upper-cased, so classType must already be upper case: "GROUP" matches "group"
     * or "Group", but "group" matches nothing. A null list returns null and an empty list returns
     * an empty list.
     */
    private List<Course> filterCourseList(List<Course> courses, String classType) {
        if (courses == null) {
            return null;
        }
        List<Course> coursesFiltered = new ArrayList<>();
        for (Course course : courses) {
            // requireNonNull throws NullPointerException for a course without a class type, which
            // ends the whole filter.
            if (Objects.requireNonNull(course.getClassType()).toUpperCase().contentEquals(classType)) {
                coursesFiltered.add(course);
            }
        }
        return coursesFiltered;

    }

    /**
     * Double-checked locking: the unsynchronised check keeps later calls lock-free, and the second
     * check inside the lock stops two threads from both constructing. The instance is assigned
     * before the reload, so it is still returned if the reload throws; fields not reached by then
     * keep their field-initializer values.
     */
    public static StoreRetrieveDetails getInstance() {
        if (instance == null) {
            synchronized (StoreRetrieveDetails.class) {
                if (instance == null) {
                    instance = new StoreRetrieveDetails();
                    // Each stored model is read back by key; a missing key yields null, and null
                    // is replaced by a fresh empty model so later getters never start from null.
                    try {
                        ProgressRequestModel progressModel = (ProgressRequestModel) tinyObject.getObject("progressModel", ProgressRequestModel.class);
                        UserRequestModel userModel = (UserRequestModel) tinyObject.getObject("userModel", UserRequestModel.class);
                        SessionDetails sessionDetails = (SessionDetails) tinyObject.getObject("sessionDetails", SessionDetails.class);
                        Events events = (Events) tinyObject.getObject("events", Events.class);

                        instance.setProgressModelComplete(progressModel == null ? new ProgressRequestModel() : progressModel);
                        instance.setUserModelComplete(userModel == null ? new UserRequestModel() : userModel);
                        instance.sessionDetailsComplete = sessionDetails == null ? new SessionDetails() : sessionDetails;


                        // The pending-change copies are reloaded separately so changes that were
                        // not yet pushed survive a restart.
                        ProgressRequestModel progressModelUpdate = (ProgressRequestModel) tinyObject.getObject("progressModelUpdate", ProgressRequestModel.class);
                        UserRequestModel userModelUpdate = (UserRequestModel) tinyObject.getObject("userModelUpdate", UserRequestModel.class);
                        SessionDetails sessionDetailsUpdate = (SessionDetails) tinyObject.getObject("sessionDetailsUpdate", SessionDetails.class);
                        Events eventsUpdate = (Events) tinyObject.getObject("eventsUpdate", Events.class);

                        instance.progressModelUpdate = progressModelUpdate == null ? new ProgressRequestModel() : progressModelUpdate;
                        instance.userModelUpdate = userModelUpdate == null ? new UserRequestModel() : userModelUpdate;
                        instance.sessionDetailsUpdate = sessionDetailsUpdate == null ? new SessionDetails() : sessionDetailsUpdate;
                        instance.eventsUpdate = eventsUpdate == null ? new Events() : eventsUpdate;

                        // These three helpers are fetched last, so an exception in the model
                        // reload leaves them null.
                        instance.tinyDB = TinyDB.getInstance();
                        instance.companyClass = CompanyClass.getInstance();
                        instance.databaseHelper = DatabaseHelper.getInstance();

                    } catch (Exception e) {
                        // The failure is only logged; the caller still gets the partly initialised
                        // instance.
                        Timber.e(e);
                        FirebaseCrashlytics.getInstance().log("ALERT ALERT " + e.toString());
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Scans from the end and returns the index of the last item whose name matches
     * case-insensitively, or -1 when none matches. A null list or an item with a null name throws
     * inside the try and also gives -1.
     */
    private int getLastIndexAOT(List<ProgressRequestModelSkillGrammarAccuracyOverTimeItem> listToSearch, String itemToFind) {
        try {
            for (int i = listToSearch.size() - 1; i >= 0; i--) {
                if (listToSearch.get(i).getName().equalsIgnoreCase(itemToFind)) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same backward, case-insensitive search as getLastIndexAOT, over current-set items; -1 means
     * no entry for that name, including when the list is null.
     */
    private int getLastIndexCurrentSet(List<ProgressRequestModelCurrentSetItem> listToSearch, String itemToFind) {
        try {
            for (int i = listToSearch.size() - 1; i >= 0; i--) {
                if (listToSearch.get(i).getName().equalsIgnoreCase(itemToFind)) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Fetches the ServerHelper singleton on first use and keeps it for later pushes.
     */
    private ServerHelper getServerHelper() {
        if (serverHelper == null)
            serverHelper = ServerHelper.getInstance();
        return serverHelper;
    }

    /**
     * Serialises the model with Gson and removes every brace; the result is empty only when the
     * JSON was just braces. Default Gson leaves out null fields, so a model whose fields are all
     * null gives "{}", then "", then false, which skips the server push.
     */
    private boolean needsUpdate(Object p) {
        String update = new Gson().toJson(p).replace("{", "").replace("}", "");
        return !(update.isEmpty());
    }

    /**
     * Static and relies on instance being non-null; it reads the current DatabaseHelper singleton
     * into the instance again.
     */
    public static void reAssignDbHelperInstance() {
        instance.databaseHelper = DatabaseHelper.getInstance();
    }

    /**
     * Seeds every career's starting set after placement. With custom careers each one gets
     * CustomCourse's start code for the level. Otherwise the first four career codes get the
     * placed level, simple careers get their first set, and IN and EM get fixed starting sets.
     */
    private void setInitialSet(String currentLevel) {
        if (!CourseInfo.getInstance().getCustomCareerList().isEmpty()) {
            ArrayList<String> customCareerList = CourseInfo.getInstance().getCustomCareerList();
            String newSetCode = CustomCourse.getInstance().getCustomStartLevel(currentLevel);
            for (int i = 0; i < customCareerList.size(); i++) {
                setCareerSetID(customCareerList.get(i), newSetCode);
            }
        } else {
            // Placements in the AL or UL band are capped: "AL01" becomes "IL01" before it is
            // assigned to the first four careers. currentLevel needs at least two characters.
            if (currentLevel.substring(0, 2).equalsIgnoreCase("al") || currentLevel.substring(0, 2).equalsIgnoreCase("ul")) {
                currentLevel = "IL01";
            }
            // Assumes careerCodes holds at least four entries.
            for (int i = 0; i < 4; i++) {
                setCareerSetID(com.zensatra.enterprise.commonClasses.Constants.careerCodes.get(i), currentLevel);
            }
            for (int i = 0; i < com.zensatra.enterprise.commonClasses.Constants.simpleCareerSet.size(); i++)
                setCareerSetID(com.zensatra.enterprise.commonClasses.Constants.simpleCareerSet.get(i), CourseInfo.getInstance().getSetIDList(com.zensatra.enterprise.commonClasses.Constants.simpleCareerSet.get(i)).get(0).substring(2));
            // IN and EM do not follow the placement and always start at these fixed sets in this
            // branch.
            setCareerSetID("IN", "IL01");
            setCareerSetID("EM", "EL01");
        }
    }

    /**
     * Writes a certificate result for a level prefix, for example keys "<level>status",
     * "<level>grade" and "<level>testType". The write happens when no status or grade is stored
     * yet, or when a passed result has a better grade whose first character sorts lower, for
     * example 'A' replacing 'B'. Grade and test type are written only for passes; exceptions are
     * logged and nothing is applied.
     */
    private void setStatusJobAvailability(String level, String grade, String status, boolean isSuperverified) {
        try {
            // Short-circuiting matters here: when either stored value is missing the grade
            // comparison is skipped, so it never reads a null stored grade.
            if ((userSettings.getString(level + "status", null) == null || userSettings.getString(level + "grade", null) == null) || (status.equalsIgnoreCase("passed") && (grade.charAt(0) < userSettings.getString(level + "grade", null).charAt(0)))) {
                editorSettings.putString(level + "status", status);
                if (status != null && status.equalsIgnoreCase("passed")) {
                    String type = "verified";
                    if (isSuperverified)
                        type = "superverified";
                    editorSettings.putString(level + "testType", type);
                    editorSettings.putString(level + "grade", grade);
                }
                editorSettings.apply();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Feeds each certificate in list order into setStatusJobAvailability, using the first four
     * characters of its level as the key prefix. Requires certificateList to be non-null; a list
     * without data is skipped.
     */
    private void sortCertificates() {
        if (certificateList.getData() == null)
            return;
        for (int i = 0; i < certificateList.getData().size(); i++) {
            setStatusJobAvailability(certificateList.getData().get(i).getLevel().substring(0, 4), certificateList.getData().get(i).getGrade(), certificateList.getData().get(i).getStatus(), certificateList.getData().get(i).getIsSuperverified());
        }
    }

    /**
     * Records a finished level. It appends one shared item to the levels of both models, raises
     * the pending levelsCompleted count (null counts as 0), and for an "IL" level also marks the
     * track given by its first two characters. It then sets the progress flag, logs analytics and
     * saves the models without pushing them.
     */
    private void storeLevelCompleted(String level) {
        List<ProgressRequestModelLevelsItem> listOfLevels = new ArrayList<>();
        List<ProgressRequestModelLevelsItem> listOfLevelsUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getLevels() != null)
            listOfLevels = instance.getProgressModelComplete().getLevels();
        if (instance.getProgressModelUpdate().getLevels() != null)
            listOfLevelsUpdate = instance.getProgressModelUpdate().getLevels();

        ProgressRequestModelLevelsItem progressRequestModelLevelsItem = new ProgressRequestModelLevelsItem();
        progressRequestModelLevelsItem.setName(level);
        listOfLevels.add(progressRequestModelLevelsItem);
        listOfLevelsUpdate.add(progressRequestModelLevelsItem);

        instance.progressModelComplete.setLevels(listOfLevels);
        instance.progressModelUpdate.setLevels(listOfLevelsUpdate);
        // Only the pending model carries the counter: null plus one gives 1, then 2 on the next
        // completed level.
        instance.progressModelUpdate.setLevelsCompleted((instance.progressModelUpdate.getLevelsCompleted() != null ? instance.progressModelUpdate.getLevelsCompleted() : 0) + 1);

        // Needs a level of at least four characters; for example "GEIL" has "IL" at 2–4 and
        // records track "GE".
        if (level.substring(2, 4).equals("IL")) {
            storeTrackCompleted(level.substring(0, 2));
        }
        storeBooleanProgress(level, true);
        eventToAnalytics(level);
        storeToTinyDB(modelType.progress, false);

    }

    /**
     * Appends a completed track item, shared by both models, under the two-letter code, then sets
     * the same code as a progress flag, logs analytics and saves without a push. Repeated calls
     * append duplicates.
     */
    private void storeTrackCompleted(String level) {
        List<ProgressRequestModelTracksItem> listOfTracks = new ArrayList<>();
        List<ProgressRequestModelTracksItem> listOfTracksUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getTracks() != null)
            listOfTracks = instance.getProgressModelComplete().getTracks();
        if (instance.getProgressModelUpdate().getTracks() != null)
            listOfTracksUpdate = instance.getProgressModelUpdate().getTracks();
        ProgressRequestModelTracksItem progressRequestModelTracksItem = new ProgressRequestModelTracksItem();
        progressRequestModelTracksItem.setName(level);
        progressRequestModelTracksItem.setIscomplete(true);
        listOfTracks.add(progressRequestModelTracksItem);
        listOfTracksUpdate.add(progressRequestModelTracksItem);
        instance.progressModelComplete.setTracks(listOfTracks);
        instance.progressModelUpdate.setTracks(listOfTracksUpdate);
        storeBooleanProgress(level, true);
        eventToAnalytics(level);
        storeToTinyDB(modelType.progress, false);
    }

    /**
     * Off unless setAccessibilityEnabled stored true.
     */
    public boolean accessibilityEnabled() {
        return userSettings.getBoolean("accessibility", false);
    }

    /**
     * On by default; playGuide plays nothing when this is false.
     */
    public boolean audioGuideEnabled() {
        return userSettings.getBoolean("audioGuide", true);
    }

    /**
     * Resets the user's state. It clears four preference files (commonValues is kept), replaces
     * six models with empty ones and saves them over the stored copies without pushing. It then
     * drops the singleton so the next getInstance builds fresh preferences and editors. References
     * held elsewhere still point to the old object.
     */
    public void clearInstance() {
        userDetails.edit().clear().apply();
        userCompletion.edit().clear().apply();
        userProgress.edit().clear().apply();
        userSettings.edit().clear().apply();
        // eventsUpdate is not reset, so the save below writes its current contents back.
        instance.progressModelComplete = new ProgressRequestModel();
        instance.userModelComplete = new UserRequestModel();
        instance.sessionDetailsComplete = new SessionDetails();
        instance.progressModelUpdate = new ProgressRequestModel();
        instance.userModelUpdate = new UserRequestModel();
        instance.sessionDetailsUpdate = new SessionDetails();

        // Must run before instance is nulled, because storeToTinyDB reads every model through the
        // static instance.
        storeToTinyDB(modelType.all, false);
        instance.databaseHelper = null;

        // From now on getInstance creates a new object that reloads the just-saved empty models.
        instance = null;
    }

    public boolean convoSpeakEnabled() {
        return userSettings.getBoolean("convoSpeak", true);
    }

    public List<ActiveSubscriptions> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public EnrolledCourses getAllCourses() {
        return enrolledCourses;
    }

    /**
     * Returns the cached banners after removing, in place, every banner whose sale end time has
     * passed. The iterator's remove avoids a ConcurrentModificationException. A banner whose
     * contents, button or end time cannot be read throws, is caught and stays in the list.
     */
    public List<Advertisement> getAppBannerContent() {
        if (appBannerContent != null) {
            Iterator<Advertisement> iterator = appBannerContent.iterator();
            while (iterator.hasNext()) {
                Advertisement ad = iterator.next();
                try {
                    // The ETA is computed from the sale end time, read as GMT with the given
                    // pattern; a result of zero or less means the sale is over.
                    long delta = dateUtils.getETA(ad.getContents().getButton().getSaleEndTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);
                    // drop banners whose sale has already ended
                    if (delta <= 0)
                        iterator.remove();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return appBannerContent;
    }

    /**
     * Opens any named preferences file by name instead of one of the cached ones, so it sees the
     * same values that storeBoolean writes; a missing key gives false.
     */
    public final boolean getBoolean(String category, String key) {
        return ApplicationClass.getContext().getSharedPreferences(category, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public boolean getBooleanCompletion(String key) {
        return userCompletion.getBoolean(key, false);
    }

    public boolean getBooleanProgress(String key) {
        return userProgress.getBoolean(key, false);
    }

    public boolean getBooleanUserDetails(String key) {
        return userDetails.getBoolean(key, false);
    }

    /**
     * A career with no stored set falls back to "GEBL01".
     */
    public String getCareerSetID(String career) {
        return getStringUserDetails(career + "_setId", "GEBL01");
    }

    /**
     * Returns the stored cost or 45000 when neither setCertificateCost nor setProductPrices has
     * stored one.
     */
    public int getCertificateCost() {
        return userSettings.getInt("certificate_cost", 45000);
    }

    public CertificateList getCertificateList() {
        return this.certificateList;
    }

    public int getCertificatesPaidRemaining() {
        return userSettings.getInt("certificates_paid_remaining", 0);
    }

    public int getCertificatesRemaining() {
        return userSettings.getInt("certificates_remaining", 0);
    }

    public List<CourseHistory> getCourseHistory() {
        return courseHistory;
    }

    /**
     * Uses the in-memory view first, then the copy TinyDB saved in setCourseView. The loaded value
     * is not cached, so TinyDB is read again on every call while the field is null.
     */
    public EnrolledCourses getCourseView() {
        if (courseView != null) return courseView;
        else {
            return (EnrolledCourses) tinyObject.getObject("courseView", EnrolledCourses.class);
        }
    }

    /**
     * The career code decides which "<career>_setId" and "<career>_job_designation" keys the other
     * getters read; "GE" is used when none is stored.
     */
    public String getCurrentCareer() {
        return userDetails.getString("career", "GE");
    }

    public String getCurrentCareerWithNoDefault() {
        return userDetails.getString("career", "");
    }

    /**
     * With no stored designation for the current career it builds one from the current level, for
     * example "Intermediate level".
     */
    public String getCurrentJobPosition() {
        return userDetails.getString(getCurrentCareer() + "_job_designation", getCurrentLevel(null) + " level");
    }

    /**
     * Maps a two-letter band code to a level name, with the L and A forms of a band giving the
     * same name. Unknown codes are returned unchanged, so getCurrentLevel("XY") gives "XY".
     */
    public String getCurrentLevel(String setCode) {
        // A null code is taken from characters 2–4 of the current set ID: "GEIL13" gives "IL",
        // then "Intermediate".
        if (setCode == null) setCode = getCurrentSetID().substring(2, 4);
        String level = "";
        switch (setCode) {
            case "BL":
            case "BA":
                level = "Beginner";
                break;
            case "EL":
            case "EA":
                level = "Elementary";
                break;
            case "PL":
            case "PA":
                level = "Pre-Intermediate";
                break;
            case "IL":
            case "IA":
                level = "Intermediate";
                break;
            case "UL":
            case "UA":
                level = "Upper-Intermediate";
                break;
            case "AL":
            case "AA":
                level = "Advanced";
                break;
            default:
                level = setCode;
                break;
        }
        return level;
    }

    /**
     * Builds "<subUserID>_<session start epoch>_<now epoch>"; the recording methods add "_" plus
     * the item key to make each item's idEntity, so the same key recorded at another time gets a
     * different id.
     */
    public String getCurrentSessionNameForIDEntity() {
        return com.zensatra.enterprise.commonClasses.Constants.getSubUserID() + "_" + com.zensatra.enterprise.commonClasses.Constants.getTimeInEPOC(TinyDB.getInstance().getString("sessionStartTime")) + "_" + com.zensatra.enterprise.commonClasses.Constants.getTimeInEPOC(com.zensatra.enterprise.commonClasses.Constants.getCurrentTime());
    }

    /**
     * Reads the set stored for the current career and accepts it only at exactly six characters;
     * anything else, including the empty default, is replaced by CourseInfo.resetSetID. Callers
     * rely on the six-character form when they take substring(2, 4).
     */
    public String getCurrentSetID() {
        String setID = getStringUserDetails(getCurrentCareer() + "_setId", "");
        // An empty or malformed value triggers the reset here rather than an exception in later
        // substring calls.
        if (setID.length() != 6) setID = CourseInfo.getInstance().resetSetID();
        return setID;
    }

    public String getCurrentSetIDWithNoDefault() {
        return getStringUserDetails(getCurrentCareer() + "_setId", "");
    }

    public String getCustomCareer() {
        return CustomCourse.getInstance().getCourseName();
    }

    public String getDifficultyLevel() {
        return userSettings.getString("difficultyLevel", "Medium");
    }

    /**
     * Walks the premium EM sets in order and counts from the first one not completed. With 10 sets
     * and the first three done, i is 3 and the result is 7. It returns 0 when every set is
     * complete or when there are no sets.
     */
    public int getEmailsLeft() {
        int emailsLeft = 0;
        int emailCount = CourseInfo.getInstance().getPremiumSetIDs("EM").size();
        for (int i = 0; i < emailCount; i++) {
            if (!getBooleanCompletion(CourseInfo.getInstance().getPremiumSetIDs("EM").get(i))) {
                // Completions after the first gap are not counted: sets 1 and 3 done out of 5
                // still stops at index 1 and gives 4.
                emailsLeft = emailCount - i;
                break;
            }
        }
        return emailsLeft;
    }

    /**
     * Defaults to 1, and setEndTestCount raises any value of zero or below to 1, so the count read
     * here is at least 1.
     */
    public int getEndTestCount() {
        return userSettings.getInt("end_test_count_firebase", 1);
    }

    public int getEndTestCountUser() {
        return userSettings.getInt("end_test_count_user", 0);
    }

    public String getEndTestURI() {
        return userSettings.getString("end_test_uri_firebase", "");
    }

    /**
     * Loaded from TinyDB on first use and then kept in memory. setZensatraTalkAuthCredentials
     * refreshes both.
     */
    public ZensatraTalkAuthCredentials getZensatraTalkAuthCredentials() {
        // If TinyDB has nothing under "talkCredentials", the field stays null and TinyDB is read
        // again on the next call.
        if (zensatraTalkAuthCredentials == null) {
            zensatraTalkAuthCredentials = (ZensatraTalkAuthCredentials) tinyDB.getObject("talkCredentials", ZensatraTalkAuthCredentials.class);
        }
        return zensatraTalkAuthCredentials;
    }

    /**
     * Held only in memory; it is null after a process restart or a clearInstance until
     * setZensatraTalkToken runs again.
     */
    public ZensatraTalkToken getZensatraTalkToken() {
        return zensatraTalkToken;
    }

    /**
     * Same lazy pattern as the credentials, but read through TinyDB.getInstance directly; a
     * missing entry stays null and is re-read on each call.
     */
    public StudentDetails getZensatraTalkUserDetails() {
        if (zensatraTalkUserDetails == null) {
            zensatraTalkUserDetails = (StudentDetails) TinyDB.getInstance().getObject("talkUserDetails", StudentDetails.class);
        }
        return zensatraTalkUserDetails;
    }

    public boolean getFetchStatusMid() {
        return userSettings.getBoolean("fetchedMidPlacementStatus", false);
    }

    public boolean getFetchStatusPlacement() {
        return userSettings.getBoolean("fetchedPlacementStatus", false);
    }

    /**
     * Scores live in WalletManager, which this getter creates on first use.
     */
    public final int getHighScore(String key, int flag) {
        return getWalletManager().getHighScore(key, flag);
    }

    public final int getInt(String category, String key) {
        return ApplicationClass.getContext().getSharedPreferences(category, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public final int getIntUserDetails(String key) {
        return userDetails.getInt(key, 0);
    }

    public final int getIntegerProgress(String key, int defaultValue) {
        return userProgress.getInt(key, defaultValue);
    }

    public int getInterviewCourseCost() {
        return userSettings.getInt("interview_final_cost", 149900);
    }

    /**
     * Returns cached jobs when they cover the request, or null after starting a fetch whose result
     * setJobList stores. The stored "jobListPage" holds the last page loaded, and the static
     * filterArgs holds the filter those pages belong to.
     */
    public JobModelResponse getJobList(Fragment mFragment, int pageNo, String[] args) {
        // Fast path: the stored page equals the requested one and the non-null filter matches the
        // last one exactly.
        if (jobList != null && pageNo == getIntegerProgress("jobListPage", -1) && (args != null && Arrays.equals(args, filterArgs))) {
            return jobList;
        }
        boolean isFilterDiff = false;
        if (args != null) {
            // A level name longer than four characters in slot 3 is turned into its code, for
            // example "Intermediate" into "IL". This changes the caller's array and makes it
            // comparable with the stored filter.
            if (args[3] != null&&!args[3].trim().equalsIgnoreCase("")&&args[3].length()>4) {
                args[3] = getLevelCode(args[3]);
            }
            // The arrays are compared element by element; any difference restarts paging under the
            // new filter below.
            isFilterDiff = !Arrays.equals(args, filterArgs);
        } else {
            // A null filter becomes five empty strings and counts as unchanged, even if the stored
            // filter differs.
            args = new String[]{"", "", "", "", ""};
        }
        // While a fetch is flagged as running and the filter is unchanged, null is returned so no
        // second request is sent.
        if (getBooleanProgress("callingJobs") && !isFilterDiff)
            return null;
        // Pages up to the stored one are already in the cached list. If page 2 is loaded, a
        // request for page 1 with the same filter returns the cached list.
        if ((jobList != null) && (getIntegerProgress("jobListPage", 0) >= pageNo) && !isFilterDiff)
            return jobList;
        // Copies exactly five entries, so a new filter array must have at least five slots.
        if (isFilterDiff)
            System.arraycopy(args, 0, filterArgs, 0, 5);
        // The first page, or any page number below it, resets the total count and is treated as
        // page 1.
        if (pageNo <= 1) {
            storeIntegerProgress("jobListCount", 0);
            pageNo = 1;
        }
        // Storing pageNo minus one makes setJobList see 0 for page 1 and replace the list; for
        // page 2 it sees 1 and appends.
        storeIntegerProgress("jobListPage", pageNo - 1);
        storeBooleanProgress("callingJobs", true);
        // The fetch runs asynchronously; this call returns null and the new page appears later
        // through setJobList.
        ServerHelper.getInstance().getJobList(mFragment, pageNo, args);
        return null;
    }

    public String getLang() {
        return userDetails.getString("language", "");
    }

    /**
     * Builds the question table prefix "q_" plus a three-letter code for the stored language. For
     * example "ml" gives "q_mal". "en", the empty default and any unlisted code share the default
     * case and give "q_eng".
     */
    public String getLangDB() {
        StringBuilder basePath = new StringBuilder("q_");
        switch (getLang()) {
            case "en":
            default:
                basePath.append("eng");
                break;
            case "hi":
                basePath.append("hin");
                break;
            case "ml":
                basePath.append("mal");
                break;
            case "ne":
                basePath.append("nep");
                break;
            case "mr":
                basePath.append("mar");
                break;
            case "bn":
                basePath.append("ben");
                break;
            case "vi":
                basePath.append("vie");
                break;
            case "ko":
                basePath.append("kor");
                break;
            case "ru":
                basePath.append("rus");
                break;
            case "es":
                basePath.append("esp");
                break;
            case "id":
                basePath.append("bah");
                break;
            case "ja":
                basePath.append("jap");
                break;
            case "zh":
                basePath.append("man");
                break;
            case "tl":
                basePath.append("tag");
                break;
            case "ur":
                basePath.append("urd");
                break;
            case "ta":
                basePath.append("tam");
                break;
            case "kn":
                basePath.append("kan");
                break;
            case "gu":
                basePath.append("guj");
                break;
            case "pa":
                basePath.append("pun");
                break;
            case "te":
                basePath.append("tel");
                break;
            case "fa":
                basePath.append("far");
                break;
            case "my":
                basePath.append("bur");
                break;
            case "si":
                basePath.append("sin");
                break;
            case "th":
                basePath.append("tha");
                break;
            case "as":
                basePath.append("ass");
                break;
            case "or":
                basePath.append("ori");
                break;
            case "ar":
                basePath.append("ara");
                break;
            case "tr":
                basePath.append("tur");
                break;
            case "pt":
                basePath.append("por");
                break;
        }
        return basePath.toString();
    }

    /**
     * Stored in commonValues, which clearInstance does not clear, so these values survive a
     * logout; 0 means never stored.
     */
    public long getLastDayUpdateShown(String key) {
        return commonValues.getLong(key, 0);
    }

    /**
     * Turns a level name back into its two-letter L code. It compares after trimming and is
     * case-sensitive, and unknown names give "BL". The A forms are lost:
     * getLevelCode(getCurrentLevel("PA")) returns "PL".
     */
    public String getLevelCode(String level) {
        String code = "BL";
        // A missing name uses the current career's level, so getLevelCode(null) gives the code of
        // the current set's band.
        if (level == null || level.equalsIgnoreCase(""))
            level = getCurrentLevel(null);
        switch (level.trim()) {
            case "Beginner":
                code = "BL";
                break;
            case "Intermediate":
                code = "IL";
                break;
            case "Advanced":
                code = "AL";
                break;
            case "Upper-Intermediate":
                code = "UL";
                break;
            case "Pre-Intermediate":
                code = "PL";
                break;
            case "Elementary":
                code = "EL";
                break;
            default:
                code = "BL";
        }
        return code;
    }

    public String getLevelPaymentCertificate() {
        return userSettings.getString("level_certificate", "GEILEND1");
    }

    /**
     * Maps a four-character level code to a live-class band, using the placement (default "BL01")
     * when no code is given. Codes not listed are retried as their band's "01" code: "EL46"
     * becomes "EL01", which gives "Medium".
     */
    public String getLiveClassLevel(String code) {
        if (code == null || code.equals("")) {
            code = getPlacedLevel("BL01");
        }
        String liveclasslevel = "";
        switch (code) {
            case "BL01":
            case "BL13":
            case "BL31":
            case "BL61":
                liveclasslevel = "Easy";
                break;
            case "EL01":
            case "EL13":
            case "EL31":
            case "EL61":
            case "PL01":
            case "PL13":
                liveclasslevel = "Medium";
                break;
            case "PL31":
            case "PL61":
            case "IL01":
            case "IL13":
            case "IL31":
            case "IL61":
            case "UL01":
            case "UL13":
            case "AL01":
            case "AL13":
                liveclasslevel = "Advanced";
                break;
            default:
                // The guard stops the recursion: an unknown band such as "XX01" already equals its
                // own "01" form, so the method returns "". Codes shorter than two characters throw
                // here.
                if (!code.equals(code.substring(0, 2) + "01"))
                    liveclasslevel = getLiveClassLevel(code.substring(0, 2) + "01");
        }

        return liveclasslevel;
    }

    public String getLocale() {
        return userSettings.getString("locale", "IN");
    }

    /**
     * Returns the stored merge IDs, or a new empty list when TinyDB returns null, so callers can
     * iterate without a null check.
     */
    public List<String> getMergeIDsList() {
        return tinyDB.getListString("mergeIDsList") != null ? tinyDB.getListString("mergeIDsList") : new ArrayList<>();
    }

    public int getMidTestCountUser() {
        return userSettings.getInt("mid_test_count_user", 0);
    }

    public boolean getMidTestForceShowUser() {
        return userSettings.getBoolean("mid_test_force_show_user", false);
    }

    public int getMockInterviewCost() {
        return userSettings.getInt("mock_interview_cost", 24900);
    }

    /**
     * Null, not empty, when no payment id has been stored.
     */
    public String getPaymentId() {
        return userSettings.getString("id_payment", null);
    }

    /**
     * Reads the "placement" value that storePlacedLevel writes into the progress file.
     */
    public String getPlacedLevel(String defaultPlacement) {
        return getStringProgress("placement", defaultPlacement);
    }

    public boolean getPlacementIncompleteStatus() {
        return userSettings.getBoolean("placement_incomplete_status", false);
    }

    /**
     * The key is the lower-cased type plus "_final_cost". setPremiumCourseCost writes its key
     * without lower-casing, so its value is found here only when it was stored under a lower-case
     * name.
     */
    public int getPremiumCourseCost(String type) {
        return userSettings.getInt(type.toLowerCase(Locale.ENGLISH) + "_final_cost", 49900);
    }

    public int getPriceSuperVerified() {
        return userSettings.getInt("price_for_super_verified", 50000);
    }

    public int getPriceVerified() {
        return userSettings.getInt("price_for_verified", 10000);
    }

    public String getProductSKU() {
        return userSettings.getString("productSKU", "");
    }

    /**
     * Normally non-null after getInstance; when a setter has stored null, the saved model is
     * reloaded from TinyDB, or an empty one is used.
     */
    public ProgressRequestModel getProgressModelComplete() {
        if (progressModelComplete == null) {
            ProgressRequestModel p = (ProgressRequestModel) tinyObject.getObject("progressModel", ProgressRequestModel.class);
            progressModelComplete = p == null ? new ProgressRequestModel() : p;
        }
        return progressModelComplete;
    }

    /**
     * Same reload-on-null rule for the pending copy, using the "progressModelUpdate" key.
     */
    public ProgressRequestModel getProgressModelUpdate() {
        if (progressModelUpdate == null) {
            ProgressRequestModel p = (ProgressRequestModel) tinyObject.getObject("progressModelUpdate", ProgressRequestModel.class);
            progressModelUpdate = p == null ? new ProgressRequestModel() : p;
        }
        return progressModelUpdate;
    }

    /**
     * Each subscription name is itself the settings key, so names must not clash with the other
     * keys in the settings file.
     */
    public String getPurchaseToken(String subscriptionName) {
        return userSettings.getString(subscriptionName, "");
    }

    public int getResumeCost() {
        int baseCost = userSettings.getInt("resume_cost", 5000);
        return baseCost;
    }

    public int getReviewIndex() {
        return getIntegerProgress("revIndex", 0);
    }

    public int getSpecialComboCost() {
        return userSettings.getInt("special_combo_cost", 29900);
    }

    /**
     * Returns {status, grade, testType} for a level prefix. Grade and type are filled only for a
     * passed status, falling back to "C" and "verified"; for a level with nothing stored, every
     * slot is null.
     */
    public String[] getStatusJobAvailability(String level) {
        String[] statusData = new String[3];
        String status = null;
        status = userSettings.getString(level + "status", null);
        if (status != null && status.equalsIgnoreCase("passed")) {
            String grade = userSettings.getString(level + "grade", "C");
            String type = userSettings.getString(level + "testType", "verified");
            statusData[1] = grade;
            statusData[2] = type;
        }
        statusData[0] = status;
        return statusData;
    }

    public boolean getStatusTest() {
        return userSettings.getBoolean("stat_test", false);
    }

    public String getString(String category, String key, String defaultValue) {
        return ApplicationClass.getContext().getSharedPreferences(category, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public String getStringCompletion(String key) {
        return userCompletion.getString(key, "");
    }

    public final String getStringProgress(String key, String defaultValue) {
        return userProgress.getString(key, defaultValue);
    }

    public final String getStringUserDetails(String key, String defaultValue) {
        return userDetails.getString(key, defaultValue);
    }

    /**
     * The default 1 equals MID_TEST.
     */
    public int getTestType() {
        return userSettings.getInt("test_type_evaluation", 1);
    }

    /**
     * Null until setUpcomingSchedules has run once; observers must check for that.
     */
    public LiveData<List<UpcomingSchedule>> getUpcomingSchedules() {
        return upcomingSchedules;
    }

    public List<UpcomingSubscriptions> getUpcomingSubscriptions() {
        return upcomingSubscriptions;
    }

    public Course getUserCourse() {
        return userCourse;
    }

    public String getUserEmail() {
        return getStringUserDetails("email", "");
    }

    /**
     * Falls back to "female" when no gender is stored; getUserGenderWithoutDefault gives ""
     * instead.
     */
    public String getUserGender() {
        return getStringUserDetails("gender", "female");
    }

    public String getUserGenderWithoutDefault() {
        return getStringUserDetails("gender", "");
    }

    public UserRequestModel getUserModelComplete() {
        if (userModelComplete == null) {
            UserRequestModel u = (UserRequestModel) tinyObject.getObject("userModel", UserRequestModel.class);
            userModelComplete = u == null ? new UserRequestModel() : u;
        }
        return userModelComplete;
    }

    /**
     * Unlike getUserModelComplete it does not reload from TinyDB on null; it starts a new empty
     * pending model.
     */
    public UserRequestModel getUserModelUpdate() {
        if (userModelUpdate == null)
            userModelUpdate = new UserRequestModel();
        return userModelUpdate;
    }

    /**
     * Prefers the stored "userName", then the first name in the full user model, and finally a
     * fixed display name when both are null or empty.
     */
    public String getUserName() {
        String name = getStringUserDetails("userName", getUserModelComplete().getFirstName());
        if (name == null || name.equals(""))
            name = "zensatra Player";
        return name;
    }

    /**
     * Boxes the stored int, which is 0 when no stage has been stored.
     */
    public Integer getUserTalkStatus() {
        return getIntUserDetails("talkStage");
    }

    /**
     * Each call creates a new LiveData with the stored cost, or 4000 when none is stored;
     * observers of an earlier object do not receive later values.
     */
    public LiveData<Integer> getVoiceCost() {
        voiceCost = new MutableLiveData<>(userSettings.getInt("voice_cost", 4000));
        return voiceCost;
    }

    public String getVoiceName() {
        // The default is a single space rather than an empty string.
        return getStringUserDetails("voiceName", " ");
    }

    /**
     * Created on first use with this object, so it reads and writes through the same preference
     * files.
     */
    public WalletManager getWalletManager() {
        if (walletManager == null)
            walletManager = new WalletManager(this);
        return walletManager;
    }

    public boolean isCertificateUnlimited() {
        return userSettings.getBoolean("certificates_paid_unlimited", false);
    }

    /**
     * A user with no stored country code counts as "91", so the default answer is true.
     */
    public boolean isIndianUser() {
        return getStringUserDetails("CountryCode", "91").equals("91");
    }

    /**
     * Matches on the name lower-cased with spaces removed. Course products go to CourseInfo with
     * the original string, and three items use fixed completion keys: "Mock Interview" becomes
     * "mockinterview" and reads "mockInterviewPaid".
     */
    public boolean isItemBought(String item) {
        switch (item.toLowerCase(Locale.ENGLISH).replace(" ", "")) {
            case "jobready":
            case "retail":
            case "hospitality":
            case "bpo":
            case "emailpremium":
                return CourseInfo.getInstance().isCourseBought(item);
            case "resume":
                return getBooleanCompletion("normalResumePaid");
            case "mockinterview":
                return getBooleanCompletion("mockInterviewPaid");
            case "specialcombo":
                return getBooleanCompletion("specialResumePaid");
            default:
                // Other items use the lower-cased name with its spaces kept plus "Paid": "Voice"
                // reads "voicePaid".
                return getBooleanCompletion(item.toLowerCase(Locale.ENGLISH) + "Paid");
        }

    }

    /**
     * True only when the full user model's authenticated flag is Boolean true; a null flag, a null
     * model or any exception gives false. It reads through the static instance, not this.
     */
    public boolean isLoggedIn() {
        boolean result = false;
        try {
            if (instance.userModelComplete != null)
                if (instance.getUserModelComplete().getIsAuthenticated() != null)
                    if (instance.getUserModelComplete().getIsAuthenticated())
                        result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The k-th mid test, with k the user's mid-test count, becomes due when the current set's
     * index in the set list reaches the k-th company threshold, or when forcing is on. With
     * thresholds [10, 25], count 0 and the set at index 12, 12 ≥ 10, so it is pending.
     */
    public boolean isMidTestPending() {
        if (CompanyClass.getInstance().getCompanyData() != null) {
            List<Integer> midTestLevelAt = CompanyClass.getInstance().getCompanyData().getMidTestLevelAt();
            // Once the count reaches the number of thresholds, forcing no longer has any effect,
            // because the force check sits inside this size check.
            if(midTestLevelAt!=null)
            if (getMidTestCountUser() < midTestLevelAt.size())
                if (CourseInfo.getInstance().getSetIDList().indexOf(CourseInfo.getInstance().checkCurrentSetID()) >= midTestLevelAt.get(getMidTestCountUser()) || getMidTestForceShowUser()) {
                    // This query has side effects: a due test sets the test type to MID_TEST and
                    // stores the "prompt_mid_test" completion flag before it returns true.
                    setTestType(MID_TEST);
                    storeBooleanCompletion("prompt_mid_test", true);
                    return true;
                }
        }
        return false;
    }

    public boolean isUpdateAvailable() {
        return userSettings.getBoolean("update_app_status", false);
    }

    /**
     * A null age flag counts as not a kid.
     */
    public boolean isUserAKid() {
        return getUserModelComplete().getAgeBelow16() != null && getUserModelComplete().getAgeBelow16();
    }

    public boolean notificationShown() {
        return userSettings.getBoolean("notification_already_shown", false);
    }

    /**
     * Plays the audio guide for a set from the "audioRec" data folder. Hindi users get the "/hi"
     * subfolder, and sets containing GEBL01 or GEEL01 are skipped. Nothing plays when guides are
     * disabled or the file is missing, and errors are printed and ignored.
     */
    public void playGuide(String set, Fragment fragment) {
        if (set.contains("GEBL01") || set.contains("GEEL01"))
            return;
        playingFragment = new WeakReference<>(fragment).get();
        // The file name is the set code plus "AR.mp3", for example "GEIL13" gives "GEIL13AR.mp3".
        String fileName = set.concat("AR.mp3");
        try {
            if (!fileName.equalsIgnoreCase("") && audioGuideEnabled()) {
                // Only "hi" switches the folder; every other language uses the base folder.
                String filePath = FileUtilsService.getDataDir(ApplicationClass.getContext(), "audioRec").getAbsolutePath() + (getLang().equals("hi") ? "/hi" : "") + "/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    mpq = MediaPlayer.create(ApplicationClass.getContext(), Uri.parse(filePath));
                    // When playback ends, the listener stops, resets and releases the player and
                    // clears playingFragment; mpq itself is left pointing at the released player.
                    mpq.setOnCompletionListener(mp -> {
                        mp.stop();
                        mp.reset();
                        mp.release();
                        playingFragment = null;
                    });
                    mpq.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the raw rolling history that storeAccuracyOverTime or storeAccuracyOverTimeFromSync
     * saved under the same key.
     */
    public ArrayList<Integer> retrieveAccuracyOverTime(String key) {
        return tinyObject.getListInt(key);

    }

    public void setAccessibilityEnabled(boolean accessibility) {
        editorSettings.putBoolean("accessibility", accessibility);
        editorSettings.apply();
    }

    public void setActiveSubscriptions(List<ActiveSubscriptions> activeSubscriptions) {
        this.activeSubscriptions = activeSubscriptions;
    }

    /**
     * The field is assigned before the filter runs, so a course with a null class type makes
     * filterCourseList throw after the new courses are already stored.
     */
    public void setAllCourses(EnrolledCourses allCourses) {
        this.enrolledCourses = allCourses;
        if (allCourses != null) {
            filterCourseList(enrolledCourses.getCourses(), "GROUP");
        }
    }

    public void setAudioGuideEnabled(boolean audioGuide) {
        editorSettings.putBoolean("audioGuide", audioGuide);
        editorSettings.apply();
    }

    /**
     * Switches the current career. With the "CU" unlock and a custom career, it sets the custom
     * course and may put the code into the last careerCodes slot; otherwise it flags the career's
     * product name. It then stores the career, updates both models, saves and pushes them, and
     * logs analytics.
     */
    public void setCareer(String option) {
        // Reads companyClass through instance, which getInstance sets at the end of its reload.
        if (instance.companyClass.isUnlocked("CU") && CourseInfo.getInstance().getCustomCareerList().contains(option)) {
            CustomCourse.getInstance().setCourseName(option);
            // Changes the shared careerCodes list in place, so every later reader sees the custom
            // code in the last slot instead of the one that was there.
            if (!com.zensatra.enterprise.commonClasses.Constants.careerCodes.contains(option))
                com.zensatra.enterprise.commonClasses.Constants.careerCodes.set(com.zensatra.enterprise.commonClasses.Constants.careerCodes.size() - 1, option);
            storeStringUserDetails("customCareer", option);
        } else
            storeBooleanUserDetails(CourseInfo.getInstance().getProductName(option), true);
        // commit writes to disk synchronously; the in-memory value is already visible to the
        // getCurrentCareer call below either way.
        editorDetails.putString("career", option);
        editorDetails.commit();
        instance.progressModelUpdate.setCurrentTrack(option);
        instance.progressModelComplete.setCurrentTrack(option);
        // Passing true makes storeToTinyDB push the pending progress when needsUpdate finds it
        // non-empty.
        storeToTinyDB(modelType.progress, true);
        // getCurrentSetID may call CourseInfo.resetSetID when the new career has no six-character
        // set stored yet.
        String current_level = getCurrentSetID().substring(2, 4);
        mFirebaseAnalytics.setUserProperty("current_level", current_level);
        CourseInfo.getInstance().setLevelCountMap();
        Bundle bundle = new Bundle();
        bundle.putString("career", option);
        mFirebaseAnalytics.logEvent("career_selection", bundle);
        mFirebaseAnalytics.setUserProperty("career", option);
        // Choosing EM clears "fetched_status_email", so the email status is fetched again.
        if (option.equals("EM")) {
            storeBooleanCompletion("fetched_status_email", false);
        }
    }

    /**
     * Normalises a career and set and records it as that career's current set. "GR" is stored as
     * "GE". Non-grammar IDs are cut to their last four characters and prefixed with the career:
     * ("ge", "XXIL13") gives "GEIL13". The entry in both models is replaced or appended, and
     * nothing changes when the value is the same.
     */
    public void setCareerSetID(String career, String id) {
        String careerName = career.toUpperCase(Locale.ENGLISH);
        String finalID = careerName;
        if (finalID.equals("GR")) finalID = "GE";
        // Grammar-level IDs, as CourseInfo decides, keep their full form and get no career prefix
        // below.
        if (id.length() > 4 && !CourseInfo.getInstance().isGrammarLevel(id)) id = id.substring(id.length() - 4);
        // RE and HO outside BL, and BP inside IL, remap "46" to the band's "01" and "61" to its
        // "13": for RE, "IL61" becomes "IL13". contains matches those digits anywhere in the ID.
        if (!id.contains("BL") && (careerName.equalsIgnoreCase("RE") || careerName.equalsIgnoreCase("HO") || (careerName.equalsIgnoreCase("BP") && (id.contains("IL"))))) {
            if (id.contains("46")) {
                id = id.substring(0, 2) + "01";
            } else if (id.contains("61")) {
                id = id.substring(0, 2) + "13";
            }
        }
        // From here careerName is CourseInfo's short name; the model entries are keyed by it, not
        // by the two-letter code.
        careerName = CourseInfo.getInstance().getCareerNameShort(finalID.toUpperCase(Locale.ENGLISH));
        // Only non-grammar IDs receive the career prefix, which gives the six-character form
        // getCurrentSetID accepts.
        if (!CourseInfo.getInstance().isGrammarLevel(id))
            id = finalID.toUpperCase(Locale.ENGLISH) + id;
        List<ProgressRequestModelCurrentSetItem> listOfCurrentSet = new ArrayList<>();
        List<ProgressRequestModelCurrentSetItem> listOfCurrentSetUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getCurrentSet() != null)
            listOfCurrentSet = instance.getProgressModelComplete().getCurrentSet();
        if (instance.getProgressModelUpdate().getCurrentSet() != null)
            listOfCurrentSetUpdate = instance.getProgressModelUpdate().getCurrentSet();
        // Finds the career's existing entry so a changed set replaces it instead of adding a
        // second entry for the same name.
        int currentSetIndex = getLastIndexCurrentSet(listOfCurrentSet, careerName);
        String lastSet = null;
        if (currentSetIndex != -1)
            lastSet = listOfCurrentSet.get(currentSetIndex).getValue();
        // An unchanged set returns without saving or writing the preference.
        if (lastSet == null || !lastSet.equals(id)) {
            ProgressRequestModelCurrentSetItem progressRequestModelCurrentSetItem = new ProgressRequestModelCurrentSetItem();
            // With a null short name no item is stored, but the models are still saved and the
            // preference below is still written.
            if (careerName != null) {
                progressRequestModelCurrentSetItem.setName(careerName);
                progressRequestModelCurrentSetItem.setValue(id);
                if (currentSetIndex != -1)
                    listOfCurrentSet.set(currentSetIndex, progressRequestModelCurrentSetItem);
                else
                    listOfCurrentSet.add(progressRequestModelCurrentSetItem);
                currentSetIndex = getLastIndexCurrentSet(listOfCurrentSetUpdate, careerName);
                if (currentSetIndex != -1)
                    listOfCurrentSetUpdate.set(currentSetIndex, progressRequestModelCurrentSetItem);
                else
                    listOfCurrentSetUpdate.add(progressRequestModelCurrentSetItem);
            }
            instance.getProgressModelComplete().setCurrentSet(listOfCurrentSet);
            instance.getProgressModelUpdate().setCurrentSet(listOfCurrentSetUpdate);
            storeToTinyDB(modelType.progress, false);
            // The preference key uses finalID, so a "GR" call writes "GE_setId".
            storeStringUserDetails(finalID + "_setId", id);
        }
    }

    public void setCertificateCost(int cost) {
        editorSettings.putInt("certificate_cost", cost);
        editorSettings.apply();
    }

    public void setCertificateId(String certificate_ID) {
        editorSettings.putString("certificate_id_latest", certificate_ID);
        editorSettings.apply();
    }

    /**
     * sortCertificates runs right away, so passing null throws after the field has already been
     * set.
     */
    public void setCertificateList(CertificateList certificateList) {
        this.certificateList = certificateList;
        sortCertificates();
    }

    public void setCertificatesPaidRemaining(int remaining) {
        editorSettings.putInt("certificates_paid_remaining", remaining);
        editorSettings.apply();
    }

    public void setCertificatesRemaining(int remaining) {
        editorSettings.putInt("certificates_remaining", remaining);
        editorSettings.apply();
    }

    public void setConvoSpeakEnabled(boolean convoSpeak) {
        editorSettings.putBoolean("convoSpeak", convoSpeak);
        editorSettings.apply();
    }

    public void setCourseHistory(List<CourseHistory> courseHistory) {
        this.courseHistory = courseHistory;
    }

    /**
     * Also saved to TinyDB so getCourseView can recover it after a restart; a null here stores a
     * null object there.
     */
    public void setCourseView(EnrolledCourses courseView) {
        this.courseView = courseView;
        tinyObject.putObject("courseView", courseView);
    }


    /**
     * Ignores null IDs and IDs shorter than four characters, which the substring calls would
     * otherwise reject.
     */
    public void setCurrentCareerSetID(String setID) {
        if (setID == null || setID.length() < 4)
            return;
        mFirebaseAnalytics.setUserProperty("currentset", setID);
        // Characters 2–4 give the band: "GEIL13" gives "IL".
        mFirebaseAnalytics.setUserProperty("current_level", setID.substring(2, 4));
        setCareerSetID(getCurrentCareer(), setID);
    }

    public void setDifficultyLevel(String difficultyLevel) {
        storeStringUserSettings("difficultyLevel", difficultyLevel);
    }

    /**
     * Zero or negative counts become 1, which matches the getter's default.
     */
    public void setEndTestCount(int end_test_count) {
        if (end_test_count <= 0)
            end_test_count = 1;
        editorSettings.putInt("end_test_count_firebase", end_test_count);
        // The test counters and test type use commit, which writes synchronously and blocks the
        // calling thread until it finishes.
        editorSettings.commit();
    }

    public void setEndTestCountUser(int end_test_count) {
        editorSettings.putInt("end_test_count_user", end_test_count);
        editorSettings.commit();
    }

    public void setEndTestURI(String End_uri) {
        editorSettings.putString("end_test_uri_firebase", End_uri);
        editorSettings.commit();
    }

    /**
     * Written to TinyDB first and then kept in memory, so the getter does not reload it.
     */
    public void setZensatraTalkAuthCredentials(ZensatraTalkAuthCredentials zensatraTalkAuthCredentials) {
        tinyDB.putObject("talkCredentials", zensatraTalkAuthCredentials);
        this.zensatraTalkAuthCredentials = zensatraTalkAuthCredentials;
    }

    /**
     * Not saved; the token lasts only as long as this instance.
     */
    public void setZensatraTalkToken(ZensatraTalkToken zensatraTalkToken) {
        this.zensatraTalkToken = zensatraTalkToken;
    }

    public void setZensatraTalkUserDetails(StudentDetails studentDetails) {
        TinyDB.getInstance().putObject("talkUserDetails", studentDetails);
        this.zensatraTalkUserDetails = studentDetails;
    }

    public void setFetchStatusMid(boolean status) {
        editorSettings.putBoolean("fetchedMidPlacementStatus", status);
        editorSettings.apply();
    }

    public void setFetchStatusPlacement(boolean status) {
        editorSettings.putBoolean("fetchedPlacementStatus", status);
        editorSettings.apply();
    }

    public void setFirstClassCompleted(boolean isFirstClassCompleted) {
        storeBooleanUserDetails("isFirstClassCompleted", isFirstClassCompleted);
    }

    public void setIsCertificateUnlimited(boolean isUnlimited) {
        editorSettings.putBoolean("certificates_paid_unlimited", isUnlimited);
        editorSettings.apply();
    }

    public void setIsSuperVerifiedStatus(boolean isVerified) {
        editorSettings.putBoolean("superverified_status", isVerified);
        editorSettings.apply();
    }

    /**
     * Receives a page that getJobList asked for. A stored page of 0 or less, which getJobList sets
     * for page 1, replaces the cache; otherwise the results are appended to the cached list in
     * place. It then stores the page number and the server's total count.
     */
    public void setJobList(int pageNo, JobModelResponse response) {
        // The append path needs a cached list from an earlier first page.
        if (getIntegerProgress("jobListPage", 0) <= 0) {
            jobList = response;
        } else {
            // Appends directly to the cached results list, so callers holding the earlier
            // JobModelResponse see the new items too.
            List<JobModelResponseDataResultsItem> origList = jobList.getData().getResults();
            origList.addAll(response.getData().getResults());
            jobList.getData().setResults(origList);
        }
        // After page 2 arrives, 2 is stored, which lets getJobList serve pages 1 and 2 from the
        // cache.
        storeIntegerProgress("jobListPage", pageNo);
        storeIntegerProgress("jobListCount", response.getData().getCount());
    }

    public void setLang(Context context, String lang) {
        Constants.setLocale(context, lang);
        storeStringUserDetails("language", lang);
        mFirebaseAnalytics.setUserProperty("language", lang);
    }

    public void setLevelPaymentCertificate(String level) {
        editorSettings.putString("level_certificate", level);
        editorSettings.apply();
    }

    /**
     * Keeps only the region part of a locale tag: "en_IN" gives "IN" and "en-US" gives "US". A
     * value without a separator is stored as it is.
     */
    public void setLocale(String locale) {
        if (locale.contains("_") || locale.contains("-")) {
            // split("_")[1] takes the second part only, so "zh_Hant_TW" gives "Hant".
            if (locale.split("_").length > 1) locale = locale.split("_")[1];
            if (locale.split("-").length > 1) locale = locale.split("-")[1];
        }
        storeStringUserSettings("locale", locale);
    }

    public void setMidTestCountUser(int mid_test_count) {
        editorSettings.putInt("mid_test_count_user", mid_test_count);
        editorSettings.commit();
    }

    public void setMidTestForceShowUser(boolean show) {
        editorSettings.putBoolean("mid_test_force_show_user", show);
        editorSettings.commit();
    }

    public void setNotificationShown(boolean status) {
        editorSettings.putBoolean("notification_already_shown", status);
        editorSettings.apply();
    }

    public void setPaymentId(String payment_id) {
        editorSettings.putString("id_payment", payment_id);
        editorSettings.apply();
    }

    public void setPlacementIncompleteStatus(boolean status) {
        editorSettings.putBoolean("placement_incomplete_status", status);
        editorSettings.commit();
    }

    public void setPremiumCourseCost(String course, int cost) {
        editorSettings.putInt(course + "_final_cost", cost);
        editorSettings.apply();
    }

    public void setPriceSuperVerified(int cost) {
        editorSettings.putInt("price_for_super_verified", cost);
        editorSettings.apply();
    }

    public void setPriceVerified(int cost) {
        editorSettings.putInt("price_for_verified", cost);
        editorSettings.apply();
    }

    /**
     * Converts active product amounts to stored costs by truncating to an int and multiplying by
     * 100: 499 gives 49900 and 99.5 gives 9900. "certificate_new" and "voice" go to their
     * dedicated setters; other names become "<name>_cost", for example "resume" goes to the key
     * getResumeCost reads.
     */
    public void setProductPrices(List<ProductListDataResultsItem> products) {
        for (ProductListDataResultsItem product : products) {
            // Inactive products are skipped, so their previously stored costs stay.
            if (product.getIsActive()) {
                switch (product.getName()) {
                    case "certificate_new":
                        setCertificateCost(product.getAmount().intValue() * 100);
                        break;
                    case "voice":
                        setVoiceCost(product.getAmount().intValue() * 100);
                        break;
                    default:
                        storeIntegerUserSettings(product.getName() + "_cost", product.getAmount().intValue() * 100);
                        break;
                }
            }
        }
    }

    public void setProductSKU(String sku) {
        editorSettings.putString("productSKU", sku);
        editorSettings.apply();
    }

    public void setProgressModelComplete(ProgressRequestModel progressModelComplete) {
        this.progressModelComplete = progressModelComplete;
    }

    public void setProgressModelUpdate(ProgressRequestModel progressModelUpdate) {
        this.progressModelUpdate = progressModelUpdate;
    }

    public void setPromptEnabled(boolean prompt) {
        editorSettings.putBoolean("prompt", prompt);
        editorSettings.apply();
    }

    public void setPurchaseToken(String subscriptionName, String orderId) {
        editorSettings.putString(subscriptionName, orderId);
        editorSettings.apply();
    }

    public void setResumeCost(int cost) {
        editorSettings.putInt("resume_cost", cost);
        editorSettings.apply();
    }

    public void setSoundEnabled(boolean sounds) {
        editorSettings.putBoolean("sounds", sounds);
        editorSettings.apply();
    }


    public void setStatusTest(boolean stat_test) {
        editorSettings.putBoolean("stat_test", stat_test);
        editorSettings.apply();
    }

    public void setStatusUpdate(boolean update_status) {
        editorSettings.putBoolean("update_app_status", update_status);
        editorSettings.apply();
    }

    public void setTalkCost(int cost) {
        editorSettings.putInt("talk_price", cost);
        editorSettings.apply();
    }

    public void setTalkUrl(String url) {
        editorSettings.putString("talk_url", url);
        editorSettings.apply();
    }

    public void setTestType(int test_type) {
        editorSettings.putInt("test_type_evaluation", test_type);
        editorSettings.commit();
    }

    /**
     * Creates the LiveData once, so existing observers keep receiving updates; setValue must run
     * on the main thread.
     */
    public void setUpcomingSchedules(List<UpcomingSchedule> upcomingSchedules) {
        if (this.upcomingSchedules == null)
            this.upcomingSchedules = new MutableLiveData<>();
        this.upcomingSchedules.setValue(upcomingSchedules);
    }

    public void setUpcomingSubscriptions(List<UpcomingSubscriptions> upcomingSubscriptions) {
        this.upcomingSubscriptions = upcomingSubscriptions;
    }

    public void setUserCourse(Course userCourse) {
        this.userCourse = userCourse;
    }

    /**
     * Overwrites the stored name or email only with non-empty values; a null userData throws, is
     * caught and changes nothing.
     */
    public void setUserData(UserResponseModelData userData) {
        try {
            if (null != userData.getFirstName() && !userData.getFirstName().equals(""))
                storeStringUserDetails("userName", userData.getFirstName());
            if (null != userData.getEmail() && !userData.getEmail().equals(""))
                storeStringUserDetails("email", userData.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserModelComplete(UserRequestModel userModelComplete) {
        this.userModelComplete = userModelComplete;
    }

    /**
     * Writes through the static instance rather than this, which is the same object while the
     * singleton is alive.
     */
    public void setUserModelUpdate(UserRequestModel userModelUpdate) {
        instance.userModelUpdate = userModelUpdate;
    }

    public void setUserTalkStatus(Integer stage) {
        storeIntUserDetails("talkStage", stage);
    }

    public void setVibEnabled(boolean vibration) {
        editorSettings.putBoolean("vibration", vibration);
        editorSettings.apply();
    }

    /**
     * getVoiceCost is called first so voiceCost holds a new LiveData before setValue; setValue
     * requires the main thread, and the cost is then persisted.
     */
    public void setVoiceCost(int cost) {
        getVoiceCost();
        voiceCost.setValue(cost);
        editorSettings.putInt("voice_cost", cost);
        editorSettings.apply();
    }

    public void setVoiceName(String voiceName) {
        storeStringUserDetails("voiceName", voiceName);
    }

    public boolean soundEnabled() {
        return userSettings.getBoolean("sounds", true);
    }

    /**
     * Stops the guide when no fragment is given, when nothing is tracked, or when the caller's
     * fragment id matches the tracked one, and only while the player is playing. An
     * IllegalStateException from the player is caught.
     */
    public void stopMediaPlayer(Fragment fragment) {
        try {
            // A null argument means stop regardless of which fragment started playback.
            if (fragment == null || playingFragment == null || playingFragment.getId() == fragment.getId())
                if (mpq != null && mpq.isPlaying()) {
                    mpq.stop();
                    mpq.reset();
                    mpq.release();
                    mpq = null;
                }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a rolling history of at most five scores per key in TinyDB and mirrors it into the
     * skill-grammar accuracy lists of both models. The two models share the same item and history
     * list.
     */
    public void storeAccuracyOverTime(String key, Float valueToAdd) {
        // Keys in this list already hold whole-number values; every other key holds a fraction
        // that is scaled by 100.
        final String[] valueX100 = new String[]{"spelling", "shuffle", "swipe", "flip", "memorization", "moonwalk", "pillar"};
        ArrayList<Integer> history = tinyObject.getListInt(key);
        // At exactly five entries the oldest is removed first, so adding keeps a window of five.
        if (history.size() == 5) {
            history.remove(0);
        }
        // Examples: key "quiz" with 0.834 gives 83.4, rounded to 83; key "spelling" with 7.6
        // rounds to 8.
        int valueToAddFinal = Math.round(Arrays.asList(valueX100).contains(key) ? valueToAdd : valueToAdd * 100); // convert to 100s or not
        history.add(valueToAddFinal);
        ProgressRequestModelSkillGrammar skillGrammar = new ProgressRequestModelSkillGrammar(), skillGrammarUpdate = new ProgressRequestModelSkillGrammar();
        if (this.getProgressModelComplete().getSkillGrammar() != null)
            skillGrammar = this.getProgressModelComplete().getSkillGrammar();
        if (this.getProgressModelUpdate().getSkillGrammar() != null)
            skillGrammarUpdate = this.getProgressModelUpdate().getSkillGrammar();
        List<ProgressRequestModelSkillGrammarAccuracyOverTimeItem> accuracyOverTimeList = new ArrayList<>(), accuracyOverTimeListUpdate = new ArrayList<>();
        if (skillGrammar.getAccuracyOverTime() != null)
            accuracyOverTimeList = skillGrammar.getAccuracyOverTime();

        if (skillGrammarUpdate.getAccuracyOverTime() != null)
            accuracyOverTimeListUpdate = skillGrammarUpdate.getAccuracyOverTime();

        ProgressRequestModelSkillGrammarAccuracyOverTimeItem accuracyOverTimeItem = new ProgressRequestModelSkillGrammarAccuracyOverTimeItem();
        accuracyOverTimeItem.setName(key);
        accuracyOverTimeItem.setValue(history);
        // An existing entry with the key is replaced, so each model keeps one entry per key
        // instead of one per score.
        int lastIndexAoT = getLastIndexAOT(accuracyOverTimeList, key);
        if (lastIndexAoT != -1)
            accuracyOverTimeList.set(lastIndexAoT, accuracyOverTimeItem);
        else
            accuracyOverTimeList.add(accuracyOverTimeItem);
        int lastIndexAoTUpdate = getLastIndexAOT(accuracyOverTimeListUpdate, key);
        if (lastIndexAoTUpdate != -1)
            accuracyOverTimeListUpdate.set(lastIndexAoTUpdate, accuracyOverTimeItem);
        else
            accuracyOverTimeListUpdate.add(accuracyOverTimeItem);
        skillGrammar.setAccuracyOverTime(accuracyOverTimeList);
        skillGrammarUpdate.setAccuracyOverTime(accuracyOverTimeListUpdate);
        instance.getProgressModelComplete().setSkillGrammar(skillGrammar);
        instance.getProgressModelUpdate().setSkillGrammar(skillGrammarUpdate);
        storeToTinyDB(modelType.progress, false);
        // The raw history is saved after the models, under the same key that
        // retrieveAccuracyOverTime reads.
        tinyObject.putListInt(key, history);
    }

    /**
     * Overwrites the raw history with a copy of the synced values without trimming them to five;
     * the models are not touched.
     */
    public void storeAccuracyOverTimeFromSync(String key, List<Integer> value) {
        ArrayList<Integer> history = new ArrayList<>(value.size());
        history.addAll(value);
        tinyObject.putListInt(key, history);
    }

    public void storeAppBannerResponse(List<Advertisement> advertisement) {
        this.appBannerContent = advertisement;
    }

    /**
     * Appends the badge to both models' badge lists, saves without pushing and logs
     * "Badge_unlocked". Existing lists must be ArrayLists for the casts, and the same badge stored
     * twice appears twice.
     */
    public final void storeBadgesAchieved(String badgeId) {
        ArrayList<String> listOfBadges = null, listOfBadgesUpdate = null;
        if (instance.getProgressModelComplete().getBadges() != null)
            listOfBadges = (ArrayList<String>) instance.getProgressModelComplete().getBadges();
        else
            listOfBadges = new ArrayList<>();
        if (instance.getProgressModelUpdate().getBadges() != null)
            listOfBadgesUpdate = (ArrayList<String>) instance.getProgressModelUpdate().getBadges();
        else
            listOfBadgesUpdate = new ArrayList<>();
        // There is no duplicate check before these adds.
        listOfBadges.add(badgeId);
        listOfBadgesUpdate.add(badgeId);
        instance.getProgressModelComplete().setBadges(listOfBadges);
        instance.getProgressModelUpdate().setBadges(listOfBadgesUpdate);
        storeToTinyDB(modelType.progress, false);
        Bundle bundle = new Bundle();
        bundle.putString("Name", badgeId);
        mFirebaseAnalytics.logEvent("Badge_unlocked", bundle);
    }

    public final void storeBoolean(String category, String key, boolean value) {
        SharedPreferences.Editor e = ApplicationClass.getContext().getSharedPreferences(category, Context.MODE_PRIVATE).edit();
        e.putBoolean(key, value);
        e.apply();
    }

    public void storeBooleanCompletion(String key, boolean value) {
        editorCompletion.putBoolean(key, value);
        editorCompletion.apply();
    }

    /**
     * Queues the write with apply and then commits synchronously, returning commit's success flag
     * to the caller.
     */
    public boolean storeBooleanProgress(String key, boolean value) {
        editorProgress.putBoolean(key, value);
        editorProgress.apply();
        return editorProgress.commit();
    }

    public void storeBooleanUserDetails(String key, boolean value) {
        editorDetails.putBoolean(key, value);
        editorDetails.apply();
    }

    public final void storeCareerTotalScore(int score) {
        getWalletManager().storeCareerTotalScore(score);
    }

    /**
     * Records one comprehension attempt with a copy of the submitted answers, appending it to both
     * models. A completed attempt also sets the progress flag and checks badges for the first six
     * characters of the key, so keys need at least six characters.
     */
    public final void storeComprehensionCompletion(Fragment fragment, String key, final boolean value, ArrayList<Integer> ansSubmitted, String StartTime, String EndTime, int Score) {
        // The copy keeps later changes to the caller's list out of the stored item; the analytics
        // bundle below uses the original list.
        ArrayList<Integer> answersList = new ArrayList<Integer>(ansSubmitted);
        List<ProgressRequestModelComprehensionsItem> listOfComprehension = new ArrayList<>();
        List<ProgressRequestModelComprehensionsItem> listOfComprehensionUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getComprehensions() != null)
            listOfComprehension = instance.getProgressModelComplete().getComprehensions();
        if (instance.getProgressModelUpdate().getComprehensions() != null)
            listOfComprehensionUpdate = instance.getProgressModelUpdate().getComprehensions();
        ProgressRequestModelComprehensionsItem progressRequestModelComprehensionsItem = new ProgressRequestModelComprehensionsItem();
        progressRequestModelComprehensionsItem.setIdEntity(getCurrentSessionNameForIDEntity() + "_" + key);
        progressRequestModelComprehensionsItem.setAnswerCMList(answersList);
        progressRequestModelComprehensionsItem.setStartTime(StartTime);
        progressRequestModelComprehensionsItem.setEndTime(EndTime);
        progressRequestModelComprehensionsItem.setScore(Score);
        progressRequestModelComprehensionsItem.setName(key);
        progressRequestModelComprehensionsItem.setIscomplete(value);
        listOfComprehension.add(progressRequestModelComprehensionsItem);
        listOfComprehensionUpdate.add(progressRequestModelComprehensionsItem);
        instance.getProgressModelComplete().setComprehensions(listOfComprehension);
        instance.getProgressModelUpdate().setComprehensions(listOfComprehensionUpdate);
        storeToTinyDB(modelType.progress, false);
        if (value) {
            storeBooleanProgress(key, true);
            // checkBadges receives the set part of the key, for example "GEIL13" from a longer
            // item key.
            CourseInfo.getInstance().checkBadges(fragment, key.substring(0, 6));
        }

        Bundle bundle = new Bundle();
        bundle.putString("ComprehensionCompletion", key);
        bundle.putBoolean("isCompleted", value);
        bundle.putIntegerArrayList("ansSubmitted", ansSubmitted);
        bundle.putString("StartTime", StartTime);
        bundle.putString("EndTime", EndTime);
        mFirebaseAnalytics.logEvent("completion", bundle);
    }

    /**
     * Records a conversation attempt in both models, saves it without pushing, and on completion
     * sets the flag, checks badges and triggers a local "ConvoCompleted" event. Every later step
     * uses the rewritten key.
     */
    public final void storeConvoCompletion(Fragment fragment, String key, final boolean value, String path, String theme, String startTime, String endTime, int coins) {
        Boolean postToServer = false;
        // Unless the key starts with "GEBL", its first two characters become the current career:
        // with career "RE", "gePL0103" becomes "REPL0103". Keys need at least four characters.
        if (!key.substring(0, 4).equals("GEBL"))
            key = getCurrentCareer().toUpperCase(Locale.ENGLISH) + key.substring(2).toUpperCase(Locale.ENGLISH);
        List<ProgressRequestModelConversationsItem> listOfConversation = new ArrayList<>();
        List<ProgressRequestModelConversationsItem> listOfConversationUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getConversations() != null)
            listOfConversation = instance.getProgressModelComplete().getConversations();
        if (instance.getProgressModelUpdate().getConversations() != null)
            listOfConversationUpdate = instance.getProgressModelUpdate().getConversations();
        ProgressRequestModelConversationsItem progressRequestModelConversationsItem = new ProgressRequestModelConversationsItem();
        progressRequestModelConversationsItem.setIscomplete(value);
        progressRequestModelConversationsItem.setPath(path);
        progressRequestModelConversationsItem.setIdEntity(getCurrentSessionNameForIDEntity() + "_" + key);
        progressRequestModelConversationsItem.setMedium(theme);
        progressRequestModelConversationsItem.setScore(coins);
        progressRequestModelConversationsItem.setStartTime(startTime);
        progressRequestModelConversationsItem.setEndTime(endTime);
        progressRequestModelConversationsItem.setName(key);

        listOfConversation.add(progressRequestModelConversationsItem);
        listOfConversationUpdate.add(progressRequestModelConversationsItem);
        instance.getProgressModelComplete().setConversations(listOfConversation);
        instance.getProgressModelUpdate().setConversations(listOfConversationUpdate);
        // postToServer is false here and in triggerEvent, so this path only saves locally.
        storeToTinyDB(modelType.progress, postToServer);
        if (value) {
            storeBooleanProgress(key, true);
            CourseInfo.getInstance().checkBadges(fragment, key.substring(0, 6));
        }

        Bundle bundle = new Bundle();
        bundle.putString("ConvoCompletion", key);
        bundle.putBoolean("isCompleted", value);
        bundle.putString("path", path);
        bundle.putString("medium", theme);
        bundle.putString("StartTime", startTime);
        bundle.putString("EndTime", endTime);
        mFirebaseAnalytics.logEvent("completion", bundle);

        final String final_key = key;
        if (value) {
            // The anonymous HashMap subclass captures final_key, path and theme, which is why the
            // rewritten key is first copied into a final variable.
            Constants.triggerEvent("ConvoCompleted", new HashMap<String, Object>() {{
                put("Id", final_key);
                put("path", path);
                put("medium", theme);
            }}, postToServer);
        }
    }

    public void storeGameCoins(int coins) {
        getWalletManager().storeGameScore(coins);
    }

    /**
     * Records a game attempt in both models; a completed attempt also sets the progress flag,
     * checks badges and triggers a local "gameCompleted" event. Nothing here pushes to the server.
     */
    public final void storeGameCompletion(Fragment fragment, String key, final boolean value, ArrayList<String> wrongAns, String game, int score, String startTime, String endTime) {
        Boolean postToServer = false;
        // Saves the session models before the game item is added to the progress models.
        storeToTinyDB(modelType.session, false);
        List<ProgressRequestModelGamesItem> listOfGames = new ArrayList<>();
        List<ProgressRequestModelGamesItem> listOfGamesUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getGames() != null)
            listOfGames = instance.getProgressModelComplete().getGames();
        if (instance.getProgressModelUpdate().getGames() != null)
            listOfGamesUpdate = instance.getProgressModelUpdate().getGames();
        ProgressRequestModelGamesItem progressRequestModelGamesItem = new ProgressRequestModelGamesItem();
        progressRequestModelGamesItem.setName(key);
        progressRequestModelGamesItem.setIscomplete(value);
        progressRequestModelGamesItem.setGame(game);
        progressRequestModelGamesItem.setIdEntity(getCurrentSessionNameForIDEntity() + "_" + key);
        progressRequestModelGamesItem.setAnswerGAList(wrongAns);
        progressRequestModelGamesItem.setStartTime(startTime);
        progressRequestModelGamesItem.setScore(score);
        progressRequestModelGamesItem.setEndTime(endTime);
        progressRequestModelGamesItem.setName(key);

        listOfGames.add(progressRequestModelGamesItem);
        listOfGamesUpdate.add(progressRequestModelGamesItem);
        instance.getProgressModelComplete().setGames(listOfGames);
        instance.getProgressModelUpdate().setGames(listOfGamesUpdate);
        // The flag and badge check run before the progress save below, while
        // storeComprehensionCompletion saves first.
        if (value) {
            storeBooleanProgress(key, true);
            CourseInfo.getInstance().checkBadges(fragment, key.substring(0, 6));
        }
        storeToTinyDB(modelType.progress, postToServer);
        Bundle bundle = new Bundle();
        bundle.putString("GameCompletion", key);
        bundle.putBoolean("isCompleted", value);
        bundle.putStringArrayList("wrongAns", wrongAns);
        bundle.putString("game", game);
        bundle.putInt("Score", score);
        bundle.putString("StartTime", startTime);
        bundle.putString("EndTime", endTime);
        mFirebaseAnalytics.logEvent("completion", bundle);

        final String final_key = key;
        if (value) {
            Constants.triggerEvent("gameCompleted", new HashMap<String, Object>() {{
                put("Id", final_key);
                // The wrong answers are sent as their list string, for example "[a, b]".
                put("wrongAns", String.valueOf(wrongAns));
                put("game", game);
            }}, postToServer);
        }
    }

    public final void storeIntUserDetails(String key, int value) {
        editorDetails.putInt(key, value);
        editorDetails.apply();
    }

    public final void storeIntegerProgress(String key, int value) {
        editorProgress.putInt(key, value);
        editorProgress.apply();
    }

    public void storeIntegerUserSettings(String key, int value) {
        editorSettings.putInt(key, value);
        editorSettings.apply();
    }

    public void storeLastDayUpdateShown(String key, long day) {
        editorCommon.putLong(key, day);
        editorCommon.apply();
    }

    public void storeOtherScore(int score) {
        getWalletManager().storeOtherScore(score);
    }

    /**
     * Records the placement in both models and the progress file, seeds every career's starting
     * set through setInitialSet, logs it, and finally saves and pushes the progress.
     */
    public void storePlacedLevel(String level) {
        instance.getProgressModelComplete().setPlacementLevel(level);
        instance.getProgressModelUpdate().setPlacementLevel(level);
        storeStringUserProgress("placement", level);
        // Each setCareerSetID call inside setInitialSet saves locally; only the final call below
        // pushes.
        setInitialSet(level);
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        mFirebaseAnalytics.logEvent("Placement", bundle);
        // Passing true sends the accumulated current-set changes together with the placement in
        // one push.
        storeToTinyDB(modelType.progress, true);
    }

    public final void storePlacementValues(String question, String answer) {
        // Characters 9–11 of the question ID give its number, so IDs need at least 11 characters.
        // "01", "02" and "04" are stored, and every other number is ignored.
        switch (question.substring(9, 11)) {
            case "01":
                storeStringUserDetails("whyLearnEnglish", answer);
                break;
            case "02":
                storeStringUserDetails("dailyTime", answer);
                // The desired time is written into the app-level info of both user models, each
                // created when missing, and then saved without pushing.
                UserRequestModelAppLevelInfo userRequestModelAppLevelInfo = new UserRequestModelAppLevelInfo(), userRequestModelAppLevelInfoUpdate = new UserRequestModelAppLevelInfo();
                if (userModelComplete.getAppLevelInfo() != null)
                    userRequestModelAppLevelInfo = userModelComplete.getAppLevelInfo();
                if (userModelUpdate.getAppLevelInfo() != null)
                    userRequestModelAppLevelInfoUpdate = userModelUpdate.getAppLevelInfo();
                userRequestModelAppLevelInfo.setDesiredTimeSpent(answer);
                userRequestModelAppLevelInfoUpdate.setDesiredTimeSpent(answer);
                userModelComplete.setAppLevelInfo(userRequestModelAppLevelInfo);
                userModelUpdate.setAppLevelInfo(userRequestModelAppLevelInfoUpdate);
                storeToTinyDB(modelType.user, false);
                break;
            case "04":
                // An answer matching the localised female string gives "female"; any other answer
                // gives "male".
                answer = answer.equalsIgnoreCase(("" + ApplicationClass.getContext().getResources().getText(R.string.female))) ? "female" : "male";
                storeStringUserDetails("gender", answer);
                userModelComplete.setGender(answer);
                userModelUpdate.setGender(answer);
                storeToTinyDB(modelType.user, false);
                break;
        }
    }

    /**
     * Adds the practice questions only to the pending model, together with the coins earned in
     * games from the progress file; the full model does not get them.
     */
    public void storePracticeGameProgress(ArrayList<ProgressRequestModelGameQuestionsItem> gameQuestions) {
        List<ProgressRequestModelGameQuestionsItem> listOfGameQuestions = new ArrayList<>();
        if (instance.progressModelUpdate.getGameQuestions() != null)
            listOfGameQuestions = instance.progressModelUpdate.getGameQuestions();
        listOfGameQuestions.addAll(gameQuestions);
        instance.progressModelUpdate.setGameQuestions(listOfGameQuestions);
        // The stored total replaces the previous value rather than being added to it.
        instance.progressModelUpdate.setCoinsEarned(getIntegerProgress("coins_earned_in_games", 0));
        storeToTinyDB(modelType.progress, false);
    }

    /**
     * Records one answered question in both models. A wrong answer first adds the question to a
     * review group through the database helper. The ID is split into name (0–11), area (11–13) and
     * type (13–15), so IDs shorter than 15 characters throw; the exception is caught after the
     * review-group call has already run.
     */
    public final void storeQnCompletion(String qnID, boolean ansValue, String wrongAns, String startTime, String endTime) {
        if (qnID == null)
            return;
        if (wrongAns != null) {
            // One replaceAll pass turns four spaces into two, so the loop repeats: "a    b"
            // becomes "a  b" and then "a b".
            while (wrongAns.contains("  ")) {
                wrongAns = wrongAns.replaceAll(" {2}", " ");
            }
            // An empty or single-space wrong answer is stored as "<blank>"; a null one stays null.
            if (wrongAns.equals("") || wrongAns.equals(" ")) {
                wrongAns = "<blank>";
            }
        }


        try {
            // Uses instance.databaseHelper, which clearInstance nulls and reAssignDbHelperInstance
            // restores.
            if (!ansValue) instance.databaseHelper.addKeywordToReviewGroup(-1, qnID);
            // Example split: characters 0–11 give the name, 11–13 the area and 13–15 the type.
            String finalKey = qnID.substring(0, 11);
            final String skillCharacters = qnID.substring(11, 13);
            String skillString = qnID.substring(13, 15);

            List<ProgressRequestModelQuestionsItem> listOfQuestions = new ArrayList<>();
            List<ProgressRequestModelQuestionsItem> listOfQuestionsUpdate = new ArrayList<>();
            if (instance.getProgressModelComplete().getQuestions() != null)
                listOfQuestions = instance.getProgressModelComplete().getQuestions();
            if (instance.getProgressModelUpdate().getQuestions() != null)
                listOfQuestionsUpdate = instance.getProgressModelUpdate().getQuestions();
            ProgressRequestModelQuestionsItem progressRequestModelQuestionsItem = new ProgressRequestModelQuestionsItem();
            progressRequestModelQuestionsItem.setName(finalKey);
            progressRequestModelQuestionsItem.setQuestionType(skillString);
            progressRequestModelQuestionsItem.setIdEntity(getCurrentSessionNameForIDEntity() + "_" + qnID);
            progressRequestModelQuestionsItem.setAnswerQE(wrongAns);
            progressRequestModelQuestionsItem.setEndTime(endTime);
            progressRequestModelQuestionsItem.setStartTime(startTime);
            //------Question area, I.e the Skill----
            progressRequestModelQuestionsItem.setQuestionArea(skillCharacters);

            progressRequestModelQuestionsItem.setIscomplete(ansValue);
            listOfQuestions.add(progressRequestModelQuestionsItem);
            listOfQuestionsUpdate.add(progressRequestModelQuestionsItem);
            instance.getProgressModelComplete().setQuestions(listOfQuestions);
            instance.getProgressModelUpdate().setQuestions(listOfQuestionsUpdate);

            storeToTinyDB(modelType.progress, false);
            Bundle bundle = new Bundle();
            bundle.putString("QnCompletion", qnID);
            bundle.putBoolean("isCorrect", ansValue);
            bundle.putString("WrongAns", wrongAns);
            bundle.putString("StartTime", startTime);
            bundle.putString("EndTime", endTime);
            mFirebaseAnalytics.logEvent("completion", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void storeQnSetCompletion(Fragment fragment, String key, final boolean value, int Score, String theme, String startTime, String endTime) {
        List<ProgressRequestModelQuestionSetItem> listOfQuestionSet = new ArrayList<>();
        List<ProgressRequestModelQuestionSetItem> listOfQuestionSetUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getQuestionSet() != null)
            listOfQuestionSet = instance.getProgressModelComplete().getQuestionSet();
        if (instance.getProgressModelUpdate().getQuestionSet() != null)
            listOfQuestionSetUpdate = instance.getProgressModelUpdate().getQuestionSet();
        ProgressRequestModelQuestionSetItem progressRequestModelQuestionSetItem = new ProgressRequestModelQuestionSetItem();
        progressRequestModelQuestionSetItem.setTheme(theme);
        progressRequestModelQuestionSetItem.setIdEntity(getCurrentSessionNameForIDEntity() + "_" + key);
        progressRequestModelQuestionSetItem.setStartTime(startTime);
        progressRequestModelQuestionSetItem.setEndTime(endTime);
        progressRequestModelQuestionSetItem.setName(key);
        progressRequestModelQuestionSetItem.setScore(Score);
        progressRequestModelQuestionSetItem.setIscomplete(value);
        listOfQuestionSet.add(progressRequestModelQuestionSetItem);
        listOfQuestionSetUpdate.add(progressRequestModelQuestionSetItem);
        instance.getProgressModelComplete().setQuestionSet(listOfQuestionSet);
        instance.getProgressModelUpdate().setQuestionSet(listOfQuestionSetUpdate);
        if (value) {
            storeBooleanProgress(key, true);
            // Keys starting with ct, rt or ht in any case hit this empty statement and skip the
            // badge check; the others check badges for their first six characters.
            if (key.substring(0, 2).equalsIgnoreCase("ct") || key.substring(0, 2).equalsIgnoreCase("rt") || key.substring(0, 2).equalsIgnoreCase("ht"))
                ;
            else
                CourseInfo.getInstance().checkBadges(fragment, key.substring(0, 6));
            // The event is triggered locally with postToServer false.
            Constants.triggerEvent("QnSetCompleted", new HashMap<String, Object>() {{
                put("Id", key);
            }}, false);
        }
        storeToTinyDB(modelType.progress, false);
        Bundle bundle = new Bundle();
        bundle.putString("QnSetCompletion", key);
        bundle.putBoolean("isCompleted", value);
        bundle.putInt("score", Score);
        bundle.putString("theme", theme);
        bundle.putString("StartTime", startTime);
        bundle.putString("EndTime", endTime);
        mFirebaseAnalytics.logEvent("completion", bundle);
    }

    /**
     * Adds value to the stored referral count (a negative value lowers it) and copies the new
     * total into both user models before saving them without a push. With 2 stored and value 1,
     * both models get 3.
     */
    void storeRefCount(int value) {
        storeIntegerProgress("refCount", getIntegerProgress("refCount", 0) + value);
        userModelUpdate.setNoReferrals(getIntegerProgress("refCount", 0));
        instance.userModelComplete.setNoReferrals(getIntegerProgress("refCount", 0));
        storeToTinyDB(modelType.user, false);
    }

    /**
     * Marks a scheduled set complete; for the IN career it also stores the category under "mock_"
     * plus the set from its fifth character on, and checks badges without a fragment.
     */
    public final void storeScheduleCompletion(String set, String category) {
        storeSetCompleted(set);
        storeBooleanProgress(set, true);
        if (getCurrentCareer().equalsIgnoreCase("IN")) {
            // The set needs at least six characters for the badge check below.
            storeStringUserDetails("mock_" + set.substring(4), category);
            CourseInfo.getInstance().checkBadges(null, set.substring(0, 6));
        }
    }

    /**
     * Appends the finished set to both models, saves them, sets the progress flag and logs "Sets
     * completed" through AppEventsLogger. When the set's level number equals the current career's
     * level count, it also records the level from the set's first four characters.
     */
    public void storeSetCompleted(String set) {
        List<ProgressRequestModelSetsItem> listOfSets = new ArrayList<>();
        List<ProgressRequestModelSetsItem> listOfSetsUpdate = new ArrayList<>();
        if (instance.getProgressModelComplete().getSets() != null)
            listOfSets = instance.getProgressModelComplete().getSets();
        if (instance.getProgressModelUpdate().getSets() != null)
            listOfSetsUpdate = instance.getProgressModelUpdate().getSets();
        ProgressRequestModelSetsItem progressRequestModelSetsItem = new ProgressRequestModelSetsItem();

        progressRequestModelSetsItem.setName(set);
        progressRequestModelSetsItem.setIscomplete(true);
        listOfSets.add(progressRequestModelSetsItem);
        listOfSetsUpdate.add(progressRequestModelSetsItem);
        instance.progressModelComplete.setSets(listOfSets);
        instance.progressModelUpdate.setSets(listOfSetsUpdate);
        storeToTinyDB(modelType.progress, false);
        storeBooleanProgress(set, true);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SetName", set);
            // Logger failures are caught, so they cannot stop the level check below.
            AppEventsLogger logger = AppEventsLogger.newLogger(ApplicationClass.getContext());
            logger.logEvent("Sets completed", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getLevelCount(null) counts levels for the current context, so only the last set of a
        // level triggers storeLevelCompleted.
        if (CourseInfo.getInstance().getLevelNumber(set) == CourseInfo.getInstance().getLevelCount(null))
            storeLevelCompleted(set.substring(0, 4));
        eventToAnalytics(set);
        // Saves again to include any level or track items that storeLevelCompleted added.
        storeToTinyDB(modelType.progress, false);
    }

    public final void storeString(String category, String key, String value) {
        SharedPreferences.Editor e = ApplicationClass.getContext().getSharedPreferences(category, Context.MODE_PRIVATE).edit();
        e.putString(key, value);
        e.apply();
    }

    public void storeStringCompletion(String key, String value) {
        editorCompletion.putString(key, value);
        editorCompletion.apply();
    }

    public final void storeStringUserDetails(String key, String value) {
        editorDetails.putString(key, value);
        editorDetails.apply();
    }

    public void storeStringUserProgress(String key, String value) {
        editorProgress.putString(key, value);
        editorProgress.apply();
    }

    public void storeStringUserSettings(String key, String value) {
        editorSettings.putString(key, value);
        editorSettings.apply();
    }

    /**
     * Synchronized on this object, so concurrent saves do not interleave. Progress and user save
     * their pairs and push only when asked and the pending copy is non-empty; session saves
     * without a push; events saves nothing; transaction and all fall to the default branch, which
     * saves every model.
     */
    public synchronized void storeToTinyDB(modelType mode, Boolean postToServer) {
        try {
            switch (mode) {
                case progress:
                    tinyObject.putObject("progressModel", instance.progressModelComplete);
                    tinyObject.putObject("progressModelUpdate", instance.progressModelUpdate);
                    // A null postToServer would throw when unboxed here, after the local save; the
                    // exception is logged.
                    if (postToServer && needsUpdate(instance.progressModelUpdate)) {
                        ServerHelper.getInstance().dataSavedToServer(Constants.getCurrentTime());
                        getServerHelper().progressPut();
                    }
                    break;
                case user:
                    tinyObject.putObject("userModel", instance.userModelComplete);
                    tinyObject.putObject("userModelUpdate", instance.userModelUpdate);
                    if (postToServer && needsUpdate(instance.userModelUpdate))
                        getServerHelper().usersPut(false, null, null);
                    break;
                // Events are saved only by the default branch.
                case events:
                    break;
                case session:
                    tinyObject.putObject("sessionDetails", instance.sessionDetailsComplete);
                    tinyObject.putObject("sessionDetailsUpdate", instance.sessionDetailsUpdate);
                    break;
                // Used for transaction and all; it reads through the getters, so models that are
                // null are reloaded or recreated before saving.
                default:
                    tinyObject.putObject("progressModel", instance.getProgressModelComplete());
                    tinyObject.putObject("progressModelUpdate", instance.getProgressModelUpdate());

                    tinyObject.putObject("userModel", instance.getUserModelComplete());
                    tinyObject.putObject("userModelUpdate", instance.getUserModelUpdate());

                    tinyObject.putObject("sessionDetails", instance.sessionDetailsComplete);
                    tinyObject.putObject("sessionDetailsUpdate", instance.sessionDetailsUpdate);

                    tinyObject.putObject("eventsUpdate", instance.eventsUpdate);
                    // When pushing, the user push runs before the progress push, and progress
                    // first reports the save time to ServerHelper.
                    if (postToServer) {
                        if (needsUpdate(instance.userModelUpdate)) {
                            getServerHelper().usersPut(false, null, null);
                        }
                        if (needsUpdate(instance.progressModelUpdate)) {
                            ServerHelper.getInstance().dataSavedToServer(Constants.getCurrentTime());
                            getServerHelper().progressPut();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures are logged, so callers cannot tell whether a save or push failed.
            Timber.e(e);
        }
    }

    public void setUserSessionTopic(SessionTopic sessionTopic) {
    }

    public boolean vibEnabled() {
        return userSettings.getBoolean("vibration", true);
    }

    /**
     * Selects what storeToTinyDB saves; transaction and all take the same default branch.
     */
    public enum modelType {progress, user, session, events, transaction, all}

}
