package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.LanguageChooserFragment;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.LanguageListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        assertTrue(Journey.shown(a) instanceof LanguageChooserFragment);
        ListView list = (ListView) Journey.shown(a).getView();
        LanguageListAdapter adapter = (LanguageListAdapter) list.getAdapter();
        String name = a.getString(a.getResources().getIdentifier("lang_" + code, "string", a.getPackageName()));
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getLanguageHeaderTitle().equals(name)) {
                View row = adapter.getView(i, null, list);
                row.findViewById(R.id.layout).performClick();
                AppRun.settle(2);
                return;
            }
        }
        throw new AssertionError("no row for " + code);
    }

    @Test
    public void firstRunLanguageIsStoredAndThePlacementTestStarts() {
        SplashScreen a = Journey.signIn("asha@demo.example", "asha-pass-1");
        pick(a, "hi");

        assertEquals("hi", StoreRetrieveDetails.getInstance().getLang());
        assertEquals("q_hin", StoreRetrieveDetails.getInstance().getLangDB());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PTEL01", next.getStringExtra("set_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeLanguageFromSettingsGoesBackHome() throws Exception {
        SplashScreen first = Journey.signIn("asha@demo.example", "asha-pass-1");
        pick(first, "hi");
        SettingsActivity settings = AppRun.launch(SettingsActivity.class).get();
        ((androidx.viewpager.widget.ViewPager) settings.findViewById(R.id.pager)).setCurrentItem(1);
        AppRun.settle(1);
        assertEquals("Change language", ((TextView) settings.findViewById(R.id.change_language_btn)).getText().toString());
        settings.findViewById(R.id.change_language_btn).performClick();
        Intent toSplash = shadowOf(settings).getNextStartedActivity();
        assertTrue(toSplash.getBooleanExtra("fromSettings", false));

        SplashScreen a = Robolectric.buildActivity(SplashScreen.class, toSplash).setup().get();
        AppRun.settle(4);
        pick(a, "ta");
        assertEquals("ta", StoreRetrieveDetails.getInstance().getLang());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
