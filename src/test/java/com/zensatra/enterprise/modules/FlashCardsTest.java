package com.zensatra.enterprise.modules;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.flashCard.FlashCardEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FlashCardsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void explore() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeSetCompleted("GEBL01");
        srd.storeBooleanProgress("GEBL02QE", true);
        home.finish();
        home = Journey.next(Journey.openSplash());
        Journey.click(home, R.id.setGuideButton);
        Fragment daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        daily.getView().findViewById(R.id.tab2).performClick();
        AppRun.settle(2);
        FlashCardActivity fc = Journey.next(home);
        System.out.println("FC1 " + AppRun.texts(fc.getWindow().getDecorView()));
        Journey.click(fc, R.id.flashCardStartFab);
        AppRun.settle(3);
        Journey.click(fc, R.id.start_image);
        AppRun.settle(3);
        System.out.println("FC2 " + AppRun.texts(fc.getWindow().getDecorView()));
        ViewGroup pager = fc.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
            AppRun.settle(2);
            if (i < pager.getChildCount() - 1) Journey.click(fc, R.id.right_ic);
        }
        Journey.click(fc, R.id.flash_card_proceed_fab);
        AppRun.settle(3);
        for (int q = 0; q < 10 && !(fc.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FlashCardEndFragment); q++) {
            System.out.println("Q " + AppRun.texts(fc.getWindow().getDecorView()));
            for (int id : new int[]{R.id.fcOption1, R.id.fcOption2, R.id.fcOption3}) {
                View o = fc.findViewById(id);
                if (o != null && Boolean.TRUE.equals(o.getTag())) {
                    o.performClick();
                    break;
                }
            }
            AppRun.settle(5);
        }
        System.out.println("END " + AppRun.texts(fc.getWindow().getDecorView()));
        assertTrue(srd.getBooleanProgress("GEBL02FL"));
    }
}
