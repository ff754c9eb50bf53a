package com.ixdador.model.model;

public class JobModelResponseDataResultsItem {

    private String id;
    private String title;
    private JobModelResponseDataResultsItemCompany company;
    private String zensatraCareer;
    private String location;
    private String educationQualifications;
    private String experience;
    private String details;
    private String salary;
    private String gradeRequired;
    private Boolean isSuperverified;
    private String level;
    private String customFieldName1;
    private String customFieldName2;
    private String customFieldName3;
    private String customFieldName4;
    private String customFieldName5;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public JobModelResponseDataResultsItemCompany getCompany() {
        return company;
    }

    public String getZensatraCareer() {
        return zensatraCareer;
    }

    public String getLocation() {
        return location;
    }

    public String getEducationQualifications() {
        return educationQualifications;
    }

    public String getExperience() {
        return experience;
    }

    public String getDetails() {
        return details;
    }

    public String getSalary() {
        return salary;
    }

    public String getGradeRequired() {
        return gradeRequired;
    }

    public Boolean getIsSuperverified() {
        return isSuperverified;
    }

    public String getLevel() {
        return level;
    }

    public String getCustomFieldName1() {
        return customFieldName1;
    }

    public String getCustomFieldName2() {
        return customFieldName2;
    }

    public String getCustomFieldName3() {
        return customFieldName3;
    }

    public String getCustomFieldName4() {
        return customFieldName4;
    }

    public String getCustomFieldName5() {
        return customFieldName5;
    }
}
