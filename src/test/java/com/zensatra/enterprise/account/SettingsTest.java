package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.LanguageChooserFragment;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 (change password), 4 (profile and photo, sign out), 23 (game settings), 25 (payment history): Settings, from Home's side menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** Settings as the user opens it: Home's side menu, then Settings. */
    static SettingsActivity settingsFrom(HomePageActivity home) {
        Journey.click(home, R.id.ivMenu);
        Journey.click(home, R.id.llSettings);
        return Journey.next(home);
    }

    /** A new placed learner's Settings. */
    static SettingsActivity settingsOf() {
        return settingsFrom(Journey.placedLearner("BL01", "GE"));
    }

    static void click(View v) {
        assertNotNull(v);
        v.performClick();
        AppRun.settle(2);
    }

    static void tab(SettingsActivity s, int position) {
        click(((TabLayout) s.findViewById(R.id.sliding_tabs)).getTabAt(position).view);
    }

    @Test
    public void profileNameGenderPhoneAndPhotoAreSavedOnTheServer() throws Exception {
        SettingsActivity s = settingsOf();
        String email = StoreRetrieveDetails.getInstance().getUserEmail();
        EditText name = s.findViewById(R.id.name_edit);
        assertEquals("Lena", name.getText().toString());
        assertFalse(name.isEnabled());

        click(s.findViewById(R.id.editName));
        name.setText("Lena Rao");
        click(s.findViewById(R.id.male_icon));
        click(s.findViewById(R.id.editPhone));
        ((EditText) s.findViewById(R.id.phone_edit)).setText("98x");
        click(s.findViewById(R.id.save_changes));
        // a bad phone number is not sent
        assertEquals("Lena", AccountState.serverUser(email).get("firstName").getAsString());
        ((EditText) s.findViewById(R.id.phone_edit)).setText("9876543210");
        click(s.findViewById(R.id.save_changes));
        JsonObject stored = AccountState.serverUser(email);
        assertEquals("Lena Rao", stored.get("firstName").getAsString());
        assertEquals("male", stored.get("gender").getAsString());
        assertEquals("9876543210", stored.get("phoneNumber").getAsString());
        assertEquals("Changes saved successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isEnabled());

        // a photo picked from the gallery (the device's media store answers with its file)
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
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(s).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        AppRun.settle(4);
        String url = AccountState.serverUser(email).get("profilePic").getAsString();
        assertTrue(url, url.endsWith("example-bucket/ProfilePic/" + stored.get("idUser").getAsString()));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(picked.length(), c.getInputStream().readAllBytes().length);
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsInAfterSignOut() throws Exception {
        SettingsActivity s = settingsOf();
        String email = StoreRetrieveDetails.getInstance().getUserEmail();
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

        click(s.findViewById(R.id.sign_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRun.settle(3);
        assertFalse(StoreRetrieveDetails.getInstance().isLoggedIn());
        assertEquals(SplashScreen.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        Journey.signIn(email, "lena-pass-1");
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        SplashScreen a = Journey.signIn(email, "new-pass-2");
        assertTrue(StoreRetrieveDetails.getInstance().isLoggedIn());
        assertTrue(Journey.shown(a) instanceof LanguageChooserFragment);
    }

    @Test
    public void gameSettingsDifficultyAndReminderTimeAreKept() throws Exception {
        SettingsActivity s = settingsOf();
        tab(s, 1);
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
        assertEquals("07:05", ((TextView) s.findViewById(R.id.setTime)).getText().toString());
    }

    @Test
    public void paymentHistoryListsTheServersPaymentsNewestFirst() throws Exception {
        // Kiran paid for a resume review and a voice bundle before (the server's records)
        SplashScreen a = Journey.signIn("kiran@demo.example", "kiran-pass-1");
        Journey.pickLanguage(a, "en");
        SettingsActivity s = settingsFrom(Journey.placed("BL01", "GE"));
        tab(s, 3);
        RecyclerView list = s.findViewById(R.id.paymentList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String first = String.join(" ", AppRun.texts(list.getChildAt(0)));
        assertTrue(first, first.contains("Voice Bundle Available") && first.contains("2 February 2026"));
    }
}
