/*
 * Base activity that applies the stored locale to its context and tags the screen by class name
 * when created. Each resume and pause is reported to `SessionManager` under the class name, so it
 * can count the visible activities. Activity results go to the shared `EasyLogin` instance before
 * normal handling. As a `TTSManager` listener it provides an empty success callback that
 * subclasses can override.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.supportClasses.LocaleManager;
import com.zensatra.enterprise.supportClasses.SessionManager;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.easylogin.EasyLogin;

/**
 * Base Object for all app activities
 *
 */
public class BaseFragmentActivity extends FragmentActivity implements TTSManager.InitListener {

    /**
     * Static, so it is shared across every activity. Nothing in this class sets it.
     */
    public static boolean ttsInitializeSuccess = false;
    private EasyLogin easyLogin;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `easyLogin` is assigned in `onCreate`, which always runs before any activity result
        // arrives.
        easyLogin.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        easyLogin = EasyLogin.getInstance();
        Constants.tagScreen(this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the increment in `onResume`. Both calls use the same class-name key.
        SessionManager.getInstance().decrementActivityCount(this.getClass().getSimpleName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionManager.getInstance().incrementActivityCount(this.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Intentionally empty. Subclasses override it to act once text-to-speech is ready.
     */
    @Override
    public void onSuccess() {
    }


}
