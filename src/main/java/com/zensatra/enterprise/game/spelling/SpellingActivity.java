/*
 * Runs the spelling game screen. onCreate goes fullscreen, copies launch extras into fields
 * (road-map position, zone name, road-map set id, retry flag, vocab topic) and gets the
 * activity-scoped GameViewModel. On first creation it puts SpellingIntroFragment into the
 * container. The back button asks for confirmation. A confirm calls gameViewModel.ignoreData,
 * opens one of three screens chosen from vocabTopic and the "fromRoadMap" extra, and finishes this
 * activity.
 */
package com.zensatra.enterprise.game.spelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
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

public class SpellingActivity extends BaseFragmentActivity {

	RelativeLayout container;

	/**
	 * This is true only when the "name" extra equals "retry". A missing extra gives "" and so
	 * false.
	 */
	public boolean isRetry = false;
	public String questionIds = "";
	public ArrayList<ProgressRequestModelGameQuestionsItem> progressRequestModelGameQuestionsItems = new ArrayList<>();
	List<String> correctQIds = new ArrayList<>();
	public String vocabTopic;
	/**
	 * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
	 * changes.
	 */
	GameViewModel gameViewModel;
	private String roadMapSetId;
	private int fromRoadMapPosition;
	private String zoneName;

	@Override
	public void onBackPressed() {
		SweetAlertDialog yesNoDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
		// The dialog cannot be cancelled, so only its two buttons close it.
		yesNoDialog.setCancelable(false);
		yesNoDialog.showCancelButton(true);
		yesNoDialog.setTitleText((String) getResources().getText(2131821390));
		yesNoDialog.setContentText((String) getResources().getText(2131820647));
		yesNoDialog.setConfirmText((String) getResources().getText(2131821099));
		yesNoDialog.setCancelText((String) getResources().getText(2131820756));
		yesNoDialog.setCancelClickListener(sweetAlertDialog -> {
			// NO button clicked
			Constants.playRawFile(2131755018);
			sweetAlertDialog.dismissWithAnimation();
		});

		yesNoDialog.setConfirmClickListener(sweetAlertDialog -> {
			// YES button clicked
			Constants.playRawFile(2131755018);
			gameViewModel.ignoreData();
			Intent go;
			sweetAlertDialog.dismissWithAnimation();
			// A non-empty vocabTopic takes priority over fromRoadMap. For example, vocabTopic
			// "animals" with fromRoadMap true still opens AllGamesActivity on tab 4 with openGame
			// "spelling".
			if (vocabTopic != null && !vocabTopic.equals("")) {
				go = new Intent(this, AllGamesActivity.class);
				go.putExtra("tabSelected", 4);
				go.putExtra("openGame", "spelling");
			} else if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
				go = new Intent(this, HomePageActivity.class);
				go.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
				go.putExtra("tabSelected", 1);
				go.putExtra("fromRoadMap", true);
				go.putExtra("fromRoadMapPosition", fromRoadMapPosition);
				go.putExtra("zoneName", zoneName);
				go.putExtra("roadMapSetId", roadMapSetId);
				// Both home-page routes pass hasFailed true. The road-map route also returns the
				// stored position, zone and set id.
				go.putExtra("hasFailed", true);
			} else {
				go = new Intent(this, HomePageActivity.class);
				go.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
				go.putExtra("tabSelected", 0);
				go.putExtra("showTabs", true);
				go.putExtra("hasFailed", true);
			}
			startActivity(go);
			// Finishing removes this activity, so pressing back on the new screen does not return
			// to the game.
			finish();
		});
		// If show() throws, the exception is printed and no dialog appears, so that back press
		// does nothing.
		try {
			yesNoDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.anim_7f01003c, R.anim.anim_7f01003c);
		setContentView(2131558938);
		Constants.tagScreen("spellings activity");
		gameViewModel = new ViewModelProvider(this).get(GameViewModel.class);
		// The value is read but its result is discarded.
		getIntent().getExtras().getInt("badgePosition", -1);
		// With no default given, a missing extra gives 0.
		fromRoadMapPosition = getIntent().getExtras().getInt("fromRoadMapPosition");
		zoneName = getIntent().getExtras().getString("zoneName", "");
		roadMapSetId = getIntent().getExtras().getString("roadMapSetId", "");
		isRetry = getIntent().getExtras().getString("name", "").equals("retry");
		vocabTopic = getIntent().getExtras().getString("vocabTopic");
		container = findViewById(R.id.container);
		// After recreation the fragment manager restores the existing intro fragment, so adding it
		// again here would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.container, new SpellingIntroFragment());
			fragmentTransaction.commit();
		}
	}

}
