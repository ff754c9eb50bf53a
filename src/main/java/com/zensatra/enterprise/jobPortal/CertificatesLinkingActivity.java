/*
 * Turns an incoming link into a screen to open. It starts a certificate-list request and a remote
 * config load, then takes the trailing eight characters of the launching URI as a certificate
 * name. A name containing GE, RE or HO sets a career code, and one containing "lesson" asks the
 * home page to open a lesson. A user with an empty placed level is sent to the splash screen
 * instead, and the activity finishes after starting its successor.
 */
package com.zensatra.enterprise.jobPortal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

public class CertificatesLinkingActivity extends BaseFragmentActivity {

    private String urlData = "";
    private String deepLinkedCertName;
    private String deepLinkedCertCareer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_7f01003c, R.anim.anim_7f01003c);
        setContentView(R.layout.web_blue_border);
        Constants.tagScreen("CertificatesLinkingActivity");

        // Starting from an empty string keeps the contains() checks below from failing when the
        // URI is absent or eight characters or shorter.
        deepLinkedCertName = "";

        StoreRetrieveDetails data = StoreRetrieveDetails.getInstance();
        ServerHelper.getInstance().getCertificateList(CertificatesLinkingActivity.this, "", null);
        Constants.getRemoteConfigData(this);

        Intent appLinkIntent = getIntent();
        // getData() is null when the activity is launched without a URI, and then urlData stays
        // empty.
        Uri appLinkData = appLinkIntent.getData();
        if (appLinkData != null) {
            urlData = appLinkData.toString();
        }

        // The certificate identifier is the last 8 characters of the deep link
        if (urlData.length() > 8) {
            // For example, a URI ending in "cert_GE1" gives the name "cert_GE1", which matches the
            // GE branch.
            deepLinkedCertName = urlData.substring(urlData.length() - 8);
        }
        // The checks run in order, so a name holding both GE and HO gets GE, and "lesson" is
        // tested only when no career code matched.
        if (deepLinkedCertName.contains("GE")) {
            deepLinkedCertCareer = "GE";
        } else if (deepLinkedCertName.contains("RE")) {
            deepLinkedCertCareer = "RE";
        } else if (deepLinkedCertName.contains("HO")) {
            deepLinkedCertCareer = "HO";
        } else if (deepLinkedCertName.contains("lesson")) {
            Intent intent = null;
            // An empty placed level sends the user to the splash screen rather than to a lesson.
            if (StoreRetrieveDetails.getInstance().getPlacedLevel("").equals("")) {
                intent = new Intent(CertificatesLinkingActivity.this, SplashScreen.class);
            } else {
                intent = new Intent(CertificatesLinkingActivity.this, HomePageActivity.class);
                intent.putExtra("openLesson", true);
                intent.putExtra("deepLinkedCertName", deepLinkedCertName);
            }
            startActivity(intent);
            finish();
        }
        // This runs whenever the lesson branch did not, so exactly one activity is started.
        if (deepLinkedCertCareer != null || !deepLinkedCertName.contains("lesson")) {
            Intent intent = null;
            if (data.getPlacedLevel("").equals("")) {
                intent = new Intent(CertificatesLinkingActivity.this, SplashScreen.class);
            } else {
                intent = new Intent(CertificatesLinkingActivity.this, HomePageActivity.class);
                intent.putExtra("tabSelected", 0);
                // The career code is still null here when the name matched neither a code nor
                // "lesson", for example with a short or missing URI.
                intent.putExtra("deepLinkedCertCareer", deepLinkedCertCareer);
                intent.putExtra("deepLinkedCertName", deepLinkedCertName);
                intent.putExtra("fromActivity", "certificatesLinking");

            }
            startActivity(intent);
            finish();
        }
    }
}
