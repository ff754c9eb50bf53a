/*
 * Models a course that Gson fills from JSON keys and Android can pass between components as a
 * Parcelable. Helper methods read the required Properties object to classify the course and pick a
 * remaining-slot count. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Each nullable Int, Long, Boolean, nested object or list is preceded by an int flag
 * (1 present, 0 null), while strings and properties carry no flag.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * properties is the only constructor parameter without a default, so every construction must
 * supply it.
 */
data class Course(
        @SerializedName("id") @Expose
        var id: Int? = null,
        @SerializedName("name") @Expose
        var name: String? = "",
        @SerializedName("view_order") @Expose
        var viewOrder: Int? = null,
        @SerializedName("duration") @Expose
        var duration: Long? = 0,
        @SerializedName("description") @Expose
        var description: String? = null,
        @SerializedName("levelCount") @Expose
        var levelCount: Int? = null,
        @SerializedName("attachmentImage") @Expose
        var attachmentImage: AttachmentImage? = null,
        @SerializedName("courseType") @Expose
        var courseType: String? = null,
        @SerializedName("pricing") @Expose
        var pricing: CoursePricing? = null,
        @SerializedName("classType") @Expose
        var classType: String? = null,
        @SerializedName("properties") @Expose
        var properties: Properties,
        @SerializedName("app_only") @Expose
        var isAppOnly: Boolean? = false,
        @Expose
        var schedule: List<Schedule>? = null) : Parcelable, Comparable<Course> {


    fun isDayType(): Boolean = properties.type == "days"

    fun isBatchType(): Boolean = properties.bookingType == "batch"

    fun showIntro(): Boolean = !properties.isFirstClassCompleted && !properties.skipIntro

    /**
     * Day-type courses report classesLeft and all other types report remaining, so callers get one
     * count without checking the type themselves.
     */
    fun slotsLeft(): Int? {
        return if (isDayType()) {
            properties.classesLeft
        } else {
            properties.remaining
        }
    }

    /**
     * A null viewOrder counts as 0, so a course with viewOrder 3 compared with one whose viewOrder
     * is null returns 3 and sorts after it.
     */
    override fun compareTo(other: Course): Int {
        return (viewOrder ?: 0) - (other.viewOrder ?: 0)
    }

    /**
     * Each flag read decides whether the next value is read or null is used, so adding or
     * reordering a field here without the matching change in writeToParcel shifts every later
     * read.
     */
    constructor(source: Parcel) : this(
            source.readInt().let { if (it != 0) source.readInt() else null },
            source.readString(),
            source.readInt().let { if (it != 0) source.readInt() else null },
            source.readInt().let { if (it != 0) source.readLong() else null },
            source.readString(),
            source.readInt().let { if (it != 0) source.readInt() else null },
            source.readInt().let { if (it != 0) AttachmentImage.CREATOR.createFromParcel(source) else null },
            source.readString(),
            source.readInt().let { if (it != 0) CoursePricing.CREATOR.createFromParcel(source) else null },
            source.readString(),
            Properties.CREATOR.createFromParcel(source),
            source.readInt().let { if (it != 0) (source.readInt() != 0) else null },
            source.readInt().let {
                // The flag is followed by the element count and then each Schedule, so an empty
                // list round-trips as an empty list rather than null.
                if (it != 0) ArrayList<Schedule>().apply {
                    for (i in 0 until source.readInt()) {
                        add(Schedule.CREATOR.createFromParcel(source))
                    }
                } else null
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else dest.writeInt(0)
        dest.writeString(name)
        if (viewOrder != null) {
            dest.writeInt(1)
            dest.writeInt(viewOrder!!)
        } else dest.writeInt(0)
        if (duration != null) {
            dest.writeInt(1)
            dest.writeLong(duration!!)
        } else dest.writeInt(0)
        dest.writeString(description)
        if (levelCount != null) {
            dest.writeInt(1)
            dest.writeInt(levelCount!!)
        } else dest.writeInt(0)
        if (attachmentImage != null) {
            dest.writeInt(1)
            attachmentImage!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(courseType)
        if (pricing != null) {
            dest.writeInt(1)
            pricing!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(classType)
        // Properties is written with no presence flag because the constructor always calls
        // Properties.CREATOR and the field cannot be null.
        properties.writeToParcel(dest, 0)
        // The Boolean takes two ints: for example, false writes 1 then 0, and null writes a single
        // 0.
        if (isAppOnly != null) {
            dest.writeInt(1)
            dest.writeInt(if (isAppOnly!!) 1 else 0)
        } else dest.writeInt(0)
        if (schedule != null) {
            dest.writeInt(1)
            dest.writeInt(schedule!!.size)
            schedule!!.forEach {
                it.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = object : Parcelable.Creator<Course> {
            override fun createFromParcel(source: Parcel): Course = Course(source)
            override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
        }
    }
}
