/*
 * Holds the state of the slot-selection flow: the current course, kept in step with the
 * repository, the schedules list with display strings, the selected slot ids, a wait-list count
 * and a featured-course flag. Screens also hand bookings and slots grouped by type over through
 * setters. Slot and plan lookups and all bookings go to the repository. The featured flag makes
 * getMaxSlots return 1. Callers pass the flag to bookSelectedSlotsInBulk to choose the
 * first-session booking call.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.Booking;
import com.zensatra.enterprise.skeleton.pojo.Course;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.pojo.SlotsResponseData;
import com.zensatra.enterprise.skeleton.pojo.UpcomingSchedule;
import com.zensatra.enterprise.skeleton.pojo.UserPlan;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class SessionSlotSelectionViewModel extends BaseViewModel{

	public ZensatraRepository zensatraRepository;
	private MutableLiveData<Course> currentCourse = new MutableLiveData<>();
	private DateUtils dateUtils;
	private final MutableLiveData<List<Schedule>> schedules = new MutableLiveData<>();
	private MutableLiveData<Integer> waitListCount = new MutableLiveData<>();
	/**
	 * Slot ids picked on screen. The LiveData holds no value until setSelectedSlots is called.
	 */
	private MutableLiveData<ArrayList<String>> selectedSlots;
	private List<Booking> bookings;
	/**
	 * Schedules grouped under a type key, in the order the groups were inserted. It is null until
	 * setSlotsByType is called.
	 */
	private LinkedHashMap<String, List<Schedule>> slotsByType;
	private boolean isFeaturedCourse;

	@Inject
	public SessionSlotSelectionViewModel (ZensatraRepository zensatraRepository, DateUtils dateUtils){
		this.dateUtils = dateUtils;
		schedules.setValue(new ArrayList<>());
		this.zensatraRepository = zensatraRepository;
		// Seeds the course from the repository. getCurrentCourse reads it again if this gave null.
		this.currentCourse.setValue(zensatraRepository.getCurrentCourse());
		selectedSlots = new MutableLiveData<>();
	}

	/**
	 * Adds a schedule only if no equal one is present, and fills its day, month and time-of-day
	 * strings from the GMT start time. It returns the index either way. A schedule already present
	 * is not reformatted. The list changes in place without a new LiveData value.
	 */
	public int addSchedule(Schedule schedule) throws ParseException{
		if(!schedules.getValue().contains(schedule)) {
			schedules.getValue().add(schedule);

			//Set the date placeholders
			schedule.setStartDayOfMonth(dateUtils.getDisplayDateTime(
				schedule.getStartTime(),
				"GMT",
				"yyyy-MM-dd'T'HH:mm:ss'Z'",
				"dd",
				null
			));


			schedule.setStartMonth(dateUtils.getDisplayDateTime(
				schedule.getStartTime(),
				"GMT",
				"yyyy-MM-dd'T'HH:mm:ss'Z'",
				"MMM",
				null
			));

			schedule.setStartDateOfMonth(dateUtils.getDisplayDateTime(
				schedule.getStartTime(),
				"GMT",
				"yyyy-MM-dd'T'HH:mm:ss'Z'",
				"dd",
				null
			));

			schedule.setStartTimeOfDay(dateUtils.getDisplayDateTime(
				schedule.getStartTime(),
				"GMT",
				"yyyy-MM-dd'T'HH:mm:ss'Z'",
				"h:mm a",
				null
			));



			Timber.tag("inside").w("scheduleFragment");
			Timber.tag(schedule.getStartTime()).w(schedule.getStartDayOfMonth() + " " +schedule.getStartMonth() + " " + schedule.getStartTimeOfDay());
		}
		return schedules.getValue().indexOf(schedule);
	}

	/**
	 * Logs a slotsBooked event whose IDList is the list's toString, such as "[a, b]", then books
	 * the slots. The isFeaturedCourse argument, not the field, chooses bookFirstSession over
	 * bookSlotsInBulk.
	 */
	public LiveData<List<Booking>> bookSelectedSlotsInBulk(List<String> selectedSlotList, boolean isFeaturedCourse, String pickedPlanType){
		ArrayMap<String, Object> params = new ArrayMap<String, Object>(){{
			put("IDList", selectedSlotList.toString());

		}};
		Constants.triggerEvent("slotsBooked", params, false);
		if (isFeaturedCourse){
			return zensatraRepository.bookFirstSession(selectedSlotList,pickedPlanType);
		}else {
			return zensatraRepository.bookSlotsInBulk(selectedSlotList,pickedPlanType);
		}
	}

	public List<Booking> getBookings() {
		return bookings;
	}



	public LiveData<Course> getCurrentCourse() {
		if (currentCourse.getValue() == null){
			currentCourse.setValue(zensatraRepository.getCurrentCourse());
		}
		return currentCourse;
	}

	/**
	 * A featured course allows one slot. Otherwise the course's slotsLeft is returned, and
	 * requireNonNull throws if neither the view model nor the repository has a course.
	 */
	public Integer getMaxSlots() {
		if(isFeaturedCourse){
			return 1;
		}else {
			return Objects.requireNonNull(getCurrentCourse().getValue()).slotsLeft();
		}
	}

	public LiveData<List<Advertisement>> getPlanTypes(String courseId) {
		return zensatraRepository.getPlanTypes(courseId);
	}

	public LiveData<SlotsResponseData> getScheduleForCourse(String id, int slotsBooked, String pickedPlanType) {

		return zensatraRepository.getPremiumPlanSchedule(id,slotsBooked,pickedPlanType);
	}

	public LiveData<SlotsResponseData> getScheduleForIntroSession(String id, int introSession) {

		return zensatraRepository.getIntroSessionSlots(id,introSession);
	}

	public LinkedHashMap<String, List<Schedule>> getSlotsByType() {
		return slotsByType;
	}

	public LiveData<ArrayList<String>> getSlotsSelected() {
		return selectedSlots;
	}

	public LiveData<List<UpcomingSchedule>> getUpcomingSessions() throws NullPointerException {


			return zensatraRepository.getUpcomingSchedule(true);

	}

	public LiveData<UserPlan> getUserPlans() {

		return zensatraRepository.getUserPlans();
	}

	public MutableLiveData<Integer> getWaitListCount() {
		// Gives 0 when no count has been set, so callers never read null.
		if (waitListCount == null || waitListCount.getValue() == null) {
			waitListCount.setValue(0);
		}
		return waitListCount;
	}

	public boolean isFeaturedCourse() {
		return isFeaturedCourse;
	}

	public void setBookings(List<Booking> bookings) {
		this.bookings = bookings;
	}

	/**
	 * Saves the course to the repository before publishing it, so the repository and this LiveData
	 * hold the same course.
	 */
	public void setCurrentCourse(Course selectedCourse) {
		zensatraRepository.saveCurrentCourse(selectedCourse);
		currentCourse.setValue(selectedCourse);
	}

	/**
	 * Refreshes the LiveData from whatever course the repository currently holds.
	 */
	public void setCurrentCourse() {
		currentCourse.setValue(zensatraRepository.getCurrentCourse());
	}

	public void setFeaturedCourse(boolean featuredCourse) {
		isFeaturedCourse = featuredCourse;
	}

	public void setSelectedSlots(ArrayList<String> slotsSelected) {
		selectedSlots.setValue(slotsSelected);
	}

	public void setSlotsByType(LinkedHashMap<String, List<Schedule>> slotsMap) {
		this.slotsByType = slotsMap;
	}

	public void setWaitListCount(int waitListCount) {
		this.waitListCount.setValue(waitListCount);
	}
}
