/*
 * Holds the Gson-mapped fields of a session resource and moves them through an Android Parcel so
 * the object can pass between components. writeToParcel writes all eleven nullable strings in
 * constructor order, from uuid to topic. createFromParcel reads them back by position in that same
 * order. Adding, removing or reordering a property therefore means changing both methods.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionResource(

	@SerializedName("uuid")
	@Expose
	var uuid:String?=null,

	@SerializedName("name")
	@Expose
	var name:String?=null,

	@SerializedName("resourceType")
	@Expose
	var resourceType:String?=null,

	@SerializedName("resourceSubType")
	@Expose
	var resourceSubType:String?=null,

	@SerializedName("relatedTypeId")
	@Expose
	var relatedTypeId:String?=null,

	@SerializedName("resourceFile")
	@Expose
	var resourceFile:String?=null,

	@SerializedName("resource_file_link")
	@Expose
	var resourceFileLink:String?=null,

	@SerializedName("description")
	@Expose
	var description:String?=null,

	@SerializedName("course")
	@Expose
	var course:String?=null,

	@SerializedName("created")
	@Expose
	var created:String?=null,

	@Expose
	var topic:String?=null

):Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uuid)
		parcel.writeString(name)
		parcel.writeString(resourceType)
		parcel.writeString(resourceSubType)
		parcel.writeString(relatedTypeId)
		parcel.writeString(resourceFile)
		parcel.writeString(resourceFileLink)
		parcel.writeString(description)
		parcel.writeString(course)
		parcel.writeString(created)
		parcel.writeString(topic)

	}

	companion object CREATOR: Parcelable.Creator<SessionResource>{

		/**
		 * Each readString fills the constructor parameter at the same position, so one read out of
		 * order would shift every later value into the wrong property.
		 */
		override fun createFromParcel(parcel: Parcel): SessionResource {
			return SessionResource(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SessionResource?> {
			return arrayOfNulls(size)
		}
	}

}
