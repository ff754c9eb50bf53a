/*
 * Holds one course-history record that Gson fills from the JSON keys named in each
 * @SerializedName, and lets that record travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order: each nullable number, boolean or nested object
 * gets an int flag first (0 for null, 1 for present), and strings rely on writeString's own null
 * handling. CREATOR.createFromParcel reads the same sequence back, so any field added, removed or
 * reordered must change in both places at once. The nested Course and Properties objects are
 * written inline by their own writeToParcel and rebuilt through their CREATOR objects.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CourseHistory(
        @Expose
        @SerializedName("id")
        var id: Long? = null,
        @Expose
        @SerializedName("course")
        var course: Course? = null,
        @Expose
        @SerializedName("studentLevel")
        var studentLevel: String ? = null,
        @Expose
        @SerializedName("remDuration")
        var remDuration: Long? = null,
        @Expose
        @SerializedName("expiry")
        var expiry: String ? = null,
        @Expose
        @SerializedName("progress")
        var progress: String ? = null,
        @Expose
        @SerializedName("subscribed")
        var subscribed: Boolean? = null,
        @Expose
        @SerializedName("properties")
        var properties: Properties ? = null,
        @Expose
        @SerializedName("created_at")
        var createdAt: String ? = null,
        @Expose
        @SerializedName("updated_at")
        var updatedAt: String ? = null,
        @Expose
        @SerializedName("student")
        var student: String ? = null,
        @Expose
        @SerializedName("groupCourse")
        var groupCourse: String ? = null,
        @Expose
        @SerializedName("percentageCompleted")
        private val percentageCompleted: Double? = null,
        @Expose
        @SerializedName("lesson_count")
        var lessonCount: Int? = null,
        @Expose
        @SerializedName("lesson_attended")
        var lessonAttended: Int? = null

        ):Parcelable {

    /**
     * Returns 0, declaring that the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each flagged field, null writes only the 0 flag, while a value writes 1 and then the
     * value; for example, id = 42 writes 1 then 42L. The reader checks the flag before it reads a
     * value, so skipping the flag would shift every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            id?.let { parcel.writeLong(it) }
        }
        if (course == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Course is written inline with no class name, so the reader must already know the
            // type and call Course.CREATOR itself.
            course!!.writeToParcel(parcel, 0)
        }
        // No flag is needed here because writeString records a null string and readString returns
        // null for it.
        parcel.writeString(studentLevel)
        if (remDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remDuration?.let { parcel.writeLong(it) }
        }
        parcel.writeString(expiry)
        parcel.writeString(progress)
        if (subscribed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as an int after its presence flag, so subscribed = false
            // writes 1 then 0, and null writes a single 0.
            parcel.writeInt((if (subscribed!!) 1 else 0))
        }
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties!!.writeToParcel(parcel, 0)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(student)
        parcel.writeString(groupCourse)
        // Although percentageCompleted is private, it is still written here, so its value survives
        // the round trip.
        if (percentageCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            percentageCompleted?.let { parcel.writeDouble(it) }
        }
        if (lessonCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lessonCount?.let { parcel.writeInt(it) }
        }
        if (lessonAttended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lessonAttended?.let { parcel.writeInt(it) }
        }
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CourseHistory> = object : Parcelable.Creator<CourseHistory> {


            // Kotlin evaluates named arguments in the order they appear at the call site. This
            // argument list therefore sets the read order, and it must match writeToParcel field
            // for field.
            override fun createFromParcel(source: Parcel): CourseHistory {
                return CourseHistory(
                        id = if (source.readInt() == 0) null else source.readLong(),
                        course = if (source.readInt() == 0) null else Course.CREATOR.createFromParcel(source),
                        studentLevel = source.readString(),
                        remDuration = if (source.readInt() == 0) null else source.readLong(),
                        expiry = source.readString(),
                        progress = source.readString(),
                        subscribed = if (source.readInt() == 0) null else source.readInt() != 0,
                        properties = if (source.readInt() == 0) null else Properties.CREATOR.createFromParcel(source),
                        createdAt = source.readString(),
                        updatedAt = source.readString(),
                        student = source.readString(),
                        groupCourse = source.readString(),
                        percentageCompleted = if (source.readInt() == 0) null else source.readDouble(),
                        lessonCount = if (source.readInt() == 0) null else source.readInt(),
                        lessonAttended = if (source.readInt() == 0) null else source.readInt()
                )
            }

            // Gives Android an array of the requested size with every slot null, for use when it
            // unparcels arrays.
            override fun newArray(size: Int): Array<CourseHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
