// Stand-in for the Zoom meeting SDK's video controller (us.zoom.sdk.InMeetingVideoController): pins a
// participant's video; the pins last until the meeting is left.
package us.zoom.sdk;

import java.util.HashSet;
import java.util.Set;

public class InMeetingVideoController {
    private final InMeetingService inMeetingService;
    private final Set<Long> pinnedUsers = new HashSet<>();

    InMeetingVideoController(InMeetingService inMeetingService) {
        this.inMeetingService = inMeetingService;
    }

    public boolean isUserPinned(long userId) {
        return pinnedUsers.contains(userId);
    }

    public MobileRTCSDKError pinVideo(boolean pin, long userId) {
        if (inMeetingService.getUserInfoById(userId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (pin) {
            pinnedUsers.add(userId);
        } else {
            pinnedUsers.remove(userId);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    void clearPins() {
        pinnedUsers.clear();
    }
}
