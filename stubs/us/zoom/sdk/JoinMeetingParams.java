// Stand-in for the Zoom meeting SDK's join parameters (us.zoom.sdk.JoinMeetingParams).
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}
