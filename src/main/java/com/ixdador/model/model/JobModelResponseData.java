package com.ixdador.model.model;

import java.util.List;

public class JobModelResponseData {

    private Integer count;
    private List<JobModelResponseDataResultsItem> results;

    public Integer getCount() {
        return count;
    }

    public List<JobModelResponseDataResultsItem> getResults() {
        return results;
    }

    public void setResults(List<JobModelResponseDataResultsItem> results) {
        this.results = results;
    }
}
