package com.ixdador.model.model;

import java.util.List;
import java.util.Map;

public class LeaderboardData {

    private Integer corpRank;
    private List<LeaderboardDataGeneralItem> general;
    private List<LeaderboardDataIdCorporateListItem> idCorporateList;
    private List<LeaderboardDataFacebookListItem> facebookList;
    private Map<String, Object> percentage;

    public Integer getCorpRank() {
        return corpRank;
    }

    public List<LeaderboardDataGeneralItem> getGeneral() {
        return general;
    }

    public List<LeaderboardDataIdCorporateListItem> getIdCorporateList() {
        return idCorporateList;
    }

    public List<LeaderboardDataFacebookListItem> getFacebookList() {
        return facebookList;
    }

    public Map<String, Object> getPercentage() {
        return percentage;
    }
}
