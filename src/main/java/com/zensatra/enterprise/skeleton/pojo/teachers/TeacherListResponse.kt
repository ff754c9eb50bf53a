/*
 * Gson model for a paged teacher list, where the JSON "results" array maps to teachers, next to
 * the total count and paging links.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import com.zensatra.enterprise.skeleton.pojo.Links
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TeacherListResponse(
    @SerializedName("count")
    @Expose
    var count: Int,

    @SerializedName("results")
    @Expose
    var teachers: List<Teacher>,

    @SerializedName("links")
    @Expose
    var links: Links
)
