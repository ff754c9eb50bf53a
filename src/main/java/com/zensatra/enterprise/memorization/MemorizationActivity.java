/*
 * Hosts the memorization game. On creation it goes fullscreen, gets the activity-scoped
 * GameViewModel, names the game "memorization", and adds the intro fragment into the container on
 * a fresh start. Fragments that ask this activity for GameViewModel get the same instance. Back
 * presses open a confirmation dialog that cannot be dismissed by tapping outside it. Declining
 * only logs the tap and closes the dialog. Confirming calls ignoreData on the view model, logs the
 * tap and returns to the home page marked as failed, going back to the road map when the game was
 * opened from there.
 */
package com.zensatra.enterprise.memorization;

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

public class MemorizationActivity extends BaseFragmentActivity {

    /**
     * Created in onCreate, so both dialog listeners expect onCreate to have run before any back
     * press.
     */
    private GameViewModel viewModel;

    /**
     * Replaces the default back navigation, so the activity is left only through the confirm
     * button.
     */
    @Override
    public void onBackPressed() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);

        pDialog.setTitleText((String) getResources().getText(R.string.video_tab_text));
        pDialog.setContentText((String) getResources().getText(R.string.are_you_quit));
        pDialog.setConfirmText((String) getResources().getText(R.string.yes));
        pDialog.setCancelText((String) getResources().getText(R.string.no));
        // The game continues on this path: the tap is logged under the name "cancel", a click
        // sound plays and only the dialog closes.
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            final Map<String, Object> par = new HashMap<>();

            par.put("name", "cancel");
            par.put("popup question", (String)getResources().getText(R.string.are_you_quit));
            par.put("parent","MemorizationActivity");

            Constants.tagEvent("button", par);

            Constants.playRawFile(R.raw.click);
            sweetAlertDialog.dismissWithAnimation();

        });

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            // Runs before any navigation, while the shared view model still belongs to this
            // activity.
            MemorizationActivity.this.viewModel.ignoreData();

            final Map<String, Object> par = new HashMap<>();

            par.put("popup question", (String)getResources().getText(R.string.are_you_quit));
            par.put("name", (String)getResources().getText(R.string.yes));
            par.put("parent","MemorizationActivity");

            Constants.tagEvent("button", par);

            Constants.playRawFile(R.raw.click);
            sweetAlertDialog.dismissWithAnimation();

            Intent in = new Intent(MemorizationActivity.this, HomePageActivity.class);
            // Reading getExtras() relies on the launching intent carrying extras. Road-map
            // launches select tab 1 and copy their position, zone and set id back so the home page
            // can return to that spot; any other launch only asks for tabs to be shown.
            if(getIntent().getExtras().getBoolean("fromRoadMap",false)) {
                in.putExtra("tabSelected",1);
                in.putExtra("fromRoadMap",true);
                in.putExtra("fromRoadMapPosition",getIntent().getExtras().getInt("fromRoadMapPosition"));
                in.putExtra("zoneName",getIntent().getExtras().getString("zoneName"));
                in.putExtra("roadMapSetId",getIntent().getExtras().getString("roadMapSetId"));
            }
            else {
                in.putExtra("showTabs",true);
            }
            // Quitting is reported as a failure on both branches.
            in.putExtra("hasFailed", true);
            startActivity(in);
            finish();

        });
        // Any exception thrown while showing the dialog is printed instead of propagating out of
        // onBackPressed.
        try {
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The same fade_in animation is used for both entering and exiting.
        overridePendingTransition( R.anim.fade_in, R.anim.fade_in );
        setContentView(R.layout.activity_memorization);

        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        viewModel.setGameName("memorization");

        getIntent().getExtras().getInt("fromRoadMapPosition");

        // After a restore the fragment manager re-adds the saved fragment itself, so adding here
        // again would stack a second intro fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MemorizationIntroFragment memorizationIntroFragment = new MemorizationIntroFragment();
            transaction.add(R.id.memorization_frgament, memorizationIntroFragment);
            transaction.commit();
        }
    }
}
