/*
 * Parcelable Gson model that pairs a uuid with an optional UserProfile so it can pass between
 * Android components. writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.zensatra.enterprise.skeleton.pojo.UserProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherProfile(
    @SerializedName("uuid")
    @Expose
    var uuid: String? = null,

    @SerializedName("userProfile")
    @Expose
    var userProfile: UserProfile? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TeacherProfile> {
        override fun createFromParcel(parcel: Parcel): TeacherProfile {
            return TeacherProfile(parcel)
        }

        override fun newArray(size: Int): Array<TeacherProfile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel wrote: the uuid, then an int marker, where a nonzero value
     * means a nested UserProfile follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            UserProfile.CREATOR.createFromParcel(parcel) as UserProfile
        } else {
            null
        }
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // A null profile writes only the 0 marker, so the reader skips parsing a nested profile.
        if (userProfile != null) {
            parcel.writeInt(1)
            userProfile?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
