package com.ixdador.model.model;

public class Leaderboard {

    private String status;
    private LeaderboardData data;

    public String getStatus() {
        return status;
    }

    public LeaderboardData getData() {
        return data;
    }
}
