/*
 * Runs one hot seat game session: it loads the question set for the requested set id, sizes the
 * two background images from the screen height, and shows the intro fragment in the container.
 * Back presses open a confirmation dialog instead of leaving, and confirming sends the player to
 * the home page with the game marked as failed. The public question list is filled here for the
 * hosted fragments to read, and it stays null if loading throws.
 */
package com.zensatra.enterprise.hotSeat;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.RevealFrameLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotSeatActivity extends BaseFragmentActivity {
	private RevealFrameLayout activityPage;
	private ImageView bg1, bg2;
	private int screenHeight;
	public ArrayList<GameModel> questionSet;

	@Override
	public void onBackPressed() {
		// Leaving the game needs explicit confirmation, so back does nothing until the dialog's
		// confirm button is pressed.
		SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
		dialog.setCancelable(false);
		dialog.showCancelButton(true);
		dialog.setTitleText((String) getResources().getText(R.string.dialog_conf_Title));
		dialog.setContentText((String) getResources().getText(R.string.end_game_SubTitle));
		dialog.setConfirmText((String) getResources().getText(R.string.dialog_Yes));
		dialog.setCancelText((String) getResources().getText(R.string.dialog_No));
		// Cancelling only logs the tap, plays the click sound and closes the dialog, so the game
		// keeps running.
		dialog.setCancelClickListener(warning -> {
			Map<String, Object> params = new HashMap<>();
			params.put("name", "cancel(popup)");
			params.put("parent", "HotSeatActivity");
			Constants.tagEvent("button", params);
			Constants.playRawFile(R.raw.interface_click);
			warning.dismissWithAnimation();
		});
		dialog.setConfirmClickListener(warning -> {
			Map<String, Object> params = new HashMap<>();
			params.put("name", "confirm(popup)");
			params.put("parent", "HotSeatActivity");
			Constants.tagEvent("button", params);
			Constants.playRawFile(R.raw.interface_click);
			warning.dismissWithAnimation();
			Intent intent = new Intent(this, HomePageActivity.class);
			// When the game was launched from the road map, the home page is opened on tab 1 and
			// given back the road map position, zone and set so it can return to that spot;
			// otherwise it is asked to show its tabs.
			if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
				intent.putExtra("tabSelected", 1);
				intent.putExtra("fromRoadMap", true);
				intent.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
				intent.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
				intent.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId", ""));
			} else intent.putExtra("showTabs", true);
			// Set on both paths, so quitting always counts as a failure.
			intent.putExtra("hasFailed", true);
			startActivity(intent);
			// Finishing removes this activity so back from the home page cannot return to the
			// abandoned game.
			finish();
		});
		// A failure to show the dialog is only printed, and the back press then has no effect.
		try {
			dialog.show();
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
		setContentView(R.layout.activity_hot_seat);
		activityPage = findViewById(R.id.activityPage);
		bg1 = findViewById(R.id.img_bg_xml);
		bg2 = findViewById(R.id.img_bg_collapsed_xml);
		// The "HT" suffix picks the hot seat variant of the set, so a set_id of "ABC" loads
		// "ABCHT"; the default applies only when the extra is absent.
		String setId = getIntent().getExtras().getString("set_id", "GEBL03") + "HT";
		try {
			questionSet = GameModel.hotSeatModel(setId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		// Heights are set after the first layout pass, and the listener removes itself so it runs
		// once. On a 2000 px screen, bg1 becomes 800 px and bg2 600 px, using integer division.
		activityPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				activityPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				bg1.getLayoutParams().height = screenHeight * 40 / 100;
				bg1.invalidate();
				bg1.requestLayout();
				bg2.getLayoutParams().height = screenHeight * 30 / 100;
				bg2.invalidate();
				bg2.requestLayout();
			}
		});
		Bundle bundle = new Bundle();
		bundle.putString("set_id", setId);
		Fragment newFragment = new HotSeatIntroFragment();
		newFragment.setArguments(bundle);
		// On recreation the fragment manager restores the existing fragment, so adding another
		// here would stack a duplicate intro.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.hotSeat_Container, newFragment);
			transaction.commitAllowingStateLoss();
		}
	}
}
