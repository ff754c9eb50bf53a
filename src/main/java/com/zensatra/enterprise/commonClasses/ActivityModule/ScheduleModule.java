/*
 * Sets up a Module with the mock interview drawable, the type label "Mock Interview" and its
 * matching display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class ScheduleModule extends Module
{
    public ScheduleModule()
    {
        super();
        icon_id=R.drawable.mock;
        type = "Mock Interview";
        resName=R.string.mock_type;
    }
}
