/*
 * Carries the result of a cancellation, with its status, session id, session start time and
 * course, read from JSON by Gson and moved between components as a Parcelable.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelData(@Expose @SerializedName("status") var status : String? = null,
                      @Expose @SerializedName("session_uuid") var sessionUUID: String? = null,
                      @Expose @SerializedName("session_start_time") var sessionStartTime :String? = null,
                      @Expose @SerializedName("course") var courseId : String? = null
): Parcelable {

    /**
     * The four strings are written in constructor order, and createFromParcel reads them back in
     * that same order. writeString accepts null, so missing fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(sessionUUID)
        parcel.writeString(sessionStartTime)
        parcel.writeString(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CancelData> {
        override fun createFromParcel(parcel: Parcel): CancelData {
            return CancelData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<CancelData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelData> = Creator()
    }
}
