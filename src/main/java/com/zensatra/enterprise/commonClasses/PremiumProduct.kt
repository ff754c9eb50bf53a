/*
 * Holds a purchasable product with its Price and an active flag, sorts products by coin amount,
 * and writes them to and reads them from an Android Parcel.
 */
package com.zensatra.enterprise.commonClasses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zensatra.enterprise.skeleton.pojo.Price

data class PremiumProduct(
    val id: String,
    val name: String,
    val price: Price,
    val isActive: Boolean) : Parcelable,Comparable<PremiumProduct> {
    override fun compareTo(other: PremiumProduct): Int {
        // Sorts by ascending coin count, with a missing count treated as 0; for example, 5 coins
        // against null gives 5, so this product sorts after.
        return (price.coins ?: 0) - (other.price.coins ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the Price is written inline
     * with no null marker, and the flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        price.writeToParcel(parcel, 0)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PremiumProduct> {
        override fun createFromParcel(parcel: Parcel): PremiumProduct {
            return PremiumProduct(parcel.readString(), parcel.readString(), parcelableCreator<Price>().createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PremiumProduct?> {
            return arrayOfNulls(size)
        }
    }


}
