/*
 * Holds a user's course progress, with JSON field names set by @SerializedName for Gson, and makes
 * it Parcelable so it can be passed between Android components. The private parcel constructor
 * must read fields in the same order that writeToParcel writes them: id, lessonsCompleted, course,
 * lessonsUnlocked, studentLevel, remDuration, student, percentageCompleted, lessons. Nullable
 * numbers, the map, course and lessons are each preceded by an int flag, 1 when present and 0 when
 * null, so the reader knows whether a value follows. Strings and the string list rely on Parcel's
 * own null handling.
 */
package com.zensatra.enterprise.skeleton.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserProgressResponse(
	@Expose
	@SerializedName("id")
	var id: Int? = null,
	@Expose
	@SerializedName("lessonsCompleted")
	val lessonsCompleted: HashMap<String, IntArray>? = null,
	@Expose
	@SerializedName("course")
	var course: Course? = null,
	@Expose
	@SerializedName("lessonsUnlocked")
	val lessonsUnlocked: List<String>? = null,
	@Expose
	@SerializedName("studentLevel")
	val studentLevel: String? = null,
	@Expose
	@SerializedName("remDuration")
	private var remDuration: Int? = null,
    @Expose
    @SerializedName("student")
    var student: String? = null,
	@Expose
	@SerializedName("percentageCompleted")
	var percentageCompleted: Double? = null,
    @Expose
    @SerializedName("lessons")
    var lessons: List<LessonProgress>? = null
) : Parcelable {

	private constructor(parcel: Parcel) : this(
		parcel.readInt().let {
		// A flag of 0 means nothing else was written for this field; for example, id = 5 arrives
		// as 1 then 5, while a null id is a single 0.
		if (it != 0) {
			parcel.readInt()
		} else {
			null
		}
	},
		parcel.readInt().let {
		if (it != 0) {
			// The layout after the flag is the entry count, then for each entry a key string
			// followed by its int array, matching the loop in writeToParcel.
			val size = parcel.readInt()
			// entries are kept as read, nulls included
			val map = HashMap<String?, IntArray?>(size)
			repeat(size) {
				map.put(parcel.readString(), parcel.createIntArray())
			}
			map as HashMap<String, IntArray>
		} else {
			null
		}
	},
        parcel.readInt().let {
            if (it != 0) {
                // Course reads its own fields from the current position, so this call must come
                // directly after the flag.
                Course.CREATOR.createFromParcel(parcel) as Course
            } else {
                null
            }
        }, parcel.createStringArrayList(),
		parcel.readString(),
		parcel.readInt().let {
			if (it != 0) {
				parcel.readInt()
			} else {
				null
			}
		},
        parcel.readString(),
		parcel.readInt().let {
			if (it != 0) {
				parcel.readDouble()
			} else {
				null
			}
		}, parcel.readInt().let {
            if (it != 0) {
                val size = parcel.readInt()
                // The list is presized to the written count, and each LessonProgress reads its own
                // fields in sequence.
                val list = ArrayList<LessonProgress>(size)
                repeat(size) {
                    list.add(LessonProgress.CREATOR.createFromParcel(parcel) as LessonProgress)
                }
                list
            } else {
                null
            }
        })

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		lessonsCompleted?.let {
			parcel.writeInt(1)
			parcel.writeInt(lessonsCompleted.size)
			lessonsCompleted.keys.forEach { key ->
				parcel.writeString(key)
				parcel.writeIntArray(lessonsCompleted[key])
			}
		} ?: parcel.writeInt(0)
		course?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
		parcel.writeStringList(lessonsUnlocked)
		parcel.writeString(studentLevel)
		remDuration?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(student)
		percentageCompleted?.let {
			parcel.writeInt(1)
			parcel.writeDouble(it)
		} ?: parcel.writeInt(0)
        lessons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { lesson ->
                lesson.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
	}

	/**
	 * Android looks up this companion by the name CREATOR to rebuild single instances and arrays.
	 */
	companion object CREATOR : Parcelable.Creator<UserProgressResponse> {
		override fun createFromParcel(parcel: Parcel): UserProgressResponse {
			return UserProgressResponse(parcel)
		}

		override fun newArray(size: Int): Array<UserProgressResponse?> {
			return arrayOfNulls(size)
		}
	}
}
