package com.zensatra.enterprise.mainPackage.progress.leaderboard;

/**
 * One leaderboard entry as received from the server: user id, first name, picture and total
 * score.
 */
public class TopperInfo {
    private String id;
    private String firstName;
    private String pic;
    private int totalScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
