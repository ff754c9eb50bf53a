package com.zensatra.enterprise.home;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** A lesson played to its end (issue 19's test plays one): what its game-over path stores, and the way back Home. */
public final class Lesson {
    private Lesson() {}

    /**
     * Stores what ThemeActivity.endGame leaves for a finished lesson of the set, in its order: the
     * coins (score and wallet, sent at once), the set's completion (left for the next sync), the
     * skills' attempts and correct answers, and their accuracy over time.
     */
    public static void finished(FragmentActivity a, String setId, int coins, Map<String, int[]> skills) {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String start = Constants.getCurrentTime();
        srd.storeCareerTotalScore(coins);
        srd.getWalletManager().setDetails(coins);
        srd.storeQnSetCompletion(null, setId + "QE", true, coins, "plane", start, Constants.getCurrentTime());
        HashMap<String, Integer> attempts = new HashMap<>(), correct = new HashMap<>();
        for (Map.Entry<String, int[]> e : skills.entrySet()) {
            attempts.put(e.getKey(), e.getValue()[0]);
            correct.put(e.getKey(), e.getValue()[1]);
        }
        Constants.storeStaticValues(a, attempts, "skillsTotalAttempts");
        Constants.storeStaticValues(a, correct, "skillsTotalCorrect");
        for (Map.Entry<String, int[]> e : skills.entrySet())
            srd.storeAccuracyOverTime(e.getKey(), (float) e.getValue()[1] / e.getValue()[0]);
        AppRun.settle(2);
    }

    /** Stores what the comprehension's and the conversation's ends leave for the set (their own tests play them). */
    public static void readingAndConversationFinished(String setId) {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String start = Constants.getCurrentTime();
        srd.storeComprehensionCompletion(null, setId + "CM", true, new ArrayList<>(), start, Constants.getCurrentTime(), 10);
        srd.storeConvoCompletion(null, setId + "CO", true, "", "Options", start, Constants.getCurrentTime(), 10);
        AppRun.settle(1);
    }

    /** Home as the game-over page opens it after a won lesson. */
    public static HomePageActivity backHome(FragmentActivity a, String setId) {
        Intent in = new Intent(a, HomePageActivity.class).putExtra("completed module", 0).putExtra("set_id", setId)
                .putExtra("showTabs", true).putExtra("tabno", 1).putExtra("hasFailed", false);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, in).setup().get();
        AppRun.settle(3);
        return home;
    }
}
