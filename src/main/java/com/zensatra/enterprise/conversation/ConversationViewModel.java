/*
 * Tracks one conversation round's coins and lives on top of a shared wallet. Correct answers
 * credit coins under the current transaction event, while wrong answers, timeouts and wrong BL
 * answers take lives. A closing checkBonus call grants the bonus if no life was lost, then stores
 * and sends coins plus bonus. isTypo uses an edit distance to decide whether a near miss counts as
 * a typo.
 */
package com.zensatra.enterprise.conversation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zensatra.enterprise.commonClasses.WalletManager;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import java.util.Locale;

public class ConversationViewModel extends ViewModel {

    private String currentID;
    private String coinType;
    private String bonusType;
    private String convoID;
    private int coins = 0;
    private int bonusCoins = 0;
    private final StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
    private final DatabaseHelper dbHelper = DatabaseHelper.getInstance();
    private final WalletManager walletManager = storeRetrieveDetails.getWalletManager();

    private int totalLives = 6;
    private int mLivesRemaining = 6;

    public ConversationViewModel() {
        // Gives addBonus a default event type until setBonusEvent replaces it.
        setBonusEvent("BONUS_CONVERSATION");
    }

    //   LEVENSHTEIN DISTANCE CALCULATION
    private static int LVdistance(String a, String b) {
        // Lowercasing makes the distance case-insensitive.
        a = a.toLowerCase(Locale.ENGLISH);
        b = b.toLowerCase(Locale.ENGLISH);

        // i == 0
        int[] costs = new int[b.length() + 1];
        // Row zero: turning an empty prefix of a into the first j characters of b takes j
        // insertions.
        for (int j = 0; j < costs.length; j++)
            costs[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            // j == 0; nw = lev(i - 1, j)
            costs[0] = i;
            // nw holds the diagonal cell from the previous row, the old costs[0].
            int nw = i - 1;
            for (int j = 1; j <= b.length(); j++) {
                // Takes the cheaper of an insertion or deletion (+1) and a substitution (the
                // diagonal, plus one when the characters differ); "kitten" against "sitting" ends
                // at 3.
                int cj = Math.min(1 + Math.min(costs[j], costs[j - 1]), a.charAt(i - 1) == b.charAt(j - 1) ? nw : nw + 1);
                // Saves the old costs[j] before it is overwritten, because it is the next column's
                // diagonal.
                nw = costs[j];
                costs[j] = cj;
            }
        }
        return costs[b.length()];
    }

    public void addBonus() {
        bonusCoins += walletManager.addCoins(bonusType, getConvoID());
    }

    void checkBonus() {
        // Requires zero bonus coins so that repeated calls add the bonus only once.
        if (getLivesRemaining() == getTotalLives() && getBonusCoins() == 0) {
            addBonus();
        }
        storeRetrieveDetails.storeCareerTotalScore(coins + bonusCoins);
        updateServer();
    }

    void clearCoins() {
        this.coins = 0;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public int getCoins() {
        return coins;
    }

    public String getConvoID() {
        return convoID;
    }

    public int getLivesRemaining() {
        return mLivesRemaining;
    }

    public LiveData<Integer> getTotalCoins() {
        return walletManager.getWalletBalance();
    }

    public int getTotalLives() {
        return totalLives;
    }

    public void handleCorrectAnswer() {
        this.coins += walletManager.addCoins(coinType, currentID);
    }

    public void handleTimeOut() {
        // A timeout costs one life, half the cost of a wrong answer; nothing stops the count from
        // going below zero.
        mLivesRemaining--;
    }

    public void handleWrongAnswer() {
        mLivesRemaining = mLivesRemaining - 2;
    }

    void handleWrongBLAnswer() {
        mLivesRemaining--;
    }

    public void ignoreData() {

        this.walletManager.ignoreData();
    }

    boolean isTypo(String answer, String correctWord) {
        int length = answer.trim().length();
        int lDist = LVdistance(correctWord, answer);

        // Answers under 5 characters are never typos, 5 to 9 characters allow one edit ("houze"
        // for "house" gives 1, so true), and 10 or more allow two.
        if (length >= 5) {
            if (length < 10) {
                if (lDist <= 1) {
                    return true;
                }
            } else {
                return lDist <= 2;
            }
        }
        return false;
    }

    public void setBonusEvent(String event) {
        this.bonusType = event;
    }

    public void setLivesRemaining(int livesRemaining) {
        this.mLivesRemaining = livesRemaining;
    }

    public void setTotalLives(int totalLives) {
        this.totalLives = totalLives;
    }

    public void setTxnEvent(String event) {
        this.coinType = event;
    }

    public void updateServer() {
        this.walletManager.setDetails(coins + bonusCoins);
    }
    void handleCorrectAnswer(boolean fiftycoins,
                             String mForWord){
        // The word becomes the id passed to addCoins.
        currentID = mForWord;
        // The flag picks the 50-coin or the 25-coin transaction event.
        if(fiftycoins){
            setTxnEvent("CONVERSATION_50+");
        }else{
            setTxnEvent("CONVERSATION_25+");
        }
        handleCorrectAnswer();
    }

}
