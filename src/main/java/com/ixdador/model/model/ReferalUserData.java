package com.ixdador.model.model;

import java.util.List;

public class ReferalUserData {

    private List<ReferalUserDataResultsItem> results;

    public List<ReferalUserDataResultsItem> getResults() {
        return results;
    }
}
