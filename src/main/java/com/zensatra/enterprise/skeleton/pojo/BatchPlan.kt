/*
 * Holds one batch plan parsed from JSON by Gson, with each property mapped to a snake_case key
 * through @SerializedName, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the properties into the parcel in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together. Nullable values get an int presence flag before them, booleans are stored as 1 or 0,
 * and the session list is written as a flag, a count and then each element's own parcel data.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties without defaults must be passed to the constructor, and this declaration order is
 * also the argument order that createFromParcel uses when it builds the object.
 */
data class BatchPlan(

        @Expose
        @SerializedName("uuid")
        var uuid: String,
        @Expose
        @SerializedName("name")
        var name: String = "",
        @Expose
        @SerializedName("description")
        var description: String = "",
        @Expose
        @SerializedName("created_at")
        var createdAt: String = "",
        @Expose
        @SerializedName("week_schedule")
        var weekSchedule: String = "",
        @Expose
        @SerializedName("course")
        var course: Int?,
        @Expose
        @SerializedName("created_by")
        var createdBy: String? = "",
        @Expose
        @SerializedName("end_time")
        var endTime: String,
        @Expose
        @SerializedName("is_recurring")
        var isRecurring: Boolean,
        @Expose
        @SerializedName("level")
        var level: Int,
        @Expose
        @SerializedName("maximum_students")
        var maximumStudents: Int,
        @Expose
        @SerializedName("next_lesson")
        var nextLesson: Int,
        @Expose
        @SerializedName("one_lesson_per_day")
        var oneLessonPerDay: Boolean,
        @Expose
        @SerializedName("start_time")
        var startTime: String,
        @Expose
        @SerializedName("updated_at")
        var updatedAt: String,
        @Expose
        @SerializedName("class_duration")
        var classDuration: Int,
        @Expose
        @SerializedName("remaining_seats")
        var remainingSeats: Int,
        @Expose
        @SerializedName("session_start_time")
        var sessionStartTime: String,
        @Expose
        @SerializedName("sessions_per_day")
        var sessionsPerDay: List<SessionsPerDay>? = null,
        @Expose
        @SerializedName("student_availability")
        var studentAvailability: Boolean

) : Parcelable {
    // Android looks for a static field named CREATOR to rebuild Parcelable objects, and
    // BatchPlanListing also calls BatchPlan.CREATOR to decode each plan in its list.
    companion object CREATOR : Parcelable.Creator<BatchPlan> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): BatchPlan {
            // Non-null string properties are read with !!, which throws if the parcel holds a null
            // string at that position, for example when reads fall out of step with the write
            // order.
            val uuid = parcel.readString()!!
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val weekSchedule = parcel.readString()!!
            // The presence flag is read first and the value only after it, so course = 5 arrives
            // as 1, 5 and null as a lone 0; skipping the flag would shift every later field.
            val course = if (parcel.readInt() != 0) parcel.readInt() else null
            // createdBy is nullable, so a null written by writeString comes back as null without
            // any flag.
            val createdBy = parcel.readString()
            val endTime = parcel.readString()!!
            // Booleans travel as ints, and any nonzero int reads as true.
            val isRecurring = parcel.readInt() != 0
            val level = parcel.readInt()
            val maximumStudents = parcel.readInt()
            val nextLesson = parcel.readInt()
            val oneLessonPerDay = parcel.readInt() != 0
            val startTime = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val classDuration = parcel.readInt()
            val remainingSeats = parcel.readInt()
            val sessionStartTime = parcel.readString()!!
            var sessionsPerDay: ArrayList<SessionsPerDay>? = null
            // Two sessions are stored as 1, 2 followed by both elements' data, an empty list as 1,
            // 0, and a null list as 0, which leaves sessionsPerDay null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SessionsPerDay>(size)
                // Each element is decoded in place by SessionsPerDay.CREATOR, so it must read
                // exactly what SessionsPerDay.writeToParcel wrote, or studentAvailability is read
                // from the wrong position.
                repeat(size) { list.add(SessionsPerDay.CREATOR.createFromParcel(parcel) as SessionsPerDay) }
                sessionsPerDay = list
            }
            val studentAvailability = parcel.readInt() != 0
            return BatchPlan(uuid, name, description, createdAt, weekSchedule, course, createdBy, endTime,
                    isRecurring, level, maximumStudents, nextLesson, oneLessonPerDay, startTime, updatedAt,
                    classDuration, remainingSeats, sessionStartTime, sessionsPerDay, studentAvailability)
        }

        /**
         * Android calls this when it needs a typed array of parcelled BatchPlan values, and every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<BatchPlan?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(createdAt)
        parcel.writeString(weekSchedule)
        // Writes a 1 marker before the value and a bare 0 for null, which matches the flag check
        // the reader does for course.
        if (course != null) {
            parcel.writeInt(1)
            parcel.writeInt(course!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdBy)
        parcel.writeString(endTime)
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeInt(level)
        parcel.writeInt(maximumStudents)
        parcel.writeInt(nextLesson)
        parcel.writeInt(if (oneLessonPerDay) 1 else 0)
        parcel.writeString(startTime)
        parcel.writeString(updatedAt)
        parcel.writeInt(classDuration)
        parcel.writeInt(remainingSeats)
        parcel.writeString(sessionStartTime)
         // The element type is non-null, so each item writes its own fields with flags 0 and gets
         // no per-item null marker.
         if(sessionsPerDay != null) {
             parcel.writeInt(1)
             parcel.writeInt(sessionsPerDay!!.size)
             sessionsPerDay!!.forEach { it.writeToParcel(parcel, 0) }
         }else{
             parcel.writeInt(0)
         }
        parcel.writeInt(if (studentAvailability) 1 else 0)
    }

    // Returns 0 because no property holds a file descriptor, so no special content flags apply.
    override fun describeContents(): Int {
        return 0
    }
}
