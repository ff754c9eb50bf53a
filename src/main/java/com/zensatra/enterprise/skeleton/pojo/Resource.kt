/*
 * Parcelable Gson model linking a resource's uuid to an optional Lesson, with a completion flag
 * defaulting to false and a session string; only @Expose fields take part in Gson exposure.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Resource(

        @Expose
        @SerializedName("uuid")
        var uuid: String? = null,

        @Expose
        @SerializedName("lesson")
        var lesson: Lesson? = null,

        @Expose
        @SerializedName("is_completed")
        var isCompleted: Boolean = false,

        @Expose
        @SerializedName("session")
        var session: String? = null
) : Parcelable
