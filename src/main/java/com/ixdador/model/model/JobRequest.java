package com.ixdador.model.model;

public class JobRequest {

    private String idUser;
    private String jobId;
    private String email;
    private String name;
    private String customField1;
    private String customField2;
    private String customField3;
    private String customField4;
    private String customField5;
    private String s3Key;
    private String certificateName;
    private String companyName;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomField1(String customField1) {
        this.customField1 = customField1;
    }

    public void setCustomField2(String customField2) {
        this.customField2 = customField2;
    }

    public void setCustomField3(String customField3) {
        this.customField3 = customField3;
    }

    public void setCustomField4(String customField4) {
        this.customField4 = customField4;
    }

    public void setCustomField5(String customField5) {
        this.customField5 = customField5;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
