/*
 * Pairs two EnglishLevel flag sets, one for business English and one for general English,
 * deserialized by Gson and parcelled by delegating to EnglishLevel. writeToParcel writes business
 * first, then general, and CREATOR reads them back in that order.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExpDemographic(@Expose
                          @SerializedName("businessEnglish") val businessEnglish: EnglishLevel,
                          @Expose
                          @SerializedName("generalEnglish") val generalEnglish: EnglishLevel) : Parcelable {

    /**
     * Nested objects are written inline with no type tag, so the reader must call
     * EnglishLevel.CREATOR twice at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        businessEnglish.writeToParcel(parcel, 0)
        generalEnglish.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpDemographic> = object : Parcelable.Creator<ExpDemographic> {
            override fun createFromParcel(parcel: Parcel): ExpDemographic {
                // Both arguments share a type, so a swapped order would not fail. It would
                // silently exchange the business and general levels.
                return ExpDemographic(
                        EnglishLevel.CREATOR.createFromParcel(parcel),
                        EnglishLevel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ExpDemographic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
