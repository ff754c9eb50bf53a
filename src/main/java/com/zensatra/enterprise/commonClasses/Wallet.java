/*
 * Keeps a process-wide coin balance in the "userProgress" preferences under "coins_available" and
 * mirrors it in one MutableLiveData that observers watch. Each mutator writes the preference with
 * apply(), which updates the in-memory preferences at once, and then sets the LiveData. setValue
 * must run on the main thread, so the first getInstance call and addCoins, getBalance and
 * setBalance belong on it.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Singleton;

@Singleton
public class Wallet {
    private static Wallet instance;
    private final SharedPreferences userProgress;
    private final SharedPreferences.Editor editorProgress;
    private MutableLiveData<Integer> coins = new MutableLiveData<>();

    private Wallet() {
        userProgress = ApplicationClass.getContext().getSharedPreferences("userProgress", Context.MODE_PRIVATE);
        editorProgress = userProgress.edit();
        coins = getBalanceInBG();
    }

    private MutableLiveData<Integer> getBalanceInBG() {
        coins.setValue(userProgress.getInt("coins_available", 0));
        return coins;
    }

    public static synchronized Wallet getInstance() {
        if (instance == null) {
            instance = new Wallet();
        }
        return instance;
    }

    /**
     * Ignores non-positive amounts and a null LiveData value. The new balance is the stored value
     * plus coins, e.g. 20 stored plus 5 gives 25; the LiveData value is used only when nothing is
     * stored.
     */
    void addCoins(int coins) {
        if (this.coins.getValue() != null && coins > 0) {
            int newBalance = coins + userProgress.getInt("coins_available", this.coins.getValue());
            this.coins.setValue(newBalance);
            editorProgress.putInt("coins_available", newBalance);
            editorProgress.apply();
        }
    }

    /**
     * Re-reads the stored balance into the LiveData before returning it, so observers get a fresh
     * value on each call.
     */
    MutableLiveData<Integer> getBalance() {
        coins.setValue(userProgress.getInt("coins_available", 0));
        return coins;
    }

    void setBalance(int balance) {
        editorProgress.putInt("coins_available", balance);
        editorProgress.apply();
        coins.setValue(balance);
    }

    /**
     * Posting to the main looper lets this run off the main thread. Observers see the stored value
     * later, while the preference write is queued immediately.
     */
    void setBalanceInBG(int coins) {
        editorProgress.putInt("coins_available", coins);
        editorProgress.apply();
        new Handler(Looper.getMainLooper()).post(() ->
                this.coins.setValue(userProgress.getInt("coins_available", 0)));
    }
}
