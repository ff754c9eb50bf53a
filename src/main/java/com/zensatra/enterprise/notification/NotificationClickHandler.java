/*
 * Trampoline activity opened by a notification tap. onCreate copies the uriString, title, data and
 * type extras, cancels one fixed notification id, closes open system dialogs, and then calls
 * callIntent. callIntent picks the target screen by substring tests on the uri and forwards the
 * original extras only when the notification carried usable data. It starts the target, falls back
 * to SplashScreen if no activity can handle it, and finishes this activity so it never stays on
 * the back stack.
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

public class NotificationClickHandler extends BaseFragmentActivity {
    /**
     * uri stays null when the launching intent has no extras. When extras exist, title, answer and
     * type default to empty strings for missing keys.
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
        // Clears the notification posted under this fixed id before redirecting.
        notificationManager.cancel(2131365657);

        // Broadcasts a request to collapse open system dialogs such as the notification shade, so
        // the target screen is visible at once.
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
        // A uri containing "android:resource" is not treated as a link and falls through to the
        // extras check. The tests run in order, so a uri containing both "lesson" and "premium"
        // opens the lesson screen. A uri matching none of them becomes a generic VIEW intent.
        if (uri!=null && !uri.contains("android:resource")){
            if (uri.contains("lesson"))
                notificationIntent = new Intent(ApplicationClass.getContext(), LessonLinkingActivity.class);
            else if (uri.contains("premium"))
                notificationIntent = new Intent(ApplicationClass.getContext(), PremiumDeepLinkActivity.class);
            else if (uri.contains("practiceContent"))
                notificationIntent = new Intent(ApplicationClass.getContext(), PracticeContentDeepLinkActivity.class);
            else
                notificationIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(uri));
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
        // A generic VIEW intent with no matching handler throws ActivityNotFoundException, and the
        // catch then opens SplashScreen.
        try {
            startActivity(notificationIntent);
        } catch (ActivityNotFoundException e) {
            Intent fallbackIntent = new Intent(this, SplashScreen.class);
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(fallbackIntent);
        }
        finish();
    }
}
