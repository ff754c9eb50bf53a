/*
 * Routes a lesson deep link. Users with an empty placed level go to SplashScreen, and the rest go
 * to HomePageActivity with extras asking it to open a lesson. The target starts in a fresh task
 * and this activity finishes immediately.
 */
package com.zensatra.enterprise.notification.deeplinking;

import android.content.Intent;
import android.os.Bundle;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

public class LessonLinkingActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        Intent in;
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // An empty placed level, with "" as the default, sends the user through SplashScreen
        // instead of straight to a lesson.
        if (storeRetrieveDetails.getPlacedLevel("").equals("")) {
            in = new Intent(this, SplashScreen.class);
        } else {
            in = new Intent(this, HomePageActivity.class);
            in.putExtra("openLesson", true);
            in.putExtra("deepLinkedCertName", "lesson");
        }
        // CLEAR_TASK with NEW_TASK makes the target the root of a new task, so Back does not
        // return here.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}
