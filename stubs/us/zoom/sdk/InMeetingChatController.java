// Stand-in for the Zoom meeting SDK's chat controller (us.zoom.sdk.InMeetingChatController): a message sent
// in the in-process meeting comes back to the sender through onChatMessageReceived, as the SDK reports
// sent messages.
package us.zoom.sdk;

public class InMeetingChatController {
    private final InMeetingService inMeetingService;

    InMeetingChatController(InMeetingService inMeetingService) {
        this.inMeetingService = inMeetingService;
    }

    public MobileRTCSDKError sendChatToGroup(MobileRTCChatGroup group, String content) {
        if (!inMeetingService.inMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (group == null || content == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        send(0, content);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError sendChatToUser(long userId, String content) {
        if (!inMeetingService.inMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (inMeetingService.getUserInfoById(userId) == null || content == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        send(userId, content);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private void send(long receiverUserId, String content) {
        InMeetingUserInfo me = inMeetingService.getUserInfoById(InMeetingService.MY_USER_ID);
        inMeetingService.deliverChatMessage(new InMeetingChatMessage(me.getUserName(), receiverUserId, content, System.currentTimeMillis()));
    }

    public enum MobileRTCChatGroup {
        MobileRTCChatGroup_All
    }
}
