// Stand-in for the Zoom meeting SDK's join-question handler (us.zoom.sdk.InMeetingEventHandler). The
// stand-in meeting asks no such question, so nothing is answered through it.
package us.zoom.sdk;

public interface InMeetingEventHandler {
}
