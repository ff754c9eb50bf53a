/*
 * Hosts the shuffle game screen. On a fresh start it reads the launch extras into fields and puts
 * the intro fragment into the container. A back press first asks the player to confirm before
 * leaving. The topic, road-map position, zone name and set id read in onCreate are used only by
 * the confirm handler, to choose where the player goes back to. The public fields are shared
 * state, and this code sets only isRetry and vocabTopic.
 */
package com.zensatra.enterprise.game.shuffleGame;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.R;

public class ShuffleActivity extends BaseFragmentActivity {

    /**
     * True only when the "name" extra is exactly "retry". A missing extra defaults to "", which
     * gives false.
     */
    public boolean isRetry = false;
    public String vocabTopic;
    public String questionIds = "";
    List<String> correctQIds = new ArrayList<>();
    public ArrayList<ProgressRequestModelGameQuestionsItem> progressRequestModelGameQuestionsItems = new ArrayList<>();
    private GameViewModel viewModel;
    private int fromRoadMapPosition;
    private String zoneName;
    private String roadMapSetId;

    @Override
    public void onBackPressed() {

        // With cancelable off, only the two buttons can close the dialog.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);
        pDialog.setTitleText((String) getResources().getText(2131821390));
        pDialog.setContentText((String) getResources().getText(2131820647));
        pDialog.setConfirmText((String) getResources().getText(2131821099));
        pDialog.setCancelText((String) getResources().getText(2131820756));
        // Cancel plays the click sound and closes the dialog, so the player stays in the game.
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            Constants.playRawFile(2131755018);
            sweetAlertDialog.dismissWithAnimation();
        });

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            Constants.playRawFile(2131755018);

            // The view model is called before navigating away. viewModel is assigned in onCreate,
            // which always runs before a back press can happen.
            viewModel.ignoreData();

            sweetAlertDialog.dismissWithAnimation();

            Intent intent = null;
            // The destination is picked in this order. A non-empty topic goes to the games list on
            // tab 4 with shuffle preselected. Otherwise, a road-map launch goes home on tab 1,
            // carrying the position, zone and set id. Any other launch goes home on tab 0 with
            // tabs shown. For example, a null topic with fromRoadMap true opens the home screen on
            // tab 1 with hasFailed true.
            if (vocabTopic != null && !vocabTopic.equals("")) {
                intent = new Intent(ShuffleActivity.this, AllGamesActivity.class);
                intent.putExtra("tabSelected", 4);
                intent.putExtra("openGame", "shuffle");
            } else {
                if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                    intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabSelected", 1);
                    intent.putExtra("fromRoadMap", true);
                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                    intent.putExtra("zoneName", zoneName);
                    intent.putExtra("roadMapSetId", roadMapSetId);
                    intent.putExtra("hasFailed", true);

                } else {

                    intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabSelected", 0);
                    intent.putExtra("showTabs", true);
                    intent.putExtra("hasFailed", true);
                }
            }
            // The new screen is started before finish, so this activity leaves the back stack
            // rather than being returned to.
            startActivity(intent);
            finish();
        });

        // Any exception from show is printed and swallowed, so the back press then does nothing
        // else.
        try {
            pDialog.show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_7f01003c, R.anim.anim_7f01003c);

        setContentView(2131558932);
        isRetry = getIntent().getExtras().getString("name", "").equals("retry");
        vocabTopic = getIntent().getExtras().getString("vocabTopic");

        viewModel = new ViewModelProvider(this).get(GameViewModel.class);

        Constants.tagScreen("shuffle activity");

        // getInt returns 0 when the extra is absent, so a launch that is not from the road map
        // carries position 0.
        fromRoadMapPosition = getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = getIntent().getExtras().getString("roadMapSetId", "");

        // A fresh start opens on the intro fragment; a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new ShuffleIntroFragment());
            transaction.commit();
        }



    }
}
