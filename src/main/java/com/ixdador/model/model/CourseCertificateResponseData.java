package com.ixdador.model.model;

import java.util.List;

public class CourseCertificateResponseData {

    private List<CourseCertificateResponseDataCertificateCourseListItem> certificateCourseList;

    public List<CourseCertificateResponseDataCertificateCourseListItem> getCertificateCourseList() {
        return certificateCourseList;
    }
}
