/*
 * Carries one booked session, filled from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This Class Holds the details Of Booked Session
 */

data class BookedSession(@Expose @SerializedName("uuid") var uuid : String? = null,
                         @Expose @SerializedName("course") var course : Course? = null,
                         @Expose @SerializedName("start_time") var startTime  : String? = null,
                         @Expose @SerializedName("end_time")  var endTime  : String?= null,
                         @Expose @SerializedName("type") var type : String?= null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // A 0 or 1 flag tells the reader whether a course follows, so a null course is stored as
        // this single int and Course.CREATOR is called only when the flag is 1.
        dest.writeInt(if (course == null) 0 else 1)
        course?.writeToParcel(dest, 0)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookedSession> {
        override fun createFromParcel(`in`: Parcel): BookedSession? {
            // Kotlin evaluates these arguments left to right, which matches the write order: uuid,
            // course flag and course, start time, end time, type.
            return BookedSession(
                `in`.readString(),
                if (`in`.readInt() == 0) null else Course.CREATOR.createFromParcel(`in`) as Course,
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<BookedSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookedSession> = Creator()
    }

}
