// Stand-in for the Zoom meeting SDK's meeting settings (us.zoom.sdk.MeetingSettingsHelper): keeps what is
// set; the stand-in meeting reads the video-off setting when the user joins.
package us.zoom.sdk;

public class MeetingSettingsHelper {
    private boolean meetingNotificationDisabled;
    private boolean turnOffMyVideoWhenJoinMeeting;
    private boolean customizedMeetingUIEnabled;
    private CustomizedNotificationData customizedNotificationData;
    private InMeetingNotificationHandle notificationHandle;

    MeetingSettingsHelper() {
    }

    public void disableShowMeetingNotification(boolean disable) {
        meetingNotificationDisabled = disable;
    }

    public void setTurnOffMyVideoWhenJoinMeeting(boolean turnOff) {
        turnOffMyVideoWhenJoinMeeting = turnOff;
    }

    public void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handle) {
        customizedNotificationData = data;
        notificationHandle = handle;
    }

    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        customizedMeetingUIEnabled = enabled;
    }

    boolean isTurnOffMyVideoWhenJoinMeeting() {
        return turnOffMyVideoWhenJoinMeeting;
    }
}
