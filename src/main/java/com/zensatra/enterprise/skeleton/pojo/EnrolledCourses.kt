/*
 * Holds two optional lists, which Gson fills from the "course_history" and "courses" JSON keys,
 * and copies them through a Parcel. writeToParcel writes each list as a presence int (1 or 0),
 * then its size, then each element's own record in order. CREATOR.createFromParcel reads that same
 * sequence back, so any change to field order or layout must be made in both methods together. A
 * null list comes back as null, and an empty list comes back as an empty list.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EnrolledCourses(

    @field:SerializedName("course_history")
    @field:Expose
    var courseHistory: List<CourseHistory>? = null,
    @field:SerializedName("courses")
    @field:Expose
    var courses: List<Course>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val courseHistory = this.courseHistory
        if (courseHistory != null) {
            // The flag lets the reader tell null from empty: a null list writes only 0, while an
            // empty list writes 1 and then a size of 0.
            parcel.writeInt(1)
            parcel.writeInt(courseHistory.size)
            for (it in courseHistory) {
                // Elements are written inline, back to back, so each element's own creator must
                // read exactly what its writeToParcel wrote, or every later value is misread.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val courses = this.courses
        if (courses != null) {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (it in courses) {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrolledCourses> {
        override fun createFromParcel(parcel: Parcel): EnrolledCourses {
            return EnrolledCourses(
                if (parcel.readInt() != 0) {
                    // Example: a list of 3 histories was written as 1, 3 and three records, so
                    // size is 3 here and repeat reads exactly three records before the courses
                    // flag.
                    val size = parcel.readInt()
                    ArrayList<CourseHistory>(size).apply {
                        repeat(size) {
                            add(CourseHistory.CREATOR.createFromParcel(parcel) as CourseHistory)
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Course>(size).apply {
                        repeat(size) {
                            add(Course.CREATOR.createFromParcel(parcel) as Course)
                        }
                    }
                } else {
                    null
                })
        }

        override fun newArray(size: Int): Array<EnrolledCourses?> {
            return arrayOfNulls(size)
        }
    }
}
