/*
 * Wraps the bundled SQLite question database as a single shared helper and turns course set IDs
 * into query results for lessons, questions, games, conversations and word lists. Most public
 * queries first pass their ID through getAppSetID. For custom courses, that method turns a company
 * set ID into the database's set ID using two parallel lists kept in TinyDB under the current
 * career. The ID is then spliced into SQL text and run on the static db handle. getInstance should
 * run before the query methods, because it also fills the static storeRetrieveDetails and tinyDB
 * references they read; getSimpleInstance fills only tinyDB. Some methods return open cursors,
 * leaving reading and closing to the caller, while others copy rows into lists or maps;
 * mapSetIDWithActivity keeps its result in a static cache.
 */
package com.zensatra.enterprise.supportClasses;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

/**
 * Extends SQLiteAssetHelper, so the database is opened from a file shipped with the app
 * ("questions.sqlite") rather than created by SQL in code.
 */
public class DatabaseHelper extends SQLiteAssetHelper {
    /***********************************
     * Variables
     ***********************************/
    // Database Version
    public static int DATABASE_VERSION = 246;
    //Tables related variables
    public static String SET_NAME = "set_title", ACTIVITIES = "activities", KEYWORDS = "keywords";
    /**
     * The architecture table is keyed by the column named set_name, which holds set IDs; display
     * titles live in set_title (SET_NAME), so the two constants are easy to confuse.
     */
    public static String AR_TABLE = "architecture", AR_ID = "set_name";
    /**
     * Guide and video column names that getZoneDetails lists in its SELECT.
     */
    public static String CONTEXT = "guide_screen", CONTEXT_HI = "guide_screen_hi", LEVEL_VIDEO = "level_video", LEVEL_VIDEO_EN = "level_video_en", LEVEL_VIDEO_HI = "level_video_hi";
    /**
     * Guide column names, also selected by getZoneDetails.
     */
    public static String SET_GUIDE = "set_guide", SET_GUIDE_HI = "set_guide_hi";
    /**
     * Cache built by mapSetIDWithActivity; it is reused only while the last ID of the requested
     * list is already a key, and each rebuild replaces it whole.
     */
    private static HashMap<String, String> setActivities;
    /**
     * Static handle shared by every instance; each new helper overwrites it, and getInstance
     * builds a new helper whenever it is null.
     */
    public static SQLiteDatabase db;
    /**
     * getHomepageDetails and getInterviewDetails store the same cursor under both keys, so both
     * entries always point to the most recent one.
     */
    private static HashMap<String, Cursor> cursorHashMap = new HashMap<>();
    /**
     * Ordering column used instead of new_order when an ordering code contains "NK" (see
     * getNewOrderColumn).
     */
    private String KIDS_SET = "isKids";
    private static DatabaseHelper mInstance;
    /**
     * Static, set only by getInstance and reInitialiseInstance; getSimpleInstance leaves it as it
     * was.
     */
    private static StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Static TinyDB store holding the review lists and the per-career company/app set ID lists.
     */
    private static TinyDB tinyDB;
    /**
     * Two-letter set ID prefixes that getAppSetID and addKeywordToReviewGroup leave untouched,
     * even in a custom course.
     */
    private ArrayList<String> courseSet = new ArrayList<>(Arrays.asList("PT", "CT", "HT", "RT", "RV"));
    /**
     * Cached custom course, swapped by getCustomCourse when the current career changes.
     */
    private CustomCourse customCourse;
    /**
     * Instance field rather than a local, so when every lookup in getData misses it still holds
     * the text from the previous call (null on the first).
     */
    private String convoText;

