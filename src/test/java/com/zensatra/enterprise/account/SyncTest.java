package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.zensatra.enterprise.theme.Play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Job 28: what the server holds comes back at the app's start (backward sync); what was done offline
 * goes out when the network returns (forward sync). The side menu's Sync: home/MenuSyncTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    @Test
    public void theNextStartBringsBackTheProgressTheServerHolds() {
        // Asha's score was made on her other device
        SplashScreen a = Journey.signIn("asha@demo.example", "asha-pass-1");
        Journey.pickLanguage(a, "en");
        assertNull(StoreRetrieveDetails.getInstance().progressModelComplete.getScores());

        Journey.openSplash();
        String scores = new Gson().toJson(StoreRetrieveDetails.getInstance().progressModelComplete.getScores());
        assertEquals("[{\"name\":\"General English\",\"value\":480}]", scores);
        assertFalse(TinyDB.getInstance().getString("updatedAt").isEmpty());
    }

    @Test
    public void aLessonFinishedOfflineGoesOutWhenTheNetworkReturns() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        String id = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // the lesson's last answer, its result page and Home while the network is lost: what they
        // send goes nowhere
        ThemeActivity lesson = Play.openLesson(home);
        for (int i = 0; i < 3; i++) Play.choose(lesson, true);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        BackendServer.setReachable(false);
        try {
            Play.choose(lesson, true);
            Play.backHome(lesson);
        } finally {
            BackendServer.setReachable(true);
        }
        assertFalse(sentSets(id).contains("GEBL01QE"));

        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        AppRun.settle(2);
        assertTrue(sentSets(id).contains("GEBL01QE"));
    }

    /** The question sets the server holds as done for the user. */
    private static String sentSets(String id) throws Exception {
        return String.valueOf(AccountState.serverProgress(id).get("questionSet"));
    }
}
