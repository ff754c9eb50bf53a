/*
 * Wraps the Zoom SDK in one app-wide object that initializes the SDK, joins meetings with most of
 * the SDK's built-in controls hidden, and turns SDK callbacks into LiveData for screens to
 * observe. Callers register up to three video view managers. setUpHostVideoTrack then finds, pins
 * and renders the host, and a remote screen share makes onShareActiveUser swap the host and share
 * views through swapHostVideoTracks. Incoming chat is sorted into a group list and a private list,
 * and each has an unread counter that the markSeen methods reset. Every state change goes through
 * LiveData.setValue, so these methods and the SDK callbacks must run on the main thread.
 */
package com.zensatra.enterprise.skeleton.talk.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zipow.videobox.sdk.SDKCustomizedMeetingUIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingError;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * The class implements the SDK init, meeting, in-meeting, share and notification interfaces, so
 * this one object is registered as the listener for each. Singleton scope means every injection
 * site shares the same chat lists, counters and LiveData.
 */
@Singleton
public class ZoomVideoSessionHelper implements ZoomSDKInitializeListener, MeetingServiceListener, InMeetingServiceListener, InMeetingShareController.InMeetingShareListener, InMeetingNotificationHandle {

    private static final String TAG = "ZoomVideoSessionHelper";

    /**
     * Starts false. It becomes true when the SDK is already initialized or when the init callback
     * reports zero for both codes. onCleared sets it back to false.
     */
    private final MutableLiveData<Boolean> initStatus = new MutableLiveData<>(false);
    /**
     * Holds the app's own MeetingStatus enum, not the SDK's. joinMeeting and
     * onMeetingStatusChanged set it.
     */
    private final MutableLiveData<MeetingStatus> meetingStatus = new MutableLiveData<>(MeetingStatus.MEETING_WAITING);

    /**
     * Private messages addressed to this user go in chatMessagesUser, and messages with receiver
     * id 0 go in chatMessagesGroup. The getters return these same list objects, so callers see
     * later additions and the clear done in resetSession.
     */
    private final List<InMeetingChatMessage> chatMessagesUser = new ArrayList<>(0);
    private final List<InMeetingChatMessage> chatMessagesGroup = new ArrayList<>(0);

    /**
     * These carry only the most recent message of each kind, for observers that react to new
     * arrivals. resetSession sets both to null.
     */
    private final MutableLiveData<InMeetingChatMessage> newChatMessageUser = new MutableLiveData<>();
    private final MutableLiveData<InMeetingChatMessage> newChatMessageGroup = new MutableLiveData<>();

    /**
     * Holds the user id of the remote sharer, or -1 when no one is sharing.
     */
    private final MutableLiveData<Long> userSharingScreen = new MutableLiveData<>(-1L);
    /**
     * Each counter holds the number of messages received since the last markSeen call. Both start
     * at 0 and are never set to null, so the unboxing in addNewMessage always has a value.
     */
    private final MutableLiveData<Integer> newMessageCountGroup = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> newMessageCountUser = new MutableLiveData<>(0);

    private final MutableLiveData<Boolean> raiseHand = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> userAudioMute = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> userVideoDisable = new MutableLiveData<>(false);
    /**
     * This has no value until getParticipantList is called, and it is refreshed only by that call.
     */
    private final MutableLiveData<ArrayList<String>> participantsList = new MutableLiveData<>();
    private final MutableLiveData<String> hostName = new MutableLiveData<>();

    /**
     * Holds 0 until setUpHostVideoTrack finds a host in the user list. Chat to the teacher,
     * getHostName and the participant filter all read it.
     */
    private long hostID;

    private MobileRTCVideoViewManager hostVideoViewManager;
    private MobileRTCVideoViewManager shareVideoViewManager;
    private MobileRTCVideoViewManager studentVideoViewManager;

    /**
     * The render infos are kept so that swapHostVideoTracks can re-add the host and share units
     * with the same layout after clearing the views.
     */
    private MobileRTCVideoUnitRenderInfo hostRenderInfo;
    private MobileRTCRenderInfo shareRenderInfo;

