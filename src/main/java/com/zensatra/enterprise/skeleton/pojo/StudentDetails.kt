/*
 * Holds a student's uuid and profile as parsed from JSON by Gson, and lets them travel between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in
 * the same order: the uuid string, then an int flag, then the profile's own parcel data only when
 * the flag is nonzero.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentDetails(
    @SerializedName("uuid") @Expose var uuid: String? = null,
    @SerializedName("userProfile") @Expose var userProfile: UserProfile? = null) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // nullable values are preceded by a presence flag
        val userProfile = userProfile
        if (userProfile != null) {
            parcel.writeInt(1)
            userProfile.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads back exactly what writeToParcel wrote, so a change on one side must be mirrored on the
     * other or later fields are read from the wrong place.
     */
    companion object CREATOR : Parcelable.Creator<StudentDetails> {
        override fun createFromParcel(parcel: Parcel): StudentDetails {
            return StudentDetails(
                    parcel.readString(),
                    if (parcel.readInt() != 0) UserProfile.CREATOR.createFromParcel(parcel) as UserProfile else null)
        }

        override fun newArray(size: Int): Array<StudentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
