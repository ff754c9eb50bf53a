/*
 * Hosts a meeting session: it requests microphone permission when missing, starts in landscape,
 * reads meeting credentials from the extras that newIntent packs, and fills a ViewPager from the
 * injected adapter, whose pages 0, 1 and 2 are reached through showVideoFragment, showChatFragment
 * and showParticipantsFragment. Selecting a page rotates the screen to match. When the view model
 * reports the video provider initialized, it joins the meeting with the stored user name. Leaving,
 * from the back-press dialog or from onDestroy while the activity is finishing, goes through
 * endMeeting, which ends the meeting, opens ZensatraTalkActivity and finishes this screen.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.BR;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.databinding.ActivityVideoSessionBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class VideoSessionActivity extends BaseActivity<ActivityVideoSessionBinding, VideoSessionViewModel>
        implements
        HasAndroidInjector {

    /**
     * Assigned in getViewModel; onCreate reads it after super.onCreate, so it must be set by then.
     */
    private VideoSessionViewModel viewModel;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Supplies the pages of vpVideoElements; attached only when a meeting_id extra is present.
     */
    @Inject
    VideoSessionFragmentsAdapter videoSessionElementsAdapter;

    /**
     * Read from the intent extras in onCreate and passed to joinMeeting; null when the extras lack
     * them.
     */
    private String meetingId, meetingPassword;
    /**
     * Created in onCreate and reused by onRequestPermissionsResult to explain a denial.
     */
    OverlayPermission overlayPermission;
    // Set once endMeeting has left the meeting and opened the talk screen.
    private boolean meetingEnded;

    /**************************
     * Functional
     *******************************/

    private void endMeeting() {
        // Set first, so the onDestroy that follows finish() does not end the meeting a second
        // time.
        meetingEnded = true;
        viewModel.endMeeting();

        startActivity(ZensatraTalkActivity.newIntent(getApplicationContext()));
        finish();
    }


    /**************************
     * Lifecycle callbacks
     *******************************/

    public static Intent newIntent(Context context, String meetingId, String meeetingPassword, String lessonName, String sessionRoomUUID) {
        // Keys must match those read in onCreate and in VideoAudioFeedFragment (lesson_name,
        // session_room_uuid).
        Intent newIntent = new Intent(context, VideoSessionActivity.class);
        Bundle data = new Bundle();

        data.putString("meeting_id", meetingId);
        data.putString("meeting_password", meeetingPassword);
        data.putString("lesson_name", lessonName);
        data.putString("session_room_uuid", sessionRoomUUID);

        newIntent.putExtras(data);
        return newIntent;
    }


    @Override
    public int getBindingVariable() {
        return BR.viewmodel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_session;
    }

    @Override
    public VideoSessionViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoSessionViewModel.class);
        return viewModel;
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }


    /**
     * Page 0 runs landscape, pages 1 and 2 portrait; any other position leaves the orientation
     * unchanged.
     */
    public void changeOrientation(int position){
        switch (position){
            case 0 :
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back from any page other than page 0 only returns to it; from page 0 it asks, in a
        // non-cancelable dialog, before leaving.
        if (getViewDataBinding().vpVideoElements.getCurrentItem() != 0) {
            getViewDataBinding().vpVideoElements.setCurrentItem(0);    // Return to the video page first
        } else {

            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.showCancelButton(true);

            sweetAlertDialog.setTitleText((String) getResources().getText(R.string.cancel))
                    .setContentText((String) getResources().getText(R.string.on_confirm_leave_session))
                    .setConfirmText((String) getResources().getText(R.string.clean_up))
                    .setCancelText((String) getResources().getText(R.string.back));

            sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());

            // Confirming marks the opt-out, ends the meeting and opens the talk screen through
            // endMeeting, then runs the default back handling.
            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                // Set before endMeeting starts ZensatraTalkActivity.
                ZensatraTalkActivity.USER_OPTED_OUT_OF_SESSION = true;
                sweetAlertDialog1.dismissWithAnimation();

                endMeeting();

                VideoSessionActivity.super.onBackPressed();

            });

            // A failure to show the dialog is only printed, leaving the user on the session.
            try {
                sweetAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overlayPermission = OverlayPermission.newInstance();
        // The runtime check applies only from API 23 (M); below that the permission is granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ApplicationClass.getContext().checkSelfPermission(
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            overlayPermission.askForPermission(this, Manifest.permission.RECORD_AUDIO);

            overlayPermission.setOnDismissListener(dialog -> overlayPermission.dismiss());
        }
        // Starts landscape to match page 0, the pager's initial page.
        changeOrientation(0);

        // Without a meeting_id extra the pager gets no adapter and no join is attempted.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("meeting_id")) {

            meetingId = getIntent().getExtras().getString("meeting_id");
            meetingPassword = getIntent().getExtras().getString("meeting_password");
            getIntent().getExtras().getString("session_room_uuid");


            //Set adapter
            getViewDataBinding().vpVideoElements.setAdapter(videoSessionElementsAdapter);

            getViewDataBinding().vpVideoElements.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    changeOrientation(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

            // Once zoom is initialized, join meeting
            viewModel.videoProverInitialized().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isReady) {
                    // Joins each time true is delivered; a false value does nothing.
                    if (isReady) {
                        viewModel.joinMeeting(meetingId, meetingPassword, StoreRetrieveDetails.getInstance().getUserName());
                    }
                }
            });
        }

        // the status text follows the meeting status while this screen lives
        getViewDataBinding().setLifecycleOwner(this);
        // Binding the view model together with a lifecycle owner lets layout bindings follow its
        // LiveData.
        getViewDataBinding().setViewmodel(viewModel);

    }

    @Override
    protected void onDestroy() {
        // A recreation (the turn to portrait for chat) keeps the meeting; a leave, or the meeting's
        // own end, already ended it and opened the talk screen.
        if (isFinishing() && !meetingEnded && viewModel.isMeetingActive())
            endMeeting();
        super.onDestroy();
    }

    /**
     * Only the first requested permission is examined. If it is still not granted, a denial with a
     * rationale allowed shows the dialog with an empty message and false, a denial without one
     * shows the audio-permission text with true, and a grant only arranges for the dialog to close
     * on dismiss.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (permissions.length > 0 && permissions[0] != null
                    && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(permissions[0])) {
                            overlayPermission.showAlertDialog("", this, permissions[0], false);
                        } else {
                            overlayPermission.showAlertDialog(
                                    getResources().getText(R.string.community_audio_permission).toString(), this, permissions[0], true);
                        }

                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (!this.isFinishing()) {
                                overlayPermission.dismiss();
                            }
                        });
                    }
                }
            } else {
                // Already granted: the dialog just closes itself on dismiss unless the activity is
                // finishing.
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!this.isFinishing()) {
                        overlayPermission.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Page indices here match changeOrientation: 1 and 2 turn portrait, 0 landscape.
     */
    public void showChatFragment() {
        getViewDataBinding().vpVideoElements.setCurrentItem(1);
    }

    public void showParticipantsFragment() {
        getViewDataBinding().vpVideoElements.setCurrentItem(2);
    }

    public void showVideoFragment(){
        getViewDataBinding().vpVideoElements.setCurrentItem(0);
    }
}
