/*
 * Plain holder for one rating level's title, prompt text and smiley drawable id.
 */
package com.zensatra.enterprise.skeleton.talk.model

class RatingDetail(
    val title:String,
    val description: String,
    val smileyResource: Int
)
