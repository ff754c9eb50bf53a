package com.ixdador.model.model;

import java.util.List;

public class CompanyDataBlocked {

    private List<String> courseStartDates;
    private Integer days;
    private Boolean differentBoadingTime;
    private Integer noCycles;
    private Integer noReviews;
    private Integer noSets;
    private String startTime;

    public List<String> getCourseStartDates() {
        return courseStartDates;
    }

    public Integer getDays() {
        return days;
    }

    public Boolean getDifferentBoadingTime() {
        return differentBoadingTime;
    }

    public Integer getNoCycles() {
        return noCycles;
    }

    public Integer getNoReviews() {
        return noReviews;
    }

    public Integer getNoSets() {
        return noSets;
    }

    public String getStartTime() {
        return startTime;
    }
}
