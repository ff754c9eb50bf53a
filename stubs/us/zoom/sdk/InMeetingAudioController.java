// Stand-in for the Zoom meeting SDK's audio controller (us.zoom.sdk.InMeetingAudioController): keeps the
// mute-on-entry setting that the stand-in meeting applies when the user joins.
package us.zoom.sdk;

public class InMeetingAudioController {
    private boolean muteOnEntry;

    InMeetingAudioController() {
    }

    public void setMuteOnEntry(boolean mute) {
        muteOnEntry = mute;
    }

    boolean isMuteOnEntry() {
        return muteOnEntry;
    }

    /** Microphone faults; the stand-in has no microphone, so none is ever reported. */
    public enum MobileRTCMicrophoneError {
    }
}
