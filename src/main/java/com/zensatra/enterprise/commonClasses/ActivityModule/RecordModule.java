/*
 * Sets up a Module for the record activity, with its drawable, the type label "Record" and a
 * display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class RecordModule extends Module
{
    public RecordModule()
    {
        super();
        icon_id=R.drawable.record;
        type = "Record";
        resName=R.string.record_type;
    }
}
