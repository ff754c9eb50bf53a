// Stand-in for the Zoom meeting SDK's notification look (us.zoom.sdk.CustomizedNotificationData): the
// resource ids of the ongoing-meeting notification. The stand-in shows no notification; it keeps them.
package us.zoom.sdk;

public class CustomizedNotificationData {
    private final int contentTitleId;
    private final int contentTextId;
    private final int smallIconId;
    private final int largeIconId;
    private final int colorId;
    private final int smallIconForLollipopId;

    public CustomizedNotificationData(int contentTitleId, int contentTextId, int smallIconId,
                                      int largeIconId, int colorId, int smallIconForLollipopId) {
        this.contentTitleId = contentTitleId;
        this.contentTextId = contentTextId;
        this.smallIconId = smallIconId;
        this.largeIconId = largeIconId;
        this.colorId = colorId;
        this.smallIconForLollipopId = smallIconForLollipopId;
    }
}
