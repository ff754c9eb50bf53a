/*
 * Sets up a Module with the memorization drawable, the type label "Memorization" and a display
 * string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class MemorizationModule extends Module
{
    public MemorizationModule(String name)
    {
        super();
        icon_id=R.drawable.memor;
        type = "Memorization";
        resName=R.string.game_type;
    }
}
