package com.ixdador.model.model;

import java.util.List;

public class ProgressRequestModel {

    private List<String> badges;
    private List<ProgressRequestModelComprehensionsItem> comprehensions;
    private List<ProgressRequestModelConversationsItem> conversations;
    private List<ProgressRequestModelCurrentSetItem> currentSet;
    private String firstSession;
    private List<ProgressRequestModelGameHighscoresItem> gameHighscores;
    private List<ProgressRequestModelGameQuestionsItem> gameQuestions;
    private List<ProgressRequestModelGamesItem> games;
    private List<ProgressRequestModelLevelsItem> levels;
    private Integer levelsCompleted;
    private List<ProgressRequestModelQuestionSetItem> questionSet;
    private List<ProgressRequestModelQuestionsItem> questions;
    private List<ProgressRequestModelScoresItem> scores;
    private List<ProgressRequestModelSetsItem> sets;
    private ProgressRequestModelSkillGrammar skillGrammar;
    private List<ProgressRequestModelTracksItem> tracks;
    private Integer coinsEarned;
    private String currentTrack;
    private String placementLevel;

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public List<ProgressRequestModelComprehensionsItem> getComprehensions() {
        return comprehensions;
    }

    public void setComprehensions(List<ProgressRequestModelComprehensionsItem> comprehensions) {
        this.comprehensions = comprehensions;
    }

    public List<ProgressRequestModelConversationsItem> getConversations() {
        return conversations;
    }

    public void setConversations(List<ProgressRequestModelConversationsItem> conversations) {
        this.conversations = conversations;
    }

    public List<ProgressRequestModelCurrentSetItem> getCurrentSet() {
        return currentSet;
    }

    public void setCurrentSet(List<ProgressRequestModelCurrentSetItem> currentSet) {
        this.currentSet = currentSet;
    }

    public String getFirstSession() {
        return firstSession;
    }

    public void setFirstSession(String firstSession) {
        this.firstSession = firstSession;
    }

    public List<ProgressRequestModelGameHighscoresItem> getGameHighscores() {
        return gameHighscores;
    }

    public void setGameHighscores(List<ProgressRequestModelGameHighscoresItem> gameHighscores) {
        this.gameHighscores = gameHighscores;
    }

    public List<ProgressRequestModelGameQuestionsItem> getGameQuestions() {
        return gameQuestions;
    }

    public void setGameQuestions(List<ProgressRequestModelGameQuestionsItem> gameQuestions) {
        this.gameQuestions = gameQuestions;
    }

    public List<ProgressRequestModelGamesItem> getGames() {
        return games;
    }

    public void setGames(List<ProgressRequestModelGamesItem> games) {
        this.games = games;
    }

    public List<ProgressRequestModelLevelsItem> getLevels() {
        return levels;
    }

    public void setLevels(List<ProgressRequestModelLevelsItem> levels) {
        this.levels = levels;
    }

    public Integer getLevelsCompleted() {
        return levelsCompleted;
    }

    public void setLevelsCompleted(Integer levelsCompleted) {
        this.levelsCompleted = levelsCompleted;
    }

    public List<ProgressRequestModelQuestionSetItem> getQuestionSet() {
        return questionSet;
    }

    public void setQuestionSet(List<ProgressRequestModelQuestionSetItem> questionSet) {
        this.questionSet = questionSet;
    }

    public List<ProgressRequestModelQuestionsItem> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ProgressRequestModelQuestionsItem> questions) {
        this.questions = questions;
    }

    public List<ProgressRequestModelScoresItem> getScores() {
        return scores;
    }

    public void setScores(List<ProgressRequestModelScoresItem> scores) {
        this.scores = scores;
    }

    public List<ProgressRequestModelSetsItem> getSets() {
        return sets;
    }

    public void setSets(List<ProgressRequestModelSetsItem> sets) {
        this.sets = sets;
    }

    public ProgressRequestModelSkillGrammar getSkillGrammar() {
        return skillGrammar;
    }

    public void setSkillGrammar(ProgressRequestModelSkillGrammar skillGrammar) {
        this.skillGrammar = skillGrammar;
    }

    public List<ProgressRequestModelTracksItem> getTracks() {
        return tracks;
    }

    public void setTracks(List<ProgressRequestModelTracksItem> tracks) {
        this.tracks = tracks;
    }

    public void setCoinsEarned(Integer coinsEarned) {
        this.coinsEarned = coinsEarned;
    }

    public void setCurrentTrack(String currentTrack) {
        this.currentTrack = currentTrack;
    }

    public void setPlacementLevel(String placementLevel) {
        this.placementLevel = placementLevel;
    }
}
