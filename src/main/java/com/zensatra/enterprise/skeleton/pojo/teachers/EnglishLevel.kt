/*
 * Holds six flags for learner levels and age groups, read from JSON by Gson and passed between
 * Android components as a Parcelable. ExpDemographic embeds two instances and calls writeToParcel
 * and CREATOR directly. That makes this class's int layout part of ExpDemographic's parcel layout
 * as well.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first JSON key is upperInterMediate with a capital M, while the Kotlin name is
 * upperIntermediateLevel; Gson matches JSON only by the serialized name.
 */
data class EnglishLevel(@Expose
                        @SerializedName("upperInterMediate") val upperIntermediateLevel: Boolean,
                        @Expose
                        @SerializedName("elementaryLevel") val elementaryLevel: Boolean,
                        @Expose
                        @SerializedName("adults") val adults: Boolean,
                        @Expose
                        @SerializedName("beginnerLevel") val beginnerLevel: Boolean,
                        @Expose
                        @SerializedName("children") val children: Boolean,
                        @Expose
                        @SerializedName("preIntermediateLevel") val preIntermediateLevel: Boolean) : Parcelable {

    /**
     * Writes exactly six ints with no marker, so a reader must consume exactly six to stay aligned
     * with whatever follows in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the constructor arguments in createFromParcel. If a flag is added
        // on one side only, the second EnglishLevel inside ExpDemographic starts reading one int
        // off.
        parcel.writeInt(if (upperIntermediateLevel) 1 else 0)
        parcel.writeInt(if (elementaryLevel) 1 else 0)
        parcel.writeInt(if (adults) 1 else 0)
        parcel.writeInt(if (beginnerLevel) 1 else 0)
        parcel.writeInt(if (children) 1 else 0)
        parcel.writeInt(if (preIntermediateLevel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnglishLevel> = object : Parcelable.Creator<EnglishLevel> {
            // A stored 1 reads as true and 0 as false. Any other non-zero int also becomes true.
            override fun createFromParcel(parcel: Parcel): EnglishLevel {
                return EnglishLevel(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<EnglishLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
