/*
 * Holds English sentences and translated sentences as two separate serializable string lists.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class SentencesWithTranslationsAsset(
    val en: List<String>,
    val translation: List<String>
)
