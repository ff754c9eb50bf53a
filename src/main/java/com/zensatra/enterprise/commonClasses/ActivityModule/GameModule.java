/*
 * Sets up a Module for the game activity, with its drawable, the type label "Game" and a display
 * string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class GameModule extends Module
{
    public GameModule()
    {
        super();
        icon_id=R.drawable.game;
        type = "Game";
        resName=R.string.game_type;
    }
}
