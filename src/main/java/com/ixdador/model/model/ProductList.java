package com.ixdador.model.model;

public class ProductList {

    private String status;
    private ProductListData data;

    public String getStatus() {
        return status;
    }

    public ProductListData getData() {
        return data;
    }
}
