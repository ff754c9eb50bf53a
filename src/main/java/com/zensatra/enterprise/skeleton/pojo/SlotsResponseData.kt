/*
 * Maps a slots response from JSON: links, a first-booking flag, the schedule list and a success
 * flag. Unlike its neighbours, it is not parcelable.
 */
package com.zensatra.enterprise.skeleton.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SlotsResponseData(
    @SerializedName("link")
    @Expose
    val link: Links,
    @SerializedName("first_booking")
    @Expose
    val firstBooking: Boolean,
    @SerializedName("data")
    @Expose
    val data: List<Schedule>,
    @SerializedName("success")
    @Expose
    val success: Boolean? = false
)
