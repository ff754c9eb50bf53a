/*
 * Sets up a Module for the comprehension activity, with its drawable, the type label
 * "Comprehension" and a display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class ComprehensionModule extends Module
{
    public ComprehensionModule()
    {
        super();
        icon_id=R.drawable.com;
        type = "Comprehension";
        resName=R.string.comprehension_type;
    }
}
