/*
 * Hosts the mobile sign-in screen and finishes the flow. On a fresh start onCreate puts
 * SignInUsingMobile into the container. handleSignInResult asks MobileVerificationViewModel to
 * update the user's data; on success it updates progress and opens ZensatraTalkActivity with a
 * true flag. Repeated null results, an exception or the back button open ZensatraTalkActivity
 * without that flag. mobileVerificationViewModel is assigned only in getViewModel, so that must
 * run before handleSignInResult.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ActivityMobileVerificationBinding;
import com.zensatra.enterprise.onboarding.SignInUsingMobile;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.MobileVerificationViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

public class MobileVerificationActivity extends BaseActivity<ActivityMobileVerificationBinding, MobileVerificationViewModel> implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    ViewModelFactory viewModelFactory;
    MobileVerificationViewModel mobileVerificationViewModel;
    /**
     * Counts null update responses for this activity instance. It is never reset, so the limit
     * covers all calls together.
     */
    private int retryCount = 0;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_verification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        SignInUsingMobile signInUsingMobile = new SignInUsingMobile();
        // Recorded on the back stack, though onBackPressed below leaves the screen instead of
        // popping this entry.
        transaction.addToBackStack("SignInUsingMobile");
        transaction.replace(getViewDataBinding().flSignInContainer.getId(), signInUsingMobile);
        // Allowing state loss lets the commit go through even after state was saved. If the
        // activity is then destroyed and restored, the transaction is lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public MobileVerificationViewModel getViewModel() {
        mobileVerificationViewModel = new ViewModelProvider(this, viewModelFactory).get(MobileVerificationViewModel.class);
        return mobileVerificationViewModel;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public void handleSignInResult() {
        try {
            // Each call, including each retry, observes a new LiveData from updateUserData.
            mobileVerificationViewModel.updateUserData().observe(this, userUpdateResponse -> {
                if (userUpdateResponse != null) {
                    ToastCompat.makeText(ApplicationClass.getContext(), "User details updated", Toast.LENGTH_LONG).show();
                    mobileVerificationViewModel.updateUserProgress();
                    startActivity(ZensatraTalkActivity.newIntent(this, true));
                    finish();
                } else if (retryCount < 4) {
                    // Retry the update a limited number of times before giving up
                    retryCount = retryCount + 1;
                    // Starting from 0, null responses raise the count to 1, 2, 3 and 4, giving up
                    // to four retries and five attempts in all. A fifth null shows the error toast
                    // and goes home.
                    handleSignInResult();
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Error updating user. Please try again", Toast.LENGTH_LONG).show();
                    loadHomePage();
                }
            });
        } catch (Exception e) {
            // The try covers only the updateUserData call and the observer registration. The
            // callback runs later, outside this block.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log("Phone num update failed?");
            mobileVerificationViewModel.checkError();
            loadHomePage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen and finishes this activity, instead of popping the
        // sign-in fragment.
        loadHomePage();
    }

    private void loadHomePage() {
        startActivity(ZensatraTalkActivity.newIntent(this));
        finish();
    }
}
