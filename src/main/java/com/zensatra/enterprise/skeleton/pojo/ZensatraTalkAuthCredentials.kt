/*
 * Holds the token fields Gson reads from access_token, token_type, expires_in, scope and
 * refresh_token, and moves them through a Parcel. The strings are written directly because
 * Parcel.writeString accepts null. expiresIn is a nullable Double, so it needs its own presence
 * int before the value, since writeDouble takes only a primitive. createFromParcel reads the
 * fields in exactly the write order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Auth credentials for Zensatra Talk.
 */
data class ZensatraTalkAuthCredentials(
    @field:SerializedName("access_token")
    @field:Expose
    var accessToken: String? = null,
    @field:SerializedName("token_type")
    @field:Expose
    var tokenType: String? = null,
    @field:SerializedName("expires_in")
    @field:Expose
    var expiresIn: Double? = null,
    @field:SerializedName("scope")
    @field:Expose
    var scope: String? = null,
    @field:SerializedName("refresh_token")
    @field:Expose
    var refreshToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        val expiresIn = this.expiresIn
        // Example: an expiresIn of 3600.0 writes 1 and then 3600.0, while null writes only 0. In
        // both cases the next string read is scope.
        if (expiresIn != null) {
            parcel.writeInt(1)
            parcel.writeDouble(expiresIn)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(scope)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZensatraTalkAuthCredentials> {
        override fun createFromParcel(parcel: Parcel): ZensatraTalkAuthCredentials {
            // The third argument reads the flag before the double, which keeps the read position
            // in step with the layout written by writeToParcel.
            return ZensatraTalkAuthCredentials(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ZensatraTalkAuthCredentials?> {
            return arrayOfNulls(size)
        }
    }

}
