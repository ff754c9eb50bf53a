/*
 * Sets up a Module for the conversation activity, with its drawable, the type label "Conversation"
 * and a display string resource.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.R;

public class ConversationModule extends Module
{
    public ConversationModule()
    {
        super();
        icon_id= R.drawable.conv;
        type = "Conversation";
        resName=R.string.conversation_type;
    }

}
