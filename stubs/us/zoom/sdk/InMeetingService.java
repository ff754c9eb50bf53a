// Stand-in for the Zoom meeting SDK's in-meeting service (us.zoom.sdk.InMeetingService): the participants
// of the in-process meeting (only the local user, who is not the host), their audio and video state,
// raising a hand and chat, each change reported to the listeners on the main thread.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMeetingService {

    /** The local user's id in every meeting. */
    static final long MY_USER_ID = 16778240L;

    private final CopyOnWriteArrayList<InMeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private final InMeetingAudioController audioController = new InMeetingAudioController();
    private final InMeetingVideoController videoController = new InMeetingVideoController(this);
    private final InMeetingShareController shareController = new InMeetingShareController();
    private final InMeetingChatController chatController = new InMeetingChatController(this);

    InMeetingService() {
    }

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    public InMeetingShareController getInMeetingShareController() {
        return shareController;
    }

    public InMeetingChatController getInMeetingChatController() {
        return chatController;
    }

    /** The ids of everyone in the meeting, or null when not in a meeting. */
    public List<Long> getInMeetingUserList() {
        if (users.isEmpty()) {
            return null;
        }
        return new ArrayList<>(users.keySet());
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        return users.get(userId);
    }

    public boolean isMyself(long userId) {
        return userId == MY_USER_ID && users.containsKey(userId);
    }

    /** The local user joins as an attendee and nobody else is in the meeting, so there is no host. */
    public boolean isHostUser(long userId) {
        return false;
    }

    public MobileRTCSDKError raiseMyHand() {
        InMeetingUserInfo me = users.get(MY_USER_ID);
        if (me == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (!me.handRaised) {
            me.handRaised = true;
            notifyListeners(listener -> listener.onLowOrRaiseHandStatusChanged(MY_USER_ID, true));
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    boolean inMeeting() {
        return users.containsKey(MY_USER_ID);
    }

    /** Puts the local user into the meeting, muted if mute on entry is set. */
    void enter(String displayName, boolean videoOn) {
        users.clear();
        users.put(MY_USER_ID, new InMeetingUserInfo(displayName,
                audioController.isMuteOnEntry(), videoOn));
    }

    void announceMyself() {
        List<Long> joined = Collections.singletonList(MY_USER_ID);
        notifyListeners(listener -> {
            listener.onMeetingUserJoin(joined);
            listener.onUserAudioStatusChanged(MY_USER_ID);
            listener.onUserVideoStatusChanged(MY_USER_ID);
        });
    }

    void leave() {
        users.clear();
        videoController.clearPins();
        notifyListeners(listener -> listener.onMeetingLeaveComplete(0));
    }

    void deliverChatMessage(InMeetingChatMessage message) {
        notifyListeners(listener -> listener.onChatMessageReceived(message));
    }

    private void notifyListeners(ListenerCall call) {
        ZoomSDK.post(() -> {
            for (InMeetingServiceListener listener : listeners) {
                call.on(listener);
            }
        });
    }

    private interface ListenerCall {
        void on(InMeetingServiceListener listener);
    }
}
