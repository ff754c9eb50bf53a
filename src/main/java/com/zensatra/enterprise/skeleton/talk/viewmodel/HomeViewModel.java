/*
 * Supplies the home screen with data about the current lesson set, plus pass-through calls for
 * ads, banners, wallet balance, products and mid-course tests. getSetInfo is the core path: it
 * reads one homepage row from the local database, turns it into a Set, fills guideMap with guide
 * texts, rebuilds the static activityTaskInfo list, and caches the Set against currentSetID so
 * repeated calls skip the query. The language chosen in StoreRetrieveDetails selects Hindi columns
 * where present, falling back to the default ones. Schedule timing and mid-test checks return
 * LiveData that is either filled at once or handed over from ServerHelper.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.ActivityTask;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.mainPackage.progress.accuracy.AccuracyData;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.TalkHomeDetails;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.ixdador.model.model.Questions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {

    /**
     * Static, so one task list is shared by every HomeViewModel; setActivityInfo replaces it on
     * each database read.
     */
    private static ArrayList<ActivityTask> activityTaskInfo;

    private final String TAG = HomeViewModel.class.getSimpleName();

    private ZensatraRepository zensatraRepository;

    private DatabaseHelper dbHelper;

    private CourseInfo courseInfo;

    private DateUtils dateUtils;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Maps guide keys (lesson, comp, convo) to guide text, and is rebuilt on each uncached set
     * read.
     */
    private HashMap<Object, Object> guideMap;
    /**
     * Key of the cached set, holding only the first six characters of the requested id and
     * assigned before the query runs.
     */
    private String currentSetID;
    /**
     * Last Set built from the database, returned again while the requested id matches
     * currentSetID.
     */
    private Set set;

    /**
     * Repository and DateUtils come from injection; the other helpers are fetched once here
     * through their getInstance methods.
     */
    @Inject
    public HomeViewModel(ZensatraRepository zensatraRepository, DateUtils dateUtils) {
        this.zensatraRepository = zensatraRepository;
        this.dateUtils = dateUtils;
        courseInfo = CourseInfo.getInstance();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        dbHelper = DatabaseHelper.getInstance();
    }

    /**
     * Turns an activity key from the set's activity string into the column prefix used by
     * setActivityInfo. For example, read becomes comprehension, so the title column is
     * comprehension_title. Unknown keys pass through unchanged.
     */
    private String convertActivity(String activityName) {
        String convertedActivity;

        switch (activityName) {
            case "lessons":
            case "review":
                convertedActivity = "lesson";
                break;
            case "read":
            case "listen":
                convertedActivity = "comprehension";
                break;
            case "int":
                convertedActivity = "in_int_int";
                break;
            case "mem":
                convertedActivity = "in_me";
                break;
            case "rec":
                convertedActivity = "in_rec";
                break;
            case "flash":
                convertedActivity = "flashcards";
                break;
            default:
                convertedActivity = activityName;
                break;
        }

        return convertedActivity;
    }

    /**
     * Maps an activity key to the guide key used by createGuideMap; for example, int becomes flip
     * and listen becomes comp, while other keys are returned as given.
     */
    private String convertGuide(String activityName) {
        String convertedActivity;

        switch (activityName) {
            case "read":
            case "listen":
                convertedActivity = "comp";
                break;
            case "int":
                convertedActivity = "flip";
                break;
            case "lessons":
            case "review":
                convertedActivity = "lesson";
                break;
            default:
                convertedActivity = activityName;
                break;
        }

        return convertedActivity;
    }

    private void createGuideMap(Cursor cursor, String activities) {
        guideMap = new HashMap<>();

        String[] activitiesArray = activities.split("#");

        for (String activity : activitiesArray) {
            // Only lesson, comp and convo guides are read. Since lessons and review both map to
            // lesson, a later one overwrites the earlier entry.
            switch (convertGuide(activity)) {
                case "lesson":
                case "comp":
                case "convo":
                    String guide = "";
                    // For Hindi, a column such as comp_guide_hi is tried first. For other
                    // languages guide stays empty, so the check below reads the default column.
                    if (StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi")) {
                        guide = cursor.getString(cursor.getColumnIndex(convertGuide(activity) + "_guide_hi"));
                    }
                    // A null, empty or literal "null" value falls back to the column without the
                    // _hi suffix.
                    if (guide == null || (guide.equalsIgnoreCase("") || guide.equalsIgnoreCase("null"))) {
                        guide = cursor.getString(cursor.getColumnIndex(convertGuide(activity) + "_guide"));
                    }
                    guideMap.put(convertGuide(activity), guide);
                    break;
            }
        }
    }

    /**
     * Builds a Set from the cursor's current row, so the caller must already have moved the cursor
     * onto a row.
     */
    private Set createSetFromCursor(Cursor cursor) {
        String arID = cursor.getString(cursor.getColumnIndex(DatabaseHelper.AR_ID));

        // Removes every "#game" entry, so "lesson#game#convo" becomes "lesson#convo".
        String activities = cursor.getString(cursor.getColumnIndex(DatabaseHelper.ACTIVITIES)).replace("#game", "");

        String setName = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SET_NAME));

        String keywords = cursor.getString(cursor.getColumnIndex(DatabaseHelper.KEYWORDS));

        String title = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SET_NAME));

        String guide;
        String selectedLanguage = storeRetrieveDetails.getLang();
        if (selectedLanguage.equalsIgnoreCase("hi")) {
            guide = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SET_GUIDE_HI));
            if (guide == null || (guide.equalsIgnoreCase("") || guide.equalsIgnoreCase("null"))) {
                guide = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SET_GUIDE));
            }
        } else {
            guide = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SET_GUIDE));
        }
        String levelVideo = "";
        // The chosen language is stored before the video lookup and overwritten with en below if
        // the localized video is missing, so the stored value names the language of the video that
        // is returned.
        storeRetrieveDetails.storeStringUserProgress("lastLessonVideoLanguage", selectedLanguage);
        // The column name is LEVEL_VIDEO, an underscore and the language code; getColumnIndex
        // gives -1 when no such column exists, leaving levelVideo empty.
        int indexOfLevelVideo = cursor.getColumnIndex(String.format("%s_%s", DatabaseHelper.LEVEL_VIDEO, selectedLanguage));
        if (indexOfLevelVideo != -1) {
            levelVideo = cursor.getString(indexOfLevelVideo);
        }
        if (levelVideo == null || (levelVideo.equalsIgnoreCase("") || levelVideo.equalsIgnoreCase("null"))) {
            storeRetrieveDetails.storeStringUserProgress("lastLessonVideoLanguage", "en");
            levelVideo = cursor.getString(cursor.getColumnIndex(DatabaseHelper.LEVEL_VIDEO_EN));
        }
        return new Set(arID, activities, setName,
                keywords, title, guide, levelVideo
        );

    }

    /**
     * Review levels get a Set built fresh each time, with activities lesson#game and review lesson
     * names as keywords, without touching the cache.
     */
    private Set getSetInfo(String setID) {
        if (courseInfo.isReviewLevel(setID)) {
            return new Set(setID, "lesson#game", "Review lesson", dbHelper.getReviewLessonNames(setID), "", "", "");
        }
        // The database is read only when setID differs, ignoring case, from currentSetID.
        if (currentSetID == null || !currentSetID.equalsIgnoreCase(setID)) {
            currentSetID = setID.substring(0, 6);
            Cursor cursor = dbHelper.getHomepageDetails(setID);
            try {
                // On a null or empty cursor, set keeps its previous value, which is null before
                // the first successful read.
                if (cursor != null && cursor.moveToFirst()) {
                    set = createSetFromCursor(cursor);
                    // Both helpers receive the Set's activities, already stripped of #game, and
                    // must run after set is assigned.
                    createGuideMap(cursor, set.getActivities());
                    setActivityInfo(cursor, currentSetID, set.getActivities());
                }
            } finally {
                // Closed in finally so the cursor is released even if building the Set throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return set;
    }

    /*
    Builds the activity task list of a set
     */
    private void setActivityInfo(Cursor cursor, String setID, String setActivities) {
        // Any exception while reading columns is caught below, leaving the list with only the
        // tasks added before it.
        try {
            activityTaskInfo = new ArrayList<>();

            String[] activities = setActivities.split("#");
            // values not read for an activity keep those of the activity before it
            String title = "", guideName = "", description = "";
            int alternativeConvo = 0;
            for (String activityPref : activities) {
                String activityName = convertActivity(activityPref);
                // Entries named game or schedule, or containing upload, read no columns but still
                // get a task below.
                if (!activityName.equalsIgnoreCase("game") && !activityName.equalsIgnoreCase("schedule") && !activityName.contains("upload")) {
                    title = cursor.getString(cursor.getColumnIndex(activityName + "_title"));
                    // The guide column is name_guide for lesson, convo, flashcards and hotseat;
                    // comprehension instead uses comp_guide and also reads its description.
                    if (activityName.equalsIgnoreCase("lesson") || activityName.equalsIgnoreCase("convo") || activityName.equalsIgnoreCase("flashcards") || activityName.equalsIgnoreCase("hotseat")) {
                        guideName = cursor.getString(cursor.getColumnIndex(activityName + "_guide"));
                    } else if (activityName.equalsIgnoreCase("comprehension")) {
                        guideName = cursor.getString(cursor.getColumnIndex("comp_guide"));
                        description = cursor.getString(cursor.getColumnIndex(activityName + "_description"));
                    }
                    // convo reads its description from name_desc, not name_description, and also
                    // reads the alternative_convo value.
                    if (activityName.equalsIgnoreCase("convo")) {
                        description = cursor.getString(cursor.getColumnIndex(activityName + "_desc"));
                        alternativeConvo = cursor.getInt(cursor.getColumnIndex("alternative_convo"));
                    }
                }

                // The task keeps the raw key, such as read, not the converted column prefix.
                activityTaskInfo.add(new ActivityTask(setID, activityPref, title, guideName, description, alternativeConvo));
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }


    public Set getSetInfoWithSetId(String setID) {
        return getSetInfo(setID);

    }

    /*
    To check if level is review level
     */

    public boolean isReviewLevel() {
        // Checks the set id stored in StoreRetrieveDetails, not the cached currentSetID.
        return CourseInfo.getInstance().isReviewLevel(storeRetrieveDetails.getCurrentSetID());
    }

    public AccuracyData getSkillData(FragmentActivity activity, String skill) {
        // The array's index 1 is passed to AccuracyData before index 0.
        int[] skillData = Constants.getSkillDetails(activity, skill);
        return new AccuracyData(skill, skillData[1], skillData[0]);
    }

    /**
     * With more than one activity, counts how many of the first three are complete: for
     * lesson#convo#flash#rec only lesson, convo and flash are checked, giving 0 to 3. A single
     * activity counts 1 if the boolean progress stored under the set id is true.
     */
    public int getCompletedSetCount(String activityPreferences, String currentSetID) {
        int completedCount = 0;
        if (activityPreferences.split("#").length > 1) {
            int activitiesToCheck = Math.min(activityPreferences.split("#").length, 3);
            for (int i = 0; i < activitiesToCheck; i++) {
                String activityName = activityPreferences.split("#")[i];
                if (CourseInfo.getInstance().isActivityComplete(currentSetID, activityName)) {
                    completedCount++;
                }
            }
            return completedCount;
        } else {
            if (storeRetrieveDetails.getBooleanProgress(currentSetID)) {
                completedCount = 1;
            }
            return completedCount;
        }
    }

    /**
     * Maps an activity key to text from the app's string resources. Unknown keys give an empty
     * string.
     */
    public String getActivityName(String activity, Context context) {
        String activityName = "";
        switch (activity) {
            case "lesson":
            case "lessons":
            case "review":
                activityName = (String) context.getResources().getText(2131821434);
                break;

            case "convo":
                activityName = (String) context.getResources().getText(2131820844);
                break;
            case "flash":
            case "hotseat":
                activityName = (String) context.getResources().getText(2131821391);
                break;

            // read and listen first take the shared comprehension text, then replace it with their
            // own.
            case "comp":
            case "read":
            case "listen":
                activityName = (String) context.getResources().getText(2131820910);
                if (activity.equalsIgnoreCase("read")) {
                    activityName = (String) context.getResources().getText(2131821851);
                }  else if (activity.equals("listen")) {
                    activityName = (String) context.getResources().getText(2131821405);
                }
                break;

            case "int":
                activityName = (String) context.getResources().getText(2131821138);
                break;

            case "rec":
                activityName = (String) context.getResources().getText(2131821854);
                break;

            case "mem":
            case "game":
                activityName = (String) context.getResources().getText(2131821155);
                break;
        }
        return activityName;
    }

    public Set getCurrentSetInfo() {
        return getSetInfo(storeRetrieveDetails.getCurrentSetID());
    }


    public LiveData<Advertisement> getAdvertisement(boolean isTalk) throws NullPointerException {
        return zensatraRepository.getAdvertisement(isTalk);
    }

    /**
     * Returns a LiveData with no value when there is no company data, or when its mid-test level
     * list is null or empty.
     */
    public LiveData<Boolean> checkMidAssessments() {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (CompanyClass.getInstance().getCompanyData() != null) {
            List<Integer> checkList = CompanyClass.getInstance().getCompanyData().getMidTestLevelAt();
            if (checkList == null || checkList.isEmpty()) {
                return result;
            }
        } else {
            return result;
        }

        // Before the mid status has been fetched, ServerHelper's LiveData is returned; afterwards
        // the stored pending flag is set at once.
        if (!storeRetrieveDetails.getFetchStatusMid()) {
            return ServerHelper.getInstance().checkMidAssessmentStatus();
        } else {
            result.setValue(storeRetrieveDetails.isMidTestPending());
            return result;
        }
    }

    public LiveData<Questions> fetchMidTestQuestions() {
        return ServerHelper.getInstance().getMidAssessmentQuestions();
    }

    /**
     * Sets test type 2 for a mid test and 1 otherwise, then copies the question set and test id;
     * questions and its data must not be null.
     */
    public final void setTestDetails(Questions questions) {
        if (storeRetrieveDetails.getTestType() == StoreRetrieveDetails.MID_TEST) {
            Applicant.getApplicant().setTestType(2);
        } else {
            Applicant.getApplicant().setTestType(1);
        }
        Applicant.getApplicant().setQuestionSetItems(questions.getData().getQuestionSet());
        Applicant.getApplicant().setCertificateID(questions.getData().getTestId());
    }

    public LiveData<List<Advertisement>> getAppBanner() {
        return zensatraRepository.getAppBanner();
    }

    /**
     * The LiveData starts at -1, and any exception, including a parse failure, leaves it there. A
     * positive ETA up to 900 is published as is, while a larger one keeps -1: 750 gives 750, 1200
     * gives -1.
     */
    public LiveData<Long> getETA(Schedule schedule) {
        MutableLiveData<Long> eta = new MutableLiveData<>(-1L);
        try {
            long longEta = dateUtils.getETA(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);
            if (longEta > 0) {
                if (longEta <= 900 && longEta > 600) {
                    eta.setValue(longEta);
                } else if (longEta <= 600) {
                    eta.setValue(longEta);
                } else {
                    eta.setValue(eta.getValue());
                }
            } else {
                // With no time left before the start, the value is 0 while the end time is still
                // ahead and null once it has passed.
                Date currentDate = Calendar.getInstance().getTime();
                Date endTime = dateUtils.getDateFromString(schedule.getEndTime(), null, null);
                if (currentDate.before(endTime)) {
                    eta.setValue(0L);
                } else {
                    eta.setValue(null);
                }
            }
        } catch (Exception e) {
            if (e instanceof ParseException) {
                Timber.tag(TAG).e("Error parsing date time of schedule");
            } else {
                e.printStackTrace();
            }
        }
        return eta;
    }

    public LiveData<Integer> getWalletBalance() {
        return storeRetrieveDetails.getWalletManager().getWalletBalance();
    }


    /**
     * Fires the repository's product list request; nothing is returned here.
     */
    public void getProductsList() {
        zensatraRepository.getProductList();
    }

    public LiveData<TalkHomeDetails> getTalkHomepageDetails() {
        return zensatraRepository.getTalkHomepageDetails();
    }

    public Price getFinalPrice(String productId) {
        return zensatraRepository.getProductPrice(productId);
    }
}
