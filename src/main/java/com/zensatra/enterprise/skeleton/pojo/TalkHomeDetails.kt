/*
 * Holds a home summary parsed from JSON by Gson and lets it travel between Android components as a
 * Parcel. writeToParcel lays out fields in a fixed order and CREATOR.createFromParcel reads them
 * back in that same order, so the two must change together. Each nullable object gets an int
 * presence flag before its data, the non-null booleans are written as ints 1 or 0, and the
 * schedule list adds its element count after its flag.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.zensatra.enterprise.skeleton.pojo.subscription.Subscriptions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TalkHomeDetails(
    @SerializedName("path_number") @Expose var pathNumber: Int,
    @SerializedName("upcoming_schedules") @Expose var upcomingSchedules: List<UpcomingSchedule>? = null,
    @SerializedName("course_view") @Expose var enrolledCourses: EnrolledCourses? = null,
    @SerializedName("subscriptions") @Expose var subscriptions: Subscriptions? = null,
    @SerializedName("all_days_booked") @Expose var isAllDaysBooked: Boolean = false,
    @SerializedName("is_first_class_completed") @Expose var isFirstClassCompleted: Boolean = false,
    @SerializedName("session_to_rate") @Expose val sessionToRate: Schedule? = null) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pathNumber)
        // nullable values are preceded by a presence flag
        val upcomingSchedules = upcomingSchedules
        if (upcomingSchedules != null) {
            parcel.writeInt(1)
            // The size follows the presence flag so the reader can tell an empty list (flag 1,
            // size 0) from a null one (flag 0).
            parcel.writeInt(upcomingSchedules.size)
            for (schedule in upcomingSchedules) {
                schedule.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val enrolledCourses = enrolledCourses
        if (enrolledCourses != null) {
            parcel.writeInt(1)
            enrolledCourses.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val subscriptions = subscriptions
        if (subscriptions != null) {
            parcel.writeInt(1)
            subscriptions.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // These booleans are non-null, so they take no presence flag, just 1 for true and 0 for
        // false.
        parcel.writeInt(if (isAllDaysBooked) 1 else 0)
        parcel.writeInt(if (isFirstClassCompleted) 1 else 0)
        val sessionToRate = sessionToRate
        if (sessionToRate != null) {
            parcel.writeInt(1)
            sessionToRate.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalkHomeDetails> {
        override fun createFromParcel(parcel: Parcel): TalkHomeDetails {
            val pathNumber = parcel.readInt()
            val upcomingSchedules = if (parcel.readInt() != 0) {
                // Counts down from the written size, so a size of 3 reads three schedules, and a
                // size of 0 leaves an empty but non-null list.
                var size = parcel.readInt()
                val list = ArrayList<UpcomingSchedule>(size)
                while (size != 0) {
                    list.add(UpcomingSchedule.CREATOR.createFromParcel(parcel) as UpcomingSchedule)
                    size--
                }
                list
            } else {
                null
            }
            val enrolledCourses =
                    if (parcel.readInt() != 0) EnrolledCourses.CREATOR.createFromParcel(parcel) as EnrolledCourses else null
            val subscriptions =
                    if (parcel.readInt() != 0) Subscriptions.CREATOR.createFromParcel(parcel) as Subscriptions else null
            // These two reads must sit between subscriptions and sessionToRate to match the write
            // order.
            val isAllDaysBooked = parcel.readInt() != 0
            val isFirstClassCompleted = parcel.readInt() != 0
            val sessionToRate =
                    if (parcel.readInt() != 0) Schedule.CREATOR.createFromParcel(parcel) as Schedule else null
            // Arguments are passed by position in constructor order, so reordering the constructor
            // parameters would need this call changed too.
            return TalkHomeDetails(pathNumber, upcomingSchedules, enrolledCourses, subscriptions,
                    isAllDaysBooked, isFirstClassCompleted, sessionToRate)
        }

        override fun newArray(size: Int): Array<TalkHomeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
