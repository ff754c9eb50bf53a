/*
 * Shows a four-slide image carousel that advances by itself, with one progress bar per slide, plus
 * three buttons that open videos full screen and a skip button that moves on to the talk screen.
 * onActivityCreated builds the image list, then initViewPager sets the adapter. It also starts a
 * Timer that posts a page advance to the Handler every 3000 ms and ties page selection to the
 * progress bars. The timer is cancelled when the last slide is selected and when the view is
 * destroyed, and a fresh Timer then replaces it. currentPage and NUM_PAGES are static, so every
 * instance of this fragment shares them.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.FullScreenVideoFragment;
import com.zensatra.enterprise.databinding.SlotBookedVideoExplanationPageBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.talk.viewmodel.SessionSlotSelectionViewModel;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

public class SlotsBookedVideoShowingFragment extends BaseAppFragment<SlotBookedVideoExplanationPageBinding, SessionSlotSelectionViewModel> {

    SlidingImageAdapter adapter;
    private ArrayList<ImageModel> imageModelArrayList;
    private static final int[] sliderImages = {R.drawable.slide_talk_one,
            R.drawable.slide_talk_two, R.drawable.slide_talk_three,
            R.drawable.slide_talk_four};

    private static final String[] sliderText = {"Activity Based English Classes",
            "Interact with your teacher and peers",
            "Access Class Resources Anytime",
            "Small Classes with time to practice speaking", ""};

    /**
     * Timer callbacks run on the Timer's own thread, so they post the pager change through this
     * handler instead of touching views directly.
     */
    private Handler handler = new Handler();
    private Timer swipeTimer = new Timer();
    private ObjectAnimator animation;
    /**
     * Holds the index of the next page the timer will show; being static, a new instance starts
     * from whatever value the last one left.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private FragmentActivity activity;
    private SessionSlotSelectionViewModel viewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    private void initViewPager() {
        // Starts the first slide's bar so it fills while page 0 is on screen.
        progressAnimate(getViewDataBinding().talkSliderProgressOne);

        if (animation != null) {
            animation.start();
        }

        adapter = new SlidingImageAdapter(getContext(), imageModelArrayList, sliderText);
        getViewDataBinding().pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /*After setting the adapter use the timer */
        NUM_PAGES = sliderImages.length;

        // Trace with NUM_PAGES 4: currentPage 0 shows page 0 and becomes 1, and so on up to page
        // 3, which leaves it at 4; the next run wraps it to 0 before showing.
        final Runnable Update = () -> {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            getViewDataBinding().pager.setCurrentItem(currentPage++, true);
        };

        try {
            // The first tick comes after 10 ms, then every 3000 ms, matching the 3000 ms bar fill
            // so each bar completes as its slide changes. Timer.schedule throws if this timer was
            // already cancelled; the exception is only printed and the carousel then stays still.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 10, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getViewDataBinding().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                if (animation != null) animation.cancel();

                // Syncs the timer with manual swipes, e.g. a swipe to page 1 sets currentPage to
                // 2, so the next tick moves on to page 2.
                currentPage = position + 1;
                // Only the selected page's bar animates; the other three are reset to 0.
                if (position == 0) {
                    progressAnimate(getViewDataBinding().talkSliderProgressOne);
                    getViewDataBinding().talkSliderProgressTwo.setProgress(0);
                    getViewDataBinding().talkSliderProgressThree.setProgress(0);
                    getViewDataBinding().talkSliderProgressFour.setProgress(0);
                }
                else if (position == 1) {
                    progressAnimate(getViewDataBinding().talkSliderProgressTwo);
                    getViewDataBinding().talkSliderProgressOne.setProgress(0);
                    getViewDataBinding().talkSliderProgressThree.setProgress(0);
                    getViewDataBinding().talkSliderProgressFour.setProgress(0);
                } else if (position == 2) {
                    progressAnimate(getViewDataBinding().talkSliderProgressThree);
                    getViewDataBinding().talkSliderProgressOne.setProgress(0);
                    getViewDataBinding().talkSliderProgressTwo.setProgress(0);
                    getViewDataBinding().talkSliderProgressFour.setProgress(0);
                }
                else {
                    // Any position of 3 or more counts as the last slide. Cancelling the timer
                    // stops automatic advancing there, though the user can still swipe.
                    progressAnimate(getViewDataBinding().talkSliderProgressFour);
                    getViewDataBinding().talkSliderProgressOne.setProgress(0);
                    getViewDataBinding().talkSliderProgressTwo.setProgress(0);
                    getViewDataBinding().talkSliderProgressThree.setProgress(0);
                    swipeTimer.cancel();
                }
            }

            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public SlotsBookedVideoShowingFragment() {

    }

    /**
     * Arguments are an empty bundle; nothing in this class reads them.
     */
    public static SlotsBookedVideoShowingFragment newInstance() {
        SlotsBookedVideoShowingFragment fragment = new SlotsBookedVideoShowingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One ImageModel per drawable, in slide order.
     */
    private ArrayList<ImageModel> populateList() {
        ArrayList<ImageModel> list = new ArrayList<>();

        for (int i = 0; i < sliderImages.length; i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImage_drawable(sliderImages[i]);
            list.add(imageModel);
        }

        return list;
    }

    private void progressAnimate(ProgressBar progressBar) {
        // Replaces the shared animation field, so the cancel calls in onPageSelected and
        // onDestroyView act on the bar started most recently; progress runs from 0 to 100.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animation.setDuration(3000);//in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The WeakReference is dereferenced at once, so the field simply holds the activity
        // returned by getActivity(), which the click listeners use.
        activity = new WeakReference<>(getActivity()).get();

        imageModelArrayList = new ArrayList<>();
        imageModelArrayList = populateList();
        getViewDataBinding().advertisementPagerContainer.setVisibility(View.VISIBLE);
        initViewPager();

        getViewDataBinding().llJoinVideo.setOnClickListener(playVideo);
        getViewDataBinding().llHelpVideo.setOnClickListener(playVideo);
        getViewDataBinding().llLearnVideo.setOnClickListener(playVideo);
        getViewDataBinding().flSkip.setOnClickListener(view -> {
            // Skip acts only when the host is SessionSlotsSelectionActivity; under any other host
            // the click does nothing.
            if (getActivity() instanceof SessionSlotsSelectionActivity) {

                // open the talk screen
                Intent intent = ZensatraTalkActivity.newIntent(activity);
                startActivity(intent);

                // Finishing the host keeps back navigation from the talk screen from returning
                // here, and the stored flag records that this page was seen.
                activity.finish();

                StoreRetrieveDetails.getInstance().storeBooleanProgress("learn_more_video_shown", true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null) {
            return;
        }

        /*	Consume the back key released on this fragment's view */
        getView().setFocusableInTouchMode(true);
        // The key listener only receives events while the view has focus, hence the focus request
        // first.
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            // Consumes only the back key's ACTION_UP, so releasing back does nothing here;
            // ACTION_DOWN and other keys pass through.
            if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // A cancelled Timer can't schedule again, so a new one is created for the next
        // initViewPager. Removing handler callbacks drops pending Update runnables that would
        // otherwise touch the destroyed binding.
        swipeTimer.cancel();
        swipeTimer = new Timer();
        handler.removeCallbacksAndMessages(null);
        if (animation != null) animation.cancel();
        super.onDestroyView();
    }

    @Override
    public SessionSlotSelectionViewModel getViewModel() {
        // Built through the injected factory and scoped to this fragment, so repeated calls return
        // the same instance while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionSlotSelectionViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.slot_booked_video_explanation_page;
    }

    private View.OnClickListener playVideo = view -> {
        if (Constants.isNetworkAvailable()) {
            // Playback needs both a network and, above KitKat, the YouTube app installed;
            // otherwise the else branch shows a message.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) && (Constants.isAppInstalled("com.google.android.youtube"))) {
                String video_id = "";
                String video_number = "";
                // Each button maps to a key under which StoreRetrieveDetails keeps the video id,
                // plus a label passed on to the player. An unlisted view id leaves both strings
                // empty.
                switch (view.getId()) {
                    case R.id.ll_join_video:
                        video_id = "learn_more_video_one";
                        video_number = "learn_video_one";
                        break;
                    case R.id.ll_help_video:
                        video_id = "learn_more_video_two";
                        video_number = "learn_video_two";
                        break;
                    case R.id.ll_learn_video:
                        video_id = "learn_more_video_three";
                        video_number = "learn_video_three";
                        break;
                }

                // The container is made visible before the player fragment is placed into it.
                activity.findViewById(R.id.full_screen_video_container).setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The stored id is read with a null default, so FullScreenVideoFragment receives
                // null when nothing is stored under the key.
                fragmentTransaction.replace(R.id.full_screen_video_container, FullScreenVideoFragment.newInstance(StoreRetrieveDetails.getInstance().getStringUserDetails(video_id, null), video_number));
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                ToastCompat.makeText(activity, getResources().getText(R.string.play_service_update), Toast.LENGTH_SHORT).show();
                // Without the app or a newer SDK, the video is marked as played so it counts as
                // completed anyway.
                StoreRetrieveDetails.getInstance().storeBooleanCompletion("played_talk_video", true);
            }
        } else {
            ToastCompat.makeText(activity, getResources().getText(R.string.toast_network_unavailable), Toast.LENGTH_SHORT).show();
        }
    };
}
