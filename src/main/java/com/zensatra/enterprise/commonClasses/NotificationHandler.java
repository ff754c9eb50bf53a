/*
 * Works as a pass-through screen opened from a notification. onCreate reads the uri, title, data
 * and type extras into fields, dismisses one fixed notification and closes system dialogs, and
 * then callIntent picks the next activity and finishes this one. A uri leads to a deep-link
 * activity chosen by substring, or to a plain view intent. Without a uri, the splash screen opens,
 * and the extras go along only when title, data and type are all non-empty.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.notification.deeplinking.LessonLinkingActivity;
import com.zensatra.enterprise.notification.deeplinking.PracticeContentDeepLinkActivity;
import com.zensatra.enterprise.notification.deeplinking.PremiumDeepLinkActivity;

public class NotificationHandler extends BaseFragmentActivity
{

    String uri;
    String title;
    String answer;
    String type;

    private void
    callIntent()
    {
        Intent intentCall;
        boolean forwardExtras = false;
        intentCall = new Intent(NotificationHandler.this, SplashScreen.class);
        // A uri that names an android:resource is handled as if there were no uri, so it falls
        // through to the splash-screen branch.
        if (uri != null && !uri.contains("android:resource"))
        {
            forwardExtras = true;
            // The checks run in this order, so a uri that contains both "lesson" and "premium"
            // opens LessonLinkingActivity.
            if (uri.contains("lesson"))
            {
                intentCall = new Intent(ApplicationClass.getContext(), LessonLinkingActivity.class);
            }
            else if (uri.contains("premium"))
            {
                intentCall = new Intent(ApplicationClass.getContext(), PremiumDeepLinkActivity.class);
            }
            else if (uri.contains("practiceContent"))
            {
                intentCall = new Intent(ApplicationClass.getContext(), PracticeContentDeepLinkActivity.class);
            }
            else
            {
                // Any other uri goes to whatever app handles it; if no app does, the catch below
                // opens the splash screen instead, without extras.
                intentCall = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            }
            intentCall.setData(Uri.parse(uri));
        }
        else
        {
            boolean msgReady = true;
            if (title == null || title.equals(""))
            {
                msgReady = false;
            }
            if (answer == null || type == null || answer.equals("") || type.equals(""))
            {
                msgReady = false;
            }
            if (msgReady)
            {
                forwardExtras = true;
            }
        }
        intentCall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // All received extras are copied, not only the four read into fields.
        if (forwardExtras && getIntent().getExtras() != null)
        {
            intentCall.putExtras(getIntent().getExtras());
        }
        try
        {
            startActivity(intentCall);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(this, SplashScreen.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Finishes on every path so that this screen does not stay in the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras()!=null)
        {
            // Unlike the other three fields, uri stays null when its extra is missing, and that
            // null is what selects the splash-screen branch.
            uri = getIntent().getStringExtra("uriString");
            title = getIntent().getExtras().getString("title", "");
            answer = getIntent().getExtras().getString("data", "");
            type = getIntent().getExtras().getString("type", "");
        }
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(ApplicationClass.getContext());
        notificationManagerCompat.cancel(2131365657);
        Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        ApplicationClass.getContext().sendBroadcast(it);
        callIntent();

    }
}
