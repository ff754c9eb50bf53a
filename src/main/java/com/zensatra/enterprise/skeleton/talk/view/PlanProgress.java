/*
 * Empty serializable model used as the item type of the course plan adapter and holder.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import java.io.Serializable;

class PlanProgress implements Serializable {
}
