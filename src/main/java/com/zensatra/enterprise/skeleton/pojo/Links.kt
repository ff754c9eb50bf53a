/*
 * Holds the next and previous page references that Gson reads from a paged JSON response.
 */
package com.zensatra.enterprise.skeleton.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("next")
    @Expose
    val next: String,
    @SerializedName("previous")
    @Expose
    val previous: String
)
