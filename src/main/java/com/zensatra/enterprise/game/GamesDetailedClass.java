/*
 * A plain mutable holder for one row of the detailed games list; GamesDetailedAdapter reads it to
 * fill its views and passes its values on when the row is tapped.
 */
package com.zensatra.enterprise.game;

public class GamesDetailedClass {
    private boolean isUnlocked;
    private boolean isRetryAvailable;
    /**
     * Compared with total by the adapter: on a locked row, equal values choose a different image,
     * and the two values also fill the progress bar and the count text.
     */
    private int progress;
    private String title;
    private int total;

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public boolean isRetryAvailable() {
        return isRetryAvailable;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRetryAvailable(boolean retryAvailable) {
        isRetryAvailable = retryAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnlocked(boolean unlocked) {
        isUnlocked = unlocked;
    }
}
