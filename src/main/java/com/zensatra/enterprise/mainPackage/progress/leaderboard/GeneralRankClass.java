package com.zensatra.enterprise.mainPackage.progress.leaderboard;

/**
 * One row of the ranking list: rank, user id, shown name, picture and score, the rank and score
 * already as text.
 */
public class GeneralRankClass {
    private String rank;
    private String id;
    private String name;
    private String pic;
    private String score;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
