/*
 * Holds four certification flags that Gson maps from JSON keys of the same names and that Android
 * can pass between components as a Parcelable. writeToParcel stores each flag as an int, 1 or 0.
 * CREATOR reads the four ints back in the same order and treats any non-zero value as true.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Certifications(@Expose
                          @SerializedName("CELT") val CELT: Boolean,
                          @Expose
                          @SerializedName("CELTA") val CELTA: Boolean,
                          @Expose
                          @SerializedName("TEFL") val TEFL: Boolean,
                          @Expose
                          @SerializedName("TESOL") val TESOL: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is the parcel layout: createFromParcel passes the ints by position, so
        // reordering these lines alone would swap flags, for example CELT with CELTA.
        parcel.writeInt(if (CELT) 1 else 0)
        parcel.writeInt(if (CELTA) 1 else 0)
        parcel.writeInt(if (TEFL) 1 else 0)
        parcel.writeInt(if (TESOL) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Certifications> = object : Parcelable.Creator<Certifications> {
            override fun createFromParcel(parcel: Parcel): Certifications {
                return Certifications(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Certifications?> {
                return arrayOfNulls(size)
            }
        }
    }
}
