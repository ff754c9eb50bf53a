package com.ixdador.model.model;

import java.util.List;

public class ProductListData {

    private List<ProductListDataResultsItem> results;

    public List<ProductListDataResultsItem> getResults() {
        return results;
    }
}
