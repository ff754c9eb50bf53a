/*
 * Runs the moon-walk word game screen. onCreate reads the retry flag and vocabulary topic from the
 * intent, gets the activity-scoped GameViewModel, loads up to nine questions from the database
 * into gameModels, and on a fresh start shows MoonWalkIntroFragment. A back press asks for
 * confirmation. Confirming tells the view model to ignore its data and leaves for the game list or
 * the home page, depending on how the game was entered.
 */
package com.zensatra.enterprise.game.moonWalk;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.ProgressRequestModelGameQuestionsItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.R;

public class MoonWalkActivity extends BaseFragmentActivity {

    /**
     * Rebuilt on each setGameModels call with the questions read from the cursor, newest-last rows
     * first.
     */
    public ArrayList<GameModel> gameModels = new ArrayList<>();
    public boolean isRetry = false;
    public String questionIds = "";
    public String vocabTopic;
    public ArrayList<ProgressRequestModelGameQuestionsItem> progressRequestModelGameQuestionsItems = new ArrayList<>();
    /**
     * Holds each added question's keyword; its size caps the loading loop at nine.
     */
    ArrayList<String> wordList = new ArrayList<>();
    List<String> correctQIds = new ArrayList<>();
    private GameViewModel viewModel;


    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so only the Leave or Stay buttons close it.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setCancelable(false);
        pDialog.showCancelButton(true);
        pDialog.setTitleText((String) getResources().getText(R.string.sure_cancel));
        pDialog.setContentText((String) getResources().getText(R.string.lose_coins));
        pDialog.setConfirmText((String) getResources().getText(R.string.leave));
        pDialog.setCancelText((String) getResources().getText(R.string.stay));
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            Constants.playRawFile(R.raw.click);
            sweetAlertDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            Constants.playRawFile(R.raw.click);
            // Runs before leaving so the view model drops the data gathered in this session.
            viewModel.ignoreData();
            sweetAlertDialog.dismissWithAnimation();
            Intent intent;
            // Entry by vocabulary topic returns to the game list on tab 4 with moonwalk named.
            // Otherwise the home page opens on tab 2 with the road-map extras passed back when
            // fromRoadMap is set, or on tab 1 with tabs shown when it is not. Both home-page
            // routes mark the game as failed.
            if (vocabTopic != null && !vocabTopic.equals("")) {
                intent = new Intent(this, AllGamesActivity.class);
                intent.putExtra("tabno", 4);
                intent.putExtra("openGame", "moonwalk");
            } else {
                if (getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                    intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabno", 2);
                    intent.putExtra("fromRoadMap", true);
                    intent.putExtra("fromRoadMapPosition", getIntent().getExtras().getInt("fromRoadMapPosition"));
                    intent.putExtra("zoneName", getIntent().getExtras().getString("zoneName", ""));
                    intent.putExtra("roadMapSetId", getIntent().getExtras().getString("roadMapSetId", ""));
                    intent.putExtra("hasFailed", true);
                } else {
                    intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("set_id", StoreRetrieveDetails.getInstance().getCurrentSetID());
                    intent.putExtra("tabno", 1);
                    intent.putExtra("showTabs", true);
                    intent.putExtra("hasFailed", true);

                }
            }
            startActivity(intent);
            // Finishing removes this game from the back stack, so Back from the new screen does
            // not return here.
            finish();

        });
        // If show throws, the stack trace is printed and the back press has no other effect.
        try {
            pDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moon_walk);

        // True only when the "name" extra is exactly "retry"; a missing extra reads as "" and
        // gives false.
        isRetry = getIntent().getExtras().getString("name", "").equals("retry");
        vocabTopic = getIntent().getExtras().getString("vocabTopic");
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        // Must run after vocabTopic, isRetry and viewModel are set, because it reads all three.
        setGameModels();

        // A fresh start opens on the intro fragment; a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.container, new MoonWalkIntroFragment());
            tx.commit();
        }
    }

    public void setGameModels() {
        ArrayList<String> setList = getIntent().getExtras().getStringArrayList("setIDList");
        Cursor wordsList = null;

        DatabaseHelper dbHelper = DatabaseHelper.getInstance();

        if (vocabTopic != null && !vocabTopic.equals("")) {
            // The retry flag is passed only on the topic path; the set-list path always passes
            // false.
            wordsList = dbHelper.getMoonWalkWords(null, vocabTopic, isRetry);
            viewModel.setGameName("moonwalk", null, vocabTopic);
        } else {
            wordsList = dbHelper.getMoonWalkWords(setList, null, false);
            // Uses the first passed set ID, or the view model's current set when no list or an
            // empty list was passed.
            viewModel.setGameName("moonwalk", (setList != null && !setList.isEmpty()) ? setList.get(0) : viewModel.getCurrentSetID(), null);
        }
        gameModels = new ArrayList<>();


        if (wordsList != null) {
            try {
                // Reads from the last row backwards. With 12 rows, rows 12 down to 4 are taken
                // (nine in all). With 5 rows, all five are taken in reverse order. An empty cursor
                // counts as before-first, so the loop adds nothing.
                wordsList.moveToLast();
                while (!wordsList.isBeforeFirst() && wordList.size() < 9) {
                    GameModel gameModel = new GameModel();
                    gameModel.setQuestion(wordsList.getString(wordsList.getColumnIndex("question")));
                    // The set ID is trimmed of surrounding whitespace before it is stored.
                    gameModel.setSetId(wordsList.getString(wordsList.getColumnIndex("setId")).trim());
                    gameModel.setQId(wordsList.getString(wordsList.getColumnIndex("QID")));
                    gameModel.setCorrectOption(wordsList.getString(wordsList.getColumnIndex("right_answer")));
                    gameModel.setWrongOption(wordsList.getString(wordsList.getColumnIndex("wrong_answer")));
                    gameModels.add(gameModel);

                    wordList.add(gameModel.getKeyword());

                    wordsList.moveToPrevious();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // A cursor that yields no questions is logged to Crashlytics with the first
                    // set ID, or the topic when no set list was given.
                    if (gameModels.isEmpty()) {
                        String msg = "sets/vocabTopic: " +
                                ((setList != null && !setList.isEmpty()) ? setList.get(0) : vocabTopic);
                        FirebaseCrashlytics.getInstance().log(msg);
                    }
                    wordsList.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            String msg = "";
            if (vocabTopic != null && !vocabTopic.equals("")) {
                msg = vocabTopic;
            } else if (setList != null && !setList.isEmpty()) {
                // Adds the int count to a String, so this concatenates, e.g. 3 sets starting "A1"
                // give "3A1".
                msg = setList.size() + setList.get(0);
            } else {
                msg = "null/empty setList";
            }

            FirebaseCrashlytics.getInstance().log("null wordsList: " + msg);
        }

    }
}
