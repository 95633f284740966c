/*
 * Wraps an optional list of ActivityTime entities in one holder object.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.ActivityTime

data class ActivityTimeList(
    val activityTimeList: List<ActivityTime>? = null
)
