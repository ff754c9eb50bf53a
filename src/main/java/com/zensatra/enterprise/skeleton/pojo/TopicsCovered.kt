/*
 * Holds a topic name and an optional completed flag parsed by Gson, and writes and reads them
 * through an Android Parcel in the same order. The nullable Boolean takes one or two ints: 0 for
 * null, or 1 followed by 1 or 0.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopicsCovered(@SerializedName("topic") @Expose var topic: String? = null,
                         @SerializedName("completed") @Expose var completed: Boolean? = null) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        // a presence flag, followed by the value only when it is set
        val completed = completed
        if (completed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicsCovered> {
        override fun createFromParcel(parcel: Parcel): TopicsCovered {
            return TopicsCovered(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<TopicsCovered?> {
            return arrayOfNulls(size)
        }
    }
}
