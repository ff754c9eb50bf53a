/*
 * Holds one job listing's company, title, certificate level, career and super-verified flag, all
 * set once in the constructor and only read through getters.
 */
package com.zensatra.enterprise.jobPortal;

public class JobsListDetails {

    private String companyName, jobTitle, certLevel, career;
    private boolean isSuperVerified;

    /**
     * The flag comes fourth and career last, unlike the field order, so positional callers must
     * follow this order or the two strings swap silently.
     */
    public JobsListDetails(String companyName,
                              String jobTitle,
                              String certLevel,
                              boolean isSuperVerified,
                              String career) {
        this.companyName = companyName;
        this.jobTitle = jobTitle;
        this.certLevel = certLevel;
        this.isSuperVerified = isSuperVerified;
        this.career = career;
    }

    public String getCareer() {
        return career;
    }

    public String getCertLevel() {
        return certLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public boolean isSuperVerified() {
        return isSuperVerified;
    }
}
