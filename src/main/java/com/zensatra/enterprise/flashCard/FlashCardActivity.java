/*
 * Runs a full-screen flash-card session: onCreate builds a set id from the launching intent, loads
 * the questions for it into questionSet, records the screen size, and shows FlashCardIntroFragment
 * in the container. A one-shot layout listener then sizes the header and question card as
 * percentages of that screen size. The back key asks for confirmation before leaving for
 * HomePageActivity. Permission results are routed to the shared OverlayPermission dialog, which
 * onCreate must create before any result arrives.
 */
package com.zensatra.enterprise.flashCard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import us.zoom.androidlib.R;

public class FlashCardActivity extends BaseFragmentActivity {

    /**
     * Public so hosted fragments can read it; stays null if loading the set in onCreate throws.
     */
    public ArrayList<GameModel> questionSet;
    public OverlayPermission overlayPermission;
    private FrameLayout fcQuestionBg;
    private RelativeLayout themeLayout;
    private LinearLayout fcCommonTop;
    /**
     * Pixel size of the display, captured in onCreate before the layout listener reads it.
     */
    int screenHeight, screenWidth;

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; only the dialog's confirm button navigates
        // away.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        // Not cancelable, so touching outside or pressing back again cannot dismiss it; the user
        // must choose yes or no.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText((String) getResources().getText(R.string.are_you_sure));
        sweetAlertDialog.setContentText((String) getResources().getText(R.string.you_want_to_quit));
        sweetAlertDialog.setConfirmText((String) getResources().getText(R.string.yes));
        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.no));
        // Cancel only logs the tap, plays the click sound and closes the dialog, leaving the
        // session running.
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            Map<String, Object> prop = new HashMap<>();
            prop.put("name", "cancel(popup)");
            prop.put("parent", "FlashCardActivity");
            Constants.tagEvent("button", prop);
            Constants.playRawFile(R.raw.tap);
            sweetAlertDialog1.dismissWithAnimation();
        });
        // Confirm logs the tap, then rebuilds the home-screen intent from the extras this activity
        // was launched with.
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            Map<String, Object> prop = new HashMap<>();
            prop.put("name", "confirm(popup)");
            prop.put("parent", "FlashCardActivity");
            Constants.tagEvent("button", prop);
            Constants.playRawFile(R.raw.tap);
            sweetAlertDialog12.dismissWithAnimation();
            Intent intent = new Intent(FlashCardActivity.this, HomePageActivity.class);
            // Sessions started from the road map return to tab 1 with the road-map position, zone
            // and set id carried back; otherwise the home page is told to show its tabs.
            if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                intent.putExtra("tabSelected", 1);
                intent.putExtra("fromRoadMap", true);
                intent.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                intent.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
                intent.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId", ""));
            } else {
                intent.putExtra("showTabs", true);
            }
            // Set on both paths, so leaving early is reported the same way whether or not the user
            // came from the road map.
            intent.putExtra("hasFailed", true);
            startActivity(intent);
            FlashCardActivity.this.finish();
        });
        // Showing is wrapped so a failure, such as the window already being gone, only prints a
        // stack trace instead of crashing.
        try {
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // same animation for enter and exit
        overridePendingTransition(R.anim.anim_7f01003c, R.anim.anim_7f01003c);
        setContentView(R.layout.activity_flashcard);
        // The incoming id gets "FL" appended before loading, e.g. "X1" becomes "X1FL"; the
        // suffixed id is also what the intro fragment receives.
        String setId = getIntent().getExtras().getString("set_id", "GEBL03");
        setId = setId + "FL";
        // A loading failure is only printed, so the activity still opens with questionSet left
        // null.
        try {
            this.questionSet = GameModel.flashCardModel(setId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        overlayPermission = OverlayPermission.newInstance();
        fcQuestionBg = findViewById(R.id.fcQuestionBg);
        themeLayout = findViewById(R.id.themeLayout);
        fcCommonTop = findViewById(R.id.fcCommonTop);
        // Kept invisible here; the listener below only resizes it, so something else must make it
        // visible.
        fcQuestionBg.setVisibility(View.INVISIBLE);
        themeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // size the header and question card relative to the screen once laid out
                        themeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Integer percentages of screen height, e.g. on a 1080x1920 screen the
                        // header is 134 px tall and the card sits at y=307, 768 px tall and 972 px
                        // wide.
                        fcCommonTop.getLayoutParams().height = (screenHeight * 7) / 100;
                        fcCommonTop.requestLayout();
                        fcCommonTop.invalidate();
                        fcQuestionBg.setY((screenHeight * 16) / 100);
                        fcQuestionBg.getLayoutParams().height = (screenHeight * 40) / 100;
                        fcQuestionBg.getLayoutParams().width = (screenWidth * 90) / 100;
                        fcQuestionBg.requestLayout();
                        fcQuestionBg.invalidate();
                    }
                });

        Fragment fragment;
        Bundle data = new Bundle();
        data.putString("set_id", setId);
        fragment = new FlashCardIntroFragment();
        fragment.setArguments(data);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace clears anything already in the container, and the state-loss commit lets the
        // transaction run even if state was already saved.
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runtime permission checks exist only from API 23, so older devices skip all handling.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only the first requested permission is examined; the branch is taken when that
            // permission is still not granted.
            if (permissions.length > 0 && permissions[0] != null
                    && !(checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED)) {

                if (grantResults.length >= 1) {

                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {


                        // If the system will still show a rationale, the dialog opens with an
                        // empty message and non-blocked mode; otherwise the user chose not to be
                        // asked again, so the access-blocked text is shown.
                        if (shouldShowRequestPermissionRationale(permissions[0])) {

                            overlayPermission.showAlertDialog("", FlashCardActivity.this, permissions[0], false);

                        } else {

                            overlayPermission.showAlertDialog(getResources().getText(R.string.access_blocked).toString(), FlashCardActivity.this, permissions[0], true);

                        }

                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        // On a grant, only a dismiss listener is attached, which dismisses the
                        // overlay dialog unless the activity is finishing.
                        overlayPermission.setOnDismissListener(dialog -> {

                            if (!FlashCardActivity.this.isFinishing()) {

                                overlayPermission.dismiss();

                            }

                        });
                    }

                }

            } else {

                // When the permission already holds, the same finishing-aware dismiss listener is
                // attached.
                overlayPermission.setOnDismissListener(dialog -> {

                    if (!FlashCardActivity.this.isFinishing()) {

                        overlayPermission.dismiss();

                    }
                });

            }
        }
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass; nothing is reloaded when the activity returns to the
        // foreground.
        super.onResume();
    }

}
