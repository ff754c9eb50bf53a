/*
 * Creates BatchPlanAdapter instances for Dagger; get and newInstance both just call the
 * constructor, so dateUtils stays unset.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import dagger.internal.Factory;

public final class BatchPlanAdapter_Factory implements Factory<BatchPlanAdapter> {
    @Override
    public BatchPlanAdapter get() {
        return newInstance();
    }

    public static BatchPlanAdapter newInstance() {
        return new BatchPlanAdapter();
    }
}
