// Stand-in for the YouTube player library's view (com.pierfrancescosoffritti.androidyoutubeplayer v10,
// core.player.views.YouTubePlayerView). There is no web player and no video here: the view is a black
// panel, each listener hears onReady once it is added, and a loaded video is a silent clip of
// CLIP_SECONDS seconds whose playing, pausing and ending are reported to the listeners (onStateChange,
// onVideoDuration, onCurrentSecond once a second), on the main thread. The view follows the lifecycle it
// observes: it pauses on stop and is released on destroy.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.concurrent.CopyOnWriteArrayList;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    /** Length of every loaded video, in seconds. */
    static final float CLIP_SECONDS = 10f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<AbstractYouTubePlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final PlayerUiController playerUiController = new PlayerUiController();
    private final Player player = new Player();
    private boolean released;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        if (listener == null || released || !listeners.addIfAbsent(listener)) {
            return false;
        }
        handler.post(() -> {
            if (!released && listeners.contains(listener)) {
                listener.onReady(player);
            }
        });
        return true;
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    /** Makes the view fill its parent. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    /** Stops the player for good; the listeners hear nothing more. */
    public void release() {
        player.stopClock();
        released = true;
        listeners.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }

    private final class Player implements YouTubePlayer, Runnable {
        private String videoId;
        private float second;
        private PlayerConstants.PlayerState state;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            if (released) {
                return;
            }
            stopClock();
            if (TextUtils.isEmpty(videoId)) {
                this.videoId = null;
                handler.post(() -> {
                    for (AbstractYouTubePlayerListener listener : listeners) {
                        listener.onError(this, PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST);
                    }
                });
                return;
            }
            this.videoId = videoId;
            second = Math.max(0f, Math.min(startSeconds, CLIP_SECONDS));
            handler.post(() -> {
                for (AbstractYouTubePlayerListener listener : listeners) {
                    listener.onVideoDuration(this, CLIP_SECONDS);
                }
            });
            startClock();
        }

        @Override
        public void play() {
            if (released || videoId == null || state == PlayerConstants.PlayerState.PLAYING) {
                return;
            }
            if (state == PlayerConstants.PlayerState.ENDED) {
                second = 0f;
            }
            startClock();
        }

        @Override
        public void pause() {
            if (released || state != PlayerConstants.PlayerState.PLAYING) {
                return;
            }
            stopClock();
            report(PlayerConstants.PlayerState.PAUSED);
        }

        /** One tick of the clock: a second of the clip has played. */
        @Override
        public void run() {
            second = Math.min(second + 1f, CLIP_SECONDS);
            for (AbstractYouTubePlayerListener listener : listeners) {
                listener.onCurrentSecond(this, second);
            }
            if (second >= CLIP_SECONDS) {
                report(PlayerConstants.PlayerState.ENDED);
            } else {
                handler.postDelayed(this, 1000);
            }
        }

        private void startClock() {
            report(PlayerConstants.PlayerState.PLAYING);
            handler.postDelayed(this, 1000);
        }

        void stopClock() {
            handler.removeCallbacks(this);
        }

        private void report(PlayerConstants.PlayerState newState) {
            state = newState;
            handler.post(() -> {
                for (AbstractYouTubePlayerListener listener : listeners) {
                    listener.onStateChange(this, newState);
                }
            });
        }
    }
}
