/*
 * Sets up a Module for the flip activity, with its drawable, the type label "Flip" and a display
 * string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class FlipModule extends Module
{
    public FlipModule()
    {
        super();
        icon_id=R.drawable.flip;
        type = "Flip";
        resName=R.string.flip_type;
    }
}
