// Stand-in for the Zoom meeting SDK's video view (us.zoom.sdk.MobileRTCVideoView): a plain view, placed by
// layouts, whose manager keeps the video units put into it. No video is drawn.
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileRTCVideoView extends FrameLayout {

    private final MobileRTCVideoViewManager videoViewManager = new MobileRTCVideoViewManager(this);

    public MobileRTCVideoView(Context context) {
        super(context);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MobileRTCVideoViewManager getVideoViewManager() {
        return videoViewManager;
    }
}
