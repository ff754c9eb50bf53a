/*
 * Holds one lesson's details as mapped from JSON by Gson, and lets Android pass it between
 * components through a Parcel. The secondary constructor reads values in the same order that
 * writeToParcel writes them, so the two must change together. Each nullable id, pricing and
 * library value is preceded by an int flag: 1 when present, 0 when null. The reader checks that
 * flag before reading the value.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Lesson(
    @SerializedName("id")
    @Expose
    var id: Long? = null,
    @SerializedName("slno")
    @Expose
    var slno: Int = 0,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("topics")
    @Expose
    var topics: String? = null,
    @SerializedName("guidelines")
    @Expose
    var guidelines: String? = null,
    @SerializedName("level")
    @Expose
    var level: Int = 0,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("pricing")
    @Expose
    private val pricing: Int? = null,
    @SerializedName("library")
    @Expose
    var library: List<SessionResource>? = null
) : Parcelable {

    /**
     * The read order mirrors writeToParcel field for field; one mismatch shifts every later read
     * onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        if (parcel.readInt() != 0) {
            // After the flag comes the element count, then each element's own parcel form, so a
            // two-item library reads as 1, 2, item, item.
            val size = parcel.readInt()
            val list: ArrayList<SessionResource> = ArrayList(size)
            for (i in 0 until size)
                list.add(SessionResource.CREATOR.createFromParcel(parcel) as SessionResource)
            list
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the property into a local so the null check smart-casts, which a var property
        // would not allow.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(slno)
        parcel.writeString(name)
        parcel.writeString(topics)
        parcel.writeString(guidelines)
        parcel.writeInt(level)
        parcel.writeString(description)
        if (pricing != null) {
            parcel.writeInt(1)
            parcel.writeInt(pricing)
        } else {
            parcel.writeInt(0)
        }

        val library = this.library
        if (library != null) {
            parcel.writeInt(1)
            parcel.writeInt(library.size)
            for (i in library) {
                // Each element writes itself inline; the constructor reads them back one by one
                // with SessionResource.CREATOR.
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild Lesson
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel)
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }
}
