package com.zensatra.enterprise.modules;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.hotSeat.HotSeatActivity;
import com.zensatra.enterprise.hotSeat.HotSeatEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HotSeatTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void explore() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeSetCompleted("GEBL01");
        srd.storeSetCompleted("GEBL02");
        srd.storeBooleanProgress("GEBL03QE", true);
        home.finish();
        home = Journey.next(Journey.openSplash());
        Journey.click(home, R.id.setGuideButton);
        Fragment daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        System.out.println("DAILY " + AppRun.texts(daily.getView()));
        daily.getView().findViewById(R.id.tab2).performClick();
        AppRun.settle(2);
        HotSeatActivity hs = Journey.next(home);
        System.out.println("HS1 " + AppRun.texts(hs.getWindow().getDecorView()));
        Journey.click(hs, R.id.hot_seat_start_fab);
        AppRun.settle(3);
        System.out.println("HS2 " + AppRun.texts(hs.getWindow().getDecorView()));
        Journey.click(hs, R.id.hot_seat_start_fab);
        AppRun.settle(3);
        System.out.println("HS3 " + AppRun.texts(hs.getWindow().getDecorView()));
    }
}
