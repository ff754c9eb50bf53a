/*
 * Describes one session event as three strings: the event type, a room identifier and a timestamp,
 * written out as JSON. The only constructor needs all three values, and the setters can replace
 * them afterwards.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionEventData implements Serializable {
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Named sessionRoomUuid in Java but written under the key session_data_uuid, so anything that
     * matches on the JSON must use that key.
     */
    @Expose
    @SerializedName("session_data_uuid")
    private String sessionRoomUuid;

    @Expose
    @SerializedName("timestamp")
    private String timeStamp;

    public SessionEventData(String type, String sessionRoomUuid, String timeStamp) {
        this.type = type;
        this.sessionRoomUuid = sessionRoomUuid;
        this.timeStamp = timeStamp;
    }

    public String getSessionRoomUuid() {
        return sessionRoomUuid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setSessionRoomUuid(String sessionRoomUuid) {
        this.sessionRoomUuid = sessionRoomUuid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
