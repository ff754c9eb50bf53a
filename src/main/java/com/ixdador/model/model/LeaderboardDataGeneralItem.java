package com.ixdador.model.model;

public class LeaderboardDataGeneralItem {

    private String idUser;
    private String firstName;
    private String profilePic;
    private Integer totalScore;

    public String getIdUser() {
        return idUser;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public Integer getTotalScore() {
        return totalScore;
    }
}
