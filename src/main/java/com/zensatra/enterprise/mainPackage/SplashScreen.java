/*
 * Runs the app's launch screen: it plays a staged intro animation sized from the screen height,
 * then routes the user to sign-in, language choice, a placement test, a congratulations page,
 * daily questions or the home activity. onCreate resets per-launch flags, starts sync and
 * company-refresh calls, and waits for the first layout pass to size the views; a second layout
 * pass starts the animation, whose last step calls initialise, which calls gotoSelectAct.
 * gotoSelectAct either slides in the register and sign-in bar or, for a logged-in user with
 * company data, reaches selectWhereToGo through gotoOtherPages. The singletons
 * StoreRetrieveDetails and CompanyClass hold the login, company and progress state that the
 * routing reads. onStart separately checks Branch referral credits and awards them.
 */
package com.zensatra.enterprise.mainPackage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ReminderBroadcastReceiver;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.firebase.FirebaseMessages;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CorporateLogin;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.notification.NotificationHelper;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.TTSManager;
import needle.BackgroundThreadExecutor;
import needle.Needle;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.firebase.database.FirebaseDatabase;
import com.ixdador.model.model.Sync;
import com.ixdador.model.model.SyncData;
import com.squareup.picasso.Picasso;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements LanguageChooserFragment.LanguageSelectionListener so the language fragment can report
 * a choice through onLanguageSelected, which then reruns the routing.
 */
public class SplashScreen extends BaseFragmentActivity implements LanguageChooserFragment.LanguageSelectionListener {
    private Handler handler;
    Typeface tfRegular;
    private EditText companyCodeEdit;
    private boolean isSignedIn;
    private TextView companyNameText;
    /**
     * Reset on each reward pass and set true when the credit total is a whole multiple of 250; it
     * picks the referral wording of the bonus notification over the invite-accepted wording.
     */
    boolean referring = false;
    View dialogLayout, dialogLayoutTTs;
    /**
     * Assigned in onCreate; the reward callback started from onStart reads it, which works because
     * onCreate runs before onStart.
     */
    StoreRetrieveDetails storeRetrieveDetails = null;
    private AlertDialog ttsDialog, companyCodeDialog;
    private LinearLayout codeEnterLayout, codeConfirmLayout, codeLoadingLayout, logoLayout;
    private TextView codeConfirmText, codeCancelText, forText, companyName;
    private ImageView companyLogoImage, splashCompanyLogo;
    private CompanyClass companyClass;
    private ServerHelper serverHelper;
    private ImageView guru, guruBgCircle1, guruBgCircle2, cloudImage1, cloudImage2, cloudImage3, splashBottomImage1, splashBottomImage2, splashBottomImage3, skipArrowImage;
    FrameLayout guruImageLayout;
    /**
     * Screen height in pixels captured in onCreate; the sizes and positions set in the layout
     * listener and the logo spring target are percentages of it.
     */
    private int screenHeight;
    private RelativeLayout splashScreenLayout;
    private ImageView zensatraLogo;
    LinearLayout registerSignInLayout;
    /**
     * Read from the "fromSettings" intent extra; it forces the language page in selectWhereToGo,
     * is passed on to that fragment, and makes Back open the home activity instead of leaving the
     * app.
     */
    private boolean isFromSettings;
    private Branch branch;
    /**
     * Set only by corpIdChanged; once true, gotoOtherPages stops routing, though a direct
     * selectWhereToGo call, as in onLanguageSelected, still runs.
     */
    private boolean blockCallingPages = false;

