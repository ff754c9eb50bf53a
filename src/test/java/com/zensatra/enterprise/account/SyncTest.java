package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: progress made on another device comes back at start (backward sync); pending changes go out when the network returns (forward sync; also SettingsTest's sign-out, MenuTest's menu sync). */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    @Test
    public void startBringsBackWhatTheServerHoldsForTheUser() throws Exception {
        String email = "sync" + System.nanoTime() + "@demo.example";
        AccountState.register(email, "Selvi", "selvi-pass-1", "Operations");
        SignInTest.signIn(email, "selvi-pass-1");
        String id = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        assertFalse(id.isEmpty());

        // another device of the same user saved progress and a new name meanwhile
        AccountState.gateway("PUT", "/progress/" + id, id, "{\"firstSession\":\"2026-11-30 08:15:00\"}");
        AccountState.gateway("PUT", "/users/" + id, id, "{\"firstName\":\"Selvi M\"}");

        SignInTest.openSplash();
        AppRun.settle(2);
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertEquals("2026-11-30 08:15:00", srd.progressModelComplete.getFirstSession());
        assertEquals("Selvi M", srd.userModelComplete.getFirstName());
        assertFalse(TinyDB.getInstance().getString("updatedAt").isEmpty());
    }

    @Test
    public void backOnlinePendingChangesGoToTheServerNotWhileOffline() throws Exception {
        String email = "net" + System.nanoTime() + "@demo.example";
        AccountState.register(email, "Nandu", "nandu-pass-1", "Sales");
        SignInTest.signIn(email, "nandu-pass-1");
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String id = srd.getStringUserDetails("userId", "");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.content.Intent change = new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE")
                .setClass(app, com.zensatra.enterprise.commonClasses.NetworkStateReceiver.class).putExtra("noConnectivity", false);

        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        srd.progressModelUpdate.setFirstSession("2026-12-01 07:00:00");
        app.sendBroadcast(change);
        AppRun.settle(2);
        assertFalse(AccountState.serverProgress(id).has("firstSession"));

        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(change);
        AppRun.settle(2);
        assertEquals("2026-12-01 07:00:00", AccountState.serverProgress(id).get("firstSession").getAsString());
        assertFalse(TinyDB.getInstance().getString("updatedAt").isEmpty());
    }
}
