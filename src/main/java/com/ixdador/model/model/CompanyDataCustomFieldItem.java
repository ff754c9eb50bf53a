package com.ixdador.model.model;

import java.util.List;

public class CompanyDataCustomFieldItem {

    private String name;
    private String type;
    private List<String> value;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getValue() {
        return value;
    }
}
