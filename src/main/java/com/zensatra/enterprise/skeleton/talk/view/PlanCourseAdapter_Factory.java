/*
 * Dagger factory for PlanCourseAdapter. get returns a new adapter on every call, since the
 * constructor takes no dependencies.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class PlanCourseAdapter_Factory implements Factory<PlanCourseAdapter> {
    static {
        new PlanCourseAdapter_Factory();
    }

    @Override
    public PlanCourseAdapter get() {
        return newInstance();
    }

    public static PlanCourseAdapter newInstance() {
        return new PlanCourseAdapter();
    }
}
