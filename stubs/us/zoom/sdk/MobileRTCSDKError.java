// Stand-in for the Zoom meeting SDK's call results (us.zoom.sdk.MobileRTCSDKError).
package us.zoom.sdk;

public enum MobileRTCSDKError {
    SDKERR_SUCCESS,
    SDKERR_WRONG_USAGE,
    SDKERR_INVALID_PARAMETER
}
