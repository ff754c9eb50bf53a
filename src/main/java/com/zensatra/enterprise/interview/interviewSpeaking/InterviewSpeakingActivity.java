/*
 * Runs the interview speaking flow. On creation it goes fullscreen, sets the shared base layout
 * and, on a fresh start only, adds InterviewSpeakingIntroFragment to the container. A back press
 * does not leave directly: it asks for confirmation, then opens HomePageActivity marked as failed
 * and finishes. Permission results are answered through the OverlayPermission dialog created in
 * onCreate.
 */
package com.zensatra.enterprise.interview.interviewSpeaking;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class InterviewSpeakingActivity extends BaseFragmentActivity {

    /**
     * Created in onCreate and used by onRequestPermissionsResult, which relies on onCreate having
     * run first.
     */
    OverlayPermission overlayPermission;
    @Override
    public void onBackPressed() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        // Not cancelable, so tapping outside or pressing back again cannot close the dialog; the
        // user must pick cancel or confirm.
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);
        pDialog.setTitleText((String) getResources().getText(R.string.title_goBack));

        pDialog.setContentText((String) getResources().getText(R.string.contentText_goBack));
        pDialog.setConfirmText((String) getResources().getText(R.string.yes));
        pDialog.setCancelText((String) getResources().getText(R.string.cancel));
        // Cancel only logs the tap, plays the click sound and closes the dialog, so the user stays
        // in the activity.
        pDialog.setCancelClickListener(sDialog -> {
            Map<String, Object> eventDetails = new HashMap<>();
            eventDetails.put("name", "cancel(popup)");
            eventDetails.put("parent", "InterviewSpeakingActivity");
            Constants.tagEvent("button", eventDetails);
            Constants.playRawFile(R.raw.click_a);
            sDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sDialog -> {
            Map<String, Object> eventDetails = new HashMap<>();
            eventDetails.put("name", "confirm(popup)");
            eventDetails.put("parent", "InterviewSpeakingActivity");
            Constants.tagEvent("button", eventDetails);
            Constants.playRawFile(R.raw.click_a);
            sDialog.dismissWithAnimation();
            Intent i = new Intent(InterviewSpeakingActivity.this, HomePageActivity.class);
            // When started from the road map, the road-map extras and tabSelected 1 are passed on
            // to the home screen; otherwise only showTabs is set.
            if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                i.putExtra("tabSelected", 1);
                i.putExtra("fromRoadMap", true);
                i.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                i.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
                i.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId", ""));
            } else {
                i.putExtra("showTabs", true);
            }
            // Set to true in both branches, so leaving through back always reports the attempt as
            // not completed; the end fragment sends false instead.
            i.putExtra("hasFailed", true);
            startActivity(i);
            finish();
        });
        // If show throws, the stack trace is printed and no dialog appears, so the back press then
        // has no effect.
        try {
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right);
        setContentView(R.layout.activity_base_fragment_layout);
        overlayPermission = OverlayPermission.newInstance();
        getIntent().getExtras().getInt("fromRoadMapPosition");
        // On recreation the fragment manager restores the existing fragment, so adding the intro
        // fragment again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction= fm.beginTransaction();
            fragmentTransaction.add(R.id.container, new InterviewSpeakingIntroFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Below Android M this method does nothing, because the runtime permission calls used here
        // are only available from that level.
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M) {
            // Only the first requested permission is examined. Its current state is checked again
            // with checkSelfPermission instead of relying on grantResults alone.
            if (permissions.length > 0 && permissions[0] != null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // When a rationale should be shown, the dialog gets an empty message and
                        // false. Otherwise it gets the mic_permission text and true.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            overlayPermission.showAlertDialog("", InterviewSpeakingActivity.this, permissions[0], false);
                        } else {
                            overlayPermission.showAlertDialog(getResources().getText(R.string.mic_permission).toString(), InterviewSpeakingActivity.this, permissions[0], true);
                        }
                    }
                    else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // On a grant, a dismiss listener is registered rather than closing
                        // anything right away. It acts only while the activity is not finishing.
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (!this.isFinishing()) {
                                overlayPermission.dismiss();
                            }
                        });
                    }
                }
            }
            else{
                // The same listener is registered when the permission is already granted or no
                // permission name was supplied.
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!this.isFinishing()) {
                        overlayPermission.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
