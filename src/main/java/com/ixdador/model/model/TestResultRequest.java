package com.ixdador.model.model;

import java.util.List;

public class TestResultRequest {

    private String idUser;
    private String testId;
    private String type;
    private String name;
    private String email;
    private String phoneNumber;
    private String status;
    private String timeStart;
    private String bucket;
    private String file;
    private List<TestResultRequestTestDataItem> testData;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<TestResultRequestTestDataItem> getTestData() {
        return testData;
    }

    public void setTestData(List<TestResultRequestTestDataItem> testData) {
        this.testData = testData;
    }
}