    private MobileRTCVideoUnitRenderInfo studentRenderInfo;
    private boolean endingMeeting = false;
    private ZoomSDK zoomSDK;
    private Context context;
    /**
     * Stays -1 until streamSharedScreen stores a sharer. swapHostVideoTracks does nothing while it
     * is -1.
     */
    private long shareUserId = -1;
    private long studentUserId = -1;
    /**
     * Tracks which view the host video is in. false means the host is in the host view, and each
     * successful swap flips it.
     */
    private boolean isOriginal = false;
    /**
     * Turns on the student view cleanup, video on join, and keeping own video on when joining.
     */
    private boolean isIndividual = false;

    /**
     * Receives the Context and ZoomSDK through injection and starts SDK initialization at once.
     * Because of this, initStatus may already be true by the time a screen subscribes.
     */
    @Inject
    public ZoomVideoSessionHelper(Context context, ZoomSDK zoomSDK) {
        this.zoomSDK = zoomSDK;
        this.context = context;
        initializeSdk();
    }

    /**
     * Picks the private or group side by comparing list identity with ==. Only chatMessagesUser
     * counts as private, and any other list goes to the group side. The counter is incremented
     * even when the message was already in the list. Example: the group count is 2 and a group
     * message arrives, so the count becomes 3 and newChatMessageGroup holds that message.
     */
    private void addNewMessage(InMeetingChatMessage message, List<InMeetingChatMessage> list) {
        if (!list.contains(message))
            list.add(message);

        if (list == chatMessagesUser) {
            int value = newMessageCountUser.getValue();
            newMessageCountUser.setValue(value + 1);
            newChatMessageUser.setValue(message);
        } else {
            int value = newMessageCountGroup.getValue();
            newMessageCountGroup.setValue(value + 1);
            newChatMessageGroup.setValue(message);
        }
    }

    /**
     * The student view is cleared only for individual sessions. The host and share views are
     * always cleared and their references dropped.
     */
    private void clearVideoUnits() {
        unregisterHostVideoUnit();
        unregisterShareVideoUnit();
        if(isIndividual)
            unregisterStudentVideoUnit();
    }

    /**
     * Hides the SDK's toolbar, invite, share, dial-in and dial-out options, and its end and error
     * messages, so the app's own screens drive the meeting. Video is off on join unless the
     * session is individual.
     */
    private JoinMeetingOptions getMeetingOptions() {
        JoinMeetingOptions ret = new JoinMeetingOptions();

        ret.no_driving_mode = true;
        ret.no_invite = true;
        ret.no_meeting_end_message = true;
        ret.no_bottom_toolbar = true;
        ret.no_dial_in_via_phone = true;
        ret.no_dial_out_to_phone = true;
        ret.no_disconnect_audio = true;
        ret.no_share = true;
        ret.no_video = !isIndividual;

        ret.meeting_views_options = 8;

        ret.no_meeting_error_message = true;
        // The participant id comes from the stored profile details, with the fallback shown when
        // none is stored.
        ret.participant_id = StoreRetrieveDetails.getInstance().getStringUserDetails("profile_uuid", "121");

        return ret;
    }

    private JoinMeetingParams getMeetingParameters(String meetingNumber, String meetingPassword, String userName) {
        JoinMeetingParams ret = new JoinMeetingParams();

        ret.displayName = userName;
        ret.meetingNo = meetingNumber;
        // A null or empty password leaves the params' password untouched, so meetings without a
        // password still join.
        if (!TextUtils.isEmpty(meetingPassword)) {
            ret.password = meetingPassword;
        }
        return ret;
    }

    /**
     * When the SDK is not yet initialized, the result arrives later in onZoomSDKInitializeResult,
     * because this object is passed as the listener. Otherwise initStatus is set to true at once.
     * The constructor and every zoomInitialized call run this, so once the SDK is initialized,
     * repeat calls only re-publish true.
     */
    private void initializeSdk() {
        if (!zoomSDK.isInitialized()) {
            ZoomSDKInitParams initParams = new ZoomSDKInitParams();
            initParams.appKey = "YOUR_ZOOM_SDK_KEY";
            initParams.appSecret = "YOUR_ZOOM_SDK_SECRET";
            initParams.domain = "zoom.us";

            zoomSDK.initialize(context, this, initParams);
        }
        else
            initStatus.setValue(true);
    }

