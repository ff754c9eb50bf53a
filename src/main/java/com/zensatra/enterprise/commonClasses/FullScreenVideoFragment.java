/*
 * Plays one YouTube video full screen inside whichever activity hosts the fragment, then moves on.
 * onCreateView wires the views, reads the video id and event name from the arguments, and picks
 * the id to play from the host type, the saved language and the placement level. It then registers
 * a player listener whose onReady loads that id. Player state changes drive the skip button: it
 * hides while playing and fades in when paused, ended or on error. Ending the video or tapping
 * skip both report a "video" event with the watched percent, and after 500 ms goToNextPage picks
 * the next screen from the host type.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class FullScreenVideoFragment extends BaseFragment {
    /**
     * Skip button container; its alpha doubles as a shown marker, since PLAYING hides it only when
     * alpha is exactly 1.0.
     */
    private FrameLayout skipVideoLayout;
    private RelativeLayout videoLayout;

    private YouTubePlayerView youTubePlayerView;

    /**
     * Player handed over in onReady; it stays null until then and is nulled again after a skip,
     * which makes onPause and the back handler skip their pause calls.
     */
    private YouTubePlayer videoView;
    /**
     * Playback position and length in seconds, pushed by the player listener and read only to
     * compute the skip percent.
     */
    private float currentSecond, videoDuration;
    /**
     * Screen height in pixels, used to size and place the skip button.
     */
    private int height;

    private FragmentActivity activity;
    private boolean paused = false;
    /**
     * Id that is finally loaded; both language lookups also overwrite it as a side effect.
     */
    private String videoString = "";
    /**
     * Video id from the arguments, or empty when none was passed.
     */
    private String courseDetailVideo = "";
    /**
     * Event type from the arguments; it stays null when none was passed, which the ENDED branch
     * and the back handler both test.
     */
    String eventName;

    /**
     * Set true only in the PLAYING state; read by onPause and the back key handler.
     */
    private boolean isPlaying = false;

    /**
     * Maps a saved language code to the intro video id, storing it in videoString as well as
     * returning it; any code not listed, for example "fr", falls to the default id.
     */
    private String getIntroVideoString(String lang) {
        switch (lang) {
            case "en":
                //English
                videoString = "Gd3O2kyKA0Y";
                break;
            case "ta":
                //Tamil
                videoString = "sCHTQ87Imd4";
                break;
            case "hi":
                //Hindi
                videoString = "_V7xmN31ENU";
                break;
            case "te":
                //Telugu
                videoString = "mjvPq6GGA60";
                break;
            case "kn":
                //Kannada
                videoString = "HLDUjUuBF0w";
                break;
            case "bn":
                // Bengali
                videoString = "oDwvfWMCMcw";
                break;
            case "pa":
                //Punjabi
                videoString = "Oyga-3zlkNk";
                break;
            case "or":
                //Odia
                videoString = "xoeqJ787Y8o";
                break;
            case "ml":
                //Malayalam
                videoString = "PVFSrg2NXm8";
                break;
            default:
                videoString = "YaxqbAi0jns";
                break;
        }
        return videoString;
    }

    /**
     * Same pattern for the live classes video with fewer languages listed; "en" is not a case, so
     * English also gets the default id.
     */
    private String getLiveClassesVideoString(String lang) {
        switch (lang) {
            case "ta":
                //tamil
                videoString = "YrRyf4itQ5Y";
                break;
            case "te":
                //telugu
                videoString = "_O2EjmbjpkE";
                break;
            case "hi":
                // hindi
                videoString = "fgsXL6Gc1dM";
                break;
            case "bn":
                //Bengali
                videoString = "WKMoI8VTTJ8";
                break;
            case "pa":
                //Punjabi
                videoString = "IvwCyQUVrn8";
                break;
            default:
                videoString = "B7aqYcULWUs";
                break;
        }
        return videoString;
    }

    /**
     * Leaves the video screen in one of three ways based on the host. Splash before placement
     * fades the container out over 500 ms and only then hides it and opens selection, so the fade
     * is seen. Talk hides this fragment's views and pops the back stack. Every other host,
     * including Splash after placement, swaps in the congratulations page.
     */
    private void goToNextPage() {
        if (activity instanceof SplashScreen && StoreRetrieveDetails.getInstance().getPlacedLevel("").equals("")) {
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.findViewById(com.zensatra.enterprise.R.id.container), "alpha", 1f, 0f);
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    activity.findViewById(com.zensatra.enterprise.R.id.container).setVisibility(View.INVISIBLE);
                    ((SplashScreen) activity).gotoSelectAct();
                }
            });
            objectAnimator.start();
        } else if(activity instanceof ZensatraTalkActivity) {
            skipVideoLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            try {
                // A failure is printed and otherwise ignored, leaving the user on the emptied
                // video screen.
                activity.getSupportFragmentManager().popBackStackImmediate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            CongratulationsPage nextFragment = new CongratulationsPage();
            if (activity instanceof ThemeActivity) {
                // Theme hosts show library and home buttons, and these are hidden before the
                // congratulations page covers the container.
                activity.findViewById(R.id.libraryActBtn).setVisibility(View.GONE);
                activity.findViewById(R.id.home_page).setVisibility(View.GONE);
            }
            // commitAllowingStateLoss lets the swap go through even when it runs from the 500 ms
            // delayed post after the host has saved its state, where a plain commit would throw.
            activity.getSupportFragmentManager().beginTransaction().replace(com.zensatra.enterprise.R.id.container, nextFragment, "careerFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Ties the player view to this fragment's lifecycle and registers the listener that loads the
     * video and feeds state, position, length and errors back into the fields.
     */
    private void initializeYoutube(String videoString) {
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // onReady arrives asynchronously once the player is set up, so the id is loaded
                // only while the fragment is still added and the host is neither finishing nor
                // destroyed.
                if (isAdded() && !isDetached()
                        && activity != null && !activity.isFinishing()
                        && !activity.isDestroyed()) {
                    try {
                        videoView = youTubePlayer;
                        // Loads from the videoString field set in onCreateView, starting at second
                        // 0.
                        videoView.loadVideo(FullScreenVideoFragment.this.videoString,0f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                onNewState(state);
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                currentSecond = second;
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                videoDuration = duration;
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                String errorMessage = error.toString();
                // On any player error the error name is shown and the skip button is forced fully
                // visible, so the user still has a way out.
                ToastCompat.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                skipVideoLayout.setVisibility(View.VISIBLE);
                skipVideoLayout.setAlpha(1.0f);
                Timber.d(errorMessage);
            }
        });
    }

    public FullScreenVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param videoId id of the video to play.
     * @param event name of the event reported for the video.
     *
     * @return A new instance of fragment FullScreenVideoFragment.
     */
    public static FullScreenVideoFragment newInstance(String videoId, String event) {
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        Bundle args = new Bundle();
        args.putString("param1", videoId);
        args.putString("event", event);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps player states to the skip button and the playback flag; any other state, such as
     * buffering, only clears isPlaying.
     */
    private void onNewState(PlayerConstants.PlayerState state) {
        switch (state)
        {
            case PLAYING: {
                isPlaying = true;
                // The button is hidden at once only when fully shown; a button still fading in is
                // left to finish its fade.
                if ( skipVideoLayout.getAlpha() == 1.0f)
                {
                    skipVideoLayout.setAlpha(0f);
                    skipVideoLayout.setVisibility(View.GONE);
                }
                break;
            }
            case PAUSED: {
                isPlaying = false;
                // Fades the button in over 500 ms, making it visible when the fade starts.
                skipVideoLayout.animate()
                        .alpha(1.0f)
                        .setDuration(500)
                        .withLayer()
                        .setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                skipVideoLayout.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
                break;
            }
            case ENDED: {
                isPlaying = false;
                skipVideoLayout.animate()
                        .alpha(1.0f)
                        .setDuration(500)
                        .withLayer()
                        .setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                skipVideoLayout.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
                skipVideoLayout.setVisibility(View.VISIBLE);
                skipVideoLayout.setAlpha(1.0f);

                // The click listener is removed so that a tap on the now visible button cannot
                // send a second report or a second page change.
                skipVideoLayout.setOnClickListener(null);

                // Completion flags are stored per host; other hosts store nothing here.
                if (activity instanceof ZensatraTalkActivity) {
                    StoreRetrieveDetails.getInstance().storeBooleanCompletion("played_talk_video", true);
                }else if (activity instanceof SplashScreen)
                    StoreRetrieveDetails.getInstance().storeBooleanCompletion("intro_video_shown", true);

                // Splash before placement reports "IntroVideo", with the language name appended
                // unless the language is English. Splash after placement reports
                // "afterPlacementTest". Talk without an event argument reports "zensatraTalk". Every
                // other case, including Talk with an argument, reports "afterPlacementTest".
                if (activity instanceof SplashScreen) {
                    if (StoreRetrieveDetails.getInstance().getPlacedLevel("").equals("")) {
                        String introEventName = "IntroVideo";
                        eventName = !StoreRetrieveDetails.getInstance().getLang().equals("en") ? introEventName + Constants.getLanguageName(StoreRetrieveDetails.getInstance().getLang(), activity) : introEventName;
                    } else
                        eventName = "afterPlacementTest";

                }else if (activity instanceof ZensatraTalkActivity && eventName == null) {
                    eventName = "zensatraTalk";
                }else
                    eventName = "afterPlacementTest";

                // The map is filled when it is built, so it takes eventName as just set; "100"
                // marks a full watch in the same field that a skip fills with the watched percent.
                ArrayMap<String,Object> params = new ArrayMap<String,Object>(){{
                    put("skipped", "100");
                    put("type",eventName);
                }};

                Constants.triggerEvent("video", params,false);
                // The next page opens 500 ms later, through a Handler bound to the calling
                // thread's looper.
                new Handler().postDelayed(() -> {
                    goToNextPage();
                }, 500L);
                break;
            }
            default: {
                isPlaying = false;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.full_screen_video, container, false);

        activity = new WeakReference<>(getActivity()).get();
        skipVideoLayout = v.findViewById(R.id.skip_video_button);
        videoLayout = v.findViewById(R.id.videoContainer);

        youTubePlayerView = v.findViewById(R.id.video_player_view);
        // Enters fullscreen at once and hides the fullscreen toggle, YouTube and menu buttons of
        // the player controls.
        youTubePlayerView.getPlayerUiController().showFullscreenButton(false);

        youTubePlayerView.enterFullScreen();
        youTubePlayerView.getPlayerUiController().showYouTubeButton(false);
        youTubePlayerView.getPlayerUiController().showMenuButton(false);

        String lang = StoreRetrieveDetails.getInstance().getLang();

        if (getArguments() != null) {
            if (getArguments().get("param1") != null) {
                // The argument id goes into both fields; courseDetailVideo keeps it when
                // videoString is later replaced by a language lookup.
                videoString = courseDetailVideo = Objects.requireNonNull(getArguments().get("param1")).toString();
            }

            if (getArguments().get("event") != null)
                eventName = Objects.requireNonNull(getArguments().get("event")).toString();
        }

        Picasso.get().load(R.drawable.ic_skip).into((ImageView) v.findViewById(R.id.video_skip_icon));

        //Skip Video Button
        skipVideoLayout.setOnClickListener(view -> {

            // The listener is removed first so that repeated taps during the 500 ms delay send
            // only one report.
            skipVideoLayout.setOnClickListener(null);

            // Stored on every host, not only on Splash.
            StoreRetrieveDetails.getInstance().storeBooleanCompletion("intro_video_shown", true);

            Constants.playRawFile(R.raw.se_correct_answer_woosh);
            // share of the video watched before skipping, in percent
            int watchedPercent;
            try {
                // Watched share in whole percent, truncated: 30 of 120 seconds gives 25. Before
                // any callback both values are 0, so 0/0 is NaN and the cast gives 0. Floating
                // division throws nothing, so the catch only covers other failures.
                watchedPercent = (int) ((double) currentSecond / videoDuration * 100.0);
            } catch (Exception e) {
                Timber.e(e);
                watchedPercent = 0;
            }
            if (videoView != null) {
                try {
                    // Playback is paused and the player released before leaving, and videoView is
                    // cleared so later pause calls are skipped.
                    videoView.pause();
                    youTubePlayerView.release();
                    videoView = null;
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            int finalWatchedPercent = watchedPercent;
            ArrayMap<String, Object> params = new ArrayMap<String, Object>() {{
                put("skipped", String.valueOf(finalWatchedPercent));
                put("type", eventName);
            }};

            Constants.triggerEvent("video", params, false);
            new Handler().postDelayed(() -> {
                goToNextPage();
            }, 500L);
        });

        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the full display height in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height  = metrics.heightPixels;

        // Runs on every layout pass of the container and sizes the skip button from the screen
        // height: 2000 px gives a 200 px bottom margin, a 160 px height and a 320 px width.
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) skipVideoLayout.getLayoutParams();
            mlp.setMargins(0, 0, 0, (height * 10 / 100));
            mlp.height = height * 8 / 100;
            mlp.width = height * 16 / 100;
            skipVideoLayout.setLayoutParams(mlp);
            skipVideoLayout.invalidate();
            skipVideoLayout.requestLayout();
        });

        // Picks the id. Splash before placement plays the language intro and Splash after
        // placement a fixed id. Talk plays the argument or else the language live class video. Any
        // other host plays only the argument, which is empty when none was passed.
        if (activity instanceof SplashScreen) {
            if (StoreRetrieveDetails.getInstance().getPlacedLevel("").equals(""))
                videoString = getIntroVideoString(lang);
            else
                videoString = "g-blXf-oUSs";
        } else if(activity instanceof ZensatraTalkActivity) {
            if (courseDetailVideo.isEmpty())
                videoString = getLiveClassesVideoString(lang);
            else
                videoString = courseDetailVideo;
        } else
            videoString = courseDetailVideo;

        try {
            // Must run after videoString is chosen, since onReady reads that field.
            initializeYoutube(videoString);
        }catch (Exception e){
            e.printStackTrace();
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player when the fragment loses the foreground; paused is set only by a pause
        // that finds the video playing.
        if (videoView != null) {
            videoView.pause();
            try {
                if (isPlaying && !paused) {
                    paused = true;
                    isPlaying = false;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        // The view must be focusable and focused to receive the key events below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the back key release is handled and consumed; the press returns false and
            // passes on.
            if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
            {
                // While the video plays, back only pauses it; the PAUSED state then brings in the
                // skip button, and a second back leaves.
                if (videoView != null && isPlaying) {
                    videoView.pause();
                }else if (activity != null && activity instanceof HomePageActivity && eventName != null && eventName.contains("course")){
                    skipVideoLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);
                    try {
                        activity.getSupportFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activity instanceof ZensatraTalkActivity) {
                    skipVideoLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);
                    try {
                        activity.getSupportFragmentManager().popBackStackImmediate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activity != null) {
                    // Any other host gets its normal back handling.
                    activity.onBackPressed();
                }
                return true;
            }
            return false;
        });
    }
}
