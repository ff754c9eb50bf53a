// Stand-in for the Zoom meeting SDK's custom-meeting-UI helper (com.zipow.videobox.sdk.SDKCustomizedMeetingUIHelper):
// holds the handle asked when the user taps the ongoing-meeting notification.
package com.zipow.videobox.sdk;

import us.zoom.sdk.InMeetingNotificationHandle;

public class SDKCustomizedMeetingUIHelper {

    private static InMeetingNotificationHandle notificationHandle;

    private SDKCustomizedMeetingUIHelper() {
    }

    public static void setNotificationHandleRef(InMeetingNotificationHandle handle) {
        notificationHandle = handle;
    }

    public static InMeetingNotificationHandle getNotificationHandle() {
        return notificationHandle;
    }
}
