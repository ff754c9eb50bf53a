/*
 * Backs the session-rating and course screens by exposing repository data (course, curriculum,
 * schedules, teachers, prices) as LiveData and by submitting a session rating. Callers must set
 * sessionToRate before using getSessionInfo, getTeacherProfile or sendFeedback, because it is
 * lateinit. The rating field indexes the ratingDetails list built at construction: 0 means unrated
 * and 1 to 5 are the smiley levels. sendFeedback sends the rating and tags to the repository, logs
 * a rate event, reports an incremented session count and then sets feedbackSent to true.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensatra.enterprise.R
import com.zensatra.enterprise.commonClasses.Constants
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails
import com.zensatra.enterprise.repository.ZensatraRepository
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel
import com.zensatra.enterprise.skeleton.pojo.Course
import com.zensatra.enterprise.skeleton.pojo.EnrolledCourses
import com.zensatra.enterprise.skeleton.pojo.Lesson
import com.zensatra.enterprise.skeleton.pojo.Price
import com.zensatra.enterprise.skeleton.pojo.Schedule
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule
import com.zensatra.enterprise.skeleton.pojo.teachers.TeacherListResponse
import com.zensatra.enterprise.skeleton.talk.model.RatingDetail
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils
import javax.inject.Inject

class ZensatraTalkViewModel @Inject constructor(
    private val zensatraRepository: ZensatraRepository,
    dateUtils: DateUtils
) :
    BaseViewModel() {
    private val className = ZensatraTalkViewModel::class.java.simpleName

    private val storeRetrieveDetails: StoreRetrieveDetails =
        StoreRetrieveDetails.getInstance()
    private var purchasedCourse: MutableLiveData<Course> = MutableLiveData()
    lateinit var sessionToRate: Schedule
    private var courseMap: HashMap<String, ArrayList<Course>>? = null

    /**
     * This block runs before the properties declared below it are initialized, so it touches only
     * the repository and storeRetrieveDetails.
     */
    init {
        purchasedCourse.value = zensatraRepository.getCurrentCourse()
        val userTalkStatus = storeRetrieveDetails.userTalkStatus
        userTalkStatus!!.toInt()
        getProductsList()
    }

    fun getCourseMap(): HashMap<String, ArrayList<Course>>? {
        return courseMap
    }

    fun setCourseMap(map: HashMap<String, ArrayList<Course>>) {
        courseMap = map
    }

    /**
     * Builds the session header from sessionToRate and falls back to empty strings when the first
     * resource's lesson name or either time is missing. It throws if sessionToRate was never set.
     */
    fun getSessionInfo(): SessionInformation {
        val title = sessionToRate.resources?.getOrNull(0)?.lesson?.name ?: ""
        val startTime = sessionToRate.startTime ?: ""
        val endTime = sessionToRate.endTime ?: ""
        return SessionInformation(title, startTime, endTime)
    }

    class SessionInformation(val title: String, val startTime: String, val endTime: String)

    /**
     * Takes the name, picture and profile uuid from the session's teacher. Only the name falls
     * back to an empty string; the other two may be null.
     */
    fun getTeacherProfile(): Teacher {
        val name = sessionToRate.teacher?.userProfile?.firstName ?: ""
        val photoURL = sessionToRate.teacher?.userProfile?.profilePic
        val photoRefery = sessionToRate.teacher?.userProfile?.uuid
        return Teacher(name, photoURL,photoRefery)
    }

    class Teacher(val name: String, val photoURL: String?, val photoRefery:String?)

    /**
     * Must stay between 0 and 5, the indices of ratingDetails. For example, rating 3 returns the
     * "OK" entry, and any value outside that range makes getRatingDescription throw.
     */
    var rating: Int = 0
    fun getRatingDescription(): RatingDetail {
        return ratingDetails[rating]
    }


    val feedbackSent: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    private val productDetails = ObservableField<Any>()
    /**
     * Declared after feedbackSent because populateRatingDataItems posts to it. If this line were
     * moved above that field, the call would run while feedbackSent is still null.
     */
    private val ratingDetails = populateRatingDataItems()


    /**
     * feedbackSent is posted only after the repository call and both analytics events have been
     * issued. postValue also allows this to be called off the main thread.
     */
    fun sendFeedback(tags: List<String>) {
        zensatraRepository.sendFeedback(sessionToRate.uuid, rating, tags)

        logRateEventFB(rating)
        sendSessionCountInfo()
        feedbackSent.postValue(true)
    }

    /**
     * The list position is the rating value: entry 0 is the unrated placeholder and entries 1 to 5
     * run from Very Bad to Excellent. It also resets feedbackSent to false.
     */
    fun populateRatingDataItems(): List<RatingDetail> {
        feedbackSent.postValue(false)
        var ratingDetails = ArrayList<RatingDetail>()
        ratingDetails.add(RatingDetail("Not Rated", "", 2131232214))
        ratingDetails.add(
            RatingDetail(
                "Very Bad",
                "We're sorry! What was bad?",
                R.drawable.ic_smiley_one
            )
        )
        ratingDetails.add(
            RatingDetail(
                "Bad",
                "What went wrong?",
                R.drawable.ic_smiley_two
            )
        )
        ratingDetails.add(
            RatingDetail(
                "OK",
                "What can be better?",
                R.drawable.ic_smiley_three
            )
        )
        ratingDetails.add(
            RatingDetail(
                "Good",
                "Great! What did you like?",
                R.drawable.ic_smiley_four
            )
        )
        ratingDetails.add(
            RatingDetail(
                "Excellent",
                "Awesome! What did you love?",
                R.drawable.ic_smiley_five
            )
        )
        return ratingDetails
    }

    /**
     * Reports the rating on a fixed scale with a maximum of 5, keyed by the rated session's uuid.
     */
    private fun logRateEventFB(rating: Int) {
        Constants.triggerStandardFBEvent(
            "fb_mobile_rate", rating.toDouble(), mapOf(
                "fb_content_id" to sessionToRate.uuid,
                "fb_max_rating_value" to 5
            )
        )
    }

    /**
     * Reads the stored sessionsAttended count, defaulting to 0, and sends one more than it as a
     * string. For example, a stored 4 is sent as "5". The new count is not saved back here.
     */
    private fun sendSessionCountInfo() {
        val existingSessionCount = storeRetrieveDetails.getIntegerProgress(
            "sessionsAttended",
            0
        ) + 1

        zensatraRepository.sendSimpleEvent(
            "sessionsAttended", mapOf(
                "totalCount" to existingSessionCount.toString()
            )
        )
    }

    /**
     * Both price helpers return null when the repository has no Price for the product id.
     */
    fun getOriginalPrice(productID: String): String? {
        return getProductPrice(productID)?.originalDisplayPrice()
    }

    fun getFinalPrice(productID: String): String? {
        return getProductPrice(productID)?.discountedDisplayPrice()
    }

    fun getProductPrice(productID: String?): Price? {
        return zensatraRepository.getProductPrice(productID)
    }

    private fun getProductsList() {
        zensatraRepository.getProductList()
    }

    fun initializeCourse(course: Course): LiveData<Boolean> {
        return zensatraRepository.initializeCourse(course.id.toString())
    }

    fun getCourseCurriculum(typeOfLesson: String?): LiveData<List<Lesson>> {
        return zensatraRepository.getCourseCurriculum(typeOfLesson)
    }

    fun getCourseView(): LiveData<EnrolledCourses> {
        return zensatraRepository.getCourseView()
    }

    fun getPreviousSessionDetails(): LiveData<Schedule> {
        return zensatraRepository.getPreviousSessionDetails()
    }

    /**
     * Asks the repository again if the value loaded in init was null, and returns the same
     * LiveData instance every time.
     */
    fun getPurchasedCourse(): LiveData<Course> {
        if (purchasedCourse.value == null) {
            purchasedCourse.value = zensatraRepository.getCurrentCourse()
        }
        return purchasedCourse
    }

    fun getUpComingSchedules() : LiveData<List<UpcomingSchedule>>{
        return zensatraRepository.getUpcomingSchedule(true)
    }
    /**
     * Passes the course id as a string plus an optional teacher uuid through to the repository.
     */
    fun getTeachersDetails(course: Course, uuid: String?) :LiveData<TeacherListResponse>{
        return zensatraRepository.getTeachersDetails(course.id.toString(),uuid)
    }
}
