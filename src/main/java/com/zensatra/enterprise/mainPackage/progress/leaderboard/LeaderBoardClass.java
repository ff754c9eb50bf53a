/*
 * Holds leaderboard state with no logic of its own: topper lists for the general, corporate and
 * friends boards, a corporate rank, a map of corporate percentages, the selected category, a
 * current page per board, a final size, and adapterCurrentSize. GeneralRankAdapter reads and
 * writes adapterCurrentSize through ProgressFragment.leaderBoardClass to decide whether its
 * trailing row offers show more. Setters assign references directly without checks, so stored
 * lists and maps are shared with the callers that pass or fetch them.
 */
package com.zensatra.enterprise.mainPackage.progress.leaderboard;

import java.util.ArrayList;
import java.util.HashMap;

public class LeaderBoardClass {
    /****************************************************/
    /*                  Variables                       */
    /****************************************************/
    private HashMap<String, Integer> corporatePercentList;
    private ArrayList<TopperInfo> topperGeneral;
    private int rankCorporate;
    private ArrayList<TopperInfo> topperCorporate;
    private ArrayList<TopperInfo> topperFbFriends;
    private String selectedCategory;
    /**
     * Each starts at 0. Nothing in this class advances them; callers set them.
     */
    private int currentPageGeneral, currentPageCorporate, currentPageFbFriends;
    private int finalSize = 0;
    /**
     * The last trailing-row position that GeneralRankAdapter bound. Its constructor resets it to
     * 0.
     */
    private int adapterCurrentSize = 0;


    /****************************************************/
    /*             Premitive Methods - starts           */
    /****************************************************/
    public int getAdapterCurrentSize() {
        return adapterCurrentSize;
    }

    public HashMap<String, Integer> getCorporatePercentList() {
        return corporatePercentList;
    }

    public int getCurrentPageCorporate() {
        return currentPageCorporate;
    }

    public int getCurrentPageFbFriends() {
        return currentPageFbFriends;
    }

    public int getCurrentPageGeneral() {
        return currentPageGeneral;
    }

    public int getFinalSize() {
        return finalSize;
    }

    public int getRankCorporate() {
        return rankCorporate;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public ArrayList<TopperInfo> getTopperCorporate() {
        return topperCorporate;
    }

    public ArrayList<TopperInfo> getTopperFbFriends() {
        return topperFbFriends;
    }

    public ArrayList<TopperInfo> getTopperGeneral() {
        return topperGeneral;
    }

    /**
     * Written by GeneralRankAdapter on each trailing-row bind and in its constructor.
     */
    public void setAdapterCurrentSize(int adapterCurrentSize) {
        this.adapterCurrentSize = adapterCurrentSize;
    }

    public void setCorporatePercentList(HashMap<String, Integer> corporatePercentList) {
        this.corporatePercentList = corporatePercentList;
    }

    public void setCurrentPageCorporate(int currentPageCorporate) {
        this.currentPageCorporate = currentPageCorporate;
    }

    public void setCurrentPageFbFriends(int currentPageFbFriends) {
        this.currentPageFbFriends = currentPageFbFriends;
    }

    public void setCurrentPageGeneral(int currentPageGeneral) {
        this.currentPageGeneral = currentPageGeneral;
    }

    public void setFinalSize(int finalSize) {
        this.finalSize = finalSize;
    }

    public void setRankCorporate(int rankCorporate) {
        this.rankCorporate = rankCorporate;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setTopperCorporate(ArrayList<TopperInfo> topperCorporate) {
        this.topperCorporate = topperCorporate;
    }

    public void setTopperFbFriends(ArrayList<TopperInfo> topperFbFriends) {
        this.topperFbFriends = topperFbFriends;
    }

    public void setTopperGeneral(ArrayList<TopperInfo> topperGeneral) {
        this.topperGeneral = topperGeneral;
    }

    public void setGeneralPercentList(HashMap<String, Integer> detail) {
    }

    /****************************************************/
    /*             Premitive Methods - ends             */
    /****************************************************/
}
