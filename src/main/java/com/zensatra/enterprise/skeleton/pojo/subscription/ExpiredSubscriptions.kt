package com.zensatra.enterprise.skeleton.pojo.subscription

/** An expired subscription comes in the same form as an upcoming one; only its list differs. */
typealias ExpiredSubscriptions = UpcomingSubscriptions
