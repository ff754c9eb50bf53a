/*
 * Carries the full-size and thumbnail image strings that Gson maps from JSON, and passes them
 * through an Android Parcel.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachmentImage(

    @Expose
    @SerializedName("full_size")
    var fullSize: String? = null,

    @Expose
    @SerializedName("thumbnail")
    var thumbnail: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are written in constructor order so that createFromParcel can read them back by
     * position; a null value is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullSize)
        parcel.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentImage> {
        override fun createFromParcel(parcel: Parcel): AttachmentImage {
            return AttachmentImage(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AttachmentImage?> {
            return arrayOfNulls(size)
        }
    }

}
