/*
 * Plain holder for one group member as cached in InfoClass.memberClasses, with getters and setters
 * only.
 */
package com.zensatra.enterprise.groups;

import java.util.List;

public class MemberClass {
	private String userId;
    private String userName;
	private String imageUrl;
	/**
	 * Filled after creation by LeaderBoardFragment.MemberInfoCall when the user-info response
	 * carries badges.
	 */
	private List<String> badges;
    /**
     * Boxed, so it may be null; the adapter prints it with String.valueOf, which shows "null" in
     * that case.
     */
    private Long score;
    private String fbId;
	private boolean isChecked;


    public List<String> getBadges() {
        return badges;
    }

    public String getFbId() {
        return fbId;
    }

    public String getImageUrl() {
		return imageUrl;
	}

    public Long getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isChecked() {
		return isChecked;
	}


    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setScore(Long score) {
        this.score = score;
    }
}
