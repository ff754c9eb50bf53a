/*
 * Holds one scheduled session as received through Gson, plus derived date fields kept only in
 * memory, and carries it between Android components as a Parcelable. writeToParcel and the
 * CREATOR's createFromParcel form a matched pair: every field is written and read back in one
 * fixed order, so any field added, removed or reordered must be changed in both places. Nullable
 * numbers, booleans and nested objects are preceded by an int presence flag, 0 for null and 1 for
 * present, which lets null survive the round trip.
 */
package com.zensatra.enterprise.skeleton.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, the six local
 * date fields included, so two schedules with equal JSON data but different derived dates are not
 * equal.
 */
data class Schedule(
        @SerializedName("uuid")
        @Expose
        var uuid: String? = null,
        @SerializedName("session_lessons")
        @Expose
        var resources: List<Resource>? = null,
        @SerializedName("teacher")
        @Expose
        var teacher: TeacherProfile? = null,
        @SerializedName("start_time")
        @Expose
        var startTime: String? = null,
        @SerializedName("end_time")
        @Expose
        var endTime: String? = null,
        @SerializedName("session_id")
        @Expose
        var sessionId: String? = null,
        @SerializedName("type")
        @Expose
        var type: String? = null,
        @SerializedName("teacher_token")
        @Expose
        var teacherToken: String? = null,
        @SerializedName("teacher_joined_at")
        @Expose
        var teacherJoinedAt: String? = null,
        @SerializedName("teacher_ended_at")
        @Expose
        var teacherEndedAt: String? = null,
        @SerializedName("zoom_host_token")
        @Expose
        var zoomHostToken: String? = null,
        @SerializedName("zoom_url")
        @Expose
        var zoomUrl: String? = null,
        @SerializedName("zoom_id")
        @Expose
        var zoomId: String? = null,
        @SerializedName("zoom_passcode")
        @Expose
        var zoomPasscode: String? = null,
        @SerializedName("firebase_url")
        @Expose
        var firebaseUrl: String? = null,
        @SerializedName("created_at")
        @Expose
        var createdAt: String? = null,
        @SerializedName("updated_at")
        @Expose
        var updatedAt: String? = null,
        @SerializedName("plan_tag")
        @Expose
        var planTag: String? = null,
        @SerializedName("course_name")
        @Expose
        var courseName: String? = null,
        @SerializedName("course")
        @Expose
        var course: Int? = null,
        @SerializedName("batch")
        @Expose
        var batch: String? = null,
        @SerializedName("remaining_slots")
        @Expose
        var remainingSlots: Int? = null,
        @SerializedName("waiting_rooms")
        @Expose
        var waitingRooms: Int? = null,
        @SerializedName("waiting_number")
        @Expose
        var waitingNumber: Int? = null,
        @SerializedName("joined")
        @Expose
        var joined: Boolean? = null,
        @SerializedName("can_cancel")
        @Expose
        var isCancellable: Boolean = true,
        @SerializedName("rating")
        @Expose
        var rating: Int? = 0,
        @SerializedName("video")
        @Expose
        var video: Boolean? = null,
        @SerializedName("student_rating")
        @Expose
        var studentRating: Int = 0,
        @SerializedName("no_show_days_deducted")
        @Expose
        var noShowDaysDeducted: Int? = null,
        @SerializedName("plan_type")
        @Expose
        var planType: String? = null,
        @SerializedName("student_no_show_reason")
        @Expose
        var studentNoShowReason: List<String>? = null,


        // Local fields, not part of the JSON
        var startDayOfMonth: String? = null,
        var startMonth: String? = null,
        var startDateOfMonth: String? = null,
        var startTimeOfDay: String? = null,
        var startDate: Date? = null,
        var endDate: Date? = null
) : Parcelable {

    // Field order here is the wire format that createFromParcel reads, so the two methods must
    // change together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // Writes a presence flag, then the list size, then each Resource in turn; an empty list
        // writes 1 and 0 and reads back as an empty list, not as null.
        if (resources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resources!!.size)
            for (resource in resources!!) {
                // Each Resource writes itself inline with no type header, so the reader must know
                // the element type in advance.
                resource.writeToParcel(parcel, 0)
            }
        }
        // A null teacher writes only the 0 flag and no nested data.
        if (teacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teacher!!.writeToParcel(parcel, 0)
        }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(sessionId)
        parcel.writeString(type)
        parcel.writeString(teacherToken)
        parcel.writeString(teacherJoinedAt)
        parcel.writeString(teacherEndedAt)
        parcel.writeString(zoomHostToken)
        parcel.writeString(zoomUrl)
        parcel.writeString(zoomId)
        parcel.writeString(zoomPasscode)
        parcel.writeString(firebaseUrl)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(planTag)
        parcel.writeString(courseName)
        // For example, course = 7 writes 1 then 7, while a null course writes only 0, so the
        // reader takes one int and yields null.
        if (course == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(course!!)
        }
        parcel.writeString(batch)
        if (remainingSlots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingSlots!!)
        }
        if (waitingRooms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(waitingRooms!!)
        }
        if (waitingNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(waitingNumber!!)
        }
        if (joined == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean? takes two ints, so joined = false writes 1 then 0 and reads back as
            // false, not as null.
            parcel.writeInt(if (joined!!) 1 else 0)
        }
        // isCancellable is non-nullable and defaults to true, so it is written as a single 0 or 1
        // with no presence flag.
        parcel.writeInt(if (isCancellable) 1 else 0)
        // rating defaults to 0 but is nullable; an explicit null still round-trips as null, not as
        // 0.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (video!!) 1 else 0)
        }
        // studentRating is non-nullable, so it is written directly without a flag, and the reader
        // must not expect one.
        parcel.writeInt(studentRating)
        if (noShowDaysDeducted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noShowDaysDeducted!!)
        }
        parcel.writeString(planType)
        // writeStringList records null and empty lists differently, and createStringArrayList
        // restores each case, so the reader needs no separate flag.
        parcel.writeStringList(studentNoShowReason)
        // The local fields are parcelled too, so derived display values and dates survive being
        // passed between components without being computed again.
        parcel.writeString(startDayOfMonth)
        parcel.writeString(startMonth)
        parcel.writeString(startDateOfMonth)
        parcel.writeString(startTimeOfDay)
        // java.util.Date is Serializable, and writeSerializable accepts null, which
        // readSerializable returns as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {


            // Reads values in exactly the order writeToParcel wrote them, holding each in a local,
            // then passes all 38 to the constructor in its parameter order.
            override fun createFromParcel(parcel: Parcel): Schedule {
                val uuid = parcel.readString()
                // A flag of 0 gives null; otherwise the count that follows sizes the ArrayList and
                // sets how many Resource records are read.
                val resources: ArrayList<Resource>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    resources = ArrayList(count)
                    while (count != 0) {
                        // Each element is rebuilt by the Parcelable creator that parcelize
                        // resolves for Resource, matching Resource.writeToParcel on the writing
                        // side.
                        resources.add(parcelableCreator<Resource>().createFromParcel(parcel) as Resource)
                        count--
                    }
                } else {
                    resources = null
                }
                // Reads the teacher's nested record only when the flag is nonzero, mirroring the
                // conditional write.
                val teacher = if (parcel.readInt() != 0) TeacherProfile.CREATOR.createFromParcel(parcel) as TeacherProfile else null
                val startTime = parcel.readString()
                val endTime = parcel.readString()
                val sessionId = parcel.readString()
                val type = parcel.readString()
                val teacherToken = parcel.readString()
                val teacherJoinedAt = parcel.readString()
                val teacherEndedAt = parcel.readString()
                val zoomHostToken = parcel.readString()
                val zoomUrl = parcel.readString()
                val zoomId = parcel.readString()
                val zoomPasscode = parcel.readString()
                val firebaseUrl = parcel.readString()
                val createdAt = parcel.readString()
                val updatedAt = parcel.readString()
                val planTag = parcel.readString()
                val courseName = parcel.readString()
                // Kotlin evaluates the condition first, so the flag is consumed before the value;
                // when the flag is 0 no value int is read.
                val course = if (parcel.readInt() != 0) parcel.readInt() else null
                val batch = parcel.readString()
                val remainingSlots = if (parcel.readInt() != 0) parcel.readInt() else null
                val waitingRooms = if (parcel.readInt() != 0) parcel.readInt() else null
                val waitingNumber = if (parcel.readInt() != 0) parcel.readInt() else null
                // The first read is the presence flag and the second is the value, so a written
                // pair of 1 and 1 yields true.
                val joined = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // No flag precedes isCancellable, matching its single-int write.
                val isCancellable = parcel.readInt() != 0
                val rating = if (parcel.readInt() != 0) parcel.readInt() else null
                val video = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // Read unconditionally to match the flagless write of the non-nullable
                // studentRating.
                val studentRating = parcel.readInt()
                val noShowDaysDeducted = if (parcel.readInt() != 0) parcel.readInt() else null
                val planType = parcel.readString()
                // Gives null when a null list was written and an ArrayList otherwise.
                val studentNoShowReason = parcel.createStringArrayList()
                val startDayOfMonth = parcel.readString()
                val startMonth = parcel.readString()
                val startDateOfMonth = parcel.readString()
                val startTimeOfDay = parcel.readString()
                // The cast to Date? succeeds for null as well as for a Date, so an unset start or
                // end date stays null.
                val startDate = parcel.readSerializable() as Date?
                val endDate = parcel.readSerializable() as Date?
                return Schedule(uuid, resources, teacher, startTime, endTime, sessionId, type, teacherToken,
                        teacherJoinedAt, teacherEndedAt, zoomHostToken, zoomUrl, zoomId, zoomPasscode, firebaseUrl,
                        createdAt, updatedAt, planTag, courseName, course, batch, remainingSlots, waitingRooms,
                        waitingNumber, joined, isCancellable, rating, video, studentRating, noShowDaysDeducted,
                        planType, studentNoShowReason, startDayOfMonth, startMonth, startDateOfMonth, startTimeOfDay,
                        startDate, endDate)
            }

            // Lets the framework allocate arrays when a Schedule array is unparcelled; every slot
            // starts as null.
            override fun newArray(size: Int): Array<Schedule?> {
                return arrayOfNulls(size)
            }
        }
    }

}
