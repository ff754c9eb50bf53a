/*
 * Holds one certificate attempt as four strings (date, certificate name, status and test id), set
 * once in the constructor and read through getters.
 */
package com.zensatra.enterprise.certificates;

public class CertificatesAttemptedList {

    private String certificateName;
    private String certificateStatus;
    private String date;
    private String testId;

    /**
     * Arguments come date first, before name, status and test id.
     */
    public CertificatesAttemptedList(String date,String certificateName, String certificateStatus,String testId) {
        this.certificateName = certificateName;
        this.certificateStatus = certificateStatus;
        this.date=date;
        this.testId=testId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }

    public String getDate(){return date;}

    public String getTestId() {
        return testId;
    }
}
