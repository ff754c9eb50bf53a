package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 38 (help line, app info, update) and job 28 (sync from the menu), from the settings' menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    // menu rows (numeric ids the menu code names)
    private static final int APP_INFO = 2131365132, SYNC = 2131365257, HELP_LINE = 2131367961;

    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    static SettingsActivity menuOf(String email) throws Exception {
        SettingsActivity s = SettingsTest.settingsOf(email);
        SettingsTest.click(s.findViewById(R.id.menu_icon));
        AppRun.settle(1);
        return s;
    }

    static View row(SettingsActivity s, int id) {
        View v = s.findViewById(R.id.container_layout).findViewById(id);
        assertNotNull("menu row " + id, v);
        return v;
    }

    @Test
    public void helpLineOpensTheDialerWithTheSupportNumber() throws Exception {
        SettingsActivity s = menuOf(SettingsTest.unique("help"));
        // the live help-line number, as the remote configuration hands it to the app
        StoreRetrieveDetails.getInstance().storeStringUserDetails("helpline_number_live", "1800-200-3000");
        SettingsTest.click(row(s, HELP_LINE));
        DialogFragment help = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("helpLineDialog");
        assertNotNull(help);
        Dialog dialog = help.getDialog();
        String number = "1800-200-3000";
        assertEquals(number, ((TextView) dialog.findViewById(R.id.helplineNumber)).getText().toString());
        SettingsTest.click(dialog.findViewById(R.id.tvCallButton));
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void appInfoShowsTheVersionsOrSendsToTheStoreWhenAnUpdateIsOut() throws Exception {
        SettingsActivity s = menuOf(SettingsTest.unique("info"));
        SettingsTest.click(row(s, APP_INFO));
        Dialog info = ShadowDialog.getLatestDialog();
        String texts = String.join("\n", AppRun.texts(info.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("App Version " + Constants.getAppVersion()));
        assertTrue(texts, texts.contains("DB Version " + DatabaseHelper.DATABASE_VERSION));
        info.dismiss();

        // a newer version announced (remote config) makes app info an update link
        s.getSharedPreferences("databaseSharedPref", Context.MODE_PRIVATE).edit().putString("NewVersionApp", "999.0").commit();
        Constants.checkForUpdate();
        assertTrue(StoreRetrieveDetails.getInstance().isUpdateAvailable());
        SettingsTest.click(s.findViewById(R.id.menu_icon));
        SettingsTest.click(row(s, APP_INFO));
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.zensatra.enterprise"));
    }

    @Test
    public void syncFromTheMenuSendsPendingProgress() throws Exception {
        SettingsActivity s = menuOf(SettingsTest.unique("msync"));
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String id = srd.getStringUserDetails("userId", "");
        srd.progressModelUpdate.setFirstSession("2026-12-14 18:30:00");
        SettingsTest.click(row(s, SYNC));
        AppRun.settle(2);
        JsonObject progress = AccountState.serverProgress(id);
        assertEquals("2026-12-14 18:30:00", progress.get("firstSession").getAsString());
    }
}