    /**
     * A receiver id of 0 marks a message sent to everyone. Any other message goes to the private
     * list when it is addressed to this user, or when isHostUser is true for the stored hostID.
     * Messages matching neither case are not stored or counted.
     */
    private void populateChatMessage(InMeetingChatMessage chatMessage) {
        InMeetingService inMeetingService = zoomSDK.getInMeetingService();

        if (chatMessage.getReceiverUserId() == 0) {
            chatMessagesGroup.add(chatMessage);
            addNewMessage(chatMessage, chatMessagesGroup);
        } else if (inMeetingService.isMyself(chatMessage.getReceiverUserId())
                || inMeetingService.isHostUser(hostID)) {
            chatMessagesUser.add(chatMessage);
            addNewMessage(chatMessage, chatMessagesUser);
        }
    }

    /**
     * Runs before each join, so a new meeting starts with empty chat lists, null latest messages
     * and zero counters. Hand, audio, video and share state are not reset here.
     */
    private void resetSession() {

        chatMessagesGroup.clear();
        chatMessagesUser.clear();

        newChatMessageUser.setValue(null);
        newChatMessageGroup.setValue(null);

        newMessageCountGroup.setValue(0);
        newMessageCountUser.setValue(0);
    }

    private void setMeetingStatus(MeetingStatus status) {
        meetingStatus.setValue(status);
    }

    /**
     * Applies the same settings as useDefaultUI except the last call, which turns the customized
     * meeting UI on. It registers this object as the notification handle, so
     * handleReturnToConfNotify is used.
     */
    private void useCustomUI(ZoomSDK zoomSDK) {
        MeetingSettingsHelper meetingSettingsHelper = zoomSDK.getMeetingSettingsHelper();
        // Hide the SDK's own meeting notification.
        meetingSettingsHelper.disableShowMeetingNotification(true);
        if(isIndividual)
            meetingSettingsHelper.setTurnOffMyVideoWhenJoinMeeting(false);
        // The handle must be registered before the getNotificationHandle call below reads it back
        // for the notification data.
        SDKCustomizedMeetingUIHelper.setNotificationHandleRef(this);

        // Initialize and apply the customized notification data.
        CustomizedNotificationData data = new CustomizedNotificationData(2131821065, 2131821410, 2131231658,
                2131231658, 2131100111, 2131231658);
        meetingSettingsHelper.setCustomizedNotificationData(data, SDKCustomizedMeetingUIHelper.getNotificationHandle());
        meetingSettingsHelper.setCustomizedMeetingUIEnabled(true);
    }

    private void useDefaultUI(ZoomSDK zoomSDK) {
        MeetingSettingsHelper meetingSettingsHelper = zoomSDK.getMeetingSettingsHelper();
        // Hide the SDK's own meeting notification.
        meetingSettingsHelper.disableShowMeetingNotification(true);
        if(isIndividual)
            meetingSettingsHelper.setTurnOffMyVideoWhenJoinMeeting(false);
        SDKCustomizedMeetingUIHelper.setNotificationHandleRef(this);

        // Initialize and apply the customized notification data.
        CustomizedNotificationData data = new CustomizedNotificationData(2131821065, 2131821410, 2131231658,
                2131231658, 2131100111, 2131231658);
        meetingSettingsHelper.setCustomizedNotificationData(data, SDKCustomizedMeetingUIHelper.getNotificationHandle());
        // This is the only difference from useCustomUI: the customized meeting UI is turned off,
        // so the SDK's own meeting screens are used.
        meetingSettingsHelper.setCustomizedMeetingUIEnabled(false);
    }

    //region User Interaction Methods

