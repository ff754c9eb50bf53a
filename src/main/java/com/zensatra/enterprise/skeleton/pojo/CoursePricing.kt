/*
 * Holds a course's pricing: per-day coin cost, an amount and an optional nested Price. It uses the
 * same flagged Parcel layout as the other parcelable records, with a 0/1 int before every field,
 * and reads back in write order. price carries no @Expose, so a Gson instance that only handles
 * exposed fields leaves it unset.
 */
package com.zensatra.enterprise.skeleton.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoursePricing(
    @Expose
    @SerializedName("per_day_coins")
    var perDayCoins: Int? = null,
    @Expose
    @SerializedName("amount")
    var amount: Int? = null,
    var price: Price? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (perDayCoins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            perDayCoins?.let { dest.writeInt(it) }
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amount?.let { dest.writeInt(it) }
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // price has already been checked as non-null, so this safe call always writes the
            // nested object after flag 1.
            price?.writeToParcel(dest, 0)
        }
    }

    /**
     * Because the companion object is named CREATOR, Kotlin produces the static CREATOR field that
     * Android looks for on Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<CoursePricing> {
        override fun createFromParcel(parcel: Parcel): CoursePricing {
            return CoursePricing(
                perDayCoins = if (parcel.readInt() == 0) null else parcel.readInt(),
                amount = if (parcel.readInt() == 0) null else parcel.readInt(),
                price = if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoursePricing?> {
            return arrayOfNulls(size)
        }
    }

}
