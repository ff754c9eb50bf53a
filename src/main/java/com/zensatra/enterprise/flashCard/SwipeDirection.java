/*
 * Swipe modes passed to the flash-card pager's setAllowedSwipeDirection.
 */
package com.zensatra.enterprise.flashCard;

public enum SwipeDirection {
    all,
    left,
    right,
    none ;
}
