/*
 * Wraps an optional list of ActionPoint entities in one holder object.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.ActionPoint

data class ActionPointList(
    val actionPointList: List<ActionPoint>? = null
)
