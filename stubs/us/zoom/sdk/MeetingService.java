// Stand-in for the Zoom meeting SDK's meeting service (us.zoom.sdk.MeetingService): joins and leaves the
// in-process meeting and reports each status change to the listeners (connecting, in meeting;
// disconnecting, idle), as the SDK does.
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingService {

    private final ZoomSDK sdk;
    private final CopyOnWriteArrayList<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns MEETING_ERROR_SUCCESS when the join has started; the listeners then hear
     * MEETING_STATUS_CONNECTING and MEETING_STATUS_INMEETING.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (!sdk.isInitialized()) {
            return MeetingError.MEETING_ERROR_SDK_NOT_INITIALIZED;
        }
        if (params == null || TextUtils.isEmpty(params.meetingNo)) {
            return MeetingError.MEETING_ERROR_INCORRECT_MEETING_NUMBER;
        }
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            return MeetingError.MEETING_ERROR_ALREADY_IN_MEETING;
        }
        boolean videoOff = (options != null && options.no_video) || sdk.getMeetingSettingsHelper().isTurnOffMyVideoWhenJoinMeeting();
        String displayName = params.displayName;
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        ZoomSDK.post(() -> {
            if (status != MeetingStatus.MEETING_STATUS_CONNECTING) {
                return;
            }
            InMeetingService inMeeting = sdk.getInMeetingService();
            inMeeting.enter(displayName, !videoOff);
            setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
            inMeeting.announceMyself();
        });
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    /**
     * Leaves the meeting (there is no other participant, so ending it for all is the same); the
     * listeners hear MEETING_STATUS_DISCONNECTING and then MEETING_STATUS_IDLE.
     */
    public void leaveCurrentMeeting(boolean endMeeting) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE || status == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            return;
        }
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        ZoomSDK.post(() -> {
            sdk.getInMeetingService().leave();
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        });
    }

    private void setStatus(MeetingStatus newStatus) {
        status = newStatus;
        ZoomSDK.post(() -> {
            for (MeetingServiceListener listener : listeners) {
                listener.onMeetingStatusChanged(newStatus, MeetingError.MEETING_ERROR_SUCCESS, 0);
            }
        });
    }
}
