// Stand-in for the YouTube player library's constants (com.pierfrancescosoffritti.androidyoutubeplayer v10,
// core.player.PlayerConstants): the player states and errors reported to the listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState {
        PLAYING, PAUSED, ENDED
    }

    public enum PlayerError {
        /** The video id given to loadVideo was missing or empty. */
        INVALID_PARAMETER_IN_REQUEST
    }
}
