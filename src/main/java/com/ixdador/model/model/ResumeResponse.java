package com.ixdador.model.model;

public class ResumeResponse {

    private String status;
    private Boolean uploaded;
    private String resumeId;

    public String getStatus() {
        return status;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public String getResumeId() {
        return resumeId;
    }
}
