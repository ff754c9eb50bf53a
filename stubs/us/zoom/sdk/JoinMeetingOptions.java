// Stand-in for the Zoom meeting SDK's join options (us.zoom.sdk.JoinMeetingOptions). The stand-in meeting
// has no meeting screen of its own, so only no_video changes what it does.
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_meeting_end_message;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public boolean no_video;
    public int meeting_views_options;
    public boolean no_meeting_error_message;
    public String participant_id;
}
