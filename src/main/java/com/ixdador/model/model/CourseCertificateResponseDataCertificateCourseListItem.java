package com.ixdador.model.model;

public class CourseCertificateResponseDataCertificateCourseListItem {

    private String career;
    private String status;

    public String getCareer() {
        return career;
    }

    public String getStatus() {
        return status;
    }
}
