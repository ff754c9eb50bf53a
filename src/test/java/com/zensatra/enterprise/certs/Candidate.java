package com.zensatra.enterprise.certs;

import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

/** The app's singletons cleared between tests, as its sign-out clears them. */
public final class Candidate {
    private Candidate() {}

    public static void signOut() {
        StoreRetrieveDetails.getInstance().clearInstance();
        ServerHelper.getInstance().clearInstance();
        CompanyClass.getInstance().clearInstance();
        CourseInfo.getInstance().clearInstance();
        CustomCourse.getInstance().clearInstance();
    }
}
