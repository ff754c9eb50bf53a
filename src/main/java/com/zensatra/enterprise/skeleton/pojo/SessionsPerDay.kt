/*
 * Carries a session's start and end time strings from JSON through a Parcel, writing the start
 * time first and then the end time, and reading them back in that order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionsPerDay(

	@SerializedName("start_time")
	@Expose
	var startTime:String,

	@SerializedName("end_time")
	@Expose
	var endTime:String

):Parcelable{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(startTime)
		parcel.writeString(endTime)
	}

	companion object CREATOR: Parcelable.Creator<SessionsPerDay> {

		override fun createFromParcel(parcel: Parcel): SessionsPerDay {
			// The !! asserts both reads are non-null, so a parcel holding a null string here
			// throws a NullPointerException.
			return SessionsPerDay(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<SessionsPerDay?> {
			return arrayOfNulls(size)
		}
	}

}
