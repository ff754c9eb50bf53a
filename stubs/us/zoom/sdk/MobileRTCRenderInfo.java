// Stand-in for the Zoom meeting SDK's video-unit placement (us.zoom.sdk.MobileRTCRenderInfo): where a unit
// sits in its MobileRTCVideoView, in percent of the view's width and height.
package us.zoom.sdk;

public class MobileRTCRenderInfo {
    public int xPercent;
    public int yPercent;
    public int widthPercent;
    public int heightPercent;

    public MobileRTCRenderInfo(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }
}
