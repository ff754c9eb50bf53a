/*
 * Sets up a Module with the email upload drawable, the type label "Upload Email" and its matching
 * display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class EmailUploadModule extends Module
{
    public EmailUploadModule()
    {
        super();
        icon_id=R.drawable.upload_email;
        type = "Upload Email";
        resName=R.string.upload_email_type;
    }
}
