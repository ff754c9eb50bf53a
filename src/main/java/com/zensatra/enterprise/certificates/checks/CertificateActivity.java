/*
 * Hosts the pre-test checks. It goes fullscreen, asks for microphone access through an
 * OverlayPermission dialog, and shows a row of six step icons with only the first active. The
 * icons are sized once from the width of the frame around them: a third of it for mid and end
 * tests, half of it otherwise. AudioFragment is placed in the base container as the first step.
 * Permission results either dismiss the dialog or show its alert, depending on the result and on
 * whether Android asks for a rationale.
 */
package com.zensatra.enterprise.certificates.checks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

public class CertificateActivity extends BaseFragmentActivity {

    /**
     * Created in onCreate and reused by onRequestPermissionsResult, which relies on it being set.
     */
    public OverlayPermission overlayPermission;
    private FrameLayout tickFrame1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.certificate_checks);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both the entering and the leaving animation are set to fade_out.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);

        final StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        overlayPermission = OverlayPermission.newInstance();
        // Runtime permission checks exist only from API 23. On older versions RECORD_AUDIO is
        // granted at install, so no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                overlayPermission.askForPermission(this,
                        Manifest.permission.RECORD_AUDIO);
                // The guard keeps dismiss from running on an activity that is finishing or
                // destroyed.
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing() && !isDestroyed()) {
                        overlayPermission.dismiss();
                    }
                });
            }
        }
        // The store's test status is reset to false each time this screen is created.
        storeRetrieveDetails.setStatusTest(false);

        Constants.tagScreen("certificates all checks");

        tickFrame1 = findViewById(R.id.frame1);

        final Applicant applicant = Applicant.getApplicant();

        // The first step icon is drawn active and the other five inactive.
        final ImageView [] tickMarks = new ImageView[6];
        tickMarks[0] = findViewById(R.id.tickimageView1);
        tickMarks[1] = findViewById(R.id.tickimageView2);
        tickMarks[2] = findViewById(R.id.tickimageView3);
        tickMarks[3] = findViewById(R.id.tickimageView4);
        tickMarks[4] = findViewById(R.id.tickimageView5);
        tickMarks[5] = findViewById(R.id.tickimageView6);

        Picasso.get().load(R.drawable.first_active).into(tickMarks[0]);
        Picasso.get().load(R.drawable.second_inactive).into(tickMarks[1]);
        Picasso.get().load(R.drawable.third_inactive).into(tickMarks[2]);
        Picasso.get().load(R.drawable.fourth_inactive).into(tickMarks[3]);
        Picasso.get().load(R.drawable.fifth_inactive).into(tickMarks[4]);
        Picasso.get().load(R.drawable.sixth_inactive).into(tickMarks[5]);

        Picasso.get().load(R.drawable.first_active).into(tickMarks[0]);
        Picasso.get().load(R.drawable.second_inactive).into(tickMarks[1]);
        Picasso.get().load(R.drawable.third_inactive).into(tickMarks[2]);
        Picasso.get().load(R.drawable.fourth_inactive).into(tickMarks[3]);
        Picasso.get().load(R.drawable.fifth_inactive).into(tickMarks[4]);
        Picasso.get().load(R.drawable.sixth_inactive).into(tickMarks[5]);

        // For mid and end tests, the labels for steps three, four and five are hidden.
        if (applicant.getTestType() == applicant.getMidTest() || applicant.getTestType() == applicant.getEndTest()) {
            findViewById(R.id.threeText).setVisibility(View.GONE);
            findViewById(R.id.fourText).setVisibility(View.GONE);
            findViewById(R.id.fiveText).setVisibility(View.GONE);
        }

        // The listener removes itself, so the sizes are set once, on the first layout pass.
        tickFrame1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tickFrame1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // layout is initialized, so the frame width is known
                        for(ImageView tickMark : tickMarks) {
                            // For a frame 900 px wide, each icon becomes 300x300 for mid and end
                            // tests and 450x450 for other tests; integer division drops any
                            // remainder.
                            if (applicant.getTestType() == applicant.getMidTest() || applicant.getTestType() == applicant.getEndTest()) {
                                tickMark.getLayoutParams().width = tickFrame1.getWidth() / 3;
                                tickMark.getLayoutParams().height = tickFrame1.getWidth() / 3;
                            } else {
                                tickMark.getLayoutParams().width = tickFrame1.getWidth() / 2;
                                tickMark.getLayoutParams().height = tickFrame1.getWidth() / 2;
                            }
                            tickMark.requestLayout();
                            tickMark.invalidate();
                        }
                    }
                });

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // replace removes any fragment already in R.id.base before adding AudioFragment.
        transaction.replace(R.id.base, new AudioFragment());
        transaction.commit();
    }

    /**
     * The body is empty, so the system back button does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An empty or null permissions array, or one whose first permission is already
            // granted, only sets the dismiss listener and returns.
            if (permissions.length == 0 || permissions[0] == null || checkSelfPermission(permissions[0]) ==
                    PackageManager.PERMISSION_GRANTED) {

                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing()) {
                        overlayPermission.dismiss();
                    }
                });
                return;
            }
            if (grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // When Android still wants a rationale, the alert gets an empty heading and
                    // false. Otherwise it gets the alert_untrusted_heading text and true.
                    if (shouldShowRequestPermissionRationale(permissions[0])) {

                        overlayPermission.showAlertDialog("", this, permissions[0], false);
                    } else {
                        overlayPermission.showAlertDialog(getResources()
                                .getText(R.string.alert_untrusted_heading)
                                .toString(), this, permissions[0], true);
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the permission is granted, the dialog only gets a dismiss listener, and
                    // that listener is guarded by isFinishing alone.
                    overlayPermission.setOnDismissListener(dialog -> {
                        if (!isFinishing()) {
                            overlayPermission.dismiss();
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view for this activity is sent after super.onResume, unlike in
        // CameraFragment.
        ApplicationClass application = (ApplicationClass)getApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName("certificates all Check");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
