/*
 * Base record for one activity kind: an icon drawable id, a type label, a display string resource,
 * an optional name and a state. Subclass constructors call super() and then fill icon_id, type and
 * resName directly. The type label is also the key used to ask CourseInfo whether an activity is
 * complete.
 */
package com.zensatra.enterprise.commonClasses.ActivityModule;

import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

public class Module
{
    private int state;
    int icon_id;
    String type;
    private String name=null;
    int resName;

    public Module()
    {
        StoreRetrieveDetails.getInstance();
        // A state of -1 means no state has been set yet; getModuleState and setState are the only
        // ways it changes.
        state=-1;
    }

    private boolean isActivityCompleted(String activityId, String type)
    {
        return CourseInfo.getInstance().isActivityComplete(activityId, type);
    }

    public int getIconResID(){ return icon_id;}
    /**
     * Asks CourseInfo whether this activity id is complete for this module's type and, if so,
     * stores 1. Nothing here sets it back, so once the state is 1 it stays 1. For an incomplete
     * activity, the call returns whatever state was stored last, -1 by default.
     */
    public int getModuleState(String activityId)
    {
        if (isActivityCompleted(activityId, getType()))
            setState(1);
        return state;
    }
    public String getName(){ return name;}
    public int getStringResource(){return resName;}
    public String getType(){ return type;}
    public void setIconResID(int id){this.icon_id =id;}
    public void setState(int state){ this.state=state;}
    public void setName(String name){this.name=name;}
    public void setStringResource(int resid){this.resName=resid;}
    public void setNumber(String name){
    }
    public void setType(String s){this.type=s;}
}
