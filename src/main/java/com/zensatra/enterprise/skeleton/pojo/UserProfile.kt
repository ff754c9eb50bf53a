/*
 * Maps a user profile to and from JSON through Gson serialized names, and lets Android pass it
 * between components as a Parcel. writeToParcel and CREATOR's createFromParcel must handle the
 * same seventeen fields in the same order, writing and reading strings directly and putting a
 * presence flag before each nullable Boolean or Int.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON stays null.
 */
data class UserProfile(
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("username")
    var username: String? = null,
    @Expose
    @SerializedName("first_name")
    var firstName: String? = null,
    @Expose
    @SerializedName("last_name")
    var lastName: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("role")
    var role: String? = null,
    @Expose
    @SerializedName("profilePic")
    var profilePic: String? = null,
    @Expose
    @SerializedName("country")
    var country: String? = null,
    @Expose
    @SerializedName("corporateTag")
    private var corporateTag: String? = null,
    @Expose
    @SerializedName("dateBirth")
    var dateBirth: String? = null,
    @Expose
    @SerializedName("address")
    var address: String? = null,
    @Expose
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("notificationURL")
    var notificationURL: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: String? = null,
    @Expose
    @SerializedName("user_id")
    var userID: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            // Nullable Boolean/Int values are preceded by a presence flag (1 = present, 0 = null)
            override fun createFromParcel(source: Parcel): UserProfile = UserProfile(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() != 0) source.readInt() != 0 else null, source.readString(), if (source.readInt() != 0) source.readInt() else null, source.readString(), source.readString(), if (source.readInt() != 0) source.readInt() else null)
            override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
    /**
     * The private corporateTag is still written, so it survives parceling even though nothing
     * outside the class can read it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        writeString(username)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(role)
        writeString(profilePic)
        writeString(country)
        writeString(corporateTag)
        writeString(dateBirth)
        writeString(address)
        // Copies the var property into a local so the null check smart-casts it. For example,
        // false writes 1 then 0, while null writes a single 0.
        val active = isActive
        if (active == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (active) 1 else 0))
        }
        writeString(createdAt)
        // Same flag scheme: status 5 writes 1 then 5.
        val statusValue = status
        if (statusValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(statusValue)
        }
        writeString(notificationURL)
        writeString(phone)
        // userID uses the same flag scheme and is the last value in the parcel.
        val userIdValue = userID
        if (userIdValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userIdValue)
        }
    }
}
