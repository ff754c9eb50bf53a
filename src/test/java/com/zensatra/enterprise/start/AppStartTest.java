package com.zensatra.enterprise.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.corporate.CorporateLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** A fresh install opens the launcher activity on the register / sign-in panel. */
    @Test
    public void launcherShowsTheSignInPanel() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);

        Activity splash = AppRun.launch(type).get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.register_signIn_linearLayout).getVisibility());
        // both choices are on screen, not pushed out of it
        for (int id : new int[] {R.id.registerTextView, R.id.signInTextView}) {
            assertTrue(splash.findViewById(id).isShown());
            assertTrue(splash.findViewById(id).getGlobalVisibleRect(new Rect()));
        }

        // Signing in opens the corporate login in the panel's container.
        Journey.click(splash, R.id.signInTextView);
        assertTrue(((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentlayout) instanceof CorporateLogin);
        assertNotNull(splash.findViewById(R.id.fragmentlayout));
    }
}
