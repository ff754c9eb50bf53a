/*
 * Shows an advertisement screen: a five-page image slider that advances on its own, with one
 * progress bar per page, above advertisement content and a feature list that the view model loads.
 * onActivityCreated() reads the user's talk status, builds the slider and starts a Timer, then
 * asks for the advertisement. Its observer binds the response and passes any features to the
 * injected list adapter. Every 3000 ms the Timer posts a step through a Handler that turns the
 * pager, and each page change restarts one bar's animation and clears the rest. Tapping "learn
 * more" plays a sound and, when the network and the YouTube app are available, opens a full-screen
 * video in the activity. onDestroyView() stops the timer and any pending posts.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.FullScreenVideoFragment;
import com.zensatra.enterprise.databinding.FragmentAdvertisementBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Advertisement;
import com.zensatra.enterprise.skeleton.pojo.advertisement.Feature;
import com.zensatra.enterprise.skeleton.talk.viewmodel.AdvertisementViewModel;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class AdvertisementFragment extends BaseAppFragment<FragmentAdvertisementBinding, AdvertisementViewModel> {
  public static final String TAG = AdvertisementFragment.class.getSimpleName();
  /**
   * Static, so every instance of this fragment shares it. It holds the index of the next page the
   * timer will show.
   */
  private static int currentPage = 0;
  private static int NUM_PAGES = 0;
  /**
   * Parallel to sliderText by index, and both hold five entries. The fifth text is empty.
   */
  private static final int[] sliderImages = new int[]{R.drawable.shape_img_slider_one, R.drawable.shape_img_slider_two, R.drawable.shape_img_slider_three, R.drawable.shape_img_slider_four,R.drawable.shape_img_slider_five};
  private static final String[] sliderText = new String[]{"Activity Based English Classes", "Interact with your teacher and peers", "Access Class Resources Anytime", "Small Classes with time to practice speaking", ""};
  @Inject
  ViewModelFactory viewModelFactory;
  private FragmentActivity activity;
  private ArrayList<ImageModel> imageModelArrayList;
  private Integer userTalkStatus;
  private AdvertisementViewModel viewModel;
  /**
   * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
   * Timer callbacks post through it, so pager changes run on that thread and not on the Timer's
   * thread.
   */
  private Handler handler = new Handler();
  /**
   * A cancelled Timer cannot schedule again, so onDestroyView() replaces it with a new one for the
   * next time the view is built.
   */
  private Timer swipeTimer = new Timer();
  /**
   * The one current progress animation. Each progressAnimate() call replaces it, so cancel() only
   * stops the latest one.
   */
  private ObjectAnimator animation;
  SlidingImageAdapter adapter;

  @Inject
  TalkFeatureListAdapter featureListAdapter;

  /**
   * The sound plays before the network check, so it plays even when the video is refused.
   */
  private void clickLearnMore(TextView tvLearnMore) {
    Constants.playRawFile(R.raw.learn_more);
    if (Constants.isNetworkAvailable()) {
      playVideo(tvLearnMore);
    } else {
      ToastCompat.makeText(ApplicationClass.getContext(), getResources().getText(R.string.string_network_not_available), Toast.LENGTH_SHORT).show();
    }
  }

  private void getAdvertisement() {
    try {
      // Statuses 2 and 4 pass false and every other status passes true. A null userTalkStatus
      // throws NullPointerException when unboxed, and that exception is caught below and logged.
      boolean canOldSubscribe = !(userTalkStatus == 2 || userTalkStatus == 4);
      // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
      // late response does not touch a released binding.
      viewModel.getAdvertisement(canOldSubscribe).observe(getViewLifecycleOwner(), new Observer<Advertisement>() {
        @Override
        public void onChanged(Advertisement advertisementResponse) {
          if(advertisementResponse!=null && advertisementResponse.getContents()!=null) {
            getViewDataBinding().setModel(advertisementResponse);
            // An empty or missing feature list leaves the adapter with whatever list it already
            // holds.
            if(advertisementResponse.getContents().getFeatureList()!=null && advertisementResponse.getContents().getFeatureList().size() > 0){
              setFeatureList(advertisementResponse.getContents().getFeatureList());
            }
          }
        }
      });
    } catch (NullPointerException e) {
      Timber.tag(TAG).e("Unauthorized user");
    }
  }

  private void initViewPager() {
    progressAnimate(getViewDataBinding().talkSliderProgressOne);
    if(animation!=null) {
      animation.start();
    }
    // The click callback passes the tapped TextView to clickLearnMore(), which disables and hides
    // that view while the video opens.
    adapter = new SlidingImageAdapter(getContext(), imageModelArrayList, sliderText, (view, position, textView) -> clickLearnMore(textView));
    getViewDataBinding().pager.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    NUM_PAGES = sliderImages.length;
    // Wraps to 0 on reaching NUM_PAGES, then shows currentPage and increments it. With five pages,
    // after page 4 is shown the counter is 5, so the next tick goes back to page 0.
    final Runnable Update = () -> {
      if (currentPage == NUM_PAGES) {
        currentPage = 0;
      }
      getViewDataBinding().pager.setCurrentItem(currentPage++, true);
    };

    try {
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
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        if(animation!=null) {
          animation.cancel();
        }
        // Moves the timer's next target to the page after the selected one. If the user swipes to
        // page 2, the next tick shows page 3.
        currentPage = position + 1;
        if (position == 0) {
          progressAnimate(getViewDataBinding().talkSliderProgressOne);
          getViewDataBinding().talkSliderProgressTwo.setProgress(0);
          getViewDataBinding().talkSliderProgressThree.setProgress(0);
          getViewDataBinding().talkSliderProgressFour.setProgress(0);
          getViewDataBinding().talkSliderProgressFive.setProgress(0);
        } else if (position == 1) {
          progressAnimate(getViewDataBinding().talkSliderProgressTwo);
          getViewDataBinding().talkSliderProgressOne.setProgress(0);
          getViewDataBinding().talkSliderProgressThree.setProgress(0);
          getViewDataBinding().talkSliderProgressFour.setProgress(0);
          getViewDataBinding().talkSliderProgressFive.setProgress(0);
        } else if (position == 2) {
          progressAnimate(getViewDataBinding().talkSliderProgressThree);
          getViewDataBinding().talkSliderProgressOne.setProgress(0);
          getViewDataBinding().talkSliderProgressTwo.setProgress(0);
          getViewDataBinding().talkSliderProgressFour.setProgress(0);
          getViewDataBinding().talkSliderProgressFive.setProgress(0);
        } else if (position == 3) {
          progressAnimate(getViewDataBinding().talkSliderProgressFour);
          getViewDataBinding().talkSliderProgressOne.setProgress(0);
          getViewDataBinding().talkSliderProgressTwo.setProgress(0);
          getViewDataBinding().talkSliderProgressThree.setProgress(0);
          getViewDataBinding().talkSliderProgressFive.setProgress(0);
        } else {
          progressAnimate(getViewDataBinding().talkSliderProgressFive);
          getViewDataBinding().talkSliderProgressOne.setProgress(0);
          getViewDataBinding().talkSliderProgressTwo.setProgress(0);
          getViewDataBinding().talkSliderProgressThree.setProgress(0);
          getViewDataBinding().talkSliderProgressFour.setProgress(0);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public static AdvertisementFragment newInstance() {
    AdvertisementFragment fragment = new AdvertisementFragment();
    Bundle args = new Bundle();
    // The Bundle is empty, so the fragment needs no arguments.
    fragment.setArguments(args);
    return fragment;
  }

  private void playVideo(TextView tvLearnMore) {
    if (Constants.isNetworkAvailable()) {
      // Requires an API level above KITKAT and an installed YouTube app. Otherwise a toast is
      // shown and "played_talk_video" is stored as true.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Constants.isAppInstalled("com.google.android.youtube")) {
        tvLearnMore.setEnabled(false);
        tvLearnMore.setVisibility(View.GONE);
        activity.findViewById(R.id.fullScreenVideoLayout).setVisibility(View.VISIBLE);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The video source is the stored "live_info_video" value, with null as the default.
        // commitAllowingStateLoss() lets the transaction go through even after the activity's
        // state has been saved.
        ft.replace(R.id.fullScreenVideoLayout, FullScreenVideoFragment.newInstance(StoreRetrieveDetails.getInstance().getStringUserDetails("live_info_video", null), "live_class_info"));
        ft.commitAllowingStateLoss();

        // Shows and enables the learn-more view again after 300 ms. onDestroyView() clears this
        // post if the view is destroyed first.
        handler.postDelayed(() -> {
          tvLearnMore.setEnabled(true);
          tvLearnMore.setVisibility(View.VISIBLE);
        }, 300);
      } else {
        ToastCompat.makeText(activity, getResources().getText(R.string.string_youtube_not_installed), Toast.LENGTH_SHORT).show();
        StoreRetrieveDetails.getInstance().storeBooleanCompletion("played_talk_video", true);
      }
    } else {
      ToastCompat.makeText(activity, getResources().getText(R.string.string_network_not_available), Toast.LENGTH_SHORT).show();
    }
  }
  private ArrayList<ImageModel> populateList() {

    ArrayList<ImageModel> list = new ArrayList<>();

    // The count of 5 equals the length of sliderImages, so each slider drawable becomes one
    // ImageModel in order.
    for (int i = 0; i < 5; i++) {
      ImageModel imageModel = new ImageModel();
      imageModel.setImage_drawable(sliderImages[i]);
      list.add(imageModel);
    }

    return list;
  }
  private void progressAnimate(ProgressBar progressBar) {
    // Fills the bar from 0 to 100 over 3000 ms with deceleration, matching the timer period.
    animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
    animation.setDuration(3000);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();
  }

  private void setFeatureList(List<Feature> features){
    featureListAdapter.updateList(features);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Must be read before getAdvertisement() runs, because that method derives its request flag
    // from this value.
    userTalkStatus = viewModel.getUserTalkStatus();
    activity = new WeakReference<>(getActivity()).get();
    //ImageSlider
    imageModelArrayList = new ArrayList<>();
    // The list is filled before initViewPager(), which hands it to the slider adapter.
    imageModelArrayList = populateList();
    getViewDataBinding().advertisementPagerContainer.setVisibility(View.VISIBLE);
    initViewPager();
    getAdvertisement();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resets the static counter and stops the current bar animation. The pager is then sent to
    // index -1, which ViewPager clamps to the first page.
    currentPage = 0;
    if (animation != null) {
      animation.cancel();
    }
    getViewDataBinding().pager.setCurrentItem(currentPage - 1, true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Stops further timer ticks, and removeCallbacksAndMessages(null) then drops any Update steps
    // and delayed re-enable posts still queued.
    swipeTimer.cancel();
    swipeTimer = new Timer();
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  @Override
  public AdvertisementViewModel getViewModel() {
    // viewModel is assigned only here, so code that reads the field relies on this method having
    // run first.
    viewModel = new ViewModelProvider(this,viewModelFactory).get(AdvertisementViewModel.class);
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_advertisement;
  }
}
