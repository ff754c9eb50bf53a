package com.ixdador.model.model;

import java.util.List;

public class CompanyDataPlacementMapItem {

    private String name;
    private List<String> value;

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }
}
