/*
 * Holds the reply Gson builds from a JSON object with a status flag, nested student details, a
 * token object and a userExists flag, and copies it through a Parcel. writeToParcel stores each
 * boolean as an int, 1 or 0. It stores each nested object as a presence int followed by that
 * object's own record. createFromParcel reads the ints in that same order, relying on Kotlin's
 * left-to-right argument evaluation.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitializeAccountResponse(
    @field:SerializedName("status")
    @field:Expose
    var isStatus: Boolean = false,
    @field:SerializedName("student_details")
    @field:Expose
    var studentDetails: StudentDetails? = null,
    @field:SerializedName("token")
    @field:Expose
    var token: ZensatraTalkAuthCredentials? = null,
    @field:SerializedName("userExists")
    @field:Expose
    var isUserExists: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isStatus) 1 else 0)
        // When studentDetails is null, only 0 is written and the reader skips the record. The ?:
        // run branch fires only in that case, because let returns the non-null Unit from
        // writeToParcel.
        studentDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        token?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // Written last, so it must stay the last value read in createFromParcel.
        parcel.writeInt(if (isUserExists) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitializeAccountResponse> {
        override fun createFromParcel(parcel: Parcel): InitializeAccountResponse {
            return InitializeAccountResponse(
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) StudentDetails.CREATOR.createFromParcel(parcel) as StudentDetails else null,
                if (parcel.readInt() != 0) ZensatraTalkAuthCredentials.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<InitializeAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
