package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.util.ReflectionHelpers;

/** Jobs 2 (change password), 4 (profile and photo, sign out), 23 (game settings), 25 (payment history): Settings, from Home's side menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** Settings as the user opens it: Home's side menu, then Settings; no placeholder labels on any tab. */
    public static SettingsActivity settingsFrom(HomePageActivity home) {
        Journey.click(home, R.id.ivMenu);
        Journey.click(home, R.id.llSettings);
        SettingsActivity s = Journey.next(home);
        assertTrue(AppRun.placeholders(s.getWindow().getDecorView()).toString(), AppRun.placeholders(s.getWindow().getDecorView()).isEmpty());
        return s;
    }

    /** A new placed learner's Settings. */
    static SettingsActivity settingsOf() {
        return settingsFrom(Journey.placedLearner("BL01", "GE"));
    }

    /** The tabs' places: the pager adapter's pages (their tabs show icons only). */
    public static final int GAME = 1, ASSESSMENTS = 2, PAYMENTS = 3;

    /** The toggle in the row that the label names. */
    static ToggleButton toggle(SettingsActivity s, String label) {
        ViewGroup row = null;
        for (int id : new int[] {R.id.text_feedback_sound, R.id.text_feedback_vibration, R.id.text_prompt}) {
            TextView text = s.findViewById(id);
            if (text.getText().toString().equals(label)) row = (ViewGroup) text.getParent();
        }
        assertTrue("no row labelled " + label, row != null && row.getChildAt(0).isShown());
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof ToggleButton) return (ToggleButton) row.getChildAt(i);
        throw new AssertionError("no toggle beside " + label);
    }

    @Test
    public void profileNameGenderAndPhotoAreSavedOnTheServer() throws Exception {
        SettingsActivity s = settingsOf();
        String email = StoreRetrieveDetails.getInstance().getUserEmail();
        EditText name = s.findViewById(R.id.name_edit);
        assertEquals("Lena", name.getText().toString());
        assertFalse(name.isEnabled());

        Journey.click(s, R.id.editName);
        name.setText("");
        Journey.click(s, R.id.male_icon);
        Journey.click(s, R.id.save_changes);
        // an empty name is not sent
        assertEquals("Please enter your name", String.valueOf(((TextInputLayout) s.findViewById(R.id.name_input_layout)).getError()));
        assertEquals("Lena", AccountState.serverUser(email).get("firstName").getAsString());
        name.setText("Lena Rao");
        Journey.click(s, R.id.save_changes);
        JsonObject stored = AccountState.serverUser(email);
        assertEquals("Lena Rao", stored.get("firstName").getAsString());
        assertEquals("male", stored.get("gender").getAsString());
        assertEquals("Changes saved successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isEnabled());
        assertFalse(s.findViewById(R.id.save_changes).isShown());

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
        Journey.click(s, R.id.camera_button);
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
        Journey.click(s, R.id.change_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText first = dialog.findViewById(R.id.new_password);
        EditText second = dialog.findViewById(R.id.re_new_password);
        first.setText("new-pass-2");
        second.setText("new-pass-3");
        Journey.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Enter the same password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        second.setText("new-pass-2");
        Journey.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());

        Journey.click(s, R.id.sign_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Journey.tap(confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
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
    public void gameSettingsFlippedByTheirLabelledTogglesAreKept() throws Exception {
        SettingsActivity s = settingsOf();
        Journey.tab(s, GAME);
        SharedPreferences settings = s.getSharedPreferences("userSettings", Context.MODE_PRIVATE);
        ToggleButton sound = toggle(s, "Sound");
        boolean before = sound.isChecked();
        Journey.tap(sound);
        assertEquals(!before, StoreRetrieveDetails.getInstance().soundEnabled());
        ToggleButton vibration = toggle(s, "Vibration");
        Journey.tap(vibration);
        assertEquals(vibration.isChecked(), settings.getBoolean("vibration", true));

        // the difficulty chosen from the spinner's list
        Spinner difficulty = s.findViewById(R.id.difficultySpinner);
        Journey.tap(difficulty);
        Object popup = ReflectionHelpers.getField(difficulty, "mPopup");
        ListView choices = ReflectionHelpers.callInstanceMethod(popup, "getListView");
        Journey.tap(choices.getChildAt(2));
        assertEquals("Hard", StoreRetrieveDetails.getInstance().getDifficultyLevel());

        // the reminder: off hides its time, on shows it; the time is kept as the user sets it
        Journey.tap(toggle(s, "Daily reminder"));
        assertFalse(s.findViewById(R.id.setTime).isShown());
        Journey.tap(toggle(s, "Daily reminder"));
        Journey.click(s, R.id.setTime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        Journey.tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        assertEquals("07:05", StoreRetrieveDetails.getInstance().getStringUserDetails("notif_time", ""));
        assertEquals("07:05", ((TextView) s.findViewById(R.id.setTime)).getText().toString());
    }

    @Test
    public void paymentHistoryListsTheServersPaymentsNewestFirst() throws Exception {
        // Kiran paid for a resume review and a voice bundle before (the server's records)
        SplashScreen a = Journey.signIn("kiran@demo.example", "kiran-pass-1");
        Journey.pickLanguage(a, "en");
        SettingsActivity s = settingsFrom(Journey.placed("BL01", "GE"));
        Journey.tab(s, PAYMENTS);
        RecyclerView list = s.findViewById(R.id.paymentList);
        assertFalse(s.findViewById(R.id.no_data_layout).isShown());
        assertEquals(2, list.getChildCount());
        String first = String.join(" ", AppRun.texts(list.getChildAt(0)));
        assertTrue(first, first.contains("Voice Bundle Available") && first.contains("2 February 2026"));
        // the list fills the page: the second row is on the screen too
        View second = list.getChildAt(1);
        assertTrue(second.getGlobalVisibleRect(new android.graphics.Rect()));
        String resume = String.join(" ", AppRun.texts(second));
        // a paid resume review's status
        assertTrue(resume, resume.contains("10 January 2026") && resume.contains("Processing"));
    }

    @Test
    public void aLearnerWithNoPaymentsIsToldSoAndLedToTheLessons() throws Exception {
        SettingsActivity s = settingsOf();
        Journey.tab(s, PAYMENTS);
        assertTrue(AppRun.texts(s.findViewById(R.id.no_data_layout)).contains("No payments yet"));
        assertFalse(s.findViewById(R.id.paymentList).isShown());
        Journey.click(s, R.id.premiumText);
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tabSelected", -1));
    }
}
