/*
 * Hosts a conversation screen. From the launch extras it derives a conversation id and a database
 * set id, picks a random speaking character and a player-two drawable, then places an
 * IntroFragment in the container with these ids as arguments. One-shot layout listeners place the
 * review and proceed buttons and the slanted view at fixed fractions of the measured screen
 * height. The character and drawable id are exposed through the ConvoInterface getters. Pressing
 * back asks for confirmation, then discards the view-model data and returns to HomePageActivity
 * marked as failed.
 */
package com.zensatra.enterprise.conversation;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.SlantingView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class ConversationActivity extends BaseFragmentActivity implements ConvoInterface {

	/**
	 * Passed on to the fragment only when the launch extras included it.
	 */
	String originalSetId;
	/**
	 * Holds the launch "setId" at first; onCreate then replaces it with the id returned by
	 * DatabaseHelper.getAppSetID.
	 */
	String setID;
	TTSManager ttsManager;
	OverlayPermission overlayPermission;
	RelativeLayout playerTwo;
	RelativeLayout playerOne;
	RelativeLayout mainActivity;
	ImageButton proceedButton, reviewButton;
	SlantingView convoSlanting;
	private ConversationViewModel viewModel;
	private CharacterConvo currentCharacter;
	private int player2ID;
	/**
	 * Default conversation id, always overwritten in onCreate with the launch set id plus "CO".
	 */
	private String convoQId = "GEBL03CO";
	/**
	 * Static, so the value is shared by every instance and outlives this one. setCharacterImages
	 * sets it to false for the listed set ids and to true for any other non-null id.
	 */
	public static boolean isMale;
	private int fromRoadMapPosition;
	private String zoneName;
	private FrameLayout convoLoadingContainer;

	private String roadMapSetId;
    String startTime;
	/**
	 * Hides the loading container, then swaps an IntroFragment into the container. It returns
	 * early when the activity is finishing or destroyed, because a transaction on a dead activity
	 * cannot be committed. commitAllowingStateLoss lets the commit go through even after state has
	 * been saved, at the cost of that fragment state possibly being lost.
	 */
	private void replaceConvoFragment() {

		convoLoadingContainer.setVisibility(View.GONE);
		FragmentManager fm = getSupportFragmentManager();

		if (isFinishing() || isDestroyed())
			return;

		// create new fragment transaction
		FragmentTransaction ft = fm.beginTransaction();
		// create IntroFragment instance here
		Fragment convoFragment = new IntroFragment();
		//create a replacement for the FrameLayout with fragment id
		//method is replace(replacement_id, fragment_object)
		Bundle bundle = new Bundle();
		// "DBSetID" carries the database-mapped set id, while "convo_string" carries the id built
		// from the raw launch set id.
		bundle.putString("convo_string", convoQId);
		if(originalSetId != null) {
			bundle.putString("original_setId", originalSetId);
		}

        bundle.putString("DBSetID", setID);


        convoFragment.setArguments(bundle);
		ft.replace(us.zoom.androidlib.R.id.container, convoFragment);
		//commit the transaction and launch fragment
		ft.commitAllowingStateLoss();
	}

	/**
	 * Gender comes from the complete user model, with the stored user gender as the fallback when
	 * it is null. The set id then picks the character list and the player-two drawable. After that
	 * the images are loaded, the controls are positioned and the fragment is shown.
	 */
	private void setCharacterImages(String setId) {
		ImageView player1 = findViewById(R.id.player1);
		ImageView player2 = findViewById(R.id.player2);

		StoreRetrieveDetails appConstants= StoreRetrieveDetails.getInstance();
		String gender = appConstants.getUserModelComplete().getGender();
		if(gender == null) {
			gender = appConstants.getUserGender();
		}
		if (setId!=null) {
			// The listed set ids draw from the three female characters and any other non-null id
			// draws from the five male ones. nextInt(size) returns an index in [0, size), so the
			// female list yields 0, 1 or 2.
			switch (setId) {
				case "HOEL02":
				case "HOEL07":
				case "HOEL12":
				case "HOPL02":
				case "HOPL09":
				case "HOPL14":
				case "HOPL20":
				case "HOIL03":
				case "HOIL04":
				case "HOPL10":
				case "REEL01":
				case "REEL02":
				case "REEL05":
				case "REEL06":
				case "REPL01":
				case "REPL02":
				case "REPL04":
				case "REPL16":
				case "REIL03":
				case "REIL12":
				case "REIL14":
				case "REIL18":
				case "BPIL05":
				case "BPIL06":
				case "BPIL11":
				case "BPIL18":
				case "GEBL03":
				case "GEBL46":
				case "GEEL09":
				case "GEPL21":
					ArrayList<CharacterConvo> characters = setFemaleImages();
					Random rand = new Random();
					int maxNumber = characters.size();
					currentCharacter = characters.get(rand.nextInt(maxNumber));
					isMale = false;
					break;
				default:
					ArrayList<CharacterConvo> characters1 = setMaleImages();
					Random rand1 = new Random();
					int maxNumber1 = characters1.size();
					currentCharacter = characters1.get(rand1.nextInt(maxNumber1));
					isMale = true;
					break;
			}
		}

		if(setId != null) {
			// The first two characters of the id choose the drawable family; for example, "REPL04"
			// gives "RE". Within each family the female drawable is used only when gender equals
			// "female" exactly, because the comparison is case-sensitive. So "Female" or "male"
			// both get the male drawable.
			String movieId = setId.substring(0, 2);
			switch (movieId) {
				case "HO":
					if(gender.equals("female")) {
						player2ID = R.drawable.player2_honor_female;
					} else {
						player2ID = R.drawable.player2_honor_male;
					}
					break;

				case "RE":
					if(gender.equals("female")) {
						player2ID = R.drawable.player2_redemption_female;
					} else {
						player2ID = R.drawable.player2_redemption_male;
					}
					break;
				default:
					if(gender.equals("female")) {
						player2ID = R.drawable.player2_female;
					} else {
						player2ID = R.drawable.player2_male;
					}
					break;
			}
		}
		// The player-one image is the chosen character's neutral drawable.
		Picasso.get().load(player2ID).into(player2);
		Picasso.get().load(currentCharacter.getmIdNeutral()).into(player1);

		// The listener removes itself on its first call, so it runs once, after layout has given
		// mainActivity a real height (before layout, getHeight returns 0). For example, a height
		// of 1000 px gives the review button a top margin of 840. The proceed button receives the
		// same params object, so both buttons share those margins.
		mainActivity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mainActivity.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) reviewButton.getLayoutParams();
				buttonParams.setMargins(buttonParams.leftMargin, (int) (mainActivity.getHeight() * 0.84),
						buttonParams.rightMargin, buttonParams.bottomMargin);
				reviewButton.setLayoutParams(buttonParams);

				proceedButton.setLayoutParams(buttonParams);
			}
		});

		// Same one-shot pattern for the slanted view, with its top margin at 85% of the screen
		// height; 1000 px gives 850.
		convoSlanting.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				convoSlanting.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) convoSlanting.getLayoutParams();
				buttonParams.setMargins(buttonParams.leftMargin, (int) (mainActivity.getHeight() * 0.85),
						buttonParams.rightMargin, buttonParams.bottomMargin);
				convoSlanting.setLayoutParams(buttonParams);
			}
		});

		replaceConvoFragment();
	}

	/**
	 * Three female characters, each created with true as the first argument.
	 */
	private ArrayList<CharacterConvo> setFemaleImages() {
		ArrayList<CharacterConvo> chars = new ArrayList<>();

		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_female_honor1_awk,R.drawable.player1_female_honor1_h,R.drawable.player1_female_honor1_h));
		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_female_honor3_awk,R.drawable.player1_female_honor3_h,R.drawable.player1_female_honor3_h));
		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_female_redeem2_awk,R.drawable.player1_female_redeem2_h,R.drawable.player1_female_redeem2_h));

		return chars;
	}

	/**
	 * Five male-list characters: the first is created with false as the first argument and the
	 * other four with true.
	 */
	private ArrayList<CharacterConvo> setMaleImages() {
		ArrayList<CharacterConvo> chars = new ArrayList<>();

		chars.add(CharacterConvo.newInstance(false,R.drawable.player1_cw_honor1_s,R.drawable.player1_cw_honor1_h,R.drawable.player1_cw_honor1_h));

		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_eng_bpy1_c,R.drawable.player1_eng_bpy1_h,R.drawable.player1_eng_bpy1_h));
		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_eng_honor1_c,R.drawable.player1_eng_honor1_h,R.drawable.player1_eng_honor1_h));
		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_eng_vp1_c,R.drawable.player1_eng_vp1_h,R.drawable.player1_eng_vp1_h));
		chars.add(CharacterConvo.newInstance(true,R.drawable.player1_hi_redeem2_c,R.drawable.player1_hi_redeem2_h,R.drawable.player1_hi_redeem2_h));

		return chars;
	}

	public CharacterConvo getCharacter() {
		return  currentCharacter;
	}

	/**
	 * The drawable resource chosen in setCharacterImages, or 0 if that method never assigned one.
	 */
	@Override
	public int getUserCharacterID() {
        return player2ID;
	}

	@Override
	public void onBackPressed() {
		// A non-cancelable dialog: touching outside it or pressing back again does not close it,
		// so the user must pick yes or no.
		try {
			final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ConversationActivity.this,
					SweetAlertDialog.WARNING_TYPE);
			sweetAlertDialog.setCancelable(false);
			sweetAlertDialog.showCancelButton(true);
			sweetAlertDialog.setTitleText((String) getResources().getText(R.string.try_again_back));
			sweetAlertDialog.setContentText((String) getResources().getText(R.string.try_again_back_content));
			sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yes));
			sweetAlertDialog.setCancelText((String) getResources().getText(R.string.no));
			sweetAlertDialog.setCancelClickListener(sDialog -> {
				Constants.playRawFile(R.raw.button_click_sound);
				sDialog.dismissWithAnimation();
			});
			sweetAlertDialog.setConfirmClickListener(sDialog -> {
				Constants.playRawFile(R.raw.button_click_sound);
				// Confirming discards the view-model data before leaving, and the intent always
				// carries hasFailed = true.
				viewModel.ignoreData();
				sDialog.dismissWithAnimation();

				Intent intent = new Intent(ConversationActivity.this, HomePageActivity.class);

				// Launched from the road map: the intent selects tab 1 and passes back the
				// position, zone name and road-map set id so the home page can return there. Any
				// other launch only asks the home page to show its tabs.
				if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("fromRoadMap", false)) {
					intent.putExtra("tabSelected", 1);
					intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
					intent.putExtra("zoneName", zoneName);
					intent.putExtra("roadMapSetId", roadMapSetId);
					intent.putExtra("fromRoadMap", true);
				} else {
					intent.putExtra("showTabs", true);
				}
				intent.putExtra("hasFailed", true);


				try {
					startActivity(intent);
					// finish() runs after startActivity so that this screen leaves the back stack.
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
            });
			sweetAlertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is set before setContentView so the first layout already uses the
		// whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.fadein, R.anim.fadein);
		setContentView(R.layout.conversationrevisit_layout);
		Constants.tagScreen("conversation activity page");
		viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
		overlayPermission = OverlayPermission.newInstance();
		ttsManager= TTSManager.getInstance(this);

		// These two lines read the extras without a null check, so this activity expects to be
		// launched with extras present.
		setID = (String) getIntent().getExtras().get("setId");
		originalSetId = (String) getIntent().getExtras().get("original_setId");

        startTime = Constants.getCurrentTime();

		// Built from the raw launch id before the next line maps setID; for example, "GEBL03"
		// becomes "GEBL03CO". Swapping the two lines would build the id from the mapped value
		// instead.
		convoQId = setID+"CO";

		setID = DatabaseHelper.getInstance().getAppSetID(setID);

		playerOne = (RelativeLayout) findViewById(R.id.player_one_layout);
		fromRoadMapPosition = (getIntent().getExtras() != null) ? getIntent().getExtras().getInt("fromRoadMapPosition") : 0;
		zoneName = (getIntent().getExtras() != null) ? getIntent().getExtras().getString("zoneName") : "";
		roadMapSetId = getIntent().getExtras().getString("roadMapSetId");
		playerTwo = (RelativeLayout) findViewById(R.id.player_two_layout);
		convoSlanting = (SlantingView) findViewById(R.id.slantview);
		mainActivity = (RelativeLayout) findViewById(R.id.coversation_activity);
		reviewButton = (ImageButton) findViewById(R.id.review_button);
		proceedButton = (ImageButton) findViewById(R.id.proceed_button);
		convoLoadingContainer = findViewById(R.id.conversation_load);

		// Runs after every view lookup above, because it uses mainActivity, reviewButton,
		// proceedButton, convoSlanting and convoLoadingContainer.
		setCharacterImages(setID);

		mainActivity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mainActivity.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) reviewButton.getLayoutParams();
				buttonParams.setMargins(buttonParams.leftMargin, (int) (mainActivity.getHeight() * 0.84),
						buttonParams.rightMargin, buttonParams.bottomMargin);
				reviewButton.setLayoutParams(buttonParams);

				proceedButton.setLayoutParams(buttonParams);
			}
		});

		convoSlanting.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				convoSlanting.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) convoSlanting.getLayoutParams();
				buttonParams.setMargins(buttonParams.leftMargin, (int) (mainActivity.getHeight() * 0.85),
						buttonParams.rightMargin, buttonParams.bottomMargin);
				convoSlanting.setLayoutParams(buttonParams);
			}
		});

		replaceConvoFragment();
	}

	@Override
	public void onDestroy() {
		// Speech is stopped before super.onDestroy so it does not keep playing after the screen is
		// gone.
		if(ttsManager != null){
			ttsManager.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Runtime permission results are handled only on API 23 and above, where
		// checkSelfPermission and shouldShowRequestPermissionRationale exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// If no permission was reported, or the first one is now granted, the overlay dialog
			// only gets a dismiss listener. A denial shows its alert dialog instead: with an empty
			// message and false when a rationale may still be shown, or with the grant_permission
			// text and true otherwise.
			if (permissions.length <= 0 || checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
				overlayPermission.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (!isFinishing())
						{
							overlayPermission.dismiss();
						}
					}
				});
			} else {

				if (grantResults.length >= 1) {

					if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(permissions[0])) {
							//"Never ask again" option not checked
							overlayPermission
									.showAlertDialog("", ConversationActivity.this
											, permissions[0], false);
						} else {
							//"Never ask again" option is checked or shouldShowRequestPermissionRationale() will always return false
							overlayPermission.showAlertDialog(getResources().getText(R.string.grant_permission).toString(), ConversationActivity.this, permissions[0], true);

						}
					} else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						overlayPermission.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								// The dismiss call is skipped while the activity is finishing.
								if (!isFinishing())
								{
									overlayPermission.dismiss();
								}
							}
						});
					}
				}
			}
		}

	}

	@Override
	protected void onResume() {
		// Only delegates to the superclass.
		super.onResume();
	}


	/**
	 * Applies one visibility value (for example View.VISIBLE or View.GONE) to player one's
	 * balloon, image and container together.
	 */
	public void setPlayer1Visibility(int visibility) {
		findViewById(R.id.balloon1).setVisibility(visibility);
		findViewById(R.id.player1).setVisibility(visibility);
		playerOne.setVisibility(visibility);
	}

	public void setPlayer2Visibility(int visibility) {
		// Same as setPlayer1Visibility, for player two's balloon, image and container.
		findViewById(R.id.balloon2).setVisibility(visibility);
		findViewById(R.id.player2).setVisibility(visibility);
		playerTwo.setVisibility(visibility);
	}

}
