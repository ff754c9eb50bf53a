package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ReminderBroadcastReceiver;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 2 (change password), 4 (profile, sign out, with sync 28), 23 (game settings), 25 (payment history). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** A fresh account of the demo company, signed in through the app, with Settings open. */
    static SettingsActivity settingsOf(String email) throws Exception {
        AccountState.register(email, "Kiran", "kiran-pass-1", "Support");
        SignInTest.signIn(email, "kiran-pass-1");
        SettingsActivity s = AppRun.launch(SettingsActivity.class).get();
        AppRun.settle(2);
        return s;
    }

    static void click(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.settle(2);
    }

    static String unique(String what) {
        return what + System.nanoTime() + "@demo.example";
    }

    @Test
    public void editProfileSavesNameGenderAndPhoneOnTheServer() throws Exception {
        String email = unique("prof");
        SettingsActivity s = settingsOf(email);
        EditText name = s.findViewById(R.id.name_edit);
        assertEquals("Kiran", name.getText().toString());
        assertFalse(name.isEnabled());

        click(s.findViewById(R.id.editName));
        assertTrue(name.isEnabled());
        name.setText("Kiran Rao");
        click(s.findViewById(R.id.female_icon));
        click(s.findViewById(R.id.editPhone));
        ((EditText) s.findViewById(R.id.phone_edit)).setText("98x");
        click(s.findViewById(R.id.save_changes));
        // a bad phone number is not sent
        assertEquals("Kiran", AccountState.serverUser(email).get("firstName").getAsString());

        ((EditText) s.findViewById(R.id.phone_edit)).setText("9876543210");
        click(s.findViewById(R.id.save_changes));
        AppRun.settle(1);

        JsonObject stored = AccountState.serverUser(email);
        assertEquals("Kiran Rao", stored.get("firstName").getAsString());
        assertEquals("female", stored.get("gender").getAsString());
        assertEquals("9876543210", stored.get("phoneNumber").getAsString());
        assertEquals("Changes saved successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isEnabled());
    }

    @Test
    public void changePasswordNeedsBothFieldsAlikeThenSignsInWithTheNewOne() throws Exception {
        String email = unique("pass");
        SettingsActivity s = settingsOf(email);
        click(s.findViewById(R.id.change_password));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText first = dialog.findViewById(R.id.new_password);
        EditText second = dialog.findViewById(R.id.re_new_password);
        first.setText("new-pass-2");
        second.setText("new-pass-3");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Enter the same password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        second.setText("new-pass-2");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals("new-pass-2", AccountState.serverUser(email).get("password").getAsString());
    }

    @Test
    public void signOutSyncsPendingProgressClearsTheUserAndRestarts() throws Exception {
        String email = unique("out");
        SettingsActivity s = settingsOf(email);
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String id = srd.getStringUserDetails("userId", "");
        srd.progressModelUpdate.setFirstSession("2026-12-15 10:00:00");

        click(s.findViewById(R.id.sign_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        int confirmId = confirm.getContext().getResources().getIdentifier("confirm_button", "id", confirm.getContext().getPackageName());
        click(confirm.findViewById(confirmId));
        AppRun.settle(5);

        JsonObject progress = AccountState.serverProgress(id);
        assertEquals("2026-12-15 10:00:00", progress.get("firstSession").getAsString());
        assertFalse(StoreRetrieveDetails.getInstance().isLoggedIn());
        Intent next = shadowOf(s).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameSettingsTogglesDifficultyAndReminderTimeAreKept() throws Exception {
        SettingsActivity s = settingsOf(unique("game"));
        ((androidx.viewpager.widget.ViewPager) s.findViewById(R.id.pager)).setCurrentItem(1);
        AppRun.settle(1);
        SharedPreferences settings = s.getSharedPreferences("userSettings", Context.MODE_PRIVATE);

        ToggleButton sound = s.findViewById(R.id.sound_on_off);
        boolean before = sound.isChecked();
        click(sound);
        assertEquals(!before, StoreRetrieveDetails.getInstance().soundEnabled());
        ToggleButton vibration = s.findViewById(R.id.vibration_on_off);
        click(vibration);
        assertEquals(vibration.isChecked(), settings.getBoolean("vibration", true));

        AdapterView<?> difficulty = s.findViewById(R.id.difficultySpinner);
        difficulty.setSelection(2);
        AppRun.settle(1);
        assertEquals("Hard", StoreRetrieveDetails.getInstance().getDifficultyLevel());

        click(s.findViewById(R.id.setTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        click(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        assertEquals("07:05", StoreRetrieveDetails.getInstance().getStringUserDetails("notif_time", ""));
        assertEquals("07:05", ((android.widget.TextView) s.findViewById(R.id.setTime)).getText().toString());
        // the daily reminder is scheduled for that time
        AlarmManager alarms = (AlarmManager) s.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(java.util.Calendar.MINUTE));
    }

    @Test
    public void paymentHistoryListsTheUsersPaymentsNewestFirst() throws Exception {
        SettingsActivity empty = settingsOf(unique("pay0"));
        ((androidx.viewpager.widget.ViewPager) empty.findViewById(R.id.pager)).setCurrentItem(3);
        AppRun.settle(2);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_data_layout).getVisibility());

        AccountState.reset();
        String email = unique("pay");
        AccountState.register(email, "Kiran", "kiran-pass-1", "Support");
        String id = AccountState.serverUser(email).get("idUser").getAsString();
        AccountState.postPayment(id, "T-A-" + System.nanoTime(), "resume", "299");
        AccountState.postPayment(id, "T-B-" + System.nanoTime(), "voice", "199");
        SignInTest.signIn(email, "kiran-pass-1");
        SettingsActivity s = AppRun.launch(SettingsActivity.class).get();
        ((androidx.viewpager.widget.ViewPager) s.findViewById(R.id.pager)).setCurrentItem(3);
        AppRun.settle(2);
        RecyclerView list = s.findViewById(R.id.paymentList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String first = String.join(" ", AppRun.texts(list.getChildAt(0)));
        assertTrue(first, first.toLowerCase().contains("voice"));
    }

    @Test
    public void profilePhotoFromTheGalleryIsUploadedAndKept() throws Exception {
        String email = unique("photo");
        SettingsActivity s = settingsOf(email);
        String id = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        java.io.File picked = new java.io.File(s.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(30, 120, 200));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryProvider.path = picked.getAbsolutePath();
        org.robolectric.Robolectric.setupContentProvider(GalleryProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(s.findViewById(R.id.camera_button));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(s).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        AppRun.settle(4);

        String url = AccountState.serverUser(email).get("profilePic").getAsString();
        assertTrue(url, url.endsWith("example-bucket/ProfilePic/" + id));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(picked.length(), c.getInputStream().readAllBytes().length);
        assertEquals(url, StoreRetrieveDetails.getInstance().userModelComplete.getProfilePic());
    }
}
