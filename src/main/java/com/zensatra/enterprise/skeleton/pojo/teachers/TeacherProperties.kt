/*
 * Parcelable Gson model holding only the teacher's profile_video string, which the CREATOR
 * companion rebuilds through the private Parcel constructor.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherProperties(
    @SerializedName("profile_video")
    @Expose
    val profileVideo: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TeacherProperties> {
        override fun createFromParcel(parcel: Parcel): TeacherProperties {
            return TeacherProperties(parcel)
        }

        override fun newArray(size: Int): Array<TeacherProperties?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The cast to a non-null String means a null string read from the parcel throws instead of
     * producing an object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() as String
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileVideo)
    }
}
