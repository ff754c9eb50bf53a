package com.ixdador.model.model;

import java.util.List;

public class CoinTracker {

    private String idUser;
    private List<CoinTrackerDetailsItem> details;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public List<CoinTrackerDetailsItem> getDetails() {
        return details;
    }

    public void setDetails(List<CoinTrackerDetailsItem> details) {
        this.details = details;
    }
}
