/*
 * Routes a premium deep link. It loads remote config, reads the link, and sends users who lack a
 * placed level or a current career to SplashScreen. Other users go to JobReadyActivity, with a
 * "toOpen" extra chosen from keywords in the link. It always finishes after starting the target.
 */
package com.zensatra.enterprise.notification.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;

public class PremiumDeepLinkActivity extends BaseFragmentActivity {

    /**
     * Stays empty when the intent has no data, and then no "toOpen" extra is set.
     */
    private String urlData="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558461);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        Constants.getRemoteConfigData(this);
        Uri data = getIntent().getData();

        if(data!=null)
            urlData = getIntent().getData().toString();

        Intent in;

        // Both a placed level and a current career are required. If either is empty, the user goes
        // through SplashScreen.
        if (storeRetrieveDetails.getPlacedLevel("").equals("") || storeRetrieveDetails.getCurrentCareerWithNoDefault().equals("")) {
            in = new Intent(this, SplashScreen.class);

        } else {
            in = new Intent(this, JobReadyActivity.class);
            // Matches are case-sensitive substrings tested in order. For example, a link
            // containing "combo" gets "resume", and ".../talk" gets "talk". A link matching none
            // of the keywords opens JobReadyActivity without a "toOpen" extra.
            if (urlData.contains("resume") || urlData.contains("mockInterview") || urlData.contains("combo")) {
                in.putExtra("toOpen", "resume");
            } else if(urlData.contains("talk")) {
                in.putExtra("toOpen", "talk");
            } else if (urlData.contains("jobReady") || urlData.contains("interview")) {
                in.putExtra("toOpen", "jobReady");
            }
        }

        // Starts the target as the root of a new task so Back does not return here.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}
