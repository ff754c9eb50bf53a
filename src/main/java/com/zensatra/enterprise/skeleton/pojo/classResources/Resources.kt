/*
 * Describes one list entry as Gson reads it. Each constructor property takes the value of the
 * snake_case JSON key named in its SerializedName, so renaming a Kotlin property leaves parsing
 * intact, while changing a key string breaks the mapping.
 */
package com.zensatra.enterprise.skeleton.pojo.classResources

import com.zensatra.enterprise.skeleton.pojo.Resource
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherProfile
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Times such as startTime, createdAt and teacherJoinedAt stay as the raw JSON strings and are not
 * parsed as dates here. teacherRating is declared Any, so Gson gives it whatever the JSON holds: a
 * number arrives as a Double, an object as a map and a string as a String.
 */
data class Resources(
    @SerializedName("batch")
    @Expose
    val batch: String,
    @SerializedName("connections")
    @Expose
    val connections: Int,
    @SerializedName("course")
    @Expose
    val course: Int,
    @SerializedName("course_name")
    @Expose
    val courseName: String,
    @SerializedName("created_at")
    @Expose
    val createdAt: String,
    @SerializedName("end_time")
    @Expose
    val endTime: String,
    @SerializedName("feedback_completed")
    @Expose
    val feedbackCompleted: Boolean,
    @SerializedName("is_cancelled")
    @Expose
    val isCancelled: Boolean,
    @SerializedName("move_lessons_on_cancel")
    @Expose
    val moveLessonsOnCancel: Boolean,
    @SerializedName("seconds")
    @Expose
    val seconds: Int,
    @SerializedName("session_lessons")
    @Expose
    val sessionLessons: List<Resource>,
    @SerializedName("start_time")
    @Expose
    val startTime: String,
    @SerializedName("tag")
    @Expose
    val tag: String,
    @SerializedName("teacher")
    @Expose
    val teacher: TeacherProfile,
    @SerializedName("teacher_ended_at")
    @Expose
    val teacherEndedAt: String,
    @SerializedName("teacher_joined_at")
    @Expose
    val teacherJoinedAt: String,
    @SerializedName("teacher_rating")
    @Expose
    val teacherRating: Any,
    @SerializedName("teacher_token")
    @Expose
    val teacherToken: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("updated_at")
    @Expose
    val updatedAt: String,
    @SerializedName("uuid")
    @Expose
    val uuid: String
)
