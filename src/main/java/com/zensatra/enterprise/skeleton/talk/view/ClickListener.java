/*
 * Callback that receives a clicked item together with its position.
 */
package com.zensatra.enterprise.skeleton.talk.view;

public interface ClickListener<T> {
    void onClick(T obj, int index);
}
