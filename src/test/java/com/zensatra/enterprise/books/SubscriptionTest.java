package com.zensatra.enterprise.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;
import com.zensatra.enterprise.penguin.PenguinHearBookFragment;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.BackendServer;

/** Job 36: subscribing to the readers' club from the books tab (through the checkout, job 37), then hearing a book. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aLearnerVerifiesThePhonePaysForThePlanThenHearsABook() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Journey.tap(home.getViewDataBinding().bottomBar.getTabWithId(R.id.tab_books));
        PenguinPackActivity pack = Journey.next(home);
        View root = pack.getWindow().getDecorView();
        Journey.tap(pack.getViewDataBinding().clSubscribe);
        assertEquals(List.of(), AppRun.placeholders(root));
        Books.tap(root, "Monthly reader");
        Journey.tap(Books.shown(pack).getView().findViewById(R.id.flBottomLayout));

        // the checkout needs a verified phone: the learner gives a number and the code the SMS brings
        Journey.verifyPhone(pack, "9123456781");
        AppRun.settle(3);

        // verified, the learner goes on to the checkout of the chosen plan
        Intent checkout = shadowOf(pack).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("ebook_monthly", checkout.getStringExtra("product"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, checkout).setup().get();
        AppRun.settle(3);
        assertTrue(AppRun.texts(payment.getWindow().getDecorView()).contains("₹ 199"));
        Journey.tap(((PaymentChooseFragment) payment.getSupportFragmentManager().getFragments().get(0)).getViewDataBinding().card);
        // the gateway takes the payment, which the payment server knows as paid only because this test says so
        String paymentId = "pay_T36_" + System.nanoTime();
        BackendServer.markPaid(paymentId);
        payment.onPaymentSuccess(paymentId);
        AppRun.settle(3);
        Intent result = shadowOf(payment).getResultIntent();
        assertEquals(200, result.getIntExtra("transactionState", 0));
        shadowOf(pack).receiveResult(checkout, Activity.RESULT_OK, result);
        AppRun.settle(2);
        View dialog = ((DialogFragment) pack.getSupportFragmentManager().findFragmentByTag("confirmationDialog")).getDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).contains("Received Payment"));
        Journey.tap(dialog.findViewById(R.id.tvContinue));

        // the club now shows the plan in force, and a book's page offers reading and hearing it
        PenguinPackActivity club = Journey.next(pack);
        assertEquals(View.VISIBLE, club.getViewDataBinding().clExtend.getVisibility());
        assertEquals("30", String.valueOf(club.getViewDataBinding().textViewExpiringDays.getText()));
        Books.tap(club.getWindow().getDecorView(), "BL");
        Books.tap(Books.shown(club).getView(), "The Little Garden");
        PenguinBookDetailsFragment details = (PenguinBookDetailsFragment) Books.shown(club);
        assertEquals(View.VISIBLE, details.getViewDataBinding().clReadView.getVisibility());
        Books.tap(details.getView(), "Hear the book");

        // the learner allows storage and hears the first chapter to its end; the server keeps it as heard
        View chapter = ((ViewGroup) Books.shown(club).getView().findViewById(R.id.rvHearBook)).getChildAt(0);
        assertTrue(Books.shown(club) instanceof PenguinHearBookFragment);
        assertEquals("[1]", AppRun.texts(chapter).toString());
        assertEquals(List.of(), AppRun.placeholders(club.getWindow().getDecorView()));
        shadowOf(club.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.tap(chapter.findViewById(R.id.cl_base_view));
        AppRun.settle(1);
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.imageView_completed).getVisibility());
        String audio = new String(new URL("http://127.0.0.1:8765/gateway/ebook/audio?book_id=B1&idUser="
                + ServerHelper.getInstance().getUserID()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(audio, audio.contains("\"chapter\":\"1\"") && audio.contains("\"audio_progress\":\"completed\""));
    }
}
