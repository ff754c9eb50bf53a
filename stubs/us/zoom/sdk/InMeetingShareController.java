// Stand-in for the Zoom meeting SDK's screen-share controller (us.zoom.sdk.InMeetingShareController). Only
// the local user is in the stand-in meeting, so nobody else shares and no share event occurs.
package us.zoom.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

public class InMeetingShareController {
    private final CopyOnWriteArrayList<InMeetingShareListener> listeners = new CopyOnWriteArrayList<>();

    InMeetingShareController() {
    }

    public void addListener(InMeetingShareListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public boolean isOtherSharing() {
        return false;
    }

    public interface InMeetingShareListener {
        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);
    }
}
