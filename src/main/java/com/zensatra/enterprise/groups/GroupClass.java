/*
 * Holds one group's display data: name, join code, admin id, image and chat count. ContactFragment
 * reads the name and code to build its invitation text.
 */
package com.zensatra.enterprise.groups;

import java.util.ArrayList;

public class GroupClass {

    private String groupName;
    private String groupCode;
    private String adminId;
    /**
     * Boxed Integer, so these stay null until set, and unboxing a null getter result into an int
     * throws NullPointerException.
     */
    private Integer groupImage;
    private Integer chatCount;

    String getAdminId() {
        return adminId;
    }

    Integer getChatCount() {
        return chatCount;
    }

    String getGroupCode() {
        return groupCode;
    }

    Integer getGroupImage() {
        return groupImage;
    }

    String getGroupName() {
        return groupName;
    }

    void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    void setFbIds(ArrayList<String> userIds) {

    }

    public void setMessageNumber(long messageNumber) {

    }

    void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    void setGroupImage(Integer groupImage) {
        this.groupImage = groupImage;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
