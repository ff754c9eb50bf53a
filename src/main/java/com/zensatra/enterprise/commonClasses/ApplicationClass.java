/*
 * Sets up process-wide state when the app starts. `attachBaseContext` wraps the base context with
 * the stored locale and installs MultiDex. `onCreate` then builds the Dagger component, which
 * fills `androidInjector`, saves this instance in the static `mContext` and starts the analytics,
 * messaging and deep-link SDKs in a fixed order. Static fields hold the flags and data that
 * screens share: sync result, activity visibility, translations and cursors. The first exception
 * in the setup sequence stops the remaining steps and is printed and sent to Crashlytics.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.di.AppComponent;
import com.zensatra.enterprise.di.DaggerAppComponent;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.LocaleManager;
import com.zensatra.enterprise.supportClasses.easylogin.EasyLogin;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.referral.Branch;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class ApplicationClass extends MultiDexApplication implements HasAndroidInjector {
    /**
     * Static, so one map lives for the whole process and is shared by every caller. Nothing in
     * this class fills it.
     */
    public static HashMap<String,String> wordsTranslations = new HashMap<>();
    public static Cursor wordsLearnedCursor,wordsLeftCursor;

    /**
     * Starts as false in every new process and changes only through `setSyncSuccessful`.
     */
    private static boolean IS_SYNC_SUCCESSFUL = false;
    @Inject DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Assigned in `onCreate` only after injection succeeds, so `getContext` returns null before
     * that point or if the build throws.
     */
    static ApplicationClass mContext ;
    /**
     * Toggled only by `activityResumed` and `activityPaused`. Callers must pair those calls for
     * the flag to track the foreground screen.
     */
    private static boolean activityVisible;

    public static boolean isSyncSuccessful() {
        return IS_SYNC_SUCCESSFUL;
    }

    public static void setSyncSuccessful(boolean isSyncSuccessful) {
        IS_SYNC_SUCCESSFUL = isSyncSuccessful;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static ApplicationClass getContext(){
        return  mContext;
    }



    @Override
    protected void attachBaseContext(Context base) {
        // The locale wrapper is applied before `super` receives the context, so every resource
        // lookup through this application uses the stored language.
        super.attachBaseContext(LocaleManager.setLocale(base));
        MultiDex.install(this);
    }



    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reapplies the stored locale, because a configuration change can bring back the system
        // locale.
        LocaleManager.setLocale(this);
    }



    @Override
    public void onCreate() {
        // Registered ahead of `super.onCreate` and outside the try block, so CleverTap lifecycle
        // tracking stays in place even if a later setup step throws.
        ActivityLifecycleCallback.register(ApplicationClass.this);
        super.onCreate();
        try {
            AppComponent.Builder builder = DaggerAppComponent.builder();
            builder.application(this);
            // `inject` fills `androidInjector`, which `androidInjector()` hands to Dagger for
            // activities and fragments.
            builder.build().inject(this);
            mContext = this;

            ServerHelper.useBranchSetting(Branch.getAutoInstance(this));

            FacebookSdk.setApplicationName("zensatra");

            String language = StoreRetrieveDetails.getInstance().getLang();
            // The saved language is applied only when one is stored. An empty value leaves the
            // device locale in place.
            if(!language.equals(""))
                Constants.setLocale(this, language);

            EasyLogin.initialize();

            // Firebase is initialized before the messaging and in-app messaging instances below
            // are requested.
            FirebaseApp.initializeApp(this);

            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            FirebaseInAppMessaging firebaseInAppMessaging = FirebaseInAppMessaging.getInstance();
            firebaseInAppMessaging.setAutomaticDataCollectionEnabled(true);
            firebaseInAppMessaging.setMessagesSuppressed(false);

            // The metrica API key comes from the `testing` string resource. Activation must happen
            // before auto tracking and push setup.
            final YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getApplicationContext().getResources().getString(R.string.testing)).build();
            YandexMetrica.activate(getApplicationContext(), config);

            YandexMetrica.enableActivityAutoTracking(this);
            YandexMetricaPush.init(getApplicationContext());

            Timber.plant(new ReleaseTree());
            // Stored in a static on `Constants` so other classes can send CleverTap events without
            // looking the instance up again.
            Constants.CleverTapInstance= CleverTapAPI.getDefaultInstance(getApplicationContext());
            Constants.CleverTapInstance.enableDeviceNetworkInfoReporting(true);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

    }

    /**
     * Gets the default {@link Tracker} for this {@link ApplicationClass}.
     * @return tracker
     */
    private Tracker mTracker;
    synchronized public Tracker getDefaultTracker() {
        try {
            // The tracker is created lazily on the first call and reused afterwards. If creation
            // throws, null is returned and `mTracker` stays null, so the next call tries again.
            if (mTracker == null) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
                mTracker = analytics.newTracker("UA-XXXXXXXX-X");
            }

            return mTracker;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }
}
