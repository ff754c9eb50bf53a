/*
 * Aggregates a teacher record: an id, a UserProfile, certification flags, experience demographics,
 * current country, TeacherProperties, education and qualifications, all mapped from JSON by Gson.
 * For parceling, strings are written directly and nested objects inline through their own
 * writeToParcel. CREATOR then rebuilds each part through that type's CREATOR in the same sequence.
 * All properties are var, so a Teacher can change after creation, and the data-class equals and
 * hashCode change with it.
 */
package com.zensatra.enterprise.skeleton.pojo.teachers

import android.os.Parcel
import android.os.Parcelable
import com.zensatra.enterprise.skeleton.pojo.UserProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Teacher(@Expose
                   @SerializedName("uuid") var uuid: String,
                   @Expose
                   @SerializedName("userProfile") var userProfile: UserProfile,
                   @Expose
                   @SerializedName("certifications") var certifications: Certifications,
                   @Expose
                   @SerializedName("expDemographic") var expDemographic: ExpDemographic,
                   @Expose
                   @SerializedName("currentCountry") var currentCountry: String,
                   @Expose
                   @SerializedName("properties") var properties: TeacherProperties,
                   @Expose
                   @SerializedName("education") var education: String,
                   @Expose
                   @SerializedName("qualifications") var qualifications: List<String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This sequence must mirror createFromParcel exactly. Nested objects carry no length or
        // tag, so one field out of step misaligns every later read.
        parcel.writeString(uuid)
        userProfile.writeToParcel(parcel, 0)
        certifications.writeToParcel(parcel, 0)
        expDemographic.writeToParcel(parcel, 0)
        parcel.writeString(currentCountry)
        properties.writeToParcel(parcel, 0)
        parcel.writeString(education)
        // writeStringList stores the element count before the strings, which lets
        // createStringArrayList rebuild the list as an ArrayList.
        parcel.writeStringList(qualifications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Teacher> = object : Parcelable.Creator<Teacher> {
            override fun createFromParcel(parcel: Parcel): Teacher {
                // Each string and the list are read with !!, so a null in the parcel throws
                // NullPointerException here rather than yielding a Teacher with null fields.
                return Teacher(
                        parcel.readString()!!,
                        UserProfile.CREATOR.createFromParcel(parcel) as UserProfile,
                        Certifications.CREATOR.createFromParcel(parcel),
                        ExpDemographic.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        TeacherProperties.CREATOR.createFromParcel(parcel) as TeacherProperties,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!)
            }

            // Returns an array of nulls sized for the caller, which fills it with Teacher
            // instances.
            override fun newArray(size: Int): Array<Teacher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
