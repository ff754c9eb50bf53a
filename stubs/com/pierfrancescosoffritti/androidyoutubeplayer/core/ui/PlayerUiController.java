// Stand-in for the YouTube player library's control bar settings (com.pierfrancescosoffritti.androidyoutubeplayer v10,
// core.ui.PlayerUiController): keeps which buttons are to be shown. The stand-in player draws no control bar.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

public class PlayerUiController {
    private boolean fullscreenButtonShown = true;
    private boolean youTubeButtonShown = true;
    private boolean menuButtonShown = true;

    public PlayerUiController showFullscreenButton(boolean show) {
        fullscreenButtonShown = show;
        return this;
    }

    public PlayerUiController showYouTubeButton(boolean show) {
        youTubeButtonShown = show;
        return this;
    }

    public PlayerUiController showMenuButton(boolean show) {
        menuButtonShown = show;
        return this;
    }
}
