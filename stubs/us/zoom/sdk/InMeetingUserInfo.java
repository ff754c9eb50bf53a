// Stand-in for the Zoom meeting SDK's participant record (us.zoom.sdk.InMeetingUserInfo): name, audio and
// video state of one user of the in-process meeting.
package us.zoom.sdk;

public class InMeetingUserInfo {
    private final String userName;
    private final AudioStatus audioStatus;
    private final VideoStatus videoStatus;
    boolean handRaised;

    InMeetingUserInfo(String userName, boolean muted, boolean videoSending) {
        this.userName = userName;
        this.audioStatus = new AudioStatus(muted);
        this.videoStatus = new VideoStatus(videoSending);
    }

    public String getUserName() {
        return userName;
    }

    public AudioStatus getAudioStatus() {
        return audioStatus;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public static class AudioStatus {
        private final boolean muted;

        AudioStatus(boolean muted) {
            this.muted = muted;
        }

        public boolean isMuted() {
            return muted;
        }

        /** Nobody speaks into the stand-in meeting. */
        public boolean isTalking() {
            return false;
        }
    }

    public static class VideoStatus {
        private final boolean sending;

        VideoStatus(boolean sending) {
            this.sending = sending;
        }

        public boolean isSending() {
            return sending;
        }
    }
}
