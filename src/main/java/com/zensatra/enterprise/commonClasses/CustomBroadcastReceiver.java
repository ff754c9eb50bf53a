/*
 * Turns incoming push broadcasts into system notifications. onReceive ignores intents that carry a
 * "data" extra or the registration action, and acts only when the extras contain the key "ll". It
 * builds a tap intent and splits the message on "~". For "<text>~push~<question>" messages it
 * stores a row through DbOperations.writeDb and notifies with just the text part. notification
 * posts every message under one fixed id, so each new one replaces the one before.
 */
package com.zensatra.enterprise.commonClasses;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.razorpay.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomBroadcastReceiver extends BroadcastReceiver {

    public void notification(Context context, Intent intent,String title, String message,Bundle extra) {

        // Request code 1 with FLAG_UPDATE_CURRENT means repeated notifications for the same target
        // reuse one PendingIntent, whose extras are replaced by the newest intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(context,1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Resources resources = context.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.newlogo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.newlogo))
                .setContentTitle(title)
                .setContentText(message)
                .setExtras(extra)
                .setSound(Uri.parse("android.resource://"
                        + context.getPackageName() + "/" + R.raw.notification))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Id 0 is fixed, so a later notification overwrites the current one instead of
            // stacking beside it.
            nm.notify(0, builder.build());

        }catch (Exception e){
            // Retry without the icons
            builder=new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setExtras(extra)
                    .setSound(Uri.parse("android.resource://"
                            + context.getPackageName() + "/" + R.raw.notification))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

            // Unlike the first attempt, this post is not wrapped in a try, so an exception here
            // propagates out of notification.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(0, builder.build());
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String data= null;

        if (extras != null) {
            data = extras.getString("data");
        }

        if(data==null) {

            // Registration broadcasts carry no user message, so they never produce a notification.
            if (!intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {

                // Only payloads containing the key "ll" are shown; its value is never read.
                if (extras != null && extras.containsKey("ll")) {
                    String message = intent.getStringExtra("message");
                    String title = intent.getStringExtra("title");
                    Intent i;

                    // A "uri" extra makes a tap open that link in whatever app handles
                    // ACTION_VIEW; otherwise a tap launches SplashScreen.
                    if (intent.getStringExtra("uri") != null)
                        i = new Intent(Intent.ACTION_VIEW,Uri.parse(intent.getStringExtra("uri")));
                    else i = new Intent(context, SplashScreen.class);
                    // All incoming extras are copied onto the tap intent and also attached to the
                    // notification itself.
                    if (extras != null)
                        i.putExtras(extras);

                    // With no "title" extra, the app_name string is used as the title.
                    if (title == null)
                        title = (String) context.getResources().getText(R.string.app_name);


                    // A null or empty message means nothing is stored and nothing is shown.
                    if (!TextUtils.isEmpty(message)) {
                        // Format: "<text>~push~<question>"
                        String[] strArray = message.split("~");

                        // Example: "Daily tip~push~What is X?" splits into ["Daily tip", "push",
                        // "What is X?"], and the push branch runs. "Hello~world" has a second part
                        // that is not "push", so the whole message is shown unchanged.
                        if (strArray.length > 1) {
                            if (strArray[1].equals("push")) {
                                String dashboard = strArray[0];
                                // "Daily tip~push" has no third part, so question is null and
                                // writeDb leaves that column unset.
                                String question = strArray.length > 2 ? strArray[2] : null;

                                // Uses day-month-year with Locale.US, so the stored digits do not
                                // depend on the device locale.
                                String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

                                DbOperations operations = new DbOperations(context);
                                // question_type and message_body are null and the dashboard text
                                // goes into the data column. Because of the null type,
                                // dailyQuestionDb's question/tip filter never returns these rows,
                                // but readDb does.
                                operations.writeDb(null, title, question, null, dashboard, date);

                                // The notification body is only the text before the first "~".
                                notification(context, i, title, dashboard,extras);
                            }
                            else
                                notification(context, i, title, message,extras);
                        }
                       else notification(context, i, title, message,extras);
                    }

                }
            }
        }
    }


}
