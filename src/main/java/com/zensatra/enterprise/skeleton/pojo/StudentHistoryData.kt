/*
 * Gson target for paged schedule history: a total count, the schedules under "results", and links.
 */
package com.zensatra.enterprise.skeleton.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentHistoryData(
    @SerializedName("count") @Expose var count: Int,
    @SerializedName("results") @Expose var schedules: List<Schedule>,
    @SerializedName("links") @Expose var links: Links
)
