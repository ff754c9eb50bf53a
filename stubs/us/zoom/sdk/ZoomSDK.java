// Stand-in for the Zoom meeting SDK entry point (us.zoom.sdk.ZoomSDK), with the members the app calls.
// There is no meeting server here: initialisation succeeds locally and a joined meeting is held in this
// process, with the local user as its only participant. Callbacks reach the listeners on the main thread,
// after the call that caused them, as the SDK's do. No audio or video is carried.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ZoomSDK {

    static final int ZOOM_ERROR_SUCCESS = 0;
    static final int ZOOM_ERROR_INVALID_ARGUMENTS = 1;

    private static ZoomSDK instance;

    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final MeetingService meetingService = new MeetingService(this);
    private boolean initialized;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    /** Runs the callback on the main thread after the current call returns. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * Reports the result through the listener. The key, secret and domain are only checked for
     * presence; there is no authentication server to ask.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        final boolean valid = context != null && params != null && !TextUtils.isEmpty(params.appKey)
                && !TextUtils.isEmpty(params.appSecret) && !TextUtils.isEmpty(params.domain);
        post(() -> {
            if (valid) {
                initialized = true;
            }
            if (listener != null) {
                listener.onZoomSDKInitializeResult(valid ? ZOOM_ERROR_SUCCESS : ZOOM_ERROR_INVALID_ARGUMENTS, 0);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

}
