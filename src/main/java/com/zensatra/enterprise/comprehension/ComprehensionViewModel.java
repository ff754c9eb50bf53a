/*
 * Keeps the coin and life tally for one comprehension set and reports it to the WalletManager
 * taken from the StoreRetrieveDetails singleton. Callers set it up with setPracticeSet, which
 * picks the transaction and bonus event names, and with setTotalLives, then report each answer: a
 * correct one credits coins under a per-question ID, and a wrong one costs a life. checkBonus ends
 * the set by adding a bonus only when no life was lost, storing the career total and sending the
 * set's coins through updateServer.
 */
package com.zensatra.enterprise.comprehension;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import java.util.Locale;

public class ComprehensionViewModel extends ViewModel {
    private int coins = 0;
    private int bonusCoins = 0;
    private int count = 0;
    private StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
    private WalletManager walletManager = storeRetrieveDetails.getWalletManager();
    private String setID;
    private String event;
    private String bonusEvent;
    private int livesRemaining;
    /**
     * Defaults to 2 but is overwritten by setTotalLives; livesRemaining stays 0 until that call.
     */
    private int TOTAL_AVAILABLE_LIVES = 2;

    LiveData<Integer> getTotalCoins() {
        return walletManager.getWalletBalance();
    }

    public int getLivesRemaining() {
        return livesRemaining;
    }

    public int getTotalLives() {
        return TOTAL_AVAILABLE_LIVES;
    }

    public int getCoins() {
        return coins;
    }

    int getCoinsForSetID() {
        return coins + bonusCoins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public void handleCorrectAnswer() {
        count++;
        // The question ID is setID followed by the answer count as two digits, and that count
        // includes wrong answers, so with setID "S1" the third answer gives "S103"; the amount the
        // wallet returns is added to coins.
        coins += walletManager.addCoins(event, String.format(Locale.ENGLISH, setID + "%02d", count));
    }

    public void handleWrongAnswer() {
        count++;
        livesRemaining--;
    }

    public void ignoreData() {
        walletManager.ignoreData();
    }

    public void initDetails(String key) {
        this.setID = key + "CM" ;
    }

    void setPracticeSet(boolean isPracticeSet, String key) {
        setID = key;
        if (isPracticeSet) {
            setTxnEvent("PRACTICE_COMPREHENSION");
            setBonusEvent("BONUS_PRACTICE_COMPREHENSION");
        } else {
            setTxnEvent("COMPREHENSION");
            setBonusEvent("BONUS_COMPREHENSION");
        }
    }

    public void setTxnEvent(String event) {
        this.event = event;
    }

    public void setBonusEvent(String bonusEvent) {
        this.bonusEvent = bonusEvent;
    }

    void setTotalLives(int totalLives) {
        TOTAL_AVAILABLE_LIVES = totalLives;
        livesRemaining = TOTAL_AVAILABLE_LIVES;
    }

    public void updateServer() {
        walletManager.setDetails(getCoins() + getBonusCoins());
    }

    void checkBonus() {
        // Equality holds only if handleWrongAnswer was never called after setTotalLives.
        if (livesRemaining == TOTAL_AVAILABLE_LIVES) {
            addBonus();
        }
        walletManager.storeCareerTotalScore(coins + bonusCoins);
        updateServer();
    }

    public void addBonus() {
        bonusCoins += walletManager.addCoins(bonusEvent, setID);
    }
}
