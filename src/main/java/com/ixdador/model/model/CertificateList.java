package com.ixdador.model.model;

import java.util.List;

public class CertificateList {

    private String status;
    private List<CertificateListDataItem> data;

    public String getStatus() {
        return status;
    }

    public List<CertificateListDataItem> getData() {
        return data;
    }

    public void setData(List<CertificateListDataItem> data) {
        this.data = data;
    }
}
