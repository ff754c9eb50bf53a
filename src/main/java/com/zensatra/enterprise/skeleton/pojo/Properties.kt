/*
 * Holds a flat set of text, flag, count and list fields that Gson maps from the JSON keys named in
 * each SerializedName, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads the
 * values back in that same order straight into the primary constructor, so the two sequences must
 * stay aligned one to one. Each nullable Int or Boolean, and the nested CourseDetailVideo, is
 * preceded by a 1 or 0 presence marker; non-null Booleans become a single 1 or 0 int.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, and createFromParcel passes its values positionally in this
 * order, so a new field must be added at the same position here, in writeToParcel and in
 * createFromParcel.
 */
data class Properties (

	@SerializedName("tag") @Expose var tag: String? = null,
	@SerializedName("age_group") @Expose var ageGroup: String? = null,
	@SerializedName("course_image") @Expose var courseImage: String? = null,
	@SerializedName("course_image_new") @Expose var courseImageNew: String? = null,
	@SerializedName("is_first_class_completed") @Expose val isFirstClassCompleted: Boolean = false,
	@SerializedName("can_book") @Expose val canBook: Boolean = true,
	@SerializedName("paid_intro") @Expose val paidIntro: Boolean = false,
	@SerializedName("corporateTag") @Expose var corporateTag: List<String>? = null,
	@SerializedName("path_number") @Expose var pathNumber: Int = 0,
	@SerializedName("isCorporate") @Expose var isCorporate: Boolean? = false,
	@SerializedName("schedule_all") @Expose var scheduleAll: Boolean = false,
	@SerializedName("course_image_detail") @Expose var courseImageDetail: String? = null,
	@SerializedName("course_image_detail_new") @Expose var courseImageDetailNew: String? = null,
	@SerializedName("course_wide_image") @Expose var courseWideImage: String? = null,
	@SerializedName("course_wide_image_new") @Expose var courseWideImageNew: String? = null,
	@SerializedName("course_detail_video") @Expose var courseDetailVideo: CourseDetailVideo? = null,
	@SerializedName("ideal_for") @Expose var courseIdealFor: String? = null,
	@SerializedName("offer_text") @Expose var offerText: String? = null,
	@SerializedName("skip_intro") @Expose var skipIntro: Boolean = false,
	@SerializedName("popular") @Expose var popular: Boolean = false,
	@SerializedName("view_resource") @Expose var viewResource: Boolean = true,
	@SerializedName("validity_type") @Expose val type: String = "days",
	@SerializedName("remaining_duration") @Expose var remaining: Int? = -1,
	@SerializedName("booking_type") @Expose var bookingType: String = "session",
	@SerializedName("remaining_slots") @Expose val classesLeft: Int? = 7,
	@SerializedName("resource_count") @Expose val resourceCount: Int? = 0,
	@SerializedName("has_plan_types") @Expose val hasPlanTypes: Boolean = false,
	@SerializedName("default_plan_type") @Expose var defaultPlanType: String? = null,
	@SerializedName("waiting_list") @Expose var waitingList: Boolean? = null,
	@SerializedName("slot_view") @Expose var slotView: String? = null,
	@SerializedName("price_view") @Expose val pricingState: String? = "DEFAULT",
	@SerializedName("webinar") @Expose var isWebinar: Boolean? = false,
	@SerializedName("button_text") @Expose var buttonText: String? = null,
	@SerializedName("paid_session") @Expose var paidSession: Boolean? = null,
	@SerializedName("default") @Expose var default: Boolean? = null

):Parcelable {

	// Each read in createFromParcel consumes exactly what the matching write produced here, so one
	// skipped or reordered write shifts every later value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tag)
		parcel.writeString(ageGroup)
		parcel.writeString(courseImage)
		parcel.writeString(courseImageNew)
		parcel.writeInt(if (isFirstClassCompleted) 1 else 0)
		parcel.writeInt(if (canBook) 1 else 0)
		parcel.writeInt(if (paidIntro) 1 else 0)
		// A null list is written so that createStringArrayList reads it back as null; a non-null
		// list comes back as an ArrayList.
		parcel.writeStringList(corporateTag)
		parcel.writeInt(pathNumber)
		// A nullable Boolean takes two ints when present and one when absent; true writes 1 then
		// 1, and null writes just 0.
		if (isCorporate != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isCorporate!!) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeInt(if (scheduleAll) 1 else 0)
		parcel.writeString(courseImageDetail)
		parcel.writeString(courseImageDetailNew)
		parcel.writeString(courseWideImage)
		parcel.writeString(courseWideImageNew)
		if (courseDetailVideo != null) {
			parcel.writeInt(1)
			// The nested object writes its own fields inline right after the marker, so the reader
			// must call CourseDetailVideo.CREATOR at this exact point in the sequence.
			courseDetailVideo!!.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(courseIdealFor)
		parcel.writeString(offerText)
		parcel.writeInt(if (skipIntro) 1 else 0)
		parcel.writeInt(if (popular) 1 else 0)
		parcel.writeInt(if (viewResource) 1 else 0)
		// type is non-null, so this never writes a null string, and the reader's readString()!! at
		// this position relies on that.
		parcel.writeString(type)
		// The default of -1 stays distinct from null: -1 is written as 1 then -1, while null is
		// written as just 0.
		if (remaining != null) {
			parcel.writeInt(1)
			parcel.writeInt(remaining!!)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(bookingType)
		if (classesLeft != null) {
			parcel.writeInt(1)
			parcel.writeInt(classesLeft!!)
		} else {
			parcel.writeInt(0)
		}
		if (resourceCount != null) {
			parcel.writeInt(1)
			parcel.writeInt(resourceCount!!)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeInt(if (hasPlanTypes) 1 else 0)
		parcel.writeString(defaultPlanType)
		if (waitingList != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (waitingList!!) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(slotView)
		parcel.writeString(pricingState)
		if (isWebinar != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isWebinar!!) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(buttonText)
		if (paidSession != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (paidSession!!) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (default != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (default!!) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	// Returns 0 because no field holds a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	// Naming the companion CREATOR is what lets Android find the creator that Parcelable requires.
	companion object CREATOR : Parcelable.Creator<Properties> {
		override fun createFromParcel(parcel: Parcel): Properties {
			return Properties(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.createStringArrayList(),
				parcel.readInt(),
				if (parcel.readInt() != 0) {
					// The value int is read only after a nonzero marker, which mirrors the writer
					// emitting it only for a non-null value.
					parcel.readInt() != 0
				} else {
					null
				},
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) {
					CourseDetailVideo.CREATOR.createFromParcel(parcel)
				} else {
					null
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()!!,
				if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				},
				parcel.readString()!!,
				if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				},
				if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				},
				parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else {
					null
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else {
					null
				},
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else {
					null
				},
				if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else {
					null
				}
			)
		}

		/**
		 * Returns an array of nulls of the requested size for Android to fill.
		 */
		override fun newArray(size: Int): Array<Properties?> {
			return arrayOfNulls(size)
		}
	}
}
