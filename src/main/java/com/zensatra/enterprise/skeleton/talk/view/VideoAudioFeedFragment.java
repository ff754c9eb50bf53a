/*
 * Shows a live meeting's video containers under a tap-toggled overlay of controls, and mirrors the
 * view model's meeting, mic, raised-hand, chat and participant state into it. onViewCreated reads
 * the lesson name and session room UUID from the host activity's intent, loads the icons with
 * Picasso, registers LiveData observers tied to the view lifecycle and sets click listeners. A
 * MEETING_STARTED status hands the three containers' video view managers to the view model, adds
 * the host track, starts following screen sharing and fades the overlay in. MEETING_ENDED ends the
 * meeting and returns to ZensatraTalkActivity. Every mute, unmute, raise and lower the observers
 * see is logged against the room UUID.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentVideoAudioFeedBinding;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.viewmodel.VideoSessionViewModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.sdk.InMeetingChatMessage;

public class VideoAudioFeedFragment extends BaseAppFragment<FragmentVideoAudioFeedBinding, VideoSessionViewModel> {

    /**
     * Assigned only in getViewModel; every observer and listener below dereferences it, so that
     * call must have happened before onViewCreated registers them.
     */
    private VideoSessionViewModel viewModel;

    public static final String TAG = VideoAudioFeedFragment.class.getSimpleName();

    /**
     * Gate for animateViews: cleared when a fade sequence starts and set again only by the end
     * listener of the last child's fade-out, so taps during the roughly 2.8 s cycle (400 ms in,
     * 2000 ms hold, 400 ms out) are ignored.
     */
    private boolean clickEnabled = true;
    /**
     * Event names handed to logSessionEvent by the mic and hand observers.
     */
    private String RAISE_HAND = "RAISE_HAND", LOWER_HAND = "LOWER_HAND", MUTE = "MUTE", UNMUTE = "UNMUTE";
    /**
     * Filled from the session_room_uuid intent extra in onViewCreated before any observer that
     * logs with it is registered.
     */
    private String sessionRoomUUID = "";

    /**
     * Set through VideoAudioFeedFragment_MembersInjector and passed to ViewModelProvider in
     * getViewModel.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**************************
     * Observers
     *******************************/

    private void observeChat() {

        /**
         * Whenever a group msg comes, we will indicate the user that there is a new msg in the group
         */

        viewModel.subscribeForGroupChatUpdates().observe(getViewLifecycleOwner(), msg -> indicateNewMsg());

        /**
         * Whenever a 1:1 msg comes, we will indicate the user that there is a new private msg
         */
        viewModel.subscribeForUserChatUpdates().observe(getViewLifecycleOwner(), new Observer<InMeetingChatMessage>() {
            @Override
            public void onChanged(InMeetingChatMessage message) {
                // Group and private messages both end here, so the indicator does not tell which
                // kind arrived.
                indicateNewMsg();
            }
        });

    }


    /**
     * Because LiveData hands a new observer its current value if it holds one, each new view also
     * logs the present mic state once. Muting hides the mic at once; unmuting shows it only when
     * viewOverlay's alpha is 0 (overlay hidden), since while the overlay is showing the fade-out
     * pass decides whether the mic stays.
     */
    private void observeAudio() {
        viewModel.isAudioMuted().observe(getViewLifecycleOwner(), isMyMicMuted -> {
            if (isMyMicMuted) {

                getViewDataBinding().ivMic.setVisibility(View.GONE);
                getViewDataBinding().ivMic.setAlpha(0f);

                Picasso.get()
                        .load(R.drawable.baseline_mic_off_white_24)
                        .into(getViewDataBinding().ivMic);

                viewModel.logSessionEvent(MUTE, sessionRoomUUID, Constants.getCurrentTime());
            } else {
                if (getViewDataBinding().viewOverlay.getAlpha() == 0f) {
                    getViewDataBinding().ivMic.setVisibility(View.VISIBLE);
                    getViewDataBinding().ivMic.setAlpha(1f);
                }

                Picasso.get()
                        .load(R.drawable.baseline_mic_none_white_24)
                        .into(getViewDataBinding().ivMic);

                viewModel.logSessionEvent(UNMUTE, sessionRoomUUID, Constants.getCurrentTime());
            }
        });
    }

    /**
     * Mirror of observeAudio with the opposite sense: a raised hand is shown at once and stays on
     * screen after the overlay fades, while a lowered hand is hidden only when the overlay is
     * already hidden.
     */
    private void observeRaiseHand() {
        viewModel.isMyHandRaised().observe(getViewLifecycleOwner(), isMyHandRaised -> {
            if (isMyHandRaised) {

                getViewDataBinding().ivRaiseHand.setVisibility(View.VISIBLE);
                getViewDataBinding().ivRaiseHand.setAlpha(1f);

                Picasso.get()
                        .load(R.drawable.question_white_48)
                        .into(getViewDataBinding().ivRaiseHand);

                viewModel.logSessionEvent(RAISE_HAND, sessionRoomUUID, Constants.getCurrentTime());

            } else {

                if (getViewDataBinding().viewOverlay.getAlpha() == 0f) {
                    getViewDataBinding().ivRaiseHand.setVisibility(View.GONE);
                    getViewDataBinding().ivRaiseHand.setAlpha(0f);
                }

                Picasso.get()
                        .load(R.drawable.baseline_pan_tool_white_24)
                        .into(getViewDataBinding().ivRaiseHand);

                viewModel.logSessionEvent(LOWER_HAND, sessionRoomUUID, Constants.getCurrentTime());

            }
        });
    }

    /**
     * Statuses other than the three handled cases have no effect; an idle status only warns the
     * user, and only when the network is down.
     */
    private void watchMeeting() {
        viewModel.observeMeetingStatus().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case MEETING_STARTED:
                    getHostVideoTrack();
                    checkScreenShare();
                    break;
                case MEETING_ENDED:
                    endMeeting();
                    break;
                case MEETING_IDLE:
                    if (!Constants.isNetworkAvailable())
                        ToastCompat.makeText(ApplicationClass.getContext(), getResources().getString(R.string.please_try_again_later), ToastCompat.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Drops earlier observers on this owner before adding one, so a repeated MEETING_STARTED does
     * not stack observers that would each call streamSharedScreen. An id of -1 means nothing is
     * shared, the same value the share container's click listener checks.
     */
    private void checkScreenShare(){
        viewModel.isScreenSharing().removeObservers(getViewLifecycleOwner());
        viewModel.isScreenSharing().observe(getViewLifecycleOwner(), id -> {
            if (id != -1) {
                viewModel.streamSharedScreen(id);
            }
        });
    }

    /**
     * This method indicates the student about a new msg
     */
    private void indicateNewMsg() {
        // Forces the chat button visible and opaque even if the overlay fade hid it; the
        // new-message dot is cleared only by the flChat click listener.
        getViewDataBinding().flChat.setVisibility(View.VISIBLE);
        getViewDataBinding().flChat.setAlpha(1f);
        getViewDataBinding().ivNewChat.setVisibility(View.VISIBLE);
    }

    private void swapVideoTracks() {
        viewModel.swapVideoTracks();
    }

    /**************************
     * Listeners
     *******************************/

    /**
     * This method fades the overlay views in/out
     */
    public void animateViews() {

        if (clickEnabled) {

            clickEnabled = false;

            // viewOverlay at alpha 0 is read as the overlay being hidden: fade every child in,
            // then after a 2000 ms hold fade the non-indicator children out. Otherwise fade every
            // child, hand and mic included, straight out.
            if (getViewDataBinding().viewOverlay.getAlpha() == 0f) {

                // All children animate at once with the same 400 ms duration, so only the last
                // child's animation carries a listener and its end stands for the end of the whole
                // batch.
                for (int i = 0; i < getViewDataBinding().clOverlayViews.getChildCount(); ++i) {

                    getViewDataBinding().clOverlayViews.getChildAt(i).setVisibility(View.VISIBLE);

                    fadeAnimate(getViewDataBinding().clOverlayViews.getChildAt(i),
                            0, 1,
                            (i == getViewDataBinding().clOverlayViews.getChildCount() - 1) ? new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Handler() binds to the looper of the thread running this
                                    // callback; the 2000 ms delay is how long the overlay stays
                                    // fully visible.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {

                                            for (int i = 0; i < getViewDataBinding().clOverlayViews.getChildCount(); ++i) {

                                                // The hand and mic icons are skipped here and faded
                                                // separately below, only when they are not meant to
                                                // stay visible.
                                                if (getViewDataBinding().clOverlayViews.getChildAt(i) != getViewDataBinding().ivRaiseHand && getViewDataBinding().clOverlayViews.getChildAt(i) != getViewDataBinding().ivMic) {

                                                    fadeAnimate(getViewDataBinding().clOverlayViews.getChildAt(i), 1, 0,
                                                            (i == getViewDataBinding().clOverlayViews.getChildCount() - 1) ? new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);
                                                                    for (int j = 0; j < getViewDataBinding().clOverlayViews.getChildCount(); ++j) {
                                                                        View child = getViewDataBinding().clOverlayViews.getChildAt(j);
                                                                        // A child is hidden unless it is a persistent
                                                                        // indicator: the hand icon stays while the hand is
                                                                        // raised, the mic icon stays while audio is live.
                                                                        // Example: raised true and muted false keeps both
                                                                        // icons and hides the rest; raised false and muted
                                                                        // true hides everything.
                                                                        if ((child != getViewDataBinding().ivRaiseHand || !viewModel.isMyHandRaised().getValue())
                                                                                && (child != getViewDataBinding().ivMic || viewModel.isAudioMuted().getValue())) {
                                                                            child.setVisibility(View.GONE);
                                                                        }
                                                                    }
                                                                    clickEnabled = true;
                                                                }
                                                            }
                                                                    : null
                                                    );
                                                }
                                            }

                                            // Same persistence rule as above: only a lowered hand
                                            // and a muted mic fade away.
                                            if (!viewModel.isMyHandRaised().getValue())
                                                fadeAnimate(getViewDataBinding().ivRaiseHand, 1, 0, null);

                                            if (viewModel.isAudioMuted().getValue())
                                                fadeAnimate(getViewDataBinding().ivMic, 1, 0, null);
                                        }
                                    }, 2000);
                                }
                            } : null);
                }
            } else {

                for (int i = 0; i < getViewDataBinding().clOverlayViews.getChildCount(); ++i) {

                    fadeAnimate(getViewDataBinding().clOverlayViews.getChildAt(i),
                            1, 0,
                            (i == getViewDataBinding().clOverlayViews.getChildCount() - 1) ? new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    for (int j = 0; j < getViewDataBinding().clOverlayViews.getChildCount(); ++j) {
                                        getViewDataBinding().clOverlayViews.getChildAt(j).setVisibility(View.GONE);
                                    }
                                    clickEnabled = true;
                                }
                            } : null);
                }
            }
        }
    }

    /**************************
     * Functional
     *******************************/

    private void getHostVideoTrack() {

        // A null manager from the host container means the custom meeting UI is unavailable; then
        // nothing is registered and the overlay is not faded in, only a log line is written.
        if (getViewDataBinding().mrtcContainerHost.getVideoViewManager() != null) {

            viewModel.registerHostVideoTracks(
                    getViewDataBinding().mrtcContainerHost.getVideoViewManager(),
                    getViewDataBinding().mrtcContainerShare.getVideoViewManager(),
                    getViewDataBinding().mrtcContainerStudent.getVideoViewManager()
            );
            viewModel.addHostVideoTrack();

            // Shows the controls once video starts; the delayed fade-out then hides them on its
            // own.
            animateViews();

        } else {
            Timber.tag(TAG).i("Custom Meeting UI Not supported");
        }
    }


    private void endMeeting() {
        viewModel.endMeeting();

        // Goes back to ZensatraTalkActivity and finishes the host activity.
        startActivity(ZensatraTalkActivity.newIntent(getActivity()));
        getActivity().finish();
    }

    /**************************
     * Lifecycle callbacks
     *******************************/

    @Override
    public void onDestroy() {
        // The meeting is ended whenever this fragment is destroyed, not only when the user chooses
        // to leave, but not when the screen is only recreated (the turn to portrait for chat).
        if (!requireActivity().isChangingConfigurations())
            viewModel.endMeeting();
        super.onDestroy();
    }


    /**
     * Animates the view's alpha property from alphaFrom to alphaTo over 400 ms; every call site
     * passes 0 or 1. The optional listener is how callers chain the next step.
     */
    private void fadeAnimate(final View view, int alphaFrom, int alphaTo, AnimatorListenerAdapter animatorListenerAdapter) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo);
        objectAnimator.setDuration(400);

        if (animatorListenerAdapter != null) {
            objectAnimator.addListener(animatorListenerAdapter);
        }

        objectAnimator.start();

    }

    /**
     * Arguments are an empty Bundle; the fragment reads its data from the host activity's intent
     * instead.
     */
    public static VideoAudioFeedFragment newInstance() {
        VideoAudioFeedFragment fragment = new VideoAudioFeedFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on the host having been started with VideoSessionActivity.newIntent, which puts
        // this extra.
        sessionRoomUUID = getActivity().getIntent().getExtras().getString("session_room_uuid");

        //Set resource to image views of the fragment
        Picasso.get()
                .load(R.drawable.baseline_pan_tool_white_24)
                .into(getViewDataBinding().ivRaiseHand);

        // Initial icons show the lowered hand and muted mic until the observers below swap them.
        Picasso.get()
                .load(R.drawable.baseline_mic_off_white_24)
                .into(getViewDataBinding().ivMic);

        Picasso.get()
                .load(R.drawable.chat_ic)
                .into(getViewDataBinding().ivChat);

        Picasso.get()
                .load(R.drawable.new_indicator)
                .into(getViewDataBinding().ivNewChat);

        Picasso.get()
                .load(R.drawable.baseline_people_white_18)
                .into(getViewDataBinding().ivParticipants);

        // Observers are tied to getViewLifecycleOwner, so a recreated view registers fresh ones
        // while the old ones go with the old view.
        watchMeeting();

        observeRaiseHand();

        observeAudio();

        // Swapping is only offered while a screen is shared; -1 is the no-share value.
        getViewDataBinding().mrtcContainerShare.setOnClickListener(v -> {
            if (viewModel.isScreenSharing().getValue() != -1){
                swapVideoTracks();
            }
        });

        // A missing lesson_name extra or bundle only prints a stack trace and leaves the title as
        // the layout set it.
        try {
            getViewDataBinding().tvSessionTitle.setText(getActivity().getIntent().getExtras().getString("lesson_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        getViewDataBinding().ivRaiseHand.setOnClickListener(v -> viewModel.raiseMyHand());

        //Show the participants icon only when there are participants
        viewModel.getParticipantList().observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> participants) {
                // A null or empty list hides the participants button; the click listener is set
                // again on each non-empty update and opens pager page 2 through the host, which
                // must be a VideoSessionActivity.
                if (participants != null && participants.size() > 0) {
                    getViewDataBinding().ivParticipants.setVisibility(View.VISIBLE);
                    getViewDataBinding().ivParticipants.setOnClickListener(v -> ((VideoSessionActivity) getActivity()).showParticipantsFragment());
                } else {
                    getViewDataBinding().ivParticipants.setVisibility(View.GONE);
                }
            }
        });


        getViewDataBinding().viewVideoController.setOnClickListener(v -> animateViews());

        //Observe the group chat and set listener to open the chat fragment
        observeChat();

        //Set the chat icon
        getViewDataBinding().flChat.setOnClickListener(v -> {
            //Hide the new chat indicator
            getViewDataBinding().ivNewChat.setVisibility(View.GONE);
            //Show the chat fragment
            ((VideoSessionActivity) getActivity()).showChatFragment();

        });

        //Set the onclick listener to stop the session
        getViewDataBinding().tvStopSession.setOnClickListener((v -> getActivity().onBackPressed()));
    }

    /**
     * The fragment itself is the owner, so this is a separate VideoSessionViewModel instance from
     * the one VideoSessionActivity gets with the activity as owner.
     */
    @Override
    public VideoSessionViewModel getViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoSessionViewModel.class); //Pass Factory to ViewModelProviders
        return viewModel;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_audio_feed;
    }
}
