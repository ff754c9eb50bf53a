/*
 * Keeps the score state of one game session and settles it with the wallet at the end. setGameName
 * must be called first, because it fixes the gameID and the coin and bonus event names that later
 * coin awards use. During play, the answer handlers and setHintClicked update coins, lives, hints
 * and the per-answer score list. checkBonus then grants any bonus, records high score and
 * accuracy, stores the total and pushes coins plus bonus to WalletManager.
 */
package com.zensatra.enterprise.game;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import java.util.ArrayList;

public class GameViewModel extends ViewModel {
    private final StoreRetrieveDetails storeRetrieveDetails;
    private final WalletManager walletManager;
    private int bonusCoins = 0;
    private int hintCount = 0;
    private int coins;
    private int totalLives;

    /**
     * Null means no bonus event has been chosen, and checkBonus then computes a tier in
     * checkGameBonus; flip and memorization set it to BONUS_QUESTION up front.
     */
    private String bonusType = null;
    private String coinType;
    private String gameID;
    private String gameName;
    private String vocabTopic;

    private int livesRemaining;

    private ArrayList<Integer> scoreList;

    public GameViewModel() {
        coins = 0;
        totalLives = 3;
        livesRemaining = 3;
        scoreList = new ArrayList<>();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        walletManager = storeRetrieveDetails.getWalletManager();
    }

    private boolean checkActivityBonus() {
        return (livesRemaining == totalLives);
    }

    /**
     * With totalLives 3: 3 lives and no hints gives MAX, 2 lives with fewer than 2 hints gives
     * MAX-1, and any other count of at least 1 life gives MAX-2. Example: 3 lives with 1 hint
     * fails the first two tests and lands on MAX-2. It returns false when no tier matches.
     */
    private boolean checkGameBonus() {
        if (livesRemaining == totalLives && hintCount == 0) {
            bonusType = "BONUS_GAME_MAX";
        } else if (livesRemaining > 0 && livesRemaining == totalLives - 1 && hintCount < 2) {
            bonusType = "BONUS_GAME_MAX-1";
        } else if (livesRemaining > 0 && livesRemaining >= totalLives - 2) {
            bonusType = "BONUS_GAME_MAX-2";
        }
        setBonusEvent(bonusType);
        return bonusType != null;
    }

    /**
     * Only flip and memorization earn per-answer coins under QUESTION and use the BONUS_QUESTION
     * rule; every other game gets a null coin event and leaves bonusType as it was.
     */
    private void setInitEvent(String gameType) {
        switch (gameType) {
            case "flip":
            case "memorization":
                setTxnEvent("QUESTION");
                setBonusEvent("BONUS_QUESTION");
                break;
            default:
                setTxnEvent(null);
                break;
        }
    }

    /**
     * Both records use coins plus bonus, so this has to run after any bonus has been added.
     */
    private void setTotalCoins(String gameType) {
        int gameCoins = coins + bonusCoins;
        storeRetrieveDetails.getHighScore(gameType, gameCoins);
        storeRetrieveDetails.storeAccuracyOverTime(gameType, (float) gameCoins);
    }

    public void addBonus() {
        bonusCoins = bonusCoins + walletManager.addCoins(bonusType, gameID);
    }

    /**
     * BONUS_QUESTION grants a bonus only if no life was lost; a bonusType already set to any other
     * value grants none. The total goes to career score when no vocab topic is set, otherwise to
     * game coins, and is then sent to the wallet.
     */
    public void checkBonus() {
        boolean addBonus = false;
        if (bonusType == null) {
            addBonus = checkGameBonus();
        } else {
            if (bonusType.equals("BONUS_QUESTION")) {
                addBonus = checkActivityBonus();
            }
        }
        if (addBonus) {
            addBonus();
        }
        setTotalCoins(gameName);
        if (vocabTopic == null) {
            storeRetrieveDetails.storeCareerTotalScore(coins + bonusCoins);
        } else {
            storeRetrieveDetails.storeGameCoins(coins + bonusCoins);
        }
        updateServer();
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public int getCoins() {
        return coins;
    }

    public String getCurrentSetID() {
        return storeRetrieveDetails.getCurrentSetID();
    }

    public int getHintCount() {
        return hintCount;
    }

    public int getLivesRemaining() {
        return livesRemaining;
    }

    public ArrayList<Integer> getScoreList() {
        return scoreList;
    }

    public LiveData<Integer> getTotalCoins() {
        return walletManager.getWalletBalance();
    }

    public int getTotalLives() {
        return totalLives;
    }

    /**
     * Adds whatever WalletManager awards for the current coin event and game id, and logs that
     * amount as this answer's score.
     */
    public void handleCorrectAnswer() {
        int earnedCoins = walletManager.addCoins(coinType, gameID);
        scoreList.add(earnedCoins);
        coins = coins + earnedCoins;
    }

    /**
     * A correct answer here only logs 1 and awards no coins, unlike handleCorrectAnswer; a wrong
     * answer also costs a life.
     */
    public void handleGameAnswer(boolean isCorrect) {
        if (isCorrect) {
            scoreList.add(1);
        } else {
            handleWrongAnswer();
        }
    }

    public void handleWrongAnswer() {
        scoreList.add(0);
        livesRemaining--;
    }

    public void ignoreData() {
        walletManager.ignoreData();
    }

    public void setBonusEvent(String bonusType) {
        this.bonusType = bonusType;
    }

    /**
     * flip and memorization build the id from the current set id plus a two-letter suffix; for
     * other names, gameID keeps whatever value it already has.
     */
    public void setGameName(String gameName) {
        if (gameName.equals("flip")) {
            gameID = storeRetrieveDetails.getCurrentSetID() + "IT";
        } else if (gameName.equals("memorization")) {
            gameID = storeRetrieveDetails.getCurrentSetID() + "ME";
        }
        setGameName(gameName, gameID, null);
    }

    public void setGameName(String gameName, String gameID, String vocabTopic) {
        this.gameName = gameName;
        // A null gameID falls back to the vocab topic, so vocab games are keyed by their topic.
        this.gameID = gameID == null ? vocabTopic : gameID;
        this.vocabTopic = vocabTopic;

        setInitEvent(gameName);
    }

    public void setHintClicked() {
        hintCount++;
    }

    /**
     * Also refills livesRemaining, so calling it mid-game restores lost lives.
     */
    public void setTotalLives(int totalLives) {
        this.totalLives = totalLives;
        this.livesRemaining = totalLives;
    }

    public void setTxnEvent(String txnEvent) {
        this.coinType = txnEvent;
    }

    public void updateServer() {
        walletManager.setDetails(coins + bonusCoins);
    }
}
