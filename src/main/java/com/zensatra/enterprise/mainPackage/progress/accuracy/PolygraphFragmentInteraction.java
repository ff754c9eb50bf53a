/*
 * Callback base that PolygraphFragment calls with the fade-in animator when its details start to
 * appear. The method has an empty default, so a subclass overrides it only if it needs the event.
 */
package com.zensatra.enterprise.mainPackage.progress.accuracy;

import com.nineoldandroids.animation.Animator;

public abstract class PolygraphFragmentInteraction {
    /****************************************************/
    /*                  Support Methods                 */
    /****************************************************/
    public void onContentsAnimationStart(Animator animator) {

    }
    /****************************************************/
    /*                  Support Methods - ends          */
    /****************************************************/
}
