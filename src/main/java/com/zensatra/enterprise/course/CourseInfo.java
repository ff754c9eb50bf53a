/*
 * Keeps, as a lazily created singleton, the ordered list of set IDs for each unlocked career,
 * works out which set a learner should open next, and records completion, promotions and badges.
 * Set IDs are built as career code + level code + two-digit number, such as "GEBL01", and review
 * sets such as "GEBA01" can be inserted between them. checkProgress calls checkSetCompletion, and
 * checkCurrentSetID then walks forward past completed sets, asking checkUserBlocking whether
 * day-based blocking stops the learner. Progress flags go through StoreRetrieveDetails and TinyDB.
 * The parallel lists zones and zoneSetIds are filled by getZonesForCareer and read by getMaxSetID
 * and getCurrentZone, so zones must exist before blocking is checked.
 */
package com.zensatra.enterprise.course;

import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.Company;
import com.ixdador.model.model.CompanyData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CourseInfo {

    /**
     * Filled on first use by getCompanyData and reset to null by clearInstance.
     */
    private CompanyData companyData = null;
    private StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
    private CheckBadges badges = CheckBadges.getInstance();
    private DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
    private TinyDB tinyDB = TinyDB.getInstance();

    /**
     * Loaded from TinyDB key "customCareerList" by getCustomCareerList whenever it is empty.
     */
    private ArrayList<String> customCareerList = new ArrayList<>();
    /**
     * Runs in step with zones: the entry at index i is "startSetID#endSetID" for the zone at index
     * i.
     */
    private ArrayList<String> zoneSetIds = new ArrayList<>();
    private ArrayList<String> zones = new ArrayList<>();
    /**
     * Set ID mapped to its activity names joined by '#'. getActivities and getActivityMap both
     * overwrite it.
     */
    private HashMap<String, String> setActivities;
    /**
     * Career code mapped to its ordered set IDs, review sets included when enabled.
     * generateSetIDListMap rebuilds the whole map.
     */
    private HashMap<String, ArrayList<String>> setIDListMap;
    /**
     * Cached for one career at a time; getPremiumSetIDs reuses it while its first entry starts
     * with the requested career code.
     */
    private ArrayList<String> premiumSetIDs;
    private LinkedHashMap<String, String> premiumSetIDMap;
    private static CourseInfo ourInstance;

    /**
     * Builds the instance on the first call, or after clearInstance has reset it, so level counts
     * are loaded again.
     */
    public static CourseInfo getInstance() {
        if (ourInstance == null)
            ourInstance = new CourseInfo();
        return ourInstance;
    }

    /**
     * Loads level counts and per-career maximum levels up front, because createOrderedSetIDList
     * and getLevelCount read them.
     */
    private CourseInfo() {
        setLevelCountMap();
    }

    /**
     * Stores a job title for the current career from a set ID. The current career code plus the
     * argument minus its first two characters picks an index, and the index picks the title. The
     * argument's own career prefix is therefore ignored.
     */
    private void checkPromotion(String jobDesignationSetID) {
        int index;
        String jobDesignation = "";
        // Example: current career "HO" and argument "HOEL07" give key "HOEL07", index 19 and the
        // title "Housekeeper". A key with no case gives -1, and nothing is stored.
        switch (getCurrentCareer() + jobDesignationSetID.substring(2)) {
            case "REBL31":
                index = 1;
                break;
            case "REBL16":
                index = 5;
                break;
            case "REEL01":
                index = 31;
                break;
            case "REEL05":
                index = 32;
                break;
            case "REEL11":
                index = 33;
                break;
            case "REPL01":
                index = 34;
                break;
            case "REPL07":
                index = 35;
                break;
            case "REPL13":
                index = 36;
                break;
            case "REIL01":
                index = 37;
                break;
            case "REIL10":
                index = 38;
                break;
            case "REIL25":
                index = 39;
                break;
            case "BPBL31":
                index = 3;
                break;
            case "BPBL16":
                index = 7;
                break;
            case "BPEL01":
                index = 10;
                break;
            case "BPEL13":
                index = 11;
                break;
            case "BPPL01":
                index = 14;
                break;
            case "BPPL13":
                index = 15;
                break;
            case "BPIL01":
                index = 40;
                break;
            case "BPIL07":
                index = 41;
                break;
            case "BPIL11":
                index = 42;
                break;
            case "BPIL17":
                index = 43;
                break;
            case "BPIL25":
                index = 44;
                break;
            case "HOBL31":
                index = 0;
                break;
            case "HOBL16":
                index = 6;
                break;
            case "HOEL01":
                index = 18;
                break;
            case "HOEL07":
                index = 19;
                break;
            case "HOEL13":
                index = 20;
                break;
            case "HOEL19":
                index = 21;
                break;
            case "HOPL01":
                index = 22;
                break;
            case "HOPL07":
                index = 23;
                break;
            case "HOPL13":
                index = 24;
                break;
            case "HOPL19":
                index = 25;
                break;
            case "HOIL01":
                index = 26;
                break;
            case "HOIL07":
                index = 27;
                break;
            case "HOIL13":
                index = 28;
                break;
            case "HOIL19":
                index = 29;
                break;
            case "HOIL25":
                index = 30;
                break;
            case "GEBL31":
                index = 0;
                break;
            case "GEBL16":
                index = 4;
                break;
            case "GEEL01":
                index = 8;
                break;
            case "GEEL13":
                index = 9;
                break;
            case "GEPL01":
                index = 12;
                break;
            case "GEPL13":
                index = 13;
                break;
            case "GEIL01":
                index = 16;
                break;
            case "GEIL25":
                index = 17;
                break;
            default:
                index = -1;
        }

        // Stays true only when the index matched a title case below.
        boolean shouldUpdatePromotion = true;

        // Indices 0–7 share one beginner title. Higher indices mostly have a title of their own.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                jobDesignation = "Beginner Level";
                break;

            case 8:
            case 9:
            case 10:
            case 11:
                jobDesignation = "Elementary Level";
                break;

            case 12:
            case 13:
            case 14:
            case 15:
                jobDesignation = "Pre-Intermediate Level";
                break;

            case 16:
                jobDesignation = "Intermediate Level";
                break;

            case 17:
                jobDesignation = "English Guru!";
                break;

            case 18:
                jobDesignation = "Porter";
                break;

            case 19:
                jobDesignation = "Housekeeper";
                break;

            case 20:
                jobDesignation = "Valet driver";
                break;

            case 21:
                jobDesignation = "Health Club attendant";
                break;

            case 22:
                jobDesignation = "Room Service attendant";
                break;

            case 23:
                jobDesignation = "Room Service phone operator";
                break;

            case 24:
                jobDesignation = "Restaurant waiter";
                break;

            case 25:
                jobDesignation = "Front desk agent";
                break;

            case 26:
                jobDesignation = "Concierge";
                break;

            case 27:
                jobDesignation = "Restaurant supervisor";
                break;

            case 28:
                jobDesignation = "Front office supervisor";
                break;

            case 29:
                jobDesignation = "Sales executive";
                break;

            case 30:
                jobDesignation = "Hotel guru";
                break;

            case 31:
                jobDesignation = "Cashier";
                break;

            case 32:
                jobDesignation = "Shop assistant in clothing dept.";
                break;

            case 33:
                jobDesignation = "Shop assistant in electronics dept.";
                break;

            case 34:
                jobDesignation = "Shop assistant in cosmetics dept.";
                break;

            case 35:
                jobDesignation = "Shop assistant in sportswear dept.";
                break;

            case 36:
                jobDesignation = "Shop assistant in home appliances dept.";
                break;

            case 40:
                jobDesignation = "Customer Support Agent for Inbound Customer Support";
                break;

            case 41:
                jobDesignation = "Customer Support Agent for Inbound Technical Support";
                break;

            case 42:
                jobDesignation = "Customer Support Agent for Outbound Customer Support";
                break;

            case 43:
                jobDesignation = "Sales Agent in the Telemarketing department";
                break;

            case 37:
                jobDesignation = "Assistant store manager in kitchenware dept.";
                break;

            case 38:
                jobDesignation = "Assistant store manager in the luxury goods department";
                break;

            case 39:
                jobDesignation = "Retail guru";
                break;

            case 44:
                jobDesignation = "BPO guru";
                break;

            default:
                shouldUpdatePromotion = false;
        }

        // Saves the title under "<career>_job_designation", then pushes progress to TinyDB.
        if (shouldUpdatePromotion) {
            storeRetrieveDetails.storeStringUserDetails(getCurrentCareer() + "_job_designation", jobDesignation);
            storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
        }
    }

    /**
     * Decides whether every activity of a set is done. First it builds the set's activity list. An
     * "RV" review set becomes ["Review"] and caches the previous set's activities. A review level
     * becomes lesson, plus game when ifSetHasGame says so. Any other set takes the '#'-separated
     * list from getActivities.
     */
    private boolean checkSetCompletion(String setID) {
        try {
            String[] activitySet;
            if (isReviewSet(setID)) {
                // Saves the previous set's activities so the "Review" branch below can check them
                // in its place.
                if (setActivities != null)
                    storeRetrieveDetails.storeStringUserProgress("prevActivitySet", setActivities.get(getPrevSetID(setID)));
                activitySet = new String[]{"Review"};
            } else if (isReviewLevel(setID)) {
                if (ifSetHasGame(setID)) {
                    activitySet = new String[]{"lesson", "game"};
                } else {
                    activitySet = new String[]{"lesson"};
                }
            } else
                activitySet = getActivities().get(setID).split("#");

            // A lone "Review" is checked only for the set stored under "levelReview" (the current
            // set by default), using the saved previous activities. Any other review leaves the
            // list null and goes to the homepage lookup.
            if (activitySet.length == 1 && activitySet[0].equalsIgnoreCase("Review")) {
                if (setID.equalsIgnoreCase(storeRetrieveDetails.getStringProgress("levelReview", getCurrentSetID())))
                    activitySet = storeRetrieveDetails.getStringProgress("prevActivitySet", "").split("#");
                else
                    activitySet = null;
            }

            if (activitySet != null) {
                boolean allComplete = true;

                // Cuts the ID to six characters so appended suffixes make eight-character keys,
                // e.g. "GEBL01" + "CO" gives "GEBL01CO".
                if (setID.length() > 6)
                    setID = setID.substring(0, 6);

                // Lists with several activities, or with a single lesson or Review, are checked
                // per activity. A single other activity falls back to the set's own completion
                // flag.
                if (activitySet.length > 1 || activitySet[0].equalsIgnoreCase("Review") || activitySet[0].equalsIgnoreCase("lesson")) {
                    for (String activity : activitySet) {
                        // Each activity name becomes a progress key suffix. "rec"/"record" never
                        // blocks completion, "game" counts only for review levels, and unknown
                        // names use the set ID's own flag.
                        switch (activity) {

                            case "lesson":
                            case "lessons":
                            case "review":
                            case "Review":
                                allComplete = allComplete & isQnSetCompleted(setID);
                                break;

                            case "convo":
                            case "conversation":
                                allComplete = allComplete & isConvoComprehensionCompleted(setID + "CO");
                                break;

                            case "comprehension":
                            case "reading":
                            case "listening":
                            case "comp":
                            case "read":
                            case "listen":
                                allComplete = allComplete & isConvoComprehensionCompleted(setID + "CM");
                                break;

                            case "rec":
                            case "record":
                                break;

                            case "memorization":
                            case "mem":
                                allComplete = allComplete & isGameCompleted(setID + "ME");
                                break;

                            case "int":
                            case "flip":
                                allComplete = allComplete & isGameCompleted(setID + "IT");
                                break;

                            case "flash":
                            case "flashcard":
                                allComplete = allComplete & isGameCompleted(setID + "FL");
                                break;

                            case "hotseat":
                                allComplete = allComplete & isGameCompleted(setID + "HT");
                                break;

                            case "game":
                                if (isReviewLevel(setID))
                                    allComplete = allComplete & isGameCompleted(setID);
                                break;

                            default:
                                allComplete = allComplete & storeRetrieveDetails.getBooleanProgress(setID);
                                break;
                        }

                        // Stops at the first incomplete activity, since the result can no longer
                        // become true.
                        if (!allComplete)
                            break;

                    }

                    return allComplete;
                } else {
                    return getBooleanProgress(setID);
                }

            } else {
                // With no activity list, reads the set's homepage row. If the row has activities,
                // the method runs again for the same set ID.
                Cursor homepageCursor = databaseHelper.getHomepageDetails(setID);
                if (homepageCursor != null && homepageCursor.moveToFirst()) {
                    activitySet = homepageCursor.getString(homepageCursor.getColumnIndex("activities")).split("#");
                }
                if (activitySet != null)
                    return checkSetCompletion(setID);
            }
            return false;
        } catch (Exception ex) {
            Timber.e(ex);
            return false;
        }
    }

    /**
     * Returns -1 when the last set is done. It returns -10 when the learner is not blocked, which
     * also clears "lessonsLocked". Otherwise it sets "lessonsLocked", moves the career back to the
     * maximum allowed set and returns days elapsed modulo the day limit (e.g. 10 days with a limit
     * of 3 gives 1).
     */
    private int checkUserBlocking(String currentSetID) {

        // On the last set the career set ID is recorded first, and a completed last set ends the
        // check.
        if (isLastSetID(currentSetID)) {
            setCareerSetID(currentSetID);
            if (getBooleanProgress(currentSetID))
                return -1;
        }

        String maxUserSetID = getMaxSetID();
        // Both indices are 1-based from getSetIDIndex, and 0 means the ID is not in the list.
        int maxUserIndex = getSetIDIndex(maxUserSetID);
        int currentIndex = getSetIDIndex(currentSetID);

        // Blocks when the set lies past the allowed maximum, or sits at the maximum and is already
        // complete.
        if (isBlockingEnabled() && (currentIndex > maxUserIndex ||
                currentIndex == maxUserIndex && getBooleanProgress(currentSetID))) {
            int dailyRemaining = getDayDiff() % getDayLimit();
            storeRetrieveDetails.storeBooleanUserDetails("lessonsLocked", true);
            setCareerSetID(maxUserSetID);
            return dailyRemaining;
        } else {
            storeRetrieveDetails.storeBooleanUserDetails("lessonsLocked", false);
            return -10;
        }
    }

    /**
     * Builds IDs for every level in Constants.levelList up to and including the career's stored
     * "<career>max" level. Example: career "RE" with count 2 for "REBL" gives "REBL01", "REBL02"
     * before the next level. If the stored max is not in levelList, indexOf gives -1 and the list
     * comes back empty.
     */
    private ArrayList<String> createOrderedSetIDList(String career) {
        ArrayList<String> setIDList = new ArrayList<>();
        String maxLevel = tinyDB.getString(career + "max");

        for (int maxLevelIndex = 0; maxLevelIndex <= Constants.levelList.indexOf(maxLevel); maxLevelIndex++) {
            String levelPrefix = career + Constants.levelList.get(maxLevelIndex);
            // levelPrefix is four characters, e.g. "REBL", which getLevelCount uses directly as
            // its map key.
            int levelCount = getLevelCount(levelPrefix);


            if (levelCount > 0) {
                for (int levelIndex = 1; levelIndex <= levelCount; levelIndex++) {
                    setIDList.add(levelPrefix + String.format(Locale.US, "%02d", levelIndex));
                }
            } else {
                // A level with no count adds no IDs and is only logged.
                FirebaseCrashlytics.getInstance().log("DBCareerLevel " + levelPrefix);
            }

        }
        return setIDList;
    }

    /**
     * Rebuilds setIDListMap from scratch for each unlocked career. The last two entries of
     * Constants.careerSet are left out of the main loop, and the IN and EM lists are built
     * separately at the end.
     */
    private void generateSetIDListMap() {
        setIDListMap = new HashMap<>();
        ArrayList<String> setIDList;

        for (String career : Arrays.copyOf(Constants.careerSet, Constants.careerSet.length - 2)) {

            if (CompanyClass.getInstance().isUnlocked(career)) {

                // Simple careers take their list straight from the database. GE uses the database
                // list with grammar levels, and when that is null it falls back to the computed
                // order and fires a "DB_update_fail" event.
                if (Constants.simpleCareerSet.contains(career))
                    setIDList = generateSimpleCareerSetList(career);
                else {
                    if (career.equals("GE")) {
                        setIDList = DatabaseHelper.getInstance().getGESetIDListWithGrammarLevels();
                        if (setIDList == null) {
                            setIDList = createOrderedSetIDList("GE");
                            Constants.triggerEvent("DB_update_fail", null, false);
                        }
                    } else
                        setIDList = createOrderedSetIDList(career);

                }

                // addReviewLevels inserts review IDs into this same list object, so the map gets
                // the list with reviews.
                if (CompanyClass.getInstance().hasReviewLevelsEnabled())
                    addReviewLevels(career, setIDList);

                // Saves the third character of the last ID plus "L" as the career's max level.
                // Example: "GEIL25" or a trailing review "GEIA08" both give "IL".
                if (setIDList != null && !setIDList.isEmpty() && setIDList.get(setIDList.size() - 1) != null && setIDList.get(setIDList.size() - 1).length() > 2)
                    tinyDB.putString(career + "max", setIDList.get(setIDList.size() - 1).charAt(2) + "L");

                setIDListMap.put(career, setIDList);
            }
        }
        // Interview IDs are numbered "INIL01" up to the count stored for "INIL".
        if (CompanyClass.getInstance().isUnlocked("IN")) {
            // Interview Level
            int interviewLevelCount = getLevelCount("INIL");
            setIDList = new ArrayList<>(interviewLevelCount);

            for (int levelCount = 1; levelCount <= interviewLevelCount; levelCount++) {
                setIDList.add("INIL" + String.format(Locale.US, "%02d", levelCount));
            }
            setIDListMap.put("IN", setIDList);
        }

        // Email gets ten IDs for each level in levelList from "EL" to "PL" inclusive, e.g.
        // "EMEL01".."EMEL10". The 25 only sets the initial capacity.
        if (CompanyClass.getInstance().isUnlocked("EM")) {
            // Email Level
            setIDList = new ArrayList<>(25);
            int emailLevelCount = 10;
            for (int levelCount = Constants.levelList.indexOf("EL"); levelCount <= Constants.levelList.indexOf("PL"); levelCount++) {
                for (int emailCount = 1; emailCount <= emailLevelCount; emailCount++) {
                    setIDList.add("EM" + Constants.levelList.get(levelCount) + String.format(Locale.US, "%02d", emailCount));
                }
            }
            setIDListMap.put("EM", setIDList);
        }
    }

    private ArrayList<String> generateSimpleCareerSetList(String career) {

        return databaseHelper.getSetIDListForCareer(career);
    }

    /**
     * Reuses the cached map only while it holds the current list's last set ID. A partial map left
     * by getActivityMap therefore triggers a full rebuild. The current list must not be empty.
     */
    private HashMap<String, String> getActivities() {
        ArrayList<String> setIDList = getSetIDList();
        if (setActivities == null || !setActivities.containsKey(setIDList.get(setIDList.size() - 1))) {
            setActivities = databaseHelper.mapSetIDWithActivity(setIDList);
        }
        return setActivities;
    }

    /**
     * Replaces the shared cache with a map covering only the given IDs.
     */
    private HashMap<String, String> getActivityMap(ArrayList<String> setIDList) {
        setActivities = databaseHelper.mapSetIDWithActivity(setIDList);
        return setActivities;
    }

    private CompanyData getCompanyData() {
        if (companyData == null)
            companyData = CompanyClass.getInstance().getCompanyData();
        return companyData;
    }

    private String getCurrentSetID() {
        return storeRetrieveDetails.getCurrentSetID();
    }

    /**
     * Gives -1 when the company data or its blocked settings cannot be read.
     */
    private int getDayLimit() {
        try {
            return getCompanyData().getBlocked().getDays();
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Reloads counts when the shared map is empty or the current career has no stored max level.
     */
    private HashMap<String, Integer> getLevelCountMap() {
        if (Constants.levelCountMap.isEmpty() || tinyDB.getString(getCurrentCareer() + "max").equalsIgnoreCase("")) {
            setLevelCountMap();
        }
        return Constants.levelCountMap;
    }

    /**
     * With blocking, the allowed zone is floor(dayDiff / dayLimit) clamped between 0 and the zone
     * count. Example: 20 days with a limit of 7 gives zone 2. It returns the end set of that zone,
     * and reaching or passing the last zone pins it to the last. Without blocking, the current set
     * is the maximum.
     */
    private String getMaxSetID() {
        if (isBlockingEnabled()) {

            int maxZone = (int) Math.max(Math.min(Math.floor((double) getDayDiff() / getDayLimit()), zoneSetIds.size()), 0);
            storeRetrieveDetails.storeIntegerProgress("maxZoneNum", maxZone);
            String maxUID;

            // Stores the clamped last index as well, so "maxZoneNum" never points past zoneSetIds.
            if (maxZone >= zoneSetIds.size() - 1) {
                storeRetrieveDetails.storeIntegerProgress("maxZoneNum", zoneSetIds.size() - 1);
                maxUID = zoneSetIds.get(zoneSetIds.size() - 1).split("#")[1];
            } else {
                maxUID = zoneSetIds.get(storeRetrieveDetails.getIntegerProgress("maxZoneNum", 0)).split("#")[1];
            }
            return maxUID;


        } else {
            return getCurrentSetID();
        }
    }

    private ArrayList<String> getReviewQuestions() {

        // The for-each keeps going over the list object it started with, even after the variable
        // is pointed at a freshly read list.
        ArrayList<String> reviewQuestionList = tinyDB.getListString("reviewQuestions");
        for (String question : reviewQuestionList) {
            // Questions tagged P1 or P2 have their index passed to addKeywordToReviewGroup. The
            // stored list is then read again so the returned list reflects that call.
            if (question.contains("P1") || question.contains("P2")) {
                databaseHelper.addKeywordToReviewGroup(reviewQuestionList.indexOf(question), question);
                reviewQuestionList = tinyDB.getListString("reviewQuestions");
            }
        }

        return reviewQuestionList;
    }

    /**
     * Uses the saved "startDate" unless it is empty or per-learner start dates are on. When empty
     * and per-learner dates are off, it saves the company start time as the new start date. With
     * per-learner dates, the saved date counts only if it is in the company's course start dates.
     * Any failure returns the current moment.
     */
    private Date getStartDate() {
        String startDateString;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        startDateString = tinyDB.getString("startDate");

        try {
            // A null flag is treated as false so the unboxing cannot fail.
            boolean differentBoadingTime = getCompanyData().getBlocked().getDifferentBoadingTime() == null ? false : getCompanyData().getBlocked().getDifferentBoadingTime();
            if (startDateString.equals("") || differentBoadingTime) {
                String startTime = getCompanyData().getBlocked().getStartTime();
                if (!differentBoadingTime) {
                    tinyDB.putString("startDate", startTime);
                    return simpleDateFormat.parse(startTime);
                } else {
                    if (getCompanyData().getBlocked().getCourseStartDates().contains(startDateString)) {
                        return simpleDateFormat.parse(startDateString);
                    } else {
                        return simpleDateFormat.parse(startTime);
                    }
                }
            } else {
                return simpleDateFormat.parse(startDateString);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return Calendar.getInstance().getTime();
    }

    /**
     * A six-character set ID gets "GA" appended, e.g. "GEBL01" becomes "GEBL01GA". Eight-character
     * IDs such as "GEBL01ME" are looked up as they are, and any other length counts as incomplete.
     */
    private boolean isGameCompleted(String currentSetID) {
        if (currentSetID == null)
            return false;
        else if (currentSetID.length() == 6) {
            currentSetID += "GA";
            return getBooleanProgress(currentSetID);
        } else if (currentSetID.length() == 8) {
            return getBooleanProgress(currentSetID);
        } else return false;
    }

    /**
     * Same length rules as isGameCompleted, but six-character IDs get "QE", e.g. "GEBL01QE".
     */
    private boolean isQnSetCompleted(String currentSetID) {
        if (currentSetID == null)
            return false;
        else if (currentSetID.length() == 6) {
            currentSetID += "QE";
            return getBooleanProgress(currentSetID);
        } else if (currentSetID.length() == 8) {
            return getBooleanProgress(currentSetID);
        } else return false;
    }

    /**
     * Compares the first two characters to "RV" case-insensitively. IDs shorter than two
     * characters throw.
     */
    private boolean isReviewSet(String setID) {
        return setID.substring(0, 2).equalsIgnoreCase("RV");
    }


    private boolean getBooleanProgress(String key) {
        return storeRetrieveDetails.getBooleanProgress(key);
    }

    /**
     * Writes only when the stored career set ID differs, so no write happens for an unchanged
     * value.
     */
    private void setCareerSetID(String setID) {
        if (!storeRetrieveDetails.getCareerSetID(getCurrentCareer()).equals(setID))
            storeRetrieveDetails.setCurrentCareerSetID(setID);
    }

    /**
     * Compares characters 2–5 of the set ID, so it needs at least six characters, e.g. "GEBL15"
     * gives "BL15". Level-completion badges are checked first for every set.
     */
    public void badgeCheck(Fragment fragment, String currentSetID) {

        // level-based badge
        badges.unlockLevelCompletionBadges(fragment, currentSetID);

        if (currentSetID.substring(2, 6).equals("BL15"))
            badges.unlockCommonBadges(fragment, "begGuruI", Constants.getBadgePosition("begGuruI"), R.string.difficult);

        if (currentSetID.substring(2, 6).equals("BL30"))
            badges.unlockCommonBadges(fragment, "begGuruII", Constants.getBadgePosition("begGuruII"), R.string.difficult);

        if (currentSetID.substring(2, 6).equals("BL45"))
            badges.unlockCommonBadges(fragment, "begGuru", Constants.getBadgePosition("begGuru"), R.string.difficult);

    }

    /**
     * The newbie badge is offered only when the checked set is the learner's current set.
     */
    public void checkBadges(Fragment fragment, String currentSetID) {
        badgeCheck(fragment, currentSetID);
        // beginner
        if (currentSetID.equals(getCurrentSetID()))
            badges.unlockCommonBadges(fragment, "newbieBadge", Constants.getBadgePosition("newbieBadge"), R.string.easy);
    }

    public String checkCurrentSetID() {
        return checkCurrentSetID(getCurrentSetID());
    }

    /**
     * Marks the set complete when all its activities are done. If it is the current set, the
     * method then finds the next set and stores a promotion. The last set promotes with
     * "<career>IL25". A non-custom move into "EL01" runs checkPromotion for the first four career
     * codes. Other moves promote on the next ID, and a "locked%…" result matches no case, so
     * nothing is stored.
     */
    public void checkProgress(String currentSetID) {

        // decide if current set needs to be marked complete
        if (checkSetCompletion(currentSetID)) {
            storeRetrieveDetails.storeSetCompleted(currentSetID);
            if (currentSetID.equals(getCurrentSetID())) {

                String nextSetID = checkCurrentSetID(currentSetID);
                if (isLastSetID(nextSetID)) {
                    checkPromotion(getCurrentCareer().toUpperCase(Locale.ENGLISH) + "IL25");

                } else if (!isCustom() && nextSetID.substring(2, 6).equals("EL01")) {

                    for (String s : Constants.careerCodes.subList(0, 4)) {
                        checkPromotion(s + nextSetID.substring(2));
                    }
                } else {
                    checkPromotion(nextSetID);
                }
            }
        }
    }

    /**
     * Drops the singleton so the next getInstance builds a new object and reloads level counts.
     * This object's lists are nulled.
     */
    public void clearInstance() {
        ourInstance = null;
        badges = null;
        customCareerList = null;
        zoneSetIds = null;
        zones = null;
        setActivities = null;
        setIDListMap = null;
        premiumSetIDs = null;
        premiumSetIDMap = null;
        companyData = null;
    }

    /**
     * Examples: any text with "Job" gives "IN"; "Blended Hotel" gives "HO" from the second word;
     * "retail" gives "RE".
     */
    public String getCareerCode(String currentCareer) {

        if (currentCareer.contains("Job"))
            return "IN";
        else if (currentCareer.toLowerCase(Locale.ENGLISH).contains("blended"))
            return currentCareer.trim().split(" ")[1].substring(0, 2).toUpperCase(Locale.ENGLISH);
        else
            return currentCareer.substring(0, 2).toUpperCase(Locale.ENGLISH);
    }

    public String getCareerName(String currentCareer) {
        String careerName;

        // Blended names are returned unchanged. Anything else is matched on its first two letters,
        // and unknown codes become "Custom" and are logged.
        if (currentCareer.toLowerCase(Locale.ENGLISH).contains("blended")) {
            return currentCareer;
        }

        switch (currentCareer.toUpperCase(Locale.ENGLISH).trim().substring(0, 2)) {
            case "GE":
                careerName = "General English";
                break;
            case "RE":
                careerName = "Retail";
                break;
            case "HO":
                careerName = "Hospitality";
                break;
            case "BP":
                careerName = "BPO";
                break;
            case "HB":
                careerName = "Hair & Beauty";
                break;
            case "DR":
                careerName = "Dressing for Success";
                break;
            case "BF":
                careerName = "Banking & Financial Services";
                break;
            case "FS":
                careerName = "Food Service Retail";
                break;
            case "NU":
                careerName = "Nursing";
                break;
            case "EM":
                careerName = "Email";
                break;
            case "IN":
            case "JO":
                careerName = "Interview";
                break;
            case "AC":
                careerName = "A/C Repair";
                break;
            case "TW":
                careerName = "Teamwork";
                break;
            case "SM":
                careerName = "Self-management";
                break;
            case "DL":
                careerName = "Digital Literacy";
                break;
            case "FL":
                careerName = "Financial Literacy";
                break;
            case "EN":
                careerName = "Entrepreneurship";
                break;
            case "CS":
                careerName = "Communication Skills";
                break;
            case "RV":
                careerName = "Review";
                break;
            default:
                careerName = "Custom";
                FirebaseCrashlytics.getInstance().log("Custom CAREER " + currentCareer);
        }

        return careerName;
    }

    /**
     * Same matching as getCareerName but returns compact labels. Unknown codes become "Custom"
     * without logging.
     */
    public String getCareerNameShort(String currentCareer) {
        String careerName;

        if (currentCareer.toLowerCase(Locale.ENGLISH).contains("blended")) {
            return currentCareer;
        }

        switch (currentCareer.toUpperCase(Locale.ENGLISH).trim().substring(0, 2)) {
            case "GE":
                careerName = "General";
                break;
            case "RE":
                careerName = "Retail";
                break;
            case "HO":
                careerName = "Hospitality";
                break;
            case "BP":
                careerName = "BPO";
                break;
            case "BF":
                careerName = "Banking";
                break;
            case "FS":
                careerName = "Food";
                break;
            case "NU":
                careerName = "Nursing";
                break;
            case "HB":
                careerName = "Health";
                break;
            case "DR":
                careerName = "Dressing";
                break;
            case "EM":
                careerName = "Email";
                break;
            case "IN":
            case "JO":
                careerName = "Interview";
                break;
            case "AC":
                careerName = "AC";
                break;
            case "TW":
                careerName = "Teamwork";
                break;
            case "SM":
                careerName = "SelfManagement";
                break;
            case "DL":
                careerName = "DigitalLiteracy";
                break;
            case "FL":
                careerName = "FinancialLiteracy";
                break;
            case "EN":
                careerName = "Entrepreneurship";
                break;
            case "CS":
                careerName = "CommunicationSkills";
                break;
            case "RV":
                careerName = "Review";
                break;
            default:
                careerName = "Custom";
        }

        return careerName;
    }

    // | METHOD TO GET TOTAL COMPLETED LEVELS FOR OTHER CLASSES | //
    int getCompletedCount(ArrayList<String> setIDList) {
        int completedCount = 0;

        for (int i = 0; i < setIDList.size(); i++) {
            // Review levels are found against the given list and skipped, so only regular sets are
            // counted.
            if (!isReviewLevel(setIDList, setIDList.get(i))) {
                if(getBooleanProgress(setIDList.get(i)))
                    completedCount++;
            }
        }
        return completedCount;
    }

    public String getCurrentCareer() {
        return storeRetrieveDetails.getCurrentCareer();
    }

    /**
     * Returns the index of the first zone whose inclusive start–end index range holds the current
     * set. It returns 0 when none matches or on any error.
     */
    public int getCurrentZone() {
        String currentSetID = getCurrentSetID();
        int currentZoneNum = 0;
        int currentIndex = getSetIDIndex(currentSetID);

        try {
            // An unknown current set (index 0) makes checkCurrentSetID repair the stored set, but
            // currentIndex keeps its old value for the zone search.
            if (currentIndex < 1)
                checkCurrentSetID(currentSetID);

            for (String zone : zones) {
                boolean isInZone;
                String[] setIDs = getZoneSetId(zone).split("#");
                int startPos = getSetIDIndex(setIDs[0]);
                int endPos = getSetIDIndex(setIDs[1]);
                // This line and the next make an inclusive range test, startPos <= currentIndex <=
                // endPos.
                isInZone = currentIndex > startPos && currentIndex < endPos;
                isInZone = isInZone || currentIndex == startPos || currentIndex == endPos;

                if (isInZone) {
                    currentZoneNum = zones.indexOf(zone);
                    break;
                }
            }
        } catch (Exception ex) {


            try {
                FirebaseCrashlytics.getInstance().log(getCurrentSetID());
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return currentZoneNum;
    }

    public ArrayList<String> getCustomCareerList() {
        if (customCareerList.isEmpty())
            customCareerList = TinyDB.getInstance().getListString("customCareerList");

        return customCareerList;
    }

    /**
     * Counts whole days from the start date to today's midnight. TimeUnit truncates, so 3 days and
     * 5 hours gives 3, and a future start gives a negative count.
     */
    public int getDayDiff() {
        Date startDate = getStartDate();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        long milliseconds = todayCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
        return (int) TimeUnit.DAYS.convert(milliseconds, TimeUnit.MILLISECONDS);
    }

    /**
     * Null or short IDs fall back to the current set. The map key is the first three characters
     * plus "L", e.g. "GEBL07" gives "GEBL". Keys missing from the map use the fixed counts below
     * by three-character prefix, and any other prefix gives 0.
     */
    public int getLevelCount(String currentSetID) {
        currentSetID = (currentSetID == null || currentSetID.length() < 4) ? getCurrentSetID() : currentSetID;
        String currentCareerCode = currentSetID.substring(0, 3) + "L";

        HashMap<String, Integer> levelCountMap = getLevelCountMap();

        if (levelCountMap.containsKey(currentCareerCode))
            return levelCountMap.get(currentCareerCode);

        int levelCount = 0;
        switch (currentCareerCode.substring(0, 3)) {
            case "INI":
                levelCount = 33;
                break;
            case "GEU":
            case "GEB":
            case "GEE":
            case "GEP":
            case "GEI":
                levelCount = 90;
                break;

            case "REE":
            case "REP":
            case "REI":
            case "HOI":
            case "BPI":
            case "FSE":
            case "NUP":
            case "BFI":
                levelCount = 24;
                break;
            case "HOE":
            case "HOP":
                levelCount = 24;
                break;
            case "EME":
            case "EMP":
                levelCount = 10;
                break;
        }

        return levelCount;
    }

    /**
     * Reads characters 4–5 as the set number, e.g. "GEBL07" gives 7.
     */
    public int getLevelNumber(String currentSetID) {
        return Integer.parseInt(currentSetID.substring(4, 6));
    }

    /**
     * Slices the current career list from startSet (or the first set when null) through endSet
     * inclusive. It drops review levels and turns each ID into its app set ID. Failures are logged
     * and give whatever was collected.
     */
    public ArrayList<String> getList(String startSet, String endSet) {
        ArrayList<String> completedSetList = new ArrayList<>();
        try {
            ArrayList<String> incompleteSetList = getSetIDList();

            if (startSet == null) {
                startSet = incompleteSetList.get(0);
            }
            int startPos = incompleteSetList.indexOf(startSet);
            // An endSet missing from the list gives 0 here, so the slice throws for any later
            // start and the whole list is used instead.
            int endPos = incompleteSetList.indexOf(endSet) + 1;

            try {
                incompleteSetList = new ArrayList<>(incompleteSetList.subList(startPos, endPos));
            } catch (Exception ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().log(startSet + " " + endSet + incompleteSetList.size());
                Timber.tag(startSet).w("%s %s", endSet, incompleteSetList.size());
            }


            for (String levelName : incompleteSetList) {
                if (!isReviewLevel(levelName))
                    completedSetList.add(DatabaseHelper.getInstance().getAppSetID(levelName));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return completedSetList;
    }

    /**
     * getSetIDIndex is 1-based, so reading that index returns the following entry: in [A, B, C], B
     * has index 2 and get(2) is C. An ID not in the list resets to the placed level.
     */
    public String getNextSetID(String currentSetID) {
        if (isLastSetID(currentSetID))
            return currentSetID;
        else {
            int setIDIndex = getSetIDIndex(currentSetID);
            if (setIDIndex > 0)
                return getSetIDList().get(setIDIndex); // -1 for 0 based positioning + 1 for next level
            else
                return resetSetID();
        }
    }

    // | METHOD TO GET PREMIUM FEATURE SET IDs | //
    public ArrayList<String> getPremiumSetIDs(String career) {

        // Reuses the cached list only when its first ID has the same two-letter career prefix,
        // compared case-insensitively.
        if (premiumSetIDs != null && !premiumSetIDs.isEmpty() && premiumSetIDs.get(0).substring(0, 2).equalsIgnoreCase(career))
            return premiumSetIDs;

        premiumSetIDs = new ArrayList<>();
        // Goes through the database map in its order, keeping this career's IDs whose feature text
        // contains "upload" or equals "schedule". The first schedule ID's number, read from
        // character 4 on, is remembered. A later schedule ID with a smaller number copies the
        // entry at index 1 to the end and is inserted at index 1.
        premiumSetIDMap = databaseHelper.getPremiumFeatureSetIDs();
        int scheduleLevelNum = 0;
        for (String setID : premiumSetIDMap.keySet()) {
            if (setID.substring(0, 2).equalsIgnoreCase(career)) {
                if (premiumSetIDMap.get(setID).contains("upload")) {
                    premiumSetIDs.add(setID);
                } else if (premiumSetIDMap.get(setID).equalsIgnoreCase("schedule")) {
                    if (scheduleLevelNum == 0) {
                        scheduleLevelNum = Integer.parseInt(setID.substring(4));
                        premiumSetIDs.add(setID);
                    } else {
                        if (scheduleLevelNum > Integer.parseInt(setID.substring(4))) {
                            premiumSetIDs.add(premiumSetIDs.get(1));
                            premiumSetIDs.add(1, setID);
                        } else
                            premiumSetIDs.add(setID);
                    }
                }
            }
        }
        // When nothing matched, falls back to three fixed IDs built from the career code.
        if (premiumSetIDs.isEmpty()) {
            premiumSetIDs.add(career + "ER01");
            premiumSetIDs.add(career + "MI01");
            premiumSetIDs.add(career + "MI02");

        }
        return premiumSetIDs;
    }

    /**
     * Subtracts 2 because the index is 1-based: in [A, B, C], C has index 3 and get(1) is B. An
     * unknown ID resets to the placed level.
     */
    public String getPrevSetID(String currentSetID) {
        int setIDIndex = getSetIDIndex(currentSetID);
        if (setIDIndex > 0)
            return getSetIDList().get(setIDIndex - 2); // -1 for 0 based positioning + prev level
        else
            return resetSetID();
    }

    /**
     * Known codes map to names with spaces removed. Unknown careers are logged and returned
     * unchanged.
     */
    public String getProductName(String currentCareer) {
        String productName;
        switch (currentCareer.toUpperCase(Locale.ENGLISH).trim().substring(0, 2)) {
            case "GE":
                productName = Constants.removeSpaces("General English");
                break;
            case "RE":
                productName = Constants.removeSpaces("Retail");
                break;
            case "HO":
                productName = Constants.removeSpaces("Hospitality");
                break;
            case "BP":
                productName = Constants.removeSpaces("BPO");
                break;
            case "EM":
                productName = Constants.removeSpaces("EmailPremium");
                break;
            case "IN":
            case "JO":
                productName = Constants.removeSpaces("Job Ready"); //Interview
                break;
            case "RV":
                productName = "Review";
                break;
            default:
                Timber.tag("CAREER ").w(currentCareer);

                FirebaseCrashlytics.getInstance().log("INVALID CAREER " + currentCareer);
                productName = currentCareer;
        }

        return productName;
    }

    /**
     * Starts from the stored placed level (default "BL01"). Custom careers ask CustomCourse.
     * Simple careers use the first set's suffix. IN, BP and placed levels containing "UL" or "AL"
     * use "IL01". RE, HO and EM use "EL01" when the placed set is missing from their list. Errors
     * fall back to the stored placed level.
     */
    public String getRealPlacedLevel() {
        String placedLevel = storeRetrieveDetails.getPlacedLevel("BL01");
        String careerName = getCurrentCareer();

        try {
            if (isCustom()) {
                return CustomCourse.getInstance().getCustomStartLevel(placedLevel);
            } else if (Constants.simpleCareerSet.contains(careerName) && !getSetIDList(careerName).isEmpty())
                return getSetIDList().get(0).substring(2);
            else if (careerName.equalsIgnoreCase("IN") || careerName.equalsIgnoreCase("BP") || placedLevel.contains("UL") || placedLevel.contains("AL"))
                // Force IL01 wherever necessary (For Interview, BPO + Upcoming Levelsets)
                return "IL01";
            else {
                ArrayList<String> setIDList = getSetIDList();

                if (setIDList != null && !setIDList.contains(careerName + placedLevel) && (careerName.equalsIgnoreCase("RE") || careerName.equalsIgnoreCase("HO") || careerName.equalsIgnoreCase("EM"))) {
                    // When the placed level doesn't exist for this career
                    return "EL01";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(careerName + " " + placedLevel);
        }
        return placedLevel;
    }


    public double getReviewCount() {
        ArrayList<String> reviewQns = getReviewQuestions();
        return reviewQns.size();
    }

    /**
     * Rounds the current 1-based index up to whole zones, e.g. index 16 with 15 sets per zone
     * gives group 2. Without blocking it returns 0.
     */
    public int getReviewGroupNum() {
        if (isBlockingEnabled()) {
            return (int) Math.ceil(getSetIDIndex(getCurrentSetID()) / (double) getSetsPerZone(getCurrentSetID()));
        }
        return 0;
    }

    /**
     * Returns a 1-based position, with 0 meaning the ID is not in the current career's list.
     */
    public int getSetIDIndex(String currentSetID) {
        return getSetIDList(getCurrentCareer()).indexOf(currentSetID) + 1;
    }

    public ArrayList<String> getSetIDList() {

        return getSetIDList(getCurrentCareer());
    }

    /**
     * Interview IDs are placed by their number, e.g. "INIL05" gives 4. Other IDs give their
     * 0-based index in the custom or regular list, or -1 when absent.
     */
    public int getSetIDPosition(String currentSetID) {

        if (currentSetID.substring(0, 2).equalsIgnoreCase("IN"))
            return Integer.parseInt(currentSetID.substring(4, 6)) - 1;
        else
            return isCustom() ? CustomCourse.getInstance().getSetIDList().indexOf(currentSetID) : getSetIDList().indexOf(currentSetID);
    }

    /**
     * When the current set's level count is 0, uses the company-configured size. Otherwise levels
     * counted at 24 get 12 sets per zone and all others 15.
     */
    public int getSetsPerZone(String currentSetID) {
        int defaultLevelCount = getLevelCount(null);
        if (defaultLevelCount == 0) {
            return getSetsPerZoneCount();
        }

        int levelCount = getLevelCount(currentSetID);

        if (levelCount == 24)
            return 12;
        else
            return 15;
    }

    /**
     * Takes the company's set count, with 0 meaning 15, and caps it at the list size. An exception
     * keeps the value reached so far.
     */
    public int getSetsPerZoneCount() {
        int setCount = 15;
        try {
            int totalSets = getSetIDList().size();
            setCount = CompanyClass.getInstance().getCompanyData().getBlocked().getNoSets();
            setCount = (setCount == 0) ? 15 : setCount;
            if (totalSets < setCount) {
                setCount = totalSets;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return setCount;
    }

    /**
     * Counts non-review entries before the given ID. Example: in [GEBL01, GEBL02, GEBL03, GEBA01,
     * GEBL04], GEBL04 is at 4 and gives 3. Absent IDs give 0.
     */
    public int getStrictPosition(String currentSetID) {
        int position = getSetIDList(getCurrentCareer()).indexOf(currentSetID);
        int strictPosition = 0;
        for (int i = 0; i < position; i++) {
            if (!isReviewLevel(getSetIDList(getCurrentCareer()).get(i)))
                strictPosition++;
        }
        return strictPosition;
    }

    /**
     * A review level is swapped for the set before it. The result is 1-based, taken from the
     * company list for custom careers and from getStrictPosition otherwise.
     */
    public int getStrictSetIDIndex(String setID) {
        int strictSetIDIndex;
        if (isReviewLevel(setID))
            setID = getPrevSetID(setID);
        if (isCustom()) {
            strictSetIDIndex = CustomCourse.getInstance().getCompanySetIDList().indexOf(setID);
        } else {
            strictSetIDIndex = getStrictPosition(setID);
        }
        return 1 + strictSetIDIndex;
    }

    public String getZoneSetId(String zone) {
        return zoneSetIds.get(zones.indexOf(zone));
    }

    /**
     * Reuses the cached zones when they exist and the last zone's end ID contains the career code,
     * or the list is null. Otherwise it rebuilds both parallel lists. Each zone spans setsPerZone
     * sets, up to cycleCount zones (1000 when unset or unreadable).
     */
    public ArrayList<String> getZonesForCareer(String career) {
        ArrayList<String> setIDList = getSetIDList(career.toUpperCase(Locale.ENGLISH));

        if (!zones.isEmpty()) {
            if (setIDList == null || zoneSetIds.get(zoneSetIds.size() - 1).contains(career)) {
                return zones;
            }
        }
        zones.clear();
        zoneSetIds.clear();

        // generate zones
        int setsPerZone;
        int cycleCount;

        try {
            setsPerZone = getSetsPerZoneCount();
        } catch (Exception ex) {
            ex.printStackTrace();
            setsPerZone = 15;
        }

        try {
            cycleCount = getCompanyData().getBlocked().getNoCycles();
            if (cycleCount == 0)
                cycleCount = 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
            cycleCount = 1000;
        }

        int setsPerZoneCount = 0;
        int sizeOfSet = setIDList.size();
        int zoneCount = 1;

        // Example with 3 sets per zone and [B1, B2, B3, A1, B4, B5, B6, A2], where A marks review
        // levels: zone 1 is B1#A1 and zone 2 is B4#A2.
        while (zones.size() < cycleCount && setsPerZoneCount < sizeOfSet - 1) {
            // creating new zone
            zones.add("Zone " + (zoneCount++));

            int startIndex = setsPerZoneCount;
            int endIndex = startIndex + (setsPerZone - 1);

            if (endIndex > sizeOfSet - 1)
                endIndex = sizeOfSet - 1;

            // The bound is read on every pass, so each review level found inside the zone
            // stretches the end by one and extends the scan too. The zone keeps its full count of
            // regular sets.
            for (int rnIndex = startIndex; rnIndex <= endIndex; rnIndex++) {
                if (endIndex < sizeOfSet - 1 && isReviewLevel(setIDList, setIDList.get(rnIndex)))
                    endIndex = endIndex + 1;
            }

            // include a review set that directly follows the zone's end
            if (endIndex < sizeOfSet - 1 && isReviewLevel(setIDList, setIDList.get(endIndex + 1))) {
                endIndex = endIndex + 1;
            }

            // The next zone starts right after this zone's end.
            zoneSetIds.add(setIDList.get(startIndex) + "#" + setIDList.get(endIndex));
            setsPerZoneCount = endIndex + 1;
        }

        return zones;
    }

    /**
     * Looks up app set IDs for the three entries before the given set, so the set must sit at
     * index 3 or later. For review levels made by addReviewLevels, those entries are the regular
     * sets it follows.
     */
    public boolean ifSetHasGame(String currentSetID) {

        ArrayList<String> setIDList = getSetIDList();
        int position = setIDList.indexOf(currentSetID);
        ArrayList<String> uidList = new ArrayList<>(Arrays.asList(
                databaseHelper.getAppSetID(setIDList.get(position - 3)),
                databaseHelper.getAppSetID(setIDList.get(position - 2)),
                databaseHelper.getAppSetID(setIDList.get(position - 1))));
        // stores the "hasGame" progress flag for these sets
        DatabaseHelper.getInstance().getGameDetails(uidList);

        return getBooleanProgress("hasGame");
    }

    /**
     * Advances the stored review index but never past the number of review questions.
     */
    public void incReviewIndex(int reviewCount) {
        storeRetrieveDetails.storeIntegerProgress("revIndex", Math.min((int) getReviewCount(), storeRetrieveDetails.getIntegerProgress("revIndex", 0) + reviewCount));
    }

    /**
     * Checks one named activity, with the same key suffixes as checkSetCompletion, but does not
     * cut the level ID to six characters. "game" is checked only for review levels that have a
     * game. "rec"/"record" and skipped games count as complete.
     */
    public boolean isActivityComplete(String levelID, String event) {
        boolean isComplete = true;

        switch (event.toLowerCase(Locale.ENGLISH)) {
            case "lesson":
            case "lessons":
            case "review":
                isComplete = isQnSetCompleted(levelID);
                break;

            case "convo":
            case "conversation":
                isComplete = isConvoComprehensionCompleted(levelID + "CO");
                break;

            case "comprehension":
            case "reading":
            case "listening":
            case "comp":
            case "read":
            case "listen":
                isComplete = isConvoComprehensionCompleted(levelID + "CM");
                break;

            case "memorization":
            case "mem":
                isComplete = isGameCompleted(levelID + "ME");
                break;

            case "int":
            case "flip":
                isComplete = isGameCompleted(levelID + "IT");
                break;

            case "flash":
            case "flashcard":
                isComplete = isGameCompleted(levelID + "FL");
                break;

            case "hotseat":
                isComplete = isGameCompleted(levelID + "HT");
                break;

            case "game":
                if (isReviewLevel(levelID) && ifSetHasGame(levelID))
                    isComplete = isGameCompleted(levelID);
                break;

            case "rec":
            case "record":
                break;

            default:
                isComplete = storeRetrieveDetails.getBooleanProgress(levelID);
                break;
        }
        return isComplete;
    }

    /**
     * Interview ("IN") never blocks, whatever the company flag says.
     */
    public boolean isBlockingEnabled() {
        return (getCompanyData().getIsBlocked() && !getCurrentCareer().equalsIgnoreCase("IN"));
    }

    /**
     * BP and EM replace the first two characters with their own code, e.g. "GEBL01CO" under BP
     * becomes "BPBL01CO".
     */
    public final boolean isConvoComprehensionCompleted(String id) {
        if (getCurrentCareer().equals("BP")) {
            id = "BP" + id.substring(2);
        } else if (getCurrentCareer().equals("EM")) {
            id = "EM" + id.substring(2);
        }

        return getBooleanProgress(id);
    }

    /**
     * Maps display names to stored purchase keys, then checks the key with spaces removed, plain
     * or with a "blended " prefix.
     */
    public boolean isCourseBought(String careerName) {
        if (careerName.equalsIgnoreCase("interview") || careerName.equalsIgnoreCase("blended interview"))
            careerName = "job ready";
        if (careerName.equalsIgnoreCase("hotel") || careerName.equalsIgnoreCase("blended hotel"))
            careerName = "hospitality";
        if (careerName.equalsIgnoreCase("email"))
            careerName = "email premium";

        return storeRetrieveDetails.getBooleanUserDetails(Constants.removeSpaces(careerName)) || storeRetrieveDetails.getBooleanUserDetails(Constants.removeSpaces("blended " + careerName));
    }

    // whether the full course is locked for the current user
    public boolean isCourseLocked() {
        // Unreadable company data counts as locked.
        try {
            return !CompanyClass.getInstance().getCompanyData().getAllLevelsUnlocked();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    // if Career = Custom
    public boolean isCustom() {
        // With no stored career, custom means the "CU" course is unlocked. Otherwise it means the
        // stored career is in the custom career list.
        if (storeRetrieveDetails.getCurrentCareerWithNoDefault().equalsIgnoreCase("")) {
            return CompanyClass.getInstance().isUnlocked("CU");
        } else
            return getCustomCareerList().contains(storeRetrieveDetails.getCurrentCareerWithNoDefault());
    }

    public boolean isGrammarLevel(String setID) {


        return setID.length() >= 6 && setID.substring(0, 2).equals("GR");

    }

    public boolean isLastSetID(String currentSetID) {
        ArrayList<String> setIDList = getSetIDList(getCurrentCareer());
        // Compared case-insensitively against the last entry. An empty list throws.
        return currentSetID.equalsIgnoreCase(setIDList.get(setIDList.size() - 1));
    }

    public boolean isReviewLevel(String setID) {

        // A review level has at least six characters, its first six are in the current list, and
        // character 3 is 'A', e.g. "GEBA01".
        return setID.length() >= 6 && getSetIDList().contains(setID.substring(0, 6)) && setID.charAt(3) == 'A';
    }

    public boolean isReviewLevel(ArrayList<String> setIDList, String currentSetID) {

        // Same test against a given list, so it can run while that list is still being built.
        return currentSetID.length() >= 6 && setIDList.contains(currentSetID.substring(0, 6)) && currentSetID.charAt(3) == 'A';
    }

    /**
     * Chooses career code + placed level when that set exists, otherwise the first set of the
     * list, and stores it as the career set ID.
     */
    public String resetSetID() {
        String currentCareer = getCurrentCareer() + getRealPlacedLevel();
        if (getSetIDList().contains(currentCareer)) {
            setCareerSetID(currentCareer);
            return currentCareer;
        } else {
            ArrayList<String> setIDList = getSetIDList();
            setCareerSetID(setIDList.get(0));
            return setIDList.get(0);
        }
    }

    /**
     * Reads the level counts from the database. For each career it scans levelList from the last
     * level backwards and saves the first level with a positive count as "<career>max".
     */
    public void setLevelCountMap() {
        Constants.levelCountMap = databaseHelper.getLevelCountMap();
        for (String branch : Constants.careerSet) {
            for (int index = Constants.levelList.size() - 1; index >= 0; index--) {
                Integer count = Constants.levelCountMap.get(branch + Constants.levelList.get(index));
                if (count != null && count > 0) {
                    tinyDB.putString(branch + "max", Constants.levelList.get(index));
                    break;
                }
            }

        }

        for (Map.Entry<String, Integer> map : Constants.levelCountMap.entrySet()) {
            Timber.tag("LCM " + map.getKey()).w(map.getValue().toString());
        }

    }

    /**
     * Turns a set ID into what the learner should open: a set ID, "locked%completed", or
     * "locked%<days>" from checkUserBlocking. Completed sets are skipped by calling itself on the
     * next set, until it hits an incomplete set or the last one.
     */
    public String checkCurrentSetID(String setID) {
        String autoZone;
        int position;

        if (isReviewSet(setID)) {
            position = -1;
        } else {
            // For custom courses, a "CU_setId" further along the custom list than the career's
            // stored set wins and is copied to the career.
            if (isCustom() && CustomCourse.getInstance().getSetIDList().indexOf(storeRetrieveDetails.getStringUserDetails("CU_setId", "")) > CustomCourse.getInstance().getSetIDList().indexOf(storeRetrieveDetails.getStringUserDetails(getCurrentCareer() + "_setId", ""))) {
                setID = storeRetrieveDetails.getStringUserDetails("CU_setId", "");
                storeRetrieveDetails.storeStringUserDetails(getCurrentCareer() + "_setId", setID);
            }
            position = getSetIDIndex(setID);

            // Unknown or non-six-character IDs restart from the placed level.
            if (position < 1 || setID.length() != 6) {
                setID = resetSetID();
                position = getSetIDIndex(setID);
            }
        }

        int userBlockingSignal = checkUserBlocking(setID);

        if (userBlockingSignal == -1)
            return "locked%completed";

        if (userBlockingSignal != -10) {
            autoZone = "locked%" + userBlockingSignal;
            return autoZone;
        }

        // A review level whose next set is already done is passed over, so the learner lands past
        // it.
        if (!getBooleanProgress(setID) && !storeRetrieveDetails.getBooleanUserDetails("lessonsLocked")) {
            if (isReviewLevel(setID) && getBooleanProgress(getNextSetID(setID))) {
                return checkCurrentSetID(getNextSetID(setID));
            } else {
                if (position >= 0)
                    setCareerSetID(setID);
                return setID;
            }
        } else {
            // A completed known set moves forward, and an unknown set restarts from the placed
            // level and is checked again.
            if (getSetIDList(getCurrentCareer()).indexOf(setID) >= 0) {
                if (getBooleanProgress(setID)) {
                    if (isLastSetID(setID))
                        return "locked%completed";
                    setID = getNextSetID(setID);
                    return checkCurrentSetID(setID);
                } else {
                    setCareerSetID(setID);
                    return setID;
                }
            } else {
                return checkCurrentSetID(resetSetID());
            }
        }
    }

    /**
     * Custom careers use CustomCourse's list. If "CU" is unlocked, custom data is refreshed first
     * and the check repeated. The map is rebuilt when this career's entry is missing or empty. For
     * a career that is not unlocked, the stored career is switched and the current career's list
     * is returned, which may be null.
     */
    public ArrayList<String> getSetIDList(String career) {
        ArrayList<String> setIDList;
        if (getCustomCareerList().contains(career))
            return CustomCourse.getInstance().getSetIDList();

        if (CompanyClass.getInstance().isUnlocked("CU")) {
            CompanyClass.getInstance().setCustomCourseData();

            if (getCustomCareerList().contains(career))
                return CustomCourse.getInstance().getSetIDList();
        }

        if (setIDListMap == null || setIDListMap.isEmpty() || !setIDListMap.containsKey(career) ||
                setIDListMap.get(career) == null || setIDListMap.get(career).isEmpty()) {
            generateSetIDListMap();
        }
        setIDList = setIDListMap.get(career);
        if (setIDList != null)
            return setIDList;
        else if (!CompanyClass.getInstance().isUnlocked(career)) {
            // The loop does not stop early, so the last unlocked code in Constants.careerCodes
            // becomes the stored career.
            for (String c : Constants.careerCodes) {
                if (CompanyClass.getInstance().isUnlocked(c)) {
                    storeRetrieveDetails.setCareer(c);
                    FirebaseCrashlytics.getInstance().log("Changed career from " + career + "-> " + getCurrentCareer());
                }
            }
            try {

                FirebaseCrashlytics.getInstance().log(tinyDB.getObject("company", Company.class) + career + " to " + getCurrentCareer() + ((setIDListMap == null || setIDListMap.isEmpty()) ? " EmptySetMap" : setIDListMap.keySet().toString()));
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(career + " to " + getCurrentCareer() + ((setIDListMap == null || setIDListMap.isEmpty()) ? " EmptySetMap" : setIDListMap.keySet().toString()));
            }


        }
        return setIDListMap.get(getCurrentCareer());

    }

    /**
     * METHOD TO ADD REVIEW LEVEL TO LEVELLIST
     **/
    private void addReviewLevels(String career, ArrayList<String> careerLevelList) {
        // Walks the list in groups of three. When any set in the group has a "lesson" activity, it
        // inserts a review ID after the group built from the third set's first three characters,
        // "A" and a counter modulo 100. Example: after "GEBL01".."GEBL03" comes "GEBA01", and the
        // next group starts after it.
        if (careerLevelList != null && careerLevelList.size() > 3) {
            int count = 3;
            int reviewLevelCount = 0;
            do {
                if (canInsertReviewLevel(new ArrayList<>(Arrays.asList(careerLevelList.get(count - 3), careerLevelList.get(count - 2), careerLevelList.get(count - 1))))) {
                    careerLevelList.add(count, (careerLevelList.get(count - 1).substring(0, 3) + "A" + String.format(Locale.US, "%02d", (++reviewLevelCount) % 100)));
                    count++;
                }
                // Also true before any insertion, when the counter is 0, so the position is stored
                // under "<career>Review0".
                if (reviewLevelCount % 100 == 0) {
                    storeRetrieveDetails.storeIntegerProgress(career + "Review" + reviewLevelCount, count);
                }
                count += 3;

            } while (count <= careerLevelList.size());
        }
    }

    /**
     * METHOD TO CHECK IF REVIEWLEVEL CAN BE ADDED IN LEVELLIST
     **/
    private boolean canInsertReviewLevel(ArrayList<String> setIDList) {
        // Each pass rebuilds the shared activity cache for just these IDs. A set with no entry
        // throws, which is logged and skipped.
        for (String s : setIDList) {
            try {
                if (getActivityMap(setIDList).get(s).contains("lesson"))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
                Timber.tag("crashedReviewCheck").e(s);

            }

        }
        return false;
    }

    /**
     * METHOD TO CHECK IF REVIEWLEVEL CAN BE ADDED IN LEVELLIST
     **/
    public boolean canInsertReviewLevel(HashMap<String, String> setActivityMap, ArrayList<String> setIDList) {
        // Uses the caller's map and leaves the shared cache alone. Missing entries are skipped.
        for (String s : setIDList) {
            try {
                if (setActivityMap.get(s).contains("lesson"))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * With isWhole, counts completed sets in the inclusive slice of the current list, review
     * levels included, and on a bad slice counts the whole list. Otherwise custom careers use the
     * company list, with a review end replaced by its previous set. Regular careers use getList,
     * whose app set IDs are the keys checked here.
     */
    public int getCompletedCount(String startSet, String endSet, boolean isWhole) {
        List<String> list;
        if (isWhole) {
            list = getSetIDList();
            try {
                list = list.subList(list.indexOf(startSet), list.indexOf(endSet) + 1);
            } catch (Exception ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().log(list.get(0) + " startSet: " + startSet + "endSet: " + endSet);
            }
        } else {

            if (isCustom()) {
                if (isReviewLevel(endSet))
                    endSet = getPrevSetID(endSet);
                list = CustomCourse.getInstance().getCompanySetIDList().subList(CustomCourse.getInstance().getCompanySetIDList().indexOf(startSet), CustomCourse.getInstance().getCompanySetIDList().indexOf(endSet) + 1);
            } else
                list = getList(startSet, endSet);
        }

        int completedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (getBooleanProgress(list.get(i)))
                completedCount++;
        }

        return completedCount;
    }
}
