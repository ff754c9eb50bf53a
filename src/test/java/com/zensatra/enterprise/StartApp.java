package com.zensatra.enterprise;

import android.app.Activity;
import android.view.View;

import com.zensatra.enterprise.mainPackage.SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: launches the launcher activity with the server stand-in running, lets it run to its
 * first screen, prints that screen's texts and writes it to target/start-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.launch(SplashScreen.class).get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppRun.texts(root)) System.out.println(text);
        File png = new File(System.getProperty("startScreen", "target/start-screen.png"));
        AppRun.writePng(root, png);
        System.out.println("== screen written to " + png.getAbsolutePath());
    }
}
