/*
 * Handles incoming push messages. Payloads that CleverTap recognises are handed to CleverTap. All
 * other payloads are routed by their fields: talk messages post a notification at once; messages
 * with a status clean up or retry uploads, or remove entries from local lists, and post nothing;
 * group messages are merged into one inbox-style summary; the rest may be saved to the local
 * database and then posted on a channel that fits them. The static data map holds the most recent
 * payload, and sendNotification copies it into its intent extras. Both notification helpers post
 * under id 0, so each new notification replaces the one shown before.
 */
package com.zensatra.enterprise.commonClasses.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.DbOperations;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.groups.GroupsBaseActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.notification.deeplinking.LessonLinkingActivity;
import com.zensatra.enterprise.notification.deeplinking.PracticeContentDeepLinkActivity;
import com.zensatra.enterprise.notification.deeplinking.PremiumDeepLinkActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class FirebaseMessages extends FirebaseMessagingService {

   /**
    * Set from the application context on each received message and passed to the notification
    * helpers.
    */
   Context context;
    /**
     * The payload of the last received message, shared with the static sendNotification. It is
     * null until the first message arrives and is overwritten by every later one.
     */
    static Map<String,String> data;

    /**
     * Copies each map entry into a Bundle as a string. The Bundle is sized to the map, and a null
     * map gives an empty Bundle.
     */
    private static Bundle convertMap(Map<String, String> extras) {
        final Bundle ret = new Bundle(extras != null ? extras.size() : 0);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                ret.putString(entry.getKey(), entry.getValue());
            }
        }
        return ret;
    }
    /**
     * Runs the routing described above. Payloads with no data entries are not processed at all,
     * even when they carry a notification body.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Any exception raised while handling a message is printed here, and the rest of that
        // message is skipped.
        try
        {
            if (remoteMessage != null) {
                data = remoteMessage.getData();
                FirebaseCrashlytics.getInstance().log("Notification received");
                Timber.e("Notification received");
                context = getApplicationContext();
                FirebaseCrashlytics.getInstance().log("Remote message" + data);
                Timber.e("Notification: Remote message %s", data);
                if (data != null && data.size() > 0) {
                    Bundle marketingBundle = new Bundle();
                    // The payload is copied into a Bundle so CleverTap can check whether it sent
                    // this message.
                    for (Map.Entry entry : data.entrySet()) {

                        marketingBundle.putString((String) entry.getKey(),
                                (String) entry.getValue());
                        Timber.e((String) entry.getKey() + " notification" + (String) entry.getValue());
                    }

                    // CleverTap builds and shows its own notification for its messages, and none
                    // of the routing below runs for them.
                    if (CleverTapAPI.getNotificationInfo(marketingBundle).fromCleverTap) {
                        CleverTapAPI.createNotification(getApplicationContext(), marketingBundle);
                        Timber.e("CleverTap notification %s", marketingBundle);
                    } else {
                        String title = data.get("title");
                        String message = data.get("message");
                        String type = data.get("type");
                        String question = data.get("question");
                        String result = data.get("data");
                        String isFrom = data.get("isFrom");
                        String URI = data.get("URI");

                        // A day-month-year stamp with a fixed US locale. It is stored only with
                        // question records written below.
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        String date = df.format(new Date());

                        // When the payload has no "message" entry, the message text falls back to
                        // the notification body.
                        if (message == null && remoteMessage.getNotification() != null) {
                            message = remoteMessage.getNotification().getBody();
                        }

                        String status = data.get("status");
                        String test_id = data.get("test_id");

                        // isFrom "talk", in any case, wins over every other field. Passing "talk"
                        // as the URI makes sendNotification open the talk activity.
                        if (isFrom != null && isFrom.equalsIgnoreCase("talk")) {
                            sendNotification(context, title, message, "talk", "General");
                        } else if (status != null) {
                            // Types not listed here do nothing.
                            switch (data.get("type")) {
                                case "fileupload":

                                    if (status.equals("success")) {
                                        // The upload zip is filesDir/zensatra_<test_id>.zip and is
                                        // removed only when the server reports success.
                                        File file = new File(context.getFilesDir().getAbsolutePath() + "/zensatra_" + test_id + ".zip");
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    break;
                                case "dataupload":

                                    // Only a failure triggers action: the answers for test_id are
                                    // sent again. A success needs nothing.
                                    if (status.equals("failure")) {
                                        ServerHelper.getInstance().sendAnswerList(test_id, false, "", null);
                                    }
                                    break;
                                case "audiofileupload":

                                    // level names the folder under filesDir that holds audio.zip.
                                    // A success deletes that zip; any other status uploads that
                                    // level's audio files again.
                                    String level = data.get("level");
                                    if (status.equals("success")) {
                                        File audiofile = new File(getFilesDir().getAbsolutePath() + "/" + level + "/audio.zip");
                                        if (audiofile.exists()) {
                                            audiofile.delete();
                                        }
                                    } else {
                                        StaticFunctions.uploadFailedAudioFilesToS3(context, level);
                                    }
                                    break;
                                case "remove_obj_certificate":
                                    // Drops test_id from the locally stored certificate list.
                                    TinyDB.getInstance().removeFromCertificateList(test_id);
                                    break;
                                case "remove_obj_payment":
                                    // Drops test_id from the locally stored paid list.
                                    TinyDB.getInstance().removeFromPaidList(test_id);
                                    break;
                            }
                        } else if (message != null && !message.equals("") && !data.isEmpty() && !data.containsValue("SupportKit")) {

                            //group messages are shown in inbox style unless the groups screen is visible
                            if (isFrom != null && isFrom.equalsIgnoreCase("groups")) {
                                // The notification is held back only when both conditions hold.
                                // For example, inGroups is true but the app is in the background,
                                // so the summary is still posted.
                                if (!GroupsBaseActivity.inGroups || !ApplicationClass.isActivityVisible()) {
                                    // Passes the payload's own "message" entry, not the
                                    // notification-body fallback used for the other channels.
                                    sendNotificationInboxStyle(context, data.get("groupId"), data.get("name"), data.get("count"), data.get("message"), "Reminders");
                                }
                            } else {
                                String channel = "General";
                                // A question record is written only when title, data and type are
                                // all non-empty. Question and date are stored as they are, even if
                                // null.
                                if ((title != null) && (!title.equals("")) && (result != null) && (type != null) && (!result.equals("")) && (!type.equals(""))) {

                                    // A new DbOperations is created for each such message.
                                    DbOperations db = new DbOperations(getApplicationContext());
                                    db.writeDb(type, title, question, message, result, date);
                                    channel = "Questions";
                                }

                                //reminders go to the reminder channel
                                if ((isFrom != null && isFrom.equalsIgnoreCase("reminder")) || (type != null && type.equalsIgnoreCase("reminder"))) {
                                    // This also overrides "Questions": a reminder that carries
                                    // full question fields is still written to the database but
                                    // posted on the reminder channel.
                                    channel = "Reminders";
                                }

                                // The payload's URI decides which activity the notification opens.
                                sendNotification(context, title, message, URI, channel);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public static void sendNotification(Context context, String title, String messageBody, String URI, String channel) {

        Intent intent;
        intent = new Intent(context, SplashScreen.class);
        if (URI != null && URI.equals("talk")) {
            intent = new Intent(context, ZensatraTalkActivity.class);
        } else if (URI != null && !URI.contains("android:resource")) {
            if (URI.contains("lesson"))
                intent = new Intent(context, LessonLinkingActivity.class);
            else if (URI.contains("premium")) {
                intent = new Intent(context, PremiumDeepLinkActivity.class);
            } else if (URI.contains("practiceContent")) {
                intent = new Intent(context, PracticeContentDeepLinkActivity.class);
            }

            // Any non-null URI other than "talk" and without "android:resource" becomes the intent
            // data, even when the target stays the splash screen.
            intent.setData(Uri.parse(URI));
        }

        // Extras come from the static data of the last received message, not from the arguments.
        // Before any message has arrived, data is null and the extras are empty.
        intent.putExtras(convertMap(data));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
        // in the earlier pending intent. FLAG_ONE_SHOT lets the intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Big text style shows the whole body when expanded. Auto cancel removes the notification
        // on tap. The light blinks blue, 500 ms on and 500 ms off, and the default notification
        // sound plays.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.notificon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notificon))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setLights(Color.BLUE, 500, 500)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Oreo notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channel);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Fixed id 0, so this replaces the last notification posted by either helper in this
            // class.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Saves the latest name, message and count for this group in TinyDB, keyed by group id. It
     * then rebuilds one summary notification from every stored group.
     */
    public static void sendNotificationInboxStyle(Context context, String id, String name, String count, String message, String channel) {

        //initially i am adding to list all groupid's of notifications which comes
        TinyDB tinyDB = TinyDB.getInstance();
        // Group ids seen so far, kept in TinyDB. This method only adds ids, so earlier groups keep
        // their lines in later summaries.
        ArrayList<String> idList = tinyDB.getListString("group_notification_ids");

        // A repeat id is not added twice; its stored name, message and count are simply
        // overwritten below.
        if (!idList.contains(id)) {
            idList.add(id);
        }

        //here i am adding individual notification details with names appended by group id(unique) for each group notification
        tinyDB.putListString("group_notification_ids", idList);
        tinyDB.putString("group_name_last_" + id, name);
        tinyDB.putString("message_last_" + id, message);
        tinyDB.putString("count_last_" + id, count);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        Long totalGroupCount = null;
        int groupCount = 0;
        // Running totals over the groups that get a line: the pending messages and the number of
        // groups.
        Long totalMessageCount = Long.valueOf("0");

        //here i am getting ids sized list and getting details from above added names appended by unique gids to show in inbox style
        // here to get group count i am subtracting notification list count from group list count

        for (int j = 0; j < idList.size(); j++) {
            // Reset for each group, so a group with no stored count shows no "more" suffix.
            totalGroupCount = Long.valueOf("0");

            try {
                if (tinyDB.getString("count_last_" + idList.get(j)) != null && !tinyDB.getString("count_last_" + idList.get(j)).equals("")) {
                    long lastGroupCount = (tinyDB.getString("count_last_" + idList.get(j)) != null && !tinyDB.getString("count_last_" + idList.get(j)).equals("")) ? Long.parseLong(tinyDB.getString("count_last_" + idList.get(j))) : Long.valueOf("0");
                    // Pending messages are the latest count minus the value stored under
                    // "groups_notification" plus the id, which defaults to 0. A negative result is
                    // clamped to 0. Example: a count of "7" and a stored 4 give 3, shown as "(+3
                    // more)".
                    totalGroupCount = totalGroupCount + (lastGroupCount - tinyDB.getLong("groups_notification" + idList.get(j), 0L));

                    if (totalGroupCount < 0) {
                        totalGroupCount = Long.valueOf("0");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A count that cannot be parsed as a long is treated as 0.
                totalGroupCount = Long.valueOf("0");
            }

            //append total group messages pending after adding notifications count with list count
            String moreText = (totalGroupCount != null && totalGroupCount != 0) ? "(+" + totalGroupCount + " more)" : "";

            String inboxLine = tinyDB.getString("group_name_last_" + idList.get(j)) + moreText + " : " + tinyDB.getString("message_last_" + idList.get(j));

            // A line is added only when the stored name and message are both non-empty; otherwise
            // this group is skipped entirely.
            if (tinyDB.getString("group_name_last_" + idList.get(j)) != null && !tinyDB.getString("group_name_last_" + idList.get(j)).equals("") && tinyDB.getString("message_last_" + idList.get(j)) != null && !tinyDB.getString("message_last_" + idList.get(j)).equals("")) {
                inboxStyle.addLine(inboxLine);
                groupCount++;

                // Each group adds its pending count, or 1 when that count is zero. Example: group
                // A with 3 pending and group B with 0 give "4 new messages from 2 groups".
                if (totalGroupCount != null && totalGroupCount != 0) {
                    totalMessageCount = totalMessageCount + totalGroupCount;
                } else {
                    totalMessageCount = totalMessageCount + 1;
                }

                // The summary is rewritten on each added line, so the text after the last group is
                // the one shown.
                inboxStyle.setSummaryText(totalMessageCount + " new messages from " + groupCount + " groups");
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel is set through setChannelId instead of the constructor. The notification is
        // marked as a group summary.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notificon)
                .setChannelId(channel)
                .setAutoCancel(true)
                .setColor(Color.parseColor("#323F84"))
                .setGroupSummary(true)
                .setSound(defaultSoundUri);

        builder.setContentTitle(context.getString(R.string.group_message));

        builder.setStyle(inboxStyle);

        // Tapping the notification opens the groups screen. addParentStack adds that activity's
        // declared parents to the back stack.
        Intent targetIntent = new Intent(context, GroupsBaseActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(GroupsBaseActivity.class);
        stackBuilder.addNextIntent(targetIntent);
        builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Uses the same id 0 as sendNotification, so a group summary and a single notification
            // replace each other.
            manager.notify(0, builder.build());
        }
    }

}
