/*
 * Chooses which word game to launch for a set and starts it, showing only a loading page in
 * between. onCreate reads the set details from the intent, adds up how often each game has been
 * chosen before, and asks DatabaseHelper how much content each game has for the set's ids. It then
 * picks a game by fixed priority, skipping games that took 20% or more of past choices. The chosen
 * game's count is raised and saved, getClass maps its name to an activity that receives the
 * forwarded extras, and this screen finishes.
 */
package com.zensatra.enterprise.mainPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.game.moonWalk.MoonWalkActivity;
import com.zensatra.enterprise.game.pillarGame.PillarGameMainActivity;
import com.zensatra.enterprise.game.shuffleGame.ShuffleActivity;
import com.zensatra.enterprise.game.spelling.SpellingActivity;
import com.zensatra.enterprise.game.swipeGame.SwipeActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SelectGame extends BaseFragmentActivity {
    DatabaseHelper dbHelper;
    private String setID;
    private int setNo;
    private int fromRoadMapPosition;
    private String zoneName;
    private String roadMapSetId;

    /**
     * Maps a game name to its activity; any other name, including swipeNouns, which the fallback
     * below can pick, opens SpellingActivity.
     */
    private Class<?> getClass(String input) {
        switch (input) {
            case "shuffle":
                return ShuffleActivity.class;
            case "moonwalk":
                return MoonWalkActivity.class;
            case "pillar":
                return PillarGameMainActivity.class;
            case "spelling":
                return SpellingActivity.class;
            case "swipe":
                return SwipeActivity.class;
        }
        return SpellingActivity.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.stay, R.anim.stay);
        this.setContentView(R.layout.loading_page);
        Constants.tagScreen("select game");

        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their defaults: null set and road-map ids, zero numbers
        // and a null zone name.
        if (extras != null) {
            setID = extras.getString("setId");
            setNo = extras.getInt("setNo");
            fromRoadMapPosition = extras.getInt("fromRoadMapPosition");
            zoneName = extras.getString("zoneName", "");
            roadMapSetId = extras.getString("roadMapSetId", "");
        }
        // how often each game has been played so far
        HashMap<String, Integer> storedValues = Constants.getStoredValues(this, "games");
        // total is the sum of all past counts and is the denominator of each game's share below.
        int total = 0;
        if(storedValues!=null){
            for(String key: storedValues.keySet()){
                total += storedValues.get(key);
            }
        }else storedValues = new HashMap<>();
        dbHelper = DatabaseHelper.getInstance();
        ArrayList<String> setIDList = CourseInfo.getInstance().getList(CourseInfo.getInstance().getSetIDList().get(0), setID);
        Map<String, Integer> gameDetails = Objects.requireNonNull(dbHelper.getGameDetails(setIDList));
        String maxGame;
        // pick the first suitable game played in less than 20% of sessions, else the one with most content
        if (gameDetails.containsKey("swipe") &&
                ((gameDetails.get("swipe") >= 7) && (gameDetails.get("swipeNouns") >= 3) && (gameDetails.get("swipe") - gameDetails.get("swipeNouns")) >= 3)
                        && ((storedValues.containsKey("swipe")?storedValues.get("swipe")/(float)total*100:0)<20)) {
            // A share is count / total * 100, so with 10 past choices of which swipe took 3, swipe
            // is at 30% and is passed over; a game never chosen counts as 0%. Swipe also needs at
            // least 7 items, at least 3 of them swipeNouns and at least 3 others.
            maxGame = "swipe";
        } else if (gameDetails.containsKey("moonwalk") && (gameDetails.get("moonwalk") >= 7)
                && (storedValues.containsKey("moonwalk")?storedValues.get("moonwalk")/(float)total*100:0)<20) {
            maxGame = "moonwalk";
        } else if (gameDetails.containsKey("pillar") && (gameDetails.get("pillar") >= 7)
                && (storedValues.containsKey("pillar")?storedValues.get("pillar")/(float)total*100:0)<20) {
            maxGame = "pillar";
        } else if ((storedValues.containsKey("spelling")?storedValues.get("spelling")/(float)total*100:0)<20) {
            // Spelling is checked on its share alone, with no content check, so shuffle is reached
            // only when spelling is at 20% or more; shuffle also needs at least 6 items and a
            // language other than en.
            maxGame = "spelling";
        } else if (gameDetails.containsKey("shuffle") && (gameDetails.get("shuffle") >= 6)
                && !StoreRetrieveDetails.getInstance().getLang().equals("en")
                && (storedValues.containsKey("shuffle")?storedValues.get("shuffle")/(float)total*100:0)<20) {
            maxGame = "shuffle";
        } else {
            // Fallback: the entry with the largest count wins, and on a tie the comparator ranks
            // swipeNouns below the other key, so swipeNouns is picked only when no other entry
            // matches its count.
            maxGame = Collections.max(gameDetails.entrySet(), (entry1, entry2) -> entry1.getValue().equals(entry2.getValue()) ? Boolean.compare("swipeNouns".equals(entry2.getKey()), "swipeNouns".equals(entry1.getKey())) : entry1.getValue() - entry2.getValue()).getKey();
        }
        // The chosen game's count is raised and saved under "games" before launching, so it counts
        // toward the shares used in the next selection.
        int timesPlayed = storedValues.containsKey(maxGame)?storedValues.get(maxGame):0;
        storedValues.put(maxGame,timesPlayed+1);
        Constants.storeStaticValues(this, storedValues, "games");

        Intent gameIntent = new Intent(SelectGame.this, getClass(maxGame));
        gameIntent.putExtra("startTime", Constants.getCurrentTime());
        // fromRoadMap is copied from the incoming intent, defaulting to false, while the other
        // values come from the fields read above.
        gameIntent.putExtra("fromRoadMap", getIntent().getBooleanExtra("fromRoadMap", false));
        gameIntent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
        gameIntent.putExtra("zoneName", zoneName);
        gameIntent.putExtra("roadMapSetId", roadMapSetId);
        gameIntent.putExtra("setNo", setNo);
        gameIntent.putExtra("setIDList", setIDList);
        gameIntent.putExtra("setId", setID);
        startActivity(gameIntent);
        // Finishing keeps this loading page off the back stack, so back from the game does not
        // return here.
        finish();

    }
}
