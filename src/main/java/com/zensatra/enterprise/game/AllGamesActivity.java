/*
 * Shows a list of word games with each game's progress, then a per-topic detail page for the
 * chosen game, and starts the game activity for the topic the user picks. onCreate binds the
 * views, reads an optional "openGame" extra and the shared-element transition names, and holds the
 * enter transition until the header image has loaded. startAnimation then builds the game rows
 * from database word counts and gives the adapter a click callback that fills the topic detail
 * list. Topic taps go through a four-way check into startGame, which launches the game and
 * finishes this screen. Back closes the detail page first, then returns to the home page.
 */
package com.zensatra.enterprise.game;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.moonWalk.MoonWalkActivity;
import com.zensatra.enterprise.game.pillarGame.PillarGameMainActivity;
import com.zensatra.enterprise.game.shuffleGame.ShuffleActivity;
import com.zensatra.enterprise.game.spelling.SpellingActivity;
import com.zensatra.enterprise.game.swipeGame.SwipeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AllGamesActivity extends BaseFragmentActivity {

    RecyclerView gamesList, gamesDetailedList;
    ConstraintLayout parent, gameNameLayout, gamesDetailedPage;
    ImageView gameTitleBg;
    TextView gameNameText, coinsEarned, wordsLearnt;
    ConstraintLayout layoutGameDetails;
    StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Per-topic word counts for the last game whose row was clicked, replaced on every click by
     * getWordsCount(gameName). It is public static, so it outlives this activity and holds only
     * the most recently opened game's map.
     */
    public static LinkedHashMap<String, Integer> topicMapAvailable;
    /**
     * Stays empty unless the launching intent carries a non-null "openGame" extra. When set,
     * startAnimation skips the delayed list animation and opens that game's detail page straight
     * away by calling the adapter's click callback with this id.
     */
    String openGame = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied before setContentView, so the layout is measured against
        // the full display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_7f01000c, R.anim.anim_7f01000d);
        setContentView(2131558429);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        gamesList = findViewById(2131364018);
        wordsLearnt = findViewById(2131368884);
        parent = findViewById(2131362036);
        gameTitleBg = findViewById(2131364015);
        gameNameLayout = findViewById(2131364006);
        gameNameText = findViewById(2131364005);
        coinsEarned = findViewById(2131363065);
        gamesDetailedPage = findViewById(2131364016);
        gamesDetailedList = findViewById(2131364004);

        ImageView sharedImage = findViewById(2131367665);
        TextView sharedText1 = findViewById(2131367663);
        TextView sharedText2 = findViewById(2131367664);
        layoutGameDetails = findViewById(2131364581);

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("openGame") != null)
            openGame = getIntent().getExtras().getString("openGame");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Holds the shared-element enter transition until the Picasso callback calls
            // startPostponedEnterTransition. Without this, the transition would animate into an
            // empty header image.
            postponeEnterTransition();
            getWindow().getSharedElementEnterTransition().setDuration(1000);

            if (getIntent().getExtras() != null) {
                String sharedImageTransitionName = getIntent().getExtras().getString("sharedImageTransitionName");
                String sharedText1TransitionName = getIntent().getExtras().getString("sharedText1TransitionName");
                String sharedText2TransitionName = getIntent().getExtras().getString("sharedText2TransitionName");

                // The transition names come from the launching screen's extras and must match the
                // names used there, or the shared elements do not animate across. A missing key
                // leaves that view's name null.
                sharedImage.setTransitionName(sharedImageTransitionName);
                sharedText1.setTransitionName(sharedText1TransitionName);
                sharedText2.setTransitionName(sharedText2TransitionName);
            }

            // noFade stops Picasso's own fade-in, so only the shared-element transition animates
            // the image.
            Picasso.get()
                    .load(2131231584)
                    .noFade()
                    .into(sharedImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            startPostponedEnterTransition();
                            // The game list and counts are built only after the header image is in
                            // place and the transition has started.
                            startAnimation();
                        }

                        @Override
                        public void onError(Exception e) {
                            // The failure is recorded and the postponed transition is still
                            // released, so the screen is not left waiting on a transition that
                            // never starts.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            startPostponedEnterTransition();
                        }
                    });

        } else {
            // Releases before Lollipop have no shared-element transitions. The image is therefore
            // loaded without a callback, and the list is built at once.
            supportPostponeEnterTransition();

            Picasso.get()
                    .load(2131231584)
                    .into(sharedImage);

            startAnimation();
        }

    }


    /**
     * Fills the summary counts and the game list, and wires the two click levels: game row to
     * detail page, and topic row to game launch or dialog. It runs once per creation, from the
     * image callback or directly on old releases.
     */
    private void startAnimation(){
        // The details panel fades in over 500 ms after a 900 ms delay, so it appears as the 1000
        // ms shared transition finishes.
        layoutGameDetails.animate().alpha(1f).setDuration(500).setStartDelay(900).start();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        ArrayList<AllGamesClass> allGames = new ArrayList<>();

        // Both maps are keyed by game id. The true call gives each game's total word count and the
        // false call the words still available, so completed = total - available. For example, a
        // total of 120 with 90 available gives 30 completed. A game missing from the available map
        // counts 0 completed.
        LinkedHashMap<String, Integer> wordsCountTotal = databaseHelper.getWordsCountAll(null,true);
        LinkedHashMap<String, Integer> wordsCountAvailable = databaseHelper.getWordsCountAll(null, false);

        int count = 0;

        for (String game: wordsCountTotal.keySet()) {

            AllGamesClass item = new AllGamesClass();

            // Keys are lowercased before matching, so the five game ids are recognised regardless
            // of case. Any other key sets item to null and is dropped below.
            switch (game.toLowerCase()) {
                case "pillar":
                    item.setGameName((String) getResources().getText(2131821159));
                    item.setGameDesc((String) getResources().getText(2131821724));
                    item.setGameId("pillar");
                    item.setCompleted(wordsCountAvailable.containsKey("pillar") ? (wordsCountTotal.get("pillar") - wordsCountAvailable.get("pillar")) : 0);
                    item.setTotalWords(wordsCountTotal.get("pillar"));
                    break;

                case "moonwalk":
                    item.setGameName((String) getResources().getText(2131821158));
                    item.setGameDesc((String) getResources().getText(2131821471));
                    item.setGameId("moonwalk");
                    item.setCompleted(wordsCountAvailable.containsKey("moonwalk") ? (wordsCountTotal.get("moonwalk") - wordsCountAvailable.get("moonwalk")) : 0);
                    item.setTotalWords(wordsCountTotal.get("moonwalk"));
                    break;

                case "spelling":
                    item.setGameName((String) getResources().getText(2131821161));
                    item.setGameDesc((String) getResources().getText(2131822021));
                    item.setGameId("spelling");
                    item.setCompleted(wordsCountAvailable.containsKey("spelling") ? (wordsCountTotal.get("spelling") - wordsCountAvailable.get("spelling")) : 0);
                    item.setTotalWords(wordsCountTotal.get("spelling"));
                    break;

                case "swipe":
                    item.setGameName((String) getResources().getText(2131821162));
                    item.setGameDesc((String) getResources().getText(2131822087));
                    item.setGameId("swipe");
                    item.setCompleted(wordsCountAvailable.containsKey("swipe") ? (wordsCountTotal.get("swipe") - wordsCountAvailable.get("swipe")) : 0);
                    item.setTotalWords(wordsCountTotal.get("swipe"));
                    break;

                case "shuffle":
                    item.setGameName((String) getResources().getText(2131821160));
                    item.setGameDesc((String) getResources().getText(2131821972));
                    item.setGameId("shuffle");
                    item.setCompleted(wordsCountAvailable.containsKey("shuffle") ? (wordsCountTotal.get("shuffle") - wordsCountAvailable.get("shuffle")) : 0);
                    item.setTotalWords(wordsCountTotal.get("shuffle"));
                    break;

                default:
                    item = null;
            }

            // Every recognised game adds its completed count to the words-learnt total, including
            // shuffle in the one case where it is not listed.
            count += item != null ? item.getCompleted() : 0;

            // Shuffle is counted but not listed for English
            if (item != null && !(game.toLowerCase().equals("shuffle") && storeRetrieveDetails.getLang().equals("en"))) {
                allGames.add(item);
            }

        }

        wordsLearnt.setText(String.valueOf(count));
        coinsEarned.setText(String.valueOf(storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0)));

        // Screen pixel sizes are handed to the adapter, which sizes each row as a share of the
        // screen height.
        DisplayMetrics size = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(size);

        // The callback receives a game id, sets the detail header's title and image, builds one
        // row per topic, and shows the detail page. It is fired by row taps and, when openGame is
        // set, directly from below.
        AllGamesAdapter adapter = new AllGamesAdapter(this, allGames, size.heightPixels, size.widthPixels, gameName -> {

            // An id other than the four named ones falls through to the spelling header.
            switch (gameName) {
                case "pillar":
                    gameNameText.setText(getString(2131821159));
                    Picasso.get().load(2131232235).into(gameTitleBg);
                    break;
                case "shuffle":
                    gameNameText.setText(getString(2131821160));
                    Picasso.get().load(2131232236).into(gameTitleBg);
                    break;
                case "moonwalk":
                    gameNameText.setText(getString(2131821158));
                    Picasso.get().load(2131232234).into(gameTitleBg);
                    break;
                case "swipe":
                    gameNameText.setText(getString(2131821162));
                    Picasso.get().load(2131232238).into(gameTitleBg);
                    break;
                case "spelling":
                default:
                    gameNameText.setText(getString(2131821161));
                    Picasso.get().load(2131232237).into(gameTitleBg);
                    break;
            }

            // There are three per-topic maps for the clicked game: unlocked counts, available
            // counts (also stored in the static field), and totals. Rows are driven only by the
            // totals map, so a topic absent from it gets no row.
            LinkedHashMap<String, Integer> wordsCountUnlockedTab = databaseHelper.getWordsCountUnlocked(gameName);
            topicMapAvailable = databaseHelper.getWordsCount(gameName);
            LinkedHashMap<String, Integer> wordsCountTotalTab = databaseHelper.getWordsCountAll(gameName, false);
            ArrayList<GamesDetailedClass> detailedClass = new ArrayList<>();

            for (String key: wordsCountTotalTab.keySet()) {

                int total = wordsCountTotalTab.containsKey(key) ? wordsCountTotalTab.get(key) : 0;
                int available = topicMapAvailable.containsKey(key) ? topicMapAvailable.get(key) : 0;
                int unlocked = wordsCountUnlockedTab.containsKey(key) ? wordsCountUnlockedTab.get(key) : 0;

                GamesDetailedClass item = new GamesDetailedClass();
                item.setTitle(key);

                // Progress is available minus unlocked when both counts exist. For example, 10
                // available and 4 unlocked gives 6. With only an available count it is that count,
                // and otherwise 0.
                if (topicMapAvailable.containsKey(key) && wordsCountUnlockedTab.containsKey(key))
                    item.setProgress(available - unlocked);
                else if (topicMapAvailable.containsKey(key))
                    item.setProgress(available);
                else
                    item.setProgress(0);

                // A topic is treated as unlocked only when its unlocked count is above zero. An
                // entry of 0 counts as locked.
                item.setUnlocked(wordsCountUnlockedTab.containsKey(key) && unlocked > 0);

                // Retry is offered only when the topic still has available words.
                item.setRetryAvailable(topicMapAvailable.containsKey(key) && available > 0);

                item.setTotal(total);

                detailedClass.add(item);
            }

            // Topic taps are resolved in order. An unlocked topic starts normally. A topic whose
            // unlocked count equals its total starts in retry mode. A retryable topic asks in a
            // dialog before retrying. Anything else shows a warning that only closes.
            GamesDetailedAdapter gamesDetailedAdapter = new GamesDetailedAdapter(detailedClass, this, gameName, ((position, title, game, unlockedWords, totalWords, isUnlocked, toRetry) -> {

                if (isUnlocked) {
                    startGame(game, title, false);
                }
                else if (unlockedWords == totalWords){
                    startGame(game, title, true);
                }
                else if (toRetry){
                    SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.showCancelButton(false);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitleText(getString(2131821156));
                    alertDialog.setContentText(getString(2131821157));
                    alertDialog.setConfirmText((String) getResources().getText(2131821905));
                    alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                        // The confirm listener is cleared before the dismiss animation, so a
                        // second tap while the dialog fades cannot start the game twice.
                        alertDialog.setConfirmClickListener(null);
                        sweetAlertDialog.dismissWithAnimation();
                        startGame(game, title, true);
                    });

                    alertDialog.setCancelText((String) getResources().getText(2131820757));
                    alertDialog.setCancelClickListener(sweetAlertDialog -> {
                        // Cancelling also clears the confirm listener, so a stray confirm tap
                        // during the fade does nothing.
                        alertDialog.setConfirmClickListener(null);
                        sweetAlertDialog.dismissWithAnimation();
                    });
                    alertDialog.show();
                }
                else {
                    // The dialog has no action besides dismissal: the topic cannot be started from
                    // here.
                    SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    alertDialog.showCancelButton(false);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitleText((String) getResources().getText(2131821156));
                    alertDialog.setContentText((String) getResources().getText(2131821157));
                    alertDialog.setConfirmText((String) getResources().getText(2131821637));
                    alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                        alertDialog.setConfirmClickListener(null);
                        sweetAlertDialog.dismissWithAnimation();
                    });
                    alertDialog.show();
                }
            }));

            gamesDetailedAdapter.notifyDataSetChanged();
            gamesDetailedList.setLayoutManager(new LinearLayoutManager(ApplicationClass.getContext()));
            // The layout animation is set before the adapter, so the rows animate in when they are
            // first laid out.
            gamesDetailedList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(ApplicationClass.getContext(), R.anim.anim_7f010031));
            gamesDetailedList.setAdapter(gamesDetailedAdapter);
            // The detail page is shown over the game list. onBackPressed hides it again instead of
            // leaving the screen.
            gamesDetailedPage.setVisibility(View.VISIBLE);

        });

        adapter.notifyDataSetChanged();
        gamesList.setLayoutManager(new LinearLayoutManager(ApplicationClass.getContext()));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(ApplicationClass.getContext(), R.anim.anim_7f010031);

        // With no requested game, the list is attached after 800 ms with a layout animation,
        // letting the shared transition and fade play first. Otherwise the list is attached at
        // once and the requested game's detail page is opened without that delay.
        if (openGame == null || openGame.equals("")) {
            new Handler().postDelayed(() -> {
                gamesList.setLayoutAnimation(controller);
                gamesList.setAdapter(adapter);
            }, 800);
        }
        else {
            gamesList.setAdapter(adapter);
            adapter.gamesClickListener.gameClicked(openGame);
        }
    }

    /**
     * Starts the activity for the given game with the topic title and the current time. Only when
     * retrying does it add "name" set to "retry". It then finishes this screen, so Back from the
     * game does not come back here. Any id other than the four named ones launches spelling.
     */
    private void startGame(String game, String title, boolean toRetry) {
        switch (game) {
            case "pillar":
                Intent pillarIntent = new Intent(AllGamesActivity.this, PillarGameMainActivity.class);
                if(toRetry)
                    pillarIntent.putExtra("name", "retry");
                pillarIntent.putExtra("vocabTopic", title);
                pillarIntent.putExtra("startTime", Constants.getCurrentTime());
                // Pillar alone also receives the topic under "vocab_topic". The other games
                // receive "fromRoadMap" set to false instead.
                pillarIntent.putExtra("vocab_topic", title);
                startActivity(pillarIntent);
                finish();
                break;

            case "moonwalk":
                Intent moonwalkIntent = new Intent(AllGamesActivity.this, MoonWalkActivity.class);
                if(toRetry)
                    moonwalkIntent.putExtra("name", "retry");
                moonwalkIntent.putExtra("vocabTopic", title);
                moonwalkIntent.putExtra("startTime", Constants.getCurrentTime());
                moonwalkIntent.putExtra("vocabTopic", title);
                moonwalkIntent.putExtra("fromRoadMap", false);
                startActivity(moonwalkIntent);
                finish();
                break;

            case "swipe":
                Intent swipeIntent = new Intent(AllGamesActivity.this, SwipeActivity.class);
                if(toRetry)
                    swipeIntent.putExtra("name", "retry");
                swipeIntent.putExtra("vocabTopic", title);
                swipeIntent.putExtra("startTime", Constants.getCurrentTime());
                swipeIntent.putExtra("vocabTopic", title);
                swipeIntent.putExtra("fromRoadMap", false);
                startActivity(swipeIntent);
                finish();
                break;

            case "shuffle":
                Intent shuffleIntent = new Intent(AllGamesActivity.this, ShuffleActivity.class);
                if(toRetry)
                    shuffleIntent.putExtra("name", "retry");
                shuffleIntent.putExtra("startTime", Constants.getCurrentTime());
                shuffleIntent.putExtra("vocabTopic", title);
                shuffleIntent.putExtra("fromRoadMap", false);
                startActivity(shuffleIntent);
                finish();
                break;

            case "spelling":
            default:
                Intent spellingIntent = new Intent(AllGamesActivity.this, SpellingActivity.class);
                if(toRetry)
                    spellingIntent.putExtra("name", "retry");
                spellingIntent.putExtra("startTime", Constants.getCurrentTime());
                spellingIntent.putExtra("vocabTopic", title);
                spellingIntent.putExtra("fromRoadMap", false);
                startActivity(spellingIntent);
                finish();
                break;
        }
    }

    /**
     * Back works in two levels: first it closes an open detail page, then it starts the home page
     * and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        if (gamesDetailedPage.getVisibility() == View.VISIBLE)
            gamesDetailedPage.setVisibility(View.GONE);
        else {
            startActivity(new Intent(AllGamesActivity.this, HomePageActivity.class));
            finish();
        }
    }

}
