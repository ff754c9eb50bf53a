/*
 * Hosts the "flip" game. On first creation it puts the game's intro fragment into flip_container
 * and sets up a GameViewModel named "flip". Back press asks for confirmation. Confirming calls
 * ignoreData on the view model, logs a tagging event, and returns to the home page marked as
 * failed. Cancelling only logs the event and dismisses the dialog.
 */
package com.zensatra.enterprise.interview.flip;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class FlipActivity extends BaseFragmentActivity {
    private GameViewModel viewModel;

    @Override
    public void onBackPressed() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText((String) getResources().getText(R.string.mock_interview));
        sweetAlertDialog.setContentText((String) getResources().getText(R.string.game_exit_prompt));
        sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yes_alert));
        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.no_alert));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Both buttons send a "button" tagging event whose parent is FlipActivity, and the
                // name tells cancel from confirm.
                Map<String, Object> taggingEvent = new HashMap<>();
                taggingEvent.put("name", "cancel(popup)");
                taggingEvent.put("parent", "FlipActivity");
                Constants.tagEvent("button", taggingEvent);
                Constants.playRawFile(R.raw.acknowledgement);
                sDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // ignoreData is called before navigating away, while the view model is still
                // attached to this activity.
                viewModel.ignoreData();
                Map<String, Object> taggingEvent = new HashMap<>();
                taggingEvent.put("name", "confirm(popup)");
                taggingEvent.put("parent", "FlipActivity");
                Constants.tagEvent("button", taggingEvent);
                Constants.playRawFile(R.raw.acknowledgement);
                sDialog.dismissWithAnimation();
                Intent gotoHome = new Intent(FlipActivity.this, HomePageActivity.class);
                // The launching intent must carry extras here. From a road-map launch, the
                // position, zone name and set ID are forwarded so the home page can reopen the
                // same road-map spot on tab 1.
                if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                    gotoHome.putExtra("tabSelected", 1);
                    gotoHome.putExtra("fromRoadMap", true);
                    gotoHome.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                    gotoHome.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
                    gotoHome.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId"));
                } else {
                    gotoHome.putExtra("showTabs", true);
                }
                // hasFailed is sent on both branches, so leaving the game early always counts as a
                // failed attempt.
                gotoHome.putExtra("hasFailed", true);
                startActivity(gotoHome);
                finish();
            }
        });
        try {
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.keep_current, R.anim.keep_current);
        setContentView(R.layout.activity_flip);
        // The provider scopes the view model to this activity, so every caller that uses this
        // activity as owner gets this same instance.
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        viewModel.setGameName("flip");
        getIntent().getExtras().getInt("fromRoadMapPosition");
        // After recreation the fragment manager restores the fragments it already has. Adding the
        // intro only when bundle is null avoids stacking a second copy.
        if (bundle == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.flip_container, new FlipIntroFragment());
            fragmentTransaction.commit();
        }
    }
}
