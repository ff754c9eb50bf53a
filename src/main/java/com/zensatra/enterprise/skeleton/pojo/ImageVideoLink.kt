/*
 * Carries two nullable strings that Gson fills from "video_link" and "image_link", and moves them
 * through a Parcel as two strings in that order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageVideoLink(
    @field:SerializedName("video_link")
    @field:Expose
    var videoLink: String? = null,
    @field:SerializedName("image_link")
    @field:Expose
    var imageLink: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoLink)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageVideoLink> {
        override fun createFromParcel(parcel: Parcel): ImageVideoLink {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // videoLink, which matches the write order.
            return ImageVideoLink(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageVideoLink?> {
            return arrayOfNulls(size)
        }
    }
}
