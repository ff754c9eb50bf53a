/*
 * Holds one comprehension question with its option texts, correct option and type string, and
 * makes it Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.zensatra.enterprise.comprehension.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ComprehensionQuestion implements Parcelable {
    private String mQuestion;
    private List<String> mOptions;
    private String mCorrectOption;
    private String mQnType;

    /**
     * Reads fields in the exact order writeToParcel writes them: question, option list, correct
     * option, then type. Changing one order without the other misaligns every field.
     */
    protected ComprehensionQuestion(Parcel in) {
        mQuestion = in.readString();
        mOptions = in.createStringArrayList();
        mCorrectOption = in.readString();
        mQnType = in.readString();
    }

    public String getCorrectOption() {
        return mCorrectOption;
    }

    public List<String> getOptions() {
        return mOptions;
    }

    public String getQnType() {
        return mQnType;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public static final Creator<ComprehensionQuestion> CREATOR = new Creator<ComprehensionQuestion>() {
        @Override
        public ComprehensionQuestion createFromParcel(Parcel in) {
            return new ComprehensionQuestion(in);
        }

        @Override
        public ComprehensionQuestion[] newArray(int size) {
            return new ComprehensionQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mQuestion);
        // The options are written as a string list so the Parcel constructor can rebuild them with
        // createStringArrayList.
        dest.writeStringList(mOptions);
        dest.writeString(mCorrectOption);
        dest.writeString(mQnType);
    }

    /**
     * Stores the given options list itself, so later changes made by the caller show through
     * getOptions.
     */
    public ComprehensionQuestion(String question, List<String> options, String correctOption, String qnType) {
        this.mQuestion = question;
        this.mOptions = options;
        this.mCorrectOption = correctOption;
        this.mQnType = qnType;
    }
}
