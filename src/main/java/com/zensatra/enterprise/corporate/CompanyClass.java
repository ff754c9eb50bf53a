/*
 * Keeps one company record in memory and in TinyDB under the key "company", and answers feature
 * and unlock questions from its data. getInstance rebuilds the singleton whenever the in-memory
 * company is null, so a record saved by an earlier session is reloaded from TinyDB. setCompany
 * saves the record and then runs setCustomCourseData. That method expands the record into
 * per-career TinyDB lists, which CustomCourse later reads by career prefix.
 */
package com.zensatra.enterprise.corporate;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.Company;
import com.ixdador.model.model.CompanyData;
import com.ixdador.model.model.CompanyDataCareerUnlockedItem;
import com.ixdador.model.model.CompanyDataPlacementMapItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CompanyClass {
    private static Company company;

    private static CompanyClass ourInstance = null;
    private TinyDB tinyDB = TinyDB.getInstance();

    private CompanyClass() {

        try {
            company = (Company) tinyDB.getObject("company", Company.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The singleton is rebuilt not only on first use but also whenever company is null. Each
     * rebuild is registered with StoreRetrieveDetails so that class holds the current instance.
     */
    public static CompanyClass getInstance() {
        if (ourInstance == null || company == null) {
            ourInstance = new CompanyClass();
            StoreRetrieveDetails.getInstance().companyClass = ourInstance;
        }
        return ourInstance;
    }

    /**
     * Wipes the whole TinyDB store, not just the company entry, after saving a null company.
     */
    public void clearInstance() {
        setCompany(null);
        ourInstance = null;
        tinyDB.clear();

        TinyDB.getInstance().getListString("customCareerList");
    }

    public CompanyData getCompanyData() {
        return (company != null) ? company.getData() : null;
    }

    public boolean hasLiveClassEnabled() {
        return getCompanyData() != null && getCompanyData().getLiveClassEnabled() != null && getCompanyData().getLiveClassEnabled();
    }

    /**
     * True only when the blocked section reports a positive noReviews count; null at any level
     * gives false.
     */
    public boolean hasReviewLevelsEnabled() {
        return getCompanyData() != null && getCompanyData().getBlocked() != null && getCompanyData().getBlocked().getNoReviews() != null && getCompanyData().getBlocked().getNoReviews() > 0;
    }

    /**
     * Returns the value of the first career entry whose name exactly matches courseName. When no
     * entry matches, the unlock list is logged to Crashlytics and the result is false. It is also
     * false when there is no company data.
     */
    public boolean isUnlocked(String courseName) {
        if (getCompanyData() != null) {
            for (CompanyDataCareerUnlockedItem item : getCompanyData().getCareerUnlocked()) {
                if (item.getCareer().equals(courseName)) {
                    return item.getValue();
                }
            }
            try {
                FirebaseCrashlytics.getInstance().log(getCompanyData().getCareerUnlocked().toString());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log("Company data cannot be converted to string?");
            }
        }
        return false;
    }

    public void setCompany(Company company) {
        CompanyClass.company = company;
        tinyDB.putObject("company", company);
        setCustomCourseData();
    }

    /**
     * Stores a "career"+name flag for each career entry. When the "CU" entry is unlocked, it turns
     * each group in setIdListMultiple into one custom career with its own set ID lists and
     * placement map. Any exception is logged and stops the rest of the expansion.
     */
    public void setCustomCourseData() {
        try {
            if (company != null && company.getData() != null) {
                ArrayList<String> customCareerList = new ArrayList<>();

                List<CompanyDataCareerUnlockedItem> companyDataCareerUnlockedItems = company.getData().getCareerUnlocked();
                for (CompanyDataCareerUnlockedItem companyDataCareerUnlockedItem : companyDataCareerUnlockedItems) {
                    String careerName = companyDataCareerUnlockedItem.getCareer();

                    tinyDB.putBoolean("career" + careerName, companyDataCareerUnlockedItem.getValue());
                    if (careerName.equalsIgnoreCase("CU") && companyDataCareerUnlockedItem.getValue()) {

                        for (List<Map<String, String>> companySetIDList : company.getData().getSetIdListMultiple()) {

                            ArrayList<String> companySetIDListClean = new ArrayList<>();
                            ArrayList<String> customAppSetIDList = new ArrayList<>();
                            for (Map<String, String> corpDBMap : companySetIDList) {
                                // entrySet().toString() looks like "[companySetID=appSetID...]"
                                String corpDBMapElement = corpDBMap.entrySet().toString();
                                // Splitting "[companySetID=appSetID...]" on "=" gives the
                                // corporate ID, still prefixed by "[" (stripped by substring(1)),
                                // and the app text, which is cut to its first six characters.
                                String[] corpDBMapElements = corpDBMapElement.split("=");

                                for (int i = 0; i < corpDBMapElements.length; i++) {
                                    if (i % 2 == 0) {
                                        companySetIDListClean.add(corpDBMapElements[0].substring(1));
                                    } else {
                                        customAppSetIDList.add(corpDBMapElements[1].substring(0, 6));
                                    }
                                }
                            }

                            // The custom career name is the first two characters of the group's
                            // first corporate set ID. For example, an ID starting "AB" creates the
                            // keys "ABAppSetIDList" and "ABCorpSetIDList".
                            String customCareerName = companySetIDListClean.get(0).substring(0, 2);
                            customCareerList.add(customCareerName);

                            tinyDB.putListString(customCareerName + "AppSetIDList", customAppSetIDList);
                            tinyDB.putListString(customCareerName + "CorpSetIDList", companySetIDListClean);


                        }
                        tinyDB.putListString("customCareerList", customCareerList);

                        FirebaseCrashlytics.getInstance().log("customCareerList: " + customCareerList);
                        ArrayList<CompanyDataPlacementMapItem> placementMap = (ArrayList<CompanyDataPlacementMapItem>) getCompanyData().getPlacementMap();
                        ArrayList<String> levelMap = new ArrayList<>();

                        if (placementMap != null && !placementMap.isEmpty()) {


                            for (int i = 0; i < customCareerList.size(); i++) {
                                // Placement map entries are paired with custom careers by
                                // position, so entry i belongs to customCareerList.get(i).
                                ArrayList<String> customPlacementLevel = (ArrayList<String>) placementMap.get(i).getValue();
                                String customCareerNameDisplay = placementMap.get(i).getName() != null ? placementMap.get(i).getName() : "";
                                ArrayList<String> customPlacementLevels = new ArrayList<>();

                                // Entries are "placementLevel#customLevel"
                                for (String currentLevelString : customPlacementLevel) {
                                    customPlacementLevels.add(currentLevelString.split("#")[1]);
                                    if (i == 0) {
                                        // Placement levels are taken only from the first career,
                                        // so the shared "placementLevels" list and each career's
                                        // placementMap line up by index.
                                        // CustomCourse.getCustomStartLevel relies on that
                                        // alignment.
                                        levelMap.add(currentLevelString.split("#")[0]);
                                    }
                                }
                                if (i == 0) {
                                    tinyDB.putListString("placementLevels", levelMap);
                                }
                                tinyDB.putListString(customCareerList.get(i) + "placementMap", customPlacementLevels);
                                Constants.customCareerNameList.add(customCareerNameDisplay);
                            }
                            tinyDB.putListString("customCareerNameList", Constants.customCareerNameList);
                        }
                    }
                }

                // With exactly one custom career, it is selected as the current career
                // automatically.
                if (customCareerList.size() == 1) {
                    StoreRetrieveDetails.getInstance().setCareer(customCareerList.get(0));
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

}
