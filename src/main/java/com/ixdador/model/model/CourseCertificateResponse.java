package com.ixdador.model.model;

public class CourseCertificateResponse {

    private String status;
    private CourseCertificateResponseData data;

    public String getStatus() {
        return status;
    }

    public CourseCertificateResponseData getData() {
        return data;
    }
}
