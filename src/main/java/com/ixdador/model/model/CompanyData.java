package com.ixdador.model.model;

import java.util.List;
import java.util.Map;

public class CompanyData {

    private String idCorporate;
    private String companyName;
    private String companyLogo;
    private Boolean accessibility;
    private Boolean allLevelsUnlocked;
    private CompanyDataBlocked blocked;
    private List<CompanyDataCareerUnlockedItem> careerUnlocked;
    private Boolean chat;
    private List<CompanyDataCustomFieldItem> customField;
    private String difficulty;
    private Boolean disableEndtest;
    private Boolean isAssessment;
    private Boolean isBlocked;
    private Boolean isEmailRequired;
    private Boolean isInterviewNeeded;
    private Boolean isPhoneNumberRequired;
    private Boolean isResumeNeeded;
    private Boolean liveClassEnabled;
    private List<Integer> midTestLevelAt;
    private Boolean placementAlternative;
    private String placementAlternativeCareer;
    private List<CompanyDataPlacementMapItem> placementMap;
    private List<List<Map<String, String>>> setIdListMultiple;

    public String getIdCorporate() {
        return idCorporate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public Boolean getAccessibility() {
        return accessibility;
    }

    public Boolean getAllLevelsUnlocked() {
        return allLevelsUnlocked;
    }

    public CompanyDataBlocked getBlocked() {
        return blocked;
    }

    public List<CompanyDataCareerUnlockedItem> getCareerUnlocked() {
        return careerUnlocked;
    }

    public Boolean getChat() {
        return chat;
    }

    public List<CompanyDataCustomFieldItem> getCustomField() {
        return customField;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public Boolean getDisableEndtest() {
        return disableEndtest;
    }

    public Boolean getIsAssessment() {
        return isAssessment;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public Boolean getIsEmailRequired() {
        return isEmailRequired;
    }

    public Boolean getIsInterviewNeeded() {
        return isInterviewNeeded;
    }

    public Boolean getIsPhoneNumberRequired() {
        return isPhoneNumberRequired;
    }

    public Boolean getIsResumeNeeded() {
        return isResumeNeeded;
    }

    public Boolean getLiveClassEnabled() {
        return liveClassEnabled;
    }

    public List<Integer> getMidTestLevelAt() {
        return midTestLevelAt;
    }

    public Boolean getPlacementAlternative() {
        return placementAlternative;
    }

    public String getPlacementAlternativeCareer() {
        return placementAlternativeCareer;
    }

    public List<CompanyDataPlacementMapItem> getPlacementMap() {
        return placementMap;
    }

    public List<List<Map<String, String>>> getSetIdListMultiple() {
        return setIdListMultiple;
    }
}
