package com.ixdador.model.model;

public class CertificateListDataItem {

    private String testId;
    private String level;
    private String status;
    private String time;
    private String grade;
    private Boolean isSuperverified;

    public String getTestId() {
        return testId;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getGrade() {
        return grade;
    }

    public Boolean getIsSuperverified() {
        return isSuperverified;
    }
}
