package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.InAppUpdateManager;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import stubs.backend.BackendServer;

/** Job 38 (help line, app info, update) from Home's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    @Test
    public void helpLineShowsAndDialsTheLiveNumber() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Journey.click(home, R.id.ivMenu);
        // the side menu's rows say what they are for
        View menu = home.findViewById(R.id.containerMenu);
        assertTrue(AppRun.placeholders(menu).toString(), AppRun.placeholders(menu).isEmpty());
        Journey.click(home, R.id.tvHelpLine);
        Dialog help = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("helpLineDialog")).getDialog();
        // the live number, as Remote Config (the seed's values) hands it to the app
        String number = "1800-200-3000";
        assertEquals(number, ((TextView) help.findViewById(R.id.helplineNumber)).getText().toString());
        assertTrue(AppRun.placeholders(help.getWindow().getDecorView()).isEmpty());
        writePng(help.getWindow().getDecorView(), "help-line");
        Journey.tap(help.findViewById(R.id.tvCallButton));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void appInfoShowsTheVersionAndANewerAnnouncedVersionIsOffered() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        // the announced version is the installed one: Play offers nothing and nothing fails
        assertFalse(ShadowToast.showedToast("Update Error"));
        assertFalse(playStandIn(home).isConfirmationDialogVisible());
        Journey.click(home, R.id.ivMenu);
        Journey.click(home, R.id.llAppInfo);
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String texts = String.join("\n", AppRun.texts(info));
        assertTrue(texts, texts.contains("App Version 309000522(1.9.0.5.22)"));
        assertTrue(AppRun.placeholders(info).isEmpty());
        writePng(info, "app-info");
        ReminderTest.buttonsFit(ShadowDialog.getLatestDialog());

        // a newer version announced through Remote Config: at the next start Play offers the
        // flexible update and the menu's app info leads to the store
        BackendServer.setRemoteConfig("app_version_corporate", "309000600");
        BackendServer.setRemoteConfig("update_type_enterprise", "309000600#FLEXIBLE#5");
        home = Journey.home(Journey.openSplash());
        assertTrue(playStandIn(home).isConfirmationDialogVisible());
        Journey.click(home, R.id.ivMenu);
        assertEquals(home.getString(R.string.update_app), ((TextView) home.findViewById(R.id.tvAppInfo)).getText().toString());
        Journey.click(home, R.id.llAppInfo);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.zensatra.enterprise"));
    }

    /** Play Core's FakeAppUpdateManager that stands in for the store, as Home's update check made it. */
    private static FakeAppUpdateManager playStandIn(HomePageActivity home) throws Exception {
        Field manager = HomePageActivity.class.getDeclaredField("inAppUpdateManager");
        manager.setAccessible(true);
        Field play = InAppUpdateManager.class.getDeclaredField("appUpdateManager");
        play.setAccessible(true);
        return (FakeAppUpdateManager) play.get(manager.get(home));
    }

    private static void writePng(View view, String name) throws Exception {
        AppRun.writePng(view, new File("target/screens/" + name + ".png"));
    }
}
