package com.ixdador.model.model;

import java.util.List;

public class GroupUserResponseData {

    private List<String> badges;
    private Integer listening;
    private Integer reading;
    private Integer speaking;
    private Integer writing;

    public List<String> getBadges() {
        return badges;
    }

    public Integer getListening() {
        return listening;
    }

    public Integer getReading() {
        return reading;
    }

    public Integer getSpeaking() {
        return speaking;
    }

    public Integer getWriting() {
        return writing;
    }
}
