/*
 * When messaging issues a new token, puts a device list built from that token on both the update
 * and the complete user model, stores the user model in TinyDB, and subscribes the app to a fixed
 * messaging topic.
 */
package com.zensatra.enterprise.commonClasses.firebase;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        // The token fetched here only decides whether the update runs. The device lists are built
        // from refreshedToken, the argument passed in.
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        if(deviceId!=null)
        {
            StoreRetrieveDetails SRD = StoreRetrieveDetails.getInstance();
            SRD.userModelUpdate.setDevices(ServerHelper.getInstance().getDeviceList(refreshedToken));
            SRD.userModelComplete.setDevices(ServerHelper.getInstance().getDeviceList(refreshedToken));
            // Stores only the user model in TinyDB.
            SRD.storeToTinyDB(StoreRetrieveDetails.modelType.user,false);

            // Subscribes again on every new token, so the topic subscription goes with the current
            // token.
            FirebaseMessaging.getInstance().subscribeToTopic("zensatra3.0");
        }
    }
}
