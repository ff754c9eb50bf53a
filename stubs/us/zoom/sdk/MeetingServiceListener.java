// Stand-in for the Zoom meeting SDK's meeting status listener (us.zoom.sdk.MeetingServiceListener).
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
