/*
 * Keeps a user's booked live-class schedules, fills in each schedule's parsed dates and display
 * strings, and works out when a class can be joined. addSchedule and updateSchedule share the
 * schedules list. The constructor seeds that list empty, so getValue() is never null inside them.
 * getETA publishes seconds-to-start and, inside the last ten minutes, starts a CountDownTimer that
 * keeps updating that value. Running timers are kept in timers so onCleared can cancel them.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.CancellationResponse;
import com.zensatra.enterprise.skeleton.pojo.Schedule;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ScheduledLiveClassViewModel extends BaseViewModel {

	ZensatraRepository zensatraRepository;
	private final String TAG = ScheduledLiveClassViewModel.class.getSimpleName();
	private DateUtils dateUtils;
	private final MutableLiveData<List<Schedule>> schedules = new MutableLiveData<>();
	/**
	 * Timers still running. Each one is added in startCountDown, removes itself on finish, and any
	 * left are cancelled in onCleared.
	 */
	private List<CountDownTimer> timers = new ArrayList<>(0);


	@Inject
	ScheduledLiveClassViewModel(ZensatraRepository zensatraRepository, DateUtils dateUtils){
		this.zensatraRepository = zensatraRepository;
		this.dateUtils = dateUtils;
		schedules.setValue(new ArrayList<>());
	}

	/**
	 * Counts down timeRemaining seconds by running the timer for timeRemaining*1000 ms with a tick
	 * every second and posting whole seconds left. For example, 480 gives a 480000 ms run with
	 * values falling toward 0, then 0 on finish.
	 */
	private void startCountDown(long timeRemaining, MutableLiveData<Long> timerValues){
		CountDownTimer timer = new CountDownTimer(timeRemaining * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				timerValues.setValue(millisUntilFinished/1000);
			}
			@Override
			public void onFinish() {
				timerValues.setValue(0L);
				timers.remove(this);
			}
		};
		timers.add(timer);
		timer.start();
	}

	/**
	 * Adds a schedule once, judged by equals, then parses its GMT start and end times and formats
	 * its day, month and time strings. A schedule already present is not touched, and only its
	 * index is returned. The list is changed in place, so observers get no new value. A
	 * ParseException is thrown after the schedule is already in the list.
	 */
	public int addSchedule(Schedule schedule) throws ParseException {
		if(!schedules.getValue().contains(schedule)) {
			schedules.getValue().add(schedule);

			//Parse the start and end dates
			schedule.setStartDate(
					dateUtils.getDateFromString(
							schedule.getStartTime(),
							"yyyy-MM-dd'T'HH:mm:ss'Z'",
							"GMT"));
			schedule.setEndDate(
					dateUtils.getDateFromString(
							schedule.getEndTime(),
							"yyyy-MM-dd'T'HH:mm:ss'Z'",
							"GMT"));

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
					"h:mm a",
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

	public LiveData<CancellationResponse> cancelBooking(String bookingId){
		return zensatraRepository.cancelSlot(bookingId);

	}

	/**
	 * Returns -1 unless the slot is near or running. It gives the seconds left when 15 minutes or
	 * less remain, 0 while the session runs, and the non-positive value once the session has
	 * ended. For example, 720 seconds falls in the 600–900 window and is returned without a timer.
	 * 480 is returned and also counted down each second. 1200 gives -1.
	 */
	public LiveData<Long> getETA(Schedule schedule){

		//The schedule slot cannot be joined by default
		MutableLiveData<Long> eta = new MutableLiveData<>(-1L);
		try {
			try {
				long timeRemaining = dateUtils.getETA(schedule.getStartTime(), "GMT", "yyyy-MM-dd'T'HH:mm:ss'Z'", 1000);

				if (timeRemaining > 0){

					if(timeRemaining <= 60*15 && timeRemaining > 60*10){
						//Between 10 and 15 mins remaining
						eta.setValue(timeRemaining);
					}else if (timeRemaining <= 60 * 10){
						//Start a timer after this has been returned and activate button there
						eta.setValue(timeRemaining);
						startCountDown(timeRemaining, eta);
					}else{
						//Keep the button disabled as the ETA is greater than 15 mins
						eta.setValue(-1L);
					}

				}else{
					//Start time already in the past
					Date now = Calendar.getInstance().getTime();
					// The start time has passed, so the end time decides between ongoing (0) and
					// ended.
					Date end = dateUtils.getDateFromString(schedule.getEndTime(), null, null);

					if (now.before(end)){
						//Slot in an extension or the session is ongoing
						eta.setValue(0L);
					}else{
						//Session has ended
						eta.setValue(timeRemaining);
					}
				}
			} catch (ParseException parseException) {
				Timber.tag(TAG).e("Error parsing date time of schedule");
			}
		}finally {
			// Returning from finally hands back eta even after a parse failure, carrying whatever
			// value was set so far.
			return eta;
		}


	}

	public LiveData<Schedule> getSession(Schedule schedule) {

		return zensatraRepository.getSession(schedule.getUuid());
	}

	/**
	 * Stops the remaining timers so none keeps posting into its eta after the view model is
	 * cleared.
	 */
	@Override
	protected void onCleared() {
		for (CountDownTimer timer: timers){
			timer.cancel();
		}
		super.onCleared();
	}

	/**
	 * Removes the old schedule and appends the new one, so its position moves to the end: an old
	 * schedule at index 0 of three comes back at index 2. Nothing changes if equals finds no
	 * match.
	 */
	public void updateSchedule(Schedule oldSchedule, Schedule newSchedule) {
		if (schedules.getValue().contains(oldSchedule)) {
			schedules.getValue().remove(oldSchedule);
			schedules.getValue().add(newSchedule);
		}else {
			Timber.tag(TAG).i("Schedule not updated! Could not find the old schedule!");
		}
	}
}
