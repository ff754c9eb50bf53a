/*
 * Routes a talk deep link. A link containing "settings" opens SettingsActivity on its game tab.
 * Otherwise, when the company has live classes enabled, topic and url are taken from the link path
 * to open ZensatraTalkActivity, and without live classes the user goes to SplashScreen. Each
 * target starts in a fresh task and this activity finishes.
 */
package com.zensatra.enterprise.notification.deeplinking;

import android.content.Intent;
import android.os.Bundle;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import timber.log.Timber;

public class TalkLinkingActivity extends BaseFragmentActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558471);

        // Requires the launching intent to carry data, since getData is dereferenced without a
        // check.
        String urlData = getIntent().getData().toString();

        // "settings" is tested first, so a link containing it never reaches the live-class branch.
        if(urlData.contains("settings")){
            try{
                Intent in=new Intent(this, SettingsActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("goToGameTab",true);
                startActivity(in);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            if(CompanyClass.getInstance().hasLiveClassEnabled()) {
                String url = "";
                String topic = "";
                // A link containing "home" passes url "home" with an empty topic.
                if (urlData.contains("home")) {
                    url= "home";
                }
                else if (urlData.contains("payment") || urlData.contains("start_date")) {
                    try {
                        // For payment or start_date links, the third path segment is the topic,
                        // and the url joins the fourth and last segments with angle brackets
                        // removed from the topic and the last segment. For example,
                        // /a/b/<t>/pay/<id> gives topic "t" and url "pay/id".
                        topic = getIntent().getData().getPathSegments().get(2).replace("<", "").replace(">", "");
                        url = getIntent().getData().getPathSegments().get(3)+"/"+getIntent().getData().getLastPathSegment().replace("<", "").replace(">", "");
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }else{
                    try {
                        // Other links take the third segment as the topic and the last segment as
                        // the url. For example, /x/y/<t>/<u> gives topic "t" and url "u".
                        topic = getIntent().getData().getPathSegments().get(2).replace("<", "").replace(">", "");
                        url = getIntent().getData().getLastPathSegment().replace("<", "").replace(">", "");
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                try {
                    // Receives empty strings when extraction failed above.
                    Intent in = ZensatraTalkActivity.newIntent(this,url,topic);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Intent in=new Intent(this, SplashScreen.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                finish();
            }
        }
    }
}
