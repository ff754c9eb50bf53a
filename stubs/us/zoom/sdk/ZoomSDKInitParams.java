// Stand-in for the Zoom meeting SDK's initialisation parameters (us.zoom.sdk.ZoomSDKInitParams).
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String appKey;
    public String appSecret;
    public String domain;
}
