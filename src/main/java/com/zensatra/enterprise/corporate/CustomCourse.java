/*
 * Works out the set IDs a learner sees in one custom career, using the lists
 * CompanyClass.setCustomCourseData stored in TinyDB under the career's two-letter prefix. The
 * static courseName picks which lists are read, so setCourseName runs first; getInstance calls it
 * on every rebuild. The "placement" value in userProgress picks the start set. The corporate and
 * app lists are both cut to the same window from that start. getSetIDList copies the corporate
 * window and may insert review levels. Results are cached in fields and rebuilt when the course
 * prefix or start set no longer matches.
 */
package com.zensatra.enterprise.corporate;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class CustomCourse {
    private static CustomCourse instance = null;
    private static SharedPreferences userProgress;
    private static int placedPosition;
    private static String courseName = "CU";
    private static SharedPreferences userDetails;
    private ArrayList<String> companySetIDList = new ArrayList<>();
    private ArrayList<String> appSetIDList = new ArrayList<>();
    private ArrayList<String> setIDList = new ArrayList<>();
    private ArrayList<String> customCareerList = new ArrayList<>();

    private CustomCourse() {

    }

    private ArrayList<String> getCustomCareerList() {
        if (customCareerList.isEmpty()) {
            customCareerList = TinyDB.getInstance().getListString("customCareerList");
        }
        return customCareerList;
    }

    public static CustomCourse getInstance() {
        // A new instance is built when none exists, or while the course is still "CU". It is also
        // rebuilt when the course is not a custom career, or differs from the stored "career".
        // Because instance == null is tested first, userDetails is never read before it is
        // assigned.
        if (instance == null || courseName.equalsIgnoreCase("CU") || (!CourseInfo.getInstance().getCustomCareerList().contains(courseName) || !courseName.equals(userDetails.getString("career", "GE")))) {
            instance = new CustomCourse();

            userProgress = ApplicationClass.getContext().getSharedPreferences("userProgress", Context.MODE_PRIVATE);
            userDetails = ApplicationClass.getContext().getSharedPreferences("userDetails", 0);
            instance.setCourseName(userDetails.getString("career", ""));
        }
        return instance;
    }

    private int getPlacedPosition() {
        // The start set ID is courseName plus the custom start level for the saved placement
        // (default "BL01"). The result is its index in the corporate list, or -1 if it is absent.
        placedPosition = TinyDB.getInstance().getListString(courseName + "CorpSetIDList").indexOf(courseName + getCustomStartLevel(userProgress.getString("placement", "BL01")));

        return placedPosition;
    }

    public void clearInstance() {
        instance = null;

    }

    public ArrayList<String> getCompanySetIDList() {
        if (companySetIDList == null || companySetIDList.isEmpty() || userProgress == null || Objects.requireNonNull(userProgress.getString("placement", "")).equals("") || !companySetIDList.get(0)
                .equalsIgnoreCase(courseName + getCustomStartLevel(userProgress.getString("placement", "")))) {
            try {
                companySetIDList = TinyDB.getInstance().getListString(courseName + "CorpSetIDList");
                // Cuts a window that starts at the placed position and holds getListSize entries,
                // stopping at the end of the list. An index of -1 makes subList throw, and the
                // catch keeps the full stored list.
                companySetIDList = new ArrayList<>(companySetIDList.subList(getPlacedPosition(), Math.min(placedPosition + getListSize(), companySetIDList.size())));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(courseName + ": " + Objects.requireNonNull(companySetIDList).get(0));
                e.printStackTrace();
            }
        }
        return companySetIDList;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * By default the start level is the first corporate set ID without its two-letter course
     * prefix. When the course has a placement map, a non-empty level is looked up in the shared
     * "placementLevels". The entry at the same index in the course's map, minus its first two
     * characters, is returned. An unknown level throws inside the try and keeps the default. An
     * empty level returns "".
     */
    public String getCustomStartLevel(String placementLevel) {

        TinyDB tinyDB = TinyDB.getInstance();
        String customStartLevel = tinyDB.getListString(courseName + "CorpSetIDList").get(0).substring(2);
        try {
            ArrayList<String> placementMap = tinyDB.getListString(courseName + "placementMap");
            if (placementMap != null && !placementMap.isEmpty()) {
                if (!placementLevel.equalsIgnoreCase("")) {
                    int customStartLevelIndex = tinyDB.getListString("placementLevels").indexOf(placementLevel);
                    placementLevel = placementMap.get(customStartLevelIndex).substring(2);
                }
                customStartLevel = placementLevel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customStartLevel;
    }

    public ArrayList<String> getDBSetIDList() {
        // The cached app list is reused only if the placement and start set still match and its
        // first entry is the database's app ID for the first corporate ID.
        if (appSetIDList != null && !appSetIDList.isEmpty() && !Objects.requireNonNull(userProgress.getString("placement", "")).equals("") && companySetIDList.get(0)
                .equalsIgnoreCase(courseName + getCustomStartLevel(userProgress.getString("placement", ""))) && appSetIDList.get(0).equalsIgnoreCase(DatabaseHelper.getInstance().getAppSetID(companySetIDList.get(0)))) {
            return appSetIDList;
        }
        appSetIDList = TinyDB.getInstance().getListString(courseName + "AppSetIDList");
        // Uses the same start and length as the corporate window, so the corporate and app lists
        // keep matching positions.
        appSetIDList = new ArrayList<>(appSetIDList.subList(getPlacedPosition(), Math.min(placedPosition + getListSize(), appSetIDList.size())));


        return appSetIDList;
    }

    public int getListSize() {
        int cycles = CompanyClass.getInstance().getCompanyData().getBlocked().getNoCycles();
        int sets = CompanyClass.getInstance().getCompanyData().getBlocked().getNoSets();

        // A zero limit means unlimited (10000). For example, 4 cycles × 5 sets gives 20, but a
        // corporate list of 12 IDs caps the result at 12.
        cycles = cycles == 0 ? 10000 : cycles;

        sets = sets == 0 ? 10000 : sets;

        return Math.min((cycles * sets), TinyDB.getInstance().getListString(courseName + "CorpSetIDList").size());
    }

    public ArrayList<String> getSetIDList() {
        // The list is rebuilt when it is empty or the first ID's prefix is not the current course.
        // It is also rebuilt when the list has no "<first three chars>A01" entry, when the
        // placement is empty, or when the first ID is not the expected start set.
        if (setIDList == null ||
                setIDList.isEmpty() ||
                !setIDList.get(0)
                        .substring(0, 2)
                        .equalsIgnoreCase(courseName)
                ||
                !setIDList.contains(setIDList.get(0)
                        .substring(0, 3) + "A01")
                ||
                Objects.requireNonNull(userProgress.getString("placement", "")).equals("") ||
                !setIDList.get(0).equalsIgnoreCase(courseName + getCustomStartLevel(userProgress.getString("placement", "")))) {
            Timber.tag("initialising").e("CustomSetList");
            userProgress = ApplicationClass.getContext().getSharedPreferences("userProgress", Context.MODE_PRIVATE);

            setIDList = new ArrayList<>(getCompanySetIDList());

            HashMap<String, String> appSetIDMap = DatabaseHelper.getInstance().mapSetIDWithActivity(setIDList);

            if (CompanyClass.getInstance().hasReviewLevelsEnabled()) {
                int k = 0;
                // After every three sets a review level may be inserted
                for (int i = 3; i <= setIDList.size(); i = i + 3) {

                    String innerSetIDString = setIDList.get(i - 1);
                    if (CourseInfo.getInstance()
                            .canInsertReviewLevel(appSetIDMap, new ArrayList<>(Arrays.asList(setIDList.get(i - 3), setIDList.get(i - 2), innerSetIDString)))) {


                        setIDList.add(i, innerSetIDString.substring(0, 3) + "A" + String.format(Locale.US, "%02d", ++k % 100));
                        i++;

                    }


                    // Saves the loop position under courseName+"Review"+k whenever k is a multiple
                    // of 100; k = 0, before any review is inserted, counts too.
                    if (k % 100 == 0) {
                        userProgress.edit()
                                .putInt(courseName + "Review" + k, i)
                                .apply();
                    }
                }
            }
        }

        return setIDList;
    }

    /**
     * Empties all three caches so the next getter call slices again from the new placement.
     */
    public void resetPlacement(String currentPlacementString) {
        setIDList = new ArrayList<>();
        companySetIDList = new ArrayList<>();
        appSetIDList = new ArrayList<>();

        userProgress.edit()
                .putString("placement", currentPlacementString)
                .apply();

    }

    public void setCourseName(String course) {
        SharedPreferences.Editor userDetailsEditor;
        userDetails = ApplicationClass.getContext().getSharedPreferences("userDetails", 0); //0 - private mode
        userDetailsEditor = userDetails.edit();
        courseName = course;
        if (getCustomCareerList().contains(courseName)) {
            companySetIDList = getCompanySetIDList();
            appSetIDList = getDBSetIDList();

            // The last career code slot is overwritten with the custom course. The "CU_setId"
            // entitlement is copied to "<course>_setId" only when its first two characters name
            // this course.
            Constants.careerCodes.set(Constants.careerCodes.size() - 1, courseName);//Last career code is replaced by courseName
            userDetailsEditor.putString("customCareer", courseName);
            userDetailsEditor.putBoolean("isCustom", true);
            if (getCustomCareerList().size() == 1) {
                userDetailsEditor.putString("career", courseName);
            }
            String paywallEntitledSetIDString = userDetails.getString("CU_setId", "");
            if (!paywallEntitledSetIDString.equalsIgnoreCase("") && courseName.equalsIgnoreCase(paywallEntitledSetIDString.substring(0, 2))) {//Custom course names are the first 2 characters of the set ID
                userDetailsEditor.putString(courseName + "_setId", paywallEntitledSetIDString);
            }
            userDetailsEditor.apply();

        } else {
            // For a course that is not custom, the first custom career is used. That name is in
            // the list, so the recursive call takes the first branch and stops.
            if (!getCustomCareerList().isEmpty()) {
                try {
                    setCourseName(customCareerList.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
