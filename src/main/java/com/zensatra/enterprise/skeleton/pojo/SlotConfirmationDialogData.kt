/*
 * Packages the contents of a slot-booking confirmation dialog so it can be passed through a
 * Parcel. writeToParcel writes these values in order: title, error description, booked count,
 * failed slot list, image resource, an optional course and button text. createFromParcel reads
 * them in exactly that sequence, so both methods must be edited together.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SlotConfirmationDialogData(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("errorDescription")
    @Expose
    var errorDescription: String? = null,
    @SerializedName("slotsBooked")
    @Expose
    var slotsBooked: Int = 0,
    @SerializedName("failedSlots")
    @Expose
    var failedSlots: List<String>? = null,
    @SerializedName("imageResource")
    @Expose
    var imageResource: Int = 0,
    @SerializedName("course")
    @Expose
    var course: Course? = null,
    @SerializedName("buttonText")
    @Expose
    var buttonText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(errorDescription)
        parcel.writeInt(slotsBooked)
        // A null list is written as absent, and createStringArrayList on the reading side then
        // returns null rather than an empty list.
        parcel.writeStringList(failedSlots)
        parcel.writeInt(imageResource)
        // A presence flag precedes the optional course
        if (course != null) {
            parcel.writeInt(1)
            // The course writes its fields inline into this parcel, so Course.CREATOR must read
            // exactly what Course.writeToParcel writes, or the button text that follows is
            // misread.
            course?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(buttonText)
    }

    companion object CREATOR : Parcelable.Creator<SlotConfirmationDialogData> {
        override fun createFromParcel(parcel: Parcel): SlotConfirmationDialogData {
            return SlotConfirmationDialogData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt().let { flag ->
                    if (flag != 0) Course.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SlotConfirmationDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
