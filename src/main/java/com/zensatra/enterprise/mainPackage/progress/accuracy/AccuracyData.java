/*
 * Holds one accuracy summary: a title, the attempted and correct counts, a percentage computed
 * once in the constructor, and an optional array of graph values set afterwards. Instances move
 * between Android components as Parcelables. writeToParcel writes the fields in a fixed order, and
 * the private Parcel constructor reads them back in that same order, so any change to one must be
 * matched in the other.
 */
package com.zensatra.enterprise.mainPackage.progress.accuracy;

import android.os.Parcel;
import android.os.Parcelable;

public class AccuracyData implements Parcelable {
    /****************************************************/
    /*                  Variables                       */
    /****************************************************/
    private float mPercentage;
    /**
     * Stays null until setPolyGraphValues is called. The array reference is stored and returned as
     * is, so the caller and this object share it.
     */
    private float[] mPolyGraphValues;
    private int mTotalQuestionAttempted;
    private int mtotalCorrectAnswers;
    private String mTitle;
    /****************************************************/
    /*                  Premitive Methods               */
    /****************************************************/
    public float getPercentage() {
        return mPercentage;
    }

    public float[] getPolyGraphValues() {
        return mPolyGraphValues;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTotalCorrectAnswers() {
        return mtotalCorrectAnswers;
    }

    public int getTotalQuestionAttempted() {
        return mTotalQuestionAttempted;
    }

    public void setPolyGraphValues(float[] values) {
        mPolyGraphValues = values;
    }

    /****************************************************/
    /*                  Premitive Methods - ends        */
    /****************************************************/

    /****************************************************/
    /*                  Constructors                    */
    /****************************************************/
    public AccuracyData(String title, int totalQuestionAttempted, int totoalCorrectAnswers) {
        // When the correct count exceeds the attempted count, attempted is raised to match, which
        // caps the percentage at 100. For example, (attempted 10, correct 12) is stored as 12
        // attempted and 100%.
        if (totoalCorrectAnswers > totalQuestionAttempted) {
            totalQuestionAttempted = totoalCorrectAnswers;
        }
        mTitle = title;
        // Zero attempts yields 0 instead of dividing by zero. Otherwise the ratio is scaled to a
        // percentage, so 8 correct of 10 gives 0.8 * 100 = 80.0.
        mPercentage = (totalQuestionAttempted != 0) ? ((float) totoalCorrectAnswers / (float) totalQuestionAttempted) * 100 : 0;
        mTotalQuestionAttempted = totalQuestionAttempted;
        mtotalCorrectAnswers = totoalCorrectAnswers;
    }

    /**
     * Parcel and Bundle use this public static CREATOR field to rebuild instances and typed arrays
     * of them.
     */
    public static final Creator<AccuracyData> CREATOR = new Creator<AccuracyData>() {
        @Override
        public AccuracyData createFromParcel(Parcel in) {
            return new AccuracyData(in);
        }

        @Override
        public AccuracyData[] newArray(int size) {
            return new AccuracyData[size];
        }
    };

    /**
     * The reads must follow writeToParcel's write order exactly: float, float array, int, int,
     * string. A null array written by writeFloatArray comes back as null from createFloatArray.
     */
    private AccuracyData(Parcel in) {
        mPercentage = in.readFloat();
        mPolyGraphValues = in.createFloatArray();
        mTotalQuestionAttempted = in.readInt();
        mtotalCorrectAnswers = in.readInt();
        mTitle = in.readString();
    }
    /****************************************************/
    /*                  Constructors - ends             */
    /****************************************************/

    /****************************************************/
    /*                  Parcelable                      */
    /****************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mPercentage);
        dest.writeFloatArray(mPolyGraphValues);
        dest.writeInt(mTotalQuestionAttempted);
        dest.writeInt(mtotalCorrectAnswers);
        dest.writeString(mTitle);
    }
    /****************************************************/
    /*                  Parcelable - ends               */
    /****************************************************/
}
