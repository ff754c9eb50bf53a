// Stand-in for the Zoom meeting SDK's notification handle (us.zoom.sdk.InMeetingNotificationHandle): asked
// what to do when the user taps the ongoing-meeting notification.
package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;

public interface InMeetingNotificationHandle {
    boolean handleReturnToConfNotify(Context context, Intent intent);
}
