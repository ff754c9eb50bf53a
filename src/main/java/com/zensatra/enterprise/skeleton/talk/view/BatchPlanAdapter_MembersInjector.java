/*
 * Sets the adapter's dateUtils field, which the constructor leaves null; it must run before the
 * adapter binds any row.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class BatchPlanAdapter_MembersInjector  {
    public static void injectDateUtils (BatchPlanAdapter instance, DateUtils dateUtils){
            instance.dateUtils = dateUtils;
        }

}
