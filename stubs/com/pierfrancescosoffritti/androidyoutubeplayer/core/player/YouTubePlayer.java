// Stand-in for the YouTube player library's player (com.pierfrancescosoffritti.androidyoutubeplayer v10,
// core.player.YouTubePlayer), handed to the listeners in onReady.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();
}
