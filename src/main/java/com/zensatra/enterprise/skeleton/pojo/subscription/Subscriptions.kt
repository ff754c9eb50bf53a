/*
 * Holds the active, expired and upcoming subscription lists that Gson fills from the JSON keys in
 * the annotations, and lets the whole set pass through an Android Parcel. The Parcel constructor
 * must read the three lists in the same order that writeToParcel writes them (active, expired,
 * upcoming), because Parcel reads are positional. Each element is written by its own type's
 * writeToParcel and read back by that type's CREATOR, so those element formats must also agree.
 */
package com.zensatra.enterprise.skeleton.pojo.subscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subscriptions(

    @Expose
    @SerializedName("active")
    var activeSubscriptions: List<ActiveSubscriptions>? = null,

    @Expose
    @SerializedName("expired")
    var expired: List<ExpiredSubscriptions>? = null,

    @Expose
    @SerializedName("upcoming")
    var upcomingSubscriptions: List<UpcomingSubscriptions>? = null
) : Parcelable {
    // Each list is stored as a presence flag, then its size, then its items
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) List(source.readInt()) {
            // The size is read before the lambda runs, so the element CREATOR is called that many
            // times in sequence, each call consuming one item. For example, flag 1 and size 2
            // yield two items, while flag 0 yields null and no size is read.
            ActiveSubscriptions.CREATOR.createFromParcel(source) as ActiveSubscriptions
        } else null,
        if (source.readInt() != 0) List(source.readInt()) {
            ExpiredSubscriptions.CREATOR.createFromParcel(source) as ExpiredSubscriptions
        } else null,
            if (source.readInt() != 0) List(source.readInt()) {
                UpcomingSubscriptions.CREATOR.createFromParcel(source) as UpcomingSubscriptions
            } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val active = activeSubscriptions
        // A null list writes only flag 0 with no size, while an empty list writes 1 then 0, so
        // null and empty stay distinct after a round trip.
        if (active != null) {
            writeInt(1)
            writeInt(active.size)
            // Inside with(dest), this is the destination Parcel, so every item is appended to the
            // same stream.
            active.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
        val expiredList = expired
        if (expiredList != null) {
            writeInt(1)
            writeInt(expiredList.size)
            expiredList.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
            val upcoming = upcomingSubscriptions
            if (upcoming != null) {
                writeInt(1)
                writeInt(upcoming.size)
                upcoming.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscriptions> = object : Parcelable.Creator<Subscriptions> {
            override fun createFromParcel(source: Parcel): Subscriptions = Subscriptions(source)
            override fun newArray(size: Int): Array<Subscriptions?> = arrayOfNulls(size)
        }
    }
}
