// Stand-in for the Zoom meeting SDK's error codes (us.zoom.sdk.MeetingError) that the meeting
// service's join returns and its status listeners hear.
package us.zoom.sdk;

public interface MeetingError {
    int MEETING_ERROR_SUCCESS = 0;
    int MEETING_ERROR_INCORRECT_MEETING_NUMBER = 1;
    int MEETING_ERROR_SDK_NOT_INITIALIZED = 2;
    int MEETING_ERROR_ALREADY_IN_MEETING = 3;
}
