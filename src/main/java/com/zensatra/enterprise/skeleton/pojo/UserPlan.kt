/*
 * Groups a user's subscriptions into active, upcoming and expired lists, each mapped by Gson from
 * its JSON key. For Parcelable transport, writeToParcel writes each list in turn as a presence
 * flag, a count and then its elements. CREATOR reads the three lists back in the same order into
 * ArrayLists. Each element goes through the ActiveSubscriptions parcel code.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.zensatra.enterprise.skeleton.pojo.subscription.ActiveSubscriptions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UserPlan(
        @Expose
        @SerializedName("active")
        var activeSubscriptions: List<ActiveSubscriptions>? = null,
        @Expose
        @SerializedName("upcoming")
        var upcomingSubscriptions: List<ActiveSubscriptions>? = null,
        @Expose
        @SerializedName("expired")
        var expiredSubscriptions: List<ActiveSubscriptions>? = null
) : Parcelable {

    /**
     * The lists are written in the order active, upcoming, expired, and createFromParcel reads its
     * constructor arguments in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then 0, so it comes back empty
        // rather than null; a list of two writes 1, 2 and then both elements.
        if (activeSubscriptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(activeSubscriptions!!.count())
            // Elements carry no per-item null flag, so the reader relies on the count and on each
            // element reading back exactly what it wrote.
            activeSubscriptions!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (upcomingSubscriptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(upcomingSubscriptions!!.count())
            upcomingSubscriptions!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (expiredSubscriptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(expiredSubscriptions!!.count())
            expiredSubscriptions!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPlan> {
            // Kotlin evaluates constructor arguments left to right, which keeps the three reads in
            // step with the write order.
            override fun createFromParcel(parcel: Parcel): UserPlan {
                return UserPlan(
                        if (parcel.readInt() != 0) { val size = parcel.readInt(); ArrayList<ActiveSubscriptions>(size).also { list -> repeat(size) { list.add(ActiveSubscriptions.CREATOR.createFromParcel(parcel) as ActiveSubscriptions) } } } else null,
                        if (parcel.readInt() != 0) { val size = parcel.readInt(); ArrayList<ActiveSubscriptions>(size).also { list -> repeat(size) { list.add(ActiveSubscriptions.CREATOR.createFromParcel(parcel) as ActiveSubscriptions) } } } else null,
                        if (parcel.readInt() != 0) { val size = parcel.readInt(); ArrayList<ActiveSubscriptions>(size).also { list -> repeat(size) { list.add(ActiveSubscriptions.CREATOR.createFromParcel(parcel) as ActiveSubscriptions) } } } else null
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<UserPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
