/*
 * Holds the result of a booking request, with a success flag, error text, booking details and a
 * waiting number. Gson reads it from JSON, and it moves between components as a Parcelable. The
 * write and read sides must keep the same field order, and the nested booking details are written
 * inline by BookingData's own writeToParcel.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This Class Holds the Booking Of A Student In A particular Session
 *
 */
data class Booking(@Expose @SerializedName("uuid") var uuid: String? = null,
                   @Expose @SerializedName("success") var isSuccess : Boolean = false,
                   @Expose @SerializedName("error") var error : String? = null,
                   @Expose @SerializedName("data") var bookingData : BookingData? = null,
                   @Expose @SerializedName("start_time") var startTime : String? = null,
                   @Expose @SerializedName("waiting_number") var waitingNumber : Int? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(error)
        dest.writeInt(if (bookingData == null) 0 else 1)
        bookingData?.writeToParcel(dest, 0)
        dest.writeString(startTime)
        // The nullable Int needs a presence flag: null writes only 0, while a waiting number of 7
        // writes 1 and then 7. The reader reads the second int only when the flag is nonzero.
        dest.writeInt(if (waitingNumber == null) 0 else 1)
        if (waitingNumber != null) {
            dest.writeInt(waitingNumber!!)
        }
    }

    class Creator : Parcelable.Creator<Booking> {
        override fun createFromParcel(`in`: Parcel): Booking? {
            return Booking(
                `in`.readString(),
                `in`.readInt() != 0,
                `in`.readString(),
                if (`in`.readInt() == 0) null else BookingData.CREATOR.createFromParcel(`in`),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<Booking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = Creator()
    }
}
