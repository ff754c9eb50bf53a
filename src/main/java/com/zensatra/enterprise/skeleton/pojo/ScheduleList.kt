/*
 * Parcelable Gson model for one schedule entry: a date, a topic and the Schedule items read from
 * the JSON key "sessions" into the property schedule.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScheduleList(
        @Expose
        @SerializedName("date")
        var date: String?,

        @Expose
        @SerializedName("topic")
        var topic: String?,

        @Expose
        @SerializedName("sessions")
        var schedule: List<Schedule>? = null
) : Parcelable {
}
