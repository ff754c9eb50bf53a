/*
 * Holds the status, success flag and auth token returned by a user update, with JSON field names
 * set for Gson, and makes them Parcelable. Fields are written and read in the order status,
 * success, token. Both success and token are preceded by a 1/0 presence flag.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserUpdateResponse(
	@Expose
	@SerializedName("status")
	var status: String? = null,
	@Expose
	@SerializedName("success")
	var success: Boolean? = null,
	@Expose
	@SerializedName("token")
	var token:ZensatraTalkAuthCredentials? =null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readInt().let {
				if (it != 0)
					// The second int holds the value, and any nonzero reads as true; so true is
					// written as 1,1, false as 1,0, and null as a single 0.
					parcel.readInt().let { it1 ->
						if (it1 != 0) true
						else false
					}
				else
					null
			},
			parcel.readInt().let {
				if (it != 0)
					// The token reads its own fields right after its flag, so this call must match
					// the position of token in writeToParcel.
					ZensatraTalkAuthCredentials.CREATOR.createFromParcel(parcel) as ZensatraTalkAuthCredentials
				else
					null
			})

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		success?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		token?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<UserUpdateResponse> {
		override fun createFromParcel(parcel: Parcel): UserUpdateResponse {
			return UserUpdateResponse(parcel)
		}

		override fun newArray(size: Int): Array<UserUpdateResponse?> {
			return arrayOfNulls(size)
		}
	}
}
