/*
 * Returns the ZoomSDK instance from ZoomSDK.getInstance() for injection.
 */
package com.zensatra.enterprise.di;

import javax.inject.Singleton;

import us.zoom.sdk.ZoomSDK;

public class VideoSessionModule {

    @Singleton
    public ZoomSDK provideZoomSdk() {
        return ZoomSDK.getInstance();
    }

}
