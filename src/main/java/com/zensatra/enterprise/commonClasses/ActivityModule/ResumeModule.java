/*
 * Sets up a Module with the resume upload drawable, the type label "Upload Resume" and its
 * matching display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class ResumeModule extends Module
{
    public ResumeModule()
    {
        super();
        icon_id=R.drawable.upload_resume;
        type = "Upload Resume";
        resName=R.string.upload_resume_type;
    }
}
