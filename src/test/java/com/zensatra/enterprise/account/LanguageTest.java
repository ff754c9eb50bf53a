package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: choose the interface language (first run and from the settings); job 6 starts after it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** Taps the row of the language with the given code in the chooser shown by the splash. */
    static void pick(SplashScreen a, String code) {
        Journey.pickLanguage(a, code);
    }

    @Test
    public void firstRunLanguageIsStoredAndThePlacementTestStarts() {
        SplashScreen a = Journey.signIn("asha@demo.example", "asha-pass-1");
        Journey.pickLanguage(a, "hi");

        assertEquals("hi", StoreRetrieveDetails.getInstance().getLang());
        assertEquals("q_hin", StoreRetrieveDetails.getInstance().getLangDB());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PTEL01", next.getStringExtra("set_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeLanguageFromTheGameTabGoesBackHome() throws Exception {
        SplashScreen first = Journey.signIn("asha@demo.example", "asha-pass-1");
        Journey.pickLanguage(first, "hi");
        SettingsActivity settings = SettingsTest.settingsFrom(Journey.placed("BL01", "GE"));
        Journey.tab(settings, SettingsTest.GAME);
        assertEquals("Hindi", ((TextView) settings.findViewById(R.id.languageValue)).getText().toString());
        Journey.click(settings, R.id.change_language_btn);
        assertTrue(settings.isFinishing());

        SplashScreen a = Journey.next(settings);
        assertTrue(a.getIntent().getBooleanExtra("fromSettings", false));
        Journey.pickLanguage(a, "ta");
        assertEquals("ta", StoreRetrieveDetails.getInstance().getLang());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
