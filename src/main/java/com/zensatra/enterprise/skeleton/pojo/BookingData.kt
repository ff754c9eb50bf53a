/*
 * Holds the booking details: a teacher profile, the booked session, and the creation and
 * cancellation times. Gson reads it from JSON, and it moves between components as a Parcelable.
 * Each nested object is preceded by a 0 or 1 flag and written inline, so reading it back relies on
 * the matching CREATOR reading exactly what that object's writeToParcel wrote.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This holds the Booking Details Of A Student In a particular Session
 */
data class BookingData(@Expose @SerializedName("uuid") var uuid: String? = null,
                       @Expose @SerializedName("teacher") var teacherProfile : TeacherProfile? = null,
                       @Expose @SerializedName("session") var session : BookedSession? = null,
                       @Expose @SerializedName("createdAt") var createdAt : String? = null,
                       @Expose @SerializedName("cancelled_at") var cancelledAt : String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(if (teacherProfile == null) 0 else 1)
        teacherProfile?.writeToParcel(dest, 0)
        // The session flag comes after the whole teacher block, so the teacher profile must be
        // read first. Any other read order would shift every later field.
        dest.writeInt(if (session == null) 0 else 1)
        session?.writeToParcel(dest, 0)
        dest.writeString(createdAt)
        dest.writeString(cancelledAt)
    }

    class Creator : Parcelable.Creator<BookingData> {
        override fun createFromParcel(`in`: Parcel): BookingData? {
            // The reader mirrors the write order: uuid, teacher flag and profile, session flag and
            // session, then the two timestamps.
            return BookingData(
                `in`.readString(),
                if (`in`.readInt() == 0) null else TeacherProfile.CREATOR.createFromParcel(`in`) as TeacherProfile,
                if (`in`.readInt() == 0) null else BookedSession.CREATOR.createFromParcel(`in`),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingData> = Creator()
    }
}
