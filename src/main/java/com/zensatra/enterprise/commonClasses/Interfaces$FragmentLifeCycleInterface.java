package com.zensatra.enterprise.commonClasses;

/**
 * Lets a host forward its own onPause to a fragment.
 */
public interface Interfaces$FragmentLifeCycleInterface {
    void onPause();
}
