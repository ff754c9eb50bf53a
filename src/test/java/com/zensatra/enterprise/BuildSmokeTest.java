package com.zensatra.enterprise;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildSmokeTest {
    @Test
    public void resourcesOfTheAppAreLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getResources().getIdentifier("provider_paths", "xml", context.getPackageName()) != 0);
    }
}
