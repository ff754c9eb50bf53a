/*
 * Holds one upcoming-session entry, with Gson mapping the JSON keys to its five fields, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and the secondary
 * constructor form a pair: the constructor reads fields back in exactly the order they were
 * written. Nested sessions are written and read through Schedule's own parcel code.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpcomingSchedule(
        @Expose
        @SerializedName("uuid")
        var uuid: String? = null,
        @Expose
        @SerializedName("session")
        var session: Schedule? = null,
        @Expose
        @SerializedName("joined_at")
        var joinedAt: String? = null,
        @Expose
        @SerializedName("status")
        var status: String? = null,
        @Expose
        @SerializedName("waiting_number")
        var waitingNumber: Int? = -1

): Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) Schedule.CREATOR.createFromParcel(parcel) as Schedule else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * The write order is uuid, session, joinedAt, status, waitingNumber; reordering any step here
     * without changing the constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        if (session != null) {
            parcel.writeInt(1)
            // The session is written inline, so reading it back depends on Schedule.CREATOR
            // consuming exactly what Schedule wrote.
            session!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(joinedAt)
        parcel.writeString(status)
        // The flag keeps null distinct from a number: 3 writes 1 then 3, and null writes only 0
        // and is read back as null rather than the default -1.
        if (waitingNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(waitingNumber!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that nothing special, such as a file descriptor, is written to the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpcomingSchedule> {
            override fun createFromParcel(parcel: Parcel): UpcomingSchedule {
                return UpcomingSchedule(parcel)
            }

            override fun newArray(size: Int): Array<UpcomingSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