    public void endMeeting() {
        // Does nothing when the SDK is not initialized. The meeting listener is removed before
        // leaving, so onMeetingStatusChanged is no longer registered for the status changes that
        // this leave produces.
        if (zoomSDK.isInitialized() && !endingMeeting) {
            endingMeeting = true;
            MeetingService meetingService = zoomSDK.getMeetingService();
            meetingService.removeListener(this);

            meetingService.leaveCurrentMeeting(false);
            endingMeeting = false;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect what this class
     * holds.
     */
    public List<InMeetingChatMessage> getChatMessagesGroup() {
        return chatMessagesGroup;
    }

    public List<InMeetingChatMessage> getChatMessagesUser() {
        return chatMessagesUser;
    }

    /**
     * Re-reads the host's name from the SDK on every call and publishes it into the same LiveData.
     * Any exception, for example when no user info exists for hostID, publishes an empty string.
     */
    public LiveData<String> getHostName() {
        try {
            hostName.setValue(zoomSDK.getInMeetingService()
                    .getUserInfoById(hostID)
                    .getUserName());
        }
        catch (Exception ignored) {
            hostName.setValue("");
        }

        return hostName;
    }

    /**
     * Builds the names of every meeting user except hostID. Example: users 5, 9 and 12 with hostID
     * 9 give the names of users 5 and 12. A null or empty user list publishes an empty list, and
     * any exception publishes null.
     */
    public LiveData<ArrayList<String>> getParticipantList() {

        ArrayList<String> list = new ArrayList<>();

        try {
            List<Long> userList = zoomSDK.getInMeetingService().getInMeetingUserList();

            if(userList!=null && !userList.isEmpty()) {
                for (Long userId : userList) {
                    // The boxed userId is compared with hostID after boxing, so the comparison is
                    // by value, not by reference.
                    if (!userId
                            .equals(hostID))
                        list.add(zoomSDK.getInMeetingService()
                                .getUserInfoById(userId.longValue())
                                .getUserName());
                }
            }

            participantsList.setValue(list);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            participantsList.setValue(null);
        }

        return participantsList;
    }

    public LiveData<Boolean> isAudioMuted() {
        return userAudioMute;
    }

    public LiveData<Boolean> isMyHandRaised() {
        return raiseHand;
    }

    public LiveData<Long> isScreenSharing() {
        return userSharingScreen;
    }

    /**
     * Order matters: chat state is reset, then the UI mode is chosen, then the SDK join is
     * started, so the settings apply to this join. On success the status goes back to
     * MEETING_WAITING until the SDK reports the meeting as joined.
     */
    public boolean joinMeeting(String meetingID, String meetingPassword, String userName, boolean defaultUI) {

        resetSession();

        if(defaultUI)
            useDefaultUI(zoomSDK);
        else
            useCustomUI(zoomSDK);

        // Only a success code from joinMeetingWithParams is reported as a successful join. -1 is
        // returned when there is no meeting service.
        if (joinMeeting(zoomSDK, context, userName, meetingID, meetingPassword) == MeetingError.MEETING_ERROR_SUCCESS) {
            meetingStatus.setValue(MeetingStatus.MEETING_WAITING);
            return true;
        }
        return false;
    }

    /**
     * Only the counter is zeroed. The stored messages and the latest-message LiveData stay as they
     * are.
     */
    public void markSeenGroup() {
        newMessageCountGroup.setValue(0);
    }

    public void markSeenUser() {
        newMessageCountUser.setValue(0);
    }

    public LiveData<MeetingStatus> observeMeetingStatus() {
        return meetingStatus;
    }

    /**
     * Leaves the meeting, tells observers the SDK is not ready, and drops the view managers. The
     * SDK itself stays initialized, so the next zoomInitialized call publishes true again through
     * initializeSdk.
     */
    public void onCleared() {
        endMeeting();
        initStatus.setValue(false);
        clearVideoUnits();
    }

    /**
     * Returns whether the SDK accepted the request. raiseHand changes only when
     * onLowOrRaiseHandStatusChanged later reports the new state for this user.
     */
    public boolean raiseMyHand() {
        if (zoomSDK != null && zoomSDK.isInitialized()) {
            MobileRTCSDKError ret = zoomSDK.getInMeetingService().raiseMyHand();
            return ret == MobileRTCSDKError.SDKERR_SUCCESS;
        }

        Timber.tag(TAG).e("Could not raise hand - Zoom SDK either not initialized or null");
        return false;
    }

    /**
     * Only stores the references, and any of them may be null. Nothing is rendered until
     * setUpHostVideoTrack or streamSharedScreen runs, and both check for null first.
     */
    public void registerHostVideoUnits(MobileRTCVideoViewManager hostVideoViewManager, MobileRTCVideoViewManager shareVideoViewManager, MobileRTCVideoViewManager studentVideoViewManager) {
        this.hostVideoViewManager = hostVideoViewManager;
        this.shareVideoViewManager = shareVideoViewManager;
        this.studentVideoViewManager = studentVideoViewManager;
    }

    /**
     * Sends to every participant and returns true only on an SDK success code.
     */
    public boolean sendChatGroupTextMessage(String message) {
        if (zoomSDK != null && zoomSDK.isInitialized()) {
            MobileRTCSDKError ret = zoomSDK.getInMeetingService()
                    .getInMeetingChatController()
                    .sendChatToGroup(InMeetingChatController.MobileRTCChatGroup.MobileRTCChatGroup_All, message);
            return (ret == MobileRTCSDKError.SDKERR_SUCCESS);
        } else {
            Timber.tag(TAG).e("Could not send Chat message - Zoom SDK either not initialized or null");
            return false;
        }
    }

    /**
     * Sends privately to hostID, which addresses the host only after setUpHostVideoTrack has found
     * one.
     */
    public boolean sendChatTeacherTextMessage(String message) {
        if (zoomSDK != null && zoomSDK.isInitialized()) {
            MobileRTCSDKError ret = zoomSDK.getInMeetingService()
                    .getInMeetingChatController()
                    .sendChatToUser(hostID, message);
            return (ret == MobileRTCSDKError.SDKERR_SUCCESS);
        } else {
            Timber.tag(TAG).e("Could not send Chat message - Zoom SDK either not initialized or null");
            return false;
        }
    }

    /**
     * Needs an initialized SDK and a registered host view manager. Without either, it logs and
     * switches to the SDK's default meeting UI.
     */
    public void setUpHostVideoTrack() {
        boolean isDeviceCustomUISupported = zoomSDK.isInitialized() && hostVideoViewManager != null;

        if (isDeviceCustomUISupported) {
            Timber.tag(TAG).i("Device supports Custom Meeting UI");

            if (zoomSDK.getInMeetingService()
                    .getInMeetingUserList() != null && !zoomSDK.getInMeetingService()
                    .getInMeetingUserList()
                    .isEmpty()) {

                // Every host in the list is written to hostID in turn, so the last host listed
                // wins. Each host found is pinned unless already pinned.
                for (long userId : zoomSDK.getInMeetingService()
                        .getInMeetingUserList()) {

                    if (zoomSDK.getInMeetingService()
                            .isHostUser(userId)) {

                        hostID = userId;

                        if (!zoomSDK.getInMeetingService()
                                .getInMeetingVideoController()
                                .isUserPinned(hostID)) {
                            zoomSDK.getInMeetingService()
                                    .getInMeetingVideoController()
                                    .pinVideo(true, hostID);
                        }
                    }
                }

                // Adds the active-video unit at the origin with size 100 by 100, and
                // swapHostVideoTracks reuses this instance.
                hostRenderInfo = new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100);
                hostRenderInfo.backgroud_color = context.getResources().getColor(2131099700);
                hostRenderInfo.is_border_visible = true;

                hostVideoViewManager.addActiveVideoUnit(hostRenderInfo);

            } else {
                // A null or empty user list shows this toast and adds no video unit, so
                // hostRenderInfo stays as it was.
                ToastCompat.makeText(ApplicationClass.getContext(), "Error opening video. Please re-open", Toast.LENGTH_LONG).show();
            }

        } else {
            Timber.tag(TAG).e("Device or SDK Credentials unsupported");
            useDefaultUI(zoomSDK);
        }
    }

    /**
     * The sharer id is stored even when no share manager is registered, so a later swap still
     * knows whom to show.
     */
    public void streamSharedScreen(long shareUserId) {

        this.shareUserId = shareUserId;

        if(shareVideoViewManager !=null) {

            // Existing units are removed first, so the view shows only this share unit.
            shareVideoViewManager.removeAllVideoUnits();

            shareRenderInfo = new MobileRTCRenderInfo(0, 0, 100, 100);

            shareVideoViewManager.addShareVideoUnit(shareUserId, shareRenderInfo);
        }
        else {
            Timber.tag(TAG).e("Share view manager not registered");
        }
    }

    public LiveData<Integer> subscribeForChatMessageCountGroup() {
        return newMessageCountGroup;
    }

    public LiveData<Integer> subscribeForChatMessageCountUser() {
        return newMessageCountUser;
    }

    public LiveData<InMeetingChatMessage> subscribeForChatUpdatesGroup() {
        return newChatMessageGroup;
    }

    public LiveData<InMeetingChatMessage> subscribeForChatUpdatesUser() {
        return newChatMessageUser;
    }

    /**
     * Needs both the share and host managers and a known sharer. All three views are cleared
     * before units are re-added, so no view ends up holding a duplicate unit.
     */
    public void swapHostVideoTracks() {

        if(shareVideoViewManager != null && hostVideoViewManager != null && shareUserId!=-1) {

            shareVideoViewManager.removeAllVideoUnits();
            hostVideoViewManager.removeAllVideoUnits();
            if (studentVideoViewManager != null)
                studentVideoViewManager.removeAllVideoUnits();

            // isOriginal starts false, so the first swap puts the host video in the share view and
            // the shared screen in the host view. Each later call flips it back. The student unit
            // is re-added on both paths when it is registered and has a user and render info.
            if (isOriginal) {
                shareVideoViewManager.addShareVideoUnit(shareUserId, shareRenderInfo);
                hostVideoViewManager.addActiveVideoUnit(hostRenderInfo);
            } else {
                shareVideoViewManager.addActiveVideoUnit(hostRenderInfo);
                hostVideoViewManager.addShareVideoUnit(shareUserId, shareRenderInfo);
            }

            if (studentVideoViewManager != null && studentRenderInfo != null && studentUserId != -1)
                studentVideoViewManager.addAttendeeVideoUnit(studentUserId, studentRenderInfo);

            isOriginal = !isOriginal;
        }
        else {
            Timber.tag(TAG).e("VideoViewManagers are null");
        }
    }

    /**
     * The unregister methods remove all units before dropping the reference, so later calls see
     * null and skip rendering.
     */
    public void unregisterHostVideoUnit() {
        if (hostVideoViewManager != null) {
            hostVideoViewManager.removeAllVideoUnits();
        }
        hostVideoViewManager = null;
    }

    public void unregisterShareVideoUnit() {
        if (shareVideoViewManager != null) {
            shareVideoViewManager.removeAllVideoUnits();
        }
        shareVideoViewManager = null;
    }

    public void unregisterStudentVideoUnit() {
        if (studentVideoViewManager != null) {
            studentVideoViewManager.removeAllVideoUnits();
        }
        studentVideoViewManager = null;
    }

    /**
     * Retries initialization on each call while the SDK is not initialized, then returns the
     * shared status LiveData.
     */
    public LiveData<Boolean> zoomInitialized() {
        initializeSdk();
        return initStatus;
    }

    /**
     * Registers this object as the meeting, in-meeting and share listener before joining, so
     * callbacks from the join onward reach it. It also turns on mute-on-entry. Returns the SDK's
     * join result code, or -1 when there is no meeting service.
     */
    private int joinMeeting(ZoomSDK zoomSDK, Context context, String userName, String meetingNumber, String meetingPassword) {
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService == null) {
            return -1;
        }
        meetingService.addListener(this);
        zoomSDK.getInMeetingService()
                .addListener(this);
        zoomSDK.getInMeetingService()
                .getInMeetingShareController()
                .addListener(this);
        zoomSDK.getInMeetingService().getInMeetingAudioController().setMuteOnEntry(true);

        if (meetingService == null) {
            return -1;
        }
        return meetingService.joinMeetingWithParams(context, getMeetingParameters(meetingNumber, meetingPassword, userName), getMeetingOptions());
    }
    //endregion

