/*
 * Wraps one optional CourseHistory parsed from "course_history" and passes it through a Parcel. It
 * is written as a presence int followed, when that int is 1, by the history's own record.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitializeCourse(
    @field:SerializedName("course_history")
    @field:Expose
    var courseHistory: CourseHistory? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val courseHistory = this.courseHistory
        if (courseHistory != null) {
            parcel.writeInt(1)
            courseHistory.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitializeCourse> {
        override fun createFromParcel(parcel: Parcel): InitializeCourse {

            // A flag of 0 yields a null courseHistory without reading anything further. A flag of
            // 1 hands the parcel to CourseHistory's creator to read the record that follows.
            return InitializeCourse(
                if (parcel.readInt() != 0) CourseHistory.CREATOR.createFromParcel(parcel) as CourseHistory else null
            )


        }

        override fun newArray(size: Int): Array<InitializeCourse?> {
            return arrayOfNulls(size)
        }
    }
}
