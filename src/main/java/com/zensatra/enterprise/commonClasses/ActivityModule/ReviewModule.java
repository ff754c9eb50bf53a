/*
 * Sets up a Module for the review activity, with its drawable, the type label "Review" and a
 * display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class ReviewModule extends Module
{
    public ReviewModule()
    {
        super();
        icon_id=R.drawable.review;
        type = "Review";
        resName=R.string.review_type;
    }
}
