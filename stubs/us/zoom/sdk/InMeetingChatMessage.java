// Stand-in for the Zoom meeting SDK's chat message (us.zoom.sdk.InMeetingChatMessage). A receiver id of 0
// means the message went to everyone; the time is in epoch milliseconds.
package us.zoom.sdk;

public class InMeetingChatMessage {
    private final String senderDisplayName;
    private final long receiverUserId;
    private final String content;
    private final long time;

    InMeetingChatMessage(String senderDisplayName, long receiverUserId, String content, long time) {
        this.senderDisplayName = senderDisplayName;
        this.receiverUserId = receiverUserId;
        this.content = content;
        this.time = time;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
