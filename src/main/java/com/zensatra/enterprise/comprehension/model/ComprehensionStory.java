/*
 * Pairs a comprehension story's title with its text and makes it Parcelable so it can be written
 * to and read from a Parcel.
 */
package com.zensatra.enterprise.comprehension.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ComprehensionStory implements Parcelable {
    private String mTitle;
    private String mStory;

    public String getStory() {
        return mStory;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The title is written before the story, and the private Parcel constructor must read them in
     * that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mStory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComprehensionStory> CREATOR = new Creator<ComprehensionStory>() {
        @Override
        public ComprehensionStory createFromParcel(Parcel in) {
            return new ComprehensionStory(in);
        }

        @Override
        public ComprehensionStory[] newArray(int size) {
            return new ComprehensionStory[size];
        }
    };

    /**
     * Reachable only through CREATOR, which rebuilds the story from a Parcel written by
     * writeToParcel.
     */
    private ComprehensionStory(Parcel in) {
        mTitle = in.readString();
        mStory = in.readString();
    }

    public ComprehensionStory(String title, String story) {
        this.mTitle = title;
        this.mStory = story;
    }
}
