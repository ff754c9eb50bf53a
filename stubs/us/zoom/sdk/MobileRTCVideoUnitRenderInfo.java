// Stand-in for the Zoom meeting SDK's video-unit look (us.zoom.sdk.MobileRTCVideoUnitRenderInfo): placement
// plus background colour and border.
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo extends MobileRTCRenderInfo {
    public int backgroud_color;
    public boolean is_border_visible;

    public MobileRTCVideoUnitRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        super(xPercent, yPercent, widthPercent, heightPercent);
    }
}
