/*
 * Routes a practice-content deep link to HomePageActivity once the stored reachedHomePage flag is
 * set, or to SplashScreen otherwise. The target starts in a fresh task and this activity finishes.
 */
package com.zensatra.enterprise.notification.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

public class PracticeContentDeepLinkActivity extends BaseFragmentActivity {

    private StoreRetrieveDetails storeRetrieveDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558460);
        storeRetrieveDetails=StoreRetrieveDetails.getInstance();

        Uri data = getIntent().getData();
        String urlData = "";
        // getData can be null when the activity is started without a link, so the string is read
        // only when data is present.
        if(data!=null)
            urlData = getIntent().getData().toString();
        callHomePageIntent();
    }

    private void callHomePageIntent() {
        Intent in;
        // The reachedHomePage flag alone decides the target. The link's path does not change it.
        if(storeRetrieveDetails.getBooleanCompletion("reachedHomePage")){
            in=new Intent(this, HomePageActivity.class);
        }else{
            in=new Intent(this, SplashScreen.class);
        }

        // Clearing the task makes the target the only screen in it, so Back does not return to
        // this routing activity.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}
