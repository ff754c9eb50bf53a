package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CorporateLogin;
import com.zensatra.enterprise.mainPackage.LanguageChooserFragment;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** Jobs 1 and 2: register or sign in with a company code; forgot password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    /** The view is on screen with a size: shown, and within the window. */
    static void assertSeen(View v) {
        assertTrue(v.isShown());
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(v.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void signInWithEmailAndPasswordLoadsTheCompanyAndGoesOnToTheLanguage() {
        SplashScreen a = Journey.openSplash();
        Journey.click(a, R.id.signInTextView);
        assertSeen(a.findViewById(R.id.signInFieldsLayout));
        assertTrue(AppRun.placeholders(a.getWindow().getDecorView()).isEmpty());
        Journey.type(a, R.id.userName, " Asha@Demo.example ");
        Journey.type(a, R.id.userPassword, "asha-pass-1");
        Journey.click(a, R.id.submit);
        AppRun.settle(2);

        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertTrue(srd.isLoggedIn());
        assertEquals("U1001", srd.getStringUserDetails("userId", ""));
        assertEquals("Asha", srd.getStringUserDetails("userName", ""));
        assertEquals("Demo Learning Co", CompanyClass.getInstance().getCompanyData().getCompanyName());
        assertTrue(srd.getBooleanCompletion("corpLoginFragmentCame"));
        assertTrue(Journey.shown(a) instanceof LanguageChooserFragment);
        // the sign-in panel is gone; the language list is shown
        assertEquals(View.INVISIBLE, a.findViewById(R.id.register_signIn_linearLayout).getVisibility());
        assertTrue(((android.widget.ListView) Journey.shown(a).getView()).getAdapter().getCount() > 1);
        assertSeen(Journey.shown(a).getView());
    }

    @Test
    public void registerWithCompanyCodeAndCustomFieldCreatesTheAccount() throws Exception {
        String email = "reg" + System.nanoTime() + "@demo.example";
        SplashScreen a = Journey.openSplash();
        Journey.click(a, R.id.registerTextView);
        // no company yet: the code is asked for first
        assertEquals(View.VISIBLE, a.findViewById(R.id.companyCodeLayout).getVisibility());
        Journey.type(a, R.id.companyCodeEditText, "DEMO2026");
        Journey.click(a, R.id.companyCodeSubmitButton);
        assertEquals(View.VISIBLE, a.findViewById(R.id.registrationFieldsLayout).getVisibility());

        Journey.type(a, R.id.name, "Meera");
        Journey.type(a, R.id.email, email);
        Journey.type(a, R.id.password, "meera-pass-1");
        Journey.click(a, R.id.registerButton);
        // the company's custom field comes on a second page
        assertEquals(View.VISIBLE, a.findViewById(R.id.customFieldsLayout).getVisibility());
        assertTrue(AppRun.placeholders(a.getWindow().getDecorView()).isEmpty());
        // the department is picked from the company's list, opened by the arrow beside it
        Journey.choose(a.findViewById(R.id.customFieldViewsLayout).findViewWithTag("icon0"), "Support");
        Journey.click(a, R.id.submitRegister);
        AppRun.settle(2);

        JsonObject stored = AccountState.serverUser(email);
        assertNotNull("registered on the server", stored);
        assertEquals("Meera", stored.get("firstName").getAsString());
        assertEquals("Support", stored.getAsJsonArray("customFields").get(0).getAsString());
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertTrue(srd.isLoggedIn());
        assertEquals(stored.get("idUser").getAsString(), srd.getStringUserDetails("userId", ""));
        assertEquals("CORP001", srd.userModelComplete.getIdCorporate());
        assertTrue(Journey.shown(a) instanceof LanguageChooserFragment);
    }

    @Test
    public void wrongCodeWrongPasswordAndMissingAnswersAreRefused() {
        SplashScreen a = Journey.openSplash();
        Journey.click(a, R.id.registerTextView);
        Journey.type(a, R.id.companyCodeEditText, "NOPE0000");
        Journey.click(a, R.id.companyCodeSubmitButton);
        assertEquals("Access code does not match", ShadowToast.getTextOfLatestToast());
        assertNull(CompanyClass.getInstance().getCompanyData());

        // the code can be sent again after a refusal
        Journey.type(a, R.id.companyCodeEditText, "DEMO2026");
        Journey.click(a, R.id.companyCodeSubmitButton);
        Journey.type(a, R.id.name, "");
        Journey.type(a, R.id.email, "not-an-email");
        Journey.type(a, R.id.password, "");
        Journey.click(a, R.id.registerButton);
        assertEquals(View.VISIBLE, a.findViewById(R.id.invalidName).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.invalidEmail).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.invalidPassword).getVisibility());

        Journey.type(a, R.id.name, "Nila");
        Journey.type(a, R.id.email, "nila" + System.nanoTime() + "@demo.example");
        Journey.type(a, R.id.password, "nila-pass-1");
        Journey.click(a, R.id.registerButton);
        Journey.click(a, R.id.submitRegister);
        assertEquals("Please check your details", ShadowToast.getTextOfLatestToast());
        assertFalse(StoreRetrieveDetails.getInstance().isLoggedIn());

        SplashScreen b = Journey.signIn("asha@demo.example", "wrong-pass");
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(StoreRetrieveDetails.getInstance().isLoggedIn());
        assertTrue(Journey.shown(b) instanceof CorporateLogin);
        // still on the sign-in page, ready for another try
        assertEquals(View.VISIBLE, b.findViewById(R.id.signInFieldsLayout).getVisibility());
        assertTrue(b.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void forgotPasswordSendsAResetLink() throws Exception {
        SplashScreen a = Journey.openSplash();
        Journey.click(a, R.id.signInTextView);
        Journey.type(a, R.id.userName, "bad address");
        Journey.click(a, R.id.forgotPassword);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        assertNull(AccountState.serverUser("ravi@demo.example").get("resetToken"));

        Journey.type(a, R.id.userName, "Ravi@demo.example");
        Journey.click(a, R.id.forgotPassword);
        AppRun.settle(1);
        assertNotNull(AccountState.serverUser("ravi@demo.example").get("resetToken"));
        assertEquals("A reset link has been sent to ravi@demo.example", ShadowToast.getTextOfLatestToast());
    }
}