    //region Override Methods

    @Override
    public boolean handleReturnToConfNotify(Context context, Intent intent) {
        return true;
    }

    @Override
    public void onActiveSpeakerVideoUserChanged(long l) {

    }

    @Override
    public void onActiveVideoUserChanged(long l) {

    }

    /**
     * Logs the message text, then sorts it into the group or private list.
     */
    @Override
    public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        Timber.tag(TAG).i("Chat message received! - %s",inMeetingChatMessage.getContent());
        populateChatMessage(inMeetingChatMessage);
    }

    @Override
    public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {

    }

    @Override
    public void onHostAskStartVideo(long l) {

    }

    @Override
    public void onHostAskUnMute(long l) {

    }

    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {

    }

    /**
     * Only this user's own hand changes update raiseHand. Changes for other users are ignored.
     */
    @Override
    public void onLowOrRaiseHandStatusChanged(long userId, boolean isRaisedHand) {
        //Check if my hands are raised
        if (zoomSDK.getInMeetingService().isMyself(userId)) {
            raiseHand.setValue(isRaisedHand);
        }
    }

    @Override
    public void onMeetingActiveVideo(long l) {

    }

    @Override
    public void onMeetingCoHostChanged(long l) {

    }

    /**
     * Sends both codes as an analytics event. meetingStatus is not changed here, since only
     * onMeetingStatusChanged moves it.
     */
    @Override
    public void onMeetingFail(int meetingError, int errorCode) {
        Constants.triggerEvent("ZoomMeetingFailError", new ArrayMap<String, Object>() {{
            put("errorCode", meetingError);
            put("internalErrorCode", errorCode);
        }}, false);
    }

    @Override
    public void onMeetingHostChanged(long l) {

    }

    @Override
    public void onMeetingLeaveComplete(long l) {

    }

    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {

    }

    @Override
    public void onMeetingSecureKeyNotification(byte[] bytes) {

    }

    /**
     * Maps SDK statuses to app statuses. In-meeting maps to STARTED, disconnecting or failed map
     * to ENDED and also send an event with all three values, and idle maps to IDLE. Any other SDK
     * status leaves meetingStatus unchanged. Because disconnecting counts as ended, ENDED is
     * published before the leave completes.
     */
    @Override
    public void onMeetingStatusChanged(us.zoom.sdk.MeetingStatus status, int errorCode, int internalErrorCode) {

        Timber.i("Meeting status changed to :%s",status.name());

        switch (status) {
            case MEETING_STATUS_INMEETING:
                setMeetingStatus(MeetingStatus.MEETING_STARTED);
                break;
            case MEETING_STATUS_DISCONNECTING:
            case MEETING_STATUS_FAILED:
                setMeetingStatus(MeetingStatus.MEETING_ENDED);
                Constants.triggerEvent("ZoomMeetingError", new ArrayMap<String, Object>() {{
                    put("meetingStatusCode", status);
                    put("errorCode",errorCode);
                    put("internalErrorCode",internalErrorCode);
                }},false);
                break;
            case MEETING_STATUS_IDLE:
                setMeetingStatus(MeetingStatus.MEETING_IDLE);
                break;
        }
    }

    @Override
    public void onMeetingUserJoin(List<Long> list) {

    }

    @Override
    public void onMeetingUserLeave(List<Long> list) {

    }

    @Override
    public void onMeetingUserUpdated(long l) {

    }

    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {

    }

    @Override
    public void onMyAudioSourceTypeChanged(int i) {

    }

    @Override
    public void onShareActiveUser(long userIdOfShareSource) {
        Timber.tag(TAG).i("On Share Active user - userId : "+userIdOfShareSource);

        // -1 is the no-sharer value. It resets userSharingScreen to -1 and swaps the views. A share
        // started by this user is ignored.
        if (userIdOfShareSource != -1) {

            InMeetingService meetingService = zoomSDK.getInMeetingService();
            InMeetingShareController shareController = zoomSDK.getInMeetingService().getInMeetingShareController();

            // A remote share is accepted only when the share controller also reports that someone
            // else is sharing. Otherwise neither the LiveData nor the views change.
            if (!meetingService.isMyself(userIdOfShareSource) && shareController.isOtherSharing()) {
                    userSharingScreen.setValue(userIdOfShareSource);
                    swapHostVideoTracks();
            }
        }
        else {
            userSharingScreen.setValue(-1L);
            swapHostVideoTracks();
        }
    }

    /**
     * Only logs the receiving status. No state changes.
     */
    @Override
    public void onShareUserReceivingStatus(long userId) {

        Timber.tag(TAG).i("On Share User Receiving Status  - userId : %s",userId);
    }

    @Override
    public void onSilentModeChanged(boolean b) {

    }

    @Override
    public void onSinkAllowAttendeeChatNotification(int i) {

    }

    @Override
    public void onSinkAttendeeChatPriviledgeChanged(int i) {

    }

    @Override
    public void onSpotlightVideoChanged(boolean b) {

    }

    /**
     * For this user, mirrors the SDK mute flag into userAudioMute. For another non-host user who
     * is talking, shows a toast with that user's name, and host activity is ignored. Any
     * exception, such as missing user info for this user, is only logged, so the mute state keeps
     * its last value.
     */
    @Override
    public void onUserAudioStatusChanged(long userId) {
        try {
            if (zoomSDK.getInMeetingService().isMyself(userId)) {
                userAudioMute.setValue(zoomSDK.getInMeetingService()
                        .getUserInfoById(userId)
                        .getAudioStatus()
                        .isMuted());
            }
            else if (!zoomSDK.getInMeetingService()
                    .isHostUser(userId) && zoomSDK.getInMeetingService()
                    .getUserInfoById(userId) != null && zoomSDK.getInMeetingService()
                    .getUserInfoById(userId).getAudioStatus().isTalking()) {

                ToastCompat.makeText(ApplicationClass.getContext(),zoomSDK.getInMeetingService()
                        .getUserInfoById(userId)
                        .getUserName() + " is speaking", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onUserAudioTypeChanged(long l) {

    }

    @Override
    public void onUserNameChanged(long l, String s) {

    }

    @Override
    public void onUserNetworkQualityChanged(long l) {

    }

    /**
     * Sets userVideoDisable from whichever user the callback names. The value is true when that
     * user is not sending video, and also when the SDK, the user info or the video status is
     * missing or throws.
     */
    @Override
    public void onUserVideoStatusChanged(long userId) {
        try {
            if (zoomSDK != null && zoomSDK.getInMeetingService() != null && zoomSDK.getInMeetingService()
                                    .getUserInfoById(userId) != null && zoomSDK.getInMeetingService()
                                    .getUserInfoById(userId).getVideoStatus() != null)
            {
                userVideoDisable.setValue(!zoomSDK.getInMeetingService()
                        .getUserInfoById(userId)
                        .getVideoStatus()
                        .isSending());
            } else {
                userVideoDisable.setValue(true);
            }
        } catch (Exception e) {
            Timber.e(e);
            userVideoDisable.setValue(true);
        }
    }

    @Override
    public void onWebinarNeedRegister() {

    }

    @Override
    public void onZoomAuthIdentityExpired() {

    }

    /**
     * Counts as success only when both codes are zero. Any non-zero code publishes false and sends
     * an event carrying both codes.
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {

        Timber.tag(TAG).i("Zoom SDK initialized");

        if (errorCode != 0 || internalErrorCode != 0) {
            Timber.tag(TAG).e("Zoom SDK initialization error");
            initStatus.setValue(false);
            Constants.triggerEvent("ZoomInitialiseError", new ArrayMap<String,Object>() {{
                put("errorCode",errorCode);
                put("internalErrorCode",internalErrorCode);
            }},false);
        } else {

            initStatus.setValue(true);

        }
    }

    //endregion

    public enum MeetingStatus {
        /**
         * App-level states published through meetingStatus. joinMeeting sets WAITING, and
         * onMeetingStatusChanged sets STARTED, ENDED and IDLE.
         */
        MEETING_WAITING, MEETING_CONNECTING, MEETING_STARTED, MEETING_ENDED, MEETING_IDLE
    }
}
