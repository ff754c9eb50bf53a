/*
 * Plain holder for one timeline entry: message, sender, user id, type and time, each set and read
 * through its own accessor.
 */
package com.zensatra.enterprise.groups;

public class TimeLineClass {

    private String message;
    private String person;
    private String id;
    private String type;
    private String timeMsg;

    public String getPerson() {
        return person;
    }

    /**
     * Reads timeMsg; the getter and setter are named getTime and setTime rather than after the
     * field.
     */
    public String getTime() {
        return timeMsg;
    }

    /**
     * Returns the id field.
     */
    public String getUserId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setTime(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String id){
        this.id = id;
    }

    public String getType() {
        return type;
    }
}
