/*
 * Plain holder for one group-list row: its name, last message, the time of that message as a
 * string, and an image number.
 */
package com.zensatra.enterprise.groups;

public class GroupNameClass {

    private String groupName;
    private String lastMessage;
    private String lastMesgTime;
    /**
     * Public and also exposed through getGroupImage and setGroupImage, so direct writes and setter
     * calls change the same value.
     */
    public int imagenumber;

    public int getGroupImage() {
        return imagenumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMesgTime;
    }

    public void setGroupImage(int imagenumber) {
        this.imagenumber = imagenumber;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(String lastMesgTime) {
        this.lastMesgTime = lastMesgTime;
    }
}