    @Override
    public void onStart() {
        super.onStart();
        branch = Branch.getInstance(this);
        // Starts a Branch session with the launching intent's data; the referral check below runs
        // only when the session finishes without an error.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {

                    // Reward loading runs on Needle's background executor with a pool of two
                    // threads, keeping the Branch network call off the main thread.
                    BackgroundThreadExecutor executor = Needle.onBackgroundThread();
                    executor.withThreadPoolSize(2);
                    executor.execute(() -> {
                        branch = Branch.getInstance(SplashScreen.this);
                        branch.loadRewards((changed, error1) -> {
                            // Login state is re-read inside the callback, so the check reflects
                            // the state when the rewards arrive rather than at launch.
                            isSignedIn = storeRetrieveDetails.isLoggedIn();
                            // Only totals above 10 and only signed-in users are handled: with 10
                            // credits nothing happens; with 300 the credits are redeemed and
                            // stored as the other score.
                            if (branch.getCredits() > 10 && isSignedIn) {
                                Branch.getInstance(SplashScreen.this).redeemRewards(branch.getCredits());
                                storeRetrieveDetails.storeOtherScore(branch.getCredits());
                                referring = false;
                                // Example: 500 credits gives 500 % 250 == 0, so referring becomes
                                // true and a referral count of 500 / 250 = 2 is stored; 300
                                // credits leaves referring false and stores no count.
                                if (branch.getCredits() % 250 == 0) {
                                    referring = true;
                                    storeRetrieveDetails.storeRefCount(branch.getCredits() / 250);
                                }
                                // The notification is sent from the UI thread through
                                // runOnUiThread; its sound is the coins raw resource, addressed by
                                // an android.resource URI built from the package name.
                                runOnUiThread(() -> {
                                    if (referring)
                                        FirebaseMessages.sendNotification(SplashScreen.this, "Bonus coins", "You just got " + branch.getCredits() + " bonus coins for referring your friends", "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.coins_sound, "General");
                                    else
                                        FirebaseMessages.sendNotification(SplashScreen.this, "Bonus coins", "You just got " + branch.getCredits() + " bonus coins for accepting your friends invite", "android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.coins_sound, "General");
                                });
                            }
                        });
                    });
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls, such as the push extras read in
        // selectWhereToGo and the data handed to the next Branch session in onStart, see the
        // newest launch intent.
        this.setIntent(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 505 returning result code 1 resumes routing; any other result leaves
        // the screen as it is.
        if (requestCode == 505 && resultCode == 1)
            gotoSelectAct();
    }

    public void onBackPressed() {
        // Opened from settings, Back starts the home activity without finishing this one;
        // otherwise it sends the user to the device launcher and finishes.
        if (isFromSettings)
            startActivity(new Intent(this, HomePageActivity.class));
        else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and the fade-in transition are set before setContentView so the first frame
        // already uses them.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.fadein, R.anim.fadein);
        setContentView(R.layout.activity_splash);
        Constants.tagScreen("splash screen");

        //get the screen height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel size of the default display; heightPixels feeds every percentage-based size below,
        // widthPixels only the cloud positions and widths.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        handler = new Handler();
        serverHelper = ServerHelper.getInstance();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        tfRegular = ResourcesCompat.getFont(this, R.font.avenir_medium);

        ServerHelper.getInstance().getPenguinUserStatus(this, null);

        // Track the installed version; after an update refresh the company details
        if (storeRetrieveDetails.getString("userShown", "CurrentVersion", "").equals(""))
            storeRetrieveDetails.storeString("userShown", "CurrentVersion", "309000522(1.9.0.5.22)");
        else if (!storeRetrieveDetails.getString("userShown", "CurrentVersion", "").equals("309000522(1.9.0.5.22)")) {
            // The company refresh needs a network and a non-empty corporate id; on the first run,
            // when the stored value is empty, the version string is only saved and no refresh is
            // made.
            if (Constants.isNetworkAvailable() && storeRetrieveDetails.userModelComplete.getIdCorporate() != null && !storeRetrieveDetails.userModelComplete.getIdCorporate().equalsIgnoreCase(""))
                serverHelper.getCompanyDetailsIdCorp(null, this, storeRetrieveDetails.userModelComplete.getIdCorporate());
            Timber.w("Updated app");
            // The new version string is saved right after the refresh is started, so the refresh
            // runs once per change of the stored value rather than on every launch.
            storeRetrieveDetails.storeString("userShown", "CurrentVersion", "309000522(1.9.0.5.22)");
        }
        // Setup your dialog
        dialogLayoutTTs = getLayoutInflater().inflate(R.layout.tts_info, null);
        // Built once here; it cannot be dismissed by tapping outside it or by pressing Back.
        ttsDialog = new AlertDialog.Builder(this).create();
        ttsDialog.setCanceledOnTouchOutside(false);
        ttsDialog.setCancelable(false);
        ttsDialog.setView(dialogLayoutTTs);

        getSharedPreferences("userShown", MODE_PRIVATE);
        companyClass = CompanyClass.getInstance();

        // get remote config data
        Constants.getRemoteConfigData(this);
        ReminderBroadcastReceiver.getInstance().setTime();

        // These fetch and status flags are cleared on every launch, along with the popup flag and
        // a per-user resume flag whose key ends with the stored user id.
        storeRetrieveDetails.setFetchStatusPlacement(false);
        storeRetrieveDetails.setFetchStatusMid(false);
        storeRetrieveDetails.setStatusTest(false);
        storeRetrieveDetails.storeBooleanCompletion("shownPopUpDB", false);
        storeRetrieveDetails.storeBooleanCompletion("resumeStatusGetAllFor" + storeRetrieveDetails.getStringUserDetails("userId", ""), false);
        try {
            // Clears two flags in "databaseSharedPref"; apply writes them asynchronously, and any
            // exception is only logged so the launch goes on.
            SharedPreferences sharedPref = getSharedPreferences("databaseSharedPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("versionChangedNUpdated", false);
            editor.putBoolean("fireBaseDbexists", false);
            editor.apply();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        isFromSettings = getIntent().getBooleanExtra("fromSettings", false);

        // A backward sync is sent only when online and logged in, carrying the last "updatedAt"
        // value from TinyDB as its last-updated time.
        if (Constants.isNetworkAvailable()) {
            TinyDB tinydb = TinyDB.getInstance();
            if (storeRetrieveDetails.isLoggedIn()) {
                Sync sync = new Sync();
                SyncData syncData = new SyncData();
                syncData.setLastUpdated(tinydb.getString("updatedAt"));
                sync.setData(syncData);
                serverHelper.backwardSync(sync, null, this);
            }
        }

        guru = findViewById(R.id.guruFace);
        forText = findViewById(R.id.forText);
        companyName = findViewById(R.id.companyName);
        guruBgCircle1 = findViewById(R.id.guruBGCircle1);
        guruBgCircle2 = findViewById(R.id.guruBGCircle2);
        cloudImage1 = findViewById(R.id.cloudImage1);
        cloudImage2 = findViewById(R.id.cloudImage2);
        cloudImage3 = findViewById(R.id.cloudImage3);
        splashBottomImage1 = findViewById(R.id.splash_bottom1);
        splashBottomImage2 = findViewById(R.id.splash_bottom2);
        splashBottomImage3 = findViewById(R.id.splash_bottom3);
        splashCompanyLogo = findViewById(R.id.splash_company_logo);
        logoLayout = findViewById(R.id.logolinearLayout);
        zensatraLogo = findViewById(R.id.zensatra_logo_splash);

        // Bundled images are loaded through Picasso; the guru view gets the default face first and
        // may be replaced just below by a custom logo.
        Picasso.get().load(R.drawable.guru_head_front).into(guru);
        Picasso.get().load(R.drawable.cloud).into(cloudImage1);
        Picasso.get().load(R.drawable.cloud).into(cloudImage2);
        Picasso.get().load(R.drawable.cloud).into(cloudImage3);
        Picasso.get().load(R.drawable.splash_bottom1).into(splashBottomImage1);
        Picasso.get().load(R.drawable.splash_bottom2).into(splashBottomImage2);
        Picasso.get().load(R.drawable.splash_bottom3).into(splashBottomImage3);
        Picasso.get().load(R.drawable.zensatra_logo_for_splash).into(zensatraLogo);

        // A non-empty stored "guru_logo" URL replaces the default face: a cached PNG in the app
        // data folder's imgs directory is preferred, otherwise the URL is loaded directly and
        // Constants.downloadLogo is called with the same key used in that file name.
        String logoURL = storeRetrieveDetails.getStringCompletion("guru_logo");
        try {
            if (!logoURL.equals("")) {
                File guruLogoFile = new File(getApplicationInfo().dataDir + "/imgs/" + "guru_logo" + ".png");
                if (guruLogoFile.exists()) {
                    Picasso.get().load(guruLogoFile).placeholder(R.drawable.zensatra_head).into(guru);
                } else {
                    Picasso.get().load(logoURL).placeholder(R.drawable.zensatra_head).into(guru);
                    Constants.downloadLogo(logoURL, "guru_logo");
                }
            }
        } catch (Exception ex) {
            // A failure here only prints the stack trace, so the default face remains.
            ex.printStackTrace();
        }
        guruImageLayout = findViewById(R.id.guru_head_layout);
        TextView registerText = findViewById(R.id.registerTextView);
        TextView signInTextView = findViewById(R.id.signInTextView);
        registerSignInLayout = findViewById(R.id.register_signIn_linearLayout);
        skipArrowImage = findViewById(R.id.skip_arrow_image);
        Picasso.get().load(R.drawable.skip_arrow_image).into(skipArrowImage);

        // Keeps the soft keyboard hidden when the window opens, even though the company code
        // dialog holds an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        splashScreenLayout = findViewById(R.id.splash_main_layout);

        // When no sound setting has ever been saved in "userSettings", sound starts disabled.
        if (!getSharedPreferences("userSettings", MODE_PRIVATE).contains("sounds")) {
            storeRetrieveDetails.setSoundEnabled(false);
        }

        // A saved language is applied as the locale before any view is laid out; an empty value
        // leaves the current locale in place.
        String lang = StoreRetrieveDetails.getInstance().getLang();
        if (!lang.equals("")) {
            Constants.setLocale(this, lang);
        }

        // Sizing waits for the first global layout pass, and the listener removes itself first so
        // the block runs once even though its own requestLayout calls trigger further passes.
        splashScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                splashScreenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cast applies to the product before the integer division: on a
                // 2000-pixel-tall screen the company logo becomes 14000 / 100 = 140 pixels high
                // and the logo row sits at y = 1260.
                splashCompanyLogo.getLayoutParams().height = (int) (screenHeight * 7.0f) / 100;
                logoLayout.setY((screenHeight * 63.0f) / 100);
                registerSignInLayout.getLayoutParams().height = (int) (screenHeight * 18.0f) / 100;


                // requestLayout makes the changed LayoutParams take effect and invalidate redraws;
                // each view whose size changes below gets both calls.
                splashCompanyLogo.requestLayout();
                splashCompanyLogo.invalidate();
                logoLayout.requestLayout();
                logoLayout.invalidate();
                registerSignInLayout.requestLayout();
                registerSignInLayout.invalidate();

                // Both circles share the 30% line; they differ only in the scale they spring to
                // during the intro.
                guruBgCircle1.setY((screenHeight * 30.0f) / 100);
                guruBgCircle2.setY((screenHeight * 30.0f) / 100);

                // Integer percentages truncate: a 2000-pixel screen gives bottom heights of 380,
                // 200 and 240, while 1999 gives 37981 / 100 = 379 for the first.
                splashBottomImage1.getLayoutParams().height = (screenHeight * 19) / 100;
                splashBottomImage1.requestLayout();
                splashBottomImage1.invalidate();

                splashBottomImage2.getLayoutParams().height = (screenHeight * 10) / 100;
                splashBottomImage2.requestLayout();
                splashBottomImage2.invalidate();

                splashBottomImage3.getLayoutParams().height = (screenHeight * 12) / 100;
                splashBottomImage3.requestLayout();
                splashBottomImage3.invalidate();

                // Cloud x positions and widths come from the screen width, y positions and heights
                // from the height: on a 1080 by 2000 screen the first cloud sits at (162, 300) and
                // is 162 by 180 pixels.
                cloudImage1.setX((screenWidth * 15f) / 100);
                cloudImage1.setY((screenHeight * 15f) / 100);
                cloudImage1.getLayoutParams().height = (screenHeight * 9) / 100;
                cloudImage1.getLayoutParams().width = (screenWidth * 15) / 100;
                cloudImage1.requestLayout();
                cloudImage1.invalidate();

                companyName.setY((screenHeight * 72f) / 100);
                companyName.requestLayout();
                companyName.invalidate();

                forText.setY((screenHeight * 69f) / 100);
                forText.requestLayout();
                forText.invalidate();

                cloudImage2.setY((screenHeight * 7f) / 100);
                cloudImage2.getLayoutParams().height = (screenHeight * 6) / 100;
                cloudImage2.getLayoutParams().width = (screenWidth * 10) / 100;
                cloudImage2.requestLayout();
                cloudImage2.invalidate();

                cloudImage3.setX((screenWidth * 70f) / 100);
                cloudImage3.setY((screenHeight * 15f) / 100);
                cloudImage3.getLayoutParams().height = (screenHeight * 11) / 100;
                cloudImage3.getLayoutParams().width = (screenWidth * 20) / 100;
                cloudImage3.requestLayout();
                cloudImage3.invalidate();

                // The guru's width is also a share of the height, so its shape does not depend on
                // screen width: 2000 pixels tall gives 700 high by 640 wide.
                guru.getLayoutParams().height = (screenHeight * 35) / 100;
                guru.getLayoutParams().width = (screenHeight * 32) / 100;

                guru.requestLayout();
                guru.invalidate();

                zensatraLogo.setY((screenHeight * 50) / 100);
                zensatraLogo.getLayoutParams().height = (screenHeight * 8) / 100;

                zensatraLogo.requestLayout();
                zensatraLogo.invalidate();

                signInTextView.getLayoutParams().height = (screenHeight * 8) / 100;
                signInTextView.invalidate();
                signInTextView.requestLayout();

                registerText.getLayoutParams().height = (screenHeight * 8) / 100;
                registerText.invalidate();
                registerText.requestLayout();

                // The float percentage is truncated by the cast: 2000 pixels gives a 30 by 30
                // arrow, 1999 gives 29.985, cut to 29.
                skipArrowImage.getLayoutParams().height = (int) ((screenHeight * 1.5f) / 100);
                skipArrowImage.getLayoutParams().width = (int) ((screenHeight * 1.5f) / 100);

                skipArrowImage.requestLayout();
                skipArrowImage.invalidate();

                // Started only after all resizing, so the intro's own layout listener reads the
                // new sizes.
                splashScreenIntroAnimation();
            }
        });
        // The company code dialog is built once and wired later by enterCompanyCode; outside
        // touches do not close it, but Back still cancels it, which fires the cancel listener set
        // there.
        dialogLayout = getLayoutInflater().inflate(R.layout.company_code_alert_box, null);
        companyCodeDialog = new AlertDialog.Builder(this).create();
        companyCodeDialog.setCanceledOnTouchOutside(false);
        companyCodeDialog.setView(dialogLayout);

        signInTextView.setOnClickListener(v -> {
            // Both buttons are disabled on the first tap so a second tap cannot queue another
            // CorporateLogin transaction; nothing here enables them again.
            signInTextView.setEnabled(false);
            registerText.setEnabled(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            // The "action" argument set to "signin" is the only difference from the register path,
            // which passes no arguments.
            bundle.putString("action", "signin");
            Fragment newFragment = new CorporateLogin();
            newFragment.setArguments(bundle);
            transaction.replace(R.id.fragmentlayout, newFragment);
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // state is saved, accepting that it may be lost on restore.
            transaction.commitAllowingStateLoss();
        });

        registerText.setOnClickListener((View v) -> {
            registerText.setEnabled(false);
            signInTextView.setEnabled(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment newFragment = new CorporateLogin();
            // Register makes the fragment container visible itself; the sign-in path leaves its
            // visibility as it is.
            findViewById(R.id.fragmentlayout).setVisibility(View.VISIBLE);
            transaction.replace(R.id.fragmentlayout, newFragment);
            transaction.commitAllowingStateLoss();
        });
        Constants.generateBranchLink(this, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves the chosen language and reruns selectWhereToGo directly, so blockCallingPages does not
     * stop this route.
     */
    public void onLanguageSelected(String lang) {
        storeRetrieveDetails.setLang(getApplicationContext(), lang);
        selectWhereToGo();
    }

    /**
     * Login and SignInUsingMobile call this once the user has signed in here: the login screen is
     * marked as done and routing goes on.
     */
    public void loginComplete() {
        storeRetrieveDetails.storeBooleanCompletion("loginFragmentCame", true);
        gotoSelectAct();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void onSuccess() {
        super.onSuccess();
    }

    private void callLangPage() {
        // Shows the language chooser in the shared fragment container and passes isFromSettings so
        // the fragment knows how it was opened.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = new LanguageChooserFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSettings", isFromSettings);
        newFragment.setArguments(bundle);
        transaction.replace(R.id.fragmentlayout, newFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Timeline from the second layout pass: the app logo fades in over 500 ms; at 500 ms the logo
     * springs, the guru rises, the first circle grows and the bottom images rise at 0, 100 and 200
     * ms; at 600 ms the second circle and clouds appear; at 1000 ms initialise runs.
     */
    private void splashScreenIntroAnimation() {

        // Another one-shot layout listener, so the intro reads sizes set by the first pass, such
        // as the guru and bottom image heights.
        splashScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                splashScreenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                guruImageLayout.setVisibility(View.VISIBLE);
                zensatraLogo.setVisibility(View.VISIBLE);
                zensatraLogo.setAlpha(0.0f);
                zensatraLogo.animate().alpha(1.0f).setDuration(500L).withLayer().start();
                // The 500 ms delay matches the logo's fade, so the spring starts once the logo is
                // fully visible.
                new Handler().postDelayed(() -> {
                    SpringAnimation zensatraLogoSpring = new SpringAnimation(zensatraLogo, DynamicAnimation.TRANSLATION_Y);
                    SpringForce zensatraLogoSpringForce = new SpringForce();
                    // A damping ratio of 0.5 is below 1, so the spring overshoots its target of
                    // 59% of the screen height and bounces before settling; stiffness 350 is
                    // shared by every spring here.
                    zensatraLogoSpringForce.setFinalPosition((screenHeight * 59f) / 100);
                    zensatraLogoSpringForce.setStiffness(350f);
                    zensatraLogoSpringForce.setDampingRatio(0.5f);
                    zensatraLogoSpring.setSpring(zensatraLogoSpringForce);
                    zensatraLogoSpring.start();

                    guru.setVisibility(View.VISIBLE);
                    guru.setAlpha(0.0f);
                    guru.animate().alpha(1.0f).setDuration(300L).withLayer().start();
                    // The guru moves up by a fifth of its measured height while fading in over 300
                    // ms: a 700-pixel guru rises 140 pixels.
                    int size = (guru.getHeight() / 5);
                    guru.animate().translationY(-size).setDuration(300L).withLayer().start();

                    // The company name and the "for" label are shown only when the company, its
                    // data and its name are all non-null; the name is upper-cased, otherwise both
                    // views are removed with GONE.
                    if (companyClass != null && companyClass.getCompanyData() != null && companyClass.getCompanyData().getCompanyName() != null) {
                        String name = companyClass.getCompanyData().getCompanyName();
                        companyName.setText(name.toUpperCase());

                        companyName.setVisibility(View.VISIBLE);
                        companyName.setAlpha(0.0f);
                        companyName.animate().alpha(1.0f).setDuration(500L).withLayer().start();

                        forText.setVisibility(View.VISIBLE);
                        forText.setAlpha(0.0f);
                        forText.animate().alpha(1.0f).setDuration(500L).withLayer().start();
                    } else {
                        companyName.setVisibility(View.GONE);
                        forText.setVisibility(View.GONE);
                    }

                    findViewById(R.id.splash_bottom_ratio_layout).setVisibility(View.VISIBLE);

                    splashBottomImage1.setVisibility(View.VISIBLE);
                    // Each bottom image starts pushed down by its own height and springs back to
                    // zero, so it rises into place from below; the second and third start 100 and
                    // 200 ms later for a staggered rise.
                    splashBottomImage1.setTranslationY(splashBottomImage1.getHeight());
                    SpringAnimation bottomImage1Spring = new SpringAnimation(splashBottomImage1, DynamicAnimation.TRANSLATION_Y);
                    SpringForce bottomImage1Force = new SpringForce();
                    bottomImage1Force.setFinalPosition(0.0f);
                    bottomImage1Force.setStiffness(350f);
                    bottomImage1Force.setDampingRatio(0.5f);
                    bottomImage1Spring.setSpring(bottomImage1Force);
                    bottomImage1Spring.start();

                    new Handler().postDelayed(() -> {
                        splashBottomImage2.setVisibility(View.VISIBLE);
                        splashBottomImage2.setTranslationY(splashBottomImage2.getHeight());
                        SpringAnimation bottomImage2Spring = new SpringAnimation(splashBottomImage2, DynamicAnimation.TRANSLATION_Y);
                        SpringForce bottomImage2Force = new SpringForce();
                        bottomImage2Force.setFinalPosition(0.0f);
                        bottomImage2Force.setStiffness(350f);
                        bottomImage2Force.setDampingRatio(0.5f);
                        bottomImage2Spring.setSpring(bottomImage2Force);
                        bottomImage2Spring.start();
                    }, 100L);

                    new Handler().postDelayed(() -> {
                        splashBottomImage3.setVisibility(View.VISIBLE);
                        splashBottomImage3.setTranslationY(splashBottomImage3.getHeight());
                        SpringAnimation bottomImage3Spring = new SpringAnimation(splashBottomImage3, DynamicAnimation.TRANSLATION_Y);
                        SpringForce bottomImage3Force = new SpringForce();
                        bottomImage3Force.setFinalPosition(0.0f);
                        bottomImage3Force.setStiffness(350f);
                        bottomImage3Force.setDampingRatio(0.5f);
                        bottomImage3Spring.setSpring(bottomImage3Force);
                        bottomImage3Spring.start();
                    }, 200L);

                    guruBgCircle1.setVisibility(View.VISIBLE);
                    // X and Y share one SpringForce with the same settings, so the circle grows
                    // evenly from nothing to 2.5 times its size; the second circle later grows to
                    // 1.7.
                    guruBgCircle1.setScaleX(0.0f);
                    guruBgCircle1.setScaleY(0.0f);
                    SpringAnimation scaleUpSpring1X = new SpringAnimation(guruBgCircle1, DynamicAnimation.SCALE_X);
                    SpringAnimation scaleUpSpring1Y = new SpringAnimation(guruBgCircle1, DynamicAnimation.SCALE_Y);
                    SpringForce scaleUpSpringForce1 = new SpringForce();
                    scaleUpSpringForce1.setFinalPosition(2.5f);
                    scaleUpSpringForce1.setStiffness(350f);
                    scaleUpSpringForce1.setDampingRatio(0.5f);
                    scaleUpSpring1X.setSpring(scaleUpSpringForce1);
                    scaleUpSpring1X.start();
                    scaleUpSpring1Y.setSpring(scaleUpSpringForce1);
                    scaleUpSpring1Y.start();


                    // 100 ms after the first batch, the second circle grows and all three clouds
                    // fade in over 300 ms.
                    new Handler().postDelayed(() -> {
                        guruBgCircle2.setScaleX(0.0f);
                        guruBgCircle2.setScaleY(0.0f);
                        guruBgCircle2.setVisibility(View.VISIBLE);
                        SpringAnimation scaleUpSpring2X = new SpringAnimation(guruBgCircle2, DynamicAnimation.SCALE_X);
                        SpringAnimation scaleUpSpring2Y = new SpringAnimation(guruBgCircle2, DynamicAnimation.SCALE_Y);
                        SpringForce scaleUpSpringForce2 = new SpringForce();
                        scaleUpSpringForce2.setFinalPosition(1.7f);
                        scaleUpSpringForce2.setStiffness(350f);
                        scaleUpSpringForce2.setDampingRatio(0.5f);
                        scaleUpSpring2X.setSpring(scaleUpSpringForce2);
                        scaleUpSpring2X.start();
                        scaleUpSpring2Y.setSpring(scaleUpSpringForce2);
                        scaleUpSpring2Y.start();

                        cloudImage1.setVisibility(View.VISIBLE);
                        cloudImage2.setVisibility(View.VISIBLE);
                        cloudImage3.setVisibility(View.VISIBLE);
                        cloudImage1.setAlpha(0.0f);
                        cloudImage2.setAlpha(0.0f);
                        cloudImage3.setAlpha(0.0f);
                        cloudImage1.animate().alpha(1.0f).setDuration(300L).withLayer().start();
                        cloudImage2.animate().alpha(1.0f).setDuration(300L).withLayer().start();
                        cloudImage3.animate().alpha(1.0f).setDuration(300L).withLayer().start();

                        // Uses the activity's handler and checks isFinishing and isDestroyed, so
                        // routing does not start if the activity closed during the delays.
                        handler.postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed())
                                initialise();
                        }, 400);
                    }, 100L);
                }, 500L);
            }
        });

    }

    public void initialise() {
        // The TTSManager instance is created before routing; the remaining setup runs on a
        // separate thread after gotoSelectAct.
        TTSManager.getInstance(this);
        gotoSelectAct();
        // Setup work runs on a plain thread; any exception is printed and the thread ends without
        // affecting the UI.
        Thread sdkSetupThread = new Thread(() -> {
            try {
                String app_version = "309000522(1.9.0.5.22)";
                Map<String, Object> params = new HashMap<>();
                params.put("App Version", app_version);
                String countryCode;
                // Locales with index 0 exist from API 24; older versions read the single locale
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    countryCode = getResources().getConfiguration().getLocales().get(0).getCountry();
                else
                    countryCode = getResources().getConfiguration().locale.getCountry();

                //Branch initiation
                Branch.getAutoInstance(this);

                // FirebaseDatabase accepts setPersistenceEnabled only before any other use of the
                // instance, otherwise it throws; here such an exception would land in the catch
                // below.
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                // NotificationHelper is constructed only on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    new NotificationHelper(this);
                }
                int expirationUCE = 30;
                HashMap<String, Object> timerUCE = new HashMap<>();
                timerUCE.put("session_timeout", expirationUCE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        sdkSetupThread.start();
    }

    public void gotoSelectAct() {
        // With no company data or no login, the register and sign-in bar is shown; only a
        // logged-in user with company data goes on to gotoOtherPages.
        if (companyClass.getCompanyData() == null || !storeRetrieveDetails.isLoggedIn()) {
            registerSignInLayout.setVisibility(View.VISIBLE);
            // The bar starts shifted down by its own height and slides to zero over 500 ms, with
            // an overshoot tension of 0.8 giving a slight bounce.
            registerSignInLayout.setTranslationY(registerSignInLayout.getHeight());
            registerSignInLayout.animate().translationY(0).withLayer().setDuration(500L).setInterpolator(new OvershootInterpolator(0.8f)).start();
        } else
            gotoOtherPages();
    }

    public void enterCompanyCode(boolean afterAssessment) {
        // Any fragment in the container is removed first so the dialog shows over the splash views
        // alone.
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentById(R.id.fragmentlayout) != null)
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.fragmentlayout)).commit();
        // The dialog is shown only while the activity is neither finishing nor destroyed.
        if (!isFinishing() && !isDestroyed()) {
            companyCodeDialog.show();
        }
        // For a logged-in user the bar is hidden, and cancelling the dialog, for example with
        // Back, sends the user to the launcher and finishes this activity.
        if (storeRetrieveDetails.isLoggedIn()) {
            registerSignInLayout.setVisibility(View.INVISIBLE);
            companyCodeDialog.setOnCancelListener(dialog -> {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();
            });
        }
        final TextView submitButton = dialogLayout.findViewById(R.id.enter_code_submit);
        final TextView enterCodeReAttemptLater = dialogLayout.findViewById(R.id.enterCodeAlert);
        final LinearLayout enterCodeReAttemptLaterLayout = dialogLayout.findViewById(R.id.enter_code_layout);
        codeEnterLayout = dialogLayout.findViewById(R.id.enter_code_now_layout);
        codeConfirmLayout = dialogLayout.findViewById(R.id.confirm_code_layout);
        companyCodeEdit = dialogLayout.findViewById(R.id.enter_code_now_edit);
        companyCodeEdit.setTypeface(tfRegular);
        companyCodeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so either an Enter key event with a non-null event or the
            // IME Done action triggers submit; returning false lets the editor also do its default
            // handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                submitButton.performClick();
            }
            return false;
        });
        companyNameText = dialogLayout.findViewById(R.id.codeAttachedCompanyName);
        codeCancelText = dialogLayout.findViewById(R.id.code_cancel_text);
        codeConfirmText = dialogLayout.findViewById(R.id.code_confirm_text);
        companyLogoImage = dialogLayout.findViewById(R.id.corp_logo_image);
        codeLoadingLayout = dialogLayout.findViewById(R.id.loading_layout);

        // Every call resets the dialog to the entry layout with loading and confirm hidden, fading
        // in over one second, so a reopened dialog starts fresh.
        codeEnterLayout.setVisibility(View.VISIBLE);
        codeLoadingLayout.setVisibility(View.GONE);
        codeConfirmLayout.setVisibility(View.GONE);

        codeEnterLayout.setAlpha(0f);
        codeEnterLayout.animate().alpha(1f).setDuration(1000L).withLayer().start();

        // After an assessment the entry layout is hidden and the re-attempt-later layout is shown
        // instead.
        if (afterAssessment) {
            codeEnterLayout.setVisibility(View.GONE);
            enterCodeReAttemptLaterLayout.setVisibility(View.VISIBLE);
        }

        submitButton.setOnClickListener((View v) -> {
            // Online with a non-blank code, the entry and confirm layouts give way to the loading
            // layout; online with a blank code nothing changes; offline a toast asks for internet.
            if (Constants.isNetworkAvailable()) {
                if (!companyCodeEdit.getText().toString().trim().equals("")) {
                    codeEnterLayout.setVisibility(View.GONE);
                    codeConfirmLayout.setVisibility(View.GONE);
                    codeLoadingLayout.setVisibility(View.VISIBLE);
                }
            } else
                ToastCompat.makeText(this, "Please enable internet", Toast.LENGTH_SHORT).show();

            // In every case the soft keyboard is toggled when the input method is currently
            // accepting text.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isAcceptingText()) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

        // Dismisses the dialog, sends the user to the launcher, finishes and then kills this
        // process, so the next launch starts a new process with fresh singletons.
        enterCodeReAttemptLater.setOnClickListener((View v) -> {
            companyCodeDialog.dismiss();
            companyCodeDialog.cancel();
            registerSignInLayout.setVisibility(View.VISIBLE);
            try {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception ex) {
                Timber.e(ex);
            }
        });

    }

    public void corpIdChanged() {
        blockCallingPages = true;
    }

    /**
     * Deletes the cached corporate logo, clears the StoreRetrieveDetails, ServerHelper,
     * CompanyClass, CourseInfo and CustomCourse instances and the default shared preferences, then
     * reopens the company code dialog in after-assessment mode.
     */
    public void callBackAfterAssessment() {
        File corpLogoFile = new File(getApplicationInfo().dataDir + "/imgs/" + "corp" + ".png");
        if (corpLogoFile.exists()) {
            corpLogoFile.delete();
        }
        storeRetrieveDetails.clearInstance();
        serverHelper.clearInstance();
        companyClass.clearInstance();
        CourseInfo.getInstance().clearInstance();
        CustomCourse.getInstance().clearInstance();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
        prefs.edit().clear().apply();
        enterCompanyCode(true);
    }

    public void gotoOtherPages() {
        // Routing goes on only while corpIdChanged has not been called.
        if (!blockCallingPages) {
            selectWhereToGo();
        }
    }

    public void selectWhereToGo() {
        // Checks run in a fixed order: corporate login first, then language, then the placement
        // re-attempt flag, so each later screen appears only once the earlier conditions pass.
        registerSignInLayout.setVisibility(View.INVISIBLE);
        String lang = StoreRetrieveDetails.getInstance().getLang();
        // Until the "corpLoginFragmentCame" flag is set, CorporateLogin is shown in the
        // now-visible container.
        if (!storeRetrieveDetails.getBooleanCompletion("corpLoginFragmentCame")) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment newFragment = new CorporateLogin();
            findViewById(R.id.fragmentlayout).setVisibility(View.VISIBLE);
            transaction.replace(R.id.fragmentlayout, newFragment);
            transaction.commitAllowingStateLoss();
        } else if (lang.equals("") || isFromSettings) {
            callLangPage();
        } else if (!storeRetrieveDetails.getBooleanCompletion("reAttemptPlacementTest")) {
            // The placement test starts when no level is placed, or when the alternative is on and
            // placement is incomplete, or when the alternative is off, assessment is on, placement
            // is complete and its upload is not; past an empty level, company data must be
            // non-null here.
            if (storeRetrieveDetails.getPlacedLevel("").equals("") || (companyClass.getCompanyData().getPlacementAlternative() && storeRetrieveDetails.getPlacementIncompleteStatus())
                    || (!companyClass.getCompanyData().getPlacementAlternative() && companyClass.getCompanyData().getIsAssessment() && !storeRetrieveDetails.getPlacementIncompleteStatus() && !storeRetrieveDetails.getBooleanCompletion("uploadCompletionPlacement"))) {
                // Both progress models get the current time as their first session when no level
                // is placed or either model lacks a non-empty first session, even if the other
                // model already has one.
                if (storeRetrieveDetails.getPlacedLevel("").equals("") || storeRetrieveDetails.progressModelComplete.getFirstSession() == null || storeRetrieveDetails.progressModelComplete.getFirstSession().equals("") || storeRetrieveDetails.progressModelUpdate.getFirstSession() == null || storeRetrieveDetails.progressModelUpdate.getFirstSession().equals("")) {
                    storeRetrieveDetails.progressModelComplete.setFirstSession(Constants.getCurrentTime());
                    storeRetrieveDetails.progressModelUpdate.setFirstSession(Constants.getCurrentTime());
                }

                Intent i = new Intent(SplashScreen.this, ThemeActivity.class);
                i.putExtra("set_id", "PTEL01");
                i.putExtra("theme", "plane");

                // Mirrors the third placement condition: with a placed level, no alternative,
                // assessment on, placement complete and upload pending, the test is told to upload
                // for the assessment alternative.
                if (!storeRetrieveDetails.getPlacedLevel("").equals("") && !companyClass.getCompanyData().getPlacementAlternative() && companyClass.getCompanyData().getIsAssessment() && !storeRetrieveDetails.getPlacementIncompleteStatus() && !storeRetrieveDetails.getBooleanCompletion("uploadCompletionPlacement"))
                    i.putExtra("uploadForAssessmentAlternative", true);

                startActivity(i);
                // Finishing here keeps Back from returning to the splash screen.
                finish();
            } else {
                // An empty current career shows CongratulationsPage with "fromSplash" set instead
                // of leaving the screen.
                if (storeRetrieveDetails.getCurrentCareerWithNoDefault().equals("")) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment newFragment = new CongratulationsPage();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromSplash", true);
                    newFragment.setArguments(bundle);
                    transaction.replace(R.id.fragmentlayout, newFragment);
                    transaction.commitAllowingStateLoss();
                } else {
                    // A launch from a push notification is handled first; any other launch goes
                    // straight to the home activity.
                    if ((SplashScreen.this).getIntent().getStringExtra("isFrom") != null && (SplashScreen.this).getIntent().getStringExtra("isFrom").equals("push")) {
                        Bundle extra = (SplashScreen.this).getIntent().getExtras();
                        if (extra != null) {
                            String type = (String) extra.get("type");
                            // A "question" type, or "tip" in any letter case, opens DailyQuestions
                            // and finishes, so the isFinishing check below skips the rerun.
                            if (type != null && (type.equals("question") || type.equalsIgnoreCase("tip"))) {
                                startActivity(new Intent(this, DailyQuestions.class));
                                finish();
                            }
                            (SplashScreen.this).getIntent().removeExtra("isFrom");
                            if (!isFinishing())
                                selectWhereToGo();
                        }
                    } else {
                        Intent i = new Intent(SplashScreen.this, HomePageActivity.class);
                        // a push's deep link (a job, its certificate) goes on to Home, which opens it
                        for (String link : new String[]{"deepLinkedCertCareer", "deepLinkedCertName", "deepLinkedJobId"})
                            i.putExtra(link, getIntent().getStringExtra(link));
                        i.putExtra("set_id", "GEBL01");
                        startActivity(i);
                        finish();
                    }
                }
            }
        } else {
            // With the re-attempt flag set, the placement test opens without the checks above,
            // using the same first-session stamping and upload extra.
            if (storeRetrieveDetails.getPlacedLevel("").equals("") || storeRetrieveDetails.progressModelComplete.getFirstSession() == null || storeRetrieveDetails.progressModelComplete.getFirstSession().equals("") || storeRetrieveDetails.progressModelUpdate.getFirstSession() == null || storeRetrieveDetails.progressModelUpdate.getFirstSession().equals("")) {
                storeRetrieveDetails.progressModelComplete.setFirstSession(Constants.getCurrentTime());
                storeRetrieveDetails.progressModelUpdate.setFirstSession(Constants.getCurrentTime());
            }

            Intent i = new Intent(SplashScreen.this, ThemeActivity.class);
            i.putExtra("set_id", "PTEL01");
            i.putExtra("theme", "plane");

            if (!storeRetrieveDetails.getPlacedLevel("").equals("") && !companyClass.getCompanyData().getPlacementAlternative() && companyClass.getCompanyData().getIsAssessment() && !storeRetrieveDetails.getPlacementIncompleteStatus() && !storeRetrieveDetails.getBooleanCompletion("uploadCompletionPlacement"))
                i.putExtra("uploadForAssessmentAlternative", true);

            startActivity(i);
            finish();
        }
    }
}
