/*
 * Builds the set and activity data for a course set from local database rows read through
 * DatabaseHelper, and from course state held by CourseInfo and StoreRetrieveDetails. getSetInfo
 * and getSetsInfo turn cursor rows into Set objects through createSetFromCursor, while review sets
 * are built in code from their ID. getActivityTaskInfo fills a list of ActivityTask entries along
 * one of three paths: regular, grammar or review levels. getModules pairs that list with the set's
 * activity codes to build up to three display modules. The last Set, its six-character ID and the
 * task list are static, so all instances share them and each new lookup replaces them;
 * createGuideMap likewise replaces the global Constants.guideMap.
 */
package com.zensatra.enterprise.skeleton;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ActivityModule.ComprehensionModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.ConversationModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.FlashCardModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.FlipModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.GameModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.HotSeatModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.LessonModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.MemorizationModule;
import com.zensatra.enterprise.commonClasses.ActivityModule.Module;
import com.zensatra.enterprise.commonClasses.ActivityModule.RecordModule;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.course.content.ActivityTask;
import com.zensatra.enterprise.course.content.Set;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SetViewModel extends AndroidViewModel {
    private StoreRetrieveDetails dataStore = StoreRetrieveDetails.getInstance();
    private DatabaseHelper DBHelper = DatabaseHelper.getInstance();
    private CourseInfo courseInfo = CourseInfo.getInstance();
    /**
     * Static and shared by all instances; holds the Set from the last database lookup in
     * getSetInfo and is returned unchanged while currentSetID matches the requested ID.
     */
    private static Set set;
    /**
     * First six characters of the last set ID queried in getSetInfo, compared case-insensitively
     * with the next requested ID to decide whether to query again.
     */
    private static String currentSetID;
    /**
     * Each of setActivityInfo, setGrammarActivityInfo and setReviewActivityInfo assigns a new list
     * here rather than appending, so a list returned earlier by getActivityTaskInfo is not changed
     * by later calls.
     */
    private static ArrayList<ActivityTask> activityTaskInfo;

    /**
     * Used to read the "games" SharedPreferences file and string resources.
     */
    private Application context;

    public SetViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
    }

    /**
     * Maps an activity code from the set's activity string to the prefix of its database columns,
     * which setActivityInfo joins with "_title", "_guide" or "_description"; for example "read"
     * and "listen" both read the comprehension columns. Unknown codes pass through unchanged.
     */
    private String convertActivity(String activity) {
        switch (activity) {
            case "int":
                return "in_int_int";
            case "read":
                return "comprehension";
            case "listen":
                return "comprehension";
            case "rec":
                return "in_rec";
            case "mem":
                return "in_me";
            case "flash":
                return "flashcards";
            case "lessons":
                return "lesson";
            case "review":
                return "lesson";
            default:
                return activity;
        }
    }

    /**
     * Maps an activity code to the prefix used for guide columns and for keys of
     * Constants.guideMap; "int" becomes "flip" here, while convertActivity turns it into
     * "in_int_int".
     */
    private String convertGuide(String activity) {
        switch (activity) {
            case "read":
                return "comp";
            case "listen":
                return "comp";
            case "int":
                return "flip";
            case "lessons":
                return "lesson";
            case "review":
                return "lesson";
            default:
                return activity;
        }
    }

    /**
     * Activity string for a review set in the same '#'-joined form as the database activity
     * strings: a lone lesson, or lesson then game when the set has a game.
     */
    private String getReviewActivity(String reviewSetID) {
        if (!courseInfo.ifSetHasGame(reviewSetID)) {
            return "lesson";
        }
        return "lesson#game";
    }

    /**
     * Rebuilds the global Constants.guideMap from the cursor's current row and keeps only lesson,
     * comp and convo guides; other activities add no entry. For example "lessons" and "review"
     * both convert to "lesson", so a set listing both writes the same lesson guide twice under one
     * key.
     */
    private void createGuideMap(Cursor data, List<String> activityList) {
        Constants.guideMap = new HashMap<>();
        for(String activity : activityList) {
            String convertedActivity = convertGuide(activity);
            switch (convertedActivity) {
                case "lesson":
                case "comp":
                case "convo": {
                    String guide = "";
                    if(StoreRetrieveDetails.getInstance().getLang().equalsIgnoreCase("hi"))
                         guide = data.getString(data.getColumnIndex(convertedActivity + "_guide_hi"));
                    // Covers both a Hindi column that is null, empty or the literal text "null"
                    // and any other language, where guide is still the empty string.
                    if(guide == null || guide.equalsIgnoreCase("") || guide.equalsIgnoreCase("null"))
                        guide = data.getString(data.getColumnIndex(convertedActivity + "_guide"));
                    Constants.guideMap.put(convertedActivity,guide);
                    break;
                }
                default:
            }
        }
    }

    /**
     * Builds a Set from the cursor's current row without moving the cursor. Removing "#rec" keeps
     * recording out of the set's activities. The guide and intro video prefer the user's language
     * and fall back to the default columns. The set name column is read twice, once for the name
     * and once for the display name.
     */
    private Set createSetFromCursor(Cursor data) {
        String setId = data.getString(data.getColumnIndex(DatabaseHelper.AR_ID));
        String activities = data.getString(data.getColumnIndex(DatabaseHelper.ACTIVITIES)).replace("#rec", "");
        String setName = data.getString(data.getColumnIndex(DatabaseHelper.SET_NAME));
        String keywords = data.getString(data.getColumnIndex(DatabaseHelper.KEYWORDS));
        String setDisplayName = data.getString(data.getColumnIndex(DatabaseHelper.SET_NAME));

        // The returned Set carries this ID, which is the database ID unless the course is custom.
        String oneSignalSetID = setId;
        String preferredLanguage = dataStore.getLang();
        String setGuide;

        // Hindi guides fall back to the default column when null, empty or the literal text
        // "null"; other languages read the default column directly.
        if(preferredLanguage.equalsIgnoreCase("hi")) {
            setGuide = data.getString(data.getColumnIndex(DatabaseHelper.SET_GUIDE_HI));
            if(setGuide == null || setGuide.equalsIgnoreCase("") || setGuide.equalsIgnoreCase("null"))
                setGuide = data.getString(data.getColumnIndex(DatabaseHelper.SET_GUIDE));
        } else {
            setGuide = data.getString(data.getColumnIndex(DatabaseHelper.SET_GUIDE));
        }

        // Records which language's video is used; it is overwritten with "en" below when the
        // language column is missing or empty.
        dataStore.storeStringUserProgress("lastLessonVideoLanguage", preferredLanguage);
        // The column name is the level video prefix, an underscore and the language code, e.g.
        // prefix_hi; getColumnIndex returns -1 when no such column exists, which is checked before
        // reading.
        String columnName = String.format("%s_%s", DatabaseHelper.LEVEL_VIDEO, preferredLanguage);
        int index = data.getColumnIndex(columnName);
        String setVideo = null;
        if(index != -1)
            setVideo = data.getString(index);
        if(setVideo == null || setVideo.equalsIgnoreCase("") || setVideo.equalsIgnoreCase("null")) {
            dataStore.storeStringUserProgress("lastLessonVideoLanguage", "en");
            setVideo = data.getString(data.getColumnIndex(DatabaseHelper.LEVEL_VIDEO_EN));
        }

        // For custom courses the database set ID is replaced by the company set ID at the same
        // position in CustomCourse's two parallel lists.
        if (com.zensatra.enterprise.course.CourseInfo.getInstance().isCustom())
            oneSignalSetID = CustomCourse.getInstance().getCompanySetIDList().get(CustomCourse.getInstance().getDBSetIDList().indexOf(setId));

        return new Set(oneSignalSetID, activities, setName, keywords, setDisplayName, setGuide, setVideo);
    }

    /**
     * Picks the game for a review set, favouring games the user has played least. Play counts come
     * from the "games" preferences and sum is their total. Candidates are tried in the order
     * swipe, moonwalk, pillar, spelling, shuffle, each needing its own minimum from getGameDetails
     * and a play share below 20%. Example: swipe 2 and moonwalk 8 give sum 10, so swipe at 20% and
     * moonwalk at 80% both fail; if pillar fails too, spelling with no plays (0%) is chosen.
     */
    private String selectGame(String setID) {
        SharedPreferences pref = context.getSharedPreferences("games", Context.MODE_PRIVATE);
        // getAll returns every stored entry; each value is treated as an Integer play count.
        HashMap<String, Integer> mapIndex = (HashMap<String, Integer>) pref.getAll();

        int sum = 0;
        if (mapIndex != null) {
            java.util.Set<String> keySet = mapIndex.keySet();
            for (String key : keySet) {
                sum += mapIndex.get(key);
            }
        }

        // The words span from the course's first set ID to this set; getGameDetails maps game
        // names to counts that the thresholds below compare against.
        ArrayList<String> unrevealedWords = courseInfo.getList(com.zensatra.enterprise.course.CourseInfo.getInstance().getSetIDList().get(0), setID);
        HashMap<String, Integer> availableGames = DBHelper.getGameDetails(unrevealedWords);

        String defaultGame = null;
        if (mapIndex != null) {
            // Swipe needs at least 7 in total, at least 3 swipeNouns and at least 3 outside
            // swipeNouns; e.g. swipe 10 with swipeNouns 4 passes (10-4=6), but swipeNouns 8 fails
            // (2).
            if (availableGames.containsKey("swipe") && availableGames.get("swipe") >= 7) {
               if (availableGames.get("swipeNouns") >= 3) {
                    if (availableGames.get("swipe") - availableGames.get("swipeNouns") >= 3) {
                        float percentage = 0.0f;
                        if (mapIndex.containsKey("swipe")) {
                            // Share of all recorded plays as a percentage; e.g. 3 of 20 plays
                            // gives 15, which is below the 20 threshold.
                            percentage = (float) mapIndex.get("swipe") / sum * 100;
                        }

                        if (percentage < 20.00f) {
                            defaultGame = "swipe";
                        }
                    }
                }
            }

            if (defaultGame == null) {
                if (availableGames.containsKey("moonwalk") && availableGames.get("moonwalk") >= 7) {
                    float percentage = 0.0f;
                    if (mapIndex.containsKey("moonwalk"))
                        percentage = (float) mapIndex.get("moonwalk") / sum * 100;
                    if (percentage < 20.00f)
                        defaultGame = "moonwalk";
                }
            }

            if (defaultGame == null) {
                if (availableGames.containsKey("pillar") && availableGames.get("pillar") >= 7) {
                    float percentage = 0.0f;
                    if (mapIndex.containsKey("pillar")) {
                        percentage = (float) mapIndex.get("pillar") / sum * 100;
                    }

                    if (percentage < 20.00f) {
                        defaultGame = "pillar";
                    }
                }
            }

            // Spelling has no availability check, so whenever its share is below 20% it is chosen
            // and the shuffle and fallback steps are skipped.
            if (defaultGame == null) {
                float percentage = 0.0f;
                if (mapIndex.containsKey("spelling")) {
                    percentage = (float) mapIndex.get("spelling") / sum * 100;
                }

                if (percentage < 20.00f) {
                    defaultGame = "spelling";
                }
            }

            if (defaultGame == null) {
                // Shuffle needs at least 6 and is never chosen when the language is English.
                if (availableGames.containsKey("shuffle") && availableGames.get("shuffle") >= 6) {
                    if (!StoreRetrieveDetails.getInstance().getLang().equals("en")) {
                        float percentage = 0.0f;
                        if (mapIndex.containsKey("shuffle")) {
                            percentage = (float) mapIndex.get("shuffle") / sum * 100;
                        }

                        if (percentage < 20.00f) {
                            defaultGame = "shuffle";
                        }
                    }
                }
            }

            // Fallback: the game with the largest count from getGameDetails, chosen by
            // Collections.max; its count in mapIndex is then raised by one, starting at 1 when
            // absent.
            if (defaultGame == null) {
                defaultGame = Collections.max(availableGames.entrySet(), (entry1, entry2) -> entry1.getValue() - entry2.getValue()).getKey();

                Timber.tag("defaultGame").w(defaultGame);
                int intValue = 1;
                if (mapIndex.containsKey(defaultGame))
                    intValue += mapIndex.get(defaultGame);
                mapIndex.put(defaultGame, intValue);
            }
        }
        return defaultGame;
    }

    /**
     * Adds one ActivityTask per activity code, reading the title from the prefix plus "_title"
     * and, for some prefixes, a guide and description. Game, schedule and upload entries read no
     * columns. Any exception stops the loop and leaves only the tasks added so far.
     */
    private void setActivityInfo(Cursor data, String oneSignalSetID, List<String> activityList) {
        // Values are kept across activities; an activity that sets none reuses the previous ones
        int convoLevel = 0;
        try {
            activityTaskInfo = new ArrayList<>();
            String activityTitle = "";
            String guide = "";
            String description = "";
            for(String activity : activityList) {
                String convertedActivity = convertActivity(activity);
                if(!convertedActivity.equalsIgnoreCase("game") && !convertedActivity.equalsIgnoreCase("schedule") && !convertedActivity.contains("upload")) {
                    activityTitle = data.getString(data.getColumnIndex(convertedActivity + "_title"));
                    if(convertedActivity.equalsIgnoreCase("lesson") || convertedActivity.equalsIgnoreCase("convo") || convertedActivity.equalsIgnoreCase("flashcards") || convertedActivity.equalsIgnoreCase("hotseat")) {
                        guide = data.getString(data.getColumnIndex(convertedActivity + "_guide"));
                    } else if(convertedActivity.equalsIgnoreCase("comprehension")) {
                        // Comprehension guides sit in the comp_guide column, matching the "comp"
                        // prefix from convertGuide, while its title and description use the full
                        // "comprehension" prefix.
                        guide = data.getString(data.getColumnIndex( "comp" + "_guide"));
                        description = data.getString(data.getColumnIndex(convertedActivity + "_description"));
                    }
                    if (convertedActivity.equalsIgnoreCase("convo")) {
                        // Convo reads "_desc" rather than "_description" and takes its level from
                        // the alternative_convo column.
                        description = data.getString(data.getColumnIndex(convertedActivity + "_desc"));
                        convoLevel = data.getInt(data.getColumnIndex("alternative_convo"));
                    }
                }

                activityTaskInfo.add(new ActivityTask(oneSignalSetID,activity,activityTitle,guide,description,convoLevel));
            }
        } catch (Exception ex){
            ex.printStackTrace();
            ex.toString();
        }
    }

    /**
     * Review levels are built in code. Other levels query by the first six characters of the set
     * ID, and grammar levels take a fixed comprehension and lesson pair instead of parsing the
     * activity string. When the query yields no row, the task list is left as it was.
     */
    private void setActivityTaskInfo(String oneSignalSetID) {
        if (!courseInfo.isReviewLevel(oneSignalSetID)) {
            Cursor data = DBHelper.getHomepageDetails(oneSignalSetID.substring(0,6));
            if (data != null && data.moveToFirst()) {
                if (!courseInfo.isGrammarLevel(oneSignalSetID)) {
                    // Splits the '#'-joined activity string after removing "#rec", as
                    // createSetFromCursor does with the string it stores.
                    List<String> activities = new ArrayList<>(Arrays.asList(data.getString(data.getColumnIndex(DatabaseHelper.ACTIVITIES)).replace("#rec", "").split("#")));
                    setActivityInfo(data, oneSignalSetID, activities);
                } else {
                    setGrammarActivityInfo(data, oneSignalSetID);
                }
            }
            // Closed whether or not the cursor had a row.
            if (data != null)
                data.close();
        } else {
            setReviewActivityInfo(oneSignalSetID);
        }
    }

    /**
     * Grammar levels produce exactly two tasks, comprehension then lesson, with titles, guides and
     * the comprehension description read from fixed column names and a convo level of 0.
     */
    private void setGrammarActivityInfo(Cursor activities, String oneSignalSetID) {
        //Comprehension
        String compTitle = activities.getString(activities.getColumnIndex("comprehension_title"));
        //Lesson
        String lessTitle = activities.getString(activities.getColumnIndex("lesson_title"));
        String lessGuide = activities.getString(activities.getColumnIndex("lesson_guide"));

        String compGuide = activities.getString(activities.getColumnIndex("comp_guide"));
        String description = activities.getString(activities.getColumnIndex("comprehension_description"));

        activityTaskInfo = new ArrayList<>();
        activityTaskInfo.add(new ActivityTask(oneSignalSetID, "comprehension", compTitle, compGuide, description, 0));
        activityTaskInfo.add(new ActivityTask(oneSignalSetID, "lesson", lessTitle, lessGuide, "", 0));
    }

    /**
     * Review levels get a fixed "Review Lesson" task with an empty guide and description, plus a
     * game task when the set has a game.
     */
    private void setReviewActivityInfo(String oneSignalSetID) {
        activityTaskInfo = new ArrayList<>();
        activityTaskInfo.add(new ActivityTask(oneSignalSetID, "lesson", "Review Lesson", "", "", 0));
        if (CourseInfo.getInstance().ifSetHasGame(oneSignalSetID)) {
            // Upper-cases the first letter of the game name in the English locale, e.g. "moonwalk"
            // becomes "Moonwalk".
            String gameWithFormatting = String.format("%s%s", selectGame(oneSignalSetID).substring(0, 1).toUpperCase(Locale.ENGLISH), selectGame(oneSignalSetID).substring(1));
            activityTaskInfo.add(new ActivityTask(oneSignalSetID, "game", gameWithFormatting, "", "", 0));
        }
    }

    /**
     * Turns a review set ID into its display number from the characters after the fourth. When the
     * current career's Review100 progress is non-zero and position+1 has reached it, a leading 1
     * is added. Example: suffix "05" with progress 3 gives 5 at position 1 and 105 at position 2.
     */
    private int getReviewSetNumber(int position, String reviewSetID) {
        int reviewSetNumber;
        int currentReviewLevel = dataStore.getIntegerProgress(dataStore.getCurrentCareer() + "Review100", 0);

        if(currentReviewLevel != 0 &&  (position+1) >= currentReviewLevel)
            reviewSetNumber = Integer.parseInt("1"+ reviewSetID.substring(4));
        else
            reviewSetNumber = Integer.parseInt(reviewSetID.substring(4));

        return reviewSetNumber;
    }

    /**
     * Each call builds a new list for the given set and returns it; a later lookup assigns a
     * different list rather than changing this one.
     */
    public ArrayList<ActivityTask> getActivityTaskInfo(String oneSignalSetID) {
        setActivityTaskInfo(oneSignalSetID);
        return activityTaskInfo;
    }

    Set getCurrentSetInfo() {
        return getSetInfo(CourseInfo.getInstance().checkCurrentSetID());
    }

    /**
     * Builds at most three modules from the set's first activities, taking each title from the
     * task at the same index. Each module's number is the set's index from getSetIDIndex plus one.
     * A game activity in a non-review set is skipped, so the result can hold fewer than three
     * modules.
     */
    ArrayList<Module> getModules(String oneSignalSetID) {
        Set infoSet = getSetInfo(oneSignalSetID);
        ArrayList<ActivityTask> infoActivity = getActivityTaskInfo(oneSignalSetID);

        List<String> activityList = infoSet.getActivityList();
        String number = String.valueOf(CourseInfo.getInstance().getSetIDIndex(oneSignalSetID) + 1);
        int size = Math.min(activityList.size(), 3);
        String lessonDetails = "";

        int moduleType;
        String title;
        String groupTitle = "";

        ArrayList<Module> modules = new ArrayList<>(size);
        Module module;
        for (int i = 0; i < size; ++i) {
            title = infoActivity.get(i).getTitle();
            String activity = activityList.get(i);

            // Types 0-2 and types 4-6 each share one module class in the next switch, and unknown
            // codes fall through to a plain Module.
            switch(activity) {
                case "lessons":
                    moduleType = 1;
                    break;
                case "lesson":
                    moduleType = 0;
                    break;
                case "comp":
                    moduleType = 4;
                    break;
                case "read":
                    moduleType = 5;
                    break;
                case "listen":
                    moduleType = 6;
                    break;
                case "convo":
                    moduleType = 3;
                    break;
                case "game":
                    moduleType = 7;
                    break;
                case "mem":
                    moduleType = 8;
                    break;
                case "int":
                    moduleType = 9;
                    break;
                case "rec":
                    moduleType = 10;
                    break;
                case "hotseat":
                    moduleType = 11;
                    break;
                case "flash":
                    moduleType = 12;
                    break;
                case "review":
                    moduleType = 2;
                    break;
                default:
                    moduleType = -1;
            }
            switch (moduleType) {
                case 0:
                case 1:
                case 2:
                    module = new LessonModule();
                    // Review and grammar levels use the review icon and an empty group title;
                    // lessonDetails then keeps any value set on an earlier pass of the loop, or
                    // stays empty.
                    if (CourseInfo.getInstance().isReviewLevel(oneSignalSetID) || CourseInfo.getInstance().isGrammarLevel(oneSignalSetID)) {
                        module.setIconResID(R.drawable.ic_review);
                        groupTitle = "";
                    } else {
                        groupTitle = infoSet.getKeywords();
                        // If getGuideTitle throws, the details line is left empty.
                        try {
                            lessonDetails = infoSet.getGuideTitle();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            lessonDetails = "";
                        }
                    }
                    String[] details = new String[]{groupTitle, lessonDetails};
                    ((LessonModule) module).setLessonDetails(details);
                    break;
                case 3:
                    module = new ConversationModule();
                    break;
                case 4:
                case 5:
                case 6:
                    module = new ComprehensionModule();
                    if (activity.equalsIgnoreCase("read")) {
                        module.setStringResource(R.string.in_read);
                    }
                    else if (activity.equals("listen")) {
                        module.setStringResource(R.string.in_listen);
                    }
                    // Read and listen modules get the type "reading" or "listening"; comp keeps
                    // its default type.
                    if (!activity.equalsIgnoreCase("comp")) {
                        module.setType(activity + "ing");
                    }
                    break;
                case 7:
                    // Games are only shown as modules in review sets
                    if (CourseInfo.getInstance().isReviewLevel(oneSignalSetID)) {
                        module = new GameModule();
                        break;
                    }
                    continue;
                case 8:
                    module = new MemorizationModule(oneSignalSetID);
                    // Memorization uses the in_mem string resource instead of the task title.
                    title = (String) context.getResources().getText(R.string.in_mem);
                    break;
                case 9:
                    module = new FlipModule();
                    break;
                case 10:
                    module = new RecordModule();
                    break;
                case 11:
                    module = new HotSeatModule();
                    break;
                case 12:
                    module = new FlashCardModule();
                    break;
                default:
                    module = new Module();
                    break;
            }
            module.setNumber(number);
            // A null title leaves setName uncalled.
            if (title != null)
                module.setName(title);
            modules.add(module);
        }
        return modules;
    }

    /**
     * Review levels get a Set built in code, with the review lesson names as keywords, and bypass
     * the stored set. Other IDs query the database only when currentSetID differs, ignoring case,
     * from the requested ID. That query also rebuilds the guide map and the static task list. If
     * no row is found, the previously stored set is returned.
     */
    Set getSetInfo(String oneSignalSetID) {
        if (courseInfo.isReviewLevel(oneSignalSetID)) {
            if (courseInfo.ifSetHasGame(oneSignalSetID)) {
                return new Set(oneSignalSetID, getReviewActivity(oneSignalSetID), "Review lesson", DBHelper.getReviewLessonNames(oneSignalSetID), "", "", "");
            } else {
                return new Set(oneSignalSetID, "lesson", "Review lesson", DBHelper.getReviewLessonNames(oneSignalSetID), "", "", "");
            }
        }

        if(currentSetID == null || !currentSetID.equalsIgnoreCase(oneSignalSetID)) {
            currentSetID = oneSignalSetID.substring(0,6);
            Cursor data = DBHelper.getHomepageDetails(oneSignalSetID);
            if (data != null && data.moveToFirst()) {
                set = createSetFromCursor(data);
                List<String> activityList = set.getActivityList();
                createGuideMap(data, activityList);
                // Tasks are built with the six-character ID rather than the full ID passed in.
                setActivityInfo(data, currentSetID, activityList);
            }
            if (data != null)
                data.close();
        }
        return set;
    }

    Set getSetInfoWithSetId(String setID) {
        return getSetInfo(setID);
    }

    /**
     * Returns Sets for a range of set IDs, or null when there is no database helper. IDs
     * containing "INIL" read interview rows; others read zone rows between the two IDs. For
     * careers other than IN and EM, the loop walks the course's set ID list: review sets have no
     * row and are built in code, and only regular sets consume a cursor row. IN and EM careers
     * take one Set per row.
     */
    public ArrayList<Set> getSetsInfo(String startSetID, String endSetID) {
        ArrayList<Set> infoSets = new ArrayList<>();
        Cursor data;
        if (DBHelper == null) {
            return null;
        }
        if (startSetID.contains("INIL")) {
            data = DBHelper.getInterviewDetails("INIL");
        } else {
            data = DBHelper.getZoneDetails(startSetID, endSetID);
        }

        if (data != null && data.moveToFirst()) {
            ArrayList<String> setIDList = courseInfo.getSetIDList();
            if (!dataStore.getCurrentCareer().equalsIgnoreCase("IN") && !dataStore.getCurrentCareer().equalsIgnoreCase("EM")) {
                // Example: if getSetIDIndex returns 5 for the start and 8 for the end, i starts at
                // 4 and size is 4, so list entries 4 to 7 are visited.
                int i = courseInfo.getSetIDIndex(startSetID) - 1;
                final int size = courseInfo.getSetIDIndex(endSetID) - i;
                FirebaseCrashlytics.getInstance().log("startSetID: " + startSetID + " setIDListFirst: " + setIDList.get(0));
                int j = 1;
                while (j <= size) {
                    String setID = setIDList.get(i);
                    if (courseInfo.isReviewLevel(setID)) {
                        // The list index i is passed as the position to getReviewSetNumber.
                        String title = "Review set " + getReviewSetNumber(i, setID);
                        infoSets.add(new Set(setID, getReviewActivity(setID), title, DBHelper.getReviewLessonNames(setID), "", "", ""));
                        i++;
                    } else {
                        infoSets.add(createSetFromCursor(data));
                        // The cursor advances only after its row was used, which keeps rows
                        // aligned with the non-review IDs.
                        data.moveToNext();
                        i++;
                    }
                    j++;
                }

            } else {
                do {
                    infoSets.add(createSetFromCursor(data));
                } while (data.moveToNext());
            }
        }
        // Closed whether or not rows were read.
        if (data != null)
            data.close();
        return infoSets;
    }
}
