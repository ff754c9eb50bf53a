/*
 * Gives the live video screen a single entry point to the Zoom meeting helper: joining and ending,
 * video track setup and swapping, screen sharing, hand raising, audio state, participants, and
 * group and teacher chat. Most calls pass straight through. It checks chat text is non-empty
 * before sending and derives isMeetingActive from the helper's status LiveData. It also tracks
 * whether the video tracks are swapped. Session events are logged through the repository.
 * onCleared is passed on to the helper before the base class runs its own.
 */
package com.zensatra.enterprise.skeleton.talk.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.talk.helper.ZoomVideoSessionHelper;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.MobileRTCVideoViewManager;

public class VideoSessionViewModel extends BaseViewModel {

	private final String TAG = VideoSessionViewModel.class.getSimpleName();
	/**
	 * Written after construction by the members injector in this package, which assigns the field
	 * directly.
	 */
	@Inject
	 DateUtils dateUtils;
	/**
	 * Flips on each swapVideoTracks, so it is true after an odd number of swaps.
	 */
	private boolean isOriginal = false;
	private ObservableField<Boolean> isChatQueueActive = new ObservableField<>(true);

	private ZensatraRepository zensatraRepository;
	private ZoomVideoSessionHelper zoomVideoSessionHelper;

	@Inject
	public VideoSessionViewModel (ZensatraRepository zensatraRepository, ZoomVideoSessionHelper zoomVideoSessionHelper){
		this.zensatraRepository = zensatraRepository;
		this.zoomVideoSessionHelper = zoomVideoSessionHelper;
	}

	/**
	 * Rejects null and empty text. Text of only spaces still passes.
	 */
	private boolean isValidChatMessage(String message){
		return (message != null && !message.isEmpty());
	}

	public void addHostVideoTrack() {

		zoomVideoSessionHelper.setUpHostVideoTrack();
	}

	/**
	 * Every join made from here passes false as the fourth argument.
	 */
	public boolean joinMeeting(String meetingNo, String password, String displayName){
		return zoomVideoSessionHelper.joinMeeting(meetingNo, password, displayName, false);
	}

	public void endMeeting(){
		zoomVideoSessionHelper.endMeeting();
	}

	public List<InMeetingChatMessage> getGroupChatMessages(){
		return zoomVideoSessionHelper.getChatMessagesGroup();
	}

	public LiveData<String> getHostName(){
		return zoomVideoSessionHelper.getHostName();
	}

	public LiveData<ArrayList<String>> getParticipantList() {
		return zoomVideoSessionHelper.getParticipantList();
	}

	public List<InMeetingChatMessage> getUserChatMessages(){
		return zoomVideoSessionHelper.getChatMessagesUser();
	}

	public LiveData<Boolean> isAudioMuted() {
		return zoomVideoSessionHelper.isAudioMuted();
	}

	/**
	 * True for every status except ended or waiting, including when no status has been posted yet
	 * and the value is null.
	 */
	public boolean isMeetingActive(){
		return (observeMeetingStatus().getValue() != ZoomVideoSessionHelper.MeetingStatus.MEETING_ENDED
				&&
				observeMeetingStatus().getValue() != ZoomVideoSessionHelper.MeetingStatus.MEETING_WAITING);
	}

	public LiveData<Boolean> isMyHandRaised(){
		return zoomVideoSessionHelper.isMyHandRaised();
	}

	public LiveData<Long> isScreenSharing(){
		return zoomVideoSessionHelper.isScreenSharing();
	}

	public void logSessionEvent(String sessionId, String sessionTag, String sessionType){
		zensatraRepository.logSessionEvent(sessionId,sessionTag,sessionType);
	}

	public void markGroupSeen(){
		zoomVideoSessionHelper.markSeenGroup();
	}

	public void markUserSeen(){
		zoomVideoSessionHelper.markSeenUser();
	}

	public LiveData<ZoomVideoSessionHelper.MeetingStatus> observeMeetingStatus(){
		return zoomVideoSessionHelper.observeMeetingStatus();
	}

	/**
	 * The helper's cleanup runs first, while this view model still holds it.
	 */
	@Override
	protected void onCleared() {
		zoomVideoSessionHelper.onCleared();
		super.onCleared();
	}

	public boolean raiseMyHand(){
		return zoomVideoSessionHelper.raiseMyHand();
	}

	public void registerHostVideoTracks(MobileRTCVideoViewManager hostVideoUnit, MobileRTCVideoViewManager guestVideoUnit, MobileRTCVideoViewManager videoManagerSelf){
		zoomVideoSessionHelper.registerHostVideoUnits(hostVideoUnit,guestVideoUnit,videoManagerSelf);
	}

	/**
	 * Invalid text never reaches the helper: it is logged and reported as not sent.
	 */
	public boolean sendChatMessageGroup(String messageText){
		if(isValidChatMessage(messageText)) {
			return zoomVideoSessionHelper.sendChatGroupTextMessage(messageText);
		}else {
			Timber.tag(TAG).e("Invalid chat message");
			return false;
		}

	}

	public boolean sendChatMessageTeacher(String message){
		if(isValidChatMessage(message)) {
			return zoomVideoSessionHelper.sendChatTeacherTextMessage(message);
		}else {
			Timber.tag(TAG).e("Invalid chat message");
			return false;
		}
	}

	public void streamSharedScreen(long userId){
		zoomVideoSessionHelper.streamSharedScreen(userId);
	}

	public LiveData<Integer> subscribeForGroupChatMessageCount(){
		return zoomVideoSessionHelper.subscribeForChatMessageCountGroup();
	}

	public LiveData<InMeetingChatMessage> subscribeForGroupChatUpdates(){
		return zoomVideoSessionHelper.subscribeForChatUpdatesGroup();
	}

	public LiveData<Integer> subscribeForUserChatMessageCount(){
		return zoomVideoSessionHelper.subscribeForChatMessageCountUser();
	}

	public LiveData<InMeetingChatMessage> subscribeForUserChatUpdates(){
		return zoomVideoSessionHelper.subscribeForChatUpdatesUser();
	}

	/**
	 * Keeps isOriginal in step with each swap the helper performs.
	 */
	public void swapVideoTracks(){
		zoomVideoSessionHelper.swapHostVideoTracks();
		isOriginal = !isOriginal;
	}


	public LiveData<Boolean> videoProverInitialized(){
		return zoomVideoSessionHelper.zoomInitialized();
	}
}
