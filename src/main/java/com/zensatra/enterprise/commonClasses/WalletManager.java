/*
 * Records coin-earning events and score progress and persists them. Each earned event becomes a
 * CoinTrackerDetailsItem appended to two lists: a full history and a pending set bound for the
 * server. addCoins records the item, while setDetails credits the Wallet, saves both trackers to
 * TinyDB and, when updateServer is set, sends the pending tracker to the server, so addCoins comes
 * first. Coin balances go through the Wallet singleton. Score totals and high scores go through
 * StoreRetrieveDetails, which keeps a complete copy and an update copy of the progress model.
 */
package com.zensatra.enterprise.commonClasses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.gson.Gson;
import com.ixdador.model.model.CoinTracker;
import com.ixdador.model.model.CoinTrackerDetailsItem;
import com.ixdador.model.model.ProgressRequestModel;
import com.ixdador.model.model.ProgressRequestModelGameHighscoresItem;
import com.ixdador.model.model.ProgressRequestModelScoresItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class WalletManager {
    private TinyDB tinyDB;
    private CoinTracker transactionsUpdate;
    private CoinTracker transactionsComplete;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * History of every recorded item. It starts from the details stored under
     * "transactionsComplete" and is never cleared in this class.
     */
    private final List<CoinTrackerDetailsItem> transactionsCompleteItemsList;
    /**
     * Items recorded since the pending set was last emptied by clearTxnUpdateData or ignoreData.
     */
    private final List<CoinTrackerDetailsItem> transactionsUpdateItemList;
    private Wallet wallet;
    /**
     * Set by every getCoinsForEvent call and not reset in this class, so after the first recorded
     * event each setDetails call contacts the server.
     */
    private boolean updateServer = false;
    /**
     * Returned by getCurrencyConversationRate; it stays 5 until setCoinsToRupeeRatio replaces it.
     */
    private float coinsToRupeeRatio = 5;

    @Inject
    public WalletManager(StoreRetrieveDetails storeRetrieveDetails) {
        this.storeRetrieveDetails = storeRetrieveDetails;
        tinyDB = TinyDB.getInstance();
        CoinTracker coinTracker = (CoinTracker) tinyDB.getObject("transactionsComplete", CoinTracker.class);
        transactionsComplete = coinTracker == null ? new CoinTracker() : coinTracker;
        coinTracker = (CoinTracker) tinyDB.getObject("transactionsUpdate", CoinTracker.class);
        transactionsUpdate = coinTracker == null ? new CoinTracker() : coinTracker;

        transactionsCompleteItemsList = transactionsComplete.getDetails() != null ? transactionsComplete.getDetails() : new ArrayList<>();
        transactionsUpdateItemList = transactionsUpdate.getDetails() != null ? transactionsUpdate.getDetails() : new ArrayList<>();

        wallet = Wallet.getInstance();
    }

    /**
     * The same item instance goes into both lists, so the history and the pending set share it.
     */
    private void addToCoinTracker(CoinTrackerDetailsItem coinTrackerDetailsItem) {
        transactionsCompleteItemsList.add(coinTrackerDetailsItem);
        transactionsUpdateItemList.add(coinTrackerDetailsItem);
    }


    //Method to get how much each type of activity will get
    private int getCoinsForEvent(String event) {
        updateServer = true;
        switch (event) {
            case "QUESTION":
                return 1;
            case "CONVERSATION_25+":
                return 1;
            case "CONVERSATION_50+":
                return 2;
            case "BONUS_QUESTION":
            case "BONUS_CONVERSATION":
            case "BONUS_COMPREHENSION":
            case "BONUS_GAME_MAX":
                updateServer = true;
                return 5;
            case "BONUS_GAME_MAX-1":
                updateServer = true;
                return 4;
            case "BONUS_GAME_MAX-2":
            case "BONUS_PRACTICE_COMPREHENSION":
                updateServer = true;
                return 3;
            case "COMPREHENSION":
            case "PRACTICE_COMPREHENSION":
                return 1;
            case "REFERRAL":
                updateServer = true;
                return 10;
            case "SIGN_UP":
                updateServer = true;
                return 5;
            default:
                Timber.tag("INVALID_EVENT").e(event);
                return 0;
        }
    }

    /**
     * Returns the index of the last item whose name equals value ignoring case, or -1. An
     * exception during the scan, such as a null name, is printed and also gives -1, so callers
     * then append instead of replacing.
     */
    private int getLastIndexScores(List<ProgressRequestModelScoresItem> progressRequestModelScoresItemList, String value) {
        try {
            for (int i = progressRequestModelScoresItemList.size() - 1; i >= 0; i--) {
                ProgressRequestModelScoresItem item = progressRequestModelScoresItemList.get(i);
                if (item.getName().equalsIgnoreCase(value))
                    return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Serializes with Gson and strips the braces. Gson leaves out null fields by default, so a
     * tracker with no non-null fields becomes {} and counts as having no content.
     */
    private boolean hasContent(CoinTracker coinTracker) {
        Gson gson = new Gson();
        return !gson.toJson(coinTracker).replace("{", "").replace("}", "").isEmpty();
    }

    /**
     * Only records the event. The wallet is untouched until the returned amount is passed to
     * setDetails or addToWallet.
     */
    public int addCoins(String event, String name) {
        int coins = getCoinsForEvent(event);
        CoinTrackerDetailsItem coinTrackerDetailsItem = new CoinTrackerDetailsItem();
        coinTrackerDetailsItem.setType(event);
        coinTrackerDetailsItem.setName(name);
        coinTrackerDetailsItem.setCoins(BigDecimal.valueOf(coins));
        coinTrackerDetailsItem.setDate(Constants.getCurrentTime());
        addToCoinTracker(coinTrackerDetailsItem);
        return coins;
    }

    public void addToWallet(int coins) {
        if (coins > 0)
            wallet.addCoins(coins);
    }

    /**
     * Drops pending items both in memory and in TinyDB, leaving the history list intact.
     */
    void clearTxnUpdateData() {
        transactionsUpdateItemList.clear();
        transactionsUpdate = new CoinTracker();
        tinyDB.putObject("transactionsUpdate", transactionsUpdate);
    }

    /**
     * Reloads the balance from preferences through Wallet.getBalance and clamps a negative or
     * missing value to 0 in the LiveData only. For example, a stored -3 reads as 0 while the
     * preference keeps -3. Because it calls LiveData setValue, it must run on the main thread.
     */
    public int getCoinBalance() {
        MutableLiveData<Integer> coins = wallet.getBalance();
        if ((coins.getValue() != null && coins.getValue() < 0) || coins.getValue() == null)
            coins.setValue(0);
        return coins.getValue();
    }

    public float getCurrencyConversationRate() {
        return coinsToRupeeRatio;
    }

    /**
     * Keeps the best score per career under <careerName>_high_score and returns the larger of that
     * value and score. With 40 stored, a score of 55 is saved and returned, while a score of 30
     * returns 40. A new best is appended to the high-score lists of both progress models rather
     * than replacing an earlier entry, and is then persisted.
     */
    public final int getHighScore(String careerName, int score) {
        int highScore = getIntegerProgress(careerName + "_high_score", 0);
        if (score > highScore) {
            highScore = score;
            storeIntegerProgress(careerName + "_high_score", score);
            ProgressRequestModel progressRequestModelComplete = storeRetrieveDetails.getProgressModelComplete();
            ProgressRequestModel progressRequestModelUpdate = storeRetrieveDetails.getProgressModelUpdate();
            List<ProgressRequestModelGameHighscoresItem> scoreList = progressRequestModelComplete.getGameHighscores() != null ? progressRequestModelComplete.getGameHighscores() : new ArrayList<>();
            List<ProgressRequestModelGameHighscoresItem> scores = progressRequestModelUpdate.getGameHighscores() != null ? progressRequestModelUpdate.getGameHighscores() : new ArrayList<>();
            ProgressRequestModelGameHighscoresItem progressRequestModelScoresItem = new ProgressRequestModelGameHighscoresItem();
            progressRequestModelScoresItem.setName(careerName);
            progressRequestModelScoresItem.setValue(score);
            scoreList.add(progressRequestModelScoresItem);
            scores.add(progressRequestModelScoresItem);
            progressRequestModelComplete.setGameHighscores(scoreList);
            progressRequestModelUpdate.setGameHighscores(scores);
            storeRetrieveDetails.setProgressModelComplete(progressRequestModelComplete);
            storeRetrieveDetails.setProgressModelUpdate(progressRequestModelUpdate);
            storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
        }
        return highScore;
    }

    public final int getIntegerProgress(String key, int defaultValue) {
        return storeRetrieveDetails.getIntegerProgress(key, defaultValue);
    }


    /**
     * Same reload and clamping as getCoinBalance, but it returns the LiveData so callers can
     * observe later changes.
     */
    public LiveData<Integer> getWalletBalance() {
        MutableLiveData<Integer> coins = wallet.getBalance();
        if ((coins.getValue() != null && coins.getValue() < 0) || coins.getValue() == null)
            coins.setValue(0);
        return coins;
    }

    /**
     * Clears only the in-memory pending list; the copy stored under transactionsUpdate stays until
     * the next save.
     */
    public void ignoreData() {
        transactionsUpdateItemList.clear();
    }

    public void setCoinsToRupeeRatio(float coinsToRupeeRatio) {
        this.coinsToRupeeRatio = coinsToRupeeRatio;
    }

    //Method to trigger other methods which altogether store all details of coin into shared pref
    public void setDetails(int coins) {
        addToWallet(coins);
        CoinTracker transactionsModelTemp = (CoinTracker) tinyDB.getObject("transactionsUpdate", CoinTracker.class);
        List<CoinTrackerDetailsItem> coinTrackerDetailsItemList;
        if (transactionsModelTemp != null && !hasContent(transactionsModelTemp) && transactionsModelTemp.getDetails() != null) {
            coinTrackerDetailsItemList = transactionsModelTemp.getDetails();
            coinTrackerDetailsItemList.addAll(transactionsUpdateItemList);
        } else coinTrackerDetailsItemList = transactionsUpdateItemList;
        transactionsUpdate.setDetails(coinTrackerDetailsItemList);
        transactionsComplete.setDetails(transactionsCompleteItemsList);
        tinyDB.putObject("transactionsUpdate", transactionsUpdate);
        tinyDB.putObject("transactionsComplete", transactionsComplete);

        // The server gets the whole pending tracker, and progress is then stored with the flag
        // true, while every other store in this class passes false.
        if (updateServer) {
            ServerHelper.getInstance().sendTransactionDetails(transactionsUpdate);
            storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, true);

        }
    }

    /**
     * Negative balances are ignored rather than stored.
     */
    public void setWalletBalance(int coins) {
        if (coins >= 0) wallet.setBalance(coins);
    }

    /**
     * Safe to call from a background thread because Wallet posts the value to the main thread here.
     */
    void setWalletBalanceInBackground(int coins) {
        wallet.setBalanceInBG(coins);
    }

    /**
     * Adds score to the running total under <career>_score, using "CU" as the career for a custom
     * course; for example, 120 stored plus 30 gives 150. A zero score leaves the stored total
     * alone but still refreshes the entry. The entry, named by the career's short name, replaces
     * the last matching entry in each progress model's score list or is appended, and then
     * progress is persisted.
     */
    public void storeCareerTotalScore(int score) {
        String careerName = storeRetrieveDetails.getCurrentCareer();
        if (CourseInfo.getInstance().isCustom()) {
            careerName = "CU";
        }
        int totalScore = score + getIntegerProgress(careerName + "_score", 0);
        ProgressRequestModel progressRequestModelComplete = storeRetrieveDetails.getProgressModelComplete();
        ProgressRequestModel progressRequestModelUpdate = storeRetrieveDetails.getProgressModelUpdate();
        if (score != 0) {
            storeIntegerProgress(careerName + "_score", totalScore);
        }
        List<ProgressRequestModelScoresItem> scoreList = progressRequestModelComplete.getScores() != null ? progressRequestModelComplete.getScores() : new ArrayList<>();
        List<ProgressRequestModelScoresItem> scores = progressRequestModelUpdate.getScores() != null ? progressRequestModelUpdate.getScores() : new ArrayList<>();
        ProgressRequestModelScoresItem progressRequestModelScoresItem = new ProgressRequestModelScoresItem();
        progressRequestModelScoresItem.setName(CourseInfo.getInstance().getCareerNameShort(careerName));
        progressRequestModelScoresItem.setValue(totalScore);
        int index = getLastIndexScores(scoreList, careerName);
        if (index != -1) {
            scoreList.set(index, progressRequestModelScoresItem);
        } else {
            scoreList.add(progressRequestModelScoresItem);
        }

        index = getLastIndexScores(scores, careerName);
        if (index != -1) {
            scores.set(index, progressRequestModelScoresItem);
        } else {
            scores.add(progressRequestModelScoresItem);
        }

        progressRequestModelComplete.setScores(scoreList);
        progressRequestModelUpdate.setScores(scores);
        storeRetrieveDetails.setProgressModelComplete(progressRequestModelComplete);
        storeRetrieveDetails.setProgressModelUpdate(progressRequestModelUpdate);
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
    }

    /**
     * Follows the same running-total and replace-or-append flow as storeCareerTotalScore, under
     * the fixed key Games_score and the entry name Games.
     */
    public void storeGameScore(int score) {
        int totalScore = score + getIntegerProgress("Games_score", 0);
        if (score != 0) {
            storeIntegerProgress("Games_score", totalScore);
        }
        ProgressRequestModel progressRequestModelComplete = storeRetrieveDetails.getProgressModelComplete();
        ProgressRequestModel progressRequestModelUpdate = storeRetrieveDetails.getProgressModelUpdate();
        List<ProgressRequestModelScoresItem> scoreList = progressRequestModelComplete.getScores() != null ? progressRequestModelComplete.getScores() : new ArrayList<>();
        List<ProgressRequestModelScoresItem> scores = progressRequestModelUpdate.getScores() != null ? progressRequestModelUpdate.getScores() : new ArrayList<>();
        ProgressRequestModelScoresItem progressRequestModelScoresItem = new ProgressRequestModelScoresItem();
        progressRequestModelScoresItem.setName("Games");
        progressRequestModelScoresItem.setValue(totalScore);
        int index = getLastIndexScores(scoreList, "Games");
        if (index != -1)
            scoreList.set(index, progressRequestModelScoresItem);
        else
            scoreList.add(progressRequestModelScoresItem);
        index = getLastIndexScores(scores, "Games");
        if (index != -1)
            scores.set(index, progressRequestModelScoresItem);
        else
            scores.add(progressRequestModelScoresItem);

        progressRequestModelComplete.setScores(scoreList);
        progressRequestModelUpdate.setScores(scores);
        storeRetrieveDetails.setProgressModelComplete(progressRequestModelComplete);
        storeRetrieveDetails.setProgressModelUpdate(progressRequestModelUpdate);
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
    }

    /**
     * Each value stored this way is persisted to TinyDB immediately.
     */
    public final void storeIntegerProgress(String name, int data) {
        storeRetrieveDetails.storeIntegerProgress(name, data);
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
    }

    /**
     * Unlike the other score methods, this always appends a new Other entry to both score lists
     * instead of replacing one, so repeated calls leave several entries. The total under
     * other_score is written only for a non-zero score, and progress is persisted once more at the
     * end.
     */
    public void storeOtherScore(int score) {
        int totalScore = score + getIntegerProgress("other_score", 0);
        ProgressRequestModel progressRequestModelComplete = storeRetrieveDetails.getProgressModelComplete();
        ProgressRequestModel progressRequestModelUpdate = storeRetrieveDetails.getProgressModelUpdate();
        List<ProgressRequestModelScoresItem> scoreList = progressRequestModelComplete.getScores() != null ? progressRequestModelComplete.getScores() : new ArrayList<>();
        List<ProgressRequestModelScoresItem> scores = progressRequestModelUpdate.getScores() != null ? progressRequestModelUpdate.getScores() : new ArrayList<>();
        ProgressRequestModelScoresItem progressRequestModelScoresItem = new ProgressRequestModelScoresItem();
        progressRequestModelScoresItem.setName("Other");
        progressRequestModelScoresItem.setValue(totalScore);
        scoreList.add(progressRequestModelScoresItem);
        scores.add(progressRequestModelScoresItem);

        progressRequestModelComplete.setScores(scoreList);
        progressRequestModelUpdate.setScores(scores);
        storeRetrieveDetails.setProgressModelComplete(progressRequestModelComplete);
        storeRetrieveDetails.setProgressModelUpdate(progressRequestModelUpdate);
        if (score != 0) {
            storeIntegerProgress("other_score", totalScore);
        }
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.progress, false);
    }
}
