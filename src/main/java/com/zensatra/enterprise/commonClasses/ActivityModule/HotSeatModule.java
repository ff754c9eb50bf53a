/*
 * Sets up a Module with a fixed numeric icon id, the type label "HotSeat" and a display string
 * resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class HotSeatModule extends Module
{
    public HotSeatModule()
    {
        super();
        icon_id=2131231694;
        type = "HotSeat";
        resName=R.string.hot_seat_type;
    }
}
