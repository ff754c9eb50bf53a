/*
 * Holds one list response parsed by Gson, with each item in its list typed as Resources.
 */
package com.zensatra.enterprise.skeleton.pojo.classResources

import com.zensatra.enterprise.skeleton.pojo.Links
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key results is read into resources, not into a property named results.
 */
data class ResourceListResponse(
        @SerializedName("count")
        @Expose
        var count: Int,
        @SerializedName("links")
        @Expose
        var links: Links,
        @SerializedName("results")
        @Expose
        var resources: List<Resources>
)