    /***********************************
     * Constructor
     ***********************************/
    private DatabaseHelper() {
        // Opens "questions.sqlite" with the application context, a null cursor factory and
        // DATABASE_VERSION.
        super(ApplicationClass.getContext(), "questions.sqlite", null, DATABASE_VERSION);
        try {
            setForcedUpgrade(); // Replace the local database with the bundled copy on upgrade
        } catch (Exception he) {
            // Failures here are only logged, so construction goes on to open the database anyway.
            Timber.e(he);
            FirebaseCrashlytics.getInstance().recordException(he);
            FirebaseCrashlytics.getInstance().log("Couldn't initialise DB " + he);
        }
        try {
            // If opening throws, db keeps its earlier value; when that is null, the next
            // getInstance call builds a fresh helper and tries again.
            db = this.getReadableDatabase();
        } catch (Exception e) {
            Timber.e(e);
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

/*****************************
 ** METHODS
 *** *******************************/

    //getter of MainDBhelper
    public static synchronized DatabaseHelper getInstance() {
        // Builds a new helper both on first use and whenever db is null, for example after a
        // failed open.
        if (mInstance == null || db == null) {
            mInstance = new DatabaseHelper();
            // The store references are refreshed only when a new helper is built, not on every
            // call.
            storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            tinyDB = TinyDB.getInstance();
        }
        return mInstance;
    }

    public static synchronized void reInitialiseInstance(){
        // Always builds a new helper, which also replaces the static db handle, even when one
        // already exists.
        mInstance = new DatabaseHelper();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        tinyDB = TinyDB.getInstance();
        // Runs after mInstance has been replaced, so StoreRetrieveDetails is told to reassign
        // while the new instance is already in place.
        StoreRetrieveDetails.reAssignDbHelperInstance();
    }

    public static synchronized DatabaseHelper getSimpleInstance() {
        // Unlike getInstance, this path does not set storeRetrieveDetails, so methods that read it
        // rely on getInstance or reInitialiseInstance having run at least once before.
        if (mInstance == null || db == null) {
            mInstance = new DatabaseHelper();
            tinyDB = TinyDB.getInstance();
        }
        return mInstance;
    }

    // Reloads the custom course when the current career has changed
    private CustomCourse getCustomCourse() {
        // Reloads when nothing is cached or when the cached course name differs from the current
        // career, compared case-insensitively.
        if (customCourse == null || !customCourse.getCourseName().equalsIgnoreCase(storeRetrieveDetails.getCurrentCareer()))
            customCourse = CustomCourse.getInstance();
        return customCourse;
    }

    /**
     * Builds the body of an SQL IN list from at most three quoted, mapped set IDs. When isReverse
     * is false it reverses the caller's list in place first, so it takes the last three; for
     * example [A, B, C, D] becomes D, C, B, A and yields 'D','C','B' (after getAppSetID). When
     * isReverse is true it takes the first three in their given order.
     */
    private String arrayToStringGames(ArrayList<String> list, boolean isReverse) {
        StringBuilder someText = new StringBuilder();
        if (!isReverse) Collections.reverse(list);
        // The loop bound works out to min(size, 3).
        for (int idx = 0; (list.size() < 3) ? idx < list.size() : idx < 3; idx++) {
            someText.append("'").append(getAppSetID(list.get(idx))).append("',");
        }
        StringBuilder s = new StringBuilder(someText);
        // Strips the trailing comma; an empty list yields an empty string.
        if (someText.length() > 0)
            s = new StringBuilder(someText.substring(0, someText.length() - 1));
        return s.toString();
    }

    /**
     * Builds CASE branches that map each set ID to its list position, so ORDER BY CASE keeps the
     * list's order. For [X, Y] it gives " WHEN set_name = 'X' THEN 0 WHEN set_name = 'Y' THEN 1".
     * Because it uses indexOf, a repeated ID gets the position of its first occurrence.
     */
    private String getIDQueryString(ArrayList<String> setIDList) {
        StringBuilder str = new StringBuilder();
        for (String appSetID : setIDList)
            str.append(" WHEN ").append(AR_ID).append(" = \'").append(appSetID).append("\' THEN ").append(setIDList.indexOf(appSetID));
        return str.toString();
    }

    /**
     * Produces the same CASE branches as getIDQueryString; getZoneDetails uses it to keep rows in
     * getList order.
     */
    private String getSortedIDQueryString(ArrayList<String> setIDList) {
        StringBuilder str = new StringBuilder();
        for (String appSetID : setIDList) {
            str.append(" WHEN ").append(AR_ID).append(" = \'").append(appSetID).append("\' THEN ").append(setIDList.indexOf(appSetID));
        }
        return str.toString();
    }


    /************************************************************************************************************
     * KEYWORD EXTRACTION
     * SET ID EXTRACTION FROM KEYWORD
     ************************************************************************************************************/
    public void addKeywordToReviewGroup(int currentPhase, String appSetID) {
        // Does nothing for IDs whose prefix is in courseSet. With currentPhase -1 it looks up the
        // question's keyword and appends a new keyword/question pair. With any other value it
        // picks a new random question for the keyword already stored at that index and overwrites
        // that slot.
        if (!courseSet.contains(appSetID.substring(0, 2))) {
            // The mapped ID is cut to at most 11 characters, but the bound comes from the length
            // of the unmapped ID.
            String qID = getAppSetID(appSetID).substring(0, Math.min(appSetID.length(), 11));
            // Characters 2 and 3 of the ID give the level code used to restrict the replacement
            // question below.
            String level = qID.substring(2, 4);
            ArrayList<String> keywordList = tinyDB.getListString("reviewKeywords");
            String keyword;
            // With no index given, the keyword comes from the question row itself; a missing row
            // gives an empty keyword, which stops the method below.
            if (currentPhase == -1) {
                String query = "SELECT keyword FROM questions WHERE QID = \'" + qID + "\'";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    keyword = cursor.getString(0).trim();
                } else keyword = "";
                if (cursor != null) cursor.close();
            } else keyword = keywordList.get(currentPhase);
            // Goes on only for a non-empty keyword, and when appending also only for a keyword not
            // already in the list; replacing an existing slot skips the duplicate check.
            if (!keyword.equals("") && (keywordList.isEmpty() || (currentPhase > -1 || !keywordList.contains(keyword)))) {
                ArrayList<String> qIDList = tinyDB.getListString("reviewQuestions");
                // The pattern matches any QID containing the level code, then any two characters,
                // then "QES"; for a level "AB" that includes "...AB12QES...".
                String query = "SELECT QID FROM questions WHERE keyword = ? AND QID LIKE '%" + level + "__QES%'";
                Cursor cursor = db.rawQuery(query, new String[]{keyword});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // moveToFirst succeeded, so the count is at least 1 and nextInt gets a
                        // positive bound; each matching row is equally likely.
                        int randomPos = new Random().nextInt(cursor.getCount());
                        cursor.moveToPosition(randomPos);
                        if (currentPhase == -1) {
                            keywordList.add(keyword);
                            qIDList.add(cursor.getString(0).trim());
                        } else qIDList.set(currentPhase, cursor.getString(0).trim());
                        // Both lists are rewritten together so that index i in reviewKeywords
                        // still pairs with index i in reviewQuestions.
                        tinyDB.putListString("reviewQuestions", qIDList);
                        tinyDB.putListString("reviewKeywords", keywordList);
                    }
                    cursor.close();
                }
            }
        }
    }

    /**
     * Returns three flags for a question: [0] is true when IMG_TAG is non-empty, [1] when the
     * current language's translation column is non-empty, and [2] when QUESTION has between 3 and
     * 8 space-separated tokens. For example "How are you today" gives 4 tokens (true) and "Hello
     * there" gives 2 (false). If the query fails or finds no row, the entries not yet set stay
     * null.
     */
    public Boolean[] getAcceptedQnTypes(String qID) {
        qID = getAppSetID(qID);
        Cursor cursor = null;
        Boolean[] hideTypes = new Boolean[3];
        try {
            // IFNULL turns NULL into '', so the equals("") checks below cover both missing and
            // blank values; the language column name comes from getLangDB.
            String selectQuery = "SELECT IFNULL(IMG_TAG, '') as IMG_TAG,IFNULL(" + storeRetrieveDetails.getLangDB() + ", '') as " + storeRetrieveDetails.getLangDB() + ",IFNULL(QUESTION, '') as QUESTION FROM questions WHERE QID = '" + qID + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                if (!cursor.getString(0).equals("")) hideTypes[0] = true;
                else hideTypes[0] = false;
                if (!cursor.getString(1).equals("")) hideTypes[1] = true;
                else hideTypes[1] = false;
                if (!cursor.getString(2).equals("")) {
                    // split(" ") counts every single space, so a doubled space adds an empty token
                    // to the count.
                    if (cursor.getString(2).split(" ").length > 2 && cursor.getString(2).split(" ").length < 9)
                        hideTypes[2] = true;
                    else
                        hideTypes[2] = false;
                } else hideTypes[2] = false;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Closing after the try means the cursor is released even when reading a column threw.
        if (cursor != null) cursor.close();
        return hideTypes;
    }

    /**
     * Reverse lookup: finds the set ID whose ordering column equals the given code, using the
     * "isKids" column for codes containing "NK" and new_order otherwise. It returns "GEBL01" when
     * no row matches.
     */
    public String getActualSetIDForNewOrderSetID(String qID) {
        String sessionName = "GEBL01";
        String query = String.format(Locale.ENGLISH, "SELECT %s FROM %s WHERE %s = \'%s\' ORDER BY %s", AR_ID, AR_TABLE, getNewOrderColumn(qID), qID, getNewOrderColumn(qID));
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                sessionName = cursor.getString(0);
            }
            cursor.close();
        }
        return sessionName;

    }

    /**
     * Prefix for ordering codes, "NK" for a kid user and "NE" otherwise; it reads a fresh
     * StoreRetrieveDetails instance rather than the static field.
     */
    private String getNewOrderType() {
        String newOrderType;
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        if (storeRetrieveDetails.isUserAKid())
            newOrderType = "NK";
        else
            newOrderType = "NE";
        return newOrderType;
    }

    private String getNewOrderColumn(String appSetID) {
        // Only the presence of "NK" anywhere in the code decides the column.
        return (appSetID.contains("NK"))?KIDS_SET:"new_order";
    }

    /**
     * Returns an open, unpositioned cursor with three classification columns for one question,
     * each NULL turned into ''. On any exception it returns null.
     */
    public Cursor getAdaptiveClassifications(String qid) {
        String appSetID = qid;
        try {
            // Keep only the first 11 characters of the question ID
            appSetID = qid.substring(0, 11);
            // The ID is mapped after truncation, so any suffix beyond 11 characters never reaches
            // getAppSetID.
            appSetID = getAppSetID(appSetID);
            String query = "SELECT IFNULL(GRAMMAR_CLAS1, '') as GRAMMAR_CLAS1,IFNULL(GRAMMAR_CLAS2, '') as GRAMMAR_CLAS2,IFNULL(VOCAB_PART1, '') as VOCAB_PART1 FROM questions WHERE QID = '" + appSetID + "'";
            return db.rawQuery(query, null);
        } catch (Exception e) {
            // If truncation itself threw, this still logs the untruncated ID.
            FirebaseCrashlytics.getInstance().log("crashed qID is " + appSetID);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Reads only the first alternate_words row whose keyword matches without regard to case. It
     * collects columns 1 to 3 in order and stops at the first empty string; column 0 is skipped.
     * With no match it returns an empty list.
     */
    public ArrayList<String> getAlternativeWordsList(String keyword) {
        ArrayList<String> wordsList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM alternate_words WHERE UPPER(keyword) = ?", new String[]{keyword.toUpperCase(Locale.ENGLISH)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                for (int i = 1; i <= 3; i++) {
                    if (cursor.getString(i).isEmpty())
                        break;
                    wordsList.add(cursor.getString(i));
                }
            }
            cursor.close();
        }
        return wordsList;
    }

    /**
     * Maps a company set ID to the app's set ID for custom courses
     **/
    public String getAppSetID(String corpSetID) {
        // Custom courses only: the first six characters are the set and any rest (such as a
        // question suffix) is carried over. For example, with corp list [CO0101, CO0102] and app
        // list [AP0301, AP0302], "CO0102QES01" becomes "AP0302QES01". The two TinyDB lists must
        // stay index-aligned.
        if (CourseInfo.getInstance().isCustom() && !courseSet.contains(corpSetID.substring(0, 2))) {
            String type = "";
            if (corpSetID.length() > 6) {
                type = corpSetID.substring(6);
                corpSetID = corpSetID.substring(0, 6);
            }
            String currentCareer = storeRetrieveDetails.getCurrentCareer();
            String CorpID_List_Key = currentCareer + "CorpSetIDList";
            String AppID_List_Key = currentCareer + "AppSetIDList";
            ArrayList<String> corpSetIDList = tinyDB.getListString(CorpID_List_Key);
            int index = corpSetIDList.indexOf(corpSetID);
            // An ID missing from the company list comes back exactly as it was passed in.
            if (index == -1) return corpSetID + type;
            ArrayList<String> appSetIDList = tinyDB.getListString(AppID_List_Key);
            String appSetID = appSetIDList.get(index);
            return appSetID + type;
        } else {
            return corpSetID;
        }
    }

    public Cursor getComprehensionSet(String setID) {
        // setId is matched as a substring, so every comprehension row whose setId contains the ID
        // is returned, in an open cursor.
        setID = getAppSetID(setID);
        String query = "SELECT IFNULL(title, '') as title,text,qn_type,question,answer_correct,answer_wrong1,answer_wrong2,answer_wrong3,answer_wrong4,answer_wrong5" +
                ",type FROM comprehensions WHERE setId LIKE '%" + setID + "%'";
        return db.rawQuery(query, null);
    }

    public Cursor getConvoDetails(String setId) {
        // Map to the app's set ID
        setId = getAppSetID(setId);
        // Reads one architecture row's conversation fields, with NULLs turned into ''; the cursor
        // is returned unpositioned.
        String query = "SELECT IFNULL(convo_title, '') as convo_title,IFNULL(convo_desc, '') as convo_desc,IFNULL(convo_youAre, '') as convo_youAre,IFNULL(convo_talkingTo, '') " +
                "as convo_talkingTo,IFNULL(convo_youre, '') as convo_youre,IFNULL(convo_youWant, '') as convo_youWant,IFNULL(alternative_convo, '') as alternative_convo" +
                " FROM " + AR_TABLE + " WHERE " + AR_ID + " = \'" + setId + "\'";
        return db.rawQuery(query, null);
    }

    /**
     * Returns {title, keywords} for a set, or an empty array when the row is missing or either
     * value is null. With no row, moveToFirst fails, getString throws, the catch logs it, and both
     * values stay null.
     */
    public String[] getDailyReminderInfo(String setID) {
        String activitySetName = null, setKeyword = null;
        Cursor cursor = null;
        try {
            String selectQuery;/* Map to the app's set ID */
            setID = getAppSetID(setID);
            selectQuery = "SELECT " + AR_ID + "," + SET_NAME + "," + KEYWORDS + " FROM " + AR_TABLE + " WHERE " + AR_ID + " = '" + setID + "'";
            // A query error leaves cursor null, which skips straight to the empty-array result.
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            Timber.e(e);
        }
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                activitySetName = cursor.getString(cursor.getColumnIndex(SET_NAME));
                setKeyword = cursor.getString(cursor.getColumnIndex(KEYWORDS));
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e(setID);
            }
            cursor.close();
        }
        if (activitySetName == null || setKeyword == null) return new String[]{};
        else return new String[]{activitySetName, setKeyword};

    }

    /**
     * Tries up to three IDs in turn: the mapped ID, then Constants.getActualId(qid, false), then
     * Constants.getActualId(qid, true). Each later lookup runs only when reading the previous
     * cursor threw because no row matched. If all three miss, convoText keeps its previous value.
     */
    public String getData(String qid) {
        qid = getAppSetID(qid);// Map to the app's set ID
        String query = "SELECT convo_text FROM conversations WHERE _id='" + qid + "'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                convoText = cursor.getString(0);
            } catch (Exception e) {
                // Fall back to the actual ID when no conversation matches
                String actualId = Constants.getActualId(qid, false);
                query = "SELECT convo_text FROM conversations WHERE _id='" + actualId + "'";
                // The earlier cursor is closed before the variable is reassigned, since only the
                // last one is closed at the end.
                cursor.close();
                cursor = db.rawQuery(query, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    try {
                        convoText = cursor.getString(0);
                    } catch (Exception e1) {
                        actualId = Constants.getActualId(qid, true);
                        query = "SELECT convo_text FROM conversations WHERE _id='" + actualId + "'";
                        cursor.close();
                        cursor = db.rawQuery(query, null);
                        if (cursor != null) {
                            // The last attempt checks moveToFirst instead of relying on an
                            // exception.
                            if (cursor.moveToFirst()) convoText = cursor.getString(0);
                            else Timber.e("convo nodata with :" + qid + " or " + actualId);
                        } else Timber.e("convo nodata with :" + qid + " or " + actualId);

                    }
                }
            }
            // Closes whichever cursor was assigned last.
            if (cursor != null) cursor.close();
        }
        return convoText;
    }

    public Cursor getFlashCardDetails(String qid) {
        String query;
        String setID = getAppSetID(qid);
        // The ID must be at least six characters once mapped, otherwise no query runs and null is
        // returned.
        if (setID.length() < 6) {
            return null;
        }
        // Substring match, so every flashcard whose Flashcards_QID contains the set ID is
        // returned.
        query = "SELECT * FROM flashcards WHERE Flashcards_QID LIKE '%" + setID + "%'";
        return db.rawQuery(query, null);
    }

    /**
     * Reads every set ID with a non-empty new_order, sorted by new_order, then regroups them by
     * level code (characters 2 and 3) in the order of Constants.levelList. The new_order order is
     * kept within each level. For example, with levelList [AA, AB] the AA sets come before the AB
     * sets. IDs whose level is missing from levelList are dropped, and null is returned if
     * anything throws.
     */
    public ArrayList<String> getGESetIDListWithGrammarLevels() {
        try {
            ArrayList<String> setIDListInterleaved = new ArrayList<>();
            ArrayList<String> setIDList = new ArrayList<>();
            ArrayList<String> cathList = Constants.levelList;
            String query = "select " + AR_ID + " from " + AR_TABLE + " where new_order != \"\" ORDER by new_order";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        setIDList.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }
            for (String s : cathList) {
                for (String eachSetID : setIDList) {
                    // Each set ID needs at least four characters for the level code.
                    if (eachSetID.substring(2, 4).equals(s)) {
                        setIDListInterleaved.add(eachSetID);
                    }
                }
            }
            return setIDListInterleaved;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Counts all_games rows per game type for the last three set IDs in the list, which
     * arrayToStringGames reverses in place. Keys are lower-cased, and for swipe an extra
     * "swipeNouns" key holds the rows marked Noun. For example, 10 swipe rows with 4 nouns give
     * {"swipe": 10, "swipeNouns": 4}. As a side effect it stores whether any game was found.
     */
    public HashMap<String, Integer> getGameDetails(ArrayList<String> list) {
        HashMap<String, Integer> gameDetails = new HashMap<>();
        if (list.size() > 0) {
            // The SUM over CASE counts the Noun rows inside each game_type group.
            String query = "SELECT game_type, COUNT(*), sum(CASE WHEN noun_verb == 'Noun' THEN 1 ELSE 0 END) FROM all_games WHERE setId IN ("
                    + arrayToStringGames(list, false) + ") " +
                    " GROUP BY game_type";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String gameType = cursor.getString(0).toLowerCase(Locale.ENGLISH);
                        if (gameType.equals("swipe")) {
                            gameDetails.put("swipeNouns", cursor.getInt(2));
                        }
                        gameDetails.put(gameType, cursor.getInt(1));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        // An empty input list skips the query, so "hasGame" is stored as false.
        if (gameDetails.isEmpty()) {
            storeRetrieveDetails.storeBooleanProgress("hasGame", false);
        } else {
            storeRetrieveDetails.storeBooleanProgress("hasGame", true);
        }
        return gameDetails;
    }

    /**
     * Splits the set's grammar_clas value on ", ", so "A, B" gives ["A", "B"]. The set ID is used
     * as given, without getAppSetID, and a matching row is required.
     */
    public String[] getGrammarClassificationsForSetID(String setID) {
        String query = String.format(Locale.ENGLISH, "SELECT %s FROM %s WHERE %s = \'%s\'", "grammar_clas", AR_TABLE, AR_ID, setID);
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        String[] gcArray = cursor.getString(0).split(", ");
        cursor.close();
        return gcArray;
    }

    /**
     * Picks up to count random questions whose QID starts with setID followed by "QEA" and whose
     * first or second classification equals gc.
     */
    public ArrayList<String> getGrammarQuestionsFromSetAndClassification(String setID, String gc, int count) {
        ArrayList<String> qIDList = new ArrayList<>();
        String whereClause = "GRAMMAR_CLAS1 = \'" + gc + "\' OR GRAMMAR_CLAS2 = \'" + gc + "\'";
        // The second selected column is the comparison GRAMMAR_CLAS1 = gc, which SQLite returns as
        // 1 or 0.
        String selectQuery = String.format(Locale.ENGLISH, "SELECT %s, %s, %s FROM %s WHERE (%s) AND (%s) ORDER BY RANDOM() LIMIT %d", "QID", "GRAMMAR_CLAS1 = '" + gc + "'", "PREF", "questions", whereClause, "QID LIKE \'" + setID + "QEA%\'", count);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    // Each entry is the QID, then "G1" when the first classification matched
                    // (otherwise "G2"), then PREF; for example QID "abc" matching only the second
                    // classification with PREF "xyz" gives "abcG2xyz".
                    qIDList.add(cursor.getString(0) + ((cursor.getInt(1) == 1) ? "G1" : "G2") + cursor.getString(2));
                } while (cursor.moveToNext());
                cursor.close();
            }
        return qIDList;
    }

    /**
     * Chooses a half-open range [startIndexNew, endIndexNew) of positions in the course's set
     * list, then runs the classification query across every set in it. Yesterday's theme with
     * isFRUpdation covers the current level from its first set up to the set before startIndex.
     * Yesterday's theme without it covers startIndex+1 up to the level's last set. Otherwise
     * isFRUpdation covers 0 up to startIndex, and the default covers startIndex to the end. An
     * empty or inverted range returns an empty list.
     */
    public ArrayList<String> getGrammarQuestionsFromSetRangeForClassification(boolean isFRUpdation, int startIndex, String gc, int count, boolean isYesterDayTheme) {
        ArrayList<String> qIDList = new ArrayList<>();
        List<String> setIDList = CourseInfo.getInstance().getSetIDList();
        String currentSetID = setIDList.get(startIndex);
        String currentThemeSetID, currentSetVal = currentSetID.substring(2, 4);
        int startIndexNew = 0, endIndexNew = startIndex;
        if (isYesterDayTheme) {
            if (isFRUpdation) {
                Timber.e("SetID for startIndex %s", startIndex);
                if (!CourseInfo.getInstance().isCustom()) {
                    // Outside custom courses, the level's first set is found through its ordering
                    // code, for example getNewOrderType() + level + "001".
                    currentThemeSetID = getActualSetIDForNewOrderSetID(getNewOrderType() + currentSetVal + "001");
                    startIndexNew = setIDList.indexOf(currentThemeSetID);
                } else startIndexNew = setIDList.indexOf(setIDList.get(startIndex).substring(0, 4) + "01");
                endIndexNew = startIndex - 1;
            } else {
                startIndexNew = startIndex + 1;
                int index = 0;
                // Counts the sets that contain the level code anywhere in the ID; this count
                // stands for the level's last sub-number.
                for (String set : setIDList) if (set.contains(currentSetVal)) index++;
                Timber.e("Diff level: " + currentSetVal + " levelCount: " + index);
                if (!CourseInfo.getInstance().isCustom()) {
                    // The count is padded to three digits for the ordering code, so 12 becomes
                    // "...012" and 7 becomes "...007".
                    currentThemeSetID = getActualSetIDForNewOrderSetID(String.format(Locale.ENGLISH, getNewOrderType() + currentSetVal + "%03d", index));
                    endIndexNew = setIDList.indexOf(currentThemeSetID);
                } else
                    endIndexNew = setIDList.indexOf(String.format(Locale.ENGLISH, setIDList.get(startIndex).substring(0, 4) + "%02d", index));
            }
        } else if (isFRUpdation) startIndexNew = 0;
        else {
            startIndexNew = startIndex;
            endIndexNew = setIDList.size();
        }
        if (endIndexNew > startIndexNew) {
            String[] setIDArray;
            // For custom courses the same positions are applied to the database set ID list, which
            // must line up with the course's set list.
            if (!CourseInfo.getInstance().isCustom())
                setIDArray = setIDList.subList(startIndexNew, endIndexNew).toArray(new String[0]);
            else
                setIDArray = CustomCourse.getInstance().getDBSetIDList().subList(startIndexNew, endIndexNew).toArray(new String[0]);
            StringBuilder whereClause = new StringBuilder();
            for (String setID : setIDArray) {
                // One LIKE clause per set, matching QIDs that start with the set ID followed by
                // "QEA".
                whereClause.append("QID" + " LIKE" + " \'").append(setID).append("QEA%\'").append(" OR ");
            }
            // The range is non-empty here, so at least one " OR " exists to remove.
            whereClause.delete(whereClause.length() - 4, whereClause.length());// Drop the trailing " OR "
            String classificationSelection = "GRAMMAR_CLAS1 = \'" + gc + "\' OR GRAMMAR_CLAS2 = \'" + gc + "\'";
            String selectQuery = String.format(Locale.ENGLISH, "SELECT %s, %s, %s FROM %s WHERE (%s) AND (%s) ORDER BY RANDOM() LIMIT %d", "QID", "GRAMMAR_CLAS1 = '" + gc + "'", "PREF", "questions", classificationSelection, whereClause, count);
            Timber.e(selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    do {
                        // Same encoding as getGrammarQuestionsFromSetAndClassification, except
                        // PREF is trimmed here.
                        qIDList.add(cursor.getString(0) + ((cursor.getInt(1) == 1) ? "G1" : "G2") + cursor.getString(2).trim());
                    } while (cursor.moveToNext());
                    cursor.close();
                }
        }
        return qIDList;
    }

    /**
     * IDs beginning with "IN" in any case go to getInterviewDetails. Other IDs return the whole
     * architecture row, already moved to its first row. The same cursor is kept in cursorHashMap,
     * so it stays open after the method returns.
     */
    public Cursor getHomepageDetails(String appSetID) {
        appSetID = getAppSetID(appSetID);
        if (appSetID.substring(0, 2).equalsIgnoreCase("IN")) return getInterviewDetails(appSetID);
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + AR_TABLE + " WHERE " + AR_ID + " = \'" + appSetID + "\'";
            cursor = db.rawQuery(query, null);
        } catch (Exception e) {
            Timber.e(e);
        }
        if (cursor != null) cursor.moveToFirst();
        cursorHashMap.put("setInfo", cursor);
        cursorHashMap.put("currentActivityInfo", cursor);
        return cursor;
    }

    public Cursor getHotSeatDetails(String qid) {
        String query;
        String setID = getAppSetID(qid);
        if (setID.length() < 6) {
            return null;
        }
        query = "SELECT * FROM hotseat WHERE Hotseat_QID LIKE '%" + setID + "%'";
        return db.rawQuery(query, null);
    }

    /**
     * Returns null for IDs shorter than two characters. A six-character ID matches itself as a
     * substring, and any other length is replaced by "INIL", which returns every set ID containing
     * that text, ordered by ID. This cursor is not pre-positioned.
     */
    public Cursor getInterviewDetails(String currentAppSetID) {
        if (currentAppSetID.length() < 2) {
            return null;
        } else if (currentAppSetID.length() != 6) {
            currentAppSetID = "INIL";
        }
        String query = "SELECT * FROM " + AR_TABLE + " WHERE " + AR_ID + " LIKE \'%" + currentAppSetID + "%\' ORDER BY " + AR_ID;
        Cursor cursor = db.rawQuery(query, null);
        cursorHashMap.put("setInfo", cursor);
        cursorHashMap.put("currentActivityInfo", cursor);
        return cursor;
    }

    public Cursor getInterviewGameSet(String currentAppSetID) {
        currentAppSetID = getAppSetID(currentAppSetID);
        // Needs at least six characters after mapping; shorter IDs return null without a query.
        if (currentAppSetID.length() < 6) {
            return null;
        }
        String query = "SELECT * FROM interview_game WHERE set_id LIKE '%" + currentAppSetID + "%'";
        return db.rawQuery(query, null);
    }

    /**
     * Groups the architecture rows by the first four characters of the set ID and maps each prefix
     * to its row count; for example, 12 sets starting "ABCD" give "ABCD" -> 12. IDs shorter than
     * four characters are only logged.
     */
    public HashMap<String, Integer> getLevelCountMap() {
        String activityCountQuery = String.format("SELECT %s, COUNT(*) FROM %s GROUP BY SUBSTR(%s, 1, 4)", AR_ID, AR_TABLE, AR_ID);
        Cursor cursor = db.rawQuery(activityCountQuery, null);
        HashMap<String, Integer> levelMap = new HashMap<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(0).length() >= 4)
                        levelMap.put(cursor.getString(0).substring(0, 4), Integer.valueOf(cursor.getString(1)));
                    else FirebaseCrashlytics.getInstance().log(cursor.getString(0));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return levelMap;
    }

    /**
     * Without a vocab group it returns the moonwalk rows for the first three set IDs as given,
     * ordered by setId. With a group it returns nine random moonwalk rows from that group, leaving
     * out the stored attempted QIDs unless isShowLocked is set. The stored
     * "games_questions_attempted" text is pasted inside NOT IN (...), so it must already be a
     * comma-separated list of quoted QIDs. The same rules apply in the pillar, shuffle, spelling
     * and swipe methods.
     */
    public Cursor getMoonWalkWords(ArrayList<String> setIDs, String vocabGroup, boolean isShowLocked) {
        String query;
        if (vocabGroup == null || vocabGroup.equals("")) {
            String setIDList = arrayToStringGames(setIDs, true);
            query = "select question,QID,right_answer,wrong_answer,setId from all_games where setId IN ("
                    + setIDList + ") AND game_type = " + "\'moonwalk\'" + " ORDER BY setId ASC";

        } else {
            if (!isShowLocked)
                query = "select question,QID,right_answer,wrong_answer,setId," + "game_type from all_games where " + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : "QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted")
                        + ") AND ") + "vocab_group" + " = \'" + vocabGroup + "\' AND " + "game_type" + " = \'moonwalk\'" + " ORDER BY RANDOM() LIMIT 9";
            else
                query = "select question,QID,right_answer,wrong_answer,setId,game_type from all_games where vocab_group = '" + vocabGroup + "' and game_type = " + "\'moonwalk\'" + " ORDER BY RANDOM() LIMIT 9";
        }
        Cursor cursor = db.rawQuery(query, null);
        try {
            // getCount runs the query, so an empty result is detected here and leaves a breadcrumb
            // in the crash log; the cursor is still returned.
            if (cursor == null || cursor.getCount() == 0) {
                String setIDRange = "empty";
                if (!setIDs.isEmpty()) {
                    // The log joins the first and last set IDs with no separator; an empty list
                    // logs "empty".
                    setIDRange = setIDs.get(0) + setIDs.get(setIDs.size() - 1);
                }
                FirebaseCrashlytics.getInstance().log("vocabTopic: " + vocabGroup + " setIDs: " + setIDs.size() + setIDRange);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Same two modes as getMoonWalkWords, for pillar rows and with the keyword column, but with no
     * logging of empty results.
     */
    public Cursor getPillarGameWords(ArrayList<String> setIDs, String vocabGroup, boolean isShowLocked) {
        String query;
        if (vocabGroup == null || vocabGroup.equals("")) {
            String setIDList = arrayToStringGames(setIDs, true);
            query = "select QID,setId,question,right_answer,wrong_answer," +
                    "keyword" + " from all_games where setId IN ("
                    + setIDList + ") AND game_type = " + "\'pillar\'" + " ORDER BY setId ASC";
        } else {
            if (!isShowLocked)
                query = "select QID,setId,question,right_answer,wrong_answer,keyword from all_games where " + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : "QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted")
                        + ") AND ") + "vocab_group" + " = \'" + vocabGroup + "\' and " + "game_type" + " = \'pillar\'"
                        + " ORDER BY RANDOM() LIMIT 9";
            else
                query = "select QID,setId,question,right_answer,wrong_answer,keyword from all_games where vocab_group = '" + vocabGroup + "' and game_type = " + "\'pillar\'"
                        + " ORDER BY RANDOM() LIMIT 9";
        }
        return db.rawQuery(query, null);
    }

    /**
     * Keeps the sets whose activities value ends in "upload" or is "schedule". SQLite's LIKE
     * ignores ASCII case, and the second pattern has no wildcard. Rows come ordered by set ID, and
     * the LinkedHashMap keeps that order. In a custom course only sets present in its database set
     * ID list are kept.
     */
    public LinkedHashMap<String, String> getPremiumFeatureSetIDs() {
        LinkedHashMap<String, String> premiumFeatureSetIDs = new LinkedHashMap<>();
        String query = "SELECT " + AR_ID + ", " + ACTIVITIES + " FROM " + AR_TABLE + " WHERE " + ACTIVITIES + " LIKE \'%upload\' OR " + ACTIVITIES + " LIKE \'schedule\' ORDER BY " + AR_ID;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    if (!CourseInfo.getInstance().isCustom() || CustomCourse.getInstance().getDBSetIDList().contains(cursor.getString(0)))
                        premiumFeatureSetIDs.put(cursor.getString(0), cursor.getString(1));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return premiumFeatureSetIDs;
    }

    /**
     * Exact QID match on the mapped ID. When the ID contains "P1" or "P2" anywhere, the query
     * returns just one random row among those sharing that QID.
     */
    public Cursor getQuestionDetails(String qid) {
        String selectQuery;
        String setID = getAppSetID(qid);// Map to the app's set ID
        selectQuery = "SELECT * FROM questions WHERE QID = \'" + setID + "\'";
        if (setID.contains("P1") || setID.contains("P2"))
            selectQuery += " ORDER BY RANDOM() LIMIT 1";
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Returns the QID of the first matching row, or "" when none matches.
     */
    public String getQuestionDetailsFromKeyword(String keyword) {
        String query = "SELECT QID FROM questions WHERE QID LIKE '%s%' ESCAPE '\\' AND keyword LIKE '%" + keyword + "%' ESCAPE '\\'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor == null || cursor.getCount() < 1) {
            if (cursor != null) cursor.close();
            return "";
        } else {
            cursor.moveToFirst();
            String QID = cursor.getString(cursor.getColumnIndex("QID"));
            cursor.close();
            return QID;
        }
    }

    /**
     * The set just before appSetID lies at index idx = position - 1, and the method takes the
     * three sets before that one. For example, position 10 gives idx 9 and the sets at 6, 7 and 8,
     * so the position must be at least 4. Their titles are joined with ", ", skipping empty ones
     * and any containing "Email Upload". With no ORDER BY, the titles follow the database's row
     * order, not the course order.
     */
    public String getReviewLessonNames(String appSetID) {
        int idx = CourseInfo.getInstance().getSetIDIndex(appSetID) - 1;
        ArrayList<String> corpSetIds = new ArrayList<>(CourseInfo.getInstance().getSetIDList().subList(idx - 3, idx));
        for (int i = 0; i < corpSetIds.size(); i++) {
            corpSetIds.set(i, getAppSetID(corpSetIds.get(i)));
        }
        // Exactly three IDs are expected here, since subList always yields three when the range is
        // valid.
        String whereClause = String.format("('%s', '%s', '%s')", corpSetIds.get(0),
                corpSetIds.get(1), corpSetIds.get(2));

        String query = "SELECT " + SET_NAME + " FROM " + AR_TABLE + " WHERE " + AR_ID + " IN " + whereClause;
        Cursor cursor = db.rawQuery(query, null);
        StringBuilder setTitles = new StringBuilder();
        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    if (!cursor.getString(0).contains("Email Upload") && !cursor.getString(0).equalsIgnoreCase("")) {
                        if (setTitles.length() > 0)
                            setTitles.append(", ");
                        setTitles.append(cursor.getString(0));
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        return setTitles.toString();
    }

    /**
     * Counts the distinct QIDs containing the mapped ID. If the first attempt throws, the same
     * query is run once more. When both fail, the result stays 0.
     */
    public int getSetCount(String appSetID) {
        Cursor cursor;
        String query;
        appSetID = getAppSetID(appSetID);
        query = "SELECT COUNT(DISTINCT QID) FROM questions WHERE QID LIKE '%" + appSetID + "%'";
        int count = 0;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            try {
                cursor = db.rawQuery(query, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                    cursor.close();
                }
            } catch (Exception e1) {
                FirebaseCrashlytics.getInstance().log("DB reinitialised setID: " + appSetID);
                FirebaseCrashlytics.getInstance().recordException(e1);
            }
        }
        return count;
    }

    /**
     * Same level regrouping as getGESetIDListWithGrammarLevels, but for set IDs that start with
     * careerChoice, sorted by ID rather than by new_order.
     */
    public ArrayList<String> getSetIDListForCareer(String careerChoice) {
        ArrayList<String> setIDListInterleaved = new ArrayList<>();
        ArrayList<String> setIDList = new ArrayList<>();
        ArrayList<String> cathList = Constants.levelList;
        String query = "select " + AR_ID + " from " + AR_TABLE + " where " + AR_ID + " LIKE" + " '" + careerChoice + "%' ORDER BY " + AR_ID;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    setIDList.add(cursor.getString(0));
                } while (cursor.moveToNext());
                cursor.close();
            }

        for (String s : cathList) {
            for (String eachSetID : setIDList) {
                if (eachSetID.substring(2, 4).equals(s)) {
                    setIDListInterleaved.add(eachSetID);
                }
            }
        }

        return setIDListInterleaved;
    }

    /**
     * Same two modes as getMoonWalkWords, for shuffle rows. It keeps only rows whose
     * current-language column is non-empty and logs an empty result.
     */
    public Cursor getShuffleWords(ArrayList<String> setIDs, String vocabGroup, boolean isShowLocked) {
        String query;
        if (vocabGroup == null || vocabGroup.equals("")) {
            String setIDList = arrayToStringGames(setIDs, true);
            query = "select QID," + "keyword," + storeRetrieveDetails.getLangDB() + "," + "setId" + " from " + "all_games" + " where "
                    + "game_type" + "= \'shuffle\' AND setId IN (" + setIDList + ")" + " AND " +
                    storeRetrieveDetails.getLangDB() + "<>"
                    + "\'\'" + " ORDER BY setId ASC";
        } else {
            if (!isShowLocked)
                query = "select QID,keyword," + storeRetrieveDetails.getLangDB() + "," + "setId"
                        + " from " + "all_games" + " where " + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : "QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted")
                        + ") AND ") + "vocab_group" + " = \'" + vocabGroup + "\' and " + "game_type" + " = \'shuffle\' AND " +
                        storeRetrieveDetails.getLangDB()
                        + "<>\'\'" + " ORDER BY RANDOM() LIMIT 9";
            else
                query = "select QID,keyword," + storeRetrieveDetails.getLangDB() + "," + "setId"
                        + " from " + "all_games" + " where vocab_group = '" + vocabGroup + "' and " + "game_type" + " = \'shuffle\' AND " +
                        storeRetrieveDetails.getLangDB()
                        + "<>\'\'" + " ORDER BY RANDOM() LIMIT 9";
        }
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor == null || cursor.getCount() == 0) {
                String setIDRange = "empty";
                if (!setIDs.isEmpty()) {
                    setIDRange = setIDs.get(0) + setIDs.get(setIDs.size() - 1);
                }
                FirebaseCrashlytics.getInstance().log("vocabTopic: " + vocabGroup + " setIDs: " + setIDs.size() + setIDRange);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Same two modes as getPillarGameWords, for spelling rows, and with the vocab_group and
     * game_type columns added.
     */
    public Cursor getSpellingWords(ArrayList<String> setIDs, String vocabGroup, boolean isShowLocked) {
        String query;
        if (vocabGroup == null || vocabGroup.equals("")) {
            String setIDList = arrayToStringGames(setIDs, true);
            query = "select question,keyword,setId,right_answer,wrong_answer,QID,vocab_group," +
                    "game_type from " +
                    "all_games" + " where setId IN (" + setIDList + ") AND " +
                    "game_type" + " = \'spelling\'" + " ORDER BY setId ASC";
        } else {
            if (!isShowLocked)
                query = "select question,keyword,setId,right_answer,wrong_answer," +
                        "QID,vocab_group,game_type from " + "all_games" + " where " + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : "QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted")
                        + ") AND ") + "vocab_group" + " = \'" + vocabGroup + "\' and " + "game_type" + " = \'spelling\'" + " ORDER BY RANDOM() LIMIT 9";
            else
                query = "select question,keyword,setId,right_answer,wrong_answer," +
                        "QID,vocab_group,game_type from " + "all_games" + " where vocab_group = '" + vocabGroup + "' and " + "game_type" + " = \'spelling\'" + " ORDER BY RANDOM() LIMIT 9";
        }
        return db.rawQuery(query, null);
    }

    /**
     * Returns {type, PREF} for a question. The type is "G1" when GRAMMAR_PART1 is non-empty, else
     * "G2" for GRAMMAR_PART2, else "V1" for VOCAB_PART1, else null. Any exception while reading
     * sets both values to null.
     */
    public String[] getStaticClassification(String appSetID, boolean isFRUpdation) {
        appSetID = getAppSetID(appSetID);// Map to the app's set ID
        String classification[] = new String[2], langDB = storeRetrieveDetails.getLangDB();
        Cursor cursor;
        String query = "SELECT IFNULL(GRAMMAR_PART1, '') as GRAMMAR_PART1,IFNULL(GRAMMAR_PART2, '') as GRAMMAR_PART2,IFNULL(VOCAB_PART1, '') " +
                "as VOCAB_PART1,IFNULL(PREF, '') as PREF," + "IFNULL(" + langDB + ", '') as " + langDB + " FROM questions WHERE QID = \'" + appSetID + "\'";
        cursor = db.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            try {
                // Column 3 is PREF; T9 and T10 mark the conversation questions handled below.
                boolean isConvo = (cursor.getString(3).equals("T9") || cursor.getString(3).equals("T10"));
                String convo = "";
                // The language column is found by the alias used in the SELECT, which is the same
                // name returned by getLangDB.
                if (isConvo) convo = cursor.getString(cursor.getColumnIndex(storeRetrieveDetails.getLangDB()));
                // For conversation questions, read the classification from the next row
                if (isConvo && (isFRUpdation || convo.isEmpty())) cursor.moveToNext();
                if (!cursor.getString(0).equals("")) classification[0] = "G1";
                else if (!cursor.getString(1).equals("")) classification[0] = "G2";
                else if (!cursor.getString(2).equals("")) classification[0] = "V1";
                else classification[0] = null;
                classification[1] = cursor.getString(3);
            } catch (Exception e) {
                Timber.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().log(appSetID);
                classification[0] = null;
                classification[1] = null;
            }
            cursor.close();
        }
        return classification;
    }

    /**
     * Same two modes as getMoonWalkWords, for swipe rows with a non-empty noun_verb.
     */
    public Cursor getSwipeHash(ArrayList<String> setIDs, String vocabGroup, boolean isShowLocked) {
        String query;
        if (vocabGroup == null || vocabGroup.equals("")) {
            String setIDList = arrayToStringGames(setIDs, true);
            query = "select QID," + "keyword," + "setId" + "," + "noun_verb"
                    + " from " + "all_games" + " where game_type= 'swipe' AND setId IN ("
                    + setIDList + ")" + " AND noun_verb" + "<>\'\'" + " ORDER BY setId ASC";
        } else {
            if (!isShowLocked)
                query = "select QID,keyword,setId,noun_verb from all_games where game_type= 'swipe' AND vocab_group " +
                        "=\'" + vocabGroup + "\'" + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : " AND QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted") + ")") + " and " + "game_type" + " = " +
                        "\'swipe\'" + " AND noun_verb" + "<>\'\'"
                        + " ORDER BY RANDOM() LIMIT 9";
            else
                query = "select QID,keyword,setId,noun_verb from all_games where game_type= 'swipe' AND vocab_group " +
                        "= \'" + vocabGroup + "\' and " + "game_type" + " = " +
                        "\'swipe\'" + " AND noun_verb" + "<>\'\'"
                        + " ORDER BY RANDOM() LIMIT 9";
        }
        return db.rawQuery(query, null);
    }

    /**
     * With null it counts rows per game_type, limited to rows whose vocab_group is neither empty
     * nor "#N/A". Otherwise the argument is compared with game_type, and the counts are per
     * vocab_group. For "shuffle", rows must also have a non-empty current-language column.
     */
    public LinkedHashMap<String, Integer> getWordsCount(String vocabGroup) {
        String query;
        Cursor cursor;
        if (vocabGroup == null) {
            query = "SELECT game_type, COUNT(*) FROM all_games where (vocab_group != '' AND vocab_group != '#N/A') GROUP BY game_type";
        } else {
            query = ("SELECT vocab_group, COUNT(*) FROM all_games where game_type='") + vocabGroup +
                    "' " + " AND (" + "vocab_group" + " != '' AND " + "vocab_group" + " != '#N/A')" + ((vocabGroup.equals("shuffle")) ? " AND " + storeRetrieveDetails.getLangDB() + "!='' " : "") + " GROUP BY " + "vocab_group";
        }
        cursor = db.rawQuery(query, null);
        LinkedHashMap<String, Integer> wordsCount = new LinkedHashMap<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Rows come back in the database's group order, which the LinkedHashMap keeps.
                    wordsCount.put(cursor.getString(0), Integer.valueOf(cursor.getString(1)));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return wordsCount;
    }

    /**
     * With null and isShowLocked, counts per game_type over rows with a real vocab_group; with
     * null alone it also leaves out attempted QIDs. A non-null argument is compared with game_type
     * and counted per vocab_group, with no exclusion and no language filter.
     */
    public LinkedHashMap<String, Integer> getWordsCountAll(String vocabGroup, boolean isShowLocked) {
        String query;
        Cursor cursor;
        if (vocabGroup == null) {
            if (isShowLocked)
                query = "SELECT game_type, COUNT(*) FROM all_games where (vocab_group != '' AND vocab_group != '#N/A') GROUP BY game_type";
            else
                query = "SELECT game_type, COUNT(*) FROM all_games where (vocab_group != '' AND vocab_group != '#N/A')"
                        + ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : " AND QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted") + ")") +
                        " GROUP BY " + "game_type";
        } else {
            query = "SELECT vocab_group, COUNT(*) FROM all_games where game_type='" + vocabGroup + "' " +
                    "AND (" + "vocab_group" + " != '' AND " + "vocab_group" + " != '#N/A') GROUP BY vocab_group";
        }
        cursor = db.rawQuery(query, null);
        LinkedHashMap<String, Integer> wordsCount = new LinkedHashMap<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    wordsCount.put(cursor.getString(0), Integer.valueOf(cursor.getString(1)));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return wordsCount;
    }

    /**
     * With null it counts every all_games row per game_type, with no vocab_group filter. Otherwise
     * the argument is compared with game_type and counted per vocab_group, leaving out attempted
     * QIDs. For "shuffle" it also requires the language column to be non-empty.
     */
    public LinkedHashMap<String, Integer> getWordsCountUnlocked(String vocabGroup) {
        String query;
        Cursor cursor;
        if (vocabGroup == null) {
            query = "SELECT game_type, COUNT(*) FROM all_games GROUP BY game_type";
        } else {
            query = "SELECT vocab_group, COUNT(*) FROM all_games where game_type='" + vocabGroup + "'" +
                    ((storeRetrieveDetails.getStringCompletion("games_questions_attempted").equals("")) ? "" : " AND QID NOT IN (" + storeRetrieveDetails.getStringCompletion("games_questions_attempted") + ")") +
                    ((vocabGroup.equals("shuffle")) ? " AND " + storeRetrieveDetails.getLangDB() + "!=\'\'" : "") +
                    " GROUP BY " + "vocab_group";
        }
        cursor = db.rawQuery(query, null);
        LinkedHashMap<String, Integer> wordsCount = new LinkedHashMap<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    wordsCount.put(cursor.getString(0), Integer.valueOf(cursor.getString(1)));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return wordsCount;
    }

    /**
     * Returns the wordslearnt rows for the sets that CourseInfo.getList(null, appSetID) lists.
     * That list must not be empty, because removing the trailing comma from an empty builder
     * throws.
     */
    public Cursor getWordsLearnt(String appSetID) {
        CourseInfo courseInfo = CourseInfo.getInstance();
        ArrayList<String> setIDStringArrayList;
        setIDStringArrayList = courseInfo.getList(null, appSetID);
        String[] setIDArray = setIDStringArrayList.toArray(new String[0]);
        StringBuilder setIDString = new StringBuilder();
        for (String setID : setIDArray) {
            setIDString.append("\'").append(setID).append("\',");
        }
        setIDString = new StringBuilder(setIDString.substring(0, setIDString.length() - 1));// Drop the trailing comma
        String query = "select * from wordslearnt where Set_id IN (" + setIDString + ")";
        return db.rawQuery(query, null);
    }

    /**
     * Returns the wordslearnt rows for the sets after appSetID. In a custom course it takes the
     * database set IDs after appSetID's position in the company list; an unknown ID gives position
     * 0 and so the whole list. Otherwise it works out the next set ID, then asks CourseInfo for
     * the range from it to the career's last set; it returns null when appSetID is already the
     * last set.
     */
    public Cursor getWordsLeft(String appSetID) {
        List<String> setIDStringArrayList;
        CourseInfo courseInfo = CourseInfo.getInstance();

        if (courseInfo.isCustom()) {
            int position = getCustomCourse().getCompanySetIDList().indexOf(appSetID) + 1;
            setIDStringArrayList = getCustomCourse().getDBSetIDList().subList(position, getCustomCourse().getListSize());
        } else {
            // The last set is the career, then the stored "<prefix>max" level, then the level
            // count as two digits. For example, "AB" + "CD" + 12 gives "ABCD12", and 2 gives "ABCD02".
            String careerLevel = courseInfo.getCurrentCareer() + tinyDB.getString(appSetID.substring(0, 2) + "max");
            String lastSetID = careerLevel + String.format(Locale.US, "%02d", courseInfo.getLevelCount(careerLevel));
            String careerID = appSetID.substring(0, 2);
            String currentLevel = appSetID.substring(2, 4);
            String subID = appSetID.substring(4);
            boolean isGECareer = courseInfo.getCurrentCareer().equalsIgnoreCase("GE");
            String nextSubID = "01";
            String ChangedSetID;
            // When the current career is GE but the set belongs to another career, the ID is reset
            // to that level's first GE set before the last-set check and the next-ID build.
            if (isGECareer && !careerID.equalsIgnoreCase("GE"))
                ChangedSetID = "GE" + currentLevel + "01";
            else
                ChangedSetID = appSetID;
            if (courseInfo.isLastSetID(ChangedSetID)) return null;
            int subIDVal = Integer.parseInt(subID);
            // Reaching the level count means the level is finished. It moves to the next level in
            // levelList with sub "01", unless this is the stored max level. In that case the sub
            // stays at the level count, and a blocked user gets the "locked%completed" marker.
            if (subIDVal == courseInfo.getLevelCount(null)) {
                if (!currentLevel.equalsIgnoreCase(tinyDB.getString(storeRetrieveDetails.getCurrentCareer()
                        + "max"))) {
                    // getting current position in levelList and moving to next one
                    ArrayList<String> levelList = Constants.levelList;
                    // The current level must be in levelList and not be its last entry, or get
                    // would be asked for an index past the end.
                    currentLevel = levelList.get(levelList.indexOf(currentLevel) + 1);
                } else {
                    nextSubID = String.format(Locale.US, "%02d", CourseInfo.getInstance().getLevelCount(null));
                    if (storeRetrieveDetails.getBooleanUserDetails("isBlocked")) {/* User pushed back final blocked activity*/
                        ChangedSetID = "locked%completed";
                    }
                }
            } else {
                subIDVal++;
                // Builds two digits from the tens and units, so 4 becomes "04" and 10 becomes
                // "10"; this holds for values below 100.
                nextSubID = "" + subIDVal / 10 + subIDVal % 10;
            }
            // The locked marker passes through unchanged; otherwise the next ID is the prefix plus
            // the level plus the sub-number.
            String nextSetID = ChangedSetID.contains("locked") ? ChangedSetID : ChangedSetID.substring(0, 2) + currentLevel + nextSubID;
            // Outside the BP career, a next ID whose part after the first two characters is "EL01"
            // takes the current career as its prefix, in upper case.
            if (!storeRetrieveDetails.getCurrentCareer().equalsIgnoreCase("BP") && nextSetID.substring(2).equalsIgnoreCase("EL01"))
                nextSetID = storeRetrieveDetails.getCurrentCareer().toUpperCase(Locale.ENGLISH) + currentLevel + nextSubID;
            // Falls back to appSetID as the range start when the next ID is empty, contains "RV"
            // or carries the locked marker.
            setIDStringArrayList = courseInfo.getList(!nextSetID.equals("") && !nextSetID.contains("RV") && !nextSetID.contains("locked") ? nextSetID : appSetID, lastSetID);
        }

        String[] setIDArray = setIDStringArrayList.toArray(new String[0]);
        StringBuilder setIDString = new StringBuilder();
        for (String setID : setIDArray) {
            setIDString.append("\'").append(setID).append("\',");
        }
        setIDString = new StringBuilder(setIDString.substring(0, setIDString.length() - 1));// Drop the trailing comma
        String query = "select * from wordslearnt where Set_id IN (" + setIDString + ")";
        return db.rawQuery(query, null);
    }

    /**
     * Returns null when afterID is shorter than two characters. Otherwise it selects the listed
     * title, activity, keyword, guide, context and video columns for every set from
     * CourseInfo.getList(afterID, toID). The CASE ordering keeps them in list order, with ties
     * broken by ID.
     */
    public Cursor getZoneDetails(String afterID, String toID) {
        String query;
        if (afterID.length() < 2) return null;
        // The list must not be empty, for the same trailing-comma reason as in getWordsLearnt.
        ArrayList<String> setIDList = CourseInfo.getInstance().getList(afterID, toID);
        String[] setIDArray = setIDList.toArray(new String[0]);
        StringBuilder setIDString = new StringBuilder();
        for (String setID : setIDArray) {
            setIDString.append("\'").append(setID).append("\',");
        }
        setIDString = new StringBuilder(setIDString.substring(0, setIDString.length() - 1));// Drop the trailing comma
        query = "SELECT " + SET_NAME + "," + ACTIVITIES + "," + AR_ID + "," + KEYWORDS + "," + SET_GUIDE + ","
                + SET_GUIDE_HI + "," + CONTEXT_HI + "," + CONTEXT + "," + LEVEL_VIDEO_EN + "," + LEVEL_VIDEO_HI
                + " FROM " + AR_TABLE + " WHERE " + AR_ID + " IN (" + setIDString + ") ORDER BY CASE "
                + getSortedIDQueryString(setIDList) + " END" + " , " + AR_ID;
        return db.rawQuery(query, null);
    }

    public HashMap<String, String> mapSetIDWithActivity(ArrayList<String> setIDList) {
        // The cache counts as current only if it holds the last ID of the requested list; the list
        // must not be empty.
        if (setActivities == null || !setActivities.containsKey(setIDList.get(setIDList.size() - 1))) {
            Cursor cursor;
            if (!CourseInfo.getInstance().isCustom()) // App
                cursor = getActivityDetails(setIDList);
            else {
                // In a custom course the rows are keyed by company set ID: each row's database ID
                // is found in the database list, and the company ID at the same index becomes the
                // key.
                cursor = getCourseArch(setIDList);
                ArrayList<String> companyActivities = new ArrayList<>(CustomCourse.getInstance().getCompanySetIDList());
                ArrayList<String> customActivities = new ArrayList<>(CustomCourse.getInstance().getDBSetIDList());
                // The map is rebuilt from scratch, so the cache only ever reflects the latest
                // request.
                setActivities = new HashMap<>(customActivities.size());
                if (cursor != null)
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                int idx = customActivities.indexOf(cursor.getString(cursor.getColumnIndex(AR_ID)));
                                setActivities.put(companyActivities.get(idx), cursor.getString(cursor.getColumnIndex(ACTIVITIES)));
                            } catch (ArrayIndexOutOfBoundsException aob) {
                                aob.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(aob);
                                try {
                                    FirebaseCrashlytics.getInstance().log("Problematic setID: " + cursor.getString(cursor.getColumnIndex(AR_ID)));
                                    FirebaseCrashlytics.getInstance().log("Company setID starts at: " + CustomCourse.getInstance().getCompanySetIDList().get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().log("Couldn't log problematic SetID/company's first setID");
                                }
                                // After an index error the loop stops, and the partly filled map
                                // is both cached and returned.
                                break;
                            }
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                // The custom path returns here, so the plain-course fill below runs only for
                // non-custom courses.
                return setActivities;
            }
            setActivities = new HashMap<>(setIDList.size());
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is the set ID and column 1 its activities, as selected by
                        // getActivityDetails.
                        setActivities.put(cursor.getString(0), cursor.getString(1));
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }
        }
        return setActivities;
    }

    /**
     * Selects full architecture rows for the mapped IDs, ordered by the CASE branches built from
     * the list as given, then by ID.
     */
    private Cursor getCourseArch(ArrayList<String> setIDList) {
        String setIDArray[] = setIDList.toArray(new String[0]);
        StringBuilder sb = new StringBuilder();
        for (String s : setIDArray) {
            sb.append("\'").append(getAppSetID(s)).append("\',");
        }
        // The list must be non-empty before the trailing comma is removed.
        sb = new StringBuilder(sb.substring(0, sb.length() - 1));// Drop the trailing comma
        String query = "SELECT * FROM " + AR_TABLE + " WHERE " + AR_ID + " IN (" + sb + ") " +
                "ORDER BY CASE " + getIDQueryString(setIDList) + " END , " + AR_ID;
        return db.rawQuery(query, null);
    }

    /**
     * Selects each listed set's ID and activities with no ORDER BY; mapSetIDWithActivity puts them
     * into a HashMap, where order does not matter.
     */
    private Cursor getActivityDetails(ArrayList<String> setIDList) {
        String setIDArray[] = setIDList.toArray(new String[0]);
        StringBuilder sb = new StringBuilder();
        for (String s : setIDArray) {
            sb.append("\'").append(s).append("\',");
        }
        sb = new StringBuilder(sb.substring(0, sb.length() - 1));// Drop the trailing comma
        String query = "SELECT " + AR_ID + "," + ACTIVITIES + " FROM " + AR_TABLE + " WHERE " + AR_ID + " IN (" + sb + ")";
        return db.rawQuery(query, null);
    }
}
