/*
 * Holds one game row's display data: a localized name and description, the lowercase id used to
 * match icons and launches, and completed and total word counts.
 */
package com.zensatra.enterprise.game;

public class AllGamesClass {

    private String gameName;
    private String gameDesc;
    private String gameId;
    /**
     * The activity sets this to total minus available words. Nothing here checks it against
     * totalWords.
     */
    private int completed;
    private int totalWords;

    public int getCompleted() {
        return completed;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

}
