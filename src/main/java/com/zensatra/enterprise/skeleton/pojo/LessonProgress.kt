/*
 * Pairs a completion value (JSON key "completed", held in status) with a Lesson and a list of
 * TopicsCovered, read by Gson and passed between Android components as a Parcelable. The parcel
 * holds the status string, then a presence flag followed by the nested Lesson's own parcel form,
 * then a presence flag, count and each TopicsCovered entry. The constructor must read them in that
 * same order.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LessonProgress (
    @Expose
    @SerializedName("completed")
    var status:String?= null,

    @Expose
    @SerializedName("lessonDetails")
    var lessonDetails:Lesson?= null,

    @Expose
    @SerializedName("topicsCovered")
    var topicsCovered: List<TopicsCovered>? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0)
        {Lesson.createFromParcel(parcel)}
        else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list: ArrayList<TopicsCovered> = ArrayList(size)
            for (i in 0 until size)
                list.add(TopicsCovered.CREATOR.createFromParcel(parcel) as TopicsCovered)
            list
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (lessonDetails != null) {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            lessonDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (topicsCovered != null) {
            parcel.writeInt(1)
            parcel.writeInt(topicsCovered!!.size)
            for (i in topicsCovered!!) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LessonProgress> {
        override fun createFromParcel(parcel: Parcel): LessonProgress {
            return LessonProgress(parcel)
        }

        override fun newArray(size: Int): Array<LessonProgress?> {
            return arrayOfNulls(size)
        }
    }
}
