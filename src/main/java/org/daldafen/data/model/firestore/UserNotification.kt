/*
 * Holds one notification whose fields are all nullable and default to null; @JvmField exposes
 * isSeen as a plain field rather than a getter.
 */
package org.daldafen.data.model.firestore

import java.util.Date

data class UserNotification(
    val id: String? = null,
    val date: Date? = null,
    val title: String? = null,
    val text: String? = null,
    @JvmField val isSeen: Boolean? = null
)
