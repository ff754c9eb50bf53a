/*
 * Sets up a Module for the flash card activity, with its drawable, the type label "FlashCard" and
 * a display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class FlashCardModule extends Module
{
    public FlashCardModule()
    {
        super();
        icon_id=R.drawable.flash;
        type = "FlashCard";
        resName=R.string.flash_card_type;
    }
}
