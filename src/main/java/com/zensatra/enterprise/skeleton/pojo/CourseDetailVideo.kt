/*
 * Holds the two image or video links for a course's free content, one for the completed state and
 * one for the not-completed state. Gson fills it from JSON, and Parcelable lets it cross Android
 * components. The constructor and writeToParcel share one layout: per field, an int flag, then the
 * nested ImageVideoLink only when the flag is nonzero.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CourseDetailVideo(
        @SerializedName("free_completed") @Expose
        var freeCompleted: ImageVideoLink? = null,
        @SerializedName("free_not_complted") @Expose
        var freeNotCompleted: ImageVideoLink? = null) : Parcelable {

    /**
     * Reads freeCompleted first and freeNotCompleted second, matching the write order, and a 0
     * flag yields null without consuming further data.
     */
    constructor(source: Parcel) : this(
            source.readInt().let { if (it != 0) ImageVideoLink.CREATOR.createFromParcel(source) else null },
            source.readInt().let { if (it != 0) ImageVideoLink.CREATOR.createFromParcel(source) else null }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If both fields are null, the parcel holds just two zero ints.
        if (freeCompleted != null) {
            dest.writeInt(1)
            freeCompleted!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        if (freeNotCompleted != null) {
            dest.writeInt(1)
            freeNotCompleted!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailVideo> = object : Parcelable.Creator<CourseDetailVideo> {
            override fun createFromParcel(source: Parcel): CourseDetailVideo = CourseDetailVideo(source)
            override fun newArray(size: Int): Array<CourseDetailVideo?> = arrayOfNulls(size)
        }
    }
}
