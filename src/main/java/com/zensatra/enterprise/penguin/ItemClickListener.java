/*
 * Callback interface that reports a click by list position.
 */
package com.zensatra.enterprise.penguin;

public interface ItemClickListener {
    void onClick(int position);
}
