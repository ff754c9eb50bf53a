/*
 * Holds a reward plan's name and its count of extra days, and orders rewards by ascending days.
 */
package com.zensatra.enterprise.skeleton;

public class RewardData implements Comparable<RewardData> {

    private String planName;
    private int extraDays;

    public RewardData(String planName, Object extraDays) {
        this.planName = planName;
        // Parses the value's string form, so "7" and the Integer 7 both give 7; text that is not a
        // number throws NumberFormatException.
        this.extraDays = Integer.parseInt(extraDays.toString());
    }

    public int getExtraDays() {
        return extraDays;
    }

    public String getPlanName() {
        return planName;
    }

    @Override
    public int compareTo(RewardData o) {
        // For example, 5 against 30 gives -25, so the reward with fewer days sorts first.
        return (this.getExtraDays() - o.getExtraDays());
    }
}
