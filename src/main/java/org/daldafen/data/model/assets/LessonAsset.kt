/*
 * Serializable lesson record of four optional strings; each defaults to null, so a missing key
 * still decodes.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class LessonAsset(
    val code: String? = null,
    val words: String? = null,
    val grammar: String? = null,
    val type: String? = null
)
