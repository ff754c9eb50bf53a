/*
 * Handles a notification tap by reading the uriString, title, data and type extras, clearing one
 * fixed notification id, collapsing system dialogs, and delegating to callIntent. callIntent maps
 * the uri to the lesson, premium or practice-content deep-link activity, or to a plain VIEW
 * intent. It copies the caller's extras only when there was a real link or a complete title, data
 * and type set. It then starts the chosen screen with SplashScreen as the fallback and finishes at
 * once.
 */
package com.zensatra.enterprise.notification;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.notification.deeplinking.LessonLinkingActivity;
import com.zensatra.enterprise.notification.deeplinking.PracticeContentDeepLinkActivity;
import com.zensatra.enterprise.notification.deeplinking.PremiumDeepLinkActivity;

public class NotificationHandler extends BaseFragmentActivity {
    /**
     * All four fields are set only when the intent has extras. Without extras they remain null,
     * which leads callIntent to open SplashScreen.
     */
    String uri,title,answer,type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras()!=null)
        {
            uri= getIntent().getStringExtra("uriString");
            title= getIntent().getExtras().getString("title", "");
            answer= getIntent().getExtras().getString("data", "");
            type= getIntent().getExtras().getString("type", "");
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ApplicationClass.getContext());
        // Removes the notification with this fixed id, so the tapped notice does not remain in the
        // shade.
        notificationManager.cancel(2131365657);

        Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        ApplicationClass.getContext().sendBroadcast(closeIntent);

        callIntent();
    }
    /**
     * calculates which activity should open if the user clicks on the notification
     * DeepLinking Redirection logic!
     * Method call - onCreate
     */
    private void callIntent() {
        Intent notificationIntent = new Intent(this, SplashScreen.class);
        boolean pass=false;
        // Resource uris are skipped. The first matching substring wins, in the order "lesson",
        // "premium", "practiceContent"; for example, ".../premium/talk" opens
        // PremiumDeepLinkActivity.
        if (uri!=null && !uri.contains("android:resource")){
            if (uri.contains("lesson"))
                notificationIntent = new Intent(ApplicationClass.getContext(), LessonLinkingActivity.class);
            else if (uri.contains("premium"))
                notificationIntent = new Intent(ApplicationClass.getContext(), PremiumDeepLinkActivity.class);
            else if (uri.contains("practiceContent"))
                notificationIntent = new Intent(ApplicationClass.getContext(), PracticeContentDeepLinkActivity.class);
            else
                notificationIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
            // The full uri is set as data on every link target, so the deep-link activities can
            // read it from getData.
            notificationIntent.setData(Uri.parse(uri));
            pass=true;
        }
        else if (title!=null && !title.equals("") && answer!=null &&  type!=null && !answer.equals("") && !type.equals("")){
            pass=true;
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pass && getIntent().getExtras()!=null)
            notificationIntent.putExtras(getIntent().getExtras());
        // If a generic VIEW link has no installed handler, the app opens SplashScreen instead.
        try {
            startActivity(notificationIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(this, SplashScreen.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }
}
