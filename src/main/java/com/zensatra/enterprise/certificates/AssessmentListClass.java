/*
 * Stores one assessment row as given: the level code, status and test id, each exposed by a getter
 * with no setters. Null values are kept unchanged.
 */
package com.zensatra.enterprise.certificates;

public class AssessmentListClass {

    private String certificateName;
    private String certificateStatus;
    private String testId;

    public AssessmentListClass(String name, String status, String testId) {
        certificateName = name;
        certificateStatus = status;
        this.testId = testId;
    }

    public String getTestId() {
        return testId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }
}
